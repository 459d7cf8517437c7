/*
 * Supplies project rows to a RecyclerView. onCreateViewHolder inflates a row layout and hands it
 * the shared ImageLoader. onBindViewHolder fills the row by position and reports taps to the
 * listener as project identifiers. swapData replaces the whole list.
 */
package org.telrizo.mycap.home.profile.projects

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.telrizo.mycap.R
import org.telrizo.mycap.core.ImageLoader

class ProjectsAdapter constructor(
  projects: List<ProjectInfo>,
  private val listener: ProjectSelectedListener,
  private val imageLoader: ImageLoader,
) :
  RecyclerView.Adapter<ProjectViewHolder>() {

  private var projects = projects

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): ProjectViewHolder {

    val inflater = LayoutInflater.from(parent.context)

    val rowView = inflater.inflate(R.layout.adapter_project_layout, parent, false)

    return ProjectViewHolder(rowView, imageLoader)
  }

  override fun getItemCount(): Int {
    return projects.size
  }

  override fun onBindViewHolder(
    holder: ProjectViewHolder,
    position: Int,
  ) {
    holder.bindView(projects[position])
    holder.itemView.setOnClickListener {

      // The position here is the one captured when this row was bound.
      listener.projectSelected(projects[position].projectId)
    }
  }

  fun swapData(newProjects: List<ProjectInfo>) {
    projects = newProjects
    // Rebinds every row, since no per-item difference is computed.
    notifyDataSetChanged()
  }
}
