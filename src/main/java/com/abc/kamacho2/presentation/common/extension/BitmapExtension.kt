package com.abc.kamacho2.presentation.common.extension

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

/**
 * True whenever MultiFormatReader decodes any supported barcode format from the pixels, not only
 * QR.
 */
fun Bitmap.isQrCode(): Boolean {
    val pixels = IntArray(width * height).apply {
        this@isQrCode.getPixels(this, 0, width, 0, 0, width, height)
    }
    val result: Result? = try {
        MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels))))
    } catch (e: ReaderException) {
        e.printStackTrace()
        null
    } catch (e: ArrayIndexOutOfBoundsException) {
        e.printStackTrace()
        null
    }
    return result != null
}

/**
 * Crops a full-width band centred vertically to ratioWidth:ratioHeight, then scales it to the
 * given width. For example, a 1000x2000 bitmap at 1:1 gives a 1000x1000 crop from y=500, scaled to
 * 300x300 for width 300. A landscape bitmap at a portrait ratio keeps its full height from x=0.
 * Any failure returns the original bitmap.
 */
fun Bitmap.trimng(width: Int, ratioWidth: Float, ratioHeight: Float): Bitmap = try {
    val sWidth = when {
        ratioWidth == ratioHeight -> minOf(this.width, height)
        ratioWidth < ratioHeight && this.width > height -> (height / ratioHeight * ratioWidth).toInt()
        ratioWidth > ratioHeight -> this.width
        else -> this.width
    }
    val sHeight = (sWidth / ratioWidth * ratioHeight).toInt()
    val yOffset = (height - sHeight) / 2
    val trimmed = Bitmap.createBitmap(this, 0, yOffset, sWidth, sHeight, null, true)
    val desiredHeight = (width / ratioWidth * ratioHeight).toInt()
    Bitmap.createScaledBitmap(trimmed, width, desiredHeight, true)
} catch (exception: Exception) {
    this
}
