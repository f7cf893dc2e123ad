/*
 * Binds a quantity counter: the count stored by setCount is shown as text in countLabel, and the
 * label's font is set on a full invalidation. setCount sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings updates the text for either bit and the font only for 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class QuantityBinding extends CounterItemBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Ids map the two images quantity_less and quantity_more to slots 2 and 3; slots 0 and 1 are
     * the layout and the count label.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    public final LinearLayout quantityLayout;

    // status
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.quantity_less, 2);
        sViewsWithIds.put(R.id.quantity_more, 3);
    }

    public QuantityBinding(final DataBindingComponent bindingComponent, final View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public QuantityBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]);
        this.quantityLayout = (LinearLayout) bindings[0];
        this.quantityLayout.setTag(null);
        this.countLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside mask 0x3, so a full rebind also rewrites the count text.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setCount(int Count) {
        // Stores into the inherited counter field, then notifies property listeners with id 517
        // and schedules a rebind.
        this.counter = Count;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(517);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final int count = this.counter;
        String countPojo0countText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Integer.toString gives plain digits, with a minus sign for negatives. Example: count
            // 3 becomes "3" and count -1 becomes "-1". Mask 0x3 covers both setCount and a full
            // rebind.
            countPojo0countText = Integer.toString(count);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countLabel, countPojo0countText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The font is applied only on a full rebind, not after setCount alone.
            FontUtils.applyFont(this.countLabel, this.countLabel.getResources().getString(R.string.medium));
        }
    }
}
