// Stand-in for the OneTrust consent SDK's QR code helper: draws the URL as a QR code (ZXing) in two colors into an ImageView.
package com.onetrust.otpublishers.headless.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public final class OTQRCodeUtils {
    private OTQRCodeUtils() {}

    public static void b(String url, Context context, String backgroundColor, String foregroundColor, ImageView view, boolean large) {
        int size = large ? 600 : 300;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hints);
            int background = backgroundColor == null ? Color.WHITE : Color.parseColor(backgroundColor);
            int foreground = foregroundColor == null ? Color.BLACK : Color.parseColor(foregroundColor);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? foreground : background;
                }
            }
            view.setImageBitmap(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            android.util.Log.w("OTQRCodeUtils", "QR code not made: " + e);
        }
    }
}
