/*
 * Binds the product detail screen. It maps 45 views, hands 35 of them to ProductDetailBinding4 and
 * keeps ten more as its own fields. On each executeBindings it turns a favorite item, a product
 * detail, a price number, two strings and several booleans into texts, fonts, a background
 * drawable, a badge image and visibilities. Every mask tested includes bit 0x2000, which
 * invalidateAll sets, so a full rebind refreshes every view; otherwise each low bit gates only the
 * views that depend on its input. Bits above 0x4000 record which side of each condition was taken,
 * and a few later steps read them back.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductDetail;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FavoriteItem;

import app.util.CurrencyFormatter;
import app.util.FontUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

public class ProductDetailBinding6 extends ProductDetailBinding4 {
    /**
     * Passed to ViewUtils.loadImageWithFlag for productBadge when any bit of mask 0x3005 is set;
     * no text view reads it here.
     */
    public String productNameValue;
    /**
     * Becomes productSubtitle's text when bit 0x80 or 0x2000 is set.
     */
    public String productSubtitleValue;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Views that carry no binding expression get fixed slots 31 to 44 after the tagged views
        // in slots 0 to 30, which is why mapBindings is given 45 slots; the first id comes from
        // another library's R class.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.microsoft.identity.msal.R.id.progressBar, 31);
        viewsWithIds.put(R.id.product_header, 32);
        viewsWithIds.put(R.id.product_detail_header, 33);
        viewsWithIds.put(R.id.product_description, 34);
        viewsWithIds.put(R.id.unavailability_layout, 35);
        viewsWithIds.put(R.id.product_ingredient_recycler, 36);
        viewsWithIds.put(R.id.size_price_cals, 37);
        viewsWithIds.put(R.id.first_selector, 38);
        viewsWithIds.put(R.id.first_selector_footer, 39);
        viewsWithIds.put(R.id.second_selector, 40);
        viewsWithIds.put(R.id.second_selector_footer, 41);
        viewsWithIds.put(R.id.single_selector, 42);
        viewsWithIds.put(R.id.single_price_and_calorie_group, 43);
        viewsWithIds.put(R.id.actions_layout, 44);
    }
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView caloriesText;
    @NonNull
    public final LinearLayout ingredientsLayout;
    @NonNull
    public final LinearLayout selectorLayout;
    @NonNull
    public final LinearLayout actionsLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2000 before any binding
     * runs.
     */
    public long mDirtyFlags = -1L;

    public ProductDetailBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, includes, viewsWithIds));
    }
    public ProductDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of ProductDetailBinding4's constructor, not slot order,
        // so each slot index must keep matching the view's position in the layout.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[44]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[38]
                , (android.view.View) bindings[39]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.Button) bindings[24]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.Button) bindings[25]
                , (android.widget.RelativeLayout) bindings[34]
                , (android.view.View) bindings[33]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[36]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (com.airbnb.lottie.LottieAnimationView) bindings[31]
                , (android.widget.RelativeLayout) bindings[40]
                , (android.view.View) bindings[41]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[43]
                , (android.widget.RelativeLayout) bindings[42]
                , (android.widget.TextView) bindings[19]
                , (android.widget.FrameLayout) bindings[37]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[35]
        );
        this.productTitle.setTag(null);
        this.productSubtitle.setTag(null);
        this.productImage.setTag(null);
        this.productCalories.setTag(null);
        this.productPriceLabel.setTag(null);
        this.productOptionsContainer.setTag(null);
        // These slots are kept as fields here rather than passed to the parent, and each tag is
        // cleared right after the cast.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.footerLayout = (android.widget.RelativeLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.priceLayout = (android.widget.LinearLayout) bindings[23];
        this.priceLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[27];
        this.nameText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[29];
        this.descriptionText.setTag(null);
        this.caloriesText = (android.widget.TextView) bindings[3];
        this.caloriesText.setTag(null);
        this.ingredientsLayout = (android.widget.LinearLayout) bindings[4];
        this.ingredientsLayout.setTag(null);
        this.selectorLayout = (android.widget.LinearLayout) bindings[7];
        this.selectorLayout.setTag(null);
        this.actionsLayout = (android.widget.LinearLayout) bindings[8];
        this.actionsLayout.setTag(null);
        this.productExtrasContainer.setTag(null);
        this.productQuantity.setTag(null);
        this.productTotal.setTag(null);
        this.addToOrderButton.setTag(null);
        this.productFooter.setTag(null);
        this.favoriteButton.setTag(null);
        this.productBadge.setTag(null);
        this.productNote.setTag(null);
        this.productNoteDetail.setTag(null);
        this.productAllergenText.setTag(null);
        this.productComboText.setTag(null);
        this.productCartCount.setTag(null);
        this.productCartTotal.setTag(null);
        this.productCartLabel.setTag(null);
        this.productCartFooter.setTag(null);
        setRootTag(root);
        // This sets only 0x2000, so the first pass applies the fonts and runs every masked block.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is copied once into a local, and mDirtyFlags is already zero, so any bits
        // ORed into it during this pass wait for the next one.
        FavoriteItem localFavorite = favoriteItem;
        boolean localIsCustomizable = isCustomizable;
        ProductDetail localProductDetail = productDetail;
        boolean localIsError = isError;
        boolean localIsFavorite = isFavorite;
        boolean localIsSelected = isSelected;
        String productName = productSubtitleValue;
        boolean localIsAvailable = isAvailable;
        boolean localLoading = isLoading;
        boolean localIsExpanded = isExpanded;
        Double valueOfQuantity = productPrice;
        String productTitleValue = productNameValue;
        // The favorite-derived strings stay null when favoriteItem is null.
        String localFavoriteSubtitle = null;
        String nameFrench = null;
        String quantityFrench = null;
        String localFavoriteImageUrl = null;

        // The high bits of dirtyFlags record which branch each conditional binding expression took.
        if ((dirtyFlags & 0x3005L) != 0) {
            // The badge image URL is computed when bit 0x1, 0x4 or 0x1000 is dirty, and it stays
            // null without a favorite.
            if (localFavorite != null) {
                localFavoriteImageUrl = localFavorite.relativeImageUrl;
            }
            if ((dirtyFlags & 0x2001L) != 0) {
                if (localFavorite != null) {
                    localFavoriteSubtitle = localFavorite.getTotalPrice();
                    nameFrench = localFavorite.favoriteName;
                }
                // This runs even when the favorite is null, so cleanForFrenchCanada then receives
                // null.
                quantityFrench = StringUtils.cleanForFrenchCanada(nameFrench);
            }
        }

        int productDetailPresent = 0;
        int productDetailPriceContainer = 0;
        String quantityPriceValue = null;
        int productPriceTextVisibility = 0;
        String formattedPriceText = null;
        long productDetailDirty = dirtyFlags & 0x2008L;
        // productDetailPresent and productDetailPriceContainer are 0-or-1 flags for a non-null and
        // a null detail; they feed the price, calorie and footer checks below.
        if (productDetailDirty != 0) {
            productDetailPresent = (localProductDetail != null) ? 1 : 0;
            productDetailPriceContainer = (localProductDetail == null) ? 1 : 0;
            if (productDetailDirty != 0) {
                if (productDetailPresent != 0) {
                    // These bits tell the price and calorie checks below that a detail was
                    // present.
                    dirtyFlags |= 0x2000000000L | 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L | 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x2008L) != 0) {
                dirtyFlags |= productDetailPriceContainer != 0 ? 549755813888L : 274877906944L;
            }
            // With no product detail, quantityPriceValue is null and formatPriceString receives
            // null.
            quantityPriceValue = (localProductDetail != null) ? localProductDetail.getFormattedPrice() : null;
            // productNoteDetail is shown only when a product detail exists.
            productPriceTextVisibility = productDetailPriceContainer != 0 ? View.GONE : View.VISIBLE;
            formattedPriceText = CurrencyFormatter.formatPriceString(quantityPriceValue);
        }

        boolean localIsNotError = false;
        int productImageVisibility = 0;
        int headerVisibility = 0;
        // Mask 0x2019 joins the bits that gate favoriteItem (0x1), productDetail (0x8) and isError
        // (0x10), because the ingredient and footer visibilities depend on all three.
        if ((dirtyFlags & 0x2019L) != 0) {
            if ((dirtyFlags & 0x2011L) != 0) {
                // 0x10000, meaning no error, is one of the two bits that the favoriteMissing check
                // reads below.
                dirtyFlags |= localIsError ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x2010L) != 0) {
                if (localIsError) {
                    dirtyFlags |= 0x800000L | 2147483648L;
                } else {
                    dirtyFlags |= 0x400000L | 1073741824L;
                }
            }
            localIsNotError = !localIsError;
            if ((dirtyFlags & 0x2019L) != 0) {
                // 0x20000000, meaning not in error, is the other bit read by the favoriteMissing
                // check.
                dirtyFlags |= localIsNotError ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x2010L) != 0) {
                // An error hides the product image and shows headerLayout; no error does the
                // reverse.
                productImageVisibility = localIsError ? View.GONE : View.VISIBLE;
                headerVisibility = localIsError ? View.VISIBLE : View.GONE;
            }
        }

        int selectedView = 0;
        if ((dirtyFlags & 0x2060L) != 0) {
            if ((dirtyFlags & 0x2040L) != 0) {
                dirtyFlags |= localIsSelected ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x2060L) != 0) {
                dirtyFlags |= localIsSelected ? 140737488355328L : 70368744177664L;
            }
            if ((dirtyFlags & 0x2040L) != 0) {
                // When selected, productOptionsContainer and actionsLayout are shown; otherwise
                // both are hidden.
                selectedView = localIsSelected ? View.VISIBLE : View.GONE;
            }
        }

        int productIsAvailableVisibility = 0;
        int viewSelectedVisibility = 0;
        long availableDirty = dirtyFlags & 0x2100L;
        if (availableDirty != 0) {
            if (availableDirty != 0) {
                if (localIsAvailable) {
                    dirtyFlags |= 0x20000000000L | 8796093022208L;
                } else {
                    dirtyFlags |= 0x10000000000L | 4398046511104L;
                }
            }
            // When available, productCartFooter is shown and productExtrasContainer is hidden;
            // when unavailable, the reverse.
            productIsAvailableVisibility = localIsAvailable ? View.VISIBLE : View.GONE;
            viewSelectedVisibility = localIsAvailable ? View.GONE : View.VISIBLE;
        }

        Drawable loadingProductImageImageviewAndroidDrawableAndroidicfavoritessm4AndroidDrawableIcfavoritessm3 = null;
        long loadingDirty = dirtyFlags & 0x2200L;
        if (loadingDirty != 0) {
            if (loadingDirty != 0) {
                dirtyFlags |= localLoading ? 34359738368L : 17179869184L;
            }
            // This drawable becomes productImage's background, chosen between two favorites icons
            // by the loading flag.
            loadingProductImageImageviewAndroidDrawableAndroidicfavoritessm4AndroidDrawableIcfavoritessm3 = localLoading
                    ? AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_favorites_sm_4)
                    : AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_favorites_sm_3);
        }

        int priceLayoutVisibility = 0;
        int selectorVisibility = 0;
        long expandedDirty = dirtyFlags & 0x2400L;
        if (expandedDirty != 0) {
            if (expandedDirty != 0) {
                if (localIsExpanded) {
                    dirtyFlags |= 0x200000L | 8589934592L;
                } else {
                    dirtyFlags |= 0x100000L | 4294967296L;
                }
            }
            // Expanded shows priceLayout and hides selectorLayout and productFooter; collapsed
            // does the reverse.
            priceLayoutVisibility = localIsExpanded ? View.VISIBLE : View.GONE;
            selectorVisibility = localIsExpanded ? View.GONE : View.VISIBLE;
        }

        String quantityCalories = null;
        String nameCalories = null;
        if ((dirtyFlags & 0x2800L) != 0) {
            // Both views get the same calories_numeric string formatted from productPrice, and it
            // replaces productTitle's text.
            quantityCalories = productCartCount.getResources().getString(R.string.calories_numeric, valueOfQuantity);
            nameCalories = productTitle.getResources().getString(R.string.calories_numeric, valueOfQuantity);
        }

        // favoriteMissing is 1 only when a no-error branch bit was recorded above and favoriteItem
        // is null.
        int favoriteMissing = ((dirtyFlags & 0x20010000L) != 0 && localFavorite == null) ? 1 : 0;
        // Calorie visibility needs the present-detail bit and non-null calories; price visibility
        // needs the same bit and a non-null formatted price.
        int productDetailCalories = ((dirtyFlags & 0x2000000000000L) != 0
                && (localProductDetail != null ? localProductDetail.calories : null) != null) ? 1 : 0;
        int productDetailPrice = ((dirtyFlags & 0x2000000000L) != 0 && quantityPriceValue != null) ? 1 : 0;

        int localIngredients = 0;
        long errorDirty = dirtyFlags & 0x2011L;
        if (errorDirty != 0) {
            // An error or a missing favorite hides ingredientsLayout. For example, isError false
            // and favoriteItem null give favoriteMissing 1, so the layout becomes GONE.
            int localUnavailable = localIsError ? 1 : favoriteMissing;
            if (errorDirty != 0) {
                dirtyFlags |= localUnavailable != 0 ? 32768L : 16384L;
            }
            localIngredients = localUnavailable != 0 ? View.GONE : View.VISIBLE;
        }

        long footerDirty = dirtyFlags & 0x2019L;
        if (footerDirty != 0) {
            // An error clears favoriteMissing so the footer stays hidden, and it is also cleared
            // when no bit of 0x2019 is dirty.
            if (!localIsNotError) {
                favoriteMissing = 0;
            }
            if (footerDirty != 0) {
                // 0x8000000 marks a missing favorite without an error; it triggers the
                // recomputation of the null-detail flag below even when bit 0x8 is clean.
                dirtyFlags |= favoriteMissing != 0 ? 134217728L : 67108864L;
            }
        } else {
            favoriteMissing = 0;
        }

        int productDetailCaloriesVisibility = 0;
        int productDetailPriceVisibility = 0;
        long detailDirty = dirtyFlags & 0x2008L;
        if (detailDirty != 0) {
            // Without a product detail, both views become INVISIBLE, which keeps their space in
            // the layout, unlike GONE.
            if (productDetailPresent == 0) {
                productDetailPrice = 0;
            }
            if (productDetailPresent == 0) {
                productDetailCalories = 0;
            }
            if (detailDirty != 0) {
                dirtyFlags |= productDetailPrice != 0 ? 9007199254740992L : 4503599627370496L;
            }
            if ((dirtyFlags & 0x2008L) != 0) {
                dirtyFlags |= productDetailCalories != 0 ? 35184372088832L : 17592186044416L;
            }
            productDetailCaloriesVisibility = productDetailCalories != 0 ? View.VISIBLE : View.INVISIBLE;
            productDetailPriceVisibility = productDetailPrice != 0 ? View.VISIBLE : View.INVISIBLE;
        }

        int favoriteButtonVisibility = 0;
        long selectionDirty = dirtyFlags & 0x2060L;
        if (selectionDirty != 0) {
            // Being selected counts as being a favorite, so isSelected true with isFavorite false
            // still hides the favorite button.
            if (localIsSelected) {
                localIsFavorite = true;
            }
            if (selectionDirty != 0) {
                dirtyFlags |= localIsFavorite ? 524288L : 262144L;
            }
            favoriteButtonVisibility = localIsFavorite ? View.GONE : View.VISIBLE;
        }

        // This is recomputed because productDetailPriceContainer is otherwise set only in the
        // 0x2008 block, so a pass driven only by isError or the favorite would see 0.
        if ((dirtyFlags & 0x8000000L) != 0) {
            productDetailPriceContainer = (localProductDetail == null) ? 1 : 0;
            if ((dirtyFlags & 0x2008L) != 0) {
                dirtyFlags |= productDetailPriceContainer != 0 ? 549755813888L : 274877906944L;
            }
        }

        int availabilityVisibility = 0;
        long availabilityDirty = dirtyFlags & 0x2019L;
        if (availabilityDirty != 0) {
            // footerLayout is VISIBLE only with no error, no favorite and no detail. Trace with
            // only bit 0x10 dirty, isError false and both objects null: favoriteMissing is 1,
            // 0x8000000 is set, the null-detail flag is recomputed as 1, and the footer turns
            // VISIBLE.
            if (favoriteMissing == 0) {
                productDetailPriceContainer = 0;
            }
            if (availabilityDirty != 0) {
                dirtyFlags |= productDetailPriceContainer != 0 ? 2251799813685248L : 1125899906842624L;
            }
            availabilityVisibility = productDetailPriceContainer != 0 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x2800L) != 0) {
            TextViewBindingAdapter.setText(this.productTitle, nameCalories);
            TextViewBindingAdapter.setText(this.productCartCount, quantityCalories);
        }
        // Fonts depend on no input, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x2000L) != 0) {
            FontUtils.applyFont(this.productTitle, this.productTitle.getResources().getString(R.string.book));
            FontUtils.applyFont(this.productSubtitle, this.productSubtitle.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.productCalories, this.productCalories.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.productPriceLabel, this.productPriceLabel.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.nameText, this.nameText.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.descriptionText, this.descriptionText.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.caloriesText, this.caloriesText.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.productQuantity, this.productQuantity.getResources().getString(R.string.book));
            FontUtils.applyFont(this.productTotal, this.productTotal.getResources().getString(R.string.book));
            FontUtils.applyFont(this.addToOrderButton, this.addToOrderButton.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.favoriteButton, this.favoriteButton.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.productNote, this.productNote.getResources().getString(R.string.book));
            FontUtils.applyFont(this.productNoteDetail, this.productNoteDetail.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.productAllergenText, this.productAllergenText.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.productComboText, this.productComboText.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.productCartCount, this.productCartCount.getResources().getString(R.string.book));
            FontUtils.applyFont(this.productCartTotal, this.productCartTotal.getResources().getString(R.string.book));
            FontUtils.applyFont(this.productCartLabel, this.productCartLabel.getResources().getString(R.string.medium));
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            TextViewBindingAdapter.setText(this.productSubtitle, productName);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            ViewBindingAdapter.setBackground(this.productImage, loadingProductImageImageviewAndroidDrawableAndroidicfavoritessm4AndroidDrawableIcfavoritessm3);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            this.productImage.setVisibility(productImageVisibility);
            this.headerLayout.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            TextViewBindingAdapter.setText(this.productCalories, quantityFrench);
            TextViewBindingAdapter.setText(this.productTotal, localFavoriteSubtitle);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            this.productOptionsContainer.setVisibility(selectedView);
            this.actionsLayout.setVisibility(selectedView);
        }
        if ((dirtyFlags & 0x2019L) != 0) {
            this.footerLayout.setVisibility(availabilityVisibility);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            this.priceLayout.setVisibility(priceLayoutVisibility);
            this.selectorLayout.setVisibility(selectorVisibility);
            this.productFooter.setVisibility(selectorVisibility);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            this.ingredientsLayout.setVisibility(localIngredients);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            this.productExtrasContainer.setVisibility(viewSelectedVisibility);
            this.productCartFooter.setVisibility(productIsAvailableVisibility);
        }
        if ((dirtyFlags & 0x2060L) != 0) {
            this.favoriteButton.setVisibility(favoriteButtonVisibility);
        }
        // The badge takes productNameValue, the favorite's relative image URL and isCustomizable
        // in one call.
        if ((dirtyFlags & 0x3005L) != 0) {
            ViewUtils.loadImageWithFlag(this.productBadge, productTitleValue, localFavoriteImageUrl, localIsCustomizable);
        }
        // productCartLabel shows the formatted price and is visible only when that price exists;
        // productCartCount's visibility follows the calorie check, while its text comes from the
        // calories string above.
        if ((dirtyFlags & 0x2008L) != 0) {
            this.productNoteDetail.setVisibility(productPriceTextVisibility);
            this.productCartCount.setVisibility(productDetailCaloriesVisibility);
            TextViewBindingAdapter.setText(this.productCartLabel, formattedPriceText);
            this.productCartLabel.setVisibility(productDetailPriceVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8192 is 0x2000, the bit that every mask in executeBindings includes.
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

}
