/*
 * Drives a sectioned product-detail RecyclerView. Section 0 is a single product-summary row. Each
 * later section n shows modifier group n-1 of the data source: a header, then one row per option,
 * or one nested-list row for a protein group with several options. A footer appears only after the
 * last section. Binding pulls labels, prices, selection and availability from
 * ProductDetailDataSource, and taps go back to it through applyOption and related calls. All
 * holders read and write shared adapter state: the expanded option
 * (selectedGroupPosition/selectedOptionPosition), the isTracking flag, and lastClickTime for a 400
 * ms click debounce.
 */
package app.productdetails;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.PricingSchema;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.Disclaimers;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.common.stickyheader.StickyHeaderAdapter;
import com.gallavex.mobile.subwayapp03.ui.order.pdpImpressum.PdpImpressumActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import app.util.LaunchDarklyFlags;
import app.util.ImageLoader;
import app.util.ImageUrlHelper;
import app.util.LocaleUtils;
import app.util.ProductTileType;
import app.util.StringUtils;

import app.databinding.AddressRowBinding;
import app.databinding.CheckoutBinding2;
import app.databinding.ListBinding4;
import app.databinding.RewardsIntroBinding;
import app.databinding.StoreInfoBinding2;

/**
 * StickyHeaderAdapter lays out sections from getSectionCount, getSectionItemCount, hasHeader,
 * hasFooter and getItemViewTypeAt. Every section index n >= 1 maps to
 * dataSource.getModifierGroups().get(n - 1), so the group list has to keep its size between those
 * calls and the binds that follow.
 */
public class ProductDetailAdapter extends StickyHeaderAdapter {


    /**
     * Product group items shown by the size chooser. The first element's
     * modifierGroupMasterProduct map decides which size, utensil and soup rows bindDetails
     * reveals.
     */
    public final List<MasterProductGroupItem> items;
    public static final String TAG = "a";
    /**
     * Set each time section 0 is bound, so promotionListener can refresh its promotion list. It
     * stays null until that row has been bound once.
     */
    public ProductDetailsHolder detailsHolder;
    public ProductPageData dataSource;
    /**
     * Static field, so each constructor call replaces it for every adapter instance.
     * getAnalyticsManager hands this shared value to the option holders.
     */
    public static AnalyticsManager analyticsManager;
    public Activity activity;
    /**
     * True while an option's attribute editor is open: selectOption sets it and notifySelection
     * clears it. The edit and selection handlers read it to tell the data source whether editing
     * has finished.
     */
    public boolean isTracking = false;
    public boolean isComboMode;
    /**
     * Section and in-section offset of the option whose attribute editor is expanded; -1 for both
     * means none is open. bindOptionList expands a row only when both match, and every click
     * handler resets them to -1.
     */
    public int selectedGroupPosition = -1, selectedOptionPosition = -1;
    /**
     * Starts at construction time, so the debounce ignores taps within 400 ms of creating the
     * adapter. All holders of this adapter share it, so a tap on one row also blocks a quick tap
     * on another.
     */
    public long lastClickTime = System.currentTimeMillis();
    /**
     * Header holders keyed by section, filled in onBindHeader and walked by collapseAllHeaders. A
     * recycled holder can stay under an older section key as well as its new one.
     */
    public HashMap<Integer, HeaderHolder> headerHolders = new HashMap<>();
    /**
     * Handed to the attribute editor of protein options when non-empty; selectedOptionName plays
     * the same role for cheese options.
     */
    public String proteinName;
    public String selectedOptionName;
    /**
     * Promotions for signed-in users. Guest users get theirs from listener.getPromotions instead.
     */
    public List<MasterPromotion> promotions = new ArrayList<>();
    public MasterPromotion selectedPromotion;
    public ROStore store;
    /**
     * Written by computeSpan as a side effect and read straight after through getSpanTypeOf. Holds
     * 0 to 3 as traced in computeSpan.
     */
    public int spanType;
    public final ProductDetailDataSource listener;

    /**
     * Only stores references; nothing is loaded or checked here. dataSource has to supply modifier
     * groups before the first layout pass, because getSectionCount dereferences them without a
     * null check.
     */
    public ProductDetailAdapter(ProductPageData dataSource, ProductDetailDataSource productDataProvider,
                                List<MasterProductGroupItem> items, AnalyticsManager analyticsManager, Activity activity, ROStore store) {
        this.dataSource = dataSource;
        this.listener = productDataProvider;
        this.items = items;
        this.analyticsManager = analyticsManager;
        this.activity = activity;
        this.store = store;
        headerHolders.clear();
    }
    /**
     * Collapses every header recorded by onBindHeader. Sections whose headers have not been bound
     * yet are untouched.
     */
    public void collapseAllHeaders() {
        for (Map.Entry<Integer, HeaderHolder> headerObject : headerHolders.entrySet()) {
            HeaderHolder header = headerObject.getValue();
            header.setExpandedState(false);
        }
    }

    /**
     * Classifies a group's selection limits and returns the count shown next to its first option.
     * min=max=total=3 gives type 0 and returns 0. min=max=1, total=4 gives type 1 and 1. min=0,
     * max=5, total=3 gives type 2 and 3. min=1, max=2, total=5 gives type 3 and 2. min=max=5,
     * total=3 fails the first two tests and lands in type 3 with 3.
     */
    public int computeSpan(int min, int max, int total) {
        if (min == max && min == total) {
            spanType = 0;
            return 0;
        } else if (min == max && max < total) {
            spanType = 1;
            return min;
        } else if (min == 0) {
            spanType = 2;
            return Math.min(max, total);
        } else {
            spanType = 3;
            return Math.min(max, total);
        }
    }

    @Override
    public int getSectionItemCount(int section) {
        if (section == 0) {
            return 1;
        } else if (isProteinGroup(section)) {
            return 1;
        }
        return dataSource.getModifierGroups().get(section - 1).options.size();
    }

    @Override
    public boolean hasFooter(int section) {
        // The right side equals section >= group count, so only the final section gets a footer.
        // When the group list is null, every section reports one.
        return dataSource.getModifierGroups() == null || section >= dataSource.getModifierGroups().size() - 1 + 1;
    }

    @Override
    public boolean hasHeader(int section) {
        // Section 0, the product summary, has no header; every modifier-group section has one.
        return section != 0;
    }

    public ProductDetailsHolder getDetailsHolder() {
        return detailsHolder;
    }

    @Override
    public int getSectionCount() {
        // One section per modifier group plus the summary section at index 0. Throws if
        // getModifierGroups returns null.
        return dataSource.getModifierGroups().size() + 1;
    }

    @Override
    public int getItemViewTypeAt(int section, int offset) {
        if (section == 0) {
            return 0;
        } else if (isProteinGroup(section)) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Takes a section index, not a list index, hence the minus one. Returns an empty string when
     * there is no group list.
     */
    public String getGroupTitle(int position) {
        if (dataSource.getModifierGroups() != null) {
            return dataSource.getModifierGroups().get(position - 1).getTranslatedName();
        }
        return "";
    }

    public boolean isProteinModifier(int section) {
        // Case-insensitive match on the raw modifierName, not on the translated name shown to the
        // user.
        return dataSource.getModifierGroups().get(section - 1).modifierName.equalsIgnoreCase("Protein");
    }

    public final boolean isProteinGroup(int section) {
        // Only protein groups with more than one option count here. A single-option protein group
        // is therefore drawn as an ordinary option row.
        return isProteinModifier(section) && dataSource.getModifierGroups().get(section - 1).options.size() > 1;
    }

    @Override
    public ItemViewHolder onCreateItemHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Each case inflates the layout whose holder the matching onBindItem case casts to; an
        // unknown type fails fast.
        switch (itemType) {
            case 0:
                return new ProductDetailsHolder(inflater.inflate(R.layout.product_detail_page_prod_details, parent, false));
            case 1:
                return new OptionHolder(inflater.inflate(R.layout.product_detail_page_list_item, parent, false));
            case 2:
                return new MultipleProductsHolder(inflater.inflate(R.layout.product_detail_page_multiple_prod_detials, parent, false));
            default:
                throw new IllegalArgumentException("Unrecognized itemType: " + itemType);
        }
    }

    @Override
    public HeaderHolder onCreateHeaderHolder(ViewGroup parent, int headerType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every header uses the same layout and holder, whatever headerType is.
        return new HeaderHolder(inflater.inflate(R.layout.product_detail_page_list_header, parent, false));
    }

    @Override
    public FooterHolder onCreateFooterHolder(ViewGroup parent, int footerType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Footer content is filled once in the FooterHolder constructor, since onBindFooter does
        // nothing.
        return new FooterHolder(inflater.inflate(R.layout.product_detail_page_list_footer, parent, false));
    }

    @Override
    public void onBindItem(ItemViewHolder holder, int section, int offset, int itemType) {
        switch (itemType) {
            case 0: {
                // Keeps the summary holder so promotion taps can refresh it through
                // getDetailsHolder.
                detailsHolder = (ProductDetailsHolder) holder;
                detailsHolder.bindDetails();
                break;
            }
            case 1: {
                ModifierGroupMasterProduct groupSection = dataSource.getModifierGroups().get(section - 1);
                // Rows come from the sorted list while the row count came from options.size(), so
                // both lists are expected to have the same length.
                ModifierOptions modifierOption = groupSection.getSortedOptionsList().get(offset);
                Log.i(TAG, "onBindItemViewHolder... modifierOption-> " + modifierOption);
                OptionHolder optionHolder = (OptionHolder) holder;
                // offset == 0 marks the group's first option, the only row that shows the selected
                // count and the limit line.
                optionHolder.bindOption(groupSection, modifierOption, offset == 0, groupSection.min, groupSection.max, section, offset);
                break;
            }
            case 2: {
                ModifierGroupMasterProduct groupSection = dataSource.getModifierGroups().get(section - 1);
                List<ModifierOptions> options = groupSection.getSortedOptionsList();
                MultipleProductsHolder optionHolder = (MultipleProductsHolder) holder;
                // The whole sorted list is handed over; the nested adapter draws one option row
                // per entry.
                optionHolder.bindProducts(groupSection, options, section);
                break;
            }
            default:
                throw new IllegalArgumentException("Unrecognized itemType: " + itemType);
        }
    }

    /**
     * Closes any open attribute editor. Rows only reflect this at their next bind.
     */
    public void resetSelection() {
        isTracking = false;
        selectedGroupPosition = -1;
        selectedOptionPosition = -1;
    }

    public void setHeaderExpanded(boolean isExpanded, View view) {
        // Binds a fresh HeaderHolder to the given view just to set its state. The holder is
        // neither kept nor added to headerHolders.
        new HeaderHolder(view).setExpandedState(isExpanded);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeader(HeaderViewHolder holder, int section, int headerType) {
        ModifierGroupMasterProduct groupSection = dataSource.getModifierGroups().get(section - 1);
        HeaderHolder headerHolder = (HeaderHolder) holder;
        headerHolder.bind(groupSection);
        // Recorded so collapseAllHeaders can reach the headers that are currently bound.
        headerHolders.put(section, headerHolder);
    }

    @Override
    public void onBindFooter(FooterViewHolder holder, int section, int footerType) {
    }

    /**
     * Fired by the allergen link in the summary row before the link opens.
     */
    public final void trackViewAllergenInfo() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("view allergen and nutritional information")
                .addPageName("product details")
                .addSection("product details")
                .setActionCTAPageName("product details")
                .setActionCTAName("view allergen and nutritional information"), 1);
    }

    public final void trackMoreProductInfo() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("more product information")
                .addPageName("product page")
                .addSection("product details")
                .setActionCTAPageName("product details")
                .setActionCTAName("more product information"), 1);
    }

    /**
     * Header for one modifier group: shows the group name, marks required groups with an asterisk,
     * and flips its arrow on tap.
     */
    public class HeaderHolder extends HeaderViewHolder implements View.OnClickListener {
        public final StoreInfoBinding2 binding;

        public HeaderHolder(View itemView) {
            super(itemView);
            binding = (StoreInfoBinding2) androidx.databinding.DataBindingUtil.bind(itemView);
        }

        /**
         * Acts only when the expanded layout is showing, that is when distanceText is hidden. It
         * flips the icon between 0 and 180 degrees and lets the data source react.
         */
        private void toggleSection(View view) {
            if (binding.distanceText.getVisibility() == View.GONE) {
                if (binding.iconImage.getRotation() == 0.0f) {
                    binding.iconImage.setRotation(180f);
                } else {
                    binding.iconImage.setRotation(0.0f);
                }

                listener.onHeaderToggled();
            }
        }

        /**
         * Expanded shows the icon and header row and hides distanceText; collapsed does the
         * reverse. toggleSection reads distanceText visibility to know which state is active.
         */
        public void setExpandedState(boolean isExpandedState) {
            if (isExpandedState) {
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.distanceText.setVisibility(View.GONE);
                binding.headerRow.setVisibility(View.VISIBLE);
            } else {
                binding.iconImage.setVisibility(View.GONE);
                binding.distanceText.setVisibility(View.VISIBLE);
                binding.headerRow.setVisibility(View.GONE);
            }
        }

        @SuppressLint("SetTextI18n")
        public void bind(ModifierGroupMasterProduct groupSection) {
            // A group with min > 0 is required, so its label gets a trailing asterisk. For
            // example, a group named Bread with min 1 shows "Bread*".
            boolean isRequired = groupSection.min > 0;
            String label = groupSection.getTranslatedName();
            if (isRequired) label += "*";
            // OR-ing keeps the view's existing paint flags and only adds the underline.
            binding.hoursText.setPaintFlags(binding.hoursText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.setStoreAddress(label);
            binding.setStoreName(groupSection.getTranslatedName());
            binding.directionsRow.setOnClickListener((view) -> toggleSection(view));
            Log.i(TAG, "Header groupSection name---> groupSection.getTranslatedName()" + groupSection.getTranslatedName());
            // Pushes the data-binding values to the views now, so the row is measured with its
            // final text.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {

        }
    }


    /**
     * Row for one modifier option. bindOption picks one of three layouts by group name: Packaging;
     * Utensils (and a null group); or the general layout with price, label and an expandable
     * attribute editor.
     */
    public class OptionHolder extends ItemViewHolder implements View.OnClickListener {
        public final CheckoutBinding2 binding;

        public OptionHolder(View itemView) {
            super(itemView);
            binding = (CheckoutBinding2) androidx.databinding.DataBindingUtil.bind(itemView);
        }

        public void bindOption(ModifierGroupMasterProduct groupSection, ModifierOptions modifierOption, boolean hasHeader, int minValue, int maxValue, int groupPosition, int optionPosition) {
            // Packaging options appear as a tappable card with image, name and price. The
            // saved-card row of the general layout is hidden.
            if (groupSection != null && groupSection.modifierName.equalsIgnoreCase("Packaging")) {
                binding.saveCardRow.setVisibility(View.GONE);
                binding.setEnabled(true);
                binding.setStreetVisible(false);
                // Image loading is deferred through post, so it runs after the current bind.
                binding.cardItem.imageViewA.post(() -> loadIngredientImage(modifierOption));

                binding.cardItem.textViewB.setText(modifierOption.getTranslatedName());
                binding.cardItem.textViewB.setContentDescription(modifierOption.getTranslatedName());
                updatePrice(modifierOption, groupSection, optionPosition);

                boolean isSelected = listener.isOptionSelected(modifierOption);
                // A selected option also becomes the expanded one, with tracking on. reportGa is
                // false, so rebinding does not send an edit event.
                if (isSelected) {
                    selectOption(modifierOption, groupPosition, optionPosition, false);
                }
                binding.cardItem.setFlagF(isSelected);
                binding.cardItem.setOnClickListener((view) -> onDefaultOptionClicked(modifierOption, groupSection, groupPosition, view));
            } else if (groupSection != null && !groupSection.modifierName.equalsIgnoreCase("Utensils")) {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.countryList.setVisibility(View.GONE);
                binding.setLoading(false);
                // Protein groups with more than one option turn on the binding's loading flag.
                if (isProteinGroupOf(ProductDetailAdapter.this, groupPosition)) {
                    binding.setLoading(true);
                }
                binding.setEnabled(false);
                binding.saveCardRow.setVisibility(View.VISIBLE);
                binding.cvvText.setVisibility(View.GONE);

                updateOptionLabel(modifierOption, groupSection);

                // Only the group's first row (hasHeader) shows the selected count and limit. A
                // span of 0 hides that line again, for example when min, max and the option count
                // are all equal.
                binding.setStreetVisible(hasHeader);
                binding.setStateVisible(modifierOption.isInStock());
                if (hasHeader) {
                    binding.setExpiryYear(listener.getSelectedOptionCount(groupSection));
                    int total = groupSection.options.size();
                    int sectionSpanCount = computeSpan(minValue, maxValue, total);
                    if (sectionSpanCount == 0) {
                        binding.setStreetVisible(false);
                    }
                    binding.setCardLength(getSpanTypeOf(ProductDetailAdapter.this));
                    binding.setExpiryMonth(sectionSpanCount);
                }
                binding.cardClearIcon.setContentDescription(binding.getRoot().getContext().getString(R.string.remove) + "  " + binding.getZipCode());
                binding.cardClearIcon.setOnClickListener((view) -> onRemoveClicked(view));
                // Stores the group minimum on the option before the data source is asked about
                // selection.
                modifierOption.setMinValue(minValue);
                boolean isSelected = listener.isOptionSelected(modifierOption);

                if (isSelected) {
                    selectOption(modifierOption, groupPosition, optionPosition, false);
                }

                binding.setEditable(isSelected);
                // Bread and non-default options are editable whenever the group allows it. A
                // default option also needs isDefaultChangeable.
                if (modifierOption.isBread() || !modifierOption.isDefault()) {
                    binding.setExpiryVisible(listener.isGroupEditable(groupSection));
                } else {
                    binding.setExpiryVisible(modifierOption.isDefaultChangeable() && listener.isGroupEditable(groupSection));
                }
                // Unselected options are dimmed to 70% opacity when the group has reached its
                // limit or the option is out of stock. Selected options stay fully opaque.
                if (isSelected) {
                    binding.cardInputLayout.setAlpha(1.0f);
                } else {
                    boolean greyOutPartner = listener.isGroupLimitReached(groupSection) || !modifierOption.isInStock();
                    if (greyOutPartner) {
                        binding.cardInputLayout.setAlpha(0.7f);
                    } else {
                        binding.cardInputLayout.setAlpha(1.0f);
                    }
                }

                // Null or 0.0 calories hide the calorie text. Any non-zero price sets the checked
                // flag, which updatePrice may override for Protein and Cheese groups.
                boolean showCvv = modifierOption.getCalories() != null && modifierOption.getCalories() != 0.0;
                boolean showPrice = modifierOption.getPrice() != 0.0;
                binding.setChecked(showPrice);
                binding.setCvvVisible(showCvv);

                // Attribute names are fetched before defaults and availability are applied. Their
                // count decides whether the toggle shows (more than one name) and how
                // bindOptionList lays out the editor grid.
                ArrayList<String> list = listener.getAttributeNames(modifierOption);
                listener.applyDefaultAttribute(modifierOption);
                listener.updateAttributeAvailability(modifierOption);

                binding.setZipVisible(list.size() > 1);
                // Runs after the default attribute is applied, so the price reflects the option's
                // current attribute.
                updatePrice(modifierOption, groupSection, optionPosition);

                binding.submitLabel.setText(binding.getRoot().getContext().getString(R.string.remove));
                binding.submitLabel.setContentDescription(binding.getRoot().getContext().getString(R.string.remove) + "  " + binding.getZipCode() + "  " + binding.getRoot().getContext().getString(R.string.accessibility_for_button_text));

                // The condition reduces to isProtein() && sortedList.size() > 1. For such protein
                // options, only the group's last row hosts the editor, in countryList; every other
                // option hosts it in its own stateList.
                if (modifierOption.isProtein() && (!modifierOption.isProtein() || groupSection.getSortedOptionsList().size() > 1)) {
                    if (modifierOption.isProtein() && optionPosition == groupSection.getSortedOptionsList().size() - 1) {
                        bindOptionList(groupPosition, optionPosition, modifierOption, groupSection.getSortedOptionsList(), list, binding.countryList);
                    }
                } else {
                    bindOptionList(groupPosition, optionPosition, modifierOption, groupSection.getSortedOptionsList(), list, binding.stateList);
                }
                // Each listener captures this bind's option and positions, so a recycled row acts
                // on what it currently shows.
                binding.setClickListener((view) -> onBreadOptionClicked(modifierOption, groupSection, groupPosition, optionPosition, view));
                binding.submitLabel.setOnClickListener((view) -> onSelectOption(modifierOption, groupSection, groupPosition, view));
                binding.cardNumberHint.setOnClickListener((view) -> onEditClicked(modifierOption, groupPosition, optionPosition, view));
                binding.cardNumberHint.setContentDescription(binding.getRoot().getContext().getString(R.string.edit_button_accessibilty));
                binding.executePendingBindings();
                // Clears the old image first, so a recycled row does not briefly show the previous
                // option's picture.
                binding.cardIconImage.setImageDrawable(null);
                binding.cardIconImage.post(() -> {
                    loadOptionImage(modifierOption);
                });
            } else {
                // Utensils group, or a null group: only in-stock options with the utensil feature
                // flag on get a name and a toggle. Other rows stay mostly hidden.
                binding.loadingLayout.setVisibility(View.GONE);
                binding.saveCardRow.setVisibility(View.GONE);
                if (modifierOption.isInStock() && LaunchDarklyFlags.isUtensilPdpEnabled()) {
                    binding.cvvText.setVisibility(View.VISIBLE);
                    binding.nameText.setText(modifierOption.getTranslatedName());
                    boolean isSelected = listener.isOptionSelected(modifierOption);
                    binding.setEditable(isSelected);
                    binding.setClickListener((view) -> onToggleOption(modifierOption, groupSection, groupPosition, view));
                }
            }

        }

        /**
         * Builds the option's display name from its selected attribute and the group's
         * portionSize. REGULAR or NOT_TOASTED gives the plain name or a multiplier prefix; a
         * cheese with portionSize 2 shows formatNumber(2) + "X " + name. Cheese in combo mode
         * always shows "3X". Other attributes prepend the attribute's own label.
         */
        private void updateOptionLabel(ModifierOptions modifierOption, ModifierGroupMasterProduct groupSection) {
            if (modifierOption.selectedAttribute.getName() == OptionAttribute.Name.REGULAR || modifierOption.selectedAttribute.getName() == OptionAttribute.Name.NOT_TOASTED) {
                if (isComboModeOf(ProductDetailAdapter.this) && modifierOption.isCheese()) {
                    binding.setCardHolder("3X " + modifierOption.getTranslatedName());
                } else if ((modifierOption.isCheese() && groupSection.portionSize > 1) || (modifierOption.isDessertCookies() && groupSection.portionSize > 1) || (modifierOption.isProtein() && groupSection.portionSize > 1)) {
                    binding.setCardHolder(CartUtils.formatNumber(groupSection.portionSize) + "X " + modifierOption.getTranslatedName());
                } else if (modifierOption.isBread()) {
                    // Out-of-stock bread gets a toasted prefix if toasting is allowed and not
                    // blocked. Failing that, it gets a panini-pressed prefix under the same test,
                    // otherwise no prefix.
                    if (!modifierOption.isInStock()) {
                        if (!listener.isToastBlocked(modifierOption) && listener.canBeToasted(modifierOption)) {
                            binding.setCardHolder(binding.getRoot().getResources().getString((OptionAttribute.Name.TOASTED.getStringResId())) + " " + modifierOption.getTranslatedName());
                        } else if (!listener.isPaniniBlocked(modifierOption) && listener.canBePaniniPressed(modifierOption)) {
                            binding.setCardHolder(binding.getRoot().getResources().getString((OptionAttribute.Name.PANINI_PRESSED.getStringResId())) + " " + modifierOption.getTranslatedName());
                        } else {
                            binding.setCardHolder(modifierOption.getTranslatedName());
                        }
                    } else {
                        binding.setCardHolder(modifierOption.getTranslatedName());
                    }
                } else {
                    binding.setCardHolder(modifierOption.getTranslatedName());
                }
            } else {
                // Cheese with a cheese name reads "CheeseName - Name", with the multiplier
                // inserted when portionSize > 1.
                if (modifierOption.isCheese()) {
                    if (TextUtils.isEmpty(modifierOption.selectedAttribute.getCheeseName())) {
                        if (groupSection.portionSize > 1) {
                            binding.setCardHolder(CartUtils.formatNumber(groupSection.portionSize) + "X " + modifierOption.getTranslatedName());
                        } else {
                            binding.setCardHolder(modifierOption.getTranslatedName());
                        }
                    } else {
                        if (groupSection.portionSize > 1) {
                            binding.setCardHolder(modifierOption.selectedAttribute.getCheeseName()
                                    + " - " + CartUtils.formatNumber(groupSection.portionSize) + "X " + modifierOption.getTranslatedName());
                        } else {
                            binding.setCardHolder(modifierOption.selectedAttribute.getCheeseName() + " - " + modifierOption.getTranslatedName());
                        }
                    }
                } else if (modifierOption.isProtein()) {
                    if (modifierOption.selectedAttribute.getName() != null) {
                        if (groupSection.portionSize > 1) {
                            binding.setCardHolder(binding.getRoot().getResources().getString(modifierOption.selectedAttribute.getName().getStringResId()) + " "
                                    + CartUtils.formatNumber(groupSection.portionSize) + "X " + modifierOption.getTranslatedName());
                        } else {
                            binding.setCardHolder(binding.getRoot().getResources().getString(modifierOption.selectedAttribute.getName().getStringResId()) + " " + modifierOption.getTranslatedName());
                        }
                    } else if (groupSection.portionSize > 1) {
                        binding.setCardHolder(modifierOption.selectedAttribute.getDeluxeName() + " " + CartUtils.formatNumber(groupSection.portionSize) + "X " + modifierOption.getTranslatedName());
                    } else {
                        binding.setCardHolder(modifierOption.selectedAttribute.getDeluxeName() + " " + modifierOption.getTranslatedName());
                    }
                } else if (CartUtils.getSideOfBaconIds(listener.getStore(), UserManager.getInstance().isGuestUser()).isEmpty()) {
                    binding.setCardHolder(binding.getRoot().getResources().getString(modifierOption.selectedAttribute.getName().getStringResId()) + " " + modifierOption.getTranslatedName());
                } else {
                    if (CartUtils.getSideOfBaconIds(listener.getStore(), UserManager.getInstance().isGuestUser()).contains(modifierOption.optionId)) {
                        binding.setCardHolder(modifierOption.getTranslatedName());
                    } else {
                        if (modifierOption.selectedAttribute.getName() != null) {
                            binding.setCardHolder(binding.getRoot().getResources().getString(modifierOption.selectedAttribute.getName().getStringResId()) + " " + modifierOption.getTranslatedName());
                        } else {
                            binding.setCardHolder(modifierOption.selectedAttribute.getDeluxeName() + " " + modifierOption.getTranslatedName());
                        }
                    }
                }
            }
        }

        /**
         * Packaging card image, cropped, with a placeholder shown while loading.
         */
        private void loadIngredientImage(ModifierOptions groupItem) {
            ProductTileType productImageFor = ProductTileType.PDP_INGREDIENTS;
            String imageUrl = ImageUrlHelper.Companion.getTranslatedImageUrlDefault(productImageFor, getOptionListener(ProductDetailAdapter.this).getStorage(), groupItem.orderTranslation, listener.getImageSize(),
                    itemView.getContext().getString(R.string.ampImageBaseUrl),getProductDataSource(ProductDetailAdapter.this).getProductCode());

            ImageLoader.loadImageCroppedPlaceholder(binding.cardItem.imageViewA.getContext(),
                    binding.cardItem.imageViewA,
                    imageUrl,
                    R.drawable.placeholder_ingredient_card_image);
        }

        /**
         * Option icon for the general layout, resized into cardIconImage.
         */
        private void loadOptionImage(ModifierOptions groupItem) {
            String imageUrl = ImageUrlHelper.Companion.getTranslatedImageUrlDefault(ProductTileType.PDP_INGREDIENTS, getOptionListener(ProductDetailAdapter.this).getStorage(), groupItem.orderTranslation, listener.getImageSize(),
                    itemView.getContext().getString(R.string.ampImageBaseUrl),getProductDataSource(ProductDetailAdapter.this).getProductCode());

            ImageLoader.loadImageResized(binding.cardIconImage.getContext(),
                    imageUrl,
                    R.drawable.placeholder_ingredient_card_image,
                    binding.cardIconImage, true);
        }

        /**
         * Sends "Edit:Group:Option" through trackCustomizerPick, looking up the group title by
         * section.
         */
        private void trackEdit(int section, ModifierOptions modifierOption) {
            trackCustomizerPick(binding.getRoot().getContext().getString(R.string.pdp_edit),
                    getGroupTitle(section) + ":" + modifierOption.getTranslatedName());
        }

        /**
         * Protein attributes report the deluxe name as the third part; all others report the
         * cheese name.
         */
        private void trackOkWithAttribute(ModifierOptions modifierOption, int section) {
            if (modifierOption.selectedAttribute.isProteinAttribute()) {
                trackCustomizerPick(binding.getRoot().getContext().getString(R.string.pdp_ok),
                        getGroupTitle(section) + ":" + modifierOption.getTranslatedName() + ":"
                                + modifierOption.selectedAttribute.getDeluxeName());
            } else {
                trackCustomizerPick(binding.getRoot().getContext().getString(R.string.pdp_ok),
                        getGroupTitle(section) + ":" + modifierOption.getTranslatedName() + ":"
                                + modifierOption.selectedAttribute.getCheeseName());
            }
        }

        /**
         * Reports the attribute's localized label. It needs selectedAttribute.getName() to be
         * non-null, which notifySelection checks before posting this.
         */
        private void trackOkWithName(int section, ModifierOptions modifierOption) {
            trackCustomizerPick(binding.getRoot().getContext().getString(R.string.pdp_ok),
                    getGroupTitle(section) + ":" + modifierOption.getTranslatedName() + ":"
                            + binding.getRoot().getResources().getString(modifierOption.selectedAttribute.getName().getStringResId()));
        }

        /**
         * Builds the action name as action + ":" + detail, so "Edit" with "Group:Option" gives
         * "Edit:Group:Option". It then marks the store's sandwich as customized, so an edit tap
         * also counts as a customization.
         */
        public final void trackCustomizerPick(String action, String detail) {
            String actionName = action + ":" + detail;
            getAnalyticsManager().track(new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel("customizer picker")
                    .addPageName("product page")
                    .addSection("product details")
                    .setActionCTAPageName("customizer")
                    .setActionCTAName(actionName), 1);
            listener.getStore().setIsSandwitchCustomized(true);
        }

        /**
         * Sets the toasted checkbox. For out-of-stock bread with the REGULAR attribute, it is
         * ticked whenever toasting is allowed and not blocked. In all other cases it mirrors
         * listener.isToasted.
         */
        public final void updateBreadCheckbox(ModifierOptions modifierOption) {
            if ((modifierOption.isBread() && modifierOption.selectedAttribute.getName() == OptionAttribute.Name.REGULAR && !modifierOption.isInStock()) || (modifierOption.isBread() && modifierOption.selectedAttribute.getName() == OptionAttribute.Name.NOT_TOASTED && !modifierOption.isInStock() && LocaleUtils.getCountryCode().equalsIgnoreCase(String.valueOf(LocaleUtils.getCountryCode().equalsIgnoreCase("FI"))))) {
                if (!listener.isToastBlocked(modifierOption) && listener.canBeToasted(modifierOption)) {
                    binding.setRequired(true);
                } else {
                    binding.setRequired(listener.isToasted(modifierOption));
                }
            } else {
                binding.setRequired(listener.isToasted(modifierOption));
            }
        }

        /**
         * Same rule as updateBreadCheckbox, but for the panini-pressed flag, using the panini
         * checks.
         */
        public final void updateBreadState(ModifierOptions modifierOption) {
            if ((modifierOption.isBread() && modifierOption.selectedAttribute.getName() == OptionAttribute.Name.REGULAR && !modifierOption.isInStock()) || (modifierOption.isBread() && modifierOption.selectedAttribute.getName() == OptionAttribute.Name.NOT_TOASTED && !modifierOption.isInStock() && LocaleUtils.getCountryCode().equalsIgnoreCase(String.valueOf(LocaleUtils.getCountryCode().equalsIgnoreCase("FI"))))) {
                if (!listener.isPaniniBlocked(modifierOption) && listener.canBePaniniPressed(modifierOption)) {
                    binding.setCityVisible(true);
                } else {
                    binding.setCityVisible(listener.isPaniniPressed(modifierOption));
                }
            } else {
                binding.setCityVisible(listener.isPaniniPressed(modifierOption));
            }
        }

        /**
         * Non-bread options clear both flags. Bread computes them, and if the data source reports
         * it both toasted and pressed, both are forced on.
         */
        public final void updateBreadStateAll(ModifierOptions modifierOption) {
            if (modifierOption.isBread()) {
                updateBreadCheckbox(modifierOption);
                updateBreadState(modifierOption);

                if (listener.isToastedAndPressed(modifierOption)) {
                    binding.setRequired(true);
                    binding.setCityVisible(true);
                }
            } else {
                binding.setRequired(false);
                binding.setCityVisible(false);
            }
        }

        /**
         * Shows or hides the attribute editor for one option. It expands only when this section
         * and offset match the adapter's selected positions, which selectOption sets. Every click
         * handler resets them to -1, so the next bind collapses the editor.
         */
        public final void bindOptionList(int section, int offset, ModifierOptions option, List<ModifierOptions> options, ArrayList<String> list, RecyclerView recyclerView) {
            if (getSelectedGroupPosition(ProductDetailAdapter.this) == section && getSelectedOptionPosition(ProductDetailAdapter.this) == offset) {
                recyclerView.setVisibility(View.VISIBLE);
                // Expanded state: the button reads Done, with an underline background and no
                // padding.
                binding.cardNumberHint.setText(binding.getRoot().getContext().getString(R.string.done));
                binding.cardNumberHint.setPadding(0, 0, 0, 0);
                binding.cardNumberHint.setBackground(androidx.core.content.ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.underline_text));
                recyclerView.setVisibility(View.VISIBLE);
                binding.setRequired(false);
                binding.setCityVisible(false);
                if (!list.isEmpty()) {
                    ModifierAdapter adapter = null;
                    if (option.isCheese()) {
                        // Cheese editors preselect the adapter's selectedOptionName, and protein
                        // editors its proteinName when set. Everything else starts with no
                        // preselection.
                        adapter = new ModifierAdapter(list, modifierListener, option, section, offset, options, getSelectedOptionNameOf(ProductDetailAdapter.this), "");
                    } else if (option.isProtein() && !TextUtils.isEmpty(getProteinNameOf(ProductDetailAdapter.this))) {
                        adapter = new ModifierAdapter(list, modifierListener, option, section, offset, options, "", getProteinNameOf(ProductDetailAdapter.this));
                    } else {
                        adapter = new ModifierAdapter(list, modifierListener, option, section, offset, options, "", "");
                    }

                    // Two names give a 2-column grid and three names a 3-column grid; four or more
                    // give a 2-column grid. Protein options with three or more names use a
                    // 2-column staggered grid instead.
                    RecyclerView.LayoutManager layoutManager = option.isProtein() && list.size() > 2 ? new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) : list.size() > 3 ? new GridLayoutManager(itemView.getContext(), 2) : new GridLayoutManager(itemView.getContext(), list.size());
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setHasFixedSize(true);

                    // Options in the side-of-bacon id list get no adapter and a hidden editor. The
                    // same test is repeated below to set the final visibility.
                    if (!CartUtils.getSideOfBaconIds(listener.getStore(), UserManager.getInstance().isGuestUser()).isEmpty()) {
                        if (!CartUtils.getSideOfBaconIds(listener.getStore(), UserManager.getInstance().isGuestUser()).contains(option.optionId)) {
                            recyclerView.setAdapter(adapter);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        recyclerView.setAdapter(adapter);
                    }
                    if (!CartUtils.getSideOfBaconIds(listener.getStore(), UserManager.getInstance().isGuestUser()).isEmpty()) {
                        if (CartUtils.getSideOfBaconIds(listener.getStore(), UserManager.getInstance().isGuestUser()).contains(option.optionId)) {
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            // Parsed as (not protein && not cheese && default-and-unchangeable) ||
                            // single name; either case hides the editor.
                            recyclerView.setVisibility(!option.isProtein() && !option.isCheese() && option.isDefaultAndIsNotDefaultChangeable() || list.size() == 1 ? View.GONE : View.VISIBLE);
                        }
                    } else {
                        recyclerView.setVisibility(!option.isProtein() && !option.isCheese() && option.isDefaultAndIsNotDefaultChangeable() || list.size() == 1 ? View.GONE : View.VISIBLE);
                    }
                    binding.setSaveCardChecked(false);
                    // A single name leaves no choice to show, so the bread toasted and pressed
                    // flags are computed instead. With several names the flags are cleared.
                    if (list.size() == 1) {
                        updateBreadCheckbox(option);
                        updateBreadState(option);
                        if (listener.isToastedAndPressed(option)) {
                            binding.setRequired(true);
                            binding.setCityVisible(true);
                        }
                    } else {
                        binding.setRequired(false);
                        binding.setCityVisible(false);
                    }
                } else {
                    // No attribute names: drop any previous adapter so a recycled list shows
                    // nothing, hide the list, and compute the bread flags.
                    recyclerView.setAdapter(null);
                    recyclerView.setVisibility(View.GONE);
                    binding.setSaveCardChecked(false);
                    updateBreadCheckbox(option);
                    updateBreadState(option);
                    if (listener.isToastedAndPressed(option)) {
                        binding.setRequired(true);
                        binding.setCityVisible(true);
                    }
                }

                binding.setError(listener.hasSelectionError(option));
                binding.setSaveCardVisible(listener.isAttributeToggleVisible(option));
                binding.saveCardDivider.setVisibility(View.GONE);
                // Moves accessibility focus to the opened editor.
                recyclerView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                binding.cardNumberHint.setContentDescription(binding.getRoot().getContext().getString(R.string.ok_button_accessibilty));
                // Runs last and can override the flags set above for bread options.
                updateBreadStateAll(option);
            } else {
                // Collapsed state: the button reads Edit, with horizontal padding from the _5dp
                // dimension and the edit background.
                int buttonPadding = binding.getRoot().getContext().getResources().getDimensionPixelOffset(R.dimen._5dp);
                binding.cardNumberHint.setText(binding.getRoot().getContext().getString(R.string.pdp_edit));
                binding.cardNumberHint.setPadding(buttonPadding, 0, buttonPadding, 0);
                binding.cardNumberHint.setBackground(androidx.core.content.ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_edit_background));

                binding.saveCardDivider.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                binding.setSaveCardChecked(false);
                binding.cardNumberHint.setContentDescription(binding.getRoot().getContext().getString(R.string.edit_button_accessibilty));

                updateBreadStateAll(option);
            }
        }

        private void onRemoveClicked(View view) {
            // Clears the selection through the data source; the tapped view is unused.
            listener.clearSelection();
        }

        /**
         * Resolves the price, then shows a group-specific price line. A null or 0.0 from
         * getOptionPrice falls back to parsing getOptionPriceText: empty text gives 0.0 and
         * non-numeric text throws NumberFormatException. For example, null and "1.5" give 1.5,
         * which is stored back with setOptionPrice.
         */
        public final void updatePrice(ModifierOptions modifierOption, ModifierGroupMasterProduct groupSection, int offset) {

            Double price = listener.getOptionPrice(modifierOption);
            String priceString = listener.getOptionPriceText(modifierOption);
            if (price == null || price == 0.0) {
                price = TextUtils.isEmpty(priceString) ? 0.0 : Double.parseDouble(priceString);
            }
            listener.setOptionPrice(price, modifierOption);
            binding.setAmount(price);
            binding.expiryRow.setVisibility(View.GONE);

            // Group names here are compared case-sensitively with contentEquals, unlike the
            // case-insensitive checks in bindOption.
            if ("Extra".contentEquals(groupSection.modifierName) || "Bread".contentEquals(groupSection.modifierName)) {
                binding.expiryRow.setVisibility(View.GONE);
                Double priceOfSelected = modifierOption.getPrice();
                // Extra and Bread groups show " + price" from the option's own price, and only
                // when it is above zero.
                if (priceOfSelected > 0.0) {
                    binding.cvvHint.setVisibility(View.VISIBLE);
                    binding.zipLayout.setVisibility(View.VISIBLE);
                    binding.setCardNumber(String.valueOf(priceOfSelected));
                    String maxionPriceString = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(priceOfSelected));
                    binding.cvvHint.setText(priceOfSelected > 0.0 ? " + " + maxionPriceString : " - " + maxionPriceString);
                } else {
                    binding.zipLayout.setVisibility(View.GONE);
                    binding.cvvHint.setVisibility(View.GONE);
                }
            } else if ("Protein".contentEquals(groupSection.modifierName)) {
                // Protein with a deluxe attribute: the price is looked up by the trimmed deluxe
                // name, shown in expiryText, and paired with a title built from the deluxe name.
                if (!TextUtils.isEmpty(modifierOption.selectedAttribute.getDeluxeName())) {
                    Double priceOfSelected = listener.getProteinPrice(modifierOption.selectedAttribute.getDeluxeName().trim());
                    binding.setChecked(false);
                    binding.setCvvVisible(false);
                    binding.cvvHint.setVisibility(View.GONE);
                    if (priceOfSelected > 0.0) {
                        String maxionPriceString = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(priceOfSelected));
                        binding.zipLayout.setVisibility(View.GONE);
                        binding.expiryText.setText(maxionPriceString);
                        // Takes the second space-separated word of the text_deluxe_protein
                        // resource, so that string must contain a space. The word is appended
                        // directly after the deluxe name.
                        String firstPart = itemView.getContext().getString(R.string.text_deluxe_protein).split(" ")[1];
                        binding.titleText.setText(String.format("%s%s", modifierOption.selectedAttribute.getDeluxeName(), firstPart));
                    } else {
                        binding.expiryRow.setVisibility(View.GONE);
                        binding.cvvHint.setText(null);
                    }
                } else {
                    // The double-meat attribute is priced under the fixed key DoubleMeat.
                    if (modifierOption.selectedAttribute.getName() == OptionAttribute.Name.DOUBLE_MEAT) {
                        Double priceOfSelected = listener.getProteinPrice("DoubleMeat");
                        binding.setChecked(false);
                        binding.setCvvVisible(false);
                        binding.cvvHint.setVisibility(View.GONE);
                        if (priceOfSelected > 0.0) {
                            String maxionPriceString = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(priceOfSelected));
                            binding.zipLayout.setVisibility(View.GONE);
                            binding.expiryText.setText(maxionPriceString);
                            binding.titleText.setText(R.string.text_double_protein);
                        } else {
                            binding.expiryRow.setVisibility(View.GONE);
                            binding.cvvHint.setText(null);
                        }
                    } else {
                        binding.expiryRow.setVisibility(View.GONE);
                        binding.setChecked(false);
                        binding.cvvHint.setVisibility(View.GONE);
                        binding.cvvHint.setText(null);
                    }
                }

            } else if ("Cheese".contentEquals(groupSection.modifierName)) {
                binding.expiryRow.setVisibility(View.GONE);
                // Cheese: only non-REGULAR attributes with a cheese name are priced, using the
                // "Extra cheese" key. A price above zero ticks the checked flag and shows " +
                // price".
                if (modifierOption.selectedAttribute.getName() != OptionAttribute.Name.REGULAR) {
                    Double priceOfSelected = 0.0;
                    if (TextUtils.isEmpty(modifierOption.selectedAttribute.getCheeseName())) {
                        priceOfSelected = 0.0;
                    } else {
                        priceOfSelected = listener.getCheesePrice("Extra cheese");
                    }
                    binding.setCardNumber(String.valueOf(priceOfSelected));
                    if (priceOfSelected > 0.0) {
                        binding.setChecked(true);
                        String maxionPriceString = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(priceOfSelected));
                        binding.cvvHint.setText(" + " + maxionPriceString);
                    } else {
                        binding.setChecked(false);
                        binding.cvvHint.setText(null);
                    }

                } else {
                    binding.setChecked(false);
                    binding.setCardNumber("");
                    binding.cvvHint.setText(null);
                }
            } else if ("Packaging".contentEquals(groupSection.modifierName)) {
                // Packaging card price; hidden when zero or below.
                Double optionPrice = modifierOption.getPrice();

                if (optionPrice > 0.0) {
                    binding.cardItem.textViewC.setVisibility(View.VISIBLE);
                    String maxionPriceString = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(optionPrice));
                    binding.cardItem.textViewC.setText(optionPrice > 0.0 ? "+" + maxionPriceString : "-" + maxionPriceString);
                    binding.cardItem.textViewC.setContentDescription(optionPrice > 0.0 ? "+" + maxionPriceString : "-" + maxionPriceString);
                } else {
                    binding.cardItem.textViewC.setVisibility(View.GONE);
                }
            } else {
                // Any other group clears the price text.
                binding.setCardNumber("");
                binding.cvvHint.setText(null);
            }
        }

        /**
         * Marks this option as the expanded one. selectedName comes from the attribute label, else
         * the deluxe name for protein attributes, else the cheese name, and is passed to
         * modifierListener as its current selection. With reportGa, the edit event is posted to
         * the main looper so it is sent after this call returns.
         */
        public final void selectOption(ModifierOptions modifierOption, int section, int offset, boolean reportGa) {
            setTrackingOf(ProductDetailAdapter.this, true);
            setSelectedGroupPosition(ProductDetailAdapter.this, section);
            setSelectedOptionPosition(ProductDetailAdapter.this, offset);
            if (modifierOption.selectedAttribute.getName() != null) {
                selectedName = binding.getRoot().getResources().getString((modifierOption.selectedAttribute.getName().getStringResId()));
            } else {
                if (modifierOption.selectedAttribute.isProteinAttribute()) {
                    selectedName = modifierOption.selectedAttribute.getDeluxeName();
                } else {
                    selectedName = modifierOption.selectedAttribute.getCheeseName();
                }
            }
            modifierListener.onOptionRemoved(selectedName);
            if (reportGa)
            new Handler(Looper.getMainLooper()).post(() -> trackEdit(section, modifierOption));
        }

        /**
         * Commits an attribute chosen in the editor: flags the change, ends tracking, and hands
         * the name and option to the data source before tracking the OK event. Tracking is posted
         * to the main looper, and any exception from scheduling the named case is swallowed.
         */
        public final void notifySelection(ModifierOptions option, int section, List<ModifierOptions> options, Boolean isReportGA) {
            listener.setAttributeChanged(true);
            setTrackingOf(ProductDetailAdapter.this, false);
            // selectedName must already hold the chosen name; modifierListener.onOptionSelected
            // sets it just before calling here.
            listener.onAttributeSelected(selectedName, option, options);
            listener.onOptionUpdated(option, section);
            if (option != null && option.selectedAttribute != null) {
                if (option.selectedAttribute.getName() != null) {
                    try {
                        if (isReportGA)
                        new Handler(Looper.getMainLooper()).post(() -> trackOkWithName(section, option));
                    } catch (Exception ignored) {
                    }
                } else if (isReportGA) {
                    new Handler(Looper.getMainLooper()).post(() -> trackOkWithAttribute(option, section));
                }
            }
        }

        /**
         * Debounced toggle for Utensils rows. Taps less than 400 ms after the last accepted one
         * are dropped: last at 1000 ms, a tap at 1300 is ignored, a tap at 1450 is accepted and
         * stored. Resetting positions to -1 closes any open editor. Only in-stock options are
         * applied, tagged with the group's modifierName.
         */
        private void onToggleOption(ModifierOptions modifierOption, ModifierGroupMasterProduct groupSection, int section, View view) {
            long now = System.currentTimeMillis();
            if (now - getLastClickTime(ProductDetailAdapter.this) < 400) {
                return;
            }
            setLastClickTime(ProductDetailAdapter.this, now);
            setSelectedOptionPosition(ProductDetailAdapter.this, -1);
            setSelectedGroupPosition(ProductDetailAdapter.this, -1);
            if (modifierOption.isInStock()) {
                modifierOption.modifierGroupId = groupSection.modifierName;
                listener.applyOption(groupSection, modifierOption, section);
            }
            // In the sandwich edit flow, any accepted tap marks the sandwich customized, even on
            // an out-of-stock option.
            if (listener.getStore().isSandwitchEditFlow())
                listener.getStore().setIsSandwitchCustomized(true);
        }

        /**
         * Packaging card tap: a default option is applied only if it is changeable, and a
         * non-default in-stock option is always applied.
         */
        private void onDefaultOptionClicked(ModifierOptions modifierOption, ModifierGroupMasterProduct groupSection, int section, View view) {
            long now = System.currentTimeMillis();
            if (now - getLastClickTime(ProductDetailAdapter.this) < 400) {
                return;
            }
            setLastClickTime(ProductDetailAdapter.this, now);
            setSelectedOptionPosition(ProductDetailAdapter.this, -1);
            setSelectedGroupPosition(ProductDetailAdapter.this, -1);
            if (modifierOption.isInStock()) {
                modifierOption.modifierGroupId = groupSection.modifierName;
                if (modifierOption.isDefault()) {
                    if (modifierOption.isDefaultChangeable()) {
                        listener.applyOption(groupSection, modifierOption, section);
                    }
                } else {
                    listener.applyOption(groupSection, modifierOption, section);
                }
            }
        }

        /**
         * Tap on the remove label: same debounce and reset as the other handlers, then the option
         * is applied if it is in stock.
         */
        private void onSelectOption(ModifierOptions modifierOption, ModifierGroupMasterProduct groupSection, int section, View view) {
            long now = System.currentTimeMillis();
            if (now - getLastClickTime(ProductDetailAdapter.this) < 400) {
                return;
            }
            setLastClickTime(ProductDetailAdapter.this, now);
            setSelectedOptionPosition(ProductDetailAdapter.this, -1);
            setSelectedGroupPosition(ProductDetailAdapter.this, -1);
            if (modifierOption.isInStock()) {
                modifierOption.modifierGroupId = groupSection.modifierName;
                listener.applyOption(groupSection, modifierOption, section);
            }
            if (listener.getStore().isSandwitchEditFlow())
                listener.getStore().setIsSandwitchCustomized(true);

        }

        /**
         * Main row tap. A bread option is reopened with selectOption after the reset, which
         * reports an edit event, and is then applied, so its editor stays expanded. Other options
         * follow the default/changeable rule.
         */
        private void onBreadOptionClicked(ModifierOptions modifierOption, ModifierGroupMasterProduct groupSection, int section, int offset, View view) {
            long now = System.currentTimeMillis();
            if (now - getLastClickTime(ProductDetailAdapter.this) < 400) {
                return;
            }
            setLastClickTime(ProductDetailAdapter.this, now);
            setSelectedOptionPosition(ProductDetailAdapter.this, -1);
            setSelectedGroupPosition(ProductDetailAdapter.this, -1);
            if (modifierOption.isInStock()) {
                modifierOption.modifierGroupId = groupSection.modifierName;
                if (modifierOption.isBread()) {
                    selectOption(modifierOption, section, offset, true);
                    listener.applyOption(groupSection, modifierOption, section);
                } else if (modifierOption.isDefault()) {
                    if (modifierOption.isDefaultChangeable()) {
                        listener.applyOption(groupSection, modifierOption, section);
                    }
                } else {
                    listener.applyOption(groupSection, modifierOption, section);
                }
            }
            if (listener.getStore().isSandwitchEditFlow())
                listener.getStore().setIsSandwitchCustomized(true);
        }

        /**
         * The button's current text, Edit or Done, is passed on first. selectOption then sets
         * isTracking to true, so on this path the data source is told the edit is not finished.
         */
        private void onEditClicked(ModifierOptions modifierOption, int section, int offset, View view) {
            listener.onEditButtonClicked(binding.cardNumberHint.getText().toString());
            selectOption(modifierOption, section, offset, true);
            if (isTrackingOf(ProductDetailAdapter.this)) {
                listener.setEditFinished(false);
            } else {
                listener.setEditFinished(true);
            }
        }

        @Override
        public void onClick(View view) {

        }

        /**
         * Name of the attribute chosen for this holder's option. selectOption and the editor write
         * it; notifySelection reads it.
         */
        public String selectedName = "";

        /**
         * Callbacks for the nested attribute editor. currentName is the name the editor reports as
         * selected and is kept per holder.
         */
        public final ModifierAdapter.ModifierListener modifierListener = new ModifierAdapter.ModifierListener() {
            public String currentName = "";

            @Override
            public boolean isPaniniAvailable(ModifierOptions modifierOption) {
                return listener.canPaniniPressOption(modifierOption);
            }

            @Override
            public boolean isToastedAvailable(ModifierOptions modifierOption) {
                return listener.canToastOption(modifierOption);
            }

            @Override
            public String getSelectedOption() {
                return currentName;
            }

            @Override
            public void onOptionSelected(String name, ModifierOptions modifierOption, int section, int offset, List<ModifierOptions> options) {
                currentName = name;
                selectedName = name;
                notifySelection(modifierOption, section, options, true);
                if (isTrackingOf(ProductDetailAdapter.this)) {
                    listener.setEditFinished(false);
                } else {
                    listener.setEditFinished(true);
                }
            }

            @Override
            public void onOptionRemoved(String name) {
                currentName = name;
            }
        };
    }

    /**
     * One row for a protein group with several options: a vertical nested list in which each entry
     * is a full OptionHolder.
     */
    public class MultipleProductsHolder extends ItemViewHolder implements View.OnClickListener {
        public final ListBinding4 binding;

        public MultipleProductsHolder(View itemView) {
            super(itemView);
            binding = (ListBinding4) androidx.databinding.DataBindingUtil.bind(itemView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.itemList.setLayoutManager(layoutManager);
        }

        @Override
        public void onClick(View view) {
        }

        /**
         * A new inner adapter is created on every bind, so no state carries over between groups.
         */
        public void bindProducts(ModifierGroupMasterProduct modifierGroup, List<ModifierOptions> options, int section) {
            InnerProductAdapter adapter = new InnerProductAdapter(modifierGroup, options, section);
            binding.itemList.setAdapter(adapter);
        }

        /**
         * Draws the option rows of one group. Rows get hasHeader false, so no count or limit line
         * appears inside the nested list.
         */
        public class InnerProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public ModifierGroupMasterProduct group;
            public List<ModifierOptions> options;
            public int sectionPosition;

            public InnerProductAdapter(ModifierGroupMasterProduct group1, List<ModifierOptions> optionsList, int section) {
                this.group = group1;
                this.options = optionsList;
                this.sectionPosition = section;
            }

            @Override
            public int getItemCount() {
                // Counts options from the adapter's current data source for this section rather
                // than the stored list, so both need the same length.
                return getProductDataSource(ProductDetailAdapter.this).getModifierGroups().get(sectionPosition - 1).options.size();
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                OptionHolder optionHolder = (OptionHolder) holder;
                optionHolder.bindOption(this.group, options.get(position), false, group.min, group.max, sectionPosition, position);
            }

            @Override
            public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_page_list_item, parent, false);
                return new OptionHolder(view);
            }
        }

    }

    /**
     * Summary row: title, hero image, description, size chooser, promotions, allergen and
     * product-info links, utensils and the packaging choice. Child adapters are created once per
     * holder and only refreshed on later binds.
     */
    public class ProductDetailsHolder extends ItemViewHolder implements View.OnClickListener {
        public final RewardsIntroBinding binding;
        public ProductGroupAdapter productGroupAdapter;
        public MasterPromotionAdapter promotionAdapter;
        public int itemHeight = 0;

        public ProductDetailsHolder(View itemView) {
            super(itemView);

            binding = (RewardsIntroBinding) androidx.databinding.DataBindingUtil.bind(itemView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            // Promotions show when combo, availability or special mode is on; bindDetails can hide
            // them again.
            boolean isVisible = listener.isComboEnabled() || listener.isAvailable() || listener.isSpecialMode();
            binding.setPromoVisible(isVisible);
            listener.isComboEnabled();
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            LinearLayout.LayoutParams paramsData = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so these are 15 px, not density-scaled values.
            paramsData.setMargins(15, 0, 15, 0);
            binding.recyclerView.setLayoutParams(paramsData);

            LinearLayoutManager layoutManagerSecond = new LinearLayoutManager(itemView.getContext());
            layoutManagerSecond.setOrientation(LinearLayoutManager.VERTICAL);
            binding.secondRecyclerView.setLayoutManager(layoutManagerSecond);
            binding.secondRecyclerView.setHasFixedSize(true);


            // Link and button text are set once at construction, from the title and currency.
            binding.setLinkText(listener.getTitle());
            binding.setButtonText(listener.getCurrency());

            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setHasFixedSize(true);
        }

        @Override
        public void onClick(View view) {

        }

        /**
         * Grows containerLayout to the tallest height seen and never shrinks it, so the row does
         * not jump while the size list lays out. It runs on every global layout pass once
         * registered.
         */
        private void adjustHeight() {
            int height = binding.containerLayout.getHeight();
            if (itemHeight < height) {
                itemHeight = height;
                ViewGroup.LayoutParams layoutParams = binding.containerLayout.getLayoutParams();
                layoutParams.height = itemHeight;
                binding.containerLayout.setLayoutParams(layoutParams);
            }
        }

        /**
         * Same growth rule as adjustHeight, with logging; the size-chooser branch of bindDetails
         * uses it.
         */
        private void adjustHeightWithLog() {

            int height = binding.containerLayout.getHeight();
            Log.i(TAG, "itemHeight = " + itemHeight + "height = " + height);
            if (itemHeight < height) {
                Log.i(TAG, "itemHeight < height................");
                itemHeight = height;
                ViewGroup.LayoutParams layoutParams = binding.containerLayout.getLayoutParams();
                layoutParams.height = itemHeight;
                binding.containerLayout.setLayoutParams(layoutParams);
            }
        }

        private void openAllergenInfo(View view) {
            trackAllergenInfoOf(ProductDetailAdapter.this);
            String allergenUrl = getAllergenInfo();
            CartUtils.openUrlInBrowser(allergenUrl, getActivity(ProductDetailAdapter.this));
        }

        private void openAllergenInfoByLanguage(View view) {
            trackAllergenInfoOf(ProductDetailAdapter.this);
            String allergenUrl = getAllergenInfoByLanguage();
            CartUtils.openUrlInBrowser(allergenUrl, getActivity(ProductDetailAdapter.this));
        }

        /**
         * Sends the product group item to the info screen as Gson JSON, or an empty string when
         * there is none.
         */
        private void openProductInfo(View view) {
            trackMoreProductInfoOf(ProductDetailAdapter.this);
            String jsonStr = "";
            if (getProductDataSource(ProductDetailAdapter.this).getProductGroupItem() != null) {
                jsonStr = new Gson().toJson(getProductDataSource(ProductDetailAdapter.this).getProductGroupItem());
            } else {
                jsonStr = "";
            }
            PdpImpressumActivity.openWithProductInfo(getActivity(ProductDetailAdapter.this), jsonStr);
        }

        /**
         * Fills the allergen path's "%@" placeholder with the store's preferred language in lower
         * case; "a/%@/b" with "EN" gives "a/en/b".
         */
        private String getAllergenInfoByLanguage() {

            String url = getDataListener(ProductDetailAdapter.this).getStore().getAllergenDisclaimer().getAllergenData().getPath();
            String language = getDataListener(ProductDetailAdapter.this).getStore().getPreferedLanguage();
            url = String.format(url.replace("%@", "%s"), language.toLowerCase());
            return url;
        }

        /**
         * Same placeholder rule, but the language comes from LocaleUtils for FI and DE stores.
         * Other countries fill the placeholder with nothing.
         */
        private String getAllergenInfo() {
            String language = "";
            if (getDataListener(ProductDetailAdapter.this).getStore().getStoreCountry() != null && getDataListener(ProductDetailAdapter.this).getStore().getStoreCountry().equalsIgnoreCase("FI")) {
                language = LocaleUtils.getFinnishLanguageTag(Locale.getDefault());
            } else if (getDataListener(ProductDetailAdapter.this).getStore().getStoreCountry() != null && getDataListener(ProductDetailAdapter.this).getStore().getStoreCountry().equalsIgnoreCase("DE")) {
                language = LocaleUtils.getGermanLanguageTag(Locale.getDefault());
            }
            String url = getDataListener(ProductDetailAdapter.this).getStore().getAllergenDisclaimer().getAllergenData().getPath();
            url = String.format(url.replace("%@", "%s"), language.toLowerCase());
            return url;
        }

        /**
         * Rebuilds the whole summary row from the data source on every bind of section 0. Later
         * blocks can undo visibility set by earlier ones, so the order of the blocks matters.
         */
        public void bindDetails() {

            // Utensil and straw choices default to off unless every link down to the store's
            // location features is present.
            boolean hasUtensilSelection = false, hasStrawSelection = false;

            if (getDataListener(ProductDetailAdapter.this) != null && getDataListener(ProductDetailAdapter.this).getStore() != null
                    && getDataListener(ProductDetailAdapter.this).getStore().getStoreInfo() != null
                    && getDataListener(ProductDetailAdapter.this).getStore().getStoreInfo().getLocationFeatures() != null) {

                hasUtensilSelection = getDataListener(ProductDetailAdapter.this).getStore().getStoreInfo().getLocationFeatures().getHasUtensilSelection();
                hasStrawSelection = getDataListener(ProductDetailAdapter.this).getStore().getStoreInfo().getLocationFeatures().getHasStrawSelection();
            }

            binding.setMasterPromotion(getSelectedPromotionOf(ProductDetailAdapter.this));
            binding.setTitle(getProductDataSource(ProductDetailAdapter.this).getName());
            ImageLoader.loadImageResized(
                    binding.logoImage.getContext(),
                    getProductDataSource(ProductDetailAdapter.this).getImageUrl(),
                    R.drawable.placeholder_hero_image,
                    binding.logoImage, true);

            // The description is hidden when null or empty, or when isLoading is true and the
            // product has a Packaging modifier group. adjustHeight is attached only when the
            // description is shown.
            if (getProductDataSource(ProductDetailAdapter.this).getDescription() == null || getProductDataSource(ProductDetailAdapter.this).getDescription().isEmpty() ||
                    (getDataListener(ProductDetailAdapter.this).isLoading() && getProductDataSource(ProductDetailAdapter.this).getProductGroupItem() != null
                            && getProductDataSource(ProductDetailAdapter.this).getProductGroupItem().modifierGroupMasterProduct != null
                            && getProductDataSource(ProductDetailAdapter.this).getProductGroupItem().modifierGroupMasterProduct.containsKey("Packaging"))) {
                binding.priceView.setVisibility(View.GONE);
            } else {
                binding.priceView.setVisibility(View.VISIBLE);
                binding.setSubtitle(getProductDataSource(ProductDetailAdapter.this).getDescription());
                binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this::adjustHeight);

            }

            // Allergen link for all countries: shown when not loading, not disabled, and the store
            // has an allergen path. Any exception leaves the link as it was.
            try {
                if (getActivity(ProductDetailAdapter.this) != null && getDataListener(ProductDetailAdapter.this) != null && getDataListener(ProductDetailAdapter.this).getStore() != null
                        && !getDataListener(ProductDetailAdapter.this).isLoading() && !getDataListener(ProductDetailAdapter.this).isAllergenLinkDisabled() && getDataListener(ProductDetailAdapter.this).getStore().getAllergenDisclaimer() != null
                        && getDataListener(ProductDetailAdapter.this).getStore().getAllergenDisclaimer().getAllergenData() != null && !StringUtils.isNullOrEmpty(getDataListener(ProductDetailAdapter.this).getStore().getAllergenDisclaimer().getAllergenData().getPath())) {
                    binding.titleView.setVisibility(View.VISIBLE);
                    binding.titleView.setOnClickListener((view) -> openAllergenInfo(view));
                }
            } catch (Exception e) {
                //do nothing
            }
            // Packaged items swap the allergen link for the product-information link.
            if (getProductDataSource(ProductDetailAdapter.this) != null && getProductDataSource(ProductDetailAdapter.this).getProductGroupItem() != null && Boolean.TRUE.equals(getProductDataSource(ProductDetailAdapter.this).getProductGroupItem().getPackagedItem())) {
                binding.titleView.setVisibility(View.GONE);
                binding.linkView.setVisibility(View.VISIBLE);
            }
            binding.linkView.setOnClickListener((view) -> openProductInfo(view));
            // In FI, GB, IE and DE stores, a fresh-fit-kids product hides promotions entirely.
            // Otherwise the combo or meal-deal label is chosen. Outside FI and DE, an enabled
            // allergen disclaimer can then show the language-based allergen link.
            if (getDataListener(ProductDetailAdapter.this) != null && getDataListener(ProductDetailAdapter.this).getStore() != null && getDataListener(ProductDetailAdapter.this).getStore().getStoreCountry() != null && (getDataListener(ProductDetailAdapter.this).getStore().getStoreCountry().equalsIgnoreCase("FI")
                    || (getDataListener(ProductDetailAdapter.this).getStore().getStoreCountry().equalsIgnoreCase("GB")
                    || getDataListener(ProductDetailAdapter.this).getStore().getStoreCountry().equalsIgnoreCase("IE")
                    || getDataListener(ProductDetailAdapter.this).getStore().getStoreCountry().equalsIgnoreCase("DE")))
                    && CartUtils.isFreshFitKids(getDataListener(ProductDetailAdapter.this).getStore(), getDataListener(ProductDetailAdapter.this).getCount())) {
                binding.setPromoVisible(false);
            } else {
                if (getDataListener(ProductDetailAdapter.this) != null && getDataListener(ProductDetailAdapter.this).isComboEnabled()) {
                    binding.footerView.setText(R.string.make_it_a_combo_modifier);
                } else {
                    binding.footerView.setText(R.string.make_it_a_meal_deal);
                }
                try {
                    final List<Disclaimers> disclaimersList;
                    if ((getActivity(ProductDetailAdapter.this) != null && getStoreOf(ProductDetailAdapter.this) != null && getDataListener(ProductDetailAdapter.this) != null && getDataListener(ProductDetailAdapter.this).getStore() != null && getDataListener(ProductDetailAdapter.this).getStore().getStoreCountry() != null) &&
                            !(getDataListener(ProductDetailAdapter.this).getStore().getStoreCountry().equalsIgnoreCase("FI") ||
                                    getDataListener(ProductDetailAdapter.this).getStore().getStoreCountry().equalsIgnoreCase("DE"))) {
                        disclaimersList = getStoreOf(ProductDetailAdapter.this).getDisclaimers();
                        if (!CollectionUtils.isNullOrEmpty(disclaimersList)) {
                            for (final Disclaimers disclaimer : disclaimersList) {
                                // The disclaimer id is matched case-insensitively against the
                                // allergen_and_nutrition string; the disclaimer must be enabled
                                // and the store must have an allergen path.
                                if (disclaimer != null && !StringUtils.isNullOrEmpty(disclaimer.disclaimerId)
                                        && disclaimer.disclaimerId.equalsIgnoreCase(getActivity(ProductDetailAdapter.this).getString(R.string.allergen_and_nutrition)) && disclaimer.getStatus() &&
                                        getDataListener(ProductDetailAdapter.this).getStore().getAllergenDisclaimer() != null && getDataListener(ProductDetailAdapter.this).getStore().getAllergenDisclaimer().getAllergenData() != null &&
                                        !StringUtils.isNullOrEmpty(getDataListener(ProductDetailAdapter.this).getStore().getAllergenDisclaimer().getAllergenData().getPath())) {
                                    binding.titleView.setVisibility(View.VISIBLE);
                                    binding.titleView.setOnClickListener((view -> openAllergenInfoByLanguage(view)));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    //do nothing
                }
            }
            try {
                // For IE and GB stores, the link is hidden again while loading, when the data
                // source asks to hide it, or when it is disabled. Failures are ignored.
                if (getActivity(ProductDetailAdapter.this) != null && getDataListener(ProductDetailAdapter.this) != null && (getDataListener(ProductDetailAdapter.this).getStore().getStoreCountry().equalsIgnoreCase("IE") || getDataListener(ProductDetailAdapter.this).getStore().getStoreCountry().equalsIgnoreCase("GB")) && getDataListener(ProductDetailAdapter.this).getStore() != null && (getDataListener(ProductDetailAdapter.this).isLoading() || getDataListener(ProductDetailAdapter.this).shouldHideAllergenLink() || getDataListener(ProductDetailAdapter.this).isAllergenLinkDisabled())) {
                    binding.titleView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                //do nothing
            }
            // The promotion adapter is built once. Guests get the data source's promotions with an
            // index argument of 0; other users get the adapter's own list with -1. An empty list
            // or an ultimate breakfast product hides the promotion area, and later binds only
            // refresh it.
            if (getDataListener(ProductDetailAdapter.this).isComboEnabled() || getDataListener(ProductDetailAdapter.this).isAvailable() || getDataListener(ProductDetailAdapter.this).isSpecialMode()) {
                binding.setRadioEnabled(getDataListener(ProductDetailAdapter.this).isGuest());

                if (promotionAdapter == null) {
                    // Product id comes from the first item, or is empty when the list is missing,
                    // empty or starts with null.
                    String productId = getItemsOf(ProductDetailAdapter.this) != null && !getItemsOf(ProductDetailAdapter.this).isEmpty() && getItemsOf(ProductDetailAdapter.this).get(0) != null ? getItemsOf(ProductDetailAdapter.this).get(0).getId() : "";
                    if (!CartUtils.isUltimateBreakfastProduct(getDataListener(ProductDetailAdapter.this).getStore(), productId)) {
                        if (getDataListener(ProductDetailAdapter.this).isGuest()) {
                            List<MasterPromotion> promotions = getDataListener(ProductDetailAdapter.this).getPromotions();
                            if (!promotions.isEmpty()) {
                                promotionAdapter = new MasterPromotionAdapter(promotions, getProductDataSource(ProductDetailAdapter.this).getProductCode(), getPromotionListener(ProductDetailAdapter.this), 0, getDataListener(ProductDetailAdapter.this).isGuest());
                                binding.secondRecyclerView.setAdapter(promotionAdapter);
                            } else {
                                binding.setPromoVisible(false);
                            }
                        } else {
                            if (!getPromotions(ProductDetailAdapter.this).isEmpty()) {
                                promotionAdapter = new MasterPromotionAdapter(getPromotions(ProductDetailAdapter.this), getProductDataSource(ProductDetailAdapter.this).getProductCode(), getPromotionListener(ProductDetailAdapter.this), -1, getDataListener(ProductDetailAdapter.this).isGuest());
                                binding.secondRecyclerView.setAdapter(promotionAdapter);
                            } else {
                                binding.setPromoVisible(false);
                            }
                        }
                    } else {
                        binding.setPromoVisible(false);
                    }
                } else {
                    promotionAdapter.notifyDataSetChanged();
                }
            }

            // Size-chooser adapter, built once from the items and thumbnail URLs, then only
            // refreshed.
            if (productGroupAdapter == null) {
                productGroupAdapter = new ProductGroupAdapter(getItemsOf(ProductDetailAdapter.this), getProductDataSource(ProductDetailAdapter.this).getProductCode(), getProductDataSource(ProductDetailAdapter.this).getThumbUrl(),
                        getProductDataSource(ProductDetailAdapter.this).getFootlongThumbUrl(), getProductDataSource(ProductDetailAdapter.this).getFootlongProThumbUrl(), getOptionListener(ProductDetailAdapter.this), getProductDataSource(ProductDetailAdapter.this).getModifierGroups());
                binding.recyclerView.setAdapter(productGroupAdapter);
            } else {
                productGroupAdapter.notifyDataSetChanged();
            }

            binding.executePendingBindings();
            // The first item's modifier map drives the remaining visibility rules; it is null when
            // there are no items.
            boolean containsItems = getItemsOf(ProductDetailAdapter.this) != null && !getItemsOf(ProductDetailAdapter.this).isEmpty();
            Map<String, ModifierGroupMasterProduct> modifierMap = containsItems ? getItemsOf(ProductDetailAdapter.this).get(0).modifierGroupMasterProduct : null;
            boolean hasModifiers = modifierMap != null && !modifierMap.isEmpty();

            // Size-chooser branch: needs isLoadingState (the data source's isPackaging), items,
            // and a product position not listed in getSidekickMapping. Without Drinks, Sides or
            // soup, the full chooser with subtitle is shown. Drinks or soup show the chooser
            // without the subtitle; Sides alone only hides the subtitle.
            if (this.isLoadingState() && containsItems && !getDataListener(ProductDetailAdapter.this).getSidekickMapping().contains(String.valueOf(getProductDataSource(ProductDetailAdapter.this).getPosition()))) {
                if (!getItemsOf(ProductDetailAdapter.this).get(0).modifierGroupMasterProduct.containsKey("Drinks")
                        && !getItemsOf(ProductDetailAdapter.this).get(0).modifierGroupMasterProduct.containsKey("Sides") && !getDataListener(ProductDetailAdapter.this).isSoupProduct()) {
                    binding.subtitleView.setVisibility(View.VISIBLE);
                    binding.promoList.headerRow.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.promoList.titleText.setVisibility(View.VISIBLE);
                    binding.promoList.titleText.setText(R.string.text_choose_size);
                    binding.promoList.titleText.setContentDescription(binding.promoList.titleText.getContext().getString(R.string.text_choose_size));
                } else {
                    binding.subtitleView.setVisibility(View.GONE);
                    if (getItemsOf(ProductDetailAdapter.this).get(0).modifierGroupMasterProduct.containsKey("Drinks") || getDataListener(ProductDetailAdapter.this).isSoupProduct()) {
                        binding.promoList.headerRow.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.promoList.titleText.setVisibility(View.VISIBLE);
                        binding.promoList.titleText.setText(R.string.text_choose_size);
                        binding.promoList.titleText.setContentDescription(binding.promoList.titleText.getContext().getString(R.string.text_choose_size));
                    }
                }
                // A map whose only group is Soup or Sauce hides the chooser; Soup also hides the
                // subtitle.
                if (hasModifiers && (modifierMap.containsKey("Soup") || modifierMap.containsKey("Sauce")) && modifierMap.size() <= 1) {
                    // means only has Soup | Sauce option modifier
                    if (modifierMap.containsKey("Soup"))
                        binding.subtitleView.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.promoList.titleText.setVisibility(View.GONE);
                }

                // Utensil choices need both the feature flag and the store feature. Drinks with
                // straw selection use a radio group; Soup uses the utensils list adapter.
                if (LaunchDarklyFlags.isUtensilPdpEnabled() && hasUtensilSelection) {
                    if (hasStrawSelection && getItemsOf(ProductDetailAdapter.this).get(0).modifierGroupMasterProduct.containsKey("Drinks")) {
                        List<ModifierOptions> utensils = getItemsOf(ProductDetailAdapter.this).get(0).getUtensilsDataList(itemView.getContext().getResources().getString(R.string.no_straw));

                        if (utensils != null && !utensils.isEmpty()) {
                            binding.bottomLayout.setVisibility(View.VISIBLE);
                            binding.optionGroup.setVisibility(View.VISIBLE);

                            // Requires a Utensils entry in the map; an empty translated name gives
                            // an empty note.
                            String noteText = (modifierMap != null && !StringUtils.isNullOrEmpty(modifierMap.get("Utensils").getTranslatedName())) ?
                                    modifierMap.get("Utensils").getTranslatedName() : "";
                            binding.setNoteText(noteText);

                            // Detaches the listener before clearing and rebuilding the buttons, so
                            // rebinding does not report a utensil change.
                            binding.optionGroup.setOnCheckedChangeListener(null);
                            binding.optionGroup.clearCheck();
                            binding.optionGroup.removeAllViews();

                            for (int i = 0; i < utensils.size(); i++) {
                                RadioButton radioButton = new RadioButton(itemView.getContext());
                                radioButton.setText(utensils.get(i).getTranslatedName());
                                // Each button's id is its index, so checkedId indexes utensils
                                // directly in the listener below.
                                radioButton.setId(i);
                                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                binding.optionGroup.addView(radioButton, layoutParams);
                            }

                            // The first utensil is checked by default. A cleared check (-1) is
                            // skipped by the listener.
                            binding.optionGroup.check(binding.optionGroup.getChildAt(0).getId());

                            binding.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                @SuppressLint("ResourceType")
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    if (checkedId != -1) {
                                        // Utensil and straw index both come from the same
                                        // checkedId; the change flag tells the data source the
                                        // user made the pick.
                                        getDataListener(ProductDetailAdapter.this).setSelectedUtensil(utensils.get(checkedId));
                                        getDataListener(ProductDetailAdapter.this).selectStraw(checkedId);
                                        getDataListener(ProductDetailAdapter.this).setUtensilChanged(true);
                                    }
                                }
                            });
                        }
                    } else if (getItemsOf(ProductDetailAdapter.this).get(0).modifierGroupMasterProduct.containsKey("Soup")) {

                        List<ModifierOptions> utensils = getItemsOf(ProductDetailAdapter.this).get(0).getUtensilsDataList(null);

                        if (utensils != null && !utensils.isEmpty()) {
                            binding.bottomLayout.setVisibility(View.VISIBLE);
                            binding.thirdRecyclerView.setVisibility(View.VISIBLE);

                            // The Utensils group is expected to exist whenever the map is
                            // non-null.
                            String noteText = (modifierMap != null) ? modifierMap.get("Utensils").getTranslatedName() : "";
                            binding.setNoteText(noteText);

                            UtensilsAdapter adapter = new UtensilsAdapter(utensils, getUtensilsListener(ProductDetailAdapter.this));
                            binding.thirdRecyclerView.setAdapter(adapter);
                            binding.thirdRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Adds the logging height adjuster; every bindDetails call on this path registers
                // another global layout listener.
                binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this::adjustHeightWithLog);
            } else {
                // Outside the chooser branch, the header and chooser are hidden. The subtitle is
                // hidden when there are no items, or for guests when there are no modifiers.
                if (!containsItems) {
                    binding.subtitleView.setVisibility(View.GONE);
                } else if (getDataListener(ProductDetailAdapter.this).isGuest() && containsItems) {
                    if (!hasModifiers) {
                        binding.subtitleView.setVisibility(View.GONE);
                    }
                }

                binding.promoList.headerRow.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);

                // Soup alongside other groups brings back the subtitle and chooser, plus the soup
                // utensils list when enabled. Soup alone hides the subtitle.
                if (containsItems && hasModifiers && modifierMap.containsKey("Soup")) {
                    if (modifierMap.size() > 1) {
                        binding.subtitleView.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.promoList.titleText.setVisibility(View.VISIBLE);

                        if (LaunchDarklyFlags.isUtensilPdpEnabled() && hasUtensilSelection) {
                            List<ModifierOptions> utensils = getItemsOf(ProductDetailAdapter.this).get(0).getUtensilsDataList(null);

                            if (utensils != null && !utensils.isEmpty()) {
                                binding.bottomLayout.setVisibility(View.VISIBLE);
                                binding.thirdRecyclerView.setVisibility(View.VISIBLE);
                                binding.setNoteText(modifierMap.get("Utensils").getTranslatedName());

                                UtensilsAdapter adapter = new UtensilsAdapter(utensils, getUtensilsListener(ProductDetailAdapter.this));
                                binding.thirdRecyclerView.setAdapter(adapter);
                                binding.thirdRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        binding.subtitleView.setVisibility(View.GONE);
                    }
                }
            }
            // Packaging choice in the summary row while isLoading is true. The first group in the
            // map's iteration order is used, provided it has sorted options; its first sorted
            // option becomes the packaging option, and the group item is passed to setGroupItem.
            if(getDataListener(ProductDetailAdapter.this).isLoading()  && getProductDataSource(ProductDetailAdapter.this) != null && getProductDataSource(ProductDetailAdapter.this).getProductGroupItem() != null
            && getProductDataSource(ProductDetailAdapter.this).getProductGroupItem().modifierGroupMasterProduct != null) {

                    MasterProductGroupItem groupItem = getProductDataSource(ProductDetailAdapter.this).getProductGroupItem();
                    List<ModifierGroupMasterProduct> modifierGroupMasterProductList = new ArrayList<>(groupItem.modifierGroupMasterProduct.values());
                    if (!(modifierGroupMasterProductList.isEmpty()) && modifierGroupMasterProductList.get(0) != null && !(CollectionUtils.isNullOrEmpty(modifierGroupMasterProductList.get(0).getSortedOptionsList()))) {
                        ModifierOptions packagingModifierOption = modifierGroupMasterProductList.get(0).getSortedOptionsList().get(0);
                        getDataListener(ProductDetailAdapter.this).setGroupItem(groupItem);

                    // Only a first group whose modifierName contains Packaging fills the card; the
                    // selected flag and click handler are set for the option either way.
                    if (modifierGroupMasterProductList.get(0).modifierName.contains("Packaging")) {
                        binding.subtitleView.setVisibility(View.GONE);
                        binding.promoSection.imageViewA.setVisibility(View.VISIBLE);
                        binding.promoSection.textViewB.setVisibility(View.VISIBLE);
                        binding.promoSection.textViewB.setText(modifierGroupMasterProductList.get(0).getTranslatedName());
                        binding.promoSection.textViewB.setContentDescription(modifierGroupMasterProductList.get(0).getTranslatedName());
                        binding.setPromoVisible(true);

                        binding.promoSection.setTitle(packagingModifierOption.getTranslatedName());
                        binding.promoSection.textViewB.setText(packagingModifierOption.getTranslatedName());
                        binding.promoSection.textViewB.setContentDescription(packagingModifierOption.getTranslatedName());
                        // Image load is posted so it runs after this bind.
                        binding.promoSection.imageViewA.post(() -> loadIngredientImage(modifierGroupMasterProductList, packagingModifierOption));

                        // Price text for the card, built from the option's pricing schemes by
                        // formatPrice.
                        String optionPriceString = formatPrice(packagingModifierOption.orderPrice);
                        binding.promoSection.setSubtitle(optionPriceString);
                        binding.promoSection.textViewC.setText(optionPriceString);
                        binding.promoSection.textViewC.setContentDescription(optionPriceString);
                    }
                    boolean isSelected = getDataListener(ProductDetailAdapter.this).isOptionSelected(packagingModifierOption);
                    binding.promoSection.setFlagF(isSelected);
                    binding.promoSection.setOnClickListener((view) -> onOptionClicked(packagingModifierOption, modifierGroupMasterProductList, view));
                }
            }
        }

        /**
         * Uses the first entry with pricingScheme 1: "+" plus the formatted price when above zero,
         * otherwise "-" plus the formatted price. Schemes (2, 1.0) then (1, 0.5) give "+" and the
         * formatted 0.5. With no match or a null list, the result is String.valueOf(0d), which is
         * "0.0".
         */
        public final String formatPrice(List<PricingSchema> orderPrice) {
            String priceFormatted = String.valueOf(0d);
            if (orderPrice != null) {
                for (PricingSchema schema : orderPrice) {
                    if (schema.pricingScheme == 1) {
                        if (schema.price > 0.0) {
                            priceFormatted = "+" + CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(schema.price));
                        } else {
                            priceFormatted = "-" + CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(schema.price));
                        }
                        break;
                    }
                }
            }
            return priceFormatted;
        }

        /**
         * Packaging card tap, debounced, and it closes the expanded editor like the option
         * handlers. In-stock options mark packaging as changed and are applied to the first group
         * at section 0, then the current group is refreshed. A default option that is not
         * changeable is not applied.
         */
        private void onOptionClicked(ModifierOptions modifierOption, List<ModifierGroupMasterProduct> groupList, View view) {
            long now = System.currentTimeMillis();
            if (now - getLastClickTime(ProductDetailAdapter.this) < 400) {
                return;
            }

            setLastClickTime(ProductDetailAdapter.this, now);
            setSelectedOptionPosition(ProductDetailAdapter.this, -1);
            setSelectedGroupPosition(ProductDetailAdapter.this, -1);

            if (modifierOption.isInStock()) {
                modifierOption.modifierGroupId = groupList.get(0).modifierName;
                getDataListener(ProductDetailAdapter.this).setPackagingChanged(true);
                getDataListener(ProductDetailAdapter.this).setSelectedPackagingOption(modifierOption);
                if (modifierOption.isDefault()) {
                    if (modifierOption.isDefaultChangeable()) {
                        getDataListener(ProductDetailAdapter.this).applyOption(groupList.get(0), modifierOption, 0);
                        getDataListener(ProductDetailAdapter.this).setCurrentGroup(getProductDataSource(ProductDetailAdapter.this).getProductGroupItem());
                    }
                } else {
                    getDataListener(ProductDetailAdapter.this).applyOption(groupList.get(0), modifierOption, 0);
                    getDataListener(ProductDetailAdapter.this).setCurrentGroup(getProductDataSource(ProductDetailAdapter.this).getProductGroupItem());
                }
            }
        }

        /**
         * Builds the URL from the first option of the first group and passes the given option's
         * first translation imageUrl as the last argument, so that translation list must not be
         * empty.
         */
        private void loadIngredientImage(List<ModifierGroupMasterProduct> groupList, ModifierOptions optionItem) {

            ProductTileType productImageFor = ProductTileType.PDP_INGREDIENTS;
            String imageUrl = ImageUrlHelper.Companion.getTranslatedImageUrlDefault(productImageFor, getOptionListener(ProductDetailAdapter.this).getStorage(), groupList.get(0).getSortedOptionsList().get(0).orderTranslation, listener.getImageSize(),
                    itemView.getContext().getString(R.string.ampImageBaseUrl), optionItem.orderTranslation.get(0).imageUrl);

            ImageLoader.loadImageCroppedPlaceholder(binding.promoSection.imageViewA.getContext(),
                    binding.promoSection.imageViewA,
                    imageUrl,
                    R.drawable.placeholder_ingredient_card_image);
        }

        /**
         * Moves the promotion selection to position when it is within the list; otherwise does
         * nothing.
         */
        public void refreshInner(int position) {
            if (promotionAdapter != null && promotionAdapter.getItemCount() > position) {
                promotionAdapter.setSelectedPosition(position);
                promotionAdapter.notifyDataSetChanged();
            }
        }

        /**
         * The size-chooser branch of bindDetails keys on the data source's isPackaging.
         */
        public final boolean isLoadingState() {
            return getDataListener(ProductDetailAdapter.this).isPackaging();
        }
    }

    @Override
    public void onBindSection(SectionViewHolder holder, int section) {

    }

    /**
     * The static accessors below give inner classes and callers direct access to adapter fields,
     * with no checks.
     */
    public static Activity getActivity(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.activity;
    }



    /**
     * Returns the signed-in promotions as a raw List.
     */
    public static List getPromotions(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.promotions;
    }

    public static int getSelectedOptionPosition(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.selectedOptionPosition;
    }

    public static int getSelectedGroupPosition(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.selectedGroupPosition;
    }

    public static boolean isComboModeOf(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.isComboMode;
    }

    public void setComboMode(boolean isComboModeEnabled) {
        this.isComboMode = isComboModeEnabled;
    }

    public static boolean isTrackingOf(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.isTracking;
    }

    public static ProductDetailDataSource getDataListener(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.listener;
    }

    public static String getSelectedOptionNameOf(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.selectedOptionName;
    }

    public static ProductGroupAdapter.ProductActions getOptionListener(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.optionListener;
    }

    public static MasterPromotionAdapter.PromotionListener getPromotionListener(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.promotionListener;
    }

    public void setSelectedOptionName(String selectedOptionName) {
        this.selectedOptionName = selectedOptionName;
    }


    public void setProteinName(String proteinName) {
        this.proteinName = proteinName;
    }

    public static String getProteinNameOf(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.proteinName;
    }

    public static long getLastClickTime(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.lastClickTime;
    }

    /**
     * Bridges promotion-list events to the data source. Adding first moves the selection in the
     * summary row's promotion list, if that row has been bound, and then applies the promotion.
     * Removing only applies with the remove flag set.
     */
    public final MasterPromotionAdapter.PromotionListener promotionListener = new MasterPromotionAdapter.PromotionListener() {
        @Override
        public boolean shouldShowSubtitle() {
            return getDataListener(ProductDetailAdapter.this).isAvailable();
        }

        @Override
        public Storage getStorage() {
            return getDataListener(ProductDetailAdapter.this).getStore();
        }

        @Override
        public void onAddPromotion(MasterPromotion promotionItem, int position) {
            if (getDetailsHolder() != null) {
                getDetailsHolder().refreshInner(position);
            }
            getDataListener(ProductDetailAdapter.this).applyPromotion(promotionItem, position, false);
        }

        @Override
        public void onRemovePromotion(MasterPromotion promotionItem, int position) {
            getDataListener(ProductDetailAdapter.this).applyPromotion(promotionItem, position, true);
        }
    };

    /**
     * Footer showing title, currency, country and subtitle from the data source, plus a divider
     * when any group has selections.
     */
    @SuppressLint("SetTextI18n")
    public class FooterHolder extends FooterViewHolder {

        public final AddressRowBinding binding;

        /**
         * Values are read only here. onBindFooter is empty, so a reused footer keeps what it
         * showed when it was created.
         */
        public FooterHolder(View itemView) {
            super(itemView);
            binding = (AddressRowBinding) androidx.databinding.DataBindingUtil.bind(itemView);
            binding.setPostalCode(getDataListener(ProductDetailAdapter.this).getTitle());
            binding.setCity(getDataListener(ProductDetailAdapter.this).getCurrency());
            binding.setLine1(getDataListener(ProductDetailAdapter.this).getCountry());
            binding.divider.setVisibility(getDataListener(ProductDetailAdapter.this).hasSelections(getProductDataSource(ProductDetailAdapter.this).getModifierGroups()) ? View.VISIBLE : View.GONE);
            binding.setLine2(getDataListener(ProductDetailAdapter.this).getSubtitle());
            binding.setDefault(getDataListener(ProductDetailAdapter.this).isEditable());
        }
    }

    /**
     * Size-chooser actions mapped onto differently named data-source methods: isCustomizing reads
     * isComboEnabled, isComboFlow reads isAvailable, and isSideFlow reads isSpecialMode.
     */
    public final ProductGroupAdapter.ProductActions optionListener = new ProductGroupAdapter.ProductActions() {

        @Override
        public boolean isCustomizing() {
            return getDataListener(ProductDetailAdapter.this).isComboEnabled();
        }

        @Override
        public boolean isItemSelected(MasterProductGroupItem groupItem) {
            return getDataListener(ProductDetailAdapter.this).isGroupItemSelected(groupItem);
        }

        @Override
        public void addToCart(MasterProductGroupItem groupItem, int count) {
            getDataListener(ProductDetailAdapter.this).addGroupItemToCart(groupItem, count);
        }

        @Override
        public boolean isComboFlow() {
            return getDataListener(ProductDetailAdapter.this).isAvailable();
        }

        @Override
        public boolean isSideFlow() {
            return getDataListener(ProductDetailAdapter.this).isSpecialMode();
        }

        @Override
        public String getSoupLabel(MasterProductGroupItem groupItem) {
            return getDataListener(ProductDetailAdapter.this).getSoupOptionLabel(groupItem);
        }

        @Override
        public boolean isSoupFlow() {
            return getDataListener(ProductDetailAdapter.this).isSoupProduct();
        }

        @Override
        public boolean isDrinkFlow() {
            return getDataListener(ProductDetailAdapter.this).isDrinkProduct();
        }

        @Override
        public String getDrinkLabel(MasterProductGroupItem groupItem) {
            return getDataListener(ProductDetailAdapter.this).getDrinkOptionLabel(groupItem);
        }

        @Override
        public void openCustomization(MasterProductGroupItem groupItem, int index) {
            getDataListener(ProductDetailAdapter.this).customizeGroupItem(groupItem, index);
        }

        @Override
        public String getDefaultLabel(MasterProductGroupItem groupItem) {
            return getDataListener(ProductDetailAdapter.this).getDefaultOptionLabel(groupItem);
        }

        @Override
        public boolean isBuildSelected(String optionName) {
            return getDataListener(ProductDetailAdapter.this).isBuildOptionSelected(optionName);
        }

        @Override
        public Storage getStorage() {
            return getDataListener(ProductDetailAdapter.this).getStore();
        }
    };

    /**
     * Forwards soup utensil list events to the data source unchanged.
     */
    public final UtensilsAdapter.UtensilsListener utensilsListener = new UtensilsAdapter.UtensilsListener() {
        @Override
        public void onItemSelected(List<ModifierOptions> utensilsDataList, int position) {
            getDataListener(ProductDetailAdapter.this).onUtensilSelected(utensilsDataList, position);
        }

        @Override
        public void onSelectionChanged(boolean fooFlag) {
            getDataListener(ProductDetailAdapter.this).onUtensilSelectionChanged(fooFlag);
        }
    };

    public static MasterPromotion getSelectedPromotionOf(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.selectedPromotion;
    }

    /**
     * Takes a section index, like isProteinGroup, so 0 is not a valid argument.
     */
    public static boolean isProteinGroupOf(ProductDetailAdapter productDetailAdapter, int section) {
        return productDetailAdapter.isProteinGroup(section);
    }

    public void setSelectedPromotion(MasterPromotion selectedPromotion) {
        this.selectedPromotion = selectedPromotion;
    }

    public void setPromotions(List<MasterPromotion> promotions) {
        this.promotions = promotions;
    }

    /**
     * Only swaps the reference; no change notification is sent from here.
     */
    public void setDataSource(ProductPageData dataSource) {
        this.dataSource = dataSource;
    }

    public static ProductPageData getProductDataSource(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.dataSource;
    }

    public static void setTrackingOf(ProductDetailAdapter productDetailAdapter, boolean tracking) {
        productDetailAdapter.isTracking = tracking;
    }

    public static void setSelectedGroupPosition(ProductDetailAdapter productDetailAdapter, int position) {
        productDetailAdapter.selectedGroupPosition = position;
    }

    public static void setSelectedOptionPosition(ProductDetailAdapter productDetailAdapter, int position) {
        productDetailAdapter.selectedOptionPosition = position;
    }

    public static void setLastClickTime(ProductDetailAdapter productDetailAdapter, long lastClickTime) {
        productDetailAdapter.lastClickTime = lastClickTime;
    }


    public static UtensilsAdapter.UtensilsListener getUtensilsListener(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.utensilsListener;
    }

    public static List<MasterProductGroupItem> getItemsOf(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.items;
    }

    public static int getSpanTypeOf(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.spanType;
    }

    public static ROStore getStoreOf(ProductDetailAdapter productDetailAdapter) {
        return productDetailAdapter.store;
    }

    public static String getTag() {
        return TAG;
    }

    public static AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public static void trackAllergenInfoOf(ProductDetailAdapter productDetailAdapter) {
        productDetailAdapter.trackViewAllergenInfo();
    }

    public static void trackMoreProductInfoOf(ProductDetailAdapter productDetailAdapter) {
        productDetailAdapter.trackMoreProductInfo();
    }

    /**
     * Everything the adapter needs from its host: option state and prices, bread toast and panini
     * rules, promotions, store data, utensils, and callbacks for taps.
     */
    public interface ProductDetailDataSource {

        boolean isToasted(ModifierOptions options);

        boolean isLoading();

        boolean isAttributeToggleVisible(ModifierOptions options);

        void onUtensilSelected(List<ModifierOptions> utensilsDataList, int position);

        boolean shouldHideAllergenLink();

        boolean isToastedAndPressed(ModifierOptions options);

        boolean hasSelectionError(ModifierOptions options);

        boolean canBeToasted(ModifierOptions options);

        boolean isPaniniBlocked(ModifierOptions options);

        boolean isPaniniPressed(ModifierOptions options);

        void updateAttributeAvailability(ModifierOptions options);

        boolean canBePaniniPressed(ModifierOptions options);

        void onEditButtonClicked(String label);

        void onOptionUpdated(ModifierOptions options, int section);

        boolean isEditable();

        void applyOption(ModifierGroupMasterProduct modifierGroup, ModifierOptions option, int section);

        void clearSelection();

        void setSelectedUtensil(ModifierOptions options);

        double getProteinPrice(String optionName);

        String getTitle();

        String getSubtitle();

        boolean isGuest();

        void setEditFinished(boolean isFinished);

        String getCurrency();

        void setCurrentGroup(MasterProductGroupItem groupItem);

        String getCountry();

        boolean canToastOption(ModifierOptions options);

        void applyDefaultAttribute(ModifierOptions options);

        boolean isGroupItemSelected(MasterProductGroupItem item);

        void setUtensilChanged(boolean isChanged);

        boolean isAvailable();

        void applyPromotion(MasterPromotion promotion, int position, boolean isRemove);

        /**
         * Parsed with Double.parseDouble when getOptionPrice returns null or zero, so it should be
         * empty or numeric.
         */
        String getOptionPriceText(ModifierOptions options);

        /**
         * The number of names decides the editor's grid layout and whether the attribute toggle
         * shows.
         */
        ArrayList<String> getAttributeNames(ModifierOptions options);

        /**
         * May return null; updatePrice then falls back to getOptionPriceText.
         */
        Double getOptionPrice(ModifierOptions options);

        boolean isSpecialMode();

        String getSoupOptionLabel(MasterProductGroupItem item);

        void onAttributeSelected(String attributeName, ModifierOptions option, List<ModifierOptions> options);

        boolean isSoupProduct();

        boolean isAllergenLinkDisabled();

        /**
         * Entries are compared with String.valueOf of the product position.
         */
        List<String> getSidekickMapping();

        void onUtensilSelectionChanged(boolean isChanged);

        boolean isComboEnabled();

        String getDrinkOptionLabel(MasterProductGroupItem item);

        void setGroupItem(MasterProductGroupItem item);

        int getCount();

        void setSelectedPackagingOption(ModifierOptions options);

        boolean canPaniniPressOption(ModifierOptions options);

        void setOptionPrice(double price, ModifierOptions options);

        void customizeGroupItem(MasterProductGroupItem item, int index);

        boolean isToastBlocked(ModifierOptions options);

        String getDefaultOptionLabel(MasterProductGroupItem item);

        boolean hasSelections(ArrayList<ModifierGroupMasterProduct> modifierGroups);

        boolean isBuildOptionSelected(String optionName);

        /**
         * True dims unselected options in the group.
         */
        boolean isGroupLimitReached(ModifierGroupMasterProduct groupSection);

        void setPackagingChanged(boolean isChanged);

        /**
         * Shown on the first row of each group.
         */
        int getSelectedOptionCount(ModifierGroupMasterProduct groupSection);

        /**
         * Decides the checked state and whether a bound option becomes the expanded one.
         */
        boolean isOptionSelected(ModifierOptions options);

        void onHeaderToggled();

        /**
         * Called with the straw radio index; the adapter ignores the returned int.
         */
        int selectStraw(int position);

        void addGroupItemToCart(MasterProductGroupItem item, int count);

        boolean isGroupEditable(ModifierGroupMasterProduct groupSection);

        /**
         * Selects the size-chooser branch of bindDetails.
         */
        boolean isPackaging();

        double getCheesePrice(String optionName);

        int getImageSize();

        /**
         * Source of allergen paths, country checks, side-of-bacon ids and the sandwich-customized
         * flag.
         */
        Storage getStore();

        void setAttributeChanged(boolean isChanged);

        boolean isDrinkProduct();

        List<MasterPromotion> getPromotions();
    }

}
