/*
 * ArrayList of Community whose overrides only delegate to the superclass; the one addition is an
 * index-based remove that returns the removed item.
 */
package com.abc.kamacho2.domain.model.community

class CommunityList : ArrayList<Community>() {
    override fun contains(element: Community): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: Community): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Community): Int {
        return super.lastIndexOf(element)
    }

    /**
     * On the JVM, remove(int) already stands for removeAt, so this method needs its own JVM name
     * to avoid a signature clash.
     */
    @JvmName("removePosition")
    fun remove(position: Int): Community {
        return super.removeAt(position)
    }

    override fun remove(element: Community): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): Community {
        return super.removeAt(index)
    }
}
