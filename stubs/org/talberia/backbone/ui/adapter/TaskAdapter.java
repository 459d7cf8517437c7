// Stand-in for the survey/step framework org.talberia.backbone: the list adapter of tasks.
package org.talberia.backbone.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/** Base of adapters that list tasks. */
public abstract class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
