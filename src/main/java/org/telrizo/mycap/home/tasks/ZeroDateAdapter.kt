/*
 * Shows the single zero-date task as one card in a RecyclerView, with its title and a progress
 * ring that is full when the task is completed and empty otherwise. A Realm change listener is
 * registered while the adapter is attached to a RecyclerView and removed on detach, and each
 * change rebinds the card through notifyDataSetChanged. Tapping the card hands the task to the
 * OnActivityClickListener.
 */
package org.telrizo.mycap.home.tasks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import io.realm.RealmChangeListener
import org.telrizo.mycap.R
import org.telrizo.mycap.data.projectrealm.config.ZeroDateTask

class ZeroDateAdapter(
  private val zeroDateTask: ZeroDateTask,
  private val clickListener: OnActivityClickListener
) : RecyclerView.Adapter<ZeroDateAdapter.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view =
      LayoutInflater.from(parent.context).inflate(R.layout.adapter_task_card, parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bindView(zeroDateTask)
    holder.itemView.setOnClickListener { clickListener.zeroDateClicked(zeroDateTask) }
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // Any change to the managed task object redraws the card, so title and completion stay current
    // without the caller passing new data.
    zeroDateTask.addChangeListener(
      RealmChangeListener<ZeroDateTask> { element: ZeroDateTask? ->
        notifyDataSetChanged()
      }
    )
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // Removes every listener on this task object, not just the one added on attach.
    zeroDateTask.removeAllChangeListeners()
  }

  override fun getItemCount(): Int {
    return 1
  }

  interface OnActivityClickListener {
    fun zeroDateClicked(zeroDateTask: ZeroDateTask)
  }

  class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    fun bindView(zeroDateTask: ZeroDateTask) {

      view.findViewById<TextView>(R.id.activityTitle).text = zeroDateTask.title

      if (zeroDateTask.completed) {
        view.findViewById<CircularProgressBar>(R.id.activityProgress).setProgress(100f)
      } else {
        view.findViewById<CircularProgressBar>(R.id.activityProgress).setProgress(0f)
      }
    }
  }
}
