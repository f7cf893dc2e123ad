/*
 * Connects the index-based iterator to an ImmutableList. The size is captured once at
 * construction, and each element is fetched with list.get.
 */
package location.internal;

public final class ImmutableListIteratorImpl extends IndexedListIterator {
    public final ImmutableList list;

    public ImmutableListIteratorImpl(ImmutableList list, int index) {
        super(list.size(), index);
        this.list = list;
    }

    @Override
    public final Object getElement(int index) {
        return this.list.get(index);
    }
}
