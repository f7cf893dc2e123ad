/*
 * Binds a calories row. It formats the inherited text value into a calories string for the title,
 * sets the subtitle's end padding depending on whether text is present, and applies fonts.
 * invalidateAll sets bit 4. Mask 0x5 reacts to bit 1 or bit 4, and executeBindings adds bit 8
 * locally so the formatting runs only for non-null text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;
import app.util.FontUtils;

public class ProductCaloriesBinding extends TextPairBinding2 {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * This is the layout root, taken from slot 0.
	 */
	public final LinearLayout flavorLayout;

	public long mDirtyFlags;

	public static final SparseIntArray sViewsWithIds;

	static {
		SparseIntArray sparseintarray = new SparseIntArray();
		sViewsWithIds = sparseintarray;
		// The flavor selector takes slot 4 and reaches the parent as a RelativeLayout.
		sparseintarray.put(R.id.flavor_selector_layout, 4);
	}

	public ProductCaloriesBinding(DataBindingComponent dataBindingComponent, View viewRoot) {
		this(dataBindingComponent, viewRoot, ViewDataBinding.mapBindings(dataBindingComponent, viewRoot, 5, sIncludes, sViewsWithIds));
	}

	public ProductCaloriesBinding(DataBindingComponent dataBindingComponent, View viewRoot, Object[] objBindings) {
		super(dataBindingComponent, viewRoot, 0, (TextView) objBindings[3], (TextView) objBindings[2], (RelativeLayout) objBindings[4], (TextView) objBindings[1]);
		this.mDirtyFlags = -1L;
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		this.footerView.setTag(null);
		this.flavorLayout = (LinearLayout) objBindings[0];
		this.flavorLayout.setTag(null);
		setRootTag(viewRoot);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 4 both forces the fonts and satisfies mask 0x5, so a full invalidation also
			// recomputes the title and padding.
			this.mDirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		String displayCalories = null;
		int textMissing = 0;
		float dimen = 0;
		// The field is read once into a local so every step of this pass sees the same value.
		String text = this.text;
		if ((dirtyFlags & 0x5) != 0) {
			// textMissing is 1 when text is null; in that case the title becomes empty and the subtitle
			// margin is 0dp instead of 20dp.
			textMissing = text == null ? 1 : 0;
			if ((dirtyFlags & 0x5) != 0) {
				if (textMissing != 0) {
					dirtyFlags |= 16;
					dirtyFlags |= 64;
				} else {
					// Of the bits added here, only bit 8 is tested later. It gates the formatting
					// step.
					dirtyFlags |= 8;
					dirtyFlags |= 32;
				}
			}

			// getDimension resolves the dimension resource to pixels.
			dimen = this.subtitleView.getResources().getDimension(textMissing != 0 ? R.dimen.margin_0dp : R.dimen.margin_20dp);
		}
		if ((dirtyFlags & 0x8) != 0) {
			// Fills the calories format string with text as its argument. This is reached only
			// when text is non-null and mask 0x5 matched.
			displayCalories = String.format(this.titleView.getResources().getString(R.string.calories), text);
		}
		if ((dirtyFlags & 0x5) != 0) {
			// A null text leaves the title empty instead of formatted.
			if (textMissing != 0) displayCalories = "";
			TextViewBindingAdapter.setText(this.titleView, displayCalories);
			androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.subtitleView, dimen);
		}
		if ((dirtyFlags & 0x4) != 0) {
			// These fonts apply only on a full invalidation.
			FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.book));
			FontUtils.applyFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.book));
			FontUtils.applyFont(this.footerView, this.footerView.getResources().getString(R.string.medium));
		}

	}
}
