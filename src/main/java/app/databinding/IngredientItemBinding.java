/*
 * Binds one ingredient row. It turns a price, quantity limits, stock state, a selected flag, two
 * text values and a click listener into text, visibility, padding, background and accessibility
 * descriptions on the row's views. Each setter that triggers a redraw stores its value, ORs its
 * own bit into mDirtyFlags under the object lock, notifies the property and requests a rebind.
 * invalidateAll sets 0x100000 instead. executeBindings copies and clears the flags, computes
 * values per dirty group, adds derived bits where a choice selects a string, and then writes
 * everything to the views.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.util.FontUtils;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IngredientItemBinding extends ProductDetailBinding2 {
    public boolean loaded;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.icon_cross_remove_item, 10);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.pdp_list_item_layout, 11);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.item_image, 12);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.item_details, 13);
    }
    /**
     * Begins as all ones, so hasPendingBindings is true before the constructor's invalidateAll
     * replaces the value with 0x100000.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout listItemLayout;
    public final androidx.cardview.widget.CardView itemCard;

    public IngredientItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // Fourteen slots. Slots 10 to 13 are found through the ids in sViewsWithIds, and the
        // constructor below casts every slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public IngredientItemBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[3]
        );
        this.nameText.setTag(null);
        this.caloriesText.setTag(null);
        this.stockText.setTag(null);
        this.priceText.setTag(null);
        this.codeText.setTag(null);
        this.quantityText.setTag(null);
        this.descriptionText.setTag(null);
        this.listItemLayout = (android.widget.LinearLayout) bindings[0];
        this.listItemLayout.setTag(null);
        this.itemCard = (androidx.cardview.widget.CardView) bindings[2];
        this.itemCard.setTag(null);
        this.detailLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100000 is the full-refresh bit. It is part of every mask in executeBindings except
            // the derived 0x600000 and 0x600000000 ones, so the next pass recomputes and rewrites
            // every view, including the fonts that only this bit applies.
            mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(final String Title) {
        this.title = Title;
    }

    @Override
    public void setInStock(final boolean InStock) {
        this.expanded = InStock;
    }

    @Override
    public void setEnabled(final boolean Enabled) {
        this.loaded = Enabled;
    }

    @Override
    public void setExpanded(final boolean Expanded) {
        this.selected = Expanded;
    }

    /**
     * Stores into description. executeBindings shows that value in descriptionText (bit 0x20) and
     * passes it as the first argument of the detail layout's accessibility string.
     */
    @Override
    public void setCode(final String Code) {
        this.description = Code;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(408);
        super.requestRebind();
    }

    /**
     * Stores into enabled, which executeBindings reads as isSingleQuantity. Its bit 0x1000 drives
     * the card background, the elevation, the detail padding and which accessibility string the
     * detail layout gets.
     */
    @Override
    public void setLoading(final boolean loading) {
        this.enabled = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    /**
     * Stores into code, which executeBindings reads as code1. Bit 0x20000 toggles codeText between
     * VISIBLE and GONE, sets its content description and re-evaluates the detail layout's
     * description.
     */
    @Override
    public void setDescription(final String Description) {
        this.code = Description;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(510);
        super.requestRebind();
    }

    /**
     * Stores into visible. Bit 0x10000 makes stockText VISIBLE when true and INVISIBLE when false,
     * so the hidden text still keeps its space in the layout.
     */
    @Override
    public void setSelected(final boolean selected) {
        this.visible = selected;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    /**
     * Bit 0x40000 attaches the listener to itemCard on the next pass. A null listener goes
     * straight to View.setOnClickListener, which removes the card's listener.
     */
    @Override
    public void setClickListener(final android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Price is a boxed Double handed straight to getString as a format argument. Bit 0x10 rebuilds
     * both calories strings and the detail accessibility string.
     */
    @Override
    public void setPrice(final java.lang.Double Price) {
        this.price = Price;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(495);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A setter that runs during this pass
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double price = this.price;
        // The fields are copied into locals once. Here code holds the description field, code1
        // holds the code field, and isSingleQuantity reads enabled.
        java.lang.String code = this.description;
        final int quantity = this.quantity;
        final boolean isIngredientOnStock = this.inStock;
        final int maxQuantity = this.maxQuantity;
        final boolean isSingleQuantity = this.enabled;
        final boolean item = this.visible;
        java.lang.String code1 = this.code;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // These locals keep their defaults (0, 0f, null, false) when their group isn't dirty. Each
        // computed value is written to its view under the same mask that guards its computation.
        int codeTextViewVISIBLEVISIBLEGONE = 0;
        float ingredientContainerMarginCardMargin = 0f;
        int selectionTextViewVISIBLEGONE = 0;
        int stockTextViewVISIBLEINVISIBLE = 0;
        Drawable viewInTouchEventBackground = null;
        float viewInTouchEventCard = 0f;
        boolean isMax = false;

        java.lang.String formatCaloriesTextPriceAndStringRStringCustomizerIngredientGridCaloriesPriceJavaLangObjectPrice = null;
        java.lang.String formatCaloriesTextPriceAndStringRStringCustomizerIngredientGridCaloriesAccessblityPriceJavaLangObjectPrice = null;
        java.lang.String formatSelectionTextStringAndStringRStringSelectMinMaxTextIntegerQuantity = null;
        java.lang.String formatSelectionTextStringAndStringRStringSelect1IntegerQuantity = null;
        java.lang.String ifSingleQuantityIngredientContextDescr = null;
        java.lang.String ifIsSingleQuantityAccessIngredientContextDescripti = null;
        java.lang.String ifIsSingleQuantityForAccessibilitApplyGetText = null;

        if ((dirtyFlags & 0x100010L) != 0) {
            // Both calories strings take price as their format argument, one for the visible text
            // and one for the content description.
            formatCaloriesTextPriceAndStringRStringCustomizerIngredientGridCaloriesAccessblityPriceJavaLangObjectPrice = this.caloriesText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.customizer_ingredient_grid_calories_accessblity, price);
            formatCaloriesTextPriceAndStringRStringCustomizerIngredientGridCaloriesPriceJavaLangObjectPrice = this.caloriesText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.customizer_ingredient_grid_calories, price);
        }
        if ((dirtyFlags & 0x100040L) != 0) {
            // Formats the min/max prompt with quantity. The result becomes quantityText's content
            // description under 0x100040, and it also becomes the text when the maximum isn't one.
            formatSelectionTextStringAndStringRStringSelectMinMaxTextIntegerQuantity = String.format(this.quantityText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.select_min_max_text), quantity);
        }
        if ((dirtyFlags & 0x100100L) != 0) {
            if ((dirtyFlags & 0x100100L) != 0) {
                if (isIngredientOnStock) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            // In stock gives VISIBLE (0) for quantityText; out of stock gives GONE (8).
            selectionTextViewVISIBLEGONE = ((isIngredientOnStock) ? (0x0) : (0x8));
        }
        if ((dirtyFlags & 0x100840L) != 0) {
            // isMax is true only when maxQuantity equals exactly 1, and the derived bit 0x400000
            // or 0x200000 then picks the prompt. Example: maxQuantity 1 sets 0x400000, which
            // builds select_1. maxQuantity 3 sets 0x200000, which builds the min/max text.
            isMax = maxQuantity == 1;
            if ((dirtyFlags & 0x100840L) != 0) {
                if (isMax) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        // Runs when price (0x10), description (0x20), enabled (0x1000) or code (0x20000) changes,
        // because the detail layout's accessibility text uses all four. The inner 0x101000 check
        // limits the visual card changes to a loading change or a full refresh.
        if ((dirtyFlags & 0x121030L) != 0) {
            if ((dirtyFlags & 0x101000L) != 0) {
                if (isSingleQuantity) {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x80000000L;
                }
            }
            // Picks derived bit 0x400000000 for single quantity and 0x200000000 otherwise. The
            // 0x600000000 block below formats only the string for the chosen bit.
            if ((dirtyFlags & 0x121030L) != 0) {
                if (isSingleQuantity) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x101000L) != 0) {
                // Single quantity gives margin_3dp padding and the selected background. Otherwise
                // the padding is margin_0dp and the background is plain. The card elevation is
                // margin_3dp in both branches.
                Resources resources = this.detailLayout.getResources();
                if (isSingleQuantity) {
                    ingredientContainerMarginCardMargin = resources.getDimension(com.gallavex.mobile.emea.tuki.R.dimen.margin_3dp);
                } else {
                    ingredientContainerMarginCardMargin = resources.getDimension(com.gallavex.mobile.emea.tuki.R.dimen.margin_0dp);
                }
                if (isSingleQuantity) {
                    viewInTouchEventCard = this.itemCard.getResources().getDimension(com.gallavex.mobile.emea.tuki.R.dimen.margin_3dp);
                } else {
                    viewInTouchEventCard = this.itemCard.getResources().getDimension(com.gallavex.mobile.emea.tuki.R.dimen.margin_3dp);
                }
                if (isSingleQuantity) {
                    viewInTouchEventBackground = AppCompatResources.getDrawable(this.itemCard.getContext(), com.gallavex.mobile.emea.tuki.R.drawable.product_detail_page_selected_item_bg);
                } else {
                    viewInTouchEventBackground = AppCompatResources.getDrawable(this.itemCard.getContext(), com.gallavex.mobile.emea.tuki.R.drawable.plain_background);
                }
            }
        }
        if ((dirtyFlags & 0x110000L) != 0) {
            if ((dirtyFlags & 0x110000L) != 0) {
                if (item) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            stockTextViewVISIBLEINVISIBLE = ((item) ? (0x0) : (0x4));
        }
        if ((dirtyFlags & 0x120000L) != 0) {
            // TextUtils.isEmpty treats a null or zero-length code1 as empty, which gives GONE (8).
            // Any other value gives VISIBLE (0).
            boolean hasCode = !TextUtils.isEmpty(code1);
            if ((dirtyFlags & 0x120000L) != 0) {
                if (hasCode) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            codeTextViewVISIBLEVISIBLEGONE = ((hasCode) ? (0x0) : (0x8));
        }
        // These derived bits are set inside the 0x121030 block above. Each accessibility string is
        // formatted with description, code and price, in that order.
        if ((dirtyFlags & 0x600000000L) != 0) {
            if ((dirtyFlags & 0x200000000L) != 0) {
                ifIsSingleQuantityAccessIngredientContextDescripti = this.detailLayout.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.select_modifier_unselect_accessibilty_ingredient, code, code1, price);
            }
            if ((dirtyFlags & 0x400000000L) != 0) {
                ifIsSingleQuantityForAccessibilitApplyGetText = this.detailLayout.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.selected_country_pdp_accessblity_ingredient, code, code1, price);
            }
        }
        // Reached through the derived bits from the isMax choice. 0x400000 builds the select_1
        // text and 0x200000 rebuilds the min/max text, both formatted with quantity by
        // String.format.
        if ((dirtyFlags & 0x600000L) != 0) {
            if ((dirtyFlags & 0x400000L) != 0) {
                formatSelectionTextStringAndStringRStringSelect1IntegerQuantity = String.format(this.quantityText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.select_1), quantity);
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                formatSelectionTextStringAndStringRStringSelectMinMaxTextIntegerQuantity = String.format(this.quantityText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.select_min_max_text), quantity);
            }
        }
        // A maximum of one shows the single-selection text, otherwise the min/max text
        if ((dirtyFlags & 0x100840L) != 0) {
            if (!isMax) {
                formatSelectionTextStringAndStringRStringSelect1IntegerQuantity = formatSelectionTextStringAndStringRStringSelectMinMaxTextIntegerQuantity;
            }
        } else {
            // Without a quantity-limit change the prompt stays null. quantityText isn't written in
            // that case, because its setText is guarded by the same 0x100840 mask.
            formatSelectionTextStringAndStringRStringSelect1IntegerQuantity = null;
        }

        if ((dirtyFlags & 0x121030L) != 0) {
            // Takes the formatted string that matches the derived bit chosen above. It becomes the
            // detail layout's content description.
            if (isSingleQuantity) {
                ifSingleQuantityIngredientContextDescr = ifIsSingleQuantityForAccessibilitApplyGetText;
            } else
                ifSingleQuantityIngredientContextDescr = ifIsSingleQuantityAccessIngredientContextDescripti;
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // No setter affects the fonts, so they are applied only on a full refresh (0x100000).
            // descriptionText gets the medium weight and the other six texts get regular.
            FontUtils.applyFont(this.nameText, this.nameText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.caloriesText, this.caloriesText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.stockText, this.stockText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.priceText, this.priceText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.codeText, this.codeText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.quantityText, this.quantityText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.descriptionText, this.descriptionText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_medium));
        }
        if ((dirtyFlags & 0x100010L) != 0) {
            // Content descriptions are set only on API level 4 and later, where
            // View.setContentDescription exists.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.caloriesText.setContentDescription(formatCaloriesTextPriceAndStringRStringCustomizerIngredientGridCaloriesAccessblityPriceJavaLangObjectPrice);
            }
            TextViewBindingAdapter.setText(this.caloriesText, formatCaloriesTextPriceAndStringRStringCustomizerIngredientGridCaloriesPriceJavaLangObjectPrice);
        }
        if ((dirtyFlags & 0x110000L) != 0) {
            this.stockText.setVisibility(stockTextViewVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x120000L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // codeText gets only a content description and a visibility here. Its displayed
                // text is not bound in this class.
                this.codeText.setContentDescription(code1);
            }
            this.codeText.setVisibility(codeTextViewVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x100040L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // Uses the min/max prompt even when maxQuantity is 1, so the spoken text and the
                // shown text can differ.
                this.quantityText.setContentDescription(formatSelectionTextStringAndStringRStringSelectMinMaxTextIntegerQuantity);
            }
        }
        if ((dirtyFlags & 0x100840L) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, formatSelectionTextStringAndStringRStringSelect1IntegerQuantity);
        }
        if ((dirtyFlags & 0x100100L) != 0) {
            this.quantityText.setVisibility(selectionTextViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x100020L) != 0) {
            // descriptionText shows the value from setCode, because the local code holds the
            // description field.
            TextViewBindingAdapter.setText(this.descriptionText, code);
        }
        if ((dirtyFlags & 0x101000L) != 0) {
            ViewBindingAdapter.setBackground(this.itemCard, viewInTouchEventBackground);
            this.itemCard.setCardElevation(viewInTouchEventCard);
            // The same margin is applied to the top, start and bottom padding. The end padding is
            // left unchanged.
            ViewBindingAdapter.setPaddingTop(this.detailLayout, ingredientContainerMarginCardMargin);
            ViewBindingAdapter.setPaddingStart(this.detailLayout, ingredientContainerMarginCardMargin);
            ViewBindingAdapter.setPaddingBottom(this.detailLayout, ingredientContainerMarginCardMargin);
        }
        if ((dirtyFlags & 0x140000L) != 0) {
            itemCard.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x121030L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.detailLayout.setContentDescription(ifSingleQuantityIngredientContextDescr);
            }
        }
    }
}
