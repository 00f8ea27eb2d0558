/*
 * A mutable list of CommunityUser that behaves as a plain ArrayList.
 */
package com.abc.kamacho2.domain.model.community

class CommunityUserList: ArrayList<CommunityUser>() {

    /**
     * Each override only delegates to ArrayList, so lookups and remove(element) match by
     * data-class equals, meaning every field must match.
     */
    override fun lastIndexOf(element: CommunityUser): Int {
        return super.lastIndexOf(element)
    }

    override fun contains(element: CommunityUser): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: CommunityUser): Int {
        return super.indexOf(element)
    }

    override fun removeAt(index: Int): CommunityUser {
        return super.removeAt(index)
    }

    override fun remove(element: CommunityUser): Boolean {
        return super.remove(element)
    }
}
