package org.telrizo.mycap.home.horizontalcalendar.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.telrizo.mycap.R

class DateViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    var textMonth: TextView = rootView.findViewById(R.id.hc_text_month)
    // the middle text. The big one.
    var textDate: TextView = rootView.findViewById(R.id.hc_text_date)
    /**
     * Shows the top-text format on the first of a month and the bottom-text format otherwise.
     */
    var textDay: TextView = rootView.findViewById(R.id.hc_text_day)
    // the layout that holds the content on the list
    var layoutContent: View = rootView.findViewById(R.id.hc_layoutContent)
    /**
     * Shown only at the selected date position and otherwise set INVISIBLE, not GONE, so the cell
     * keeps its space.
     */
    val selectorView: View = rootView.findViewById(R.id.hc_selector)
    // status image to be loaded dynamically
    val statusImage: ImageView = rootView.findViewById(R.id.statusImage)
}
