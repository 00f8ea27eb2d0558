// Stands in for groupie's com.xwray.groupie.Item: one row, of the view type of its layout. Two items
// are the same row when layout and id match, and show the same content when they are equal.
package com.xwray.groupie

import android.view.View

abstract class Item<VH : GroupieViewHolder>(private val id: Long) : Group {

    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    abstract fun createViewHolder(itemView: View): VH

    fun getId(): Long = id

    override fun getItemCount() = 1

    override fun getItem(position: Int): Item<*> = this
}
