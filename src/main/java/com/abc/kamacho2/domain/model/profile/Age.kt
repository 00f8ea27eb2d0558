/*
 * Maps integer age ids to age brackets, each with a Japanese display label; for example,
 * resolve(3) gives Value30 and resolve(9) gives NotSet.
 */
package com.abc.kamacho2.domain.model.profile

enum class Age(val id: Int, val value: String) {
    NotSet(0, "未設定"),
    Value10(1, "10代"),
    Value20(2, "20代"),
    Value30(3, "30代"),
    Value40(4, "40代"),
    Value50(5, "50代"),
    Value60(6, "60代以上"),
    ;

    companion object {
        // Unknown ids fall back to NotSet
        @JvmStatic
        fun resolve(id: Int): Age = values().firstOrNull { it.id == id } ?: NotSet
    }
}
