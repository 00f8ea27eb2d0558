/*
 * Keeps profile edit values and optional image bytes; requestBody turns only the image into a
 * multipart form part named icon.
 */
package com.abc.kamacho2.web.entity.request.profile

import com.abc.kamacho2.domain.model.profile.ProfileEditParam
import com.google.gson.annotations.SerializedName

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfileEditRequest(
    val category: ProfileEditParam.Category,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("tweet") val tweet: String? = null,
    @SerializedName("age") val age: Int? = null,
    var image: ByteArray? = null
) {
    /**
     * This is recomputed on every read, so later changes to image show up.
     */
    val requestBody: RequestBody
        get() {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            image?.let {
                builder.addFormDataPart("icon", "hoge.webp", RequestBody.create("image/webp".toMediaTypeOrNull(), it))
            }
            // OkHttp's build() throws IllegalStateException if no part was added, so image must be
            // set first.
            return builder.build()
        }
}
