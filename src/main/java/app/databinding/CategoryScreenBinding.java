/*
 * Binds a category screen layout to product data. Each data setter stores its value, sets one bit
 * in mDirtyFlags under the object lock, notifies observers and requests a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose bits are set, covering
 * visibility, text, fonts and an image load, and afterwards runs the two included shimmer
 * bindings. invalidateAll sets bit 0x100, which every mask guarding a view update includes. The
 * shimmer bindings must be assigned before invalidateAll or hasPendingBindings use them, and the
 * constructor keeps that order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FontUtils;
import app.util.ViewUtils;

public class CategoryScreenBinding extends ProductDetailBinding7
{
    /**
     * Written by setPosition and matched against "top" and "bottom" ignoring case; any other
     * value, null included, hides both product id labels.
     */
    public String position;

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewIdsToIndex;

	static
	{
		// The include table has 29 slots, the same count passed to ViewDataBinding.w; the two shimmer layouts
		// sit in slots 12 and 13 under parents 9 and 10.
		sIncludes = new ViewDataBinding.IncludedLayouts(29);
		sIncludes.setIncludes(
				9, new String[]{"shimmer_placeholder_category_layout"
				}, new int[]{12
				}, new int[]{R.layout.shimmer_placeholder_category_layout
		});
		sIncludes.setIncludes(
				10, new String[]{"shimmer_placeholder_category_drinks_layout"
				}, new int[]{13
				}, new int[]{R.layout.shimmer_placeholder_category_drinks_layout
		});
		// Views that have fixed ids but no binding expressions get slots 14 to 28, so mapBindings
		// can place them in the array that the second constructor reads.
		sViewIdsToIndex = new SparseIntArray();
		sViewIdsToIndex.put(R.id.appbarlayout, 14);
		sViewIdsToIndex.put(R.id.collapsingToolbarLayout, 15);
		sViewIdsToIndex.put(R.id.toolbarLayout, 16);
		sViewIdsToIndex.put(R.id.store_selected_title, 17);
		sViewIdsToIndex.put(R.id.order_type_vehicle, 18);
		sViewIdsToIndex.put(R.id.toolbar_back, 19);
		sViewIdsToIndex.put(R.id.bag_animation_icon, 20);
		sViewIdsToIndex.put(R.id.empty_bag, 21);
		sViewIdsToIndex.put(R.id.bagText, 22);
		sViewIdsToIndex.put(R.id.toolbar_close, 23);
		sViewIdsToIndex.put(R.id.category_list, 24);
		sViewIdsToIndex.put(R.id.submenu_scroll_layout, 25);
		sViewIdsToIndex.put(R.id.categoryCardLayout_shimmer, 26);
		sViewIdsToIndex.put(R.id.categoryDrinkCardLayout_shimmer, 27);
		sViewIdsToIndex.put(R.id.product_list, 28);
	}

	/**
	 * Comes from slot 12 and the drinks binding from slot 13; invalidateAll, hasPendingBindings
	 * and executeBindings all forward to both of them.
	 */
	@Nullable
	public final ShimmerPlaceholderCategoryLayoutBinding mShimmerCategory;
	@Nullable
	public final ShimmerPlaceholderCategoryDrinksLayoutBinding mShimmerCategoryDrinks;

	/**
	 * Bits: 0x2 product id, 0x4 available, 0x8 image URL, 0x10 description, 0x20 product name,
	 * 0x40 position, 0x100 full rebind. The initializer sets every bit, and the invalidateAll call
	 * at the end of the constructor replaces that with 0x100.
	 */
	public long mDirtyFlags = -1L;

	public CategoryScreenBinding(@NonNull final DataBindingComponent component, @NonNull final View root)
	{
		this(component, root, ViewDataBinding.mapBindings(component, root, 29, sIncludes, sViewIdsToIndex));
	}

	/**
	 * Casts each slot to the view type the superclass expects; a layout whose slots hold other
	 * types fails here with a ClassCastException.
	 */
	public CategoryScreenBinding(DataBindingComponent component, View root, Object[] bindings)
	{
		super(component, root, 0, (AppBarLayout) bindings[14], (TextView) bindings[4],
				(LottieAnimationView) bindings[20], (TextView) bindings[22], (RelativeLayout) bindings[26],
				(TextView) bindings[7], (RelativeLayout) bindings[27], (RecyclerView) bindings[24],
				(TextView) bindings[5], (Toolbar) bindings[15], (TextView) bindings[11], (LinearLayout) bindings[6],
				(TextView) bindings[8], (ImageView) bindings[21], (ImageView) bindings[3], (ImageView) bindings[18],
				(RecyclerView) bindings[28], (TextView) bindings[2], (TextView) bindings[1],
				(ShimmerFrameLayout) bindings[9], (ShimmerFrameLayout) bindings[10], (LinearLayout) bindings[17],
				(LinearLayout) bindings[0], (NestedScrollView) bindings[25], (ImageView) bindings[19],
				(ImageView) bindings[23], (RelativeLayout) bindings[16]);
		this.titleText.setTag(null);
		this.descriptionText.setTag(null);
		this.priceLabel.setTag(null);
		this.brandText.setTag(null);
		this.infoContainer.setTag(null);
		this.detailText.setTag(null);
		this.productImage.setTag(null);

		// Both included bindings are stored and registered before invalidateAll runs at the end,
		// because invalidateAll calls invalidateAll on each of them.
		mShimmerCategoryDrinks = (ShimmerPlaceholderCategoryDrinksLayoutBinding) bindings[13];
		setContainedBinding(mShimmerCategoryDrinks);
		mShimmerCategory = (ShimmerPlaceholderCategoryLayoutBinding) bindings[12];
		setContainedBinding(mShimmerCategory);

		this.headerTitle.setTag(null);
		this.footerText.setTag(null);
		this.headerShimmer.setTag(null);
		this.listShimmer.setTag(null);
		this.footerContainer.setTag(null);
		setRootTag(root);

		invalidateAll();
	}

	/**
	 * Stores the value in priceText, the same field setPriceText writes; bit 0x20 makes
	 * executeBindings hand that value to loadImageWithPrefix.
	 */
	@Override
	public void setProductName(@Nullable String productName)
	{
		this.priceText = productName;
		// The bit is set under the lock so that it cannot be lost while executeBindings reads and
		// clears mDirtyFlags under the same lock.
		synchronized (this)
		{

			mDirtyFlags |= 0x20L;
		}

		notifyPropertyChanged(39);

		super.requestRebind();

	}

	@Override
	public void setDescription(@Nullable String Description)
	{
		this.description = Description;
		synchronized (this)
		{

			mDirtyFlags |= 0x10L;
		}

		notifyPropertyChanged(68);

		super.requestRebind();

	}

	@Override
	public void setImageUrl(@Nullable String imageUrl)
	{
		this.imageUrl = imageUrl;
		synchronized (this)
		{

			mDirtyFlags |= 0x8L;
		}

		notifyPropertyChanged(428);

		super.requestRebind();

	}

	@Override
	public void setProductId(@Nullable String productId)
	{
		this.productId = productId;
		synchronized (this)
		{

			mDirtyFlags |= 0x2L;
		}

		notifyPropertyChanged(65);

		super.requestRebind();

	}

	/**
	 * Bit 0x40 reruns the position tests, which decide whether brandText and detailText are
	 * visible.
	 */
	public void setPosition(@Nullable String position)
	{
		this.position = position;
		synchronized (this)
		{

			mDirtyFlags |= 0x40L;
		}

		notifyPropertyChanged(118);

		super.requestRebind();

	}

	@Override
	public void executeBindings()
	{
		// Copying and clearing happen together, so a setter that runs during this pass marks its
		// bits for the next pass instead of having them wiped.
		long dirtyFlags = 0;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final String productIdJava = productId;
		boolean checkedAndroidVisibleAndroidGone = false;
		final String imageUrlJava = imageUrl;
		final String descriptionJava = description;
		final String productNameJava = priceText;
		final String positionJava = position;
		boolean imageUrlIsEmpty = false;
		int checkedAndroidVisibleAndroidGone1 = 0;
		boolean positionEqualsIgnoreCaseTop = false;
		boolean positionEqualsIgnoreCaseBottom = false;
		boolean descriptionIsEmpty = false;
		// Example: after setAvailable(false) only 0x4 is dirty, so only this block and the
		// titleText update below run, leaving titleText GONE.
		if ((dirtyFlags & 0x104L) != 0)
		{
			checkedAndroidVisibleAndroidGone = (available);
			if ((dirtyFlags & 0x104L) != 0)
			{
				if (checkedAndroidVisibleAndroidGone)
				{
					// Bits ORed into the local copy only record which branch ran; they are never
					// written back to mDirtyFlags.
					dirtyFlags |= 0x4000L;
				}
				else
				{
					dirtyFlags |= 0x2000L;
				}
			}
			if (checkedAndroidVisibleAndroidGone)
			{
				checkedAndroidVisibleAndroidGone1 = View.VISIBLE;
			}
			else
			{
				checkedAndroidVisibleAndroidGone1 = View.GONE;
			}
		}
		if ((dirtyFlags & 0x108L) != 0)
		{
			// Only an exact empty string hides productImage; null leaves it visible.
			imageUrlIsEmpty = (imageUrlJava != null) && (imageUrlJava.isEmpty());
			if ((dirtyFlags & 0x108L) != 0)
			{
				if (imageUrlIsEmpty)
				{
					dirtyFlags |= 0x1000L;
				}
				else
				{
					dirtyFlags |= 0x800L;
				}
			}
		}
		if ((dirtyFlags & 0x112L) != 0)
		{
			// a null description counts as not empty
			descriptionIsEmpty = (descriptionJava != null) && (descriptionJava.isEmpty());
			if ((dirtyFlags & 0x110L) != 0)
			{
				if (descriptionIsEmpty)
				{
					dirtyFlags |= 0x200L;
				}
				else
				{
					dirtyFlags |= 0x400L;
				}
			}
			if ((dirtyFlags & 0x112L) != 0)
			{
				if (descriptionIsEmpty)
				{
					dirtyFlags |= 0x200000L;
				}
				else
				{
					dirtyFlags |= 0x400000L;
				}
			}
		}
		// A productId change (0x2) also lands here, because both labels depend on the position and
		// the id together.
		if ((dirtyFlags & 0x142L) != 0)
		{
			positionEqualsIgnoreCaseTop = (positionJava != null) && (positionJava.equalsIgnoreCase("top"));
			positionEqualsIgnoreCaseBottom = (positionJava != null) && (positionJava.equalsIgnoreCase("bottom"));
			if ((dirtyFlags & 0x142L) != 0)
			{
				if (positionEqualsIgnoreCaseTop)
				{
					dirtyFlags |= 0x40000L;
				}
				else
				{
					dirtyFlags |= 0x20000L;
				}
			}
			if ((dirtyFlags & 0x142L) != 0)
			{
				if (positionEqualsIgnoreCaseBottom)
				{
					dirtyFlags |= 0x100000L;
				}
				else
				{
					dirtyFlags |= 0x80000L;
				}
			}
		}
		boolean productIdIsNotEmpty = false;
		// The id test is needed only when position matched top or bottom or the description is
		// empty, which is what bits 0x40000, 0x100000 and 0x200000 record. When the test is
		// skipped, the false default does no harm: each label also needs a position match, and
		// hasText is already true from a non-empty description.
		if ((dirtyFlags & 0x340000L) != 0)
		{
			// a null product id counts as not empty
			productIdIsNotEmpty = !((productIdJava != null) && (productIdJava.isEmpty()));
		}
		int productIdSecondLabelVisibility = 0;
		int productIdLabelVisibility = 0;
		// Example: position "bottom" with id "12" makes brandText VISIBLE and detailText GONE.
		if ((dirtyFlags & 0x142L) != 0)
		{
			final boolean showOnTop = positionEqualsIgnoreCaseTop && productIdIsNotEmpty;
			final boolean showOnBottom = positionEqualsIgnoreCaseBottom && productIdIsNotEmpty;
			if ((dirtyFlags & 0x142L) != 0)
			{
				if (showOnTop)
				{
					dirtyFlags |= 0x4000000L;
				}
				else
				{
					dirtyFlags |= 0x2000000L;
				}
			}
			if ((dirtyFlags & 0x142L) != 0)
			{
				if (showOnBottom)
				{
					dirtyFlags |= 0x1000000L;
				}
				else
				{
					dirtyFlags |= 0x800000L;
				}
			}
			productIdSecondLabelVisibility = showOnTop ? View.VISIBLE : View.GONE;
			productIdLabelVisibility = showOnBottom ? View.VISIBLE : View.GONE;
		}
		int descriptionIsEmptyAndroidVisibleAndroidGone = 0;
		if ((dirtyFlags & 0x110L) != 0)
		{
			descriptionIsEmptyAndroidVisibleAndroidGone = descriptionIsEmpty ? View.GONE : View.VISIBLE;
		}
		int imageUrlIsEmptyAndroidVisibleAndroidGone = 0;
		if ((dirtyFlags & 0x108L) != 0)
		{
			imageUrlIsEmptyAndroidVisibleAndroidGone = imageUrlIsEmpty ? View.GONE : View.VISIBLE;
		}
		int loadingViewVisibility = 0;
		if ((dirtyFlags & 0x112L) != 0)
		{
			// infoContainer stays visible unless the description is "" and the product id is ""; for
			// example a null description with an empty id still shows it.
			final boolean hasText = !descriptionIsEmpty || productIdIsNotEmpty;
			if ((dirtyFlags & 0x112L) != 0)
			{
				if (hasText)
				{
					dirtyFlags |= 0x10000L;
				}
				else
				{
					dirtyFlags |= 0x8000L;
				}
			}
			loadingViewVisibility = hasText ? View.VISIBLE : View.GONE;
		}

		// Fonts are applied only on a full rebind, because no setter sets 0x100.
		if ((dirtyFlags & 0x100L) != 0)
		{
			FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_medium));
			FontUtils.applyFont(this.descriptionText, this.descriptionText.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.priceLabel, this.priceLabel.getResources().getString(R.string.graphik_lcg_black));
			FontUtils.applyFont(this.brandText, this.brandText.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.detailText, this.detailText.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.headerTitle, this.headerTitle.getResources().getString(R.string.graphik_medium));
			FontUtils.applyFont(this.footerText, this.footerText.getResources().getString(R.string.graphik_medium));
		}
		if ((dirtyFlags & 0x104L) != 0)
		{

			this.titleText.setVisibility(checkedAndroidVisibleAndroidGone1);
		}
		if ((dirtyFlags & 0x110L) != 0)
		{

			this.descriptionText.setVisibility(descriptionIsEmptyAndroidVisibleAndroidGone);
			TextViewBindingAdapter.setText(this.descriptionText, descriptionJava);
		}
		if ((dirtyFlags & 0x142L) != 0)
		{

			this.brandText.setVisibility(productIdLabelVisibility);
			this.detailText.setVisibility(productIdSecondLabelVisibility);
		}
		// Both labels get the same id text; the position blocks above decide which one is visible.
		if ((dirtyFlags & 0x102L) != 0)
		{


			TextViewBindingAdapter.setText(this.brandText, productIdJava);
			TextViewBindingAdapter.setText(this.detailText, productIdJava);
		}
		if ((dirtyFlags & 0x112L) != 0)
		{

			this.infoContainer.setVisibility(loadingViewVisibility);
		}
		if ((dirtyFlags & 0x108L) != 0)
		{

			this.productImage.setVisibility(imageUrlIsEmptyAndroidVisibleAndroidGone);
		}
		// Runs when the product name, the image URL or everything changed, and passes priceText
		// and imageUrl in that order.
		if ((dirtyFlags & 0x128L) != 0)
		{


			ViewUtils.loadImageWithPrefix(this.productImage, productNameJava, imageUrlJava);
		}
		// Both included bindings run on every pass, whatever the local bits say.
		ViewDataBinding.executeBindingsOn(mShimmerCategory);
		ViewDataBinding.executeBindingsOn(mShimmerCategoryDrinks);
	}

	/**
	 * There are pending bindings if this object or either included shimmer binding has dirty bits.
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
		if (mShimmerCategory.hasPendingBindings())
		{
			return true;
		}
		if (mShimmerCategoryDrinks.hasPendingBindings())
		{
			return true;
		}
		return false;
	}

	/**
	 * Assigning 0x100 instead of ORing it is enough, because 0x100 alone makes every view block
	 * run; the call also marks both included bindings.
	 */
	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 0x100L;
		}
		mShimmerCategory.invalidateAll();
		mShimmerCategoryDrinks.invalidateAll();
		requestRebind();
	}

	/**
	 * Only stores the value; unlike the data setters it sets no dirty bit and requests no rebind.
	 */
	@Override
	public void setLoading(final boolean loading)
	{
		this.loading = loading;
	}

	/**
	 * Bit 0x4 controls only titleText: true makes it VISIBLE and false makes it GONE.
	 */
	@Override
	public void setAvailable(final boolean available)
	{
		this.available = available;
		synchronized (this)
		{

			mDirtyFlags |= 0x4L;
		}

		notifyPropertyChanged(571);

		super.requestRebind();

	}

	@Override
	public void setBrandName(final String brandName)
	{
		this.brandName = brandName;
	}

    /**
     * Writes priceText without setting a bit, so the new value reaches loadImageWithPrefix only on
     * a later pass whose flags include 0x8, 0x20 or 0x100.
     */
    @Override
    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }
}
