/*
 * Binds a product row. setLabelText and setHintText store text, set bits 0x10 and 0x8 under the
 * lock, notify observers and request a rebind, while setValueText, setExpandedFlag and
 * setSelectedFlag only store their values. executeBindings puts labelText into titleText and
 * hintText into valueLabel; when labelText is empty it hides titleText and drops the subtitle's
 * top margin. invalidateAll is called last in the constructor and sets 0x80, which also applies
 * the fonts.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.PcFragment;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FontUtils;

public class ProductItemBinding extends DetailRowBinding
{
    /**
     * Both flags are set by plain setters that mark no dirty bit and request no rebind.
     */
    public boolean expandedFlag;
    public boolean selectedFlag;

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Views found by id alone get slots 4 to 10; sIncludes is null because the layout includes
	 * nothing.
	 */
	public static final SparseIntArray sViewIdsToIndex;

	static
	{
		sViewIdsToIndex = new SparseIntArray();
		sViewIdsToIndex.put(R.id.parent_card, 4);
		sViewIdsToIndex.put(R.id.pdp_list_item_layout, 5);
		sViewIdsToIndex.put(R.id.product_image, 6);
		sViewIdsToIndex.put(R.id.prod_item_image, 7);
		sViewIdsToIndex.put(R.id.add_icon, 8);
		sViewIdsToIndex.put(R.id.product_title, 9);
		sViewIdsToIndex.put(R.id.customized_order_detail, 10);
	}

	// views
	@NonNull
	public final LinearLayout mRoot;

	// variables
	public long mDirtyFlags = -1L;

	/**
	 * Maps the view tree into 11 slots; slot 0 is the root LinearLayout, which ends up in mRoot.
	 */
	public ProductItemBinding(@NonNull final DataBindingComponent component, @NonNull final View root)
	{
		this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewIdsToIndex));
	}

	public ProductItemBinding(DataBindingComponent component, View root, Object[] bindings)
	{
		super(component, root, 0, (ImageView) bindings[8], (TextView) bindings[2], (LinearLayout) bindings[10],
				(TextView) bindings[3], (CardView) bindings[4], (RelativeLayout) bindings[5], (ImageView) bindings[7],
				(TextView) bindings[1], (RelativeLayout) bindings[6], (LinearLayout) bindings[9]);
		this.titleText.setTag(null);
		mRoot = (LinearLayout) bindings[0];
		mRoot.setTag(null);
		this.subtitleText.setTag(null);
		this.valueLabel.setTag(null);
		setRootTag(root);

		invalidateAll();
	}

	/**
	 * Bit 0x10 reruns the block that sets titleText's text and visibility and the subtitle's
	 * margin.
	 */
	@Override
	public void setLabelText(@Nullable String LabelText)
	{
		this.labelText = LabelText;
		synchronized (this)
		{

			mDirtyFlags |= 0x10L;
		}

		notifyPropertyChanged(433);

		super.requestRebind();

	}

	/**
	 * Bit 0x8 updates valueLabel, which displays this hint value.
	 */
	@Override
	public void setHintText(@Nullable String hint)
	{
		this.hintText = hint;
		synchronized (this)
		{

			mDirtyFlags |= 0x8L;
		}

		notifyPropertyChanged(511);

		super.requestRebind();

	}

	/**
	 * Only stores the value; no bit is set and no rebind is requested.
	 */
	@Override
	public void setValueText(String value)
	{
		this.valueText = value;
	}

	@Override
	public void setExpandedFlag(boolean expandedFlag)
	{
		this.expandedFlag = expandedFlag;
	}

	@Override
	public void executeBindings()
	{
		// Copying and clearing under one lock keep bits set by a concurrent setter for the next
		// pass.
		long dirtyFlags = 0;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String valueTextJava = hintText;
		String hintTextJava = labelText;

		boolean hintTextJavaIsNotEmpty = false;
		float marginViewJavaGetResourcesGetDimensionMarginViewJavaIsEmpty = 0.0f;
		// TextUtils.isEmpty treats null and "" alike. Example: labelText "Extra cheese" makes
		// titleText VISIBLE and the subtitle's top margin the margin_3dp dimension, while null or
		// "" makes titleText GONE and uses _0dp.
		if ((dirtyFlags & 0x90L) != 0)
		{
			hintTextJavaIsNotEmpty = !TextUtils.isEmpty(hintTextJava);
			if ((dirtyFlags & 0x90L) != 0)
			{
				if (hintTextJavaIsNotEmpty)
				{
					dirtyFlags |= 0x200L;
					dirtyFlags |= 0x800L;
				}
				else
				{
					dirtyFlags |= 0x100L;
					dirtyFlags |= 0x400L;
				}
			}
			// getDimension returns the size in pixels as a float, and setViewTopMargin receives
			// that value.
			marginViewJavaGetResourcesGetDimensionMarginViewJavaIsEmpty = this.subtitleText.getResources().getDimension(hintTextJavaIsNotEmpty
					? R.dimen.margin_3dp : R.dimen._0dp);
		}
		int hintViewJavaIsEmptyAndroidVisibleAndroidGone = 0;
		if ((dirtyFlags & 0x90L) != 0)
		{
			hintViewJavaIsEmptyAndroidVisibleAndroidGone = hintTextJavaIsNotEmpty ? View.VISIBLE : View.GONE;
		}

		if ((dirtyFlags & 0x90L) != 0)
		{

			TextViewBindingAdapter.setText(this.titleText, hintTextJava);

			this.titleText.setVisibility(hintViewJavaIsEmptyAndroidVisibleAndroidGone);
			PcFragment.setViewTopMargin(this.subtitleText, marginViewJavaGetResourcesGetDimensionMarginViewJavaIsEmpty);
		}
		// Fonts are applied only on a full rebind from invalidateAll.
		if ((dirtyFlags & 0x80L) != 0)
		{


			FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(valueLabel, valueLabel.getResources().getString(R.string.graphik_medium));
		}
		if ((dirtyFlags & 0x88L) != 0)
		{

			TextViewBindingAdapter.setText(this.valueLabel, valueTextJava);
		}
	}

	/**
	 * This binding holds no included bindings, so only its own flags count.
	 */
	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Replacing the flags with 0x80 is enough, because each view block's mask includes 0x80.
	 */
	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public void setSelectedFlag(final boolean selected)
	{
		this.selectedFlag = selected;
	}
}
