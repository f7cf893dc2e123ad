/*
 * A view of a contiguous range of a parent list, made without copying. Every index is shifted by
 * offset before it reaches the parent. startIndex and endIndex add the parent's own start, so
 * toArray can copy straight from the shared backing array.
 */
package location.internal;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final ImmutableList parent;
    public final transient int offset;

    public ImmutableSubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // Checked against length, so an index past this view is rejected even when it is valid in
        // the parent.
        CollectionPreconditions.checkElementIndex(index, this.length, "index");
        return this.parent.get(index + this.offset);
    }

    @Override
    public final int endIndex() {
        // For example, a view at offset 2 with length 3 over a parent starting at 0 spans backing
        // slots 2 to 5 (end exclusive).
        return this.parent.startIndex() + this.offset + this.length;
    }

    @Override
    public final int startIndex() {
        return this.parent.startIndex() + this.offset;
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        CollectionPreconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        ImmutableList immutableList = this.parent;
        int start = this.offset;
        // A nested slice re-slices the parent instead of wrapping this view, so views never stack.
        // For example, an offset-2 view's subList(1, 2) becomes parent.subList(3, 4).
        return immutableList.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int size() {
        return this.length;
    }
}
