/*
 * Formats bytes as two-digit lowercase hex, each followed by a space. toHex covers the whole
 * array, so {0x0A, (byte)0xFF} gives "0a ff ".
 */
package app.util2;

public class HexUtils {
  public static String toHexRange(byte[] bytes, int start, int end) {
    StringBuilder sb = new StringBuilder();
    for (int i = start; i < end; i++) {
      sb.append(String.format("%02x ", bytes[i]));
    }
    return sb.toString();
  }

  public static String toHex(byte[] bytes) {
    return toHexRange(bytes, 0, bytes.length);
  }
}
