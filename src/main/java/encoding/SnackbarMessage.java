/*
 * Turns an object graph into protobuf wire bytes by reflection. encode opens a buffer and
 * writeMessage picks the annotated zero-argument getters, sorted by tag. writeField chooses the
 * wire form for each value, and writeBytes and writeVarint emit the key, the length and the
 * payload. Nested objects recurse through encode, so each one is a finished byte array before its
 * length prefix is written.
 */
package encoding;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import proto.ProtoField;

/**
 * Writes an object as a protobuf message: each getter marked with {@link ProtoField} is one field,
 * in tag order. Whole numbers are varints, booleans 0/1, strings and byte arrays length-delimited,
 * lists repeated fields, other objects nested messages. Null values and, outside lists, defaults such as
 * empty strings are left out, as proto3 leaves out defaults.
 */
public final class SnackbarMessage {

    private SnackbarMessage() {
    }

    public static byte[] encode(Object message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeMessage(out, message);
        return out.toByteArray();
    }

    private static void writeMessage(ByteArrayOutputStream out, Object message) {
        List<Method> fields = new ArrayList<>();
        // getMethods lists only public methods, inherited ones included, so an annotated getter
        // that is not public is never read.
        for (Method method : message.getClass().getMethods()) {
            if (method.getParameterCount() == 0 && method.isAnnotationPresent(ProtoField.class)) {
                fields.add(method);
            }
        }
        fields.sort(Comparator.comparingInt(m -> m.getAnnotation(ProtoField.class).tag()));
        for (Method method : fields) {
            Object value;
            try {
                // A getter that throws is reported as an IllegalStateException naming the method
                // and class, with the original exception as its cause.
                value = method.invoke(message);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException("Cannot read " + method.getName() + " of " + message.getClass().getName(), e);
            }
            int tag = method.getAnnotation(ProtoField.class).tag();
            // Each element becomes its own field under the same tag, and an empty collection
            // writes nothing. Null elements are skipped in writeField, while zero, false and
            // empty-string elements are still written.
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    writeField(out, tag, item, true);
                }
            } else {
                writeField(out, tag, value, false);
            }
        }
    }

    private static void writeField(ByteArrayOutputStream out, int tag, Object value, boolean repeated) {
        if (value == null) {
            return;
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            long number = ((Number) value).longValue();
            if (number == 0 && !repeated) {
                return;
            }
            // The key is the tag shifted left by 3 with wire type 0, so tag 3 gives key 24. A
            // negative number is written through its unsigned 64-bit form and takes ten bytes.
            writeVarint(out, ((long) tag << 3));
            writeVarint(out, number);
        } else if (value instanceof Boolean) {
            if (!(Boolean) value && !repeated) {
                return;
            }
            writeVarint(out, ((long) tag << 3));
            writeVarint(out, (Boolean) value ? 1 : 0);
        } else if (value instanceof Enum) {
            // An enum is written as its ordinal, so the first constant, ordinal 0, is left out
            // like any zero outside a list.
            writeField(out, tag, ((Enum<?>) value).ordinal(), repeated);
        } else if (value instanceof String) {
            if (((String) value).isEmpty() && !repeated) {
                return;
            }
            writeBytes(out, tag, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            // Byte arrays have no emptiness check, so an empty array still writes its key and a
            // zero length, unlike an empty string.
            writeBytes(out, tag, (byte[]) value);
        } else {
            // A nested message with no set fields still writes its key and a length of 0.
            writeBytes(out, tag, encode(value));
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, int tag, byte[] bytes) {
        // Wire type 2 marks a length-delimited field, so tag 2 gives key 18.
        writeVarint(out, ((long) tag << 3) | 2);
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        // Seven bits go into each byte, lowest group first, with the high bit set while more bytes
        // follow. For example, 300 becomes 0xAC 0x02.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
