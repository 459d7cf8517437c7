/*
 * Binds one calendar event to a task card: it works out from the event date whether the task can
 * be acted on, tints the add button and title to match, and draws the result's percentage on a
 * circular progress bar. It then shows either the add button or the percentage text, and hands the
 * disabled state found at bind time to the click listener with the event. Each branch sets every
 * view property it touches, because RecyclerView reuses holders and leftover colours, drawables or
 * visibility would otherwise carry over from an earlier event.
 */
package org.telrizo.mycap.home.tasks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import java.util.Date
import org.telrizo.mycap.R
import org.telrizo.mycap.core.getColorCompat
import org.telrizo.mycap.core.getNoonOfDay
import org.telrizo.mycap.data.projectrealm.CalendarEvent

class PercentViewHolder(
    private val view: View,
    private val clickListener: TasksAdapter.OnTaskClickListener,
    private val todaysNoonDate: Date
): TaskViewHolder(view) {

    /**
     * Compares noon of each day, so time of day does not matter. An event dated tomorrow has a
     * later noon than today's and is FUTURE_TASK. An earlier event is disabled only when the
     * task's flag is exactly false. An event with no date, or dated today, yields null, which
     * means enabled.
     */
    private fun checkIfTaskIsDisabled(calendarEvent: CalendarEvent): DisabledTask? {
        return calendarEvent.date?.let { eventDate ->
            if (todaysNoonDate.time < eventDate.getNoonOfDay().time) {
                DisabledTask(DisabledReason.FUTURE_TASK)
            } else if (calendarEvent.task?.allowsRetroactiveCompletion == false &&
                todaysNoonDate.time > eventDate.getNoonOfDay().time) {
                DisabledTask(DisabledReason.RETROACTIVE_COMPLETION_NOT_ALLOWED)
            } else {
                null
            }
        }
    }

    override fun bindView(calendarEvent: CalendarEvent) {
        val disabledTask = checkIfTaskIsDisabled(calendarEvent)
        view.findViewById<TextView>(R.id.activityTitle).text = calendarEvent.task?.title

        when (disabledTask) {
            null -> {
                view.findViewById<ImageView>(R.id.addButton)
                    .background = view.context.getDrawable(R.drawable.ic_add_blue_24dp)
                view.findViewById<TextView>(R.id.activityTitle).setTextColor(view.context.getColorCompat(R.color.colorPrimaryBlackText))
            }
            else -> {
                view.findViewById<ImageView>(R.id.addButton)
                    .background = view.context.getDrawable(R.drawable.ic_add_gray_24dp)
                view.findViewById<TextView>(R.id.activityTitle).setTextColor(view.context.getColorCompat(R.color.colorDivider))
            }
        }

        //Change progress based on task result
        val percentComplete = calendarEvent.result?.let { result ->
            val percentComplete = result.percentComplete.toFloat()

            //Sets progress and percentage text
            when (calendarEvent.showCompleteAnimation) {
                true -> {
                    // Animates from the bar's current value to the new one over 500 ms; without
                    // the flag the value is set at once.
                    view.findViewById<CircularProgressBar>(R.id.activityProgress).setProgressWithAnimation(
                        percentComplete,
                        500
                    )
                }
                false -> {
                    view.findViewById<CircularProgressBar>(R.id.activityProgress).setProgress(percentComplete)
                }
            }
            // The float is truncated, not rounded, so 66.7 shows as "66%".
            view.findViewById<TextView>(R.id.activityPercentage).text = percentComplete.toInt().toString() + "%"
            if (calendarEvent.completed) {
                view.findViewById<TextView>(R.id.activityPercentage).setTextColor(view.context.getColorCompat(
                    R.color.colorSecondaryText))
            } else {
                view.findViewById<TextView>(R.id.activityPercentage).setTextColor(view.context.getColorCompat(
                    R.color.colorPrimary))
            }
            percentComplete
        } ?: run {
            view.findViewById<ImageView>(R.id.addButton)
                .background = view.context.getDrawable(
                    if (disabledTask == null) R.drawable.ic_add_blue_24dp else R.drawable.ic_add_gray_24dp)
            view.findViewById<CircularProgressBar>(R.id.activityProgress).setProgress(0f)
            0f
        }
        // A result of exactly 0 is handled like no result: the add button shows and the percentage
        // text is hidden, kept invisible rather than gone so it still holds its space.
        if (percentComplete == 0f) {
            view.findViewById<ImageView>(R.id.addButton).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.activityPercentage).visibility = View.INVISIBLE
        } else {
            view.findViewById<ImageView>(R.id.addButton).visibility = View.INVISIBLE
            view.findViewById<TextView>(R.id.activityPercentage).visibility = View.VISIBLE
        }

        // Set again on every bind, so a reused holder reports the current event and its disabled
        // state.
        view.setOnClickListener {
            clickListener.taskClicked(calendarEvent, disabledTask)
        }
    }
}
