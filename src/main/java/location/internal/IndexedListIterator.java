/*
 * A list iterator driven by a cursor between elements, ranging from 0 to size. Subclasses only map
 * an index to an element through getElement. The size is fixed when the iterator is built.
 */
package location.internal;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends ImmutableListIterator {
    public final int size;
    /**
     * next returns the element at position and then advances. previous steps back and then returns
     * the element there.
     */
    public int position;

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // For example, at position 0 next returns element 0 and leaves position at 1, so a
        // following previous returns element 0 again.
        int current = this.position;
        this.position = current + 1;
        return getElement(current);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int previousPosition = this.position - 1;
        this.position = previousPosition;
        return getElement(previousPosition);
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }

    public abstract Object getElement(int index);

    public IndexedListIterator(int size, int position) {
        // position may equal size, which lets iteration start at the end and run backwards.
        CollectionPreconditions.checkPositionIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }
}
