package org.telrizo.mycap.home.horizontalcalendar.utils

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object CalendarViewUtils {

    /**
     * Whole calendar days from start to end, whatever their times of day: 1 from 23:00 to 01:00
     * the next day, negative when end is earlier.
     */
    fun daysBetween(start: Calendar, end: Calendar): Int =
        TimeUnit.MILLISECONDS.toDays(dayNumber(end) - dayNumber(start)).toInt()

    /**
     * The local date of the calendar as UTC midnight, so that daylight saving shifts do not count.
     */
    private fun dayNumber(calendar: Calendar): Long = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear()
        set(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
    }.timeInMillis
}
