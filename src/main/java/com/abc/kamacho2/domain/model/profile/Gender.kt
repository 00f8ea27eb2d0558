/*
 * Maps integer gender ids to Gender values with Japanese display labels, where id 0 and unknown
 * ids mean NotSet.
 */
package com.abc.kamacho2.domain.model.profile

enum class Gender(val id: Int, val value: String) {
    NotSet(0, "未設定"),
    Female(1, "女性"),
    Male(2, "男性"),
    ;

    companion object {
        // Unknown ids fall back to NotSet
        @JvmStatic
        fun resolve(id: Int): Gender = values().firstOrNull { it.id == id } ?: NotSet
    }
}
