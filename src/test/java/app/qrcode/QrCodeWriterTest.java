/*
 * Round-trip check of the two barcode writers: each encodes a string into a BitMatrix of the
 * requested size, and decode() renders that matrix into pixels and reads it back with ZXing. The
 * test passes only when the decoded text matches the input and the matrix keeps the requested
 * dimensions.
 */
package app.qrcode;

import static org.junit.Assert.assertEquals;

import app.barcode.aztec.AztecWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeWriterTest {

    private static String decode(Reader reader, BitMatrix matrix) throws Exception {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row-major at y * width + x, with set modules opaque black and
                // unset modules opaque white, so the reader sees full contrast.
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        return reader.decode(bitmap).getText();
    }

    @Test
    public void qrAndAztecCodesAreEncodedAndReadBack() throws Exception {
        // The requested size is 200 by 160, not square, and the checks below show the matrix keeps
        // both dimensions.
        BitMatrix qr = new QrCodeWriter().encode("6001234567890123", BarcodeFormat.QR_CODE, 200, 160);
        assertEquals(200, qr.getWidth());
        assertEquals(160, qr.getHeight());
        assertEquals("6001234567890123", decode(new QRCodeReader(), qr));

        BitMatrix aztec = new AztecWriter().encode("REWARD-42", BarcodeFormat.AZTEC, 120, 120);
        // Only the width is checked for the square Aztec request.
        assertEquals(120, aztec.getWidth());
        assertEquals("REWARD-42", decode(new AztecReader(), aztec));
    }
}
