/*
 * Builds the navigation request that reopens the task view on itself. The factory wraps an event
 * id and an event type in a NavDirections. Its bundle carries both strings under fixed keys, and
 * its action id is the self-navigation action.
 */
package org.telrizo.mycap.home.viewtask

import android.os.Bundle
import androidx.navigation.NavDirections
import org.telrizo.mycap.R

class ViewTaskFragmentDirections private constructor() {
  companion object {
    fun actionViewTaskFragmentSelf(calendarEventId: String, calendarEventType: String):
        NavDirections = ActionViewTaskFragmentSelf(calendarEventId, calendarEventType)
  }

  private data class ActionViewTaskFragmentSelf(
    val calendarEventId: String,
    val calendarEventType: String
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("calendarEventId", this.calendarEventId)
      result.putString("calendarEventType", this.calendarEventType)
      return result
    }

    override fun getActionId(): Int = R.id.action_viewTaskFragment_self
  }
}
