/*
 * Binds a two-view layout, a RelativeLayout root plus a price TextView, and gives the text the
 * condensed-medium font on each full rebind. Construction maps both views, clears their tags and
 * calls invalidateAll, which sets bit 0x1 and schedules executeBindings. That pass copies and
 * clears the flags under the lock, then sets the font only while bit 0x1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CondMediumTextBinding extends CondMediumTextBindingBase {
    /**
     * Both tables are null: the layout declares no included layouts and no views found only by id,
     * so mapBindings fills its two slots from tagged views alone.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public static final IncludedLayouts sIncludes = null;
    public long mDirtyFlags = -1L;
    public final RelativeLayout container;
    public CondMediumTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((1L & dirtyFlags) != 0L) {
            FontUtils.applyFont(priceText, priceText.getResources().getString(R.string.graphik_cond_medium));
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Slot 1 becomes priceText in the base class and slot 0 becomes container; a view of another
     * type in either slot fails the cast with ClassCastException.
     */
    public CondMediumTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        this.priceText.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
