/*
 * Decodes the image behind a content Uri into a Bitmap, returning null instead of throwing when
 * reading or decoding fails.
 */
package com.abc.kamacho2.common

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

fun Uri.getBitmapOrNull(contentResolver: ContentResolver): Bitmap? {
    return runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val source = ImageDecoder.createSource(contentResolver, this)
            // Forces a mutable software bitmap instead of ImageDecoder's default, which may be an
            // immutable hardware bitmap.
            ImageDecoder.decodeBitmap(source) { decoder, _, _ ->
                decoder.isMutableRequired = true
            }
        } else {
            MediaStore.Images.Media.getBitmap(contentResolver, this)
        }
    }.fold({ it }, { null })
}
