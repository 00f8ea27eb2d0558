/*
 * Gson model of an error body with string code and message fields.
 */
package com.abc.kamacho2.web.entity.response.http

import com.google.gson.annotations.SerializedName

class ErrorResponse {

    @SerializedName("code")
    val code: String = ""

    @SerializedName("message")
    val message: String = ""

}
