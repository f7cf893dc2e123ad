/*
 * Holds the eight views of a product summary row and declares, as abstract setters, the variables
 * a concrete subclass binds: a click listener, a show-details flag, a product name, a product
 * summary, an in-stock flag and a storage object. The constructor stores views the subclass has
 * already found and cast. The public mutable fields give the subclass somewhere to keep bound
 * values between a setter call and the next bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductSummaryBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout mContainer;
    @NonNull
    public final android.widget.ImageView mStartImage;
    @NonNull
    public final android.widget.ImageView mEndImage;
    @NonNull
    public final android.widget.TextView mTitle;
    @NonNull
    public final androidx.cardview.widget.CardView mCard;
    @NonNull
    public final android.widget.RelativeLayout mInfoLayout;
    @NonNull
    public final android.widget.TextView mSubtitle;
    @NonNull
    public final android.widget.TextView mPriceText;
    public String mProductName;
    public com.gallavex.mobile.subwayapp03.model.storage.Storage mStorage;
    public boolean mIsEnabled;
    public android.view.View.OnClickListener mClickListener;
    public com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition mProductDefinition;
    public boolean mIsSelected;

    /**
     * Arguments must follow this order. Swapping a pair of same-typed views, such as the two
     * ImageViews or the three TextViews, compiles but wires the wrong field.
     */
    public ProductSummaryBinding2(Object _bindingComponent, View _root, int localFieldCount
        , android.widget.LinearLayout container
        , android.widget.ImageView startImage
        , android.widget.ImageView endImage
        , android.widget.TextView title
        , androidx.cardview.widget.CardView card
        , android.widget.RelativeLayout infoLayout
        , android.widget.TextView subtitle
        , android.widget.TextView priceText
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.mContainer = container;
        this.mStartImage = startImage;
        this.mEndImage = endImage;
        this.mTitle = title;
        this.mCard = card;
        this.mInfoLayout = infoLayout;
        this.mSubtitle = subtitle;
        this.mPriceText = priceText;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    public abstract void setShowDetails(boolean ShowDetails);
    public abstract void setProductName(@Nullable String ProductName);
    public abstract void setProductSummary(@Nullable com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition ProductSummary);
    public abstract void setInStock(boolean InStock);
    public abstract void setStorage(@Nullable com.gallavex.mobile.subwayapp03.model.storage.Storage Storage);
}
