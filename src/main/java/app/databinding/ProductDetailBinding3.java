/*
 * Declares the views of a product detail screen together with the product data it shows. The
 * constructor stores each inflated view in a final field, so the view set is fixed for the
 * binding's life. The data fields have no setters here, so any refresh of the views must come from
 * a subclass or its caller.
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

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import androidx.databinding.ViewDataBinding;

/**
 * The class is abstract, so a subclass is required even though no abstract method is declared.
 */
public abstract class ProductDetailBinding3 extends ViewDataBinding {
    /**
     * The thirty-six view fields are set only in the constructor, in parameter order.
     */
    public final LinearLayout rootLayout;
    public final Button addButton;
    public final TextView titleText;
    public final ImageView heroImage;
    public final TextView subtitleText;
    public final View divider1;
    public final RelativeLayout priceLayout;
    public final View divider2;
    public final TextView priceText;
    public final LinearLayout optionsLayout;
    public final TextView caloriesText;
    public final TextView descriptionText;
    public final Button customizeButton;
    public final FrameLayout quantityContainer;
    public final Button removeButton;
    public final RelativeLayout headerLayout;
    public final View divider3;
    public final ImageView favoriteIcon;
    public final RelativeLayout badgeLayout;
    public final ImageView shareIcon;
    public final ImageView infoIcon;
    /**
     * The binding only holds this RecyclerView; nothing here gives it an adapter or a layout
     * manager.
     */
    public final RecyclerView optionsList;
    public final TextView sizeText;
    public final TextView quantityText;
    public final TextView nutritionText;
    public final RelativeLayout tagLayout;
    public final View divider4;
    public final TextView tagText;
    public final LinearLayout footerLayout;
    public final RelativeLayout stockLayout;
    public final TextView stockText;
    public final FrameLayout loadingContainer;
    public final TextView minText;
    public final TextView maxText;
    public final TextView unitText;
    public final LinearLayout bottomBar;
    /**
     * There are eighteen data fields and no setters. Writing one changes no view by itself, and
     * because a field write cannot be intercepted, any rebind has to be triggered separately.
     */
    public Storage mStorage;
    public MasterProductGroupItem mProductGroup;
    public MasterProductDetailsResponse mProductDetails;
    public boolean mSelected;
    public String mName;
    public String mDescription;
    public String mPrice;
    public String mImageUrl;
    public String mCalories;
    public boolean mCustomizable;
    public boolean mAvailable;
    /**
     * These are plain ints. Nothing in this class keeps mQuantity between mMinQuantity and
     * mMaxQuantity, or checks that the minimum does not exceed the maximum.
     */
    public int mQuantity;
    public boolean mLoading;
    public int mMinQuantity;
    public int mMaxQuantity;
    public String mSizeLabel;
    public String mCategoryLabel;
    public String mNutritionLabel;

    /**
     * The views are matched by position. Swapping two arguments of the same type still compiles
     * but binds the fields to the wrong views. _localFieldCount is forwarded to ViewDataBinding,
     * which sizes its observable-field tracking from it.
     */
    public ProductDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, Button addButton, TextView titleText, ImageView heroImage,
        TextView subtitleText, View divider1, RelativeLayout priceLayout, View divider2,
        TextView priceText, LinearLayout optionsLayout, TextView caloriesText,
        TextView descriptionText, Button customizeButton, FrameLayout quantityContainer,
        Button removeButton, RelativeLayout headerLayout, View divider3, ImageView favoriteIcon,
        RelativeLayout badgeLayout, ImageView shareIcon, ImageView infoIcon,
        RecyclerView optionsList, TextView sizeText, TextView quantityText, TextView nutritionText,
        RelativeLayout tagLayout, View divider4, TextView tagText, LinearLayout footerLayout,
        RelativeLayout stockLayout, TextView stockText, FrameLayout loadingContainer,
        TextView minText, TextView maxText, TextView unitText, LinearLayout bottomBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.addButton = addButton;
        this.titleText = titleText;
        this.heroImage = heroImage;
        this.subtitleText = subtitleText;
        this.divider1 = divider1;
        this.priceLayout = priceLayout;
        this.divider2 = divider2;
        this.priceText = priceText;
        this.optionsLayout = optionsLayout;
        this.caloriesText = caloriesText;
        this.descriptionText = descriptionText;
        this.customizeButton = customizeButton;
        this.quantityContainer = quantityContainer;
        this.removeButton = removeButton;
        this.headerLayout = headerLayout;
        this.divider3 = divider3;
        this.favoriteIcon = favoriteIcon;
        this.badgeLayout = badgeLayout;
        this.shareIcon = shareIcon;
        this.infoIcon = infoIcon;
        this.optionsList = optionsList;
        this.sizeText = sizeText;
        this.quantityText = quantityText;
        this.nutritionText = nutritionText;
        this.tagLayout = tagLayout;
        this.divider4 = divider4;
        this.tagText = tagText;
        this.footerLayout = footerLayout;
        this.stockLayout = stockLayout;
        this.stockText = stockText;
        this.loadingContainer = loadingContainer;
        this.minText = minText;
        this.maxText = maxText;
        this.unitText = unitText;
        this.bottomBar = bottomBar;
    }
}
