/*
 * Binds a LinearLayout container holding two text views and gives them fixed fonts: graphik_bold
 * for boldText and graphik_regular for regularText. Both fonts are applied only on passes that
 * follow invalidateAll, which the constructor calls once after assigning the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class FontTextBinding extends ToggleRowBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null, so all three slots are located without an id map.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    public final android.widget.TextView boldText;
    public final android.widget.TextView regularText;

    public FontTextBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the container passed to the superclass, and 1 and 2 are the bold and
        // regular text views kept here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    public FontTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        this.boldText = (android.widget.TextView) bindings[1];
        this.boldText.setTag(null);
        this.regularText = (android.widget.TextView) bindings[2];
        this.regularText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, and executeBindings tests the same bit, so the two must be changed
                // together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActive(boolean Active) {
        this.checked = Active;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The font strings are read from each view's resources and applied through FontUtils.
        if ((dirtyFlags & 0x2L) != 0) {

            FontUtils.applyFont(this.boldText, this.boldText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.regularText, this.regularText.getResources().getString(R.string.graphik_regular));
        }
    }
}
