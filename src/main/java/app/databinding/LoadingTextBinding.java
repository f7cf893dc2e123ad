/*
 * Concrete binding for a five-label layout whose only work is applying fonts to the inherited
 * title, subtitle, date, status and footer views. The constructor maps the six views, hands five
 * of them to the parent binding, then calls invalidateAll. That call sets the single dirty bit and
 * requests a rebind, and executeBindings then consumes the bit and applies the fonts once.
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

public class LoadingTextBinding extends TextLabelsBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs; bit
     * 1 is the only bit executeBindings reads.
     */
    public long mDirtyFlags = -1L;

    // views
    public final LinearLayout mRootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LoadingTextBinding(DataBindingComponent bindingComponent, View root) {
        // Locates six views: index 0 is the root and indexes 1 to 5 are the labels. No included
        // layouts or id-only views are mapped, so both static tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long currentFlags;
        // Reads and clears the flags under the lock, so a rebind requested during this pass is
        // kept for the next one instead of being lost.
        synchronized (this) {
            currentFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((currentFlags & 1L) != 0L) {
            FontUtils.applyFont(super.titleView, super.titleView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(super.subtitleView, super.subtitleView.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(super.dateView, super.dateView.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(super.statusView, super.statusView.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(super.footerView, super.footerView.getResources().getString(R.string.graphik_bold));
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public LoadingTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields. The cast order sets which index fills each role; for
        // example, index 2 becomes the title and index 1 the footer.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
