// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting, a chart renderer): a plain view that keeps the
// data, axis settings and formatters it is given and draws them as a simple line chart.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter

interface ILineDataSet {
    val label: String
    val values: List<Entry>
    var valueFormatter: IValueFormatter?
}
