/*
 * Shows a fixed list of links in a RecyclerView. It inflates one row per item, binds each row
 * through LinkViewHolder, and reports a tapped row's url and title to the listener.
 */
package org.telrizo.mycap.home.links

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.telrizo.mycap.R
import org.telrizo.mycap.core.ImageLoader

class LinksAdapter(
    private val links: List<LinkItem>,
    private val listener: LinkSelectedListener,
    private val imageLoader: ImageLoader
) :
    RecyclerView.Adapter<LinkViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_link_layout, parent, false)
        return LinkViewHolder(view, imageLoader)
    }

    override fun getItemCount(): Int {
        return links.size
    }

    override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {
        holder.bindView(links[position])
        // Each bind replaces the click listener, so a recycled row reports the link it currently
        // shows.
        holder.itemView.setOnClickListener {
            listener.linkSelected(links[position].url, links[position].title)
        }
    }

}
