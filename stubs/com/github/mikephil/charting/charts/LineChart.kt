// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting, a chart renderer): a plain view that keeps the
// data, axis settings and formatters it is given and draws them as a simple line chart.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil
import kotlin.math.max

/**
 * Keeps the data, axes, legend and description it is given, but draws only the data lines, the
 * value labels, the x-axis labels and the description text. Unlike MPAndroidChart, it never draws
 * the legend or either y axis.
 */
class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val legend = Legend()
    val description = Description()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val viewPortHandler = ViewPortHandler()

    var data: LineData? = null
        set(value) {
            field = value
            invalidate()
        }

    private var gridBackground = Color.rgb(240, 240, 240)
    val gridBackgroundColor get() = gridBackground

    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.rgb(0x3F, 0x7F, 0xBF)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 10 * density
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
    }

    fun clear() {
        data = null
    }

    fun setGridBackgroundColor(color: Int) {
        gridBackground = color
        invalidate()
    }

    /** Draws the data again; the stand-in does not animate. */
    fun animateX(durationMillis: Int) {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pad = 16 * density
        val area = viewPortHandler.contentRect.apply { set(pad, pad, width - pad, height - 2 * pad) }
        val sets = data?.dataSets.orEmpty().filter { it.values.isNotEmpty() }
        if (sets.isEmpty()) {
            canvas.drawText("No data to show", width / 2f, height / 2f, textPaint)
            return
        }
        val entries = sets.flatMap { it.values }
        val minX = xAxis.axisMinimum.takeUnless { it.isNaN() } ?: entries.minOf { it.x }
        val maxX = xAxis.axisMaximum.takeUnless { it.isNaN() } ?: entries.maxOf { it.x }
        val minY = minOf(0f, entries.minOf { it.y })
        val maxY = entries.maxOf { it.y }
        fun px(x: Float) = area.left + if (maxX > minX) (x - minX) / (maxX - minX) * area.width() else area.width() / 2
        fun py(y: Float) = area.bottom - if (maxY > minY) (y - minY) / (maxY - minY) * area.height() else area.height() / 2

        // This stub always fills the background, unlike MPAndroidChart, which fills it only when
        // grid background drawing is turned on.
        canvas.drawColor(gridBackground)
        sets.forEachIndexed { index, set ->
            val path = Path()
            set.values.forEachIndexed { i, e -> if (i == 0) path.moveTo(px(e.x), py(e.y)) else path.lineTo(px(e.x), py(e.y)) }
            canvas.drawPath(path, linePaint)
            set.values.forEach { e ->
                val text = set.valueFormatter?.getFormattedValue(e.y, e, index, viewPortHandler) ?: e.y.toString()
                canvas.drawText(text, px(e.x), py(e.y) - 4 * density, textPaint)
            }
        }
        if (xAxis.isEnabled && maxX > minX) {
            val granularity = if (xAxis.granularity > 0) xAxis.granularity else 1f
            val step = granularity * max(1f, ceil((maxX - minX) / granularity / max(1, xAxis.labelCount)))
            val y = if (xAxis.position == XAxis.XAxisPosition.BOTTOM) area.bottom + 12 * density else area.top - 4 * density
            var x = ceil(minX / step) * step
            while (x <= maxX) {
                canvas.drawText(xAxis.valueFormatter?.getFormattedValue(x, xAxis) ?: x.toInt().toString(), px(x), y, textPaint)
                x += step
            }
        }
        if (description.isEnabled && description.text.isNotEmpty()) {
            canvas.drawText(description.text, area.right - textPaint.measureText(description.text) / 2, height - 4 * density, textPaint)
        }
    }
}
