/*
 * Collects final references to the 35 views of a product detail screen. These include header,
 * options, extras, quantity, totals, rating, nutrition, allergen, size, combo and cart areas, a
 * list, and a loading animation. Twelve public variables describe the product and its display
 * state. No setters or binding logic are declared, and nothing in the class reads the variables,
 * so filling the views happens outside it. The views are fixed at construction, while the
 * variables can be reassigned at any time.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductDetail;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FavoriteItem;

public abstract class ProductDetailBinding4 extends androidx.databinding.ViewDataBinding {

    /**
     * The three object variables and the two strings start as null, so code reading them must
     * handle null until they are assigned.
     */
    public ProductDetail productDetail;

    /**
     * This is a boxed Double, so null can mean that no price is set, as distinct from 0.0.
     * Unboxing it while it is null throws NullPointerException.
     */
    public Double productPrice;

    public FavoriteItem favoriteItem;

    public String productName;

    public String productDescription;

    /**
     * The seven flags from here down all default to false. Before any assignment each reads as
     * false; for example, isAvailable starts false rather than true.
     */
    public boolean isFavorite;

    public boolean isAvailable;

    public boolean isCustomizable;

    public boolean isLoading;

    public boolean isError;

    public boolean isExpanded;

    public boolean isSelected;

    /**
     * The references are final, so callers can change what a view shows but not which view a field
     * points to.
     */
    public final LinearLayout productContainer;
    public final TextView productTitle;
    public final TextView productSubtitle;
    public final ImageView productImage;
    public final TextView productCalories;
    public final RelativeLayout productHeader;
    public final View productDivider;
    public final TextView productPriceLabel;
    public final LinearLayout productOptionsContainer;
    public final LinearLayout productExtrasContainer;
    public final TextView productQuantity;
    public final TextView productTotal;
    public final Button addToOrderButton;
    public final LinearLayout productFooter;
    public final Button favoriteButton;
    public final RelativeLayout productRatingContainer;
    public final View productRatingDivider;
    public final RelativeLayout productNutritionContainer;
    public final ImageView productBadge;
    /**
     * The list displays items only once an adapter is attached, and this class attaches none.
     */
    public final RecyclerView productRecycler;
    public final TextView productNote;
    public final TextView productNoteDetail;
    public final LottieAnimationView loadingAnimation;
    public final RelativeLayout productAllergenContainer;
    public final View productAllergenDivider;
    public final TextView productAllergenText;
    public final LinearLayout productSizeContainer;
    public final RelativeLayout productComboContainer;
    public final TextView productComboText;
    public final FrameLayout productCartContainer;
    public final TextView productCartCount;
    public final TextView productCartTotal;
    public final TextView productCartLabel;
    public final LinearLayout productCartFooter;
    public final FrameLayout productCartButtonContainer;

    /**
     * The 35 view arguments arrive in the same order as the fields and are each stored under the
     * matching name. Swapping two views of the same type still compiles, but wires them to the
     * wrong fields.
     */
    public ProductDetailBinding4(Object object, View view, int i, LinearLayout productContainer, TextView productTitle,
                                  TextView productSubtitle, ImageView productImage, TextView productCalories,
                                  RelativeLayout productHeader, View productDivider, TextView productPriceLabel,
                                  LinearLayout productOptionsContainer, LinearLayout productExtrasContainer,
                                  TextView productQuantity, TextView productTotal, Button addToOrderButton,
                                  LinearLayout productFooter, Button favoriteButton, RelativeLayout productRatingContainer,
                                  View productRatingDivider, RelativeLayout productNutritionContainer,
                                  ImageView productBadge, RecyclerView productRecycler, TextView productNote,
                                  TextView productNoteDetail, LottieAnimationView loadingAnimation,
                                  RelativeLayout productAllergenContainer, View productAllergenDivider,
                                  TextView productAllergenText, LinearLayout productSizeContainer,
                                  RelativeLayout productComboContainer, TextView productComboText,
                                  FrameLayout productCartContainer, TextView productCartCount,
                                  TextView productCartTotal, TextView productCartLabel,
                                  LinearLayout productCartFooter, FrameLayout productCartButtonContainer) {
        // Java requires the base constructor to run first, so the final view fields are assigned
        // only after it returns and cannot change afterwards.
        super(object, view, i);

        this.productContainer = productContainer;
        this.productTitle = productTitle;
        this.productSubtitle = productSubtitle;
        this.productImage = productImage;
        this.productCalories = productCalories;
        this.productHeader = productHeader;
        this.productDivider = productDivider;
        this.productPriceLabel = productPriceLabel;
        this.productOptionsContainer = productOptionsContainer;
        this.productExtrasContainer = productExtrasContainer;
        this.productQuantity = productQuantity;
        this.productTotal = productTotal;
        this.addToOrderButton = addToOrderButton;
        this.productFooter = productFooter;
        this.favoriteButton = favoriteButton;
        this.productRatingContainer = productRatingContainer;
        this.productRatingDivider = productRatingDivider;
        this.productNutritionContainer = productNutritionContainer;
        this.productBadge = productBadge;
        this.productRecycler = productRecycler;
        this.productNote = productNote;
        this.productNoteDetail = productNoteDetail;
        this.loadingAnimation = loadingAnimation;
        this.productAllergenContainer = productAllergenContainer;
        this.productAllergenDivider = productAllergenDivider;
        this.productAllergenText = productAllergenText;
        this.productSizeContainer = productSizeContainer;
        this.productComboContainer = productComboContainer;
        this.productComboText = productComboText;
        this.productCartContainer = productCartContainer;
        this.productCartCount = productCartCount;
        this.productCartTotal = productCartTotal;
        this.productCartLabel = productCartLabel;
        this.productCartFooter = productCartFooter;
        this.productCartButtonContainer = productCartButtonContainer;
    }
}
