/*
 * Binds a checkbox row: rowText becomes the checkbox text and rowClickListener its click listener.
 * setRowText sets bit 0x1 and invalidateAll sets bit 0x4. executeBindings clears the bits under
 * lock and tests mask 0x5 for the text and 0x6 for the listener, so a full pass applies both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UtensilsBinding extends CheckableRowBinding {
    public View.OnClickListener rowClickListener;
    public String rowText;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block at the end of the class, which runs at class initialization,
     * before any constructor reads the map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout utensilsContainer;

    public UtensilsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setRowText(String rowText) {
        this.rowText = rowText;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x5, so the listener is not reapplied.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String rowText = this.rowText;
        View.OnClickListener rowClickListener = this.rowClickListener;

        // rowClickListener has no setter here, and assigning the field marks nothing dirty. It
        // therefore reaches the checkbox only on a pass with bit 0x4 or 0x2 set.
        if ((dirtyFlags & 6L) != 0L) {
            this.rowCheckBox.setOnClickListener(rowClickListener);
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.rowCheckBox, rowText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x4 is in both masks.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public UtensilsBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Slot 2 is the layout found by id, slot 1 the checkbox, and slot 0 the container assigned
        // below.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[2],
                (CheckBox) bindings[1]);
        this.utensilsContainer = (LinearLayout) bindings[0];
        this.utensilsContainer.setTag(null);
        this.rowCheckBox.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.utensils_layout, 2);
    }
}
