/*
 * Maps each list position to a day between startDate and endDate, with shiftCells padding cells
 * before and after the range, and binds each day's date texts, selector and status icon. A full
 * bind formats the texts from horizontalCalendar.config, sets the status icon from the calendar's
 * event count for that day, then calls applyStyle. A bind with payloads only toggles the selector
 * and, for Int payloads, refreshes the status icon, leaving the texts unchanged.
 */
package org.telrizo.mycap.home.horizontalcalendar.adapter

import android.content.Context
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.View

import java.util.Calendar

import org.telrizo.mycap.R
import org.telrizo.mycap.home.horizontalcalendar.HorizontalCalendar
import org.telrizo.mycap.home.horizontalcalendar.utils.CalendarViewUtils

import timber.log.Timber

/**
 * Adapter class for populating calendar dates as List.
 */
class DaysAdapter(
    horizontalCalendar: HorizontalCalendar,
    startDate: Calendar,
    endDate: Calendar
) : HorizontalCalendarBaseAdapter<Calendar>(
    R.layout.hc_item_calendar,
    horizontalCalendar,
    startDate,
    endDate
) {
    private lateinit var context: Context

    override fun createViewHolder(itemView: View, cellWidth: Int): DateViewHolder {
        val dateViewHolder = DateViewHolder(itemView)
        // The content layout is stretched to at least cellWidth, so every cell is at least as wide
        // as the width the base adapter passes in.
        dateViewHolder.layoutContent.minimumWidth = cellWidth
        context = itemView.context
        return dateViewHolder
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // updates only the selector
            if (position == horizontalCalendar.selectedDatePosition) {
                holder.selectorView.visibility = View.VISIBLE
            } else {
                holder.selectorView.visibility = View.INVISIBLE
            }

            //updates only the status image
            for (payload in payloads) {
                // An Int payload is read as an event count for this day. Each non-Int payload
                // calls the base payload bind once, with the whole payload list.
                if (payload is Int) {
                    Timber.d("Payload only updated --- %s", payload)
                    updateStatusImage(holder, payload.toInt())
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val date = getItem(position)
        val config = horizontalCalendar.config

        holder.textDate.text = DateFormat.format(config.formatMiddleText, date)
        holder.textDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.sizeMiddleText)

        // On the first day of a month the day slot shows the top-text format instead of the
        // bottom-text format.
        if (date[Calendar.DAY_OF_MONTH] == 1) {
            holder.textDay.text = DateFormat.format(config.formatTopText, date)
        } else {
            holder.textDay.text = DateFormat.format(config.formatBottomText, date)
        }

        Timber.d("Count for date %s --- %s", horizontalCalendar.getEventCountForDate(date), date.time)
        updateStatusImage(holder, horizontalCalendar.getEventCountForDate(date))

        applyStyle(holder, date, position)
    }


    /**
     * The value is handled as an event count: 0 shows the green check, any positive count shows
     * the red circle, -1 shows the default dot, and other negatives such as -2 hide the image.
     */
    private fun updateStatusImage(holder: DateViewHolder, payload: Int) {
        val imageView = holder.statusImage
        if (payload == 0) {
            imageView.background =
                imageView.context.getDrawable(R.drawable.ic_green_check_24dp)
            imageView.visibility = View.VISIBLE
        } else if (payload > 0) {
            imageView.background =
                imageView.context.getDrawable(R.drawable.ic_red_circle_24dp)
            imageView.visibility = View.VISIBLE
        } else if (payload == -1) {
            imageView.visibility = View.VISIBLE
            imageView.background = imageView.context.getDrawable(R.drawable.default_dot)
        } else {
            imageView.visibility = View.INVISIBLE
        }
    }

    override fun getItem(position: Int): Calendar {
        // Only the upper bound is checked here.
        if (position >= itemCount) {
            throw IndexOutOfBoundsException()
        }

        // Positions are shifted back by the padding cells, so with shiftCells 2, position 0 is two
        // days before startDate and position 2 is startDate itself.
        val days = position - horizontalCalendar.shiftCells
        // The add below works on a clone, so startDate stays unchanged for later calls.
        val date = startDate.clone() as Calendar
        date.add(Calendar.DAY_OF_MONTH, days)
        return date
    }

    override fun calculateItemsCount(startDate: Calendar, endDate: Calendar): Int {
        // With daysBetween returning 9 and shiftCells 2, the count is 9 + 1 + 4 = 14: both end
        // days are included, plus padding on each side.
        return CalendarViewUtils.daysBetween(startDate, endDate) + 1 + horizontalCalendar.shiftCells * 2
    }
}
