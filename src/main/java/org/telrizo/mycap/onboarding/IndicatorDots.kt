package org.telrizo.mycap.onboarding

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import org.telrizo.mycap.R

/**
 * A row of one dot per passcode character. Dots fill as characters are typed.
 */
class IndicatorDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val dotColor = ContextCompat.getColor(context, R.color.colorPrimary)
    private val dotSize = (DOT_SIZE_DP * resources.displayMetrics.density).toInt()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        repeat(PIN_LENGTH) {
            addView(View(context), LayoutParams(dotSize, dotSize).apply {
                setMargins(dotSize / 2, 0, dotSize / 2, 0)
            })
        }
        updateDot(0)
    }

    /**
     * Fills the first [length] dots and empties the others.
     */
    fun updateDot(length: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setStroke(dotSize / 6 + 1, dotColor)
                setColor(if (i < length) dotColor else 0)
            }
        }
    }

    companion object {
        private const val PIN_LENGTH = 6
        private const val DOT_SIZE_DP = 14
    }
}
