// Stand-in for ToggleButtonLayout 1.x (com.savvyapps.togglebuttonlayout, a toggle button group): a row of toggles
// made from the menu resource in the layout's app:menu attribute, one selected at a time.
package com.savvyapps.togglebuttonlayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuInflater
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

class Toggle(val id: Int, val title: CharSequence?)

class ToggleButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val toggles = ArrayList<Pair<Toggle, TextView>>()
    private var listener: ((Toggle, Boolean) -> Unit)? = null

    /** Called when the user selects a toggle (true) and for the toggle that lost the selection (false). */
    val onToggledListener: ((Toggle, Boolean) -> Unit)?
        get() = listener

    var cardElevation: Float
        get() = elevation
        set(value) {
            elevation = value
        }

    init {
        orientation = HORIZONTAL
        val menuRes = attrs?.let { a ->
            (0 until a.attributeCount).firstOrNull { a.getAttributeName(it) == "menu" }?.let { a.getAttributeResourceValue(it, 0) }
        } ?: 0
        if (menuRes != 0) {
            val menu = PopupMenu(context, this).menu
            MenuInflater(context).inflate(menuRes, menu)
            for (i in 0 until menu.size()) addToggle(Toggle(menu.getItem(i).itemId, menu.getItem(i).title))
        }
    }

    private fun addToggle(toggle: Toggle) {
        val padding = (12 * resources.displayMetrics.density).toInt()
        val view = TextView(context).apply {
            text = toggle.title
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setOnClickListener { select(toggle) }
        }
        toggles.add(toggle to view)
        addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setOnToggledListener(listener: (Toggle, Boolean) -> Unit) {
        this.listener = listener
    }

    /** Sets a toggle's state without calling the listener; selecting one clears the others. */
    fun setToggled(toggleId: Int, toggled: Boolean) {
        for ((toggle, view) in toggles) {
            if (toggle.id == toggleId) mark(view, toggled) else if (toggled) mark(view, false)
        }
    }

    fun selectedToggles(): List<Toggle> = toggles.filter { it.second.isSelected }.map { it.first }

    private fun select(toggle: Toggle) {
        val previous = selectedToggles()
        if (toggle in previous) return
        setToggled(toggle.id, true)
        previous.forEach { listener?.invoke(it, false) }
        listener?.invoke(toggle, true)
    }

    private fun mark(view: TextView, selected: Boolean) {
        view.isSelected = selected
        view.setBackgroundColor(if (selected) SELECTED_COLOR else Color.TRANSPARENT)
    }

    private companion object {
        val SELECTED_COLOR = Color.argb(0x40, 0x3F, 0x7F, 0xBF)
    }
}
