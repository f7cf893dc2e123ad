/*
 * A random-access, read-only list defined by get(index) and size(). Equality, hashing, searching,
 * iteration and copying are all derived from those two methods. subList returns views backed by
 * ImmutableSubList. Empty lists share EmptyImmutableList.empty and a single shared iterator.
 */
package location.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * Built over the empty list at position 0, so hasNext and hasPrevious are both false. It
     * carries no per-list state, which is why one instance can serve every empty list.
     */
    public static final ImmutableListIterator emptyIterator = new ImmutableListIteratorImpl(EmptyImmutableList.empty, 0);

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Lists with RandomAccess are compared index by index. Other lists are walked with paired
        // iterators.
        if (list instanceof RandomAccess) {
            for (int index = 0; index < size; index++) {
                // ObjectUtils.equal counts two nulls as equal.
                if (!ObjectUtils.equal(get(index), list.get(index))) {
                    return false;
                }
            }
            return true;
        }
        Iterator it = iterator();
        Iterator otherIt = list.iterator();
        while (it.hasNext()) {
            if (!otherIt.hasNext() || !ObjectUtils.equal(it.next(), otherIt.next())) {
                return false;
            }
        }
        // Equal only if the other list has no elements left once this one is exhausted.
        return !otherIt.hasNext();
    }

    @Override
    public final int indexOf(Object obj) {
        // A null argument returns -1 without scanning, and lastIndexOf does the same.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int index = 0; index < size; index++) {
            if (obj.equals(get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int index = size() - 1; index >= 0; index--) {
            if (obj.equals(get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    @Deprecated
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int index = 0; index < size; index++) {
            // Uses the List.hashCode formula. For example, [a, b] hashes to 31*(31*1 +
            // a.hashCode()) + b.hashCode(). A null element would throw here.
            hash = (hash * 31) + get(index).hashCode();
        }
        return hash;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    public static ImmutableList emptyList() {
        return EmptyImmutableList.empty;
    }

    /**
     * The fallback copy loop, built on get. EmptyImmutableList overrides it with a single
     * arraycopy.
     */
    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        int size = size();
        for (int index = 0; index < size; index++) {
            dst[index] = get(index);
        }
        return size;
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        // index may equal size, which places the cursor after the last element.
        CollectionPreconditions.checkPositionIndex(index, size(), "index");
        // For an empty list the check above allows only index 0, so the shared empty iterator
        // fits.
        return isEmpty() ? emptyIterator : new ImmutableListIteratorImpl(this, index);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Requires 0 <= fromIndex <= toIndex <= size.
        CollectionPreconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // The full range returns this list, and an empty range returns the shared empty list. Only
        // partial ranges build a view. For example, on a size-5 list, subList(1, 3) is a view with
        // offset 1 and length 2.
        if (length == size()) {
            return this;
        }
        return length == 0 ? EmptyImmutableList.empty : new ImmutableSubList(this, fromIndex, length);
    }
}
