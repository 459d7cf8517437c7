/*
 * Base holder for the task list; each subclass fills its card from one calendar event.
 */
package org.telrizo.mycap.home.tasks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.telrizo.mycap.data.projectrealm.CalendarEvent

abstract class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
    abstract fun bindView(calendarEvent: CalendarEvent)
}
