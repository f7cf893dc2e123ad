/*
 * Reads and writes sequences of tag-length-value records using Tlv. parseList reads records until
 * the buffer is exhausted, keeping their order and any duplicates. parseMap keys records by tag in
 * a LinkedHashMap, so tags keep the order they first appear in and a repeated tag's later value
 * replaces the earlier one. encodeMap writes the entries back in the map's iteration order.
 */
package app.util2;

import com.yubico.yubikit.core.application.BadResponseException;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TlvUtils {
  public static List<Tlv> parseList(byte[] data) {
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    List<Tlv> list = new ArrayList<>();
    while (byteBuffer.hasRemaining()) {
      list.add(Tlv.read(byteBuffer));
    }
    return list;
  }

  public static Map<Integer, byte[]> parseMap(byte[] data) {
    ByteBuffer buffer = ByteBuffer.wrap(data);
    Map<Integer, byte[]> tlvMap = new LinkedHashMap<>();
    while (buffer.hasRemaining()) {
      Tlv tlv = Tlv.read(buffer);
      tlvMap.put(tlv.getTag(), tlv.getValue());
    }
    return tlvMap;
  }

  public static byte[] encodeMap(Map<Integer, byte[]> tlvMap) {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    for (Map.Entry<Integer, byte[]> entry : tlvMap.entrySet()) {
      byte[] encoded = new Tlv(entry.getKey(), entry.getValue()).getBytes();
      buffer.write(encoded, 0, encoded.length);
    }
    return buffer.toByteArray();
  }

  /**
   * Parses one record from the whole array and throws BadResponseException if its tag differs. For
   * example, expecting 0x71 and finding 0x74 gives "Expected tag: 71, got 74".
   */
  public static byte[] decodeExpecting(int tagId, byte[] data) throws BadResponseException {
    Tlv tlv = Tlv.parse(data, 0, data.length);
    int foundTag = tlv.getTag();
    if (foundTag != tagId) {
      throw new BadResponseException(String.format("Expected tag: %02x, got %02x", tagId, foundTag));
    }
    return tlv.getValue();
  }
}
