// Stands in for webp-android-backport's android.backport.webp.WebPFactory: encodes with the
// platform's WebP encoder instead of the native library.
package android.backport.webp;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;

public final class WebPFactory {
    public static byte[] nativeEncodeBitmap(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.WEBP, quality, out);
        return out.toByteArray();
    }
}
