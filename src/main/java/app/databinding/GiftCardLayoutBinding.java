/*
 * Applies fixed fonts to the text views of a gift card layout and binds no data properties. Its
 * only dirty bit, 0x2, is the full-rebind flag set by invalidateAll, so executeBindings does work
 * only after an invalidation. The constructor calls invalidateAll, so the first pass sets the
 * fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class GiftCardLayoutBinding extends MaterialCardBinding {

	/**
	 * Layout ids of the views without binding expressions, mapped to slots 5 to 9 of the array
	 * from mapBindings.
	 */
	public static final SparseIntArray sViewsWithIds;
	public static final IncludedLayouts sIncludes = null;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.zero_gift_card_layout, 5);
		sViewsWithIds.put(R.id.add_giftcard_layout_cardview, 6);
		sViewsWithIds.put(R.id.add_giftcard_layout, 7);
		sViewsWithIds.put(R.id.add_giftcard_layout_cardview2, 8);
		sViewsWithIds.put(R.id.send_giftcard_layout, 9);
	}
	
	public final RelativeLayout mRootLayout;
	public final TextView mCardTitle;
	
	/**
	 * All bits are set until the constructor's invalidateAll replaces them with 0x2.
	 */
	public long mDirtyFlags = -1;
	
	public GiftCardLayoutBinding(DataBindingComponent bindings, View root) {
		// Ten slots, indices 0 to 9.
		this(bindings, root, mapBindings(bindings, root, 10, sIncludes, sViewsWithIds));
	}
	
	public GiftCardLayoutBinding(DataBindingComponent bindings, View root,
		Object[] bindingComponents) {
		// The superclass takes the mapped views in this order, and each cast must agree with the
		// view stored in that slot.
		super(bindings, root, 0, (RelativeLayout) bindingComponents[7], (CardView) bindingComponents[6], (MaterialCardView) bindingComponents[8], (TextView) bindingComponents[3], (RelativeLayout) bindingComponents[9], (TextView) bindingComponents[4], (TextView) bindingComponents[1], (LinearLayout) bindingComponents[5]);
		// Once the bound views have been found, their lookup tags are cleared.
		this.actionLabel.setTag(null);
		this.descriptionLabel.setTag(null);
		this.mRootLayout = (RelativeLayout) bindingComponents[0];
		this.mRootLayout.setTag(null);
		this.mCardTitle = (TextView) bindingComponents[2];
		this.mCardTitle.setTag(null);
		this.titleLabel.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
		// Each font name is read from a string resource through the label's own resources and
		// applied once per full pass.
		if ((dirtyFlags & 0x2L) != 0) {
			FontUtils.applyFont(this.actionLabel, this.actionLabel.getResources().getString(R.string.graphik_bold));
			FontUtils.applyFont(this.mCardTitle, this.mCardTitle.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.descriptionLabel, this.descriptionLabel.getResources().getString(R.string.graphik_cond_medium));
			FontUtils.applyFont(this.titleLabel, this.titleLabel.getResources().getString(R.string.graphik_cond_medium));
		}
	}
}
