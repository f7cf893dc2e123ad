/*
 * Turns a string into a Data Matrix symbol as a ZXing BitMatrix at least as large as requested.
 * encode checks the input, reads the shape and size hints, and gets codewords from getEncodedText,
 * which picks the minimal or the standard high-level encoder. SymbolInfo.lookup then chooses a
 * symbol size for that codeword count, and ErrorCorrection appends ECC200 codewords.
 * DefaultPlacement lays the bits into the data regions, and buildMatrix wraps each region in its
 * solid and alternating borders before scaleBitMatrix enlarges and centres the result. The class
 * has no fields, so calls share no state.
 */
package barcode.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.MinimalEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * A Data Matrix barcode writer.
 */
public final class DataMatrixWriter implements Writer {

    /**
     * Encode the contents into a Data Matrix barcode image without hints.
     */
    @Override
    public BitMatrix encode(final String contents,
                            final BarcodeFormat format,
                            final int width,
                            final int height) {
        // Same as the hinted overload with no hints, so the shape is unforced and the default
        // encoder is used.
        return encode(contents, format, width, height, null);
    }

    /**
     * Encode the contents into a Data Matrix barcode image.
     *
     * @param contents       contents to encode
     * @param format         {@link BarcodeFormat#DATA_MATRIX}
     * @param width          requested width for the data matrix to be contained within
     * @param height         requested height for the data matrix to be contained within
     * @param encodingHints  optional encoding hints
     * @return The resulting DataMatrix as a {@link  BitMatrix}
     */
    @Override
    public BitMatrix encode(final String contents,
                            final BarcodeFormat format,
                            final int width,
                            final int height,
                            final Map<EncodeHintType, ?> encodingHints) {
        // Empty contents are rejected before the format check, so an empty string with a wrong
        // format reports the empty contents.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        }
        // Zero is allowed and yields the symbol at its natural size with no scaling.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + "x" + height);
        }

        Dimension minSize = null;
        Dimension maxSize = null;

        SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;

        // Each hint value is cast directly, so a value of the wrong type fails with
        // ClassCastException.
        if (encodingHints != null) {
            SymbolShapeHint requestedShape =
                    (SymbolShapeHint) encodingHints.get(EncodeHintType.DATA_MATRIX_SHAPE);

            if (requestedShape != null) {
                shape = requestedShape;
            }

            minSize = (Dimension) encodingHints.get(EncodeHintType.MIN_SIZE);
            maxSize = (Dimension) encodingHints.get(EncodeHintType.MAX_SIZE);
        }

        // The result holds one char per codeword, so its length is the codeword count that lookup
        // must fit.
        final String encodedText = getEncodedText(contents, encodingHints, shape, minSize, maxSize);

        //1. step: Data encodation
        final SymbolInfo symbolInfo = SymbolInfo.lookup(encodedText.length(),
                shape,
                minSize,
                maxSize,
                true);

        //2. step: ECC generation
        final String codewords = ErrorCorrection.encodeECC200(encodedText, symbolInfo);

        //3. step: Module placement in Matrix
        final DefaultPlacement defaultPlacement = new DefaultPlacement(codewords,
                symbolInfo.getSymbolDataWidth(),
                symbolInfo.getSymbolDataHeight());
        // Must run before buildMatrix, which reads the placed bits through getBit.
        defaultPlacement.place();

        //4. step: low-level encoding
        return buildMatrix(defaultPlacement, symbolInfo, width, height);
    }

    /**
     * Chooses the high-level encoder from the hints; with no hints it uses the standard encoder
     * with FORCE_C40 off.
     */
    private static String getEncodedText(final String contents,
                                         final Map<EncodeHintType, ?> encodingHints,
                                         final SymbolShapeHint shape,
                                         final Dimension minSize,
                                         final Dimension maxSize) {
        // The hint value is read through toString, so both Boolean.TRUE and the string "true" (in
        // any case) turn compact mode on.
        final boolean compact = encodingHints != null
                && encodingHints.containsKey(EncodeHintType.DATA_MATRIX_COMPACT)
                && Boolean.parseBoolean(encodingHints.get(EncodeHintType.DATA_MATRIX_COMPACT).toString());

        final String encodedText;

        if (compact) {
            final boolean isFNC1 = encodingHints.containsKey(EncodeHintType.GS1_FORMAT)
                    && Boolean.parseBoolean(encodingHints.get(EncodeHintType.GS1_FORMAT).toString());

            Charset charset = null;
            if (encodingHints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // An unknown charset name makes Charset.forName throw before any encoding happens.
                charset = Charset.forName(encodingHints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            // 29 (group separator) marks GS1 data, -1 means no FNC1 character
            final int fnc1 = isFNC1 ? 29 : -1;
            // The minimal encoder gets no size hints; minSize and maxSize only affect the later
            // symbol lookup.
            encodedText = MinimalEncoder.encodeHighLevel(contents, charset, fnc1, shape);
        } else {
            // Read only in the non-compact branch, so FORCE_C40 has no effect when compact mode is
            // on.
            final boolean forceC40 =
                    encodingHints != null
                            && encodingHints.containsKey(EncodeHintType.FORCE_C40)
                            && Boolean.parseBoolean(encodingHints.get(EncodeHintType.FORCE_C40).toString());
            encodedText = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize, forceC40);
        }
        return encodedText;
    }

    /**
     * Expands the placed data bits into the full symbol by giving every data region a one-module
     * border on each side. For a 10×10 symbol with one 8×8 region, the output is a top row
     * alternating 1,0 across 10 columns, then 8 rows of a solid left module, 8 data bits and an
     * alternating right module, then a solid bottom row: 10 rows in all.
     */
    public static BitMatrix buildMatrix(final DefaultPlacement defaultPlacement,
                                        final SymbolInfo symbolInfo,
                                        final int width,
                                        final int height) {
        final int symbolWidth = symbolInfo.getSymbolDataWidth();
        final int symbolHeight = symbolInfo.getSymbolDataHeight();
        final ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(),
                symbolInfo.getSymbolHeight());

        // matrixY counts output rows on its own because border rows are inserted between data
        // rows, so it runs ahead of y.
        int matrixY = 0;

        for (int y = 0; y < symbolHeight; y++) {
            // Fill the top edge with alternate 0 / 1
            int matrixX;
            // The first data row of each region gets a timing row above it; x%2==0 makes column 0
            // set.
            if ((y % symbolInfo.matrixHeight) == 0) {
                matrixX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    matrix.set(matrixX, matrixY, (x % 2) == 0);
                    matrixX++;
                }
                matrixY++;
            }
            matrixX = 0;
            for (int x = 0; x < symbolWidth; x++) {
                // Fill the left edge with full 1
                if ((x % symbolInfo.matrixWidth) == 0) {
                    matrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                matrix.set(matrixX, matrixY, defaultPlacement.getBit(x, y));
                matrixX++;
                // Fill the right edge with alternate 0 / 1
                if ((x % symbolInfo.matrixWidth) == symbolInfo.matrixWidth - 1) {
                    // The right border alternates down the rows, set on even y.
                    matrix.set(matrixX, matrixY, (y % 2) == 0);
                    matrixX++;
                }
            }
            matrixY++;
            // Fill the bottom edge with full 1
            if ((y % symbolInfo.matrixHeight) == symbolInfo.matrixHeight - 1) {
                matrixX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    matrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                matrixY++;
            }
        }

        // Symbol modules are one cell each here; scaling to the requested size happens afterwards.
        return scaleBitMatrix(matrix, width, height);
    }

    /**
     * Convert the {@link ByteMatrix} to {@link BitMatrix}.
     *
     * @param input The input matrix
     * @param width The requested width
     * @param height The requested height
     *
     * @return The output matrix
     */
    public static BitMatrix scaleBitMatrix(final ByteMatrix input,
                                           final int width,
                                           final int height) {
        // Scales by the largest whole multiple that fits both sides and centres the result. For a
        // 10×10 input and a 100×45 request, multiple is min(10,4)=4, leftPadding (100-40)/2=30 and
        // topPadding (45-40)/2=2, in a 100×45 output.
        final int inputWidth = input.getWidth();
        final int inputHeight = input.getHeight();
        final int outputWidth = Math.max(width, inputWidth);
        final int outputHeight = Math.max(height, inputHeight);

        final int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        final BitMatrix output;

        // remove padding if requested width and height are too small
        if ((height < inputHeight) || (width < inputWidth)) {
            leftPadding = 0;
            topPadding = 0;
            output = new BitMatrix(inputWidth, inputHeight);
        } else {
            output = new BitMatrix(width, height);
        }

        output.clear();
        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                // A cell value of 1 is a dark module and fills a multiple×multiple block; every
                // other value leaves the block unset.
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }
}
