package org.telrizo.mycap.home.horizontalcalendar

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import org.telrizo.mycap.core.getStartOfDay
import org.telrizo.mycap.home.horizontalcalendar.adapter.DaysAdapter
import org.telrizo.mycap.home.horizontalcalendar.utils.CalendarViewUtils
import org.telrizo.mycap.home.horizontalcalendar.utils.HorizontalCalendarListener

/**
 * A row of dates from startDate to endDate in the RecyclerView with the given id, with the
 * selected date in the middle. Each date is a local midnight. shiftCells empty cells pad both ends,
 * so the first and last dates can sit in the middle too.
 */
class HorizontalCalendar private constructor(builder: Builder) {

    val config: Config = builder.config
    val numberOfDatesOnScreen: Int = builder.numberOfDatesOnScreen
    val shiftCells: Int = numberOfDatesOnScreen / 2
    val startDate: Calendar = startOfDay(builder.startDate)
    val endDate: Calendar = startOfDay(builder.endDate)
    val calendarView: RecyclerView? = builder.rootView.findViewById(builder.calendarViewId)
    var calendarListener: HorizontalCalendarListener? = null

    /**
     * The status shown under each date, keyed by the date's timeInMillis; see
     * getEventCountForDate.
     */
    val dateEventMap: MutableMap<Long, Int> = HashMap()

    private val adapter = DaysAdapter(this, startDate, endDate)
    private val layoutManager = LinearLayoutManager(builder.context, LinearLayoutManager.HORIZONTAL, false)

    var selectedDatePosition: Int = positionOfDate(builder.defaultSelectedDate ?: Calendar.getInstance())
        private set

    init {
        calendarView?.layoutManager = layoutManager
        calendarView?.adapter = adapter
        centerOn(selectedDatePosition)
    }

    /**
     * Throws IndexOutOfBoundsException past the last cell.
     */
    fun getDateAt(position: Int): Calendar? = adapter.getItem(position)

    /**
     * The cached status of the date: 0 all done, above 0 pending, -1 future with events; any
     * other value, or none, shows nothing.
     */
    fun getEventCountForDate(date: Calendar): Int = dateEventMap[date.timeInMillis] ?: NO_STATUS

    fun isInRange(position: Int): Boolean = position >= shiftCells && position < adapter.itemCount - shiftCells

    /**
     * Selects the date at the position, moves it to the middle and tells the listener. Padding
     * cells cannot be selected.
     */
    fun selectDate(position: Int) {
        if (!isInRange(position)) return
        val previous = selectedDatePosition
        selectedDatePosition = position
        adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
        centerOn(position)
        calendarListener?.onDateSelected(getDateAt(position), position)
    }

    private fun positionOfDate(date: Calendar): Int =
        (shiftCells + CalendarViewUtils.daysBetween(startDate, date))
            .coerceIn(shiftCells, adapter.itemCount - shiftCells - 1)

    private fun centerOn(position: Int) {
        layoutManager.scrollToPositionWithOffset(position - shiftCells, 0)
    }

    private fun startOfDay(date: Calendar): Calendar = (date.clone() as Calendar).apply { time = getStartOfDay(time) }

    class Config {
        var formatTopText: String = "MMM"
        var formatMiddleText: String = "dd"
        var formatBottomText: String = "EEE"
        var sizeMiddleText: Float = 24f
        var showTopText: Boolean = true
        var showBottomText: Boolean = true
        var textColorNormal: Int = Color.BLACK
        var textColorSelected: Int = Color.BLACK
        var selectorColor: Int = Color.BLACK
    }

    class ConfigBuilder internal constructor(private val builder: Builder) {
        private val config = builder.config

        fun showTopText(value: Boolean) = apply { config.showTopText = value }
        fun showBottomText(value: Boolean) = apply { config.showBottomText = value }
        fun formatMiddleText(format: String) = apply { config.formatMiddleText = format }
        fun formatBottomText(format: String) = apply { config.formatBottomText = format }
        fun textColor(normal: Int, selected: Int) = apply {
            config.textColorNormal = normal
            config.textColorSelected = selected
        }
        fun selectorColor(color: Int) = apply { config.selectorColor = color }
        fun end(): Builder = builder
    }

    class Builder(internal val context: Context, internal val rootView: View, internal val calendarViewId: Int) {
        internal val config = Config()
        internal lateinit var startDate: Calendar
        internal lateinit var endDate: Calendar
        internal var numberOfDatesOnScreen = 5
        internal var defaultSelectedDate: Calendar? = null

        fun range(startDate: Calendar, endDate: Calendar) = apply {
            this.startDate = startDate
            this.endDate = endDate
        }

        fun datesNumberOnScreen(count: Int) = apply { numberOfDatesOnScreen = count }
        fun configure() = ConfigBuilder(this)
        fun defaultSelectedDate(date: Calendar) = apply { defaultSelectedDate = date }
        fun build() = HorizontalCalendar(this)
    }

    companion object {
        const val NO_STATUS = -100
    }
}
