/*
 * Mutable set of the profile fields a user can edit, with age and gender held as enums.
 */
package com.abc.kamacho2.domain.model.profile

data class ProfileEdit(
    var mainPhotoUrl: String,
    var headerPhotoUrl: String,
    var nickname: String,
    var tweet: String,
    var age: Age,
    var gender: Gender,
)
