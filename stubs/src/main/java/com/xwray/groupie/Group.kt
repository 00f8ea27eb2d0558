// Stands in for groupie's com.xwray.groupie.Group: items shown in a row of a GroupAdapter.
package com.xwray.groupie

interface Group {
    fun getItemCount(): Int

    fun getItem(position: Int): Item<*>
}
