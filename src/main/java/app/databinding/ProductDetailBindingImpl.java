/*
 * Binds product detail data onto an inflated layout using Android data binding: the constructor
 * gathers the layout's views into a 39-slot array, passes most of them to the superclass and
 * schedules a full bind. executeBindings takes and clears the pending dirty bits under the object
 * lock and copies the bound values into locals. It then derives text, visibility, fonts and image
 * paths only for the groups whose bits are set, and writes them to the views. Bit 0x100000 is the
 * full-rebind bit, and every mask tested includes it, so invalidateAll forces every view group to
 * refresh. Price formatting, fonts and image loading are handed to the app's util helpers.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.FontUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

/**
 * Concrete binding for the product detail screen; every view update happens in executeBindings,
 * driven by the bits in mDirtyFlags.
 */
public class ProductDetailBindingImpl extends ProductDetailBinding3 {
    /**
     * Text views that this class refers to directly, both in the constructor and in
     * executeBindings.
     */
    public TextView headlineText;
    public TextView priceLabel;
    public TextView productNameText;
    public TextView sectionTitleText;
    public TextView sizeCaloriesText;
    public TextView sizeLabel;
    public TextView sizePriceText;
    public TextView unavailableDetail;
    /**
     * Bound values read by executeBindings. Assigning one of them does not by itself change the
     * screen: a value reaches its views only when its dirty bit, or the full-rebind bit 0x100000,
     * is set and a rebind runs.
     */
    public int mButtonBackgroundColor;
    public int mButtonTextColor;
    public int mCategoryId;
    public String mCustomizeButtonText;
    public boolean mEntreeUnavailable;
    public String mFavoriteIconPrimary;
    public String mFavoriteIconSecondary;
    public String mImageBaseUrl;
    public boolean mImageLoadingFlag;
    public MasterProductGroupItem mProductItem;
    public String mRemoveButtonText;
    public boolean mShowBottomBar;
    public String mSubtitle;
    public TextView unavailableMessage;
  /**
   * There are no included sub-layouts, so mapBindings resolves only the views of this layout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the IDs of views that have no binding expression to slots 24–38 of the bindings array;
   * slots 0–23 hold the views found through their binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
  sViewsWithIds.put(R.id.product_header, 24);
  sViewsWithIds.put(R.id.product_detail_header, 25);
  sViewsWithIds.put(R.id.product_description, 26);
  sViewsWithIds.put(R.id.product_badge, 27);
  sViewsWithIds.put(R.id.product_ingredient_recycler, 28);
  sViewsWithIds.put(R.id.size_price_cals, 29);
  sViewsWithIds.put(R.id.first_selector, 30);
  sViewsWithIds.put(R.id.first_selector_footer, 31);
  sViewsWithIds.put(R.id.second_selector, 32);
  sViewsWithIds.put(R.id.second_selector_footer, 33);
  sViewsWithIds.put(R.id.single_selector, 34);
  sViewsWithIds.put(R.id.single_price_and_calorie_group, 35);
  sViewsWithIds.put(R.id.actions_layout, 36);
  sViewsWithIds.put(R.id.divider, 37);
  sViewsWithIds.put(R.id.close, 38);
  }
  // views
  public final android.widget.FrameLayout mboundView0;
  /**
   * Slots 19 and 7 stay in this class. mboundView19 shares the calories visibility, and
   * mboundView7 shows the subtitle and hides when the entree is unavailable.
   */
  public final android.view.View mboundView19;
  public final android.widget.TextView mboundView7;

  /**
   * Inflation entry point: collects the layout's views into a 39-element array, indices 0–38, and
   * passes it to the main constructor.
   */
  public ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }
  /**
   * Passes the views to the superclass in the order its constructor expects, cast to each slot's
   * view type. A slot holding a different view class fails here with ClassCastException.
   */
  public ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[36] // actions_layout
      , (android.widget.Button) bindings[23]
      , (android.widget.TextView) bindings[20]
      , (android.widget.ImageView) bindings[38] // close
      , (android.widget.TextView) bindings[8]
      , (android.view.View) bindings[37] // divider
      , (android.widget.RelativeLayout) bindings[30] // first_selector
      , (android.view.View) bindings[31] // first_selector_footer
      , (android.widget.TextView) bindings[10]
      , (android.widget.LinearLayout) bindings[15]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (android.widget.Button) bindings[21]
      , (android.widget.FrameLayout) bindings[27] // product_badge
      , (android.widget.Button) bindings[22]
      , (android.widget.RelativeLayout) bindings[26] // product_description
      , (android.view.View) bindings[25] // product_detail_header
      , (android.widget.ImageView) bindings[1]
      , (android.widget.RelativeLayout) bindings[24] // product_header
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[28] // product_ingredient_recycler
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.widget.RelativeLayout) bindings[32] // second_selector
      , (android.view.View) bindings[33] // second_selector_footer
      , (android.widget.TextView) bindings[11]
      , (android.widget.LinearLayout) bindings[35] // single_price_and_calorie_group
      , (android.widget.RelativeLayout) bindings[34] // single_selector
      , (android.widget.TextView) bindings[16]
      , (android.widget.FrameLayout) bindings[29] // size_price_cals
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.LinearLayout) bindings[9]
    );
    // Clearing the tags removes the binding markers that mapBindings used to locate the views.
    this.addButton.setTag(null);
    this.caloriesText.setTag(null);
    this.descriptionText.setTag(null);
    this.headlineText.setTag(null);
    // The root and slots 19 and 7 are stored in this class's own final fields before their tags
    // are cleared.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView19 = (android.view.View) bindings[19];
    this.mboundView19.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.optionsLayout.setTag(null);
    this.priceLabel.setTag(null);
    this.priceText.setTag(null);
    this.customizeButton.setTag(null);
    this.removeButton.setTag(null);
    this.favoriteIcon.setTag(null);
    this.shareIcon.setTag(null);
    this.infoIcon.setTag(null);
    this.unavailableMessage.setTag(null);
    this.unavailableDetail.setTag(null);
    this.productNameText.setTag(null);
    this.sectionTitleText.setTag(null);
    this.sizeLabel.setTag(null);
    this.sizeCaloriesText.setTag(null);
    this.sizeText.setTag(null);
    this.sizePriceText.setTag(null);
    this.bottomBar.setTag(null);
    // Marks the root as belonging to this binding, then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Replaces any pending bits with only the full-rebind bit 0x100000, which every mask in
   * executeBindings contains, then requests a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x100000L;
    }
    requestRebind();
  }

  /**
   * Any nonzero dirty bit counts as pending work. The read is done under the same lock as the swap
   * at the start of executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Applies pending changes. Each derived value is computed only when its mask hits, and its
   * else-branch default is never written, because the matching view update below tests the same
   * mask.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the bits in one locked step means a bit set while the views are being
    // written is kept for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Fields are copied to locals once, so every use below in this pass sees the same value.
    boolean imageLoadingFlag = mImageLoadingFlag;
    String subtitle = mSubtitle;
    MasterProductGroupItem productItem = mProductItem;
    String removeButtonText = mRemoveButtonText;
    Storage storage = mStorage;
    boolean entreeUnavailable = mEntreeUnavailable;
    String description = mDescription;
    String customizeButtonText = mCustomizeButtonText;
    String favoriteIconPrimary = mFavoriteIconPrimary;
    boolean showBottomBar = mShowBottomBar;
    boolean available = mAvailable;
    String calories = mCalories;
    String favoriteIconSecondary = mFavoriteIconSecondary;
    int buttonBackgroundColor = mButtonBackgroundColor;
    String imageBaseUrl = mImageBaseUrl;
    int buttonTextColor = mButtonTextColor;
    int categoryId = mCategoryId;
    MasterProductDetailsResponse productDetails = mProductDetails;
    // Mask 0x190022 gates the image load at the end of the method; the product name and the image
    // path are computed only when it hits.
    long imageDirtyFlags = dirtyFlags & 0x190022L;
    // The name is rebuilt only when the product details bit 0x80000 or the full-rebind bit is set.
    // It becomes null when productDetails is null, and that null is passed to cleanForFrenchCanada.
    String productName = imageDirtyFlags != 0L && (dirtyFlags & 0x180000L) != 0L ? StringUtils.cleanForFrenchCanada(productDetails != null ? productDetails.getTranslatedName() : null) : null;
    String formattedPrice;
    // The price is reformatted on bit 0x8 or a full rebind; a null productItem passes null to
    // formatPriceString. For example, with only bit 0x8 set, dirtyFlags is 0x8 and the price views
    // are the only ones written in this pass.
    if ((dirtyFlags & 0x100008L) != 0L) {
        formattedPrice = CurrencyFormatter.formatPriceString(productItem != null ? productItem.getFormattedPrice() : null);
    } else {
        formattedPrice = null;
    }
    String productImagePath;
    // Because 0x190022 lies inside 0x1d0022, this test passes exactly when the image mask hits.
    // The media channel id taken from storage selects the path that productDetails returns; a null
    // productDetails leaves the path null.
    if ((dirtyFlags & 0x1d0022L) != 0L && imageDirtyFlags != 0L) {
        int imageSize = CartUtils.getMediaChannelId(storage);
        if (productDetails != null) {
            productImagePath = productDetails.getProductImagePath(imageSize);
        } else {
            productImagePath = null;
        }
    } else {
        productImagePath = null;
    }
    int visible = 0;
    // Bit 0x40 covers the entree-unavailable state. When it is true, the subtitle is hidden and
    // the message uses the entree string; otherwise the subtitle is shown and the ingredient
    // string is used.
    long unavailableDirtyFlags = dirtyFlags & 0x100040L;
    String unavailableText;
    int subtitleVisibility;
    if (unavailableDirtyFlags != 0L) {
        if (unavailableDirtyFlags != 0L) {
            long flags;
            long extraFlags;
            if (entreeUnavailable) {
                flags = dirtyFlags | 0x1000000L;
                extraFlags = 67108864L;
            } else {
                flags = dirtyFlags | 0x800000L;
                extraFlags = 33554432L;
            }
            dirtyFlags = flags | extraFlags;
        }
        subtitleVisibility = entreeUnavailable ? View.GONE : View.VISIBLE;
        unavailableText = entreeUnavailable ? unavailableMessage.getResources().getString(R.string.product_detail_entree_unavailable)
                : unavailableMessage.getResources()
                .getString(R.string.product_detail_ingredient_unavailable);
    } else {
        unavailableText = null;
        subtitleVisibility = View.VISIBLE;
    }
    // The bottom bar and the options layout are mutually exclusive: showBottomBar true gives the
    // bottom bar VISIBLE and the options GONE, and false gives the reverse.
    long bottomBarDirtyFlags = dirtyFlags & 0x100800L;
    int optionsVisibility;
    int bottomBarVisibility;
    if (bottomBarDirtyFlags != 0L) {
        if (bottomBarDirtyFlags != 0L) {
            long flags;
            long extraFlags;
            if (showBottomBar) {
                flags = dirtyFlags | 0x100000000L;
                extraFlags = 17179869184L;
            } else {
                flags = dirtyFlags | 0x80000000L;
                extraFlags = 8589934592L;
            }
            dirtyFlags = flags | extraFlags;
        }
        optionsVisibility = showBottomBar ? View.GONE : View.VISIBLE;
        bottomBarVisibility = showBottomBar ? View.VISIBLE : View.GONE;
    } else {
        bottomBarVisibility = View.VISIBLE;
        optionsVisibility = View.VISIBLE;
    }
    // The unavailable message is shown only when available is false. This visibility follows bit
    // 0x1000, while the message's text follows bit 0x40.
    long availableDirtyFlags = dirtyFlags & 0x101000L;
    int unavailableVisibility;
    if (availableDirtyFlags != 0L) {
        boolean notAvailable = !available;
        if (availableDirtyFlags != 0L) {
            dirtyFlags |= notAvailable ? 68719476736L : 34359738368L;
        }
        if (!notAvailable) {
            unavailableVisibility = View.GONE;
        } else {
            unavailableVisibility = View.VISIBLE;
        }
    } else {
        unavailableVisibility = View.VISIBLE;
    }
    // On bit 0x2000, four strings are formatted from the same calories value: a visible label and
    // a spoken content description for each of the two calorie views.
    long caloriesDirtyFlags = dirtyFlags & 0x102000L;
    int caloriesVisibility;
    String caloriesLabel;
    String caloriesDescription;
    String sizeCaloriesLabel;
    String sizeCaloriesDescription;
    if (caloriesDirtyFlags != 0L) {
        caloriesDescription = String.format(this.caloriesText.getResources()
                .getString(R.string.accessibility_calories), calories);
        sizeCaloriesDescription = String.format(this.sizeCaloriesText.getResources()
                .getString(R.string.accessibility_calories), calories);
        sizeCaloriesLabel = String.format(this.sizeCaloriesText.getResources().getString(R.string.calories), calories);
        caloriesLabel = String.format(this.caloriesText.getResources().getString(R.string.calories), calories);
        // TextUtils.isEmpty treats null and zero-length alike, so either hides both calorie views
        // and mboundView19. For example, calories "450" keeps all three VISIBLE.
        boolean hasCalories = !TextUtils.isEmpty(calories);
        if (caloriesDirtyFlags != 0L) {
            dirtyFlags |= hasCalories ? 1073741824L : 536870912L;
        }
        if (hasCalories) {
            caloriesVisibility = View.VISIBLE;
        } else {
            caloriesVisibility = View.GONE;
        }
    } else {
        sizeCaloriesLabel = null;
        caloriesLabel = null;
        caloriesDescription = null;
        caloriesVisibility = View.VISIBLE;
        sizeCaloriesDescription = null;
    }
    // Picks which of the two image views is shown, based on whether CartUtils.isUncategorized
    // reports categoryId in storage as uncategorized.
    long imageTypeDirtyFlags = dirtyFlags & 0x140020L;
    int informationalImageVisibility;
    int productImageVisibility;
    if (imageTypeDirtyFlags != 0L) {
        // true shows the regular product image, false the informational one
        boolean useProductImage = !CartUtils.isUncategorized(storage, categoryId);
        if (imageTypeDirtyFlags != 0L) {
            long flags;
            long extraFlags;
            if (useProductImage) {
                flags = dirtyFlags | 0x400000L;
                extraFlags = 268435456L;
            } else {
                flags = dirtyFlags | 0x200000L;
                extraFlags = 134217728L;
            }
            dirtyFlags = flags | extraFlags;
        }
        if (useProductImage) {
            informationalImageVisibility = View.GONE;
        } else {
            informationalImageVisibility = View.VISIBLE;
        }
        // visible is 0, which is View.VISIBLE, and 8 is View.GONE. So whenever this mask hits,
        // shareIcon and infoIcon get opposite visibilities.
        productImageVisibility = !useProductImage ? 8 : visible;
    } else {
        productImageVisibility = View.VISIBLE;
        informationalImageVisibility = View.VISIBLE;
    }
    // Fonts depend on no bound value, so they are applied only on a full rebind. The font names
    // come from the string resources bold, book and medium.
    if ((dirtyFlags & 0x100000L) != 0L) {
        Button addButton = this.addButton;
        FontUtils.applyFont(addButton, addButton.getResources().getString(R.string.bold));
        TextView caloriesText = this.caloriesText;
        FontUtils.applyFont(caloriesText, caloriesText.getResources().getString(R.string.book));
        TextView descriptionText = this.descriptionText;
        FontUtils.applyFont(descriptionText, descriptionText.getResources().getString(R.string.book));
        TextView headlineText = this.headlineText;
        FontUtils.applyFont(headlineText, headlineText.getResources().getString(R.string.medium));
        TextView subtitleText = this.mboundView7;
        FontUtils.applyFont(subtitleText, subtitleText.getResources().getString(R.string.medium));
        TextView priceLabel = this.priceLabel;
        FontUtils.applyFont(priceLabel, priceLabel.getResources().getString(R.string.book));
        TextView priceText = this.priceText;
        FontUtils.applyFont(priceText, priceText.getResources().getString(R.string.book));
        Button customizeButton = this.customizeButton;
        FontUtils.applyFont(customizeButton, customizeButton.getResources().getString(R.string.bold));
        Button removeButton = this.removeButton;
        FontUtils.applyFont(removeButton, removeButton.getResources().getString(R.string.bold));
        TextView unavailableMessage = this.unavailableMessage;
        FontUtils.applyFont(unavailableMessage, unavailableMessage.getResources().getString(R.string.book));
        TextView unavailableDetail = this.unavailableDetail;
        FontUtils.applyFont(unavailableDetail, unavailableDetail.getResources().getString(R.string.book));
        TextView productNameText = this.productNameText;
        FontUtils.applyFont(productNameText, productNameText.getResources().getString(R.string.bold));
        TextView sectionTitleText = this.sectionTitleText;
        FontUtils.applyFont(sectionTitleText, sectionTitleText.getResources().getString(R.string.bold));
        TextView sizeLabel = this.sizeLabel;
        FontUtils.applyFont(sizeLabel, sizeLabel.getResources().getString(R.string.medium));
        TextView sizeCaloriesText = this.sizeCaloriesText;
        FontUtils.applyFont(sizeCaloriesText, sizeCaloriesText.getResources().getString(R.string.book));
        TextView sizeText = this.sizeText;
        FontUtils.applyFont(sizeText, sizeText.getResources().getString(R.string.book));
        TextView sizePriceText = this.sizePriceText;
        FontUtils.applyFont(sizePriceText, sizePriceText.getResources().getString(R.string.book));
    }
    if ((dirtyFlags & 0x102000L) != 0L) {
        // setContentDescription exists from API level 4, so older builds get only the text and the
        // visibility.
        if (getBuildSdkInt() >= 4) {
            this.caloriesText.setContentDescription(caloriesDescription);
            this.sizeCaloriesText.setContentDescription(sizeCaloriesDescription);
        }
        TextViewBindingAdapter.setText(this.caloriesText, caloriesLabel);
        this.caloriesText.setVisibility(caloriesVisibility);
        // mboundView19 follows the calories visibility and disappears together with the calorie
        // text.
        this.mboundView19.setVisibility(caloriesVisibility);
        TextViewBindingAdapter.setText(this.sizeCaloriesText, sizeCaloriesLabel);
        this.sizeCaloriesText.setVisibility(caloriesVisibility);
    }
    if ((0x100100L & dirtyFlags) != 0L) {
        TextViewBindingAdapter.setText(this.descriptionText, description);
    }
    if ((0x100004L & dirtyFlags) != 0L) {
        TextViewBindingAdapter.setText(this.mboundView7, subtitle);
    }
    // The subtitle's visibility and the unavailable message's text are both driven by bit 0x40.
    if ((dirtyFlags & 0x100040L) != 0L) {
        this.mboundView7.setVisibility(subtitleVisibility);
        TextViewBindingAdapter.setText(this.unavailableMessage, unavailableText);
    }
    if ((dirtyFlags & 0x100800L) != 0L) {
        this.optionsLayout.setVisibility(optionsVisibility);
        this.bottomBar.setVisibility(bottomBarVisibility);
    }
    if ((dirtyFlags & 0x100008L) != 0L) {
        TextViewBindingAdapter.setText(this.priceText, formattedPrice);
        TextViewBindingAdapter.setText(this.sizePriceText, formattedPrice);
    }
    // Both buttons share one background color, converted to a drawable, and one text color; each
    // is tracked by its own bit, 0x8000 and 0x20000.
    if ((0x108000L & dirtyFlags) != 0L) {
        ViewBindingAdapter.setBackground(this.customizeButton, Converters.convertColorToDrawable(buttonBackgroundColor));
        ViewBindingAdapter.setBackground(this.removeButton, Converters.convertColorToDrawable(buttonBackgroundColor));
    }
    if ((0x100200L & dirtyFlags) != 0L) {
        TextViewBindingAdapter.setText(this.customizeButton, customizeButtonText);
    }
    if ((0x120000L & dirtyFlags) != 0L) {
        this.customizeButton.setTextColor(buttonTextColor);
        this.removeButton.setTextColor(buttonTextColor);
    }
    if ((0x100010L & dirtyFlags) != 0L) {
        TextViewBindingAdapter.setText(this.removeButton, removeButtonText);
    }
    // The favorite icon is reloaded from both icon strings when bit 0x400, bit 0x4000 or the
    // full-rebind bit is set.
    if ((0x104400L & dirtyFlags) != 0L) {
        ViewUtils.loadImage(this.favoriteIcon, favoriteIconPrimary, favoriteIconSecondary);
    }
    if ((dirtyFlags & 0x140020L) != 0L) {
        this.shareIcon.setVisibility(productImageVisibility);
        this.infoIcon.setVisibility(informationalImageVisibility);
    }
    // Both image views load the same base URL and path; the visibility set just above decides
    // which of them is seen.
    if ((dirtyFlags & 0x190022L) != 0L) {
        ViewUtils.loadImageWithFlag(this.shareIcon, imageBaseUrl, productImagePath, imageLoadingFlag);
        ViewUtils.loadImageWithFlag(this.infoIcon, imageBaseUrl, productImagePath, imageLoadingFlag);
    }
    if ((dirtyFlags & 0x101000L) != 0L) {
        this.unavailableMessage.setVisibility(unavailableVisibility);
    }
    // productName is always computed when this mask hits, because 0x180000 lies inside 0x190022.
    // With a null productDetails, the view gets whatever cleanForFrenchCanada returns for null.
    if ((dirtyFlags & 0x180000L) != 0L) {
        TextViewBindingAdapter.setText(this.productNameText, productName);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
