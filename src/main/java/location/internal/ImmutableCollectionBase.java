/*
 * A read-only collection base. Every mutator throws UnsupportedOperationException. toArray is
 * built on four hooks that subclasses supply: internalArray with startIndex and endIndex allow a
 * direct range copy, and copyIntoArray fills an array element by element.
 */
package location.internal;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ImmutableCollectionBase extends AbstractCollection implements Serializable {
    public static final Object[] emptyArray = new Object[0];

    @Override
    @Deprecated
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    abstract int copyIntoArray(Object[] dst, int offset);

    abstract int endIndex();

    abstract Object[] internalArray();

    abstract int startIndex();

    @Override
    @Deprecated
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        // Passes the shared empty array, so any non-empty collection takes the allocate-or-copy
        // path. An empty collection returns the shared empty array itself.
        return toArray(emptyArray);
    }

    @Override
    public final Object[] toArray(Object[] inputArray) {
        // Throws NullPointerException for a null array argument.
        inputArray.getClass();
        int size = size();
        int length = inputArray.length;
        // The given array is too small. If there is a backing array, the startIndex..endIndex
        // range is copied into a new array with the same runtime type as the argument. For
        // example, a sublist at offset 2 with length 3 copies parent slots 2 to 4. Without a
        // backing array, an empty array of the same component type is allocated and filled.
        if (length < size) {
            Object[] elements = internalArray();
            if (elements != null) {
                return Arrays.copyOfRange(elements, startIndex(), endIndex(), inputArray.getClass());
            }
            inputArray = (Object[]) Array.newInstance(inputArray.getClass().getComponentType(), size);
        } else if (length > size) {
            // When the given array is larger, the slot just after the last element is set to null,
            // as Collection.toArray specifies.
            inputArray[size] = null;
        }
        copyIntoArray(inputArray, 0);
        return inputArray;
    }
}
