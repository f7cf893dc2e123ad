/*
 * Binds an ingredient row layout. Each data setter stores a value, sets a bit in mDirtyFlags under
 * the lock, notifies observers and requests a rebind. executeBindings later updates only the views
 * whose bits are set. setTitle and setUnitPrice store into each other's fields, and
 * executeBindings reads those fields to match. invalidateAll runs at the end of the constructor
 * and sets 0x40, which every view block's mask includes, so the first pass also applies every
 * font.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.order.productcarousel.views.CheckoutQuantityPicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FontUtils;
import app.util.StringUtils;

public class IngredientPickerBinding extends CheckoutItemBinding
{

	/**
	 * The layout includes no other layouts, so mapBindings gets null here; slots 8 to 11 hold
	 * views found by id alone.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewIdsToIndex;

	static
	{
		sViewIdsToIndex = new SparseIntArray();
		sViewIdsToIndex.put(R.id.clear_all_text, 8);
		sViewIdsToIndex.put(R.id.clear_all_text_underline, 9);
		sViewIdsToIndex.put(R.id.ingredient_container, 10);
		sViewIdsToIndex.put(R.id.quantity_picker, 11);
	}

	// views
	@NonNull
	public final RelativeLayout mRoot;

	// variables
	public long mDirtyFlags = -1L;

	/**
	 * Maps the view tree into 12 slots; slot 0 is the root RelativeLayout, which ends up in mRoot.
	 */
	public IngredientPickerBinding(@NonNull final DataBindingComponent component, @NonNull final View root)
	{
		this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewIdsToIndex));
	}

	/**
	 * Casts slots 1 to 11 to the view types the superclass takes, clears their tags, and finishes
	 * with invalidateAll so that the first pass is a full one.
	 */
	public IngredientPickerBinding(DataBindingComponent component, View root, Object[] bindings)
	{
		super(component, root, 0, (Button) bindings[7], (TextView) bindings[3], (TextView) bindings[6],
				(TextView) bindings[2], (TextView) bindings[4], (RelativeLayout) bindings[8], (View) bindings[9],
				(RelativeLayout) bindings[10], (TextView) bindings[5], (TextView) bindings[1],
				(CheckoutQuantityPicker) bindings[11]);
		this.addButton.setTag(null);
		this.badgeText.setTag(null);
		this.discountText.setTag(null);
		this.priceText.setTag(null);
		this.ratingText.setTag(null);
		this.stockText.setTag(null);
		mRoot = (RelativeLayout) bindings[0];
		mRoot.setTag(null);
		this.totalText.setTag(null);
		setRootTag(root);

		invalidateAll();
	}

	/**
	 * The bit is set under the lock so that it cannot be lost while executeBindings clears the
	 * flags under the same lock.
	 */
	@Override
	public void setTitle(@Nullable String title)
	{
		this.unitPrice = title;
		synchronized (this)
		{

			mDirtyFlags |= 0x1L;
		}

		notifyPropertyChanged(42);

		super.requestRebind();

	}

	/**
	 * Bit 0x4: true makes discountText VISIBLE and false makes it GONE.
	 */
	@Override
	public void setInCart(boolean inCart)
	{
		this.inCart = inCart;
		synchronized (this)
		{

			mDirtyFlags |= 0x4L;
		}

		notifyPropertyChanged(44);

		super.requestRebind();

	}

	/**
	 * Bit 0x8 reformats both calorie strings on priceText with this value.
	 */
	@Override
	public void setSubtitle(@Nullable String subtitle)
	{
		this.subtitle = subtitle;
		synchronized (this)
		{

			mDirtyFlags |= 0x8L;
		}

		notifyPropertyChanged(495);

		super.requestRebind();

	}

	@Override
	public void setUnitPrice(@Nullable String unitPrice)
	{
		this.title = unitPrice;
		synchronized (this)
		{

			mDirtyFlags |= 0x2L;
		}

		notifyPropertyChanged(507);

		super.requestRebind();

	}

	/**
	 * Bits: 0x1 setTitle, 0x2 setUnitPrice, 0x4 inCart, 0x8 subtitle, 0x20 removable, 0x40 full
	 * rebind. The flags are copied and cleared together, so setters that run during this pass mark
	 * the next one.
	 */
	@Override
	public void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String itemTitleJava = unitPrice;
		String itemNameJava = title;
		boolean checked = (inCart);
		String itemStatsJava = subtitle;
		boolean removableJava = (removable);
		String caloriesContentDescription = null;
		String itemTitleJavaCharSequence = null;
		// 0x42 means unitPrice changed or a full rebind; the value stored by setUnitPrice goes
		// into totalText after the French Canada cleanup.
		if ((dirtyFlags & 0x42L) != 0)
		{
			itemTitleJavaCharSequence = StringUtils.cleanForFrenchCanada(itemNameJava);
		}
		int checkedAndroidVisibleAndroidGone1 = 0;
		if ((dirtyFlags & 0x44L) != 0)
		{
			if ((dirtyFlags & 0x44L) != 0)
			{
				if (checked)
				{
					// These local bits only record which branch ran and are never written back.
					dirtyFlags |= 0x100L;
				}
				else
				{
					dirtyFlags |= 0x80L;
				}
			}
			if (checked)
			{
				checkedAndroidVisibleAndroidGone1 = View.VISIBLE;
			}
			else
			{
				checkedAndroidVisibleAndroidGone1 = View.GONE;
			}
		}
		String caloriesText = null;
		if ((dirtyFlags & 0x48L) != 0)
		{
			// Both strings come from resource formats filled in with the subtitle, one for the
			// content description and one for the visible text, using priceText's resources.
			caloriesContentDescription = String.format(this.priceText.getResources().getString(R.string.accessibility_calories), itemStatsJava);
			caloriesText = String.format(this.priceText.getResources().getString(R.string.calories_each), itemStatsJava);
		}
		int removableAndroidVisibleAndroidGone = 0;
		if ((dirtyFlags & 0x60L) != 0)
		{
			if ((dirtyFlags & 0x60L) != 0)
			{
				if (removableJava)
				{
					dirtyFlags |= 0x400L;
				}
				else
				{
					dirtyFlags |= 0x200L;
				}
			}
			if (removableJava)
			{
				removableAndroidVisibleAndroidGone = View.VISIBLE;
			}
			else
			{
				removableAndroidVisibleAndroidGone = View.GONE;
			}
		}
		// Fonts change only on a full rebind, because no setter sets 0x40.
		if ((dirtyFlags & 0x40L) != 0)
		{
			FontUtils.applyFont(this.badgeText, this.badgeText.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.discountText, this.discountText.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.priceText, this.priceText.getResources().getString(R.string.graphik_cond_medium));
			FontUtils.applyFont(this.ratingText, this.ratingText.getResources().getString(R.string.graphik_medium));
			FontUtils.applyFont(this.stockText, this.stockText.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.totalText, this.totalText.getResources().getString(R.string.graphik_cond_medium));
		}
		if ((dirtyFlags & 0x40L) != 0)
		{
			FontUtils.applyFont(this.addButton, this.addButton.getResources().getString(R.string.graphik_cond_medium));
		}
		// badgeText visibility is driven by removable, not by the title text, so an empty title
		// still shows if removable is true.
		if ((dirtyFlags & 0x60L) != 0)
		{
			this.badgeText.setVisibility(removableAndroidVisibleAndroidGone);
		}
		if ((dirtyFlags & 0x42L) != 0)
		{

			TextViewBindingAdapter.setText(this.totalText, itemTitleJavaCharSequence);
		}
		if ((dirtyFlags & 0x44L) != 0)
		{

			this.discountText.setVisibility(checkedAndroidVisibleAndroidGone1);
		}
		if ((dirtyFlags & 0x48L) != 0)
		{


			// The content description is set only when ViewDataBinding.getBuildSdkInt() returns 4 or more.
			if (ViewDataBinding.getBuildSdkInt() >= 4)
			{
				this.priceText.setContentDescription(caloriesContentDescription);
			}
			TextViewBindingAdapter.setText(this.priceText, caloriesText);
		}
		// 0x41 follows setTitle, whose value is kept in unitPrice and shown in badgeText.
		if ((dirtyFlags & 0x41L) != 0)
		{

			TextViewBindingAdapter.setText(this.badgeText, itemTitleJava);
			if (ViewDataBinding.getBuildSdkInt() >= 4)
			{
				this.badgeText.setContentDescription(itemTitleJava);
			}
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
	 * Replaces the flags rather than ORing into them, which is enough because 0x40 alone makes
	 * every block run.
	 */
	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	/**
	 * Bit 0x20 reruns only the badgeText visibility block.
	 */
	@Override
	public void setRemovable(final boolean removable)
	{
		this.removable = removable;
		synchronized (this)
		{

			mDirtyFlags |= 0x20L;
		}

		notifyPropertyChanged(629);

		super.requestRebind();
	}
}
