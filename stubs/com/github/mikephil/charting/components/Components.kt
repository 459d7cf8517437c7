// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting, a chart renderer): a plain view that keeps the
// data, axis settings and formatters it is given and draws them as a simple line chart.
package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.IAxisValueFormatter

open class ComponentBase {
    var isEnabled = true
}

class Legend : ComponentBase()

class Description : ComponentBase() {
    var text = ""
}

open class AxisBase : ComponentBase() {
    /** NaN means: taken from the data. */
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN
    var granularity = 1f
    var valueFormatter: IAxisValueFormatter? = null
    private var labels = 6
    private var forceLabels = false
    private var gridLines = true

    val labelCount get() = labels
    val isForceLabelsEnabled get() = forceLabels
    val isDrawGridLinesEnabled get() = gridLines

    fun setLabelCount(count: Int, force: Boolean) {
        labels = count
        forceLabels = force
    }

    fun setDrawGridLines(enabled: Boolean) {
        gridLines = enabled
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
}

class YAxis : AxisBase()
