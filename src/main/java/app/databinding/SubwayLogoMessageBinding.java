/*
 * Binds a layout with no bound variables: the view tree is mapped into six slots, and a rebind
 * only sets a bold font on two views. The single dirty bit 0x1 is set by invalidateAll and
 * consumed by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class SubwayLogoMessageBinding extends ActionButtonsBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    public long mDirtyFlags;

    static {
        // No included layouts; slots 3 to 5 hold views with ids but no binding expressions.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        SubwayLogoMessageBinding.sViewsWithIds.put(R.id.subway_toplogo, 3);
        SubwayLogoMessageBinding.sViewsWithIds.put(R.id.subway_grey_phn_logo, 4);
        SubwayLogoMessageBinding.sViewsWithIds.put(R.id.msgBody, 5);
    }

    public SubwayLogoMessageBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, SubwayLogoMessageBinding.sIncludes, SubwayLogoMessageBinding.sViewsWithIds));
    }

    public SubwayLogoMessageBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 0, (TextView) array[5], (Button) array[2], (ImageView) array[4], (ImageView) array[3], (TextView) array[1]);
        // invalidateAll at the end of the constructor overwrites this with 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) array[0];
        this.rootLayout.setTag((Object) null);
        this.primaryButton.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 0x1, so fonts are reapplied only after a full invalidation;
        // any other pass does nothing.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            FontUtils.applyFont(this.primaryButton, this.primaryButton.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.bold));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding has no contained bindings, so a nonzero bit is the only sign of pending
            // work.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
