/*
 * Shows a quantity in one label, as plain digits for display and as a formatted string resource
 * for the label's content description. setCount stores the value, sets bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2, the full-rebind flag, which also triggers the font. Mask 0x3
 * covers both bits, so the text and the description are refreshed on either kind of pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class QuantitySelectorBinding extends CounterBinding {

	public static final SparseIntArray sViewsWithIds;
	public static final IncludedLayouts sIncludes = null;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.quantity_less, 2);
		sViewsWithIds.put(R.id.quantity_more, 3);
	}
	
	public final LinearLayout mQuantityRoot;
	
	public long mDirtyFlags = -1;
	
	public QuantitySelectorBinding(DataBindingComponent bindings, View root) {
		// Four slots, indices 0 to 3.
		this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
	}
	
	public QuantitySelectorBinding(DataBindingComponent bindings, View root,
		Object[] bindingComponents) {
		super(bindings, root, 0, (TextView) bindingComponents[1], (ImageView) bindingComponents[2], (ImageView) bindingComponents[3]);
		this.countLabel.setTag(null);
		this.mQuantityRoot = (LinearLayout) bindingComponents[0];
		this.mQuantityRoot.setTag(null);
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
	public void setCount(int value) {
		// mCount is not declared in this class, so it comes from the superclass. Writes that
		// bypass this setter don't mark the binding dirty.
		this.mCount = value;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(517);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		java.lang.String countLabelJavaLangStringCount = null;
		java.lang.String countLabelAndroidStringAccessibilitySelectedQuantityFirstJavaLangObject = null;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int count = this.mCount;
		// Worked case: with count 3, the label text becomes "3" and the description is the
		// accessibility_selected_quantity_first string formatted with 3. An int can never be null,
		// so both strings are always built when the mask matches.
		if ((dirtyFlags & 0x3L) != 0) {
					countLabelAndroidStringAccessibilitySelectedQuantityFirstJavaLangObject = countLabel.getResources().getString(R.string.accessibility_selected_quantity_first, count);
					countLabelJavaLangStringCount = Integer.toString(count);
		}
		if ((dirtyFlags & 0x3L) != 0) {
				TextViewBindingAdapter.setText(this.countLabel, countLabelJavaLangStringCount);
				// The content description is set only when the build SDK level is 4 or higher.
				if (getBuildSdkInt() >= 4) {
					this.countLabel.setContentDescription(countLabelAndroidStringAccessibilitySelectedQuantityFirstJavaLangObject);
				}
		}
		// The font is applied only on a full pass.
		if ((dirtyFlags & 0x2L) != 0) {
			FontUtils.applyFont(this.countLabel, this.countLabel.getResources().getString(R.string.graphik_cond_medium));
		}
	}
}
