/*
 * Holds the data for creating a community and encodes it as a multipart form on demand, with title
 * and category as text parts and the image bytes as a WebP file part named icon.
 */
package com.abc.kamacho2.web.entity.request.community

import com.google.gson.annotations.SerializedName
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CommunityCreateRequest(
    /**
     * タイトル
     */
    @SerializedName("title")
    val title: String,
    /**
     * カテゴリ
     */
    @SerializedName("category")
    val category: Int,
    /**
     * アイコンimage
     */
    var image: ByteArray
) {
    /** マルチパートボディ */
    val requestBody: RequestBody
        get() {
            // The getter builds a fresh body on each access, so it reflects the current image,
            // which is a var.
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addFormDataPart("title", title)
            // Form parts are text, so a category of 3 is sent as "3".
            builder.addFormDataPart("category", category.toString())
            // The file name is fixed, and only the bytes change between requests.
            builder.addFormDataPart(
                "icon", "hoge.webp",
                RequestBody.create("image/webp".toMediaTypeOrNull(), image)
            )
            return builder.build()
        }
}
