/*
 * Shows a customer's past orders as a list with one row per PurchaseSummary, plus a disclaimer row
 * at the end whenever the list is not empty. Each order row shows the local ready time, the total,
 * the payment methods, the cart items and a reorder button, and it can be expanded or collapsed.
 * Expansion state lives in a static SparseBooleanArray keyed by adapter position, next to a static
 * Storage and a static first-expand flag, and each new adapter resets all three. Expand, option
 * and reorder taps are passed to the ExpandListener and OrderActionListener supplied by the
 * screen.
 */
package com.gallavex.mobile.subwayapp03.ui.account.purchasehistory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ProgressDialog;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.util.AccessibilityUtils;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.StringUtils;

import app.databinding.BaseSummaryBinding;
import app.databinding.ListItemOrderHistoryDisclaimerBinding;
import app.databinding.PurchaseHistoryProductItemBinding;
import app.databinding.PurchaseSummaryBinding;

import androidx.databinding.DataBindingUtil;
import logging.Logger;
import app.analytics.ApptentiveHelper;

/**
 * Row kinds are chosen by position alone: every position but the last is an order, and the last is
 * the disclaimer.
 */
public class PurchaseHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ORDER = 0;
    private static final int VIEW_TYPE_DISCLAIMER = 1;

    /**
     * Static and replaced by each constructor call, so every holder reads the Storage of the most
     * recently created adapter.
     */
    public static Storage storage;
    public final OrderActionListener actionListener;
    /**
     * Keyed by adapter position, not by summary; a position with no entry reads as false, meaning
     * collapsed.
     */
    public static SparseBooleanArray expandedStates;
    /**
     * Gates the one-time automatic expansion of the order at position 0; bind sets it to true
     * after expanding that row.
     */
    public static boolean disclaimerShown;

    /**
     * Holds only the orders; the disclaimer row is added by getItemCount and has no entry here, so
     * summaries.get is never called with its position.
     */
    public List<PurchaseSummary> summaries;
    /**
     * Given to every OrderViewHolder, where it sets the editing flag on each product row.
     */
    public final boolean showOptions;

    public ExpandListener expandListener;
    /**
     * Passed to bind as its locationId argument and compared with the order's location id to
     * choose the reorder button's content description.
     */
    public String countryCode;



    /**
     * summaries must be non-null because its size sizes the expansion array. Creating an adapter
     * clears any expansion left by a previous one and allows the first row to auto-expand again.
     */
    public PurchaseHistoryAdapter(List<PurchaseSummary> summaries,
                                  Storage storage,
                                  ExpandListener expandListener,
                                  String countryCode,
                                  OrderActionListener actionListener,
                                  boolean showOptions) {

        this.summaries = summaries;
        this.expandListener = expandListener;
        this.actionListener = actionListener;
        this.countryCode = countryCode;
        PurchaseHistoryAdapter.storage = storage;
        PurchaseHistoryAdapter.expandedStates = new SparseBooleanArray(summaries.size());
        this.showOptions = showOptions;
        PurchaseHistoryAdapter.disclaimerShown = false;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type comes from getItemViewType, so the disclaimer position, which equals
        // summaries.size(), never reaches summaries.get.
        int viewType = holder.getItemViewType();
        switch (viewType) {

            case VIEW_TYPE_ORDER:
                OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
                // The position is passed on so bind can auto-expand the row at position 0.
                orderViewHolder.bind(summaries.get(position), expandListener, actionListener, countryCode, position);
                break;

            case VIEW_TYPE_DISCLAIMER:
                DisclaimerViewHolder disclaimerViewHolder = (DisclaimerViewHolder) holder;
                disclaimerViewHolder.bind();
                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the disclaimer type yields an order holder.
        if (viewType == VIEW_TYPE_DISCLAIMER) {
            return DisclaimerViewHolder.create(parent);
        } else {
            return OrderViewHolder.create(parent, showOptions);
        }
    }

        public static boolean isDisclaimerShown(){return disclaimerShown;}

        public static SparseBooleanArray getExpandedStates() {
        return expandedStates;
    }

        public static void setDisclaimerShown (boolean set){
        disclaimerShown = set;
    }


    /**
     * Binds one PurchaseSummary into the inflated layout and handles that row's expand, option and
     * reorder taps.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set from the order details' address just before cart items are built; addCartItems and
         * setProductDescription, its only readers, use it for option text and the currency symbol.
         */
        public String country = "";

        public static OrderViewHolder create(ViewGroup parent, boolean showOptions) {

            @SuppressLint("InflateParams") View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_purchasehistory, parent, false);

            return new OrderViewHolder(itemView, showOptions);
        }

        public PurchaseSummaryBinding binding;
        public Context context;
        public ProgressDialog dialog;
        public boolean showOptions;

        public OrderViewHolder(View itemView, boolean showOptions) {

            super(itemView);

            this.binding = (PurchaseSummaryBinding) DataBindingUtil.bind(itemView);
            this.context = itemView.getContext();
            // One dialog per holder; the adapter reaches it through getDialog to dismiss it.
            this.dialog = new ProgressDialog(context);
            this.showOptions = showOptions;
        }


        @SuppressLint("ClickableViewAccessibility")
        public void bind(PurchaseSummary summary, ExpandListener expandListener, OrderActionListener actionListener,
                          String locationId, int position) {
            binding.setPurchaseSummary(summary);

            // Kept as it was at bind time, because onReorderClick may write it back onto the
            // summary.
            String orderType = summary.fulfillmentType;

            // Ireland and the UK show the time without spaces
            boolean irelandOrUk = summary.location != null && (summary.location.getAddress().getCountry().equals("IE")
                    || summary.location.getAddress().getCountry().equals("GB"));

            // Both stay empty if there is no ready time or parsing fails, so the date line then
            // reads only " • ".
            String timeFormat = "";
            String dateFormat = "";

            try {
                if (summary.expectedReadyTime != null) {
                    // The server time has no offset and is read as UTC below.
                    // DateFormat.parse(String) stops after the seconds and ignores any trailing
                    // text.
                    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                    DateFormat formatDate;
                    // The leading space separates this from the month that is put in front of it
                    // later.
                    formatDate = new SimpleDateFormat(" dd, yyyy", Locale.US);

                    DateFormat formatTime;

                    // 24-hour time format for Germany and Finland
                    if (summary.location != null && (summary.location.getAddress().getCountry().equalsIgnoreCase("DE") || summary.location.getAddress().getCountry().equalsIgnoreCase("FI"))) {
                        formatTime = new SimpleDateFormat("HH:mm", Locale.US);
                    } else {
                        // Example: 18:30:00 UTC on a device set to UTC gives "06:30 PM" here,
                        // "06:30PM" for IE or GB after whitespace is removed, and "18:30" with the
                        // DE/FI pattern.
                        formatTime = new SimpleDateFormat("hh:mm a", Locale.US);
                    }

                    Calendar cal = Calendar.getInstance();
                    // Output uses the device's zone while input is read as UTC, so the shown time
                    // is the local equivalent of the server time.
                    formatDate.setTimeZone(TimeZone.getDefault());
                    formatTime.setTimeZone(TimeZone.getDefault());
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    cal.setTime(sdf.parse(summary.expectedReadyTime));

                    java.util.Date d = cal.getTime();
                    // cal was built with the default zone, so swapping it into the formatters
                    // keeps local output.
                    formatDate.setCalendar(cal);
                    formatTime.setCalendar(cal);

                    if (d != null) {

                        dateFormat = formatDate.format(d);

                        if(irelandOrUk){
                            // Removes every whitespace run, turning "06:30 PM" into "06:30PM".
                            timeFormat = formatTime.format(d).toUpperCase().replaceAll("\\s+","");
                        } else {
                            timeFormat = formatTime.format(d).toUpperCase();
                        }

                        // The month is always formatted in US English so that it matches
                        // translateMonth's keys; an unmatched month gives "" and the date shows
                        // without it.
                        SimpleDateFormat getMonth = new SimpleDateFormat("MMM", Locale.US);
                        String month = translateMonth(getMonth.format(d)).toUpperCase(Locale.ROOT);
                        dateFormat = month + dateFormat;
                    }
                }
            } catch (ParseException e) {
                // dateFormat and timeFormat are assigned only after a successful parse, so a
                // failure leaves both empty.
                Logger.error("Parse Exception:" + e.getLocalizedMessage());
            }

            // Formatted once and reused in the price text and the payment detail text.
            String total = CurrencyFormatter.formatDefaultCurrency(summary.total);
            binding.priceText.setText(String.format(context.getString(R.string.order_history_price), total));
            binding.priceText.setContentDescription(String.format(context.getString(R.string.order_history_price), total));

            // Restores this position's saved state, so a recycled holder does not keep the
            // expansion of the row it showed before.
            binding.setExpanded(getExpandedStates().get(getAdapterPosition()));

            binding.expandButton.setOnClickListener(v -> onExpandClick(expandListener, summary, v));
            binding.headerLayout.setOnClickListener(v -> onHeaderClick(expandListener, summary, v));

            binding.dateTimeText.setText(String.format("%s • %s", dateFormat, timeFormat));

            String paymentType = "";
            String paymentTypeAccessibility = "";

            // The status is compared case-insensitively with a resource string; a voided order
            // shows only the voided label and hides the status details and the payment list.
            if (summary.status != null && summary.status.equalsIgnoreCase(context.getString(R.string.key_status_voided))) {
                paymentType = context.getString(R.string.txt_voided);
                paymentTypeAccessibility = context.getString(R.string.txt_voided);

                binding.singlePaymentLayout.setVisibility(View.VISIBLE);
                binding.paymentsContainer.setVisibility(View.GONE);
                binding.statusDetailsLayout.setVisibility(View.GONE);
            } else {
                binding.statusDetailsLayout.setVisibility(View.VISIBLE);
                binding.setShowDiscount(summary.pointsChanged());
                binding.setShowRewardsRedeemed(summary.getRewardsRedeemed() > 0);
                if (binding.getShowRewardsRedeemed()) {
                    binding.redeemedTokensText.setText(context.getString(R.string.order_history_redeemed_tokens, summary.getRewardsRedeemed ()));
                    binding.redeemedTokensText.setContentDescription(AccessibilityUtils.removeTrademarks(context.getString(R.string.order_history_redeemed_tokens, summary.getRewardsRedeemed ())));
                }

                // With no order details or a null payment list, both payment layouts are hidden
                // and paymentType stays empty.
                if (summary.freshOrderDetails != null && summary.freshOrderDetails.getPayments() != null) {
                    if (summary.freshOrderDetails.getPayments().isEmpty()) {
                        paymentType = context.getString(R.string.order_history_total_no_payment_methods);
                        paymentTypeAccessibility = paymentType;

                        binding.singlePaymentLayout.setVisibility(View.VISIBLE);
                        binding.paymentsContainer.setVisibility(View.GONE);
                    } else if (summary.freshOrderDetails.getPayments().size() == 1) {

                        binding.paymentsContainer.setVisibility(View.GONE);
                        // An issuer name id of 0 means there is no string resource, so the raw
                        // issuer text is shown instead.
                        String paymentName = summary.freshOrderDetails.getPayments ().get (0).getIssuerName () == 0
                                ? summary.freshOrderDetails.getPayments ().get (0).getIssuer ()
                                : context.getString (summary.freshOrderDetails.getPayments ().get (0).getIssuerName ());
                        paymentType = context.getString(R.string.order_history_total, paymentName,
                                summary.freshOrderDetails.getPayments().get(0).getCardAccountIdentifier());

                        // The spoken text always uses the raw issuer with trademarks removed, even
                        // when the visible text uses the resource name.
                        paymentTypeAccessibility = context.getString(R.string.order_history_total,
                                AccessibilityUtils.removeTrademarks(summary.freshOrderDetails.getPayments ().get (0).getIssuer ()),
                                summary.freshOrderDetails.getPayments().get(0).getCardAccountIdentifier());

                        // The payment type must be non-null; only "giftcard", in any case, gets
                        // the gift card icon.
                        if (summary.freshOrderDetails.getPayments().get(0).getPaymentType().equalsIgnoreCase("giftcard")) {
                            binding.paymentIcon.setImageResource(R.drawable.ic_gift_card_order_history);
                        } else {
                            binding.paymentIcon.setImageResource(R.drawable.ic_payment_card_green);
                        }
                        binding.singlePaymentLayout.setVisibility(View.VISIBLE);
                    } else {
                        // Clears payment rows left from an earlier bind of this recycled holder
                        // before adding new ones.
                        binding.paymentsContainer.removeAllViews();

                        LayoutInflater paymentLayoutInflater = LayoutInflater.from(context);

                        // paymentType is overwritten on each pass, so the payment detail text ends
                        // up describing the last payment in the list.
                        for (OrderFreshCartSummaryResponse.Payments freshPayment : summary.freshOrderDetails.getPayments()) {
                            // Inflated without a parent; layout params are supplied when the row
                            // is added to the container.
                            @SuppressLint("InflateParams")
                            LinearLayout paymentItem = (LinearLayout) paymentLayoutInflater.inflate(R.layout.list_item_purchase_history_payment, null);

                            BaseSummaryBinding paymentBinding = (BaseSummaryBinding) DataBindingUtil.bind(paymentItem);

                            if (paymentBinding != null) {
                                paymentBinding.setSummary(summary);
                                paymentBinding.setTotal(freshPayment.getAmount());

                                if (freshPayment.getPaymentType().equalsIgnoreCase("giftcard")) {
                                    paymentBinding.summaryIcon.setImageResource(R.drawable.ic_gift_card_order_history);
                                } else {
                                    paymentBinding.summaryIcon.setImageResource(R.drawable.ic_payment_card_green);
                                }

                                StringBuilder sb = new StringBuilder();
                                sb.append(String.format(context.getString(R.string.order_history_total), freshPayment.getIssuerName() == 0
                                        ? freshPayment.getIssuer() :
                                        context.getString(freshPayment.getIssuerName()),
                                        freshPayment.getCardAccountIdentifier()));
                                paymentType = sb.toString();
                                paymentTypeAccessibility = AccessibilityUtils.removeTrademarks(sb.toString());
                                paymentBinding.executePendingBindings();

                                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                binding.paymentsContainer.addView(paymentItem, params);
                            }
                        }
                        binding.singlePaymentLayout.setVisibility(View.GONE);
                        binding.paymentsContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.singlePaymentLayout.setVisibility(View.GONE);
                    binding.paymentsContainer.setVisibility(View.GONE);
                }
            }
            // Combines the formatted total with the payment description chosen above, which may be
            // empty.
            binding.paymentDetailText.setText(String.format(context.getString(R.string.payment_detail), total, paymentType));
            binding.paymentDetailText.setContentDescription(String.format(context.getString(R.string.payment_detail), total, paymentTypeAccessibility));
            binding.paymentDetailText.setText(String.format(context.getString(R.string.payment_detail), total, paymentType));
            binding.paymentDetailText.setContentDescription(String.format(context.getString(R.string.payment_detail), total, paymentTypeAccessibility));

            // Cleared on every bind; without order details the container stays empty.
            binding.cartItemsContainer.removeAllViews();

            if (summary.freshOrderDetails != null) {
                // The order details' location and its address must be non-null here.
                country = summary.freshOrderDetails.getLocation().getAddress().getCountry();
                // reorderCartItems changes the order details' own list in place before the rows
                // are built.
                List<OrderFreshCartSummaryResponse.CartItem> products = reorderCartItems(summary.freshOrderDetails.getCartItems());
                addCartItems(products, binding.cartItemsContainer, actionListener, summary);
            }

            // Kiosk-fixed orders get no reorder button; onReorderClick checks the same condition
            // itself.
            if (!StringUtils.isNullOrEmpty(summary.orderSourceType) && summary.orderSourceType.equalsIgnoreCase("kiosk_fixed")) {
                binding.reorderButton.setVisibility(View.GONE);
            } else {
                binding.reorderButton.setVisibility(View.VISIBLE);
            }
            binding.reorderButton.setOnClickListener(v -> onReorderClick(summary, actionListener, orderType, v));
            String reorderType = "";
            // A null fulfillmentType is treated as in store here. The tracking calls elsewhere
            // fall back to "pickup" in that case.
            if ("delivery".equals(summary.fulfillmentType)) {
                reorderType = context.getString(R.string.delivery_order_type);
                binding.reorderButton.setContentDescription(context.getString(R.string.accessibilty_location));
            } else if ("curbside".equals(summary.fulfillmentType)) {
                reorderType = context.getString(R.string.curbside_order_type);

                // A different, non-null location id gets the location description, and the same id
                // or a missing one gets the reorder description.
                if (summary.location != null && summary.location.getLocationId() != null && !summary.location.getLocationId().equals(locationId)) {
                    binding.reorderButton.setContentDescription(context.getString(R.string.accessibilty_location));
                } else {
                    binding.reorderButton.setContentDescription(context.getString(R.string.accessibilty_reorder));
                }

            } else {
                // In Store
                reorderType = context.getString(R.string.instore_order_type);

                if (summary.location != null && summary.location.getLocationId() != null && !summary.location.getLocationId().equals(locationId)) {
                    binding.reorderButton.setContentDescription(context.getString(R.string.accessibilty_location));
                } else {
                    binding.reorderButton.setContentDescription(context.getString(R.string.accessibilty_reorder));
                }

            }

            // Delivery orders show the delivery address and all others show the store address; a
            // missing address becomes "".
            if ("delivery".equals(summary.fulfillmentType)) {
                binding.addressText.setText(reorderType + " " + String.format(context.getString(R.string.order_history_item_address_summary),
                        summary.freshOrderDetails != null && summary.freshOrderDetails.getDelivery () != null
                                ? summary.freshOrderDetails.getDelivery ().getFormattedAddressForRecentOrder () : ""));
            } else {
                binding.addressText.setText(reorderType + " " + String.format(context.getString(R.string.order_history_item_address_summary),
                        summary.location != null && summary.location.getAddress () != null &&
                                summary.location.getAddress ().getFormattedAddressForRecentOrder () != null
                                ? summary.location.getAddress ().getFormattedAddressForRecentOrder () : ""));
            }

            // Expand the first order once.
            if (position == 0 && !isDisclaimerShown()) {
                // Runs once per adapter instance, only when position 0 is bound. Because it
                // toggles, it also calls loadDetails and records an expand event.
                toggleExpanded(expandListener, summary);
                setDisclaimerShown(true);
            }

            // Applies pending data binding values at once, so the row is laid out with this
            // summary's data.
            binding.executePendingBindings();


        }

        /**
         * Flips the saved state at the holder's current adapter position, updates the layout and
         * reports the change. A null summary becomes an empty PurchaseSummary, so the listener
         * still gets an object, and an empty fulfillment type is reported as "pickup".
         */
        public final void toggleExpanded(ExpandListener expandListener, PurchaseSummary summary) {

            // Save the old value.
            boolean expanded = getExpandedStates().get(getAdapterPosition());
            if (summary == null) {
                summary = new PurchaseSummary();
            }

            // Toggle the value.
            getExpandedStates().put(getAdapterPosition(), !expanded);

            if (expanded) {
                // Collapsing.
                binding.setExpanded(false);
                expandListener.trackLocationToggle(TextUtils.isEmpty(summary.fulfillmentType) ? "pickup" : summary.getFulfillmentType(), "location collapse");
            } else {
                // Expanding.
                binding.setExpanded(true);
                // Details are requested only on expanding, never on collapsing.
                expandListener.loadDetails(summary);
                expandListener.trackLocationToggle(TextUtils.isEmpty(summary.fulfillmentType)
                                ? "pickup" : summary.getFulfillmentType(),
                        "location expand");
            }
        }

        /**
         * Maps a three-letter US English month to its localized string resource; any other input
         * returns "".
         */
        public String translateMonth(String month) {
            String translatedMonth = "";
            switch (month) {
                case "Jan":
                    translatedMonth = itemView.getContext().getString(R.string.order_history_jan);
                    break;
                case "Feb":
                    translatedMonth = itemView.getContext().getString(R.string.order_history_feb);
                    break;
                case "Mar":
                    translatedMonth = itemView.getContext().getString(R.string.order_history_mar);
                    break;
                case "Apr":
                    translatedMonth = itemView.getContext().getString(R.string.order_history_apr);
                    break;
                case "May":
                    translatedMonth = itemView.getContext().getString(R.string.order_history_may);
                    break;
                case "Jun":
                    translatedMonth = itemView.getContext().getString(R.string.order_history_jun);
                    break;
                case "Jul":
                    translatedMonth = itemView.getContext().getString(R.string.order_history_jul);
                    break;
                case "Aug":
                    translatedMonth = itemView.getContext().getString(R.string.order_history_aug);
                    break;
                case "Sep":
                    translatedMonth = itemView.getContext().getString(R.string.order_history_sep);
                    break;
                case "Oct":
                    translatedMonth = itemView.getContext().getString(R.string.order_history_oct);
                    break;
                case "Nov":
                    translatedMonth = itemView.getContext().getString(R.string.order_history_nov);
                    break;
                case "Dec":
                    translatedMonth = itemView.getContext().getString(R.string.order_history_dec);
                    break;
                default:
                    break;

            }
            return translatedMonth;
        }



        /**
         * Adds one product row per item. Each row's option button is tagged with the item's index
         * in the list as passed in, which is the reordered list, and that index comes back through
         * onItemOptionClick.
         */
        public final void addCartItems(List<OrderFreshCartSummaryResponse.CartItem> products, ViewGroup container,
                                  OrderActionListener actionListener, PurchaseSummary summary) {

            LayoutInflater paymentLayoutInflater = LayoutInflater.from(context);
            for (int i = 0; i < products.size(); i++) {
                OrderFreshCartSummaryResponse.CartItem product = products.get(i);
                @SuppressLint("InflateParams")
                LinearLayout productItem = (LinearLayout) paymentLayoutInflater.inflate(R.layout.purchase_history_product_item, null);
                PurchaseHistoryProductItemBinding productBinding = (PurchaseHistoryProductItemBinding) DataBindingUtil.bind(productItem);

                productBinding.setCartItem(products.get(i));
                productBinding.setStorage(storage);

                String optionsString = product.getOptionsString(storage, country, false);
                String price = CurrencyFormatter.formatDefaultCurrency(product.getLineItemPrice());
                // The currency symbol depends on the pickup location's country, or on the order
                // details' country when summary.location is null.
                productBinding.priceText.setText(CurrencyFormatter.applyCurrencySymbol(price, summary.location != null ? summary.location.getAddress().country : country));
                productBinding.priceText.setContentDescription(CurrencyFormatter.applyCurrencySymbol(price, summary.location != null ? summary.location.getAddress().country : country));
                productBinding.optionsText.setText(optionsString);
                // Hides the options line when the options string is empty.
                int visibility = TextUtils.isEmpty(optionsString) ? View.GONE : View.VISIBLE;
                productBinding.optionsText.setVisibility(visibility);

                // Setup the ordinals.
                productBinding.optionButton.setTag(i);
                productBinding.executePendingBindings();

                // Must run after the price content description is set above, because the product
                // description reads it.
                setProductDescription(productBinding, product);

                productBinding.setEditing(showOptions);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                container.addView(productItem, params);

                if (!StringUtils.isNullOrEmpty(summary.orderSourceType) && summary.orderSourceType.equalsIgnoreCase("kiosk_fixed")) {
                    productBinding.optionButton.setVisibility(View.GONE);
                } else {
                    productBinding.optionButton.setVisibility(View.VISIBLE);
                }
                productBinding.optionButton.setOnClickListener(v -> onOptionClick(actionListener, summary, productBinding, v));
            }
        }

        /**
         * Moves the single item returned by CartUtils.findCartItem to the end of the list,
         * changing the caller's list and returning the same reference. Example: [A, B, C] with B
         * returned gives [A, C, B]; a null result leaves the list as it was.
         */
        public final List<OrderFreshCartSummaryResponse.CartItem> reorderCartItems(List<OrderFreshCartSummaryResponse.CartItem> products) {
            OrderFreshCartSummaryResponse.CartItem notReorderable = CartUtils.findCartItem(products, storage, null);
            if (notReorderable != null) {
                products.remove(notReorderable);
                products.add(notReorderable);
            }
            return products;
        }


        /**
         * Builds the spoken label from the favorite name plus a space (or a lone space when there
         * is none), the product name without trademarks, the price description and the options
         * text. Example: no favorite name gives " Name price options".
         */
        public final void setProductDescription(PurchaseHistoryProductItemBinding itemBinding, OrderFreshCartSummaryResponse.CartItem cartItem) {
            itemBinding.productLayout.setContentDescription(new StringBuffer(StringUtils.isNullOrEmpty(cartItem.favoriteName) ? " " : cartItem.favoriteName + " ")
                    .append(AccessibilityUtils.removeTrademarks(cartItem.productName))
                    .append(" ")
                    .append(itemBinding.priceText.getContentDescription())
                    .append(" ")
                    .append(cartItem.getOptionsString(storage, country, false))
                    .toString()
            );
        }

        public static ProgressDialog getDialog(OrderViewHolder verticalRecyclerViewHolder) {
            return verticalRecyclerViewHolder.dialog;
        }


        public static void onOptionClick(OrderActionListener actionListener, PurchaseSummary summary,
                                          PurchaseHistoryProductItemBinding itemBinding, View v) {
            // The tag is always the Integer index set in addCartItems, so parsing its text gives
            // that index back.
            actionListener.onItemOptionClick(summary, Integer.parseInt(itemBinding.optionButton.getTag().toString()));

        }

        private void onExpandClick(ExpandListener expandListener, PurchaseSummary summary, View v) {
            toggleExpanded(expandListener, summary);
        }

        private void onHeaderClick(ExpandListener expandListener, PurchaseSummary summary, View v) {
            toggleExpanded(expandListener, summary);
        }

        @SuppressLint("ClickableViewAccessibility")
        private void onReorderClick(PurchaseSummary orderToReorder, OrderActionListener reorderActionListener, String orderType, View v) {
            // Reset on every tap, including taps that go no further.
            PurchaseHistoryAdapter.storage.setsourcePageTypeComboAnalytics("n/a");
            // Nothing more happens when orderSourceType is null, empty or "kiosk_fixed".
            if (!StringUtils.isNullOrEmpty(orderToReorder.orderSourceType) && !orderToReorder.orderSourceType.equalsIgnoreCase("kiosk_fixed")) {
                reorderActionListener.onRapidReorder(orderToReorder);
                PurchaseHistoryAdapter.storage.isReorderClick(true);
                // Without a fulfillment already set, the summary gets back the type it had at bind
                // time and is routed by it; with one set, Storage's fulfillment type decides and
                // must be non-null. Anything that is not curbside, delivery included, goes to
                // onInStoreReorder.
                if (!reorderActionListener.isFulfillmentSet()) {
                    orderToReorder.setFulfillmentType(orderType);
                    if ("curbside".equalsIgnoreCase(orderToReorder.fulfillmentType)) {
                        reorderActionListener.onCurbsideReorder(orderToReorder);
                    } else {
                        reorderActionListener.onInStoreReorder(orderToReorder);
                    }
                } else {
                    if (PurchaseHistoryAdapter.storage.getFulfillmentType().equalsIgnoreCase("curbside")) {
                        reorderActionListener.onCurbsideReorder(orderToReorder);
                    } else {
                        reorderActionListener.onInStoreReorder(orderToReorder);
                    }
                }
                ApptentiveHelper.engage(context, "rapid_reorder_tapped");
            }
        }
    }

    /**
     * Shows the fixed disclaimer layout; bind only applies pending bindings, since there is no
     * data to set.
     */
    public static class DisclaimerViewHolder extends RecyclerView.ViewHolder {

        public static DisclaimerViewHolder create(ViewGroup parent) {

            @SuppressLint("InflateParams") View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_order_history_disclaimer, parent, false);

            return new DisclaimerViewHolder(itemView);
        }

        public ListItemOrderHistoryDisclaimerBinding binding;

        public DisclaimerViewHolder(View itemView) {
            super(itemView);

            this.binding = (ListItemOrderHistoryDisclaimerBinding) DataBindingUtil.bind(itemView);
        }

        public void bind() {
            binding.executePendingBindings();
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With no summaries getItemCount is 0, so this is never asked for a position; otherwise
        // index size() is the disclaimer.
        return position == getItemCount() - 1 ? VIEW_TYPE_DISCLAIMER : VIEW_TYPE_ORDER;
    }

    public void dismissWaitDialog(OrderViewHolder odViewHolder) {
        // Dismisses the wait dialog that belongs to the given holder.
        OrderViewHolder.getDialog(odViewHolder).dismiss();

    }

    /**
     * Matches by equals and returns -1 when absent; the index equals the adapter position because
     * the disclaimer comes after every order.
     */
    public int positionOf(PurchaseSummary summary) {
        return summaries.indexOf(summary);
    }

    /**
     * Rebinds every row; the saved expansion states are kept, since only the constructor resets
     * them.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Adds one for the disclaimer only when there is at least one order. Example: 3 orders
        // give 4 rows and 0 orders give 0.
        int count = summaries.size();
        if (count > 0) {
            return count + 1;
        } else {
            return count;
        }
    }

    /**
     * loadDetails is called only on expand; trackLocationToggle is called on both, with "location
     * expand" or "location collapse".
     */
    public interface ExpandListener {

        void loadDetails(PurchaseSummary summary);

        void trackLocationToggle(String fulfillmentType, String summaryAction);

    }

    public interface Marker {

    }

    /**
     * isFulfillmentSet decides whether a reorder is routed by the summary's own fulfillment type
     * or by the one stored in Storage.
     */
    public interface OrderActionListener {
        void onItemOptionClick(PurchaseSummary summary, int position);
        void onRapidReorder(PurchaseSummary orderToRapidReorder);
        void onCurbsideReorder(PurchaseSummary orderToCurbsideReorder);
        void onInStoreReorder(PurchaseSummary orderToReorder);
        boolean isFulfillmentSet();

    }

}
