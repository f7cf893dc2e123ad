package location.internal;

import java.util.ListIterator;

/**
 * A list iterator of the immutable lists: it walks, it never changes the list.
 */
public abstract class ImmutableListIterator implements ListIterator {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
