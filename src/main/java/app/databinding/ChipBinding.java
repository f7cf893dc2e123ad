/*
 * Binds the chip layout and only sets up styling. The constructor collects three views from the
 * inflated hierarchy into slots, clears their binding tags and schedules a first pass. Each later
 * pass applies the "book" font to the caption when the dirty bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;

public class ChipBinding extends RelativeImageTextBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEX_MAP;
    /**
     * Only bit 1 is read; invalidateAll sets it and executeBindings clears the whole mask.
     */
    public long dirtyFlags = -1L;


    static {
        INCLUDES = null;
        VIEW_INDEX_MAP = new SparseIntArray();
        // chip_clear has an id but no binding expression, so mapBindings places it in slot 2 of
        // the three-slot array.
        VIEW_INDEX_MAP.put(R.id.chip_clear, 2);
    }


    public ChipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_INDEX_MAP));
    }

    public ChipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the RelativeLayout root, slot 1 the TextView and slot 2 the chip_clear
        // ImageView.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]);
        this.root.setTag(null);
        caption.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a concurrent invalidateAll leaves its bit set
            // for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            FontUtils.applyFont(this.caption, this.caption.getResources().getString(R.string.book));

        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Single dirty bit: the caption font is applied on the next pass
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
