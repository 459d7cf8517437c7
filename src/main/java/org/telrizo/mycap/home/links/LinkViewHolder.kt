/*
 * Fills one link row by loading the link's image into the row's image view through the shared
 * image loader and setting the row's title text.
 */
package org.telrizo.mycap.home.links

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.telrizo.mycap.R
import org.telrizo.mycap.core.ImageLoader

class LinkViewHolder(itemView: View, private val imageLoader: ImageLoader) : RecyclerView.ViewHolder(itemView) {

    fun bindView(link: LinkItem) {

        imageLoader.loader.load(link.image).into(itemView.findViewById<ImageView>(R.id.linkImage))

        val title = itemView.findViewById<TextView>(R.id.linkTitle)
        title.text = link.title
    }
}
