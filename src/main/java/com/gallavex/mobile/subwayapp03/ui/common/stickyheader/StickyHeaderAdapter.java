package com.gallavex.mobile.subwayapp03.ui.common.stickyheader;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list made of sections: each section may start with a header, holds its items and may end with
 * a footer. Subclasses describe the sections; the adapter lays them out one after another and
 * tells each row which section and which item of it it shows.
 */
public abstract class StickyHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * View types are packed as row kind plus the subclass's own type, so the two never collide.
     */
    private static final int TYPE_SHIFT = 8;

    /**
     * Base of every row holder; it knows the section it was last bound to.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public int section;

        public SectionViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends SectionViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends SectionViewHolder {
        public int offset;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends SectionViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The number of sections.
     */
    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public abstract boolean hasHeader(int section);

    public abstract boolean hasFooter(int section);

    /**
     * The subclass's own type of the item at this offset of the section.
     */
    public int getItemViewTypeAt(int section, int offset) {
        return 0;
    }

    public int getHeaderViewType(int section) {
        return 0;
    }

    public int getFooterViewType(int section) {
        return 0;
    }

    public abstract ItemViewHolder onCreateItemHolder(ViewGroup parent, int itemType);

    public HeaderViewHolder onCreateHeaderHolder(ViewGroup parent, int headerType) {
        throw new IllegalStateException("Section headers are not supported by this adapter");
    }

    public FooterViewHolder onCreateFooterHolder(ViewGroup parent, int footerType) {
        throw new IllegalStateException("Section footers are not supported by this adapter");
    }

    public abstract void onBindItem(ItemViewHolder holder, int section, int offset, int itemType);

    public void onBindHeader(HeaderViewHolder holder, int section, int headerType) {
    }

    public void onBindFooter(FooterViewHolder holder, int section, int footerType) {
    }

    /**
     * Runs for every row of a section after its own bind.
     */
    public void onBindSection(SectionViewHolder holder, int section) {
    }

    /**
     * Rows a section takes: its header, its items and its footer.
     */
    public final int getSectionRowCount(int section) {
        return (hasHeader(section) ? 1 : 0) + getSectionItemCount(section) + (hasFooter(section) ? 1 : 0);
    }

    /**
     * The adapter position of the section's first row.
     */
    public final int getSectionStart(int section) {
        int position = 0;
        for (int i = 0; i < section; i++) {
            position += getSectionRowCount(i);
        }
        return position;
    }

    /**
     * The section the row at this adapter position belongs to, or -1 when it is past the end.
     */
    public final int getSectionForPosition(int position) {
        int start = 0;
        int sections = getSectionCount();
        for (int section = 0; section < sections; section++) {
            int rows = getSectionRowCount(section);
            if (position < start + rows) {
                return section;
            }
            start += rows;
        }
        return -1;
    }

    /**
     * The row's kind (TYPE_HEADER, TYPE_ITEM or TYPE_FOOTER) and, for an item, its offset in the
     * section.
     */
    private int[] locate(int position) {
        int section = getSectionForPosition(position);
        if (section < 0) {
            throw new IndexOutOfBoundsException("No row at position " + position);
        }
        int offset = position - getSectionStart(section);
        if (hasHeader(section)) {
            if (offset == 0) {
                return new int[]{section, TYPE_HEADER, 0};
            }
            offset--;
        }
        if (offset < getSectionItemCount(section)) {
            return new int[]{section, TYPE_ITEM, offset};
        }
        return new int[]{section, TYPE_FOOTER, 0};
    }

    @Override
    public final int getItemCount() {
        return getSectionStart(getSectionCount());
    }

    @Override
    public final int getItemViewType(int position) {
        int[] row = locate(position);
        int ownType;
        if (row[1] == TYPE_HEADER) {
            ownType = getHeaderViewType(row[0]);
        } else if (row[1] == TYPE_FOOTER) {
            ownType = getFooterViewType(row[0]);
        } else {
            ownType = getItemViewTypeAt(row[0], row[2]);
        }
        return (ownType << TYPE_SHIFT) | row[1];
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int kind = viewType & ((1 << TYPE_SHIFT) - 1);
        int ownType = viewType >> TYPE_SHIFT;
        if (kind == TYPE_HEADER) {
            return onCreateHeaderHolder(parent, ownType);
        } else if (kind == TYPE_FOOTER) {
            return onCreateFooterHolder(parent, ownType);
        }
        return onCreateItemHolder(parent, ownType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] row = locate(position);
        int section = row[0];
        SectionViewHolder sectionHolder = (SectionViewHolder) holder;
        sectionHolder.section = section;
        if (row[1] == TYPE_HEADER) {
            onBindHeader((HeaderViewHolder) holder, section, getHeaderViewType(section));
        } else if (row[1] == TYPE_FOOTER) {
            onBindFooter((FooterViewHolder) holder, section, getFooterViewType(section));
        } else {
            ((ItemViewHolder) holder).offset = row[2];
            onBindItem((ItemViewHolder) holder, section, row[2], getItemViewTypeAt(section, row[2]));
        }
        onBindSection(sectionHolder, section);
    }

    /**
     * Rebinds every row of the section.
     */
    public void notifySectionChanged(int section) {
        notifyItemRangeChanged(getSectionStart(section), getSectionRowCount(section));
    }
}
