/*
 * Binds a five-slot layout and, on each full rebind, applies one font to each of its two text
 * views. The constructor stores the views through the base class and the mRoot field, clears their
 * tags, and calls invalidateAll. invalidateAll sets bit 0x1, the only bit executeBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class StartOrderBinding extends ImageTextBindingBase  {

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The views with these IDs fill slots 3 and 4, which the constructor casts to ImageView
		// and Button.
		sViewsWithIds.put(R.id.close_icon_for_pickup_order, 3);
		sViewsWithIds.put(R.id.start_new_order, 4);
	}
	// views
	public final RelativeLayout mRoot;

	public StartOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public StartOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, 				(ImageView) bindings[3], 				(TextView) bindings[2], 				(TextView) bindings[1], 				(Button) bindings[4]);
		this.textView.setTag(null);
		this.textView2.setTag(null);
		this.mRoot = (RelativeLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(root);
		// This runs after the field initializer, so mDirtyFlags holds 0x1 rather than all ones
		// when the first pass is scheduled.
		invalidateAll(); 
	}

	public long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		if ((dirtyFlags & 0x1L) != 0) {
			FontUtils.applyFont(this.textView,this.textView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
			FontUtils.applyFont(this.textView2,this.textView2.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_black));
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
