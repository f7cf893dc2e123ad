/*
 * Binds one boolean, whether the phone field is required, to the field's border and to its helper
 * label, and sets fonts on the labels and the input. setIsRequired stores the value, sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2, the full-rebind flag. executeBindings
 * recomputes the background and the visibility when either bit is set, and applies fonts only on a
 * full pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class PhoneInputBinding extends EditFieldBinding {
    /**
     * Read only by executeBindings. Assigning it directly, without setIsRequired, does not mark
     * the binding dirty.
     */
    public boolean isRequired;

	public static final SparseIntArray sViewsWithIds;
	public static final IncludedLayouts sIncludes = null;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.phone_layout, 6);
		sViewsWithIds.put(R.id.checkmark_phone, 7);
	}
	
	public final LinearLayout mPhoneRoot;
	public final TextView mPhoneLabel;
	
	public long mDirtyFlags = -1;
	
	public PhoneInputBinding(DataBindingComponent bindings, View root) {
		// Eight slots, indices 0 to 7.
		this(bindings, root, mapBindings(bindings, root, 8, sIncludes, sViewsWithIds));
	}
	
	public PhoneInputBinding(DataBindingComponent bindings, View root,
		Object[] bindingComponents) {
		// The views are passed in the superclass parameter order, and each slot's view must match
		// its cast.
		super(bindings, root, 0, (ImageView) bindingComponents[7], (TextView) bindingComponents[1], (TextView) bindingComponents[4], (EditText) bindingComponents[3], (TextInputLayout) bindingComponents[6], (RelativeLayout) bindingComponents[2]);
		this.container.setTag(null);
		this.helperLabel.setTag(null);
		this.hintLabel.setTag(null);
		this.phoneInput.setTag(null);
		this.mPhoneRoot = (LinearLayout) bindingComponents[0];
		this.mPhoneRoot.setTag(null);
		this.mPhoneLabel = (TextView) bindingComponents[5];
		this.mPhoneLabel.setTag(null);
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
	public void setIsRequired(boolean required) {
		this.isRequired = required;
		synchronized(this) {
			// Bit 0x1 is covered by mask 0x3 but not by mask 0x2, so only the background and the
			// helper visibility are rebound, not the fonts.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(365);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Zero equals View.VISIBLE, so the helper label stays visible unless the field is not
		// required.
		int webViewHelpersVisibility = 0;
		Drawable containerBackground = null;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean required = this.isRequired;
		// Worked case: after setIsRequired(true) the mask is 0x1. Since 0x1 & 0x3 != 0, the error
		// border is loaded and the visibility stays 0; since 0x1 & 0x2 == 0, the fonts are
		// skipped.
		if ((dirtyFlags & 0x3L) != 0) {
			if (required) {
				dirtyFlags |= 0x8L;
				dirtyFlags |= 0x20L;
			}
			else {
				dirtyFlags |= 0x4L;
				dirtyFlags |= 0x10L;
			}
			if (!required) {
				webViewHelpersVisibility = View.GONE;
			}
			if (required) {
				// A required field gets the error border drawable, and any other field gets the
				// other border drawable.
				containerBackground = AppCompatResources.getDrawable(container.getContext(), R.drawable.error_editview_border);
			}
			else {
				containerBackground = AppCompatResources.getDrawable(container.getContext(), R.drawable.delivery_details_editview_border);
			}
		}
		if ((dirtyFlags & 0x2L) != 0) {
			FontUtils.applyFont(this.mPhoneLabel, this.mPhoneLabel.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.helperLabel, this.helperLabel.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.hintLabel, this.hintLabel.getResources().getString(R.string.graphik_cond_medium));
			FontUtils.applyFont(this.phoneInput, this.phoneInput.getResources().getString(R.string.graphik_regular));
		}
		// Uses the same mask as the computation above, so the background and the visibility were
		// both derived in this pass before they are applied.
		if ((dirtyFlags & 0x3L) != 0) {
				ViewBindingAdapter.setBackground(this.container, containerBackground);
				this.helperLabel.setVisibility(webViewHelpersVisibility);
		}
	}
}
