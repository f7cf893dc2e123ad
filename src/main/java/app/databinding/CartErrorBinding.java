/*
 * Binds a layout's views into typed fields and, on each full rebind, applies fonts to the button
 * and two text views. The two-argument constructor lets ViewDataBinding.mapBindings collect ten
 * view slots, then the second constructor hands them to the base class and calls invalidateAll.
 * invalidateAll sets the single dirty bit 0x1 and requests a rebind. executeBindings later takes
 * that bit under the lock and applies the fonts once, and hasPendingBindings then reports false
 * until the next invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class CartErrorBinding extends ToolbarBindingBase  {

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	static {
		// Maps view IDs to the slots mapBindings fills for them, here slots 4 to 9 of the ten-slot
		// array.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.unable_loadcart_appbarlayout, 4);
		sViewsWithIds.put(R.id.unable_loadcart_collapsingToolbarLayout, 5);
		sViewsWithIds.put(R.id.unable_loadcart_toolbar_close, 6);
		sViewsWithIds.put(R.id.cl_store_closed_msg, 7);
		sViewsWithIds.put(R.id.iv_close, 8);
		sViewsWithIds.put(R.id.rv_itemList, 9);
	}
	// views
	public final TextView emptyMessageText;

	public CartErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// 10 is the slot count, one more than the highest slot index the second constructor reads.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	public CartErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, 				(Button) bindings[3], 				(ConstraintLayout) bindings[0], 				(ConstraintLayout) bindings[7], 				(ImageView) bindings[8], 				(RecyclerView) bindings[9], 				(TextView) bindings[2], 				(AppBarLayout) bindings[4], 				(Toolbar) bindings[5], 				(ImageView) bindings[6]);
		this.button.setTag(null);
		this.constraintLayout.setTag(null);
		this.emptyMessageText = (TextView) bindings[1];
		this.emptyMessageText.setTag(null);
		this.textView.setTag(null);
		setRootTag(root);
		// The all-ones field initializer has already run by this point, so this replaces it and
		// the first pass sees only bit 0x1.
		invalidateAll(); 
	}

	public long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot and clear happen together under the lock, so a bit raised during the pass is
		// kept for the next one rather than erased.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		if ((dirtyFlags & 0x1L) != 0) {
			FontUtils.applyFont(this.button,this.button.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
			FontUtils.applyFont(this.emptyMessageText,this.emptyMessageText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
			FontUtils.applyFont(this.textView,this.textView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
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
