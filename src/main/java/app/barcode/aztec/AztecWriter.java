/*
 * Turns a string into an Aztec symbol and scales it into a bit matrix of at least the requested
 * size. The Writer methods read charset, error-correction and layer hints. encodeAztec checks the
 * format and runs the ZXing encoder. renderMatrix then enlarges each module into a square block
 * centered in the output.
 */
package app.barcode.aztec;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.Writer;

import com.google.zxing.BarcodeFormat;

import com.google.zxing.EncodeHintType;

import com.google.zxing.aztec.encoder.AztecCode;

import com.google.zxing.aztec.encoder.Encoder;

import com.google.zxing.common.BitMatrix;

/**
 * This can be used to write an Aztec code to an image.
 */
public final class AztecWriter implements Writer {


    public static BitMatrix encodeAztec(String paramString,
                                        BarcodeFormat barcodeFormat, int width, int height, Charset charset, int errorCorrection, int layers) {
        // Only AZTEC is accepted, and any other format is rejected before any encoding work is
        // done.
        if (barcodeFormat != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + barcodeFormat);
        }
        AztecCode aztecCode = Encoder.encode(paramString, errorCorrection, layers, charset);
        return renderMatrix(aztecCode, width, height);
    }

    public static BitMatrix renderMatrix(AztecCode aztecCode, int width, int height) {
        BitMatrix matrix = aztecCode.getMatrix();
        // The encoder must have produced a matrix; without one there is nothing to scale.
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        // The output is never smaller than the symbol, and scale is the largest whole factor that
        // fits both axes. For example, a 21x21 symbol with a 100x50 request gives scale
        // min(4,2)=2, left padding (100-42)/2=29 and top padding (50-42)/2=4.
        int requestedWidth = Math.max(width, matrixWidth);
        int requestedHeight = Math.max(height, matrixHeight);
        int scale = Math.min(requestedWidth / matrixWidth, requestedHeight / matrixHeight);
        int leftPadding = (requestedWidth - (matrixWidth * scale)) / 2;
        int topPadding = (requestedHeight - (matrixHeight * scale)) / 2;
        BitMatrix output = new BitMatrix(requestedWidth, requestedHeight);
        int y = topPadding;
        for (int row = 0; row < matrixHeight; row++) {
            int x = leftPadding;
            for (int column = 0; column < matrixWidth; column++) {
                // Each dark module fills a scale-by-scale square at the current offset, and light
                // modules stay unset.
                if (matrix.get(column, row)) {
                    output.setRegion(x, y, scale, scale);
                }
                x += scale;
            }
            y += scale;
        }
        return output;
    }

  @Override
  public BitMatrix encode(String paramString, BarcodeFormat barcodeFormat, int width, int height) {
        // Passes null hints, so the defaults in the overload below apply.
        return encode(paramString, barcodeFormat, width, height, null);
  }

  @Override
  public BitMatrix encode(String paramString,
                          BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> paramMap) {
        Charset charset = null;
        // These defaults reach Encoder.encode unchanged when the matching hint is absent.
        int errorCorrection = 33;

        int layers = 0;
        if (paramMap != null) {
            if (paramMap.containsKey(EncodeHintType.CHARACTER_SET)) {
                // Hint values are read through toString, so strings and numbers both work. A
                // non-numeric value makes parseInt throw NumberFormatException, and an unknown
                // charset name makes Charset.forName throw.
                charset = Charset.forName(paramMap.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (paramMap.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrection = Integer.parseInt(paramMap.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (paramMap.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(paramMap.get(EncodeHintType.AZTEC_LAYERS).toString());
            }

        }
        return encodeAztec(paramString, barcodeFormat, width, height, charset, errorCorrection, layers);
    }
}
