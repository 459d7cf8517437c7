/*
 * Builds navigation actions out of the task list screen: one to the task view, which carries the
 * event's id and type as string arguments, and one to the date-line task screen with no arguments.
 * The private constructor leaves the companion functions as the only way to get them.
 */
package org.telrizo.mycap.home.tasks

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.telrizo.mycap.R

class TasksFragmentDirections private constructor() {
    /**
     * A data class, so two instances with the same id and type compare equal.
     */
    private data class ActionActivitiesFragmentToViewTaskFragment(
        val calendarEventId: String,
        val calendarEventType: String
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("calendarEventId", this.calendarEventId)
            result.putString("calendarEventType", this.calendarEventType)
            return result
        }

        override fun getActionId(): Int = R.id.action_activitiesFragment_to_viewTaskFragment
    }

    companion object {
        fun actionActivitiesFragmentToViewTaskFragment(
            calendarEventId: String,
            calendarEventType: String
        ): NavDirections =
            ActionActivitiesFragmentToViewTaskFragment(calendarEventId, calendarEventType)

        fun actionActivitiesFragmentToDateLineTaskFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_activitiesFragment_to_dateLineTaskFragment)
    }
}
