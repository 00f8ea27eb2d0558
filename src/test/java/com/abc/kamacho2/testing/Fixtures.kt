package com.abc.kamacho2.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/** [T] from the Koin the Application started. */
inline fun <reified T : Any> koin(): T = GlobalContext.get().koin.get()

/** Creates a community as the user of [token]; gives its id. */
fun StandInServer.createCommunity(token: String, title: String, category: Int): Int =
    JsonParser.parseString(call("community/create", token, """{"title":"$title","category":"$category"}""")).asJsonObject["id"].asInt

/**
 * Answers the cropper that [activity] was just asked to open (CropImageContract) with [image] as
 * the cropped result, written to a file as the cropper does.
 */
fun answerCropper(activity: Activity, image: Bitmap) {
    val file = File.createTempFile("cropped", ".png", activity.cacheDir)
    file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
    waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
    val request = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).nextStartedActivity // the cropper, which this answers instead
    val uri = Uri.fromFile(file)
    val rect = Rect(0, 0, image.width, image.height)
    val result = CropImage.ActivityResult(uri, uri, null, FloatArray(8), rect, 0, rect, 1)
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
}

/** A plain picture of [width] x [height]. */
fun photo(width: Int, height: Int): Bitmap =
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

/** A QR code picture, made with zxing's encoder. */
fun qrCode(): Bitmap {
    val matrix = QRCodeWriter().encode("https://qr.example/", BarcodeFormat.QR_CODE, 300, 300)
    return photo(300, 300).apply {
        for (x in 0 until 300) for (y in 0 until 300) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
    }
}

/** The texts of the views [id] in the rows [recyclerView] has laid out, in order. */
fun RecyclerView.texts(id: Int): List<String> =
    (0 until childCount).map { getChildAt(it) }.sortedBy { getChildAdapterPosition(it) }
        .map { it.findViewById<TextView>(id).text.toString() }

/** Scrolls [recyclerView] to its last row, as a user does to load more. */
fun RecyclerView.scrollToEnd() = scrollToPosition(adapter!!.itemCount - 1)

/**
 * Scrolls [list] to its end with the stand-in cut off and waits for the error dialog; then
 * reconnects and scrolls there again, as a user does to retry the page that failed.
 */
fun StandInServerRule.scrollToEndFailingOnce(list: RecyclerView) {
    cutOff()
    list.scrollToEnd()
    waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    reconnect()
    list.scrollToPosition(0)
    waitUntil { true } // lays the list out at the top, so the next scroll reaches the end anew
    list.scrollToEnd()
}
