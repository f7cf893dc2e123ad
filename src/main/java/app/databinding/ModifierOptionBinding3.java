/*
 * Binds one selectable option card. It shows calories and a translated name from a Choice, styles
 * the card for the selected state, toggles an icon and a detail text, loads an image from label
 * and description, and sets click handling and spoken descriptions. setChoice raises dirty bit 0x8
 * and invalidateAll sets 0x40000, and no other method of this class raises a bit, so through this
 * class's own methods the plain public fields reach the views only on a full invalidation.
 * executeBindings first derives every value from local copies of the fields, then writes to the
 * views, each write guarded by the mask of the bits that feed it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.Choice;

import app.util.FontUtils;
import app.util.ViewUtils;

public class ModifierOptionBinding3 extends ChoiceItemBindingBase  {
    public android.view.View.OnClickListener itemClickListener;
    public java.lang.String description;
    public boolean isEnabled;
    public boolean isSelected;
    public boolean isVisible;
    public java.lang.String label;
    public java.lang.Double price;
    public java.lang.String priceLabel;

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The view with this ID lands in slot 8, which the constructor casts to RecyclerView. The
		// array has nine slots.
		sViewsWithIds.put(R.id.modifier_options, 8);
	}
	// views
	public final RelativeLayout mRoot;
	public final CardView modifierCard;

	public ModifierOptionBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	public ModifierOptionBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, 				(TextView) bindings[7], 				(TextView) bindings[6], 				(ImageView) bindings[1], 				(ImageView) bindings[4], 				(TextView) bindings[5], 				(RecyclerView) bindings[8], 				(RelativeLayout) bindings[3]);
		this.textView.setTag(null);
		this.textView2.setTag(null);
		this.imageView.setTag(null);
		this.imageView2.setTag(null);
		this.textView3.setTag(null);
		this.mRoot = (RelativeLayout) bindings[0];
		this.mRoot.setTag(null);
		// modifierCard is kept as a field here because executeBindings sets its elevation and
		// click listener.
		this.modifierCard = (CardView) bindings[2];
		this.modifierCard.setTag(null);
		this.relativeLayout.setTag(null);
		setRootTag(root);
		invalidateAll(); 
	}

	public long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public void setChoice(Choice choice) { 
		this.choice = choice;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(32);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Every field is copied to a local first, so one pass works on one set of values even if a
		// field is reassigned while it runs.
		com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.Choice choice = this.choice;
		java.lang.String descriptionJavaLangString = description;
		java.lang.Double priceDouble = price;
		java.lang.String priceLabelJavaLangString = priceLabel;
		boolean isEnabledBoolean0 = isEnabled;
		boolean isSelectedBoolean = isSelected;
		java.lang.String labelJavaLangString = label;
		android.view.View.OnClickListener itemClickListener = this.itemClickListener;
		boolean isVisibleBoolean0 = isVisible;
		java.lang.String choiceTranslatedNameJavaLangString = null;
		java.lang.String choiceGetCaloriesJavaLangStringNull = null;
		if ((dirtyFlags & 0x40008L) != 0) {
			java.lang.Double choiceCaloriesDoubleNull = null;
			// With a null choice both values stay null, yet the calories string is still
			// formatted, with a null argument.
			if (choice != null) {
				choiceCaloriesDoubleNull = choice.getCalories();
				choiceTranslatedNameJavaLangString = choice.getTranslatedName();
			}
			choiceGetCaloriesJavaLangStringNull = String.format(this.textView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.calories), choiceCaloriesDoubleNull);
		}
		java.lang.String rootLayoutContentDescription = null;
		if ((dirtyFlags & 0x40060L) != 0) {
			// The description joins priceLabel, a comma, and the accessibility_calories string
			// formatted with price. For a priceLabel of 6.49 it begins "6.49,".
			java.lang.String formatResourcesGetStringAccessibilityCaloriesPrice = String.format(this.relativeLayout.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.accessibility_calories), priceDouble);
			java.lang.String priceLabeltostring = priceLabelJavaLangString + ",";
			rootLayoutContentDescription = priceLabeltostring + formatResourcesGetStringAccessibilityCaloriesPrice;
		}
		// Only the full-invalidation bit 0x40000 or bit 0x800 lets isEnabled change textView3's
		// visibility.
		long enabledDirtyFlags = dirtyFlags & 0x40800L;
		int isEnabledVISIBLEGONE = 0;
		if (enabledDirtyFlags != 0) {
			if (enabledDirtyFlags != 0) {
				// None of the bits ORed into the local copy in this method overlaps a mask tested
				// later, so they leave every following branch unchanged.
				dirtyFlags |= isEnabledBoolean0 ? 0x10000000L : 0x8000000L;
			}
			// the detail text is hidden while the flag is set
			if (isEnabledBoolean0) {
				// View.VISIBLE is 0, so the default keeps the text shown when isEnabled is false.
				isEnabledVISIBLEGONE = android.view.View.GONE;
			}
		}
		android.graphics.drawable.Drawable compatRootLayoutResourcesGetDrawableProductDetailPageSelectedItemBg = null;
		float isSelectedModifierCardResourcesGetDimension = 0.0f;
		if ((dirtyFlags & 0x61000L) != 0) {
			if ((dirtyFlags & 0x41000L) != 0) {
				if (isSelectedBoolean) {
					dirtyFlags |= 0x400000L | 0x1000000L;
				}
				else {
					dirtyFlags |= 0x200000L | 0x800000L;
				}
			}
			if ((dirtyFlags & 0x61000L) != 0) {
				dirtyFlags |= isSelectedBoolean ? 0x4000000L : 0x2000000L;
			}
			if ((dirtyFlags & 0x41000L) != 0) {
				// A selected card gets the selected-item background and the margin_0dp dimension
				// as its elevation. An unselected one gets a null background and margin_3dp.
				compatRootLayoutResourcesGetDrawableProductDetailPageSelectedItemBg = isSelectedBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.relativeLayout.getContext(), com.gallavex.mobile.emea.tuki.R.drawable.product_detail_page_selected_item_bg) : null;
				isSelectedModifierCardResourcesGetDimension = this.modifierCard.getResources().getDimension(isSelectedBoolean ? com.gallavex.mobile.emea.tuki.R.dimen.margin_0dp : com.gallavex.mobile.emea.tuki.R.dimen.margin_3dp);
			}
		}
		long visibleDirtyFlags = dirtyFlags & 0x61000L;
		int isVisibleVISIBLEGONE2 = 0;
		if (visibleDirtyFlags != 0) {
			// the icon is only shown for a selected item
			if (!isSelectedBoolean) {
				// Only the local copy is overwritten, and the isVisible field keeps its value for
				// later passes.
				isVisibleBoolean0 = false;
			}
			if (visibleDirtyFlags != 0) {
				dirtyFlags |= isVisibleBoolean0 ? 0x100000L : 0x80000L;
			}
			// Worked cases: selected with isVisible true gives 0 (VISIBLE). Selected with
			// isVisible false, or not selected at all, gives GONE.
			isVisibleVISIBLEGONE2 = !isVisibleBoolean0 ? android.view.View.GONE : 0;
		}
		if ((dirtyFlags & 0x40008L) != 0) {
			// setContentDescription needs API level 4, hence the check on the device's SDK level.
			if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
				this.textView.setContentDescription(choiceGetCaloriesJavaLangStringNull);
			}
			// textView carries the calories string as both its text and its spoken description,
			// and textView2 gets the name.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, choiceGetCaloriesJavaLangStringNull);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, choiceTranslatedNameJavaLangString);
		}
		if ((dirtyFlags & 0x40000L) != 0) {
			FontUtils.applyFont(this.textView, this.textView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
			FontUtils.applyFont(this.textView2, this.textView2.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_medium));
			FontUtils.applyFont(this.textView3, this.textView3.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
		}
		// This mask matches the one that derived the visibility value, so the default 0 is never
		// written unless it was computed.
		if ((dirtyFlags & 0x61000L) != 0) {
			this.imageView.setVisibility(isVisibleVISIBLEGONE2);
		}
		if ((dirtyFlags & 0x42010L) != 0) {
			ViewUtils.loadImageWithPrefix(this.imageView2, labelJavaLangString, descriptionJavaLangString);
		}
		if ((dirtyFlags & 0x40800L) != 0) {
			this.textView3.setVisibility(isEnabledVISIBLEGONE);
		}
		if ((dirtyFlags & 0x50000L) != 0) {
			this.modifierCard.setOnClickListener(itemClickListener);
		}
		if ((dirtyFlags & 0x41000L) != 0) {
			// Elevation and background are written together, from values computed in the same
			// 0x41000 branch above.
			this.modifierCard.setCardElevation(isSelectedModifierCardResourcesGetDimension);
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.relativeLayout, compatRootLayoutResourcesGetDrawableProductDetailPageSelectedItemBg);
		}
		if ((dirtyFlags & 0x40060L) != 0 && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
			this.relativeLayout.setContentDescription(rootLayoutContentDescription);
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
			mDirtyFlags = 0x40000L;
		}
		requestRebind();
	}

}
