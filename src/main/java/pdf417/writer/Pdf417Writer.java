/*
 * Encodes text as a PDF417 barcode into a ZXing BitMatrix. encode reads optional hints for
 * compaction, dimensions, margin, error correction level, character set and automatic ECI.
 * encodeToBitMatrix then generates the symbol and rotates it when its orientation disagrees with
 * the requested box. It picks the largest whole-number scale that fits and surrounds the result
 * with a quiet zone.
 */
package pdf417.writer;

import com.google.zxing.WriterException;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.EncodeHintType;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

public final class Pdf417Writer implements Writer {


    /**
     * Input row 0 is drawn at the bottom inside the quiet zone: with 3 rows and a quiet zone of 2
     * the matrix is 7 high, and rows 0, 1 and 2 land at y 4, 3 and 2. Cells equal to 1 are set and
     * all others stay clear.
     */
    public static BitMatrix toBitMatrixWithQuietZone(byte[][] input, int quietZone) {
        int matrixWidth = input[0].length + quietZone * 2;
        int matrixHeight = input.length + quietZone * 2;
        BitMatrix matrix = new BitMatrix(matrixWidth, matrixHeight);
        matrix.clear();
        // Matrix is flipped vertically when compared to input
        // So we flip the y when drawing
        for (int y = 0, yOutput = matrix.getHeight() - quietZone - 1; y < input.length; y++, yOutput--) {
            byte[] inputY = input[y];
            for (int x = 0; x < input[0].length; x++) {
                if (inputY[x] == 1) {
                    matrix.set(x + quietZone, yOutput);
                }
            }
        }
        return matrix;
    }

    public static BitMatrix encodeToBitMatrix(PDF417 encoder, String contents, int ecLevel, int initialWidth,
                                              int initialHeight, int margin, boolean autoECI)
        throws WriterException {

        encoder.generateBarcodeLogic(contents, ecLevel, autoECI);
        // Scale 1 by 4 makes every module one cell wide and four tall, which is the base for the
        // orientation and fit checks.
        byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        boolean rotated = false;
        // Rotates when a request taller than it is wide meets a symbol wider than it is tall, or
        // the other way round.
        if ((initialHeight > initialWidth) != (originalScale[0].length < originalScale.length)) {
            originalScale = rotateMatrix(originalScale);
            rotated = true;
        }

        int scaleX = initialWidth / originalScale[0].length;
        int scaleY = initialHeight / originalScale.length;
        // The smaller whole-number ratio keeps both sides within the request. For a 100 by 50 base
        // and a 400 by 300 request, scaleX is 4 and scaleY is 6, so the symbol is rebuilt at 4 by
        // 16.
        int scale = Math.min(scaleX, scaleY);

        if (scale > 1) {
            byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
            if (rotated) {
                scaledMatrix = rotateMatrix(scaledMatrix);
            }
            return toBitMatrixWithQuietZone(scaledMatrix, margin);
        }
        // With a scale of 0 or 1 the base matrix is used, so the output can be larger than the
        // requested size.
        return toBitMatrixWithQuietZone(originalScale, margin);

    }

    /**
     * Turns the matrix a quarter turn clockwise: row i becomes column (rows minus i minus 1), so
     * the top row ends up on the right.
     */
    public static byte[][] rotateMatrix(byte[][] matrix) {
        byte[][] original = new byte[matrix[0].length][matrix.length];
        for (int i = 0; i < matrix.length; i++) {
            int y = matrix.length - i - 1;
            for (int j = 0; j < matrix[0].length; j++) {
                original[j][y] = matrix[i][j];
            }
        }
        return original;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
        throws WriterException {
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }
        PDF417 encoder = new PDF417();
        // These are the defaults when no hint overrides them: a 30-cell quiet zone and error
        // correction level 2.
        int margin = 30;
        int errorCorrectionLevel = 2;
        boolean autoECI = false;
        if (hints != null) {
            // Hint values are read through toString, so strings and boxed values both work. A
            // value that does not parse throws, and the dimensions hint must be a Dimensions
            // instance.
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                encoder.setCompact(Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
                encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(),
                    dimensions.getMaxRows(), dimensions.getMinRows());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_AUTO_ECI)) {
                autoECI = hints.containsKey(EncodeHintType.PDF417_AUTO_ECI) && Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_AUTO_ECI).toString());
            }
        }
        return encodeToBitMatrix(encoder, contents, errorCorrectionLevel, width, height, margin, autoECI);
    }

}
