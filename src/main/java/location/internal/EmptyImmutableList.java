/*
 * An ImmutableList that views the first size slots of an array. The shared static instance over a
 * zero-length array is the one emptyList returns and empty sublists reuse.
 */
package location.internal;

public final class EmptyImmutableList extends ImmutableList {
    public static final ImmutableList empty = new EmptyImmutableList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int size;

    public EmptyImmutableList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        // Bounds are checked against size, not against the array length.
        CollectionPreconditions.checkElementIndex(index, this.size, "index");
        Object element = this.elements[index];
        // Throws NullPointerException if the slot holds null.
        element.getClass();
        return element;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        System.arraycopy(this.elements, 0, dst, 0, this.size);
        return this.size;
    }

    @Override
    public final int endIndex() {
        return this.size;
    }

    @Override
    public final int startIndex() {
        return 0;
    }

    /**
     * Exposes the backing array so toArray can copy the startIndex..endIndex range directly,
     * including for sublists over this list.
     */
    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
