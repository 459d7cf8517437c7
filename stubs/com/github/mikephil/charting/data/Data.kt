// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting, a chart renderer): a plain view that keeps the
// data, axis settings and formatters it is given and draws them as a simple line chart.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

open class Entry(var x: Float, var y: Float)

class LineDataSet(override val values: List<Entry>, override val label: String) : ILineDataSet {
    override var valueFormatter: IValueFormatter? = null
}

class LineData(val dataSets: List<ILineDataSet>)
