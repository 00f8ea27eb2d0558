// Stands in for groupie's com.xwray.groupie.GroupAdapter: a RecyclerView adapter over the items of
// its groups, the view type of a row being its item's layout.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {
    private var items: List<Item<*>> = emptyList()

    /**
     * Replaces the groups, notifying the changes found by a diff against the current items. Done
     * at once on the calling (main) thread rather than off it.
     */
    fun updateAsync(newGroups: List<Group>) {
        val oldItems = items
        val newItems = newGroups.flatMap { group -> (0 until group.getItemCount()).map { group.getItem(it) } }
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = newItems.size

            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                oldItems[oldPosition].getLayout() == newItems[newPosition].getLayout() &&
                    oldItems[oldPosition].getId() == newItems[newPosition].getId()

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                oldItems[oldPosition] == newItems[newPosition]
        })
        items = newItems
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getLayout()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return items.first { it.getLayout() == viewType }.createViewHolder(itemView) as VH
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        (items[position] as Item<VH>).bind(holder, position)
    }
}
