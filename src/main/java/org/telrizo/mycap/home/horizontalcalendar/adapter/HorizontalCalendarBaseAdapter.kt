package org.telrizo.mycap.home.horizontalcalendar.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import org.telrizo.mycap.home.horizontalcalendar.HorizontalCalendar

/**
 * One cell per date, each as wide as the calendar view divided by the dates on screen. A click
 * on a cell selects its date.
 */
abstract class HorizontalCalendarBaseAdapter<T : Calendar>(
    private val itemLayoutResId: Int,
    val horizontalCalendar: HorizontalCalendar,
    val startDate: Calendar,
    private val endDate: Calendar
) : RecyclerView.Adapter<DateViewHolder>() {

    private val itemsCount by lazy { calculateItemsCount(startDate, endDate) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(itemLayoutResId, parent, false)
        val width = if (parent.width > 0) parent.width else parent.resources.displayMetrics.widthPixels
        val cellWidth = width / horizontalCalendar.numberOfDatesOnScreen
        itemView.layoutParams.width = cellWidth
        val holder = createViewHolder(itemView, cellWidth)
        itemView.setOnClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                horizontalCalendar.selectDate(position)
            }
        }
        return holder
    }

    abstract fun createViewHolder(itemView: View, cellWidth: Int): DateViewHolder

    abstract fun getItem(position: Int): T

    abstract fun calculateItemsCount(startDate: Calendar, endDate: Calendar): Int

    override fun getItemCount(): Int = itemsCount

    /**
     * Colours the cell as selected or not and shows the selector only on the selected date. The
     * padding cells before and after the range stay empty.
     */
    protected fun applyStyle(holder: DateViewHolder, date: Calendar, position: Int) {
        val config = horizontalCalendar.config
        val selected = position == horizontalCalendar.selectedDatePosition
        val textColor = if (selected) config.textColorSelected else config.textColorNormal
        holder.textMonth.setTextColor(textColor)
        holder.textDate.setTextColor(textColor)
        holder.textDay.setTextColor(textColor)
        holder.textMonth.visibility = if (config.showTopText) View.VISIBLE else View.GONE
        holder.textDay.visibility = if (config.showBottomText) View.VISIBLE else View.GONE
        holder.selectorView.setBackgroundColor(config.selectorColor)
        holder.selectorView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.itemView.visibility =
            if (horizontalCalendar.isInRange(position)) View.VISIBLE else View.INVISIBLE
    }
}
