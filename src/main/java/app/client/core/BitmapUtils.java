/*
 * Turns a bitmap into PNG bytes and can free the bitmap's pixels once it is encoded.
 */
package app.client.core;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片转字节（微信分享的缩略图 thumbData）
 */
public class BitmapUtils {

    public static byte[] toByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Once needRecycle is true, the caller must not draw or reuse this bitmap after the
            // call.
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
