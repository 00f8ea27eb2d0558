/*
 * Collects signup values and optional image bytes and packs them into a multipart form body; each
 * read of requestBody builds a new body from current values.
 */
package com.abc.kamacho2.web.entity.request.session

import com.google.gson.annotations.SerializedName

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SignupRequest(
    @SerializedName("nickname") val nickname: String,
    @SerializedName("idfa") val idfa: String,
    @SerializedName("idfv") val idfv: String,
    var image: ByteArray? = null
) {
    val requestBody: RequestBody
        get() {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // The three text fields are always added, so the body is never empty even when no
            // image is set.
            builder.addFormDataPart("nickname", this.nickname)
            builder.addFormDataPart("idfa", this.idfa)
            builder.addFormDataPart("idfv", this.idfv)
            image?.let {
                builder.addFormDataPart("image", "hoge.webp", RequestBody.create("image/webp".toMediaTypeOrNull(), it))
            }
            return builder.build()
        }
}
