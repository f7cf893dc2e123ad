/*
 * Static index checks that return the index when it is in range and otherwise throw
 * IndexOutOfBoundsException, with a message built by Strings.lenientFormat. Element indexes must
 * lie in [0, size) and position indexes in [0, size]. A start/end range must satisfy 0 <= start <=
 * end <= size.
 */
package location.internal;

/**
 * Index checks of the immutable lists, with the same messages for the same faults.
 */
public final class CollectionPreconditions {
    /**
     * Only static methods, so no instances.
     */
    private CollectionPreconditions() {
    }

    /**
     * Example: index 3 with size 3 fails, because an element index must be below size; the message
     * reads "desc (3) must be less than size (3)".
     */
    public static int checkElementIndex(int index, int size, String desc) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(badElementIndex(index, size, desc));
        }
        return index;
    }

    /**
     * A position index may equal size, marking the point after the last element: index 3 with size
     * 3 passes, index 4 fails.
     */
    public static int checkPositionIndex(int index, int size, String desc) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, desc));
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            // The message names the first bound at fault. Start 5, end 6, size 4 blames the start
            // index. Start 1, end 0, size 4 passes both bound checks, so the message reports the
            // wrong order instead.
            if (start < 0 || start > size) {
                message = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = badPositionIndex(end, size, "end index");
            } else {
                message = Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    private static String badElementIndex(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        }
        // A negative size is only noticed while building the message, so it surfaces as
        // IllegalArgumentException rather than the index exception.
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return Strings.lenientFormat("%s (%s) must be less than size (%s)", desc, index, size);
    }

    private static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
    }
}
