/*
 * Renders text as a QR code bitmap through ZXing, UTF-8 encoded at the highest error-correction
 * level, returning null for empty input or an encoding failure.
 */
package app.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Generate QR code as a bitmap with error correction and content utf-8
 */

public class QrCodeUtils {

    public static Bitmap createQrCode(String content, int widthPix, int heightPix) {
        try {
            // Null and empty content return null before ZXing is called.
            if (content == null || "".equals(content)) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();  //set hints
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");  //encode string with utf-8
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); //error correction level
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int width = widthPix;
            int height = heightPix;
            // One ARGB pixel is stored per matrix cell in row-major order: with width 200, point
            // (5, 3) lands at index 3*200+5 = 605.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set cells become opaque black and unset cells opaque white.
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure is logged and falls through to the null return.
            e.printStackTrace();
        }
        return null;
    }
}
