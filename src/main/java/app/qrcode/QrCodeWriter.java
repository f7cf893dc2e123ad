package app.qrcode;

import com.google.zxing.qrcode.encoder.QRCode;

import com.google.zxing.WriterException;

import java.util.Map;

import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import com.google.zxing.common.BitMatrix;

/**
 * Renders a QR code into a bit matrix, surrounded by a quiet zone and scaled to the requested size.
 */
public final class QrCodeWriter implements Writer {

  // Cells of the input matrix equal to 1 are dark modules; each one is drawn as a square
  // of multiple x multiple pixels in the output matrix.
  public static BitMatrix scaleWithQuietZone(
          QRCode qr,
          int width,
          int height,
          int quietZone) {
    com.google.zxing.qrcode.encoder.ByteMatrix input = qr.getMatrix();
    if (input == null) {
      throw new IllegalStateException();
    }
    // Width and height are counted in modules, not pixels.
    int inputWidth = input.getWidth();
    int inputHeight = input.getHeight();
    int qrWidth = inputWidth + (quietZone * 2);
    int qrHeight = inputHeight + (quietZone * 2);
    // The output is never smaller than the code plus its quiet zone. A requested size of 0 yields
    // exactly that minimum at one pixel per module.
    int outputWidth = Math.max(width, qrWidth);
    int outputHeight = Math.max(height, qrHeight);

    // Integer division rounds down, so each module is drawn at the largest whole scale that fits
    // both axes. The leftover space becomes padding.
    int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
    // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
    // dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
    // If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
    // handle all the padding from 100x100 (the actual QR) up to 200x160.
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        if (input.get(inputX, inputY) == 1) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }

  @Override
  public BitMatrix encode(String contents, com.google.zxing.BarcodeFormat format, int width, int height)
      throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, com.google.zxing.BarcodeFormat format, int width, int height,
                          Map<EncodeHintType,?> hints) throws WriterException {

    // The checks come before encoding, so bad input fails fast with IllegalArgumentException
    // rather than a WriterException.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != com.google.zxing.BarcodeFormat.QR_CODE) {
      throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
    }

    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' +
          height);
    }

    // The defaults are level L and a 4-module margin; hints override them by their string values.
    // A bad value throws from valueOf or parseInt.
    com.google.zxing.qrcode.decoder.ErrorCorrectionLevel errorCorrectionLevel = com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.L;
    int quietZone = 4;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel = com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
    }

    QRCode code = com.google.zxing.qrcode.encoder.Encoder.encode(contents, errorCorrectionLevel, hints);
    return scaleWithQuietZone(code, width, height, quietZone);
  }
}
