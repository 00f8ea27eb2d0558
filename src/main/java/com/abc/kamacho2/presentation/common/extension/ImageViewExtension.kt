/*
 * Loads images into an ImageView. setImage picks a direct resource set or a URL load. The URI and
 * URL overloads convert their argument and pass it to the Uri overload. That overload makes a
 * Picasso request with an optional transformation and placeholder, and forwards its outcome to the
 * optional callbacks. setImageFile decodes synchronously on the calling thread.
 */
package com.abc.kamacho2.presentation.common.extension

import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import java.io.File
import java.net.URI
import java.net.URL

fun ImageView.setImage(image: Image) {
    when (image) {
        is Image.Resource -> setImageResource(image.resId)
        is Image.Url -> loadImageUrl(image.url)
    }
}

fun ImageView.loadImageUri(
    uri: Uri?,
    transformation: Transformation? = null,
    placeholder: Int? = null,
    onSuccess: (() -> Unit)? = null,
    onError: ((Exception) -> Unit)? = null
) {
    // Clears the current drawable so the previous image is not shown while the new request loads.
    setImageDrawable(null)
    Picasso.get().load(uri).apply {
        // Inside apply, each option is added only when given, and apply returns the request
        // builder for into.
        transformation?.let { transform(transformation) }
        placeholder?.let { placeholder(it) }
    }.into(this, object : Callback.EmptyCallback() {
        override fun onSuccess() {
            onSuccess?.invoke()
        }

        override fun onError(e: Exception) {
            onError?.invoke(e)
        }
    })
}

fun ImageView.loadImageUri(
    uri: URI?,
    transformation: Transformation? = null,
    placeholder: Int? = null,
    onSuccess: (() -> Unit)? = null,
    onError: ((Exception) -> Unit)? = null
) {
    loadImageUri(uri?.toUri(), transformation, placeholder, onSuccess, onError)
}

fun ImageView.loadImageUrl(
    url: URL?,
    transformation: Transformation? = null,
    placeholder: Int? = null,
    onSuccess: (() -> Unit)? = null,
    onError: ((Exception) -> Unit)? = null
) {
    loadImageUri(url?.toUri(), transformation, placeholder, onSuccess, onError)
}

fun ImageView.setImageFile(file: File) {
    // BitmapFactory.decodeFile returns null for an unreadable file, which leaves the view with no
    // bitmap.
    setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
}
