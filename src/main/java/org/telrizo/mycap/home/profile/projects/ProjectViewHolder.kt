/*
 * Fills one project row from a ProjectInfo: it shows or hides the selection marker, loads the
 * image file through the injected ImageLoader and sets the title text.
 */
package org.telrizo.mycap.home.profile.projects

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.telrizo.mycap.R
import org.telrizo.mycap.core.ImageLoader

class ProjectViewHolder constructor(
  itemView: View,
  private val imageLoader: ImageLoader,
) :
  RecyclerView.ViewHolder(itemView) {

  fun bindView(projectInfo: ProjectInfo) {

    // Both branches are needed because a recycled row keeps the visibility set by its previous
    // binding.
    if (projectInfo.isCurrentProject) {
      itemView.findViewById<ImageView>(R.id.selectedImage).visibility = View.VISIBLE
    } else {
      itemView.findViewById<ImageView>(R.id.selectedImage).visibility = View.GONE
    }

    imageLoader.loader.load(projectInfo.image)
      .into(itemView.findViewById<ImageView>(R.id.projectImage))

    itemView.findViewById<TextView>(R.id.pageTitle).text = projectInfo.title
  }
}
