/*
 * Binds a tile whose root container, header image, label and inner layout go to the superclass. A
 * second text view in slot 2 has no superclass field, so it is kept here as mboundView2. No
 * variables are bound; a bind applies fonts to the two text views only when bit 0x1, set by
 * invalidateAll, is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

public class WoltLinkBinding extends TileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 3);
        sViewsWithIds.put(R.id.woltLinkLayout, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;

    public WoltLinkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WoltLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.container.setTag(null);
        this.labelText.setTag(null);
        // Lookup tags are cleared on the root, the label and this extra view once mapBindings has
        // used them, and invalidateAll comes last, after every field is assigned.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

        // Example: construction sets the flags to 0x1, so the first bind applies a font to each
        // text view from its string resource; a second bind without invalidateAll finds 0 and
        // skips this block.
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.FontUtils.applyFont(this.labelText, this.labelText.getResources().getString(R.string.graphik_bold));
            app.util.FontUtils.applyFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.graphik_medium));
        }
    }
}
