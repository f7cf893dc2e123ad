/*
 * Declares the twenty-seven views of a product detail screen, including an app bar, a toolbar, a
 * nested scroll view, two RecyclerViews, a LottieAnimationView and two ShimmerFrameLayout
 * containers, along with eight bound variables. Eight abstract setters let a subclass push the
 * product's name, id, brand, description, price, image URL and the loading and availability flags.
 * isAvailable is the only concrete accessor and reads its field directly. The constructor forwards
 * to ViewDataBinding, then assigns each view in the same order as the fields are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ProductDetailBinding7 extends ViewDataBinding {

	// Views managed by this DataBinding class
	public final com.google.android.material.appbar.AppBarLayout appBar;
	public final android.widget.TextView titleText;
	public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
	public final android.widget.TextView subtitleText;
	public final android.widget.RelativeLayout bottomBar;
	public final android.widget.TextView descriptionText;
	public final android.widget.RelativeLayout headerContainer;
	public final androidx.recyclerview.widget.RecyclerView optionsList;
	public final android.widget.TextView priceLabel;
	public final androidx.appcompat.widget.Toolbar toolbar;
	public final android.widget.TextView brandText;
	public final android.widget.LinearLayout infoContainer;
	public final android.widget.TextView detailText;
	public final android.widget.ImageView backIcon;
	public final android.widget.ImageView favoriteIcon;
	public final android.widget.ImageView menuIcon;
	public final androidx.recyclerview.widget.RecyclerView relatedList;
	public final android.widget.TextView headerTitle;
	public final android.widget.TextView footerText;
	public final com.facebook.shimmer.ShimmerFrameLayout headerShimmer;
	public final com.facebook.shimmer.ShimmerFrameLayout listShimmer;
	public final android.widget.LinearLayout contentContainer;
	public final android.widget.LinearLayout footerContainer;
	public final androidx.core.widget.NestedScrollView scrollView;
	public final android.widget.ImageView shareIcon;
	public final android.widget.ImageView productImage;
	public final android.widget.RelativeLayout imageContainer;

	// Getters for Boolean fields
	public boolean isAvailable() {
		// Reads the available field directly. It is false until assigned, so it mirrors
		// setAvailable only if the subclass stores the value there.
		return available;
	}

	/**
	 * Takes the brand as a plain String, and the signature accepts null. Any handling of null is
	 * up to the subclass.
	 */
	public abstract void setBrandName(String value);

	public abstract void setDescription(String value);

	public abstract void setImageUrl(String value);

	public abstract void setPriceText(String value);

	/**
	 * Abstract. What a true value does to loadingAnimation or the shimmer containers is decided by
	 * the subclass.
	 */
	public abstract void setLoading(boolean value);

	public abstract void setProductId(String value);

	public abstract void setProductName(String value);

	public abstract void setAvailable(boolean value);

	/**
	 * Parameters follow the field declaration order one for one, which keeps the positional
	 * mapping easy to check. The two RecyclerViews, two ShimmerFrameLayouts and many TextViews
	 * share types, so a misplaced argument still compiles.
	 */
	public ProductDetailBinding7(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
			TextView titleText, LottieAnimationView loadingAnimation, TextView subtitleText,
			RelativeLayout bottomBar, TextView descriptionText, RelativeLayout headerContainer,
			RecyclerView optionsList, TextView priceLabel, Toolbar toolbar, TextView brandText,
			LinearLayout infoContainer, TextView detailText, ImageView backIcon, ImageView favoriteIcon,
			ImageView menuIcon, RecyclerView relatedList, TextView headerTitle, TextView footerText,
			ShimmerFrameLayout headerShimmer, ShimmerFrameLayout listShimmer, LinearLayout contentContainer,
			LinearLayout footerContainer, NestedScrollView scrollView, ImageView shareIcon, ImageView productImage,
			RelativeLayout imageContainer) {
		// ViewDataBinding is built first, since Java requires the super call before any field
		// assignment. Each final view field is then set exactly once.
		super(bindingComponent, root, localFieldCount);
		this.appBar = appBar;
		this.titleText = titleText;
		this.loadingAnimation = loadingAnimation;
		this.subtitleText = subtitleText;
		this.bottomBar = bottomBar;
		this.descriptionText = descriptionText;
		this.headerContainer = headerContainer;
		this.optionsList = optionsList;
		this.priceLabel = priceLabel;
		this.toolbar = toolbar;
		this.brandText = brandText;
		this.infoContainer = infoContainer;
		this.detailText = detailText;
		this.backIcon = backIcon;
		this.favoriteIcon = favoriteIcon;
		this.menuIcon = menuIcon;
		this.relatedList = relatedList;
		this.headerTitle = headerTitle;
		this.footerText = footerText;
		this.headerShimmer = headerShimmer;
		this.listShimmer = listShimmer;
		this.contentContainer = contentContainer;
		this.footerContainer = footerContainer;
		this.scrollView = scrollView;
		this.shareIcon = shareIcon;
		this.productImage = productImage;
		this.imageContainer = imageContainer;
	}

	// Bound variables
	public boolean available;
	/**
	 * Java defaults apply until these are assigned: both flags are false and all six strings are
	 * null.
	 */
	public boolean loading;
	public String productName;
	public String productId;
	public String description;
	public String priceText;
	public String imageUrl;
	public String brandName;
}
