// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting, a chart renderer): a plain view that keeps the
// data, axis settings and formatters it is given and draws them as a simple line chart.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.utils.ViewPortHandler

/** Text drawn above each data point. */
interface IValueFormatter {
    fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String
}

/** Text of an axis label. */
interface IAxisValueFormatter {
    fun getFormattedValue(value: Float, axis: AxisBase?): String
}
