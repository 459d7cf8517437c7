/*
 * Turns a task's numeric answers into a line chart of values over time, switchable between day,
 * week, month and year views. bindView rebuilds the shared `list` of dated points from the event's
 * results, then wires the toggle layout. Each selection clears the chart, filters `list` against
 * `todaysCalendar` for the chosen period and hands the subset to the matching plot function. Each
 * plot function maps points to entries whose x is a calendar field, then sets the axis range and
 * label formatter. generatePlotList must run before the listener first fires, because every filter
 * reads `list`.
 */
package org.telrizo.mycap.home.tasks

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.MONTH
import java.util.Calendar.WEEK_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Locale

import org.telrizo.mycap.R
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.projectrealm.Result
import org.telrizo.mycap.data.projectrealm.config.Task
import org.telrizo.mycap.data.utils.Utils

import timber.log.Timber

class DateLineTaskViewHolder(private val view: View, private val clickListener: TasksAdapter.OnTaskClickListener) :
    TaskViewHolder(view) {

    /**
     * Assigned on each bind; bindView throws if the event has no task.
     */
    lateinit var task: Task

    /**
     * Rebuilt and sorted on every bind, then read again by the toggle listener on each selection.
     */
    val list = ArrayList<PlotPoint>()
    /**
     * Captured once when the holder is created and not refreshed per bind, so every period filter
     * compares against that moment.
     */
    private val todaysCalendar = Calendar.getInstance()

    /**
     * Expects answers in the order date ("yyyy-MM-dd"), time ("HH:mm") and integer value. Results
     * with null answers or fewer than three are skipped. If any answer fails to parse, the
     * exception is logged and only that result is dropped.
     */
    private fun generatePlotList(calendarEvent: CalendarEvent) {
        list.clear()
        calendarEvent.infiniteTaskResults.forEach { result: Result ->
            val answers = result.answers ?: return@forEach
            val dateAsDate = Calendar.getInstance()

            try {
                if (answers.size >= 3) {
                    val date = answers[0]?.displayValue ?: ""
                    val time = answers[1]?.displayValue ?: ""
                    // A null display value becomes 0, but a non-integer such as "3.5" throws
                    // NumberFormatException and the result is skipped.
                    val number = answers[2]?.displayValue?.toInt() ?: 0

                    // Locale.US keeps parsing independent of the device locale.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                    val mDate = sdf.parse("$date $time")
                    dateAsDate.time = mDate

                    Timber.d("Date added %s", mDate)

                    list.add(PlotPoint(dateAsDate, number))
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }

        }
        // Chronological order keeps the points from any single period in ascending x order for the
        // chart.
        list.sort()
    }

    /**
     * Ordered by the underlying Calendar instant, so two points with the same timestamp compare
     * equal.
     */
    class PlotPoint(val calendar: Calendar, val number: Int) : Comparable<PlotPoint> {
        override fun compareTo(other: PlotPoint): Int {
            return calendar.compareTo(other.calendar)
        }
    }

    override fun bindView(calendarEvent: CalendarEvent) {
        task = calendarEvent.task ?: throw NullPointerException()

        view.findViewById<TextView>(R.id.taskTitle).text = calendarEvent.task?.title

        generatePlotList(calendarEvent)

        // The chip passes the whole event, not just the task, to the listener.
        view.findViewById<TextView>(R.id.addButtonChip).setOnClickListener { clickListener.addButtonOnTaskClicked(calendarEvent) }

        val chart = view.findViewById<LineChart>(R.id.chart)
        val legend = chart.legend
        // Disabled because each chart holds a single unlabeled data set.
        legend.isEnabled = false

        view.findViewById<ToggleButtonLayout>(R.id.toggleButtons).apply {
            cardElevation = 0.0f
            setBackgroundResource(R.drawable.outline)

            setOnToggledListener { toggle, selected ->
                if (selected) {
                    // Clearing first matters because the week, month and year plots return early
                    // on an empty list, so the chart stays empty instead of showing the previous
                    // period.
                    view.findViewById<LineChart>(R.id.chart)?.clear()

                    when (toggle.id) {
                        R.id.toggleDay -> {
                            // YEAR is compared too because a DAY_OF_YEAR value recurs every year.
                            val filteredList = list.filter { date -> date.calendar.get(DAY_OF_YEAR) == todaysCalendar.get(DAY_OF_YEAR) && date.calendar.get(
                                YEAR
                            ) == todaysCalendar.get(YEAR) }
                            plotPointsForDay(filteredList)
                        }
                        R.id.toggleWeek -> {
                            val filteredList =
                                list.filter { date -> date.calendar.get(WEEK_OF_YEAR) == todaysCalendar.get(WEEK_OF_YEAR) && date.calendar.get(YEAR) == todaysCalendar.get(YEAR) }
                            plotPointsForWeek(filteredList)
                        }
                        R.id.toggleMonth -> {
                            val filteredList = list.filter { date -> date.calendar.get(MONTH) == todaysCalendar.get(MONTH) && date.calendar.get(YEAR) == todaysCalendar.get(YEAR) }
                            plotPointsForMonth(filteredList)
                        }
                        R.id.toggleYear -> {
                            val filteredList = list.filter { date -> date.calendar.get(YEAR) == todaysCalendar.get(YEAR) }
                            plotPointsForYear(filteredList)
                        }
                        else -> {
                        }
                    }
                }
            }

            // Week is the default selection.
            setToggled(R.id.toggleWeek, true)
            // Run the listener once so the chart is drawn for the initial selection
            onToggledListener?.invoke(selectedToggles()[0], true)
        }
    }

    /**
     * x is the zero-based MONTH, so the axis runs 0 to 11. A March point gets x 2 and the label
     * monthArray[2].
     */
    private fun plotPointsForYear(plotList: List<PlotPoint>) {

        // Leaves the chart in the cleared state set by the listener.
        if (plotList.isEmpty()) return

        val values = ArrayList<Entry>()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        plotList.forEach {
            val xValue = it.calendar.get(Calendar.MONTH)
            values.add(Entry(xValue.toFloat(), it.number.toFloat()))
        }

        val set1 = LineDataSet(values, "")
        set1.valueFormatter = ValueAxisValueFormatter()

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the data sets

        // create a data object with the data sets
        val data = LineData(dataSets)

        view.findViewById<LineChart>(R.id.chart)?.also {
            it.description.text = "$year"
            it.xAxis.axisMinimum = 0f
            it.xAxis.axisMaximum = 11f
            it.xAxis.setLabelCount(12, false)
            it.xAxis.valueFormatter = MonthAxisValueFormatter()
            it.xAxis.granularity = 1f
            it.xAxis.position = XAxis.XAxisPosition.BOTTOM
            it.xAxis.setDrawGridLines(false)
            it.axisRight.isEnabled = false
            it.axisLeft.setDrawGridLines(false)
            it.setGridBackgroundColor(Color.TRANSPARENT)
            it.data = data
            it.animateX(500)
        }
    }

    /**
     * x is HOUR_OF_DAY (0 to 23) on a 0 to 24 axis. Unlike the other periods, the axis is set up
     * even when there are no points, and data is attached only if some exist. Points in the same
     * hour share an x value.
     */
    private fun plotPointsForDay(plotList: List<PlotPoint>) {
        val values = ArrayList<Entry>()

        plotList.forEach {
            val xValue = it.calendar.get(Calendar.HOUR_OF_DAY)
            values.add(Entry(xValue.toFloat(), it.number.toFloat()))
        }

        view.findViewById<LineChart>(R.id.chart)?.also {
            it.xAxis.axisMinimum = 0f
            it.xAxis.axisMaximum = 24f
            it.xAxis.setLabelCount(24, false)
            it.xAxis.valueFormatter = HourAxisValueFormatter()
            // With labels every 3 hours, only 0, 12 and 24 get text from HourAxisValueFormatter;
            // the rest are blank.
            it.xAxis.granularity = 3f
            it.xAxis.position = XAxis.XAxisPosition.BOTTOM
            it.xAxis.setDrawGridLines(false)
            it.axisRight.isEnabled = false
            it.axisLeft.setDrawGridLines(false)
            it.setGridBackgroundColor(Color.TRANSPARENT)
            it.animateX(500)
        }

        if (values.isNotEmpty()) {
            val set1 = LineDataSet(values, "")
            set1.valueFormatter = ValueAxisValueFormatter()

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)

            view.findViewById<LineChart>(R.id.chart)?.data = data
        }
    }

    /**
     * x is Calendar.DAY_OF_WEEK, which runs from SUNDAY (1) to SATURDAY (7), matching the 1 to 7
     * axis. WeekDayAxisValueFormatter then uses that x directly as the weekDays index.
     */
    private fun plotPointsForWeek(plotList: List<PlotPoint>) {

        if (plotList.isEmpty()) return

        val values = ArrayList<Entry>()
        val todaysDate = Calendar.getInstance()
        val thisMonth = todaysDate.get(Calendar.MONTH)
        val days = todaysDate.getMaximum(Calendar.DAY_OF_WEEK)
        plotList.forEach {
            val xValue = it.calendar.get(Calendar.DAY_OF_WEEK)
            values.add(Entry(xValue.toFloat(), it.number.toFloat()))
        }

        val set1 = LineDataSet(values, "")
        set1.valueFormatter = ValueAxisValueFormatter()

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the data sets

        // create a data object with the data sets
        val data = LineData(dataSets)

        view.findViewById<LineChart>(R.id.chart)?.also {
            // Indexed by the zero-based MONTH, the same way the year view's month labels are.
            it.description.text = Utils.monthArray[thisMonth]
            it.xAxis.axisMinimum = 1f
            it.xAxis.axisMaximum = 7f
            it.xAxis.setLabelCount(7, false)
            it.xAxis.valueFormatter = WeekDayAxisValueFormatter()
            it.xAxis.granularity = 1f
            it.xAxis.position = XAxis.XAxisPosition.BOTTOM
            it.xAxis.setDrawGridLines(false)
            it.axisRight.isEnabled = false
            it.axisLeft.setDrawGridLines(false)
            it.setGridBackgroundColor(Color.TRANSPARENT)
            it.data = data
            it.animateX(500)
        }
    }

    /**
     * x is DAY_OF_MONTH. `days` comes from getMaximum, which is the largest day count of any month
     * (31 in the Gregorian calendar), not the current month's length. So the axis always spans 1
     * to 31.
     */
    private fun plotPointsForMonth(plotList: List<PlotPoint>) {

        if (plotList.isEmpty()) return

        val values = ArrayList<Entry>()
        val todaysDate = Calendar.getInstance()
        val thisMonth = todaysDate.get(Calendar.MONTH)
        val days = todaysDate.getMaximum(Calendar.DAY_OF_MONTH)
        plotList.forEach {
            val xValue = it.calendar.get(Calendar.DAY_OF_MONTH)
            values.add(Entry(xValue.toFloat(), it.number.toFloat()))
        }

        val set1 = LineDataSet(values, "")
        set1.valueFormatter = ValueAxisValueFormatter()

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the data sets

        // create a data object with the data sets
        val data = LineData(dataSets)

        view.findViewById<LineChart>(R.id.chart)?.also {
            it.description.text = Utils.monthArray[thisMonth]
            it.xAxis.axisMinimum = 1f
            it.xAxis.axisMaximum = days.toFloat()
            it.xAxis.setLabelCount(days, false)
            it.xAxis.valueFormatter = DayAxisValueFormatter()
            it.xAxis.granularity = 3f
            it.xAxis.position = XAxis.XAxisPosition.BOTTOM
            it.xAxis.setDrawGridLines(false)
            it.axisRight.isEnabled = false
            it.axisLeft.setDrawGridLines(false)
            it.setGridBackgroundColor(Color.TRANSPARENT)
            it.data = data
            it.animateX(1000)
        }
    }

    /**
     * Truncates each point's value to an integer and blanks zeros, so 4.0 shows "4" and 0.0 shows
     * nothing.
     */
    class ValueAxisValueFormatter : IValueFormatter {
        override fun getFormattedValue(
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler?
        ): String {
            return if (value.toInt() == 0) "" else value.toInt().toString()
        }
    }

    /**
     * Shows the raw day number; with granularity 3 only every third day is labeled.
     */
    class DayAxisValueFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return value.toInt().toString()
        }
    }

    /**
     * Any index at or past the end of weekDays gets a blank label.
     */
    class WeekDayAxisValueFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return if (value.toInt() < Utils.weekDays.size) Utils.weekDays[value.toInt()] else ""
        }
    }

    /**
     * Matches exact float values only; 0 and 24 both read as midnight, at the two ends of the day
     * axis.
     */
    class HourAxisValueFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return when (value) {
                0f -> "12 AM"
                24f -> "12 AM"
                12f -> "12 Noon"
                else -> ""
            }
        }
    }

    /**
     * Any index at or past the end of monthArray gets a blank label.
     */
    class MonthAxisValueFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return if (value.toInt() < Utils.monthArray.size) Utils.monthArray[value.toInt()] else ""
        }
    }
}
