package app.util;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Generate QR code as a bitmap with error correction and content utf-8
 */

public class QrCodeUtils {

    public static Bitmap createQrCode(String content, int widthPix, int heightPix) {
        try {
            if (content == null || "".equals(content)) {
                return null;
            }
            Map<c.f.b.g_2, Object> hints = new HashMap<c.f.b.g_2, Object>();  //set hints
            hints.put(c.f.b.g_2.CHARACTER_SET, "utf-8");  //encode string with utf-8
            hints.put(c.f.b.g_2.ERROR_CORRECTION, c.f.b.j.a.o.H); //error correction level
            c.f.b.c.b_2 matrix = new c.f.b.j.b_2().a(content, c.f.b.a_2.QR_CODE, widthPix, heightPix, hints);
            int width = widthPix;
            int height = heightPix;
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.b(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (c.f.b.x e) {
            e.printStackTrace();
        }
        return null;
    }
}
