/*
 * Applies fixed fonts to the three text labels of a receipt image row and binds no data. The only
 * dirty bit, 0x10, is set by invalidateAll, which the constructor calls after the views are
 * mapped. executeBindings therefore sets the fonts on the first pass and after any later
 * invalidation, and otherwise changes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class ReceiptBinding extends ImageRowBinding {

	/**
	 * Views without binding expressions, mapped to slots 4 to 7.
	 */
	public static final SparseIntArray sViewsWithIds;
	public static final IncludedLayouts sIncludes = null;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.heading_layout, 4);
		sViewsWithIds.put(R.id.receipt_image_close, 5);
		sViewsWithIds.put(R.id.receipt_layout, 6);
		sViewsWithIds.put(R.id.receipt_image, 7);
	}
	
	public final RelativeLayout mReceiptLayout;
	
	/**
	 * All bits are set until the constructor's invalidateAll narrows the mask to 0x10, and
	 * hasPendingBindings reports true while any bit remains.
	 */
	public long mDirtyFlags = -1;
	
	public ReceiptBinding(DataBindingComponent bindings, View root) {
		this(bindings, root, mapBindings(bindings, root, 8, sIncludes, sViewsWithIds));
	}
	
	public ReceiptBinding(DataBindingComponent bindings, View root,
		Object[] bindingComponents) {
		// The views go to the superclass in its parameter order, and each slot's view must match
		// its cast.
		super(bindings, root, 0, (RelativeLayout) bindingComponents[4], (TextView) bindingComponents[3], (ImageView) bindingComponents[7], (ImageView) bindingComponents[5], (LinearLayout) bindingComponents[6], (TextView) bindingComponents[2], (TextView) bindingComponents[1]);
		this.label.setTag(null);
		this.mReceiptLayout = (RelativeLayout) bindingComponents[0];
		this.mReceiptLayout.setTag(null);
		this.primaryLabel.setTag(null);
		this.secondaryLabel.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x10L;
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
		// Fonts come from string resources and are applied only when the full-rebind bit is
		// present. The secondary label gets a different font resource from the other two labels.
		if ((dirtyFlags & 0x10L) != 0) {
			FontUtils.applyFont(this.label, this.label.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.primaryLabel, this.primaryLabel.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.secondaryLabel, this.secondaryLabel.getResources().getString(R.string.graphik_lcg_black));
		}
	}
}
