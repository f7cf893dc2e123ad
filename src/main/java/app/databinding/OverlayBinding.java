/*
 * Binds an overlay layout and gives its closeMessageText view a font on each full rebind.
 * mapBindings fills four slots, two of them through the IDs in sViewsWithIds. invalidateAll sets
 * bit 0x1, which executeBindings consumes to apply the font, so the font is applied once per
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class OverlayBinding extends ImageRowBindingBase  {

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The views with these IDs land in slots 2 and 3, which the constructor casts to ImageView
		// and LinearLayout.
		sViewsWithIds.put(R.id.bg_image, 2);
		sViewsWithIds.put(R.id.btn_overlay_dismiss, 3);
	}
	// views
	public final TextView closeMessageText;

	public OverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	public OverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, 				(ImageView) bindings[2], 				(LinearLayout) bindings[3], 				(RelativeLayout) bindings[0]);
		this.closeMessageText = (TextView) bindings[1];
		this.closeMessageText.setTag(null);
		this.relativeLayout.setTag(null);
		setRootTag(root);
		invalidateAll(); 
	}

	public long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and clearing the flags under one lock means a concurrent invalidateAll is not
			// lost, because it schedules a later pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		if ((dirtyFlags & 0x1L) != 0) {
			FontUtils.applyFont(this.closeMessageText, this.closeMessageText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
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
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

}
