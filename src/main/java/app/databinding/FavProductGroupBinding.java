/*
 * Binds an order-detail layout of 132 views: six product cards plus a long run of order, payment
 * and delivery views. It keeps their visibility and the order number text in step with boolean and
 * string state held in base-class fields. Each setter stores one value, and the setters whose
 * value executeBindings reads also call invalidateAll, which sets the single flag and requests a
 * rebind. executeBindings then clears the flag and reapplies every view state from the current
 * fields in one pass, without checking which value changed. Views are located once in the
 * constructor through the id-to-slot map and handed to the base class by slot.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.gallavex.mobile.emea.tuki.R;

public class FavProductGroupBinding extends OrderSummaryBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 130; slot 0 and slot 131 are not in the map and are located
     * without ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    public final LinearLayout rootLayout;
    /**
     * The view in slot 131, held here rather than in the base class; executeBindings ties its
     * visibility to curbside.
     */
    private final View mboundView131;

    // status
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 30 are the six cards, five ids per card in the order layout, image, header,
        // subbheader, subheader, so card n uses slots 5n-4 to 5n. Example: card 2 is slots 6 to
        // 10, with its image in slot 7.
        sViewsWithIds.put(R.id.fav_product_group_layout1, 1);
        sViewsWithIds.put(R.id.fav_product_group_image1, 2);
        sViewsWithIds.put(R.id.fav_product_group_header1, 3);
        sViewsWithIds.put(R.id.fav_product_group_subbheader1, 4);
        sViewsWithIds.put(R.id.fav_product_group_subheader1, 5);
        sViewsWithIds.put(R.id.fav_product_group_layout2, 6);
        sViewsWithIds.put(R.id.fav_product_group_image2, 7);
        sViewsWithIds.put(R.id.fav_product_group_header2, 8);
        sViewsWithIds.put(R.id.fav_product_group_subbheader2, 9);
        sViewsWithIds.put(R.id.fav_product_group_subheader2, 10);
        sViewsWithIds.put(R.id.fav_product_group_layout3, 11);
        sViewsWithIds.put(R.id.fav_product_group_image3, 12);
        sViewsWithIds.put(R.id.fav_product_group_header3, 13);
        sViewsWithIds.put(R.id.fav_product_group_subbheader3, 14);
        sViewsWithIds.put(R.id.fav_product_group_subheader3, 15);
        sViewsWithIds.put(R.id.fav_product_group_layout4, 16);
        sViewsWithIds.put(R.id.fav_product_group_image4, 17);
        sViewsWithIds.put(R.id.fav_product_group_header4, 18);
        sViewsWithIds.put(R.id.fav_product_group_subbheader4, 19);
        sViewsWithIds.put(R.id.fav_product_group_subheader4, 20);
        sViewsWithIds.put(R.id.fav_product_group_layout5, 21);
        sViewsWithIds.put(R.id.fav_product_group_image5, 22);
        sViewsWithIds.put(R.id.fav_product_group_header5, 23);
        sViewsWithIds.put(R.id.fav_product_group_subbheader5, 24);
        sViewsWithIds.put(R.id.fav_product_group_subheader5, 25);
        sViewsWithIds.put(R.id.fav_product_group_layout6, 26);
        sViewsWithIds.put(R.id.fav_product_group_image6, 27);
        sViewsWithIds.put(R.id.fav_product_group_header6, 28);
        sViewsWithIds.put(R.id.fav_product_group_subbheader6, 29);
        sViewsWithIds.put(R.id.fav_product_group_subheader6, 30);
        // Slots 31 to 130 follow the order of the constructor's trailing casts, so each slot
        // number must match the position of its cast. The fully qualified R is the same class as
        // the imported R. A new id must take a free slot, and the count passed to mapBindings must
        // stay above the highest slot.
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.accessibility_spacer, 31);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.address_line1_text, 32);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.address_line2_text, 33);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.address_line3_text, 34);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.amount_paid_text, 35);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.back_button, 36);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.building_progress, 37);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.building_step_label, 38);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.call_store_button, 39);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.cancel_order_text, 40);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.cancelled_text, 41);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.cart_items_list, 42);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.close_button, 43);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.contact_driver_button, 44);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.contact_restaurant_button, 45);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.curbside_here_button, 46);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.curbside_instruction_text, 47);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.curbside_no_instructions_view, 48);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.deals_amount_text, 49);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.deals_container, 50);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.deals_row, 51);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_delivered_label, 52);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_delivered_progress, 53);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_fee_text, 54);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_instructions_text, 55);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_on_the_way_label, 56);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_on_the_way_progress, 57);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_preparing_label, 58);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_preparing_progress, 59);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_received_label, 60);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_received_progress, 61);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_status_container, 62);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.directions_button, 63);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.discounts_section, 64);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.done_button, 65);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.driver_tip_text, 66);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.earned_points_container, 67);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.earned_points_text, 68);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.extra_deals_label, 69);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.extra_deals_text, 70);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.first_payment_container, 71);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.first_payment_icon, 72);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.first_payment_text, 73);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.fulfillment_icon, 74);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.fulfillment_title, 75);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.instruction_description, 76);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.join_now_button, 77);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.map_view, 78);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.my_way_logo, 79);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.offers_container, 80);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.offers_text, 81);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.order_home_button, 82);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.order_number_view, 83);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.order_status_text, 84);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.order_total_row, 85);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.order_total_text, 86);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.other_fee_text, 87);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.pickup_info_container, 88);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.pickup_time_container, 89);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.pickup_time_text, 90);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.points_total_text, 91);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.prop22_fee_row, 92);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.ready_progress, 93);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.ready_step_label, 94);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.received_progress, 95);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.received_step_label, 96);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.rewards_amount_text, 97);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.rewards_banner, 98);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.rewards_container, 99);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.rewards_description, 100);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.rewards_details_link, 101);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.rewards_logo, 102);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.rewards_row, 103);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.rewards_title, 104);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.second_payment_container, 105);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.second_payment_icon, 106);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.second_payment_text, 107);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.service_fee_text, 108);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.small_order_fee_row, 109);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.small_order_fee_text, 110);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.special_instructions_container, 111);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.special_instructions_text, 112);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.store_city_text, 113);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.store_phone_text, 114);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.subtotal_row, 115);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.subtotal_text, 116);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.subway_cash_row, 117);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.subway_cash_text, 118);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.swipe_refresh, 119);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.tax_amount_text, 120);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.tax_list, 121);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.tax_row, 122);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.taxes_and_fees_text, 123);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.taxes_expand_icon, 124);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.taxes_row, 125);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.toolbar_title, 126);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.total_row, 127);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.track_delivery_button, 128);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.vehicle_text, 129);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.your_order_header, 130);
    }

    public FavProductGroupBinding(final DataBindingComponent bindingComponent, final View root) {
        // 132 slots cover indices 0 to 131: the root, the 130 mapped ids and one more view without
        // an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 132, sIncludes, sViewsWithIds));
    }

    public FavProductGroupBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base class takes the cards grouped by kind, not by card: six headers (slots 3, 8,
        // 13, 18, 23, 28), then six images, six card views, six subbheaders and six subheaders,
        // and then slots 31 to 130 in order. A cast throws ClassCastException if the view inflated
        // in that slot is of another type.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[18]
                , (TextView) bindings[23]
                , (TextView) bindings[28]
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (ImageView) bindings[12]
                , (ImageView) bindings[17]
                , (ImageView) bindings[22]
                , (ImageView) bindings[27]
                , (CardView) bindings[1]
                , (CardView) bindings[6]
                , (CardView) bindings[11]
                , (CardView) bindings[16]
                , (CardView) bindings[21]
                , (CardView) bindings[26]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[19]
                , (TextView) bindings[24]
                , (TextView) bindings[29]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[15]
                , (TextView) bindings[20]
                , (TextView) bindings[25]
                , (TextView) bindings[30]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.view.View) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.view.View) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.view.View) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.view.View) bindings[71]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (com.gallavex.mobile.subwayapp03.ui.storefinder.map.StoreFinderMapView) bindings[78]
            , (android.widget.ImageView) bindings[79]
            , (android.view.View) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.view.View) bindings[82]
            , (android.view.View) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.view.View) bindings[85]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[87]
            , (android.view.View) bindings[88]
            , (android.view.View) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[91]
            , (android.view.View) bindings[92]
            , (android.view.View) bindings[93]
            , (android.view.View) bindings[94]
            , (android.view.View) bindings[95]
            , (android.view.View) bindings[96]
            , (android.widget.TextView) bindings[97]
            , (android.view.View) bindings[98]
            , (android.view.View) bindings[99]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[101]
            , (android.widget.ImageView) bindings[102]
            , (android.view.View) bindings[103]
            , (android.widget.TextView) bindings[104]
            , (android.view.View) bindings[105]
            , (android.widget.ImageView) bindings[106]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[108]
            , (android.view.View) bindings[109]
            , (android.widget.TextView) bindings[110]
            , (android.view.View) bindings[111]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[113]
            , (android.widget.TextView) bindings[114]
            , (android.view.View) bindings[115]
            , (android.widget.TextView) bindings[116]
            , (android.view.View) bindings[117]
            , (android.widget.TextView) bindings[118]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[119]
            , (android.widget.TextView) bindings[120]
            , (androidx.recyclerview.widget.RecyclerView) bindings[121]
            , (android.view.View) bindings[122]
            , (android.widget.TextView) bindings[123]
            , (android.view.View) bindings[124]
            , (android.view.View) bindings[125]
            , (android.view.View) bindings[126]
            , (android.view.View) bindings[127]
            , (android.widget.TextView) bindings[128]
            , (android.widget.TextView) bindings[129]
            , (android.widget.TextView) bindings[130]
            );
        // Slots 0 and 131 are kept in this class rather than passed to the base class.
        this.rootLayout = (LinearLayout) bindings[0];
        this.mboundView131 = (View) bindings[131];
        // Clears the root layout's tag; setRootTag then stores this binding on the root view, and
        // invalidateAll schedules the first pass.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; executeBindings here does not test
            // individual bits, so 1 simply marks work as pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        // Clears the flag before the views are touched, so a setter called while they are being
        // updated marks a fresh pass. cancelledText follows showCancelledStatus. orderNumberView
        // is typed View in the base class and cast to TextView here, so slot 83 must hold a
        // TextView. It gets an empty string when receiptNumber is null or empty, and otherwise the
        // order_history_order_number resource formatted with the receipt number. Example: "" gives
        // "", while "1042" gives that resource with 1042 substituted.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // the order detail's sections for the order's kind and state
        cancelledText.setVisibility(showCancelledStatus ? View.VISIBLE : View.GONE);
        ((TextView) orderNumberView).setText(receiptNumber == null || receiptNumber.isEmpty() ? "" : orderNumberView.getContext().getString(R.string.order_history_order_number, receiptNumber));
        // The pickup information block shows only when showStoreSection is true; View.GONE also
        // removes the space it takes in the layout.
        pickupInfoContainer.setVisibility(showStoreSection ? View.VISIBLE : View.GONE);
        // The slot-131 view appears only for curbside orders.
        mboundView131.setVisibility(curbside ? View.VISIBLE : View.GONE);
        // vehicleText and deliveryInstructionsText each follow their own has-flag, and false hides
        // them.
        vehicleText.setVisibility(hasVehicleInfo ? View.VISIBLE : View.GONE);
        deliveryInstructionsText.setVisibility(hasDeliveryInstructions ? View.VISIBLE : View.GONE);
        // Both driver buttons read showDriverActions, so within a pass they appear or disappear
        // together.
        contactDriverButton.setVisibility(showDriverActions ? View.VISIBLE : View.GONE);
        trackDeliveryButton.setVisibility(showDriverActions ? View.VISIBLE : View.GONE);
        // Example: delivery false hides contactRestaurantButton and the whole rows that hold
        // deliveryFeeText and driverTipText. getParent returns a ViewParent that is cast to View,
        // so each of those text views must sit inside a layout.
        contactRestaurantButton.setVisibility(delivery ? View.VISIBLE : View.GONE);
        // the delivery fee and tip rows, each with its label
        ((View) deliveryFeeText.getParent()).setVisibility(delivery ? View.VISIBLE : View.GONE);
        ((View) driverTipText.getParent()).setVisibility(delivery ? View.VISIBLE : View.GONE);
        // taxList shows only while taxesExpanded is true; after setTaxesExpanded(true) the next
        // pass makes it VISIBLE.
        taxList.setVisibility(taxesExpanded ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCurbsideEnabled(boolean curbsideEnabled) {
        this.curbsideEnabled = curbsideEnabled;
    }

    @Override
    public void setConfirmationScreen(boolean confirmationScreen) {
        this.confirmationScreen = confirmationScreen;
    }

    @Override
    public void setGuestUser(boolean guestUser) {
        this.guestUser = guestUser;
    }

    @Override
    public void setOrderCancelled(boolean orderCancelled) {
        this.orderCancelled = orderCancelled;
    }

    @Override
    public void setShowCancelledStatus(boolean showCancelledStatus) {
        this.showCancelledStatus = showCancelledStatus;
        invalidateAll();
    }

    @Override
    public void setShowStoreSection(boolean showStoreSection) {
        this.showStoreSection = showStoreSection;
        invalidateAll();
    }

    @Override
    public void setShowOrderStatus(boolean showOrderStatus) {
        this.showOrderStatus = showOrderStatus;
    }

    @Override
    public void setCurbside(boolean curbside) {
        this.curbside = curbside;
        invalidateAll();
    }

    @Override
    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
        invalidateAll();
    }

    @Override
    public void setShowPickupDetails(boolean showPickupDetails) {
        this.showPickupDetails = showPickupDetails;
    }

    @Override
    public void setShowCurbsideDetails(boolean showCurbsideDetails) {
        this.showCurbsideDetails = showCurbsideDetails;
    }

    @Override
    public void setShowDriverActions(boolean showDriverActions) {
        this.showDriverActions = showDriverActions;
        invalidateAll();
    }

    @Override
    public void setShowOrderActions(boolean showOrderActions) {
        this.showOrderActions = showOrderActions;
    }

    @Override
    public void setShowStoreMap(boolean showStoreMap) {
        this.showStoreMap = showStoreMap;
    }

    @Override
    public void setHasOrderDetails(boolean hasOrderDetails) {
        this.hasOrderDetails = hasOrderDetails;
    }

    @Override
    public void setSatTipEnabled(boolean satTipEnabled) {
        this.satTipEnabled = satTipEnabled;
    }

    @Override
    public void setSummaryResponse(com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse summaryResponse) {
        this.summaryResponse = summaryResponse;
    }

    @Override
    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
        invalidateAll();
    }

    @Override
    public void setHasVehicleInfo(boolean hasVehicleInfo) {
        this.hasVehicleInfo = hasVehicleInfo;
        invalidateAll();
    }

    @Override
    public void setOrderStep(int orderStep) {
        this.orderStep = orderStep;
    }

    @Override
    public void setVehicleTypeRes(String vehicleTypeRes) {
        this.vehicleTypeRes = vehicleTypeRes;
    }

    @Override
    public void setContactlessDelivery(boolean contactlessDelivery) {
        this.contactlessDelivery = contactlessDelivery;
    }

    @Override
    public void setHasDeliveryInstructions(boolean hasDeliveryInstructions) {
        this.hasDeliveryInstructions = hasDeliveryInstructions;
        invalidateAll();
    }

    @Override
    public void setHasSpecialInstructions(boolean hasSpecialInstructions) {
        this.hasSpecialInstructions = hasSpecialInstructions;
    }

    @Override
    public void setTaxesExpanded(boolean taxesExpanded) {
        this.taxesExpanded = taxesExpanded;
        invalidateAll();
    }
}
