/*
 * Holds the eleven views of a favourite-item card and declares the variables (item name, price,
 * favourite item and four boolean flags) that a concrete subclass accepts through abstract
 * setters. The constructor only stores views the subclass has already found and cast. The public
 * non-final fields give those setters a place to keep values for binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FavoriteItemBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView mCard;
    @NonNull
    public final android.widget.RelativeLayout mImageLayout;
    @NonNull
    public final android.widget.ImageView mImage;
    @NonNull
    public final android.widget.TextView mTitle;
    @NonNull
    public final android.widget.ImageView mBadgeImage;
    @NonNull
    public final android.widget.RelativeLayout mBadgeLayout;
    @NonNull
    public final android.widget.TextView mSubtitle;
    @NonNull
    public final android.widget.RelativeLayout mPriceLayout;
    @NonNull
    public final android.widget.LinearLayout mButtonsLayout;
    @NonNull
    public final android.widget.RelativeLayout mFooterLayout;
    @NonNull
    public final android.widget.Button mAddButton;
    public String mItemName;
    public com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem.FavoriteItem mFavoriteItem;
    public String mItemPrice;
    public boolean mCheckedState;
    public boolean mOutOfStock;
    public boolean mShowHeart;
    public boolean mDisabled;

    /**
     * Arguments must follow this order. Each is copied into its final field with no null check, so
     * a missing view surfaces only when a field is later used.
     */
    public FavoriteItemBinding2(Object _bindingComponent, View _root, int localFieldCount
        , androidx.cardview.widget.CardView card
        , android.widget.RelativeLayout imageLayout
        , android.widget.ImageView image
        , android.widget.TextView title
        , android.widget.ImageView badgeImage
        , android.widget.RelativeLayout badgeLayout
        , android.widget.TextView subtitle
        , android.widget.RelativeLayout priceLayout
        , android.widget.LinearLayout buttonsLayout
        , android.widget.RelativeLayout footerLayout
        , android.widget.Button addButton
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.mCard = card;
        this.mImageLayout = imageLayout;
        this.mImage = image;
        this.mTitle = title;
        this.mBadgeImage = badgeImage;
        this.mBadgeLayout = badgeLayout;
        this.mSubtitle = subtitle;
        this.mPriceLayout = priceLayout;
        this.mButtonsLayout = buttonsLayout;
        this.mFooterLayout = footerLayout;
        this.mAddButton = addButton;
    }
    public abstract void setItemName(@Nullable String ItemName);
    public abstract void setItemPrice(@Nullable String ItemPrice);
    public abstract void setFavoriteItem(@Nullable com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem.FavoriteItem FavoriteItem);
    /**
     * Returns mFavoriteItem as stored, with no copy; it stays null unless a subclass has assigned
     * it.
     */
    public com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem.FavoriteItem getFavoriteItem() {
        return mFavoriteItem;
    }
    public abstract void setCheckedState(boolean Checked);
    public abstract void setOutOfStock(boolean OutOfStock);
    public abstract void setShowHeart(boolean ShowHeart);
    public abstract void setDisabled(boolean Disabled);
}
