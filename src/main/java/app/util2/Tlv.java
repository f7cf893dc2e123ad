package app.util2;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * One BER-TLV: a tag of one or more bytes (more while the low five bits of the first are all set
 * and each next byte has its top bit set), a length (one byte below 0x80, else 0x8n followed by n
 * length bytes), then the value.
 */
public class Tlv {
  private final int tag;
  private final byte[] value;

  public Tlv(int tag, byte[] value) {
    this.tag = tag;
    this.value = value == null ? new byte[0] : Arrays.copyOf(value, value.length);
  }

  public int getTag() {
    return tag;
  }

  public byte[] getValue() {
    return Arrays.copyOf(value, value.length);
  }

  public byte[] getBytes() {
    byte[] tagBytes = tagBytes(tag);
    byte[] lengthBytes = lengthBytes(value.length);
    ByteBuffer buffer = ByteBuffer.allocate(tagBytes.length + lengthBytes.length + value.length);
    return buffer.put(tagBytes).put(lengthBytes).put(value).array();
  }

  /**
   * Reads one TLV at the buffer's position and moves past it.
   */
  public static Tlv read(ByteBuffer buffer) {
    int tag = buffer.get() & 0xFF;
    if ((tag & 0x1F) == 0x1F) {
      int next;
      do {
        next = buffer.get() & 0xFF;
        tag = (tag << 8) | next;
      } while ((next & 0x80) == 0x80);
    }
    int length = buffer.get() & 0xFF;
    if (length == 0x80) {
      throw new IllegalArgumentException("Indefinite length not supported");
    } else if (length > 0x80) {
      int count = length - 0x80;
      length = 0;
      for (int i = 0; i < count; i++) {
        length = (length << 8) | (buffer.get() & 0xFF);
      }
    }
    byte[] value = new byte[length];
    buffer.get(value);
    return new Tlv(tag, value);
  }

  /**
   * Reads the one TLV that fills data[offset, offset + length) exactly.
   */
  public static Tlv parse(byte[] data, int offset, int length) {
    ByteBuffer buffer = ByteBuffer.wrap(data, offset, length);
    Tlv tlv = read(buffer);
    if (buffer.hasRemaining()) {
      throw new IllegalArgumentException("Extra data remaining after TLV");
    }
    return tlv;
  }

  private static byte[] tagBytes(int tag) {
    ByteBuffer buffer = ByteBuffer.allocate(4).putInt(tag);
    byte[] bytes = buffer.array();
    int start = 0;
    while (start < 3 && bytes[start] == 0) {
      start++;
    }
    return Arrays.copyOfRange(bytes, start, 4);
  }

  private static byte[] lengthBytes(int length) {
    if (length < 0x80) {
      return new byte[]{(byte) length};
    }
    byte[] bytes = ByteBuffer.allocate(4).putInt(length).array();
    int start = 0;
    while (bytes[start] == 0) {
      start++;
    }
    byte[] result = new byte[1 + 4 - start];
    result[0] = (byte) (0x80 | (4 - start));
    System.arraycopy(bytes, start, result, 1, 4 - start);
    return result;
  }
}
