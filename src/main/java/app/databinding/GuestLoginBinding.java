/*
 * Binds a layout whose image view is loaded through ViewUtils.loadPicassoImageOrClear from the
 * promoCode string, and whose buttons and texts get fonts. setPromoCode stores the string, raises
 * bit 0x1 and requests a rebind, while invalidateAll instead sets bit 0x4. executeBindings reloads
 * the image when either bit is set but applies fonts only for 0x4, so a promo change alone never
 * reapplies fonts.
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
import app.util.ViewUtils;

public class GuestLoginBinding extends PromoBindingBase  {
    public String promoCode;

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	static {
		// Slots 6 and 7 of the eight-slot array are found by these IDs.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.guest_user_login_card_bg, 6);
		sViewsWithIds.put(R.id.popup_image_close, 7);
	}
	// views
	public final RelativeLayout mRoot;

	public GuestLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	public GuestLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, 				(ImageView) bindings[1], 				(Button) bindings[4], 				(Button) bindings[5], 				(TextView) bindings[2], 				(RelativeLayout) bindings[6], 				(ImageView) bindings[7], 				(TextView) bindings[3]);
		this.imageView.setTag(null);
		this.button.setTag(null);
		this.button2.setTag(null);
		this.textView.setTag(null);
		this.mRoot = (RelativeLayout) bindings[0];
		this.mRoot.setTag(null);
		this.textView2.setTag(null);
		setRootTag(root);
		invalidateAll(); 
	}

	public long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public void setPromoCode(String message) { 
		// The field is written before the dirty bit is raised, so the pass triggered below reads
		// the new value.
		this.promoCode = message;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(69);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String promoCodeJavaLangString = null;

		promoCodeJavaLangString = promoCode;
		// 0x5 covers both bits. After setPromoCode alone the flags are 0x1, and 0x1 & 0x5 is
		// nonzero, so the image is loaded. 0x1 & 0x4 is zero, so the font block below is skipped.
		if ((dirtyFlags & 0x5L) != 0) {
			ViewUtils.loadPicassoImageOrClear(this.imageView, promoCodeJavaLangString);
		}

		if ((dirtyFlags & 0x4L) != 0) {
			FontUtils.applyFont(this.button,this.button.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
			FontUtils.applyFont(this.button2,this.button2.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
			FontUtils.applyFont(this.textView,this.textView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_bold));
			FontUtils.applyFont(this.textView2,this.textView2.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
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
			// This assigns rather than ORs, which drops a pending 0x1. That does no harm because
			// 0x4 alone also reloads the image.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

}
