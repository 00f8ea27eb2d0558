/*
 * Models an image as either a resource id or a URL.
 */
package com.abc.kamacho2.presentation.common.extension

import java.net.URL

sealed class Image {
    data class Resource(val resId: Int) : Image()
    data class Url(val url: URL) : Image()
}
