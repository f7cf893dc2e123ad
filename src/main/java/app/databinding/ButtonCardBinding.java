/*
 * Binds a layout whose root is a CardView wrapping a Button and that has no variables. The
 * constructor maps the two views, clears their tags and marks everything dirty. The only binding
 * work is handing the button a font string resource through FontUtils.applyFont.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class ButtonCardBinding extends ButtonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public final CardView mboundView0;

    public ButtonCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the inflated root, with slot 0 the card root and
        // slot 1 the button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ButtonCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
        );
        this.button.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x1 is the only bit
                // executeBindings tests, so this alone schedules the font pass.
                mDirtyFlags = 0x1L;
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
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.button, this.button.getResources().getString(R.string.graphik_medium));
        }
    }
    // dirty flags: 0x1 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
