/*
 * Shows a label string in a TextView inside a LinearLayout and gives it a fixed typeface. The
 * label field comes from the parent binding. executeBindings reads it after taking the dirty flags
 * and sets the text whenever bit 0x1 or 0x2 is set. It applies the font only on a full invalidate
 * (bit 0x2), which the constructor triggers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BookLabelBinding extends HeaderBinding2 {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // bit set of bound values that still need to be applied to the views
    public long mDirtyFlags = -1;

    public BookLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BookLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and also satisfies the 0x3 text mask, so an
                // invalidate re-applies both the text and the font.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelVal = this.label;
        // Example: flags of 0x1 update only the text, while 0x2 updates both the text and the
        // font; a null label is passed straight to the text adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, labelVal);
        }
            if ((dirtyFlags & 0x2L) != 0) {

                FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.book));
            }
    }
}
