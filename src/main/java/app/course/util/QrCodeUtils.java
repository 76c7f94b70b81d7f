/*
 * Encodes text as a QR code bitmap in a chosen colour on white; the three-argument form uses
 * black.
 */
package app.course.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片（海报、分享卡片上的链接二维码）
 */
public class QrCodeUtils {

    public static Bitmap createQrCode(String content, int width, int height) {
        return createQrCode(content, width, height, Color.BLACK);
    }

    /** 内容为空或生成失败时返回 null */
    public static Bitmap createQrCode(String content, int width, int height, int color) {
        // Empty content or a non-positive size returns null before any encoding is done.
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A margin of 0 lets the code fill the bitmap without a quiet zone of its own.
        hints.put(EncodeHintType.MARGIN, 0);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row at index y*width+x. For example, 200x200 gives 40000
            // ints, each set to color for a dark module and to white otherwise.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // A failed encode, such as content too long for a QR code, also returns null.
            return null;
        }
    }
}
