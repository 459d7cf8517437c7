package org.telrizo.mycap.home.horizontalcalendar.utils

import java.util.Calendar

/**
 * Told when the user picks a date in the horizontal calendar.
 */
abstract class HorizontalCalendarListener {
    abstract fun onDateSelected(date: Calendar?, position: Int)
}
