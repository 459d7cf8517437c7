// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting, a chart renderer): a plain view that keeps the
// data, axis settings and formatters it is given and draws them as a simple line chart.
package com.github.mikephil.charting.utils

import android.graphics.RectF

/** The area of the chart view that the data is drawn in. */
class ViewPortHandler {
    val contentRect = RectF()
}
