/*
 * Feeds a list of calendar events to a RecyclerView, picks a card layout for each event from its
 * task's card type, and builds either a percent holder or a date-line holder for it. The layout
 * resource id doubles as the view type, so onCreateViewHolder can test it directly. Clicks go from
 * the holders straight to the shared OnTaskClickListener.
 */
package org.telrizo.mycap.home.tasks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import org.telrizo.mycap.R
import org.telrizo.mycap.core.getNoonOfDay
import org.telrizo.mycap.data.projectrealm.CalendarEvent

class TasksAdapter(
        var calendarEvents: List<CalendarEvent>,
        private val clickListener: OnTaskClickListener
): RecyclerView.Adapter<TaskViewHolder>() {

    interface OnTaskClickListener {
        fun addButtonOnTaskClicked(calendarEvent: CalendarEvent)
        fun taskClicked(calendarEvent: CalendarEvent, isDisabled: DisabledTask?)
    }

    fun swapData(newCalendarEvents: List<CalendarEvent>) {
        calendarEvents = newCalendarEvents
        notifyDataSetChanged()
    }

    /**
     * An event with no task or no card gets type 0, and an unknown card type falls back to the
     * percent layout; both end up as PercentViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val taskCard = calendarEvents[position].task?.card ?: return 0
        return when(taskCard.type) {
            ".Percent" -> R.layout.adapter_task_card
            ".DateLine" -> R.layout.adapter_task_dateline_card
            else -> R.layout.adapter_task_card
        }
    }

    override fun getItemCount(): Int {
        return calendarEvents.size
    }

    /**
     * Captured once when the adapter is built, so every holder judges past and future tasks
     * against that same day, even if the list stays on screen past midnight.
     */
    private val todaysCalendar: Calendar = Calendar.getInstance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder = when {
        viewType != R.layout.adapter_task_dateline_card -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_task_card, parent, false)
            val clickListener = clickListener
            val todaysNoonDate = todaysCalendar.time.getNoonOfDay()
            PercentViewHolder(view, clickListener, todaysNoonDate)
        }
        else -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_task_dateline_card, parent, false)
            val clickListener = clickListener
            DateLineTaskViewHolder(view, clickListener)
        }
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.bindView(calendarEvents[position])
    }
}
