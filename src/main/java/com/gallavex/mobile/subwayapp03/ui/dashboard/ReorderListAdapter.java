/*
 * Fills a RecyclerView list of past cart items that the user can reorder from the dashboard. Each
 * row is built from a cart item plus an optional purchase summary, looked up by the item's cart
 * id. The adapter holds the shared data (items, summaries, storage, country code, locale) and
 * passes it to the view holder's bind on every bind call. The holder's locale and listener are
 * fixed when the holder is created. bind resets the recycled row, formats the order date through
 * formatOrderDate, picks an image tile type, builds an option summary and accessibility text, and
 * wires a click that records an analytics value in storage before forwarding the item to the
 * ReorderListener.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.analytics.ApptentiveHelper;
import app.databinding.DetailRowBinding;
import logging.Logger;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.ImageLoader;
import app.util.ImageUrlHelper;
import app.util.ProductTileType;
import app.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Item count and rows come straight from the cartItems list the caller passed in. The list is kept
 * by reference, so later changes to it appear only after the caller issues RecyclerView's usual
 * notify calls.
 */
public class ReorderListAdapter extends RecyclerView.Adapter<ReorderListAdapter.ReorderViewHolder> {

    public DashboardPresenter host;
    public List<OrderFreshCartSummaryResponse.CartItem> cartItems;
    public Locale locale;
    public ReorderListAdapter.ReorderListener reorderListener;
    /**
     * Keyed by cart id. A row whose cart id has no entry here shows an empty order date.
     */
    public Map<String, PurchaseSummary> purchaseSummaries;
    public final Storage storage;
    public final String countryCode;
    /**
     * Called on a card tap with the bound cart item and the position captured when that row was
     * last bound.
     */
    public interface ReorderListener {
        void onReorder(OrderFreshCartSummaryResponse.CartItem item, int position);
    }

    /**
     * Stores the references as given. purchaseSummary must be non-null, because bind calls get on
     * it for every row.
     */
    public ReorderListAdapter(DashboardPresenter host, Map<String, PurchaseSummary> purchaseSummary, List<OrderFreshCartSummaryResponse.CartItem> items,
                              Locale locale, ReorderListener listener,
                              Storage storage,String countryCode) {
        this.host = host;
        this.cartItems = items;
        this.locale = locale;
        this.reorderListener = listener;
        this.storage = storage;
        this.countryCode = countryCode;
        this.purchaseSummaries = purchaseSummary;
    }

    @NonNull
    @Override
    public ReorderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reorder_product_list_item, parent, false);
        // The holder receives the adapter's locale and listener once, at creation, so replacing
        // those adapter fields later does not reach holders that already exist.
        return new ReorderViewHolder(view, locale, reorderListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ReorderViewHolder holder, int position) {
        // Shared storage, country code and summaries are passed on every bind, so the holder keeps
        // no per-item state except what it writes into the binding.
        holder.bind(host, cartItems.get(position), position, this.storage,this.countryCode,this.purchaseSummaries);
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    public static class ReorderViewHolder extends RecyclerView.ViewHolder {

        public final DetailRowBinding binding;
        public Locale locale;
        public ReorderListener listener;

        public ReorderViewHolder(@NonNull View itemView, Locale locale, ReorderListener listener) {
            super(itemView);
            // The cast requires the inflated layout to be the one that generates DetailRowBinding.
            this.binding = (DetailRowBinding) androidx.databinding.DataBindingUtil.bind(itemView);
            this.locale = locale;
            this.listener = listener;
        }

        /**
         * The storage write runs before the null check, so it happens on every tap, even when
         * nothing is forwarded to the listener.
         */
        private void handleReorderClick(Storage storage, OrderFreshCartSummaryResponse.CartItem cartItem, int position, View view) {
            storage.setsourcePageTypeComboAnalytics("n/a");
            if (listener != null && cartItem != null) {

                // The engagement event is sent only when a listener and an item are present, just
                // before the reorder is forwarded.
                ApptentiveHelper.engage(view.getContext(), "rapid_reorder_tapped");
                listener.onReorder(cartItem, position);
            }
        }

        /**
         * Rebuilds every visible part of a recycled row from one cart item: the date subtitle,
         * image, hint text, option label, content description, accessibility action and click
         * handler. Each of these is set on every call so that nothing carries over from the item
         * previously shown in this holder. Storage may be null only up to the cheese lookup; the
         * image-URL calls use it without a check.
         */
        public void bind(DashboardPresenter host, OrderFreshCartSummaryResponse.CartItem cartItem, int position, Storage storage,String countryCode,Map<String, PurchaseSummary> purchaseSummaries) {

            List<String> optionList = new ArrayList<>();
            List<String> accessibilityList = new ArrayList<>();
            String cheese = "";
            String formatedDate = "";
            // The flags and label are reset first because the holder is reused. The label is read
            // back later when building the accessibility text.
            binding.setSelectedFlag(false);
            binding.setExpandedFlag(false);
            binding.setLabelText("");
            // With no summary, or with no received time, formatedDate stays empty and the subtitle
            // resource is filled with an empty string.
            PurchaseSummary purchaseSummary = purchaseSummaries.get(cartItem.getCartId());
            if (purchaseSummary != null) {
                if (purchaseSummary.orderReceivedTime != null) {
                    try {
                        // The timestamp is parsed as UTC with Locale.US, so the literal T and the
                        // digits parse the same way whatever the device locale.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                        SimpleDateFormat format = new SimpleDateFormat("E MMM d", Locale.US);
                        Calendar calendar = Calendar.getInstance();
                        // Output is shown in the device time zone, and the day, month and weekday
                        // formatters below also use the default zone. A UTC time late in the day
                        // can therefore show as the next local calendar day.
                        format.setTimeZone(TimeZone.getDefault());
                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                        // A malformed timestamp throws ParseException, which is caught below and
                        // leaves formatedDate empty.
                        calendar.setTime(sdf.parse(purchaseSummary.getOrderReceivedTime()));
                        Date date = calendar.getTime();
                        format.setCalendar(calendar);
                        String day = (String) DateFormat.format("d", date);
                        String month = "";
                        // Both branches produce an English month abbreviation from Locale.US. The
                        // switch in formatOrderDate matches only those English keys and maps them
                        // to localized resources.
                        if (locale.equals(Locale.CANADA_FRENCH)) {
                            SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.US);
                            month = monthFormat.format(date);

                        } else {
                            SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.US);
                            month = monthFormat.format(date);
                        }
                        // Weekday abbreviations such as Mon or Tue come out in English for the
                        // same reason: formatOrderDate switches on exactly those strings.
                        SimpleDateFormat dayFormat = new SimpleDateFormat("E", Locale.US);
                        String dayOfWeek = dayFormat.format(date);
                        // Example: a weekday of Tue, a month of Mar and a day of 5 become the
                        // expiration_formatted_date resource filled with the Tuesday string, 5 and
                        // the March string.
                        formatedDate = formatOrderDate(dayOfWeek, month, day);
                    } catch (ParseException p) {
                        Logger.log("Parse Exception:" + p.getLocalizedMessage());
                    }
                }
            }

            // The subtitle resource is rendered as legacy HTML, so markup in the translated string
            // is applied rather than shown as text.
            String itemDescription = itemView.getContext().getString(R.string.order_again_ordered, formatedDate);
            binding.subtitleText.setText(androidx.core.text.HtmlCompat.fromHtml(itemDescription, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
            // valueText holds the bare formatted date. It is read again later to add the ordered
            // announcement to the accessibility text.
            binding.setValueText(formatedDate);

            String sandwichImageUrl;
            // With options present, the nested tile is used only when there is exactly one option,
            // the item is not a sidekick product, and that option's modifier group id is in
            // storage's order-again modifier list. Otherwise the plain order-again tile is used.
            if (!CollectionUtils.isNullOrEmpty(cartItem.getOptions())) {
                sandwichImageUrl = ImageUrlHelper.Companion.getCartItemImageUrl(
                        (!CollectionUtils.isNullOrEmpty(cartItem.getOptions()) && cartItem.getOptions().size() == 1 && !CartUtils.isSidekickProduct(cartItem) && (storage.getOrderAgainModifier().contains(cartItem.getOptions().get(0).getModifierGrpId())) ?
                                ProductTileType.ORDER_AGAIN_NESTED : ProductTileType.ORDER_AGAIN),
                        storage,
                        "",
                        cartItem,
                        CartUtils.getMediaChannelId(storage),
                        itemView.getContext().getString(R.string.ampImageBaseUrl),
                        itemView.getContext().getString(R.string.imageBaseUrl));
            } else {
                // In this branch the options are null or empty, so the condition evaluates false
                // and ORDER_AGAIN is passed.
                sandwichImageUrl = ImageUrlHelper.Companion.getCartItemImageUrl(
                        (!CollectionUtils.isNullOrEmpty(cartItem.getOptions()) && cartItem.getOptions().size() == 1 && !CartUtils.isSidekickProduct(cartItem)) ?
                                ProductTileType.ORDER_AGAIN_NESTED : ProductTileType.ORDER_AGAIN,
                        storage,
                        "",
                        cartItem,
                        CartUtils.getMediaChannelId(storage),
                        itemView.getContext().getString(R.string.ampImageBaseUrl),
                        itemView.getContext().getString(R.string.imageBaseUrl));
            }

            // Loads the chosen URL into the trailing icon, passing the ingredient-card placeholder
            // drawable to the loader.
            ImageLoader.loadImageResized(this.binding.iconTrailing.getContext(),sandwichImageUrl, R.drawable.placeholder_ingredient_card_image,binding.iconTrailing, true);
            // Falls back to a single space when the description is null. The meal block further
            // down may replace this hint.
            binding.setHintText(cartItem.description != null ? cartItem.description : " ");

            if (cartItem.getOptions() != null) {
                List<String> cheeseIDs = new ArrayList<>();
                List<String> cheeseIdMappingIDs = new ArrayList<>();

                /*This is to divide cheeseMapping and cheeseIdMapping to store in cheeseIDs and cheeseIdMappingIDs based on country codes */
                if (storage != null && !TextUtils.isEmpty(countryCode) && storage.getCheeseMapping() != null) {
                    // Country codes match case-insensitively. Any code other than these six leaves
                    // both id lists empty, so no Extra option is held back as cheese and no Cheese
                    // option is shown.
                    if (countryCode.equalsIgnoreCase("US")) {
                        if (storage.getCheeseMapping().getUsCheeseIDs() != null) {
                            cheeseIDs = storage.getCheeseMapping().getUsCheeseIDs();
                        }
                        if (storage.getCheeseIdMapping().getUsCheeseIDs() != null){
                            cheeseIdMappingIDs = storage.getCheeseIdMapping().getUsCheeseIDs();
                        }
                    } else if (countryCode.equalsIgnoreCase("CA")) {
                        if (storage.getCheeseMapping().getCaCheeseIDs() != null) {
                            cheeseIDs = storage.getCheeseMapping().getCaCheeseIDs();
                        }
                        if (storage.getCheeseIdMapping().getCaCheeseIDs() != null){
                            cheeseIdMappingIDs = storage.getCheeseIdMapping().getCaCheeseIDs();
                        }
                    } else if (countryCode.equalsIgnoreCase("FI")) {
                        if (storage.getCheeseMapping().getFiCheeseIDs() != null) {
                            cheeseIDs = storage.getCheeseMapping().getFiCheeseIDs();
                        }
                        if (storage.getCheeseIdMapping().getFiCheeseIDs() != null){
                            cheeseIdMappingIDs = storage.getCheeseIdMapping().getFiCheeseIDs();
                        }
                    } else if (countryCode.equalsIgnoreCase("GB")) {
                        if (storage.getCheeseMapping().getGbCheeseIDs() != null) {
                            cheeseIDs = storage.getCheeseMapping().getGbCheeseIDs();
                        }
                        if (storage.getCheeseIdMapping().getGbCheeseIDs() != null){
                            cheeseIdMappingIDs = storage.getCheeseIdMapping().getGbCheeseIDs();
                        }
                    }  else if (countryCode.equalsIgnoreCase("IE")) {
                        if (storage.getCheeseMapping().getIeCheeseIDs() != null) {
                            cheeseIDs = storage.getCheeseMapping().getIeCheeseIDs();
                        }
                        if (storage.getCheeseIdMapping().getIeCheeseIDs() != null){
                            cheeseIdMappingIDs = storage.getCheeseIdMapping().getIeCheeseIDs();
                        }
                    } else if (countryCode.equalsIgnoreCase("DE")) {
                        if (storage.getCheeseMapping().getDeCheeseIDs() != null) {
                            cheeseIDs = storage.getCheeseMapping().getDeCheeseIDs();
                        }
                        if (storage.getCheeseIdMapping().getDeCheeseIDs() != null){
                            cheeseIdMappingIDs = storage.getCheeseIdMapping().getDeCheeseIDs();
                        }
                    }
                }

                // extra and cheese keep the last matching option names. They are joined into one
                // entry only after the loop has seen every option.
                String extra = "";
                for (CartOption option : cartItem.getOptions()) {
                    if (!StringUtils.isNullOrEmpty(option.getOptionName())) {
                        // Toast and grill choices are recognised by their English or French
                        // display names, not by ids.
                        if (option.getOptionName().equalsIgnoreCase("Toasted") || option.getOptionName().equalsIgnoreCase("Grill\u00e9 au four")) {
                            optionList.add(option.getOptionName());
                        }
                        if (option.getOptionName().equalsIgnoreCase("Grilled") || option.getOptionName().equalsIgnoreCase("Grill\u00e9 \u00e0 la presse")) {
                            optionList.add(option.getOptionName());
                        }
                        // An option with no modifier group id contributes only through the toast
                        // and grill name checks above.
                        if (option.getModifierGrpId() != null) {
                            // Only full-portion options outside the Drinks, Cookies and Soup
                            // groups are classified further. Any other portion, such as 0.5 or
                            // 2.0, and options in those three groups are listed by name in the
                            // else branch.
                            if (option.getPortion() == 1.0 && !option.getModifierGrpId().equalsIgnoreCase("Drinks") && !option.getModifierGrpId().equalsIgnoreCase("Cookies") && !option.getModifierGrpId().equalsIgnoreCase("Soup")) {
                                if (!TextUtils.isEmpty(option.getModifierGrpId()) && option.getModifierGrpId().equalsIgnoreCase("Extra")) {
                                    // An Extra option whose id is in the country's cheese list is
                                    // held back to be paired with the chosen cheese. For example,
                                    // an extra named Extra Cheese and a cheese named Cheddar
                                    // become the single entry Extra Cheese - Cheddar. Other Extra
                                    // options are listed as they are.
                                    if (cheeseIDs.contains(option.getOptionId())) {
                                        extra = option.getOptionName();
                                    } else {
                                        optionList.add(option.getOptionName());
                                    }
                                } else if (!TextUtils.isEmpty(option.getModifierGrpId()) && option.getModifierGrpId().equalsIgnoreCase("Cheese")) {
                                    // A Cheese option whose id is not in the country's cheese-id
                                    // mapping is neither stored nor listed.
                                    if (cheeseIdMappingIDs.contains(option.getOptionId())) {
                                        cheese = option.getOptionName();
                                    }
                                } else if (option.getModifierGrpId().equalsIgnoreCase("Non Food")
                                        && CartUtils.getBottleDepositIds().contains(option.getOptionId())) {
                                    // A bottle deposit is shown using the text from the item's
                                    // supplemental analytics info instead of the option name.
                                    // Nothing is added when that text is missing or empty. The
                                    // supplemental info itself is used without a null check.
                                    if (cartItem.getSupplementalInfo().getAnalytics() != null
                                            && !StringUtils.isNullOrEmpty(cartItem.getSupplementalInfo().getAnalytics().getBottleAndPrePackedDeposit())) {
                                        optionList.add(cartItem.getSupplementalInfo().getAnalytics().getBottleAndPrePackedDeposit());
                                    }
                                } else {
                                    optionList.add(option.getOptionName());
                                }

                            } else {
                                optionList.add(option.getOptionName());
                            }
                        }

                    }
                }
                // The pair is added only when both halves were found. A held-back extra without a
                // matching cheese, or a cheese without an extra, is not shown at all.
                if (!TextUtils.isEmpty(extra) && !TextUtils.isEmpty(cheese)) {
                    optionList.add(extra.concat(" - ").concat(cheese));
                }

                // The meal wording is applied only when the combo has a name, at least one combo
                // item and the item has a description. It replaces the hint set earlier.
                if (cartItem.getCombo() != null && !TextUtils.isEmpty(cartItem.getCombo().getComboName()) && cartItem.getCombo().getComboItems() != null && !cartItem.getCombo().getComboItems().isEmpty() && cartItem.getDescription() != null) {
                    // Non-Canadian-French locales put the meal word after the description.
                    // Canadian French puts it before.
                    if (!locale.equals(Locale.CANADA_FRENCH)) {
                        binding.setHintText(cartItem.getDescription().concat(" ".concat(itemView.getContext().getString(R.string.meal))));        //General Eng layout
                    } else {
                        binding.setHintText(itemView.getContext().getString(R.string.meal).concat(" ".concat(cartItem.getDescription())));      //CA FRN layout

                    }
                }

                // The label was cleared at the start of bind, so nothing from a previous item
                // bound to this recycled holder is read here.
                if (!TextUtils.isEmpty(binding.getLabelText())) {
                    accessibilityList.add(binding.getLabelText());
                }
                if (!optionList.isEmpty()) {
                    accessibilityList.addAll(optionList);
                }
                // The date is announced through the ordered resource rather than as a bare value,
                // and it comes after the options.
                if (!TextUtils.isEmpty(binding.getValueText())) {
                    accessibilityList.add(itemView.getContext().getString(R.string.ordered, binding.getValueText()));
                }
                // The label is updated only when options are not null; otherwise it stays
                // cleared on the reused view.
                binding.setLabelText(TextUtils.join(", ", optionList));
            }
            // When options are null, accessibilityList stays empty, so the card's content
            // description is set to an empty string and no date is announced.
            binding.cardView.setContentDescription(TextUtils.join(", ", accessibilityList));
            // A new delegate is installed on each bind, replacing the previous one. It labels the
            // card's click action with the order_text resource for accessibility services.
            binding.cardView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    CharSequence actionText = itemView.getResources().getText(R.string.order_text);
                    info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, actionText));
                }
            });
            // The lambda captures this bind's item and position. Only a later rebind updates what
            // a tap forwards.
            binding.cardView.setOnClickListener(v -> handleReorderClick(storage, cartItem, position, v));
        }

        /**
         * Maps the English weekday and month abbreviations produced in bind to localized
         * resources, then fills the expiration_formatted_date resource with weekday, day number
         * and month, in that order. An abbreviation that matches no case leaves its part as an
         * empty string. Dots are removed from the weekday text only, not from the month.
         */
        public String formatOrderDate(String day, String month, String date) {
            String formatDayofWeek = "";
            switch (day) {
                case "Mon":
                    formatDayofWeek = this.itemView.getContext().getString(R.string.order_history_monday);
                    break;
                case "Tue":
                    formatDayofWeek = this.itemView.getContext().getString(R.string.order_history_tuesday);
                    break;
                case "Wed":
                    formatDayofWeek = this.itemView.getContext().getString(R.string.order_history_wednesday);
                    break;
                case "Thu":
                    formatDayofWeek = this.itemView.getContext().getString(R.string.order_history_thursday);
                    break;
                case "Fri":
                    formatDayofWeek = this.itemView.getContext().getString(R.string.order_history_friday);
                    break;
                case "Sat":
                    formatDayofWeek = this.itemView.getContext().getString(R.string.order_history_saturday);
                    break;
                case "Sun":
                    formatDayofWeek = this.itemView.getContext().getString(R.string.order_history_sunday);

                    break;
            }
            String formatMonth = "";
            switch (month) {
                case "Jan":
                    formatMonth = this.itemView.getContext().getString(R.string.order_history_jan);
                    break;
                case "Feb":
                    formatMonth = this.itemView.getContext().getString(R.string.order_history_feb);
                    break;
                case "Mar":
                    formatMonth = this.itemView.getContext().getString(R.string.order_history_mar);
                    break;
                case "Apr":
                    formatMonth = this.itemView.getContext().getString(R.string.order_history_apr);
                    break;
                case "May":
                    formatMonth = this.itemView.getContext().getString(R.string.order_history_may);
                    break;
                case "Jun":
                    formatMonth = this.itemView.getContext().getString(R.string.order_history_jun);
                    break;
                case "Jul":
                    formatMonth = this.itemView.getContext().getString(R.string.order_history_jul);
                    break;
                case "Aug":
                    formatMonth = this.itemView.getContext().getString(R.string.order_history_aug);
                    break;
                case "Sep":
                    formatMonth = this.itemView.getContext().getString(R.string.order_history_sep);
                    break;
                case "Oct":
                    formatMonth = this.itemView.getContext().getString(R.string.order_history_oct);
                    break;
                case "Nov":
                    formatMonth = this.itemView.getContext().getString(R.string.order_history_nov);
                    break;
                case "Dec":
                    formatMonth = this.itemView.getContext().getString(R.string.order_history_dec);
                    break;
            }
            return this.itemView.getContext().getString(R.string.expiration_formatted_date,
                    formatDayofWeek.replace(".", ""), date, formatMonth);

        }

    }
}
