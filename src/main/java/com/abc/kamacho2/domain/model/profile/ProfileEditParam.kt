/*
 * Describes one profile edit request, whose Category names the changed field.
 */
package com.abc.kamacho2.domain.model.profile

/**
 * Age stays a raw Int id, so the default 0 resolves to Age.NotSet.
 */
data class ProfileEditParam(
    val category: Category = Category.Unknown,
    val nickname: String = "",
    val tweet: String = "",
    val age: Int = 0,
    var image: ByteArray? = null
) {
    /**
     * Each category carries a string key; Unknown uses an empty key.
     */
    enum class Category(val value: String) {
        Unknown(""),
        MainPhoto("icon"),
        HeaderPhoto("header"),
        Nickname("nickname"),
        Tweet("tweet"),
        Age("age"),
    }
}
