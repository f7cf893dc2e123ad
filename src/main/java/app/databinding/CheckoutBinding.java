/*
 * Connects the checkout layout's views to CartCheckoutBinding. The public constructor has
 * mapBindings fill a 371-slot array, guided by the include table and the id table below. The
 * second constructor hands slots 1 to 251 to the superclass, assigns the rest to fields, clears
 * binding tags and links fourteen included bindings. A single dirty flag, guarded by this object's
 * lock, is raised by invalidateAll and cleared by executeBindings, which binds nothing of its own
 * and only runs the includes. Most setters just store a value without asking for a rebind;
 * setFamilyPack, setTipEnabled, setGiftCardApplied, setFreshCartActive, setDeliverySelected and
 * setFreshCartSummary also change views at once, the last two through bindDeliveryFee.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout checkout: the views that CartCheckoutBinding declares, each tagged in the layout, and the
 * root. No expression of this layout reads a variable, so the setters only store their values, but for familyPack, which
 * shows the card's CVV field (the bag sets it when the order's total asks for the CVV).
 */
public class CheckoutBinding extends CartCheckoutBinding {

    /**
     * Built once when the class loads and shared by every instance; mapBindings reads it to learn
     * which slots hold the bindings of included layouts rather than plain views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized to the same 371 slots that the public constructor passes to mapBindings, so every
        // include slot listed below, the highest being 369, has to stay under that count.
        sIncludes = new ViewDataBinding.IncludedLayouts(371);
        // The sections sit in the scrolled column (slot 126), the bottom bar under it in the main column (slot 115).
        sIncludes.setIncludes(126, new String[] {"checkout_delivery", "checkout_promo_code", "checkout_pickup", "checkout_contact_info", "checkout_phone_number", "dining_option_select", "delivery_legal_term_conditioin_layout", "redeem_reward_points_card_layout", "checkout_points_reward", "checkout_selected_vehicle", "checkout_time_slot", "checkout_tips", "unable_load_cart_layout", "checkout_processing_payment", "checkout_store_close_layout"}, new int[] {30, 99, 369, 33, 128, 96, 101, 141, 142, 365, 366, 367, 237, 132, 172}, new int[] {com.gallavex.mobile.emea.tuki.R.layout.checkout_delivery, com.gallavex.mobile.emea.tuki.R.layout.checkout_promo_code, com.gallavex.mobile.emea.tuki.R.layout.checkout_pickup, com.gallavex.mobile.emea.tuki.R.layout.checkout_contact_info, com.gallavex.mobile.emea.tuki.R.layout.checkout_phone_number, com.gallavex.mobile.emea.tuki.R.layout.dining_option_select, com.gallavex.mobile.emea.tuki.R.layout.delivery_legal_term_conditioin_layout, com.gallavex.mobile.emea.tuki.R.layout.redeem_reward_points_card_layout, com.gallavex.mobile.emea.tuki.R.layout.checkout_points_reward, com.gallavex.mobile.emea.tuki.R.layout.checkout_selected_vehicle, com.gallavex.mobile.emea.tuki.R.layout.checkout_time_slot, com.gallavex.mobile.emea.tuki.R.layout.checkout_tips, com.gallavex.mobile.emea.tuki.R.layout.unable_load_cart_layout, com.gallavex.mobile.emea.tuki.R.layout.checkout_processing_payment, com.gallavex.mobile.emea.tuki.R.layout.checkout_store_close_layout});
        // In each setIncludes call the three arrays run in parallel, with name, slot and layout
        // resource at the same position: checkout_delivery goes to slot 30, which the constructor
        // casts to FormBinding, and checkout_bottom_bar here goes to slot 368, read into
        // includedBottomBar. Moving an include to another slot means changing the matching cast or
        // assignment as well, or construction fails with a ClassCastException or stores the wrong
        // object in a field.
        sIncludes.setIncludes(115, new String[] {"checkout_bottom_bar"}, new int[] {368}, new int[] {com.gallavex.mobile.emea.tuki.R.layout.checkout_bottom_bar});
    }
    /**
     * Maps view ids to slots for views found by id rather than by binding tag; slots 252 to 364
     * run in order, and delivery_fee_amount_text sits at 370, after the five include slots 365 to
     * 369.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // A SparseIntArray holds this int-to-int map without boxing; keys are resource ids, values
        // are indices into the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // account_text lands in slot 252, the first slot past the views the superclass constructor
        // receives, and becomes accountText right after the super call.
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.account_text, 252);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.address_input_layout, 253);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.address_label_text, 254);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.back_image, 255);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.badge_count_text, 256);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.badge_label_text, 257);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.badge_layout, 258);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.banner_layout, 259);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.banner_text, 260);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.bottom_bar, 261);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.bottom_container, 262);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.bottom_image, 263);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.cancel_button, 264);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.card_container, 265);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.cart_items_list, 266);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.cart_summary_container, 267);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.checkout_details, 268);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.checkout_panel, 269);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.cheese_text, 270);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.clear_promotions_text, 271);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.close_bag_button, 272);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.close_image, 273);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.combo_recycler, 274);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.combo_sheet_layout, 275);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.confirm_amount_text, 276);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.confirm_button, 277);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.confirm_container, 278);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.confirm_message_text, 279);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.confirm_note_text, 280);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.confirm_recycler, 281);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.content_layout, 282);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.continue_button, 283);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.curbside_check_box, 284);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.curbside_code_text, 285);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.default_payment_text, 286);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_address_text, 287);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_options, 288);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_tab, 289);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.dim_background, 290);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.discount_amount_text, 291);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.discount_label_text, 292);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.distance_text, 293);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.earn_points_text, 294);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.expand_button, 295);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.extra_text, 296);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.favorite_container, 297);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.fee_amount_text, 298);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.fee_label_text, 299);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.floating_button, 300);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.grand_total_text, 301);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.header_container, 302);
        // hint_text1 to hint_text3 take consecutive slots 303 to 305; a new id added to this run
        // needs its own free slot below 371 and an assignment in the constructor, not a shift of
        // the slots of the others.
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.hint_text1, 303);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.hint_text2, 304);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.hint_text3, 305);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.history_container, 306);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.history_text, 307);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.insufficient_balance_text, 308);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.items_recycler, 309);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.logout_container, 310);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.note_icon, 311);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.notes_layout, 312);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.notice_button, 313);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.notice_layout, 314);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.notice_text, 315);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.nutrition_text, 316);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.opt_in_checkbox, 317);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.order_number_text, 318);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.order_status_text, 319);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.original_price_text, 320);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.overlay_frame, 321);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.overlay_icon, 322);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.overlay_text, 323);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.payment_layout, 324);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.payment_method_row, 325);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.payment_options_layout, 326);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.payment_warning_view, 327);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.price_label_text, 328);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.price_text, 329);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.progress_text, 330);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.promo_code_error, 331);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.promo_code_input, 332);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.promotions_title, 333);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.qr_container, 334);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.rank_text, 335);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.remove_promotions_text, 336);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.right_container, 337);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.sauce_text, 338);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.separator1, 339);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.separator2, 340);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.share_icon, 341);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.sheet_background, 342);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.side_container, 343);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.side_image, 344);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.slot_end_text, 345);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.slot_layout, 346);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.slot_status_text, 347);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.step_count_text, 348);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.step_text, 349);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.suggestion_layout, 350);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.suggestion_recycler, 351);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.support_text, 352);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.tax_amount_text, 353);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.tax_label_text, 354);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.taxes_info_button, 355);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.time_divider, 356);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.toggle_button, 357);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.tooltip_layout, 358);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.total_text, 359);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.unit_price_text, 360);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.vehicle_color_text, 361);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.vehicle_type_text, 362);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.wallet_container, 363);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.wallet_recycler, 364);
        // The view that bindDeliveryFee fills with the fee; its slot 370 is also the highest index
        // in either table, which is why both the include table and the mapBindings call use 371.
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_fee_amount_text, 370);
    }
    /**
     * The view in slot 0; the constructor clears its tag, and no setter in this class touches it
     * afterwards.
     */
    @NonNull
    public final android.view.View mboundView0;

    /**
     * Entry point for a root view already inflated from the checkout layout: the slot array is
     * built first and then handed to the array constructor, which does all field assignment.
     */
    public CheckoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and places each view in the slot given
        // by its binding tag, by sViewsWithIds for id-only views, or by sIncludes for included
        // layouts; a slot that no view matches is left null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 371, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the filled array; every cast below assumes its slot holds the type the layout puts
     * there, otherwise a ClassCastException is thrown while the binding is being created.
     */
    public CheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; with none registered, no field change
        // can mark this binding dirty, so only invalidateAll does. The views follow in the exact
        // parameter order of the CartCheckoutBinding constructor, starting at slot 1; an argument
        // moved by one position lands in the wrong field or fails its cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (app.databinding.FormBinding) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (app.databinding.FormFieldsBinding) bindings[33]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.Button) bindings[35]
            , (androidx.appcompat.widget.SwitchCompat) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (androidx.appcompat.widget.Toolbar) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.Button) bindings[68]
            , (androidx.databinding.ViewDataBinding) bindings[69]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.RelativeLayout) bindings[74]
            , (app.databinding.ButtonRowBinding2) bindings[75]
            , (com.gallavex.mobile.subwayapp03.ui.common.ExpandableHeightGridView) bindings[76]
            , (com.gallavex.mobile.subwayapp03.ui.common.ExpandableHeightGridView) bindings[77]
            , (android.widget.LinearLayout) bindings[78]
            , (androidx.recyclerview.widget.RecyclerView) bindings[79]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.EditText) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[85]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[86]
            , (android.widget.ImageView) bindings[87]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[88]
            , (android.widget.TextView) bindings[89]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.TextView) bindings[91]
            , (android.widget.Button) bindings[92]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.RelativeLayout) bindings[95]
            , (app.databinding.RadioChoiceBinding) bindings[96]
            , (app.databinding.AppTextBinding) bindings[97]
            , (android.widget.LinearLayout) bindings[98]
            , (app.databinding.BaseFormBinding) bindings[99]
            , (androidx.databinding.ViewDataBinding) bindings[100]
            , (app.databinding.LegalCopyBindingBase) bindings[101]
            , (android.widget.LinearLayout) bindings[102]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.RelativeLayout) bindings[104]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.TextView) bindings[106]
            , (android.widget.RelativeLayout) bindings[107]
            , (android.widget.RelativeLayout) bindings[108]
            , (android.widget.ImageView) bindings[109]
            , (android.widget.RelativeLayout) bindings[110]
            , (android.widget.TextView) bindings[111]
            , (androidx.recyclerview.widget.RecyclerView) bindings[112]
            , (androidx.recyclerview.widget.RecyclerView) bindings[113]
            , (android.widget.LinearLayout) bindings[114]
            , (android.widget.LinearLayout) bindings[115]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[119]
            , (android.view.View) bindings[120]
            , (android.view.View) bindings[121]
            , (android.widget.LinearLayout) bindings[122]
            , (android.widget.TextView) bindings[123]
            , (android.widget.ImageView) bindings[124]
            , (android.widget.ImageView) bindings[125]
            , (android.widget.LinearLayout) bindings[126]
            , (android.widget.RelativeLayout) bindings[127]
            , (app.databinding.EditFieldBinding) bindings[128]
            , (android.widget.ImageView) bindings[129]
            , (android.widget.TextView) bindings[130]
            , (android.widget.RelativeLayout) bindings[131]
            , (app.databinding.LottieEmptyStateBinding) bindings[132]
            , (android.widget.TextView) bindings[133]
            , (android.widget.LinearLayout) bindings[134]
            , (android.widget.RelativeLayout) bindings[135]
            , (android.widget.TextView) bindings[136]
            , (android.widget.TextView) bindings[137]
            , (android.widget.ImageView) bindings[138]
            , (android.widget.ImageView) bindings[139]
            , (android.widget.TextView) bindings[140]
            , (app.databinding.ProductOptionBinding) bindings[141]
            , (app.databinding.CounterCardBinding) bindings[142]
            , (android.widget.TextView) bindings[143]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[144]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[145]
            , (android.widget.TextView) bindings[146]
            , (android.widget.TextView) bindings[147]
            , (android.widget.RelativeLayout) bindings[148]
            , (android.widget.RelativeLayout) bindings[149]
            , (android.widget.RelativeLayout) bindings[150]
            , (android.widget.LinearLayout) bindings[151]
            , (android.widget.RelativeLayout) bindings[152]
            , (android.widget.RelativeLayout) bindings[153]
            , (android.widget.RelativeLayout) bindings[154]
            , (android.widget.RelativeLayout) bindings[155]
            , (android.widget.TextView) bindings[156]
            , (android.widget.TextView) bindings[157]
            , (android.widget.TextView) bindings[158]
            , (android.widget.LinearLayout) bindings[159]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[160]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[161]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[162]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[163]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[164]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[165]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[166]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[167]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[168]
            , (android.widget.ImageView) bindings[169]
            , (android.widget.RelativeLayout) bindings[170]
            , (android.widget.LinearLayout) bindings[171]
            , (app.databinding.ToolbarBindingBase) bindings[172]
            , (android.widget.Button) bindings[173]
            , (android.widget.Button) bindings[174]
            , (android.widget.RelativeLayout) bindings[175]
            , (android.widget.TextView) bindings[176]
            , (android.widget.TextView) bindings[177]
            , (android.widget.LinearLayout) bindings[178]
            , (android.widget.TextView) bindings[179]
            , (android.widget.RelativeLayout) bindings[180]
            , (android.widget.TextView) bindings[181]
            , (androidx.recyclerview.widget.RecyclerView) bindings[182]
            , (androidx.appcompat.widget.Toolbar) bindings[183]
            , (android.widget.ImageView) bindings[184]
            , (android.widget.ImageView) bindings[185]
            , (android.widget.ImageView) bindings[186]
            , (android.widget.RelativeLayout) bindings[187]
            , (android.widget.RelativeLayout) bindings[188]
            , (android.widget.LinearLayout) bindings[189]
            , (android.widget.LinearLayout) bindings[190]
            , (androidx.appcompat.widget.Toolbar) bindings[191]
            , (android.widget.TextView) bindings[192]
            , (android.widget.TextView) bindings[193]
            , (android.widget.TextView) bindings[194]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[195]
            , (android.widget.TextView) bindings[196]
            , (android.widget.TextView) bindings[197]
            , (android.widget.TextView) bindings[198]
            , (android.widget.TextView) bindings[199]
            , (android.widget.TextView) bindings[200]
            , (android.widget.TextView) bindings[201]
            , (android.widget.TextView) bindings[202]
            , (android.widget.TextView) bindings[203]
            , (android.widget.TextView) bindings[204]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[205]
            , (android.widget.TextView) bindings[206]
            , (android.widget.TextView) bindings[207]
            , (android.widget.TextView) bindings[208]
            , (android.widget.TextView) bindings[209]
            , (android.widget.TextView) bindings[210]
            , (android.widget.TextView) bindings[211]
            , (android.widget.TextView) bindings[212]
            , (android.widget.TextView) bindings[213]
            , (android.widget.TextView) bindings[214]
            , (android.widget.TextView) bindings[215]
            , (android.widget.TextView) bindings[216]
            , (android.widget.TextView) bindings[217]
            , (android.widget.TextView) bindings[218]
            , (android.widget.TextView) bindings[219]
            , (android.widget.TextView) bindings[220]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[221]
            , (android.widget.LinearLayout) bindings[222]
            , (android.widget.TextView) bindings[223]
            , (android.widget.TextView) bindings[224]
            , (android.widget.TextView) bindings[225]
            , (android.widget.TextView) bindings[226]
            , (android.widget.TextView) bindings[227]
            , (android.widget.TextView) bindings[228]
            , (android.widget.TextView) bindings[229]
            , (android.widget.TextView) bindings[230]
            , (android.widget.TextView) bindings[231]
            , (android.widget.TextView) bindings[232]
            , (android.widget.TextView) bindings[233]
            , (android.widget.TextView) bindings[234]
            , (android.widget.TextView) bindings[235]
            , (android.widget.TextView) bindings[236]
            , (app.databinding.ToolbarScreenBinding) bindings[237]
            , (android.view.View) bindings[238]
            , (android.widget.LinearLayout) bindings[239]
            , (android.widget.TextView) bindings[240]
            , (android.widget.TextView) bindings[241]
            , (android.widget.TextView) bindings[242]
            , (android.view.View) bindings[243]
            , (android.widget.LinearLayout) bindings[244]
            , (android.widget.TextView) bindings[245]
            , (android.widget.ImageView) bindings[246]
            , (android.widget.FrameLayout) bindings[247]
            , (android.widget.TextView) bindings[248]
            , (android.widget.ImageView) bindings[249]
            , (android.widget.TextView) bindings[250]
            , (android.widget.TextView) bindings[251]
            );
        // The constructor of CartCheckoutBinding takes the first 251 views (the JVM allows 255 parameter
        // slots); the views after them are set here.
        this.accountText = (android.widget.TextView) bindings[252];
        // A cast to plain View, as for this slot, accepts any element the layout places there, so
        // only the slots cast to a concrete widget type are tied to the layout's element types.
        this.addressInputLayout = (android.view.View) bindings[253];
        this.addressLabelText = (android.widget.TextView) bindings[254];
        this.backImage = (android.widget.ImageView) bindings[255];
        this.badgeCountText = (android.widget.TextView) bindings[256];
        this.badgeLabelText = (android.widget.TextView) bindings[257];
        this.badgeLayout = (android.view.View) bindings[258];
        this.bannerLayout = (android.view.View) bindings[259];
        this.bannerText = (android.widget.TextView) bindings[260];
        this.bottomBar = (android.view.View) bindings[261];
        this.bottomContainer = (android.view.View) bindings[262];
        this.bottomImage = (android.widget.ImageView) bindings[263];
        this.cancelButton = (android.widget.Button) bindings[264];
        this.cardContainer = (android.view.View) bindings[265];
        this.cartItemsList = (android.view.View) bindings[266];
        this.cartSummaryContainer = (android.view.View) bindings[267];
        this.checkoutDetails = (android.view.View) bindings[268];
        this.checkoutPanel = (android.view.View) bindings[269];
        this.cheeseText = (android.widget.TextView) bindings[270];
        this.clearPromotionsText = (android.widget.TextView) bindings[271];
        this.closeBagButton = (android.widget.Button) bindings[272];
        this.closeImage = (android.widget.ImageView) bindings[273];
        this.comboRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[274];
        this.comboSheetLayout = (android.view.View) bindings[275];
        this.confirmAmountText = (android.widget.TextView) bindings[276];
        this.confirmButton = (android.widget.Button) bindings[277];
        this.confirmContainer = (android.view.View) bindings[278];
        this.confirmMessageText = (android.widget.TextView) bindings[279];
        this.confirmNoteText = (android.widget.TextView) bindings[280];
        this.confirmRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[281];
        this.contentLayout = (android.view.View) bindings[282];
        this.continueButton = (android.widget.Button) bindings[283];
        this.curbsideCheckBox = (android.widget.CheckBox) bindings[284];
        this.curbsideCodeText = (android.widget.TextView) bindings[285];
        this.defaultPaymentText = (android.widget.TextView) bindings[286];
        this.deliveryAddressText = (android.widget.TextView) bindings[287];
        this.deliveryOptions = (android.view.View) bindings[288];
        this.deliveryTab = (android.view.View) bindings[289];
        this.dimBackground = (android.view.View) bindings[290];
        this.discountAmountText = (android.widget.TextView) bindings[291];
        this.discountLabelText = (android.widget.TextView) bindings[292];
        this.distanceText = (android.widget.TextView) bindings[293];
        this.earnPointsText = (android.widget.TextView) bindings[294];
        this.expandButton = (android.widget.Button) bindings[295];
        this.extraText = (android.widget.TextView) bindings[296];
        this.favoriteContainer = (android.view.View) bindings[297];
        this.feeAmountText = (android.widget.TextView) bindings[298];
        this.feeLabelText = (android.widget.TextView) bindings[299];
        this.floatingButton = (android.widget.Button) bindings[300];
        this.grandTotalText = (android.widget.TextView) bindings[301];
        // headerContainer is cast to RelativeLayout, narrower than most slots in this run; turning
        // that element into another container type in the layout breaks construction.
        this.headerContainer = (android.widget.RelativeLayout) bindings[302];
        this.hintText1 = (android.widget.TextView) bindings[303];
        this.hintText2 = (android.widget.TextView) bindings[304];
        this.hintText3 = (android.widget.TextView) bindings[305];
        this.historyContainer = (android.view.View) bindings[306];
        this.historyText = (android.widget.TextView) bindings[307];
        this.insufficientBalanceText = (android.widget.TextView) bindings[308];
        this.itemsRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[309];
        this.logoutContainer = (android.view.View) bindings[310];
        this.noteIcon = (android.widget.ImageView) bindings[311];
        this.notesLayout = (android.view.View) bindings[312];
        this.noticeButton = (android.widget.Button) bindings[313];
        this.noticeLayout = (android.view.View) bindings[314];
        this.noticeText = (android.widget.TextView) bindings[315];
        this.nutritionText = (android.widget.TextView) bindings[316];
        this.optInCheckbox = (android.widget.CheckBox) bindings[317];
        this.orderNumberText = (android.widget.TextView) bindings[318];
        this.orderStatusText = (android.widget.TextView) bindings[319];
        this.originalPriceText = (android.widget.TextView) bindings[320];
        this.overlayFrame = (android.view.View) bindings[321];
        this.overlayIcon = (android.widget.ImageView) bindings[322];
        this.overlayText = (android.widget.TextView) bindings[323];
        this.paymentLayout = (android.view.View) bindings[324];
        this.paymentMethodRow = (android.view.View) bindings[325];
        this.paymentOptionsLayout = (android.view.View) bindings[326];
        this.paymentWarningView = (android.view.View) bindings[327];
        this.priceLabelText = (android.widget.TextView) bindings[328];
        this.priceText = (android.widget.TextView) bindings[329];
        this.progressText = (android.widget.TextView) bindings[330];
        this.promoCodeError = (android.view.View) bindings[331];
        this.promoCodeInput = (android.widget.EditText) bindings[332];
        this.promotionsTitle = (android.view.View) bindings[333];
        this.qrContainer = (android.view.View) bindings[334];
        this.rankText = (android.widget.TextView) bindings[335];
        this.removePromotionsText = (android.widget.TextView) bindings[336];
        this.rightContainer = (android.view.View) bindings[337];
        this.sauceText = (android.widget.TextView) bindings[338];
        this.separator1 = (android.view.View) bindings[339];
        this.separator2 = (android.view.View) bindings[340];
        this.shareIcon = (android.widget.ImageView) bindings[341];
        this.sheetBackground = (android.view.View) bindings[342];
        this.sideContainer = (android.view.View) bindings[343];
        this.sideImage = (android.widget.ImageView) bindings[344];
        this.slotEndText = (android.widget.TextView) bindings[345];
        this.slotLayout = (android.view.View) bindings[346];
        this.slotStatusText = (android.widget.TextView) bindings[347];
        this.stepCountText = (android.widget.TextView) bindings[348];
        this.stepText = (android.widget.TextView) bindings[349];
        this.suggestionLayout = (android.view.View) bindings[350];
        // Recycler slots such as this one are cast to RecyclerView; no adapter or layout manager
        // is set on them anywhere in this class.
        this.suggestionRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[351];
        this.supportText = (android.widget.TextView) bindings[352];
        this.taxAmountText = (android.widget.TextView) bindings[353];
        this.taxLabelText = (android.widget.TextView) bindings[354];
        this.taxesInfoButton = (android.widget.Button) bindings[355];
        this.timeDivider = (android.view.View) bindings[356];
        this.toggleButton = (android.widget.Button) bindings[357];
        this.tooltipLayout = (android.view.View) bindings[358];
        this.totalText = (android.widget.TextView) bindings[359];
        this.unitPriceText = (android.widget.TextView) bindings[360];
        this.vehicleColorText = (android.widget.TextView) bindings[361];
        this.vehicleTypeText = (android.widget.TextView) bindings[362];
        this.walletContainer = (android.view.View) bindings[363];
        this.walletRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[364];
        // Slot 365 holds the binding the include table builds from checkout_selected_vehicle, cast
        // to IconLabelBinding2; it is linked with setContainedBinding further down, like the other
        // four includes in slots 366 to 369.
        this.includedCard = (app.databinding.IconLabelBinding2) bindings[365];
        // Slots 366 and 367 hold the time-slot and tips includes, in the same order as their
        // positions in the include table for layout slot 126.
        this.includedTimeSlot = (app.databinding.CheckoutTimeSlotBinding) bindings[366];
        this.includedTips = (app.databinding.CheckoutTipsBinding) bindings[367];
        // Slot 368 is the only include of layout slot 115, so includedBottomBar is the one binding
        // that comes from that second setIncludes call.
        this.includedBottomBar = (app.databinding.CheckoutBottomBarBinding) bindings[368];
        // Slot 369, the pickup include, is the highest include index, one below the delivery fee
        // view in slot 370.
        this.includedPickup = (app.databinding.CheckoutPickupBinding) bindings[369];
        // Found through the id table rather than an include; it is the only field assigned in this
        // run that a setter of this class later writes text into.
        this.deliveryFeeAmountText = (android.widget.TextView) bindings[370];
        this.mboundView0 = (android.view.View) bindings[0];
        // Clearing the tag that mapBindings used to locate a view leaves View.setTag free for
        // other code; each call needs its slot to have been filled, since setTag on a null field
        // throws a NullPointerException.
        this.mboundView0.setTag(null);
        // These views came in through the superclass constructor, so the calls rely on it having
        // stored each argument in its matching field before returning.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.btnTertiary.setTag(null);
        this.floatingActionButton.setTag(null);
        this.tvHeaderTitle.setTag(null);
        this.cartRecycler.setTag(null);
        this.tvHeaderSubtitle.setTag(null);
        this.imageView.setTag(null);
        this.rvPaymentMethods.setTag(null);
        this.summaryContainer.setTag(null);
        this.totalContainer.setTag(null);
        this.addonsRecycler.setTag(null);
        this.applyCouponButton.setTag(null);
        this.removeCouponButton.setTag(null);
        this.checkoutButton.setTag(null);
        this.editCartButton.setTag(null);
        this.clearCartButton.setTag(null);
        this.promoIcon.setTag(null);
        this.tvPromoLabel.setTag(null);
        this.cvPromoApplication.setTag(null);
        this.tvSubtotalLabel.setTag(null);
        this.subtotalText.setTag(null);
        this.cartItemRecycler.setTag(null);
        this.addressLayout.setTag(null);
        this.termsCheckBox.setTag(null);
        this.termsContainer.setTag(null);
        this.marketingCheckBox.setTag(null);
        this.marketingContainer.setTag(null);
        this.imageView4.setTag(null);
        // Included bindings get setContainedBinding instead of setTag(null): it makes this binding
        // the child's container, so a rebind the child requests is routed through this parent.
        setContainedBinding(this.includedHeader);
        this.scrollView.setTag(null);
        this.bottomSheetLayout.setTag(null);
        setContainedBinding(this.includedFooter);
        this.tipContainer.setTag(null);
        this.placeOrderButton.setTag(null);
        this.autoRefreshSwitch.setTag(null);
        this.deliveryLayout.setTag(null);
        this.deliveryFeeText.setTag(null);
        this.etaText.setTag(null);
        this.discountTextView.setTag(null);
        this.toolbar.setTag(null);
        this.imageView7.setTag(null);
        this.emptyLayout.setTag(null);
        this.tvEmptyMessage.setTag(null);
        this.couponInput.setTag(null);
        this.storeNameText.setTag(null);
        this.tvStoreAddress.setTag(null);
        this.tvTotalText.setTag(null);
        this.tvTotalPrice.setTag(null);
        this.pointsText.setTag(null);
        this.pointsContainer.setTag(null);
        this.rewardsText.setTag(null);
        this.rewardsLayout.setTag(null);
        this.giftCardContainer.setTag(null);
        this.giftCardText.setTag(null);
        this.loyaltyContainer.setTag(null);
        this.loyaltyText.setTag(null);
        this.loyaltyBalanceText.setTag(null);
        this.pointsCardLayout.setTag(null);
        this.dividerAllergen.setTag(null);
        this.dividerCard.setTag(null);
        this.dividerContact.setTag(null);
        this.ivInfo.setTag(null);
        this.serviceFeeContainer.setTag(null);
        this.deliveryLayout2.setTag(null);
        this.tvDeliveryTime.setTag(null);
        this.tvDeliveryTime2.setTag(null);
        this.btnScheduleDelivery.setTag(null);
        this.pickupLayout2.setTag(null);
        this.pickupTimeText.setTag(null);
        this.dineInLayout.setTag(null);
        this.tvDineIn.setTag(null);
        this.tipsContainer.setTag(null);
        this.vehicleGrid.setTag(null);
        this.colorGrid.setTag(null);
        this.drinkLayout.setTag(null);
        this.drinksRecycler.setTag(null);
        this.ivPromoCode.setTag(null);
        this.vegIcon.setTag(null);
        this.ivAddIcon.setTag(null);
        this.noteInput.setTag(null);
        this.tvAddNoteLabel.setTag(null);
        this.scanIcon.setTag(null);
        this.editIcon.setTag(null);
        this.ivDeleteIcon.setTag(null);
        this.ivMoreIcon.setTag(null);
        this.tvAddress.setTag(null);
        this.locationIcon.setTag(null);
        this.phoneText.setTag(null);
        this.retryButton.setTag(null);
        this.errorLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.pickupLayout3.setTag(null);
        setContainedBinding(this.includedBanner);
        this.allergenOptionsLayout.setTag(null);
        setContainedBinding(this.includedContact);
        this.cardOptionsLayout.setTag(null);
        this.contactOptionsLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.lockIconView.setTag(null);
        this.tvLock.setTag(null);
        this.addCardContainer.setTag(null);
        this.addPaymentLayout.setTag(null);
        this.iconAddCard.setTag(null);
        this.addCardButtonContainer.setTag(null);
        this.cardText.setTag(null);
        this.rvCards.setTag(null);
        this.rvPaymentOptions.setTag(null);
        this.promoLayout.setTag(null);
        this.mainLayout.setTag(null);
        this.tvAppName.setTag(null);
        this.tvVersion.setTag(null);
        this.tvDivider.setTag(null);
        this.contactLabel.setTag(null);
        this.bottom_divider.setTag(null);
        this.checkout_bottom_line.setTag(null);
        this.optionsLayout.setTag(null);
        this.manageCardsText.setTag(null);
        this.pinpointIcon.setTag(null);
        this.chevronIcon.setTag(null);
        this.linearLayout.setTag(null);
        this.titleLayout.setTag(null);
        setContainedBinding(this.includedHeaderBar);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.nameLayout.setTag(null);
        setContainedBinding(this.includedProfile);
        this.emailText.setTag(null);
        this.linearLayout2.setTag(null);
        this.phoneContainer.setTag(null);
        this.cityText.setTag(null);
        this.zipText.setTag(null);
        this.imageView2.setTag(null);
        this.imageView9.setTag(null);
        this.tvLocation.setTag(null);
        setContainedBinding(this.includedMap);
        this.text_bottom.setTag(null);
        this.halfStar.setTag(null);
        this.fullStar2.setTag(null);
        this.productRating.setTag(null);
        this.productReview.setTag(null);
        this.reviewLayout.setTag(null);
        this.radioButtonLayout.setTag(null);
        this.addIocon.setTag(null);
        this.linearLayout3.setTag(null);
        this.menuContainer.setTag(null);
        this.shapeableImageView12.setTag(null);
        this.shapeableImageView13.setTag(null);
        this.shapeableImageView14.setTag(null);
        this.tvProfileMenu.setTag(null);
        this.tvOrdersLabel.setTag(null);
        this.tvNotificationsLabel.setTag(null);
        this.shimmerLayout.setTag(null);
        this.shimmerItem1.setTag(null);
        this.shimmerItem2.setTag(null);
        this.shimmerItem3.setTag(null);
        this.shimmerItem4.setTag(null);
        this.shimmerItem5.setTag(null);
        this.shimmerItem6.setTag(null);
        this.shimmerItem7.setTag(null);
        this.shimmerItem8.setTag(null);
        this.shimmerHeader.setTag(null);
        this.imageView28.setTag(null);
        this.tvTransaction.setTag(null);
        this.optionsLayout2.setTag(null);
        setContainedBinding(this.optionsLayout3);
        this.optionsLayout4.setTag(null);
        this.optionsLayout5.setTag(null);
        this.optionsLayout6.setTag(null);
        this.optionsLayout7.setTag(null);
        this.optionsLayout8.setTag(null);
        this.optionsLayout9.setTag(null);
        this.optionsLayout10.setTag(null);
        this.optionsLayout11.setTag(null);
        this.optionsLayout12.setTag(null);
        this.optionsLayout13.setTag(null);
        this.toolbar2.setTag(null);
        this.imageView18.setTag(null);
        this.imageView19.setTag(null);
        this.imageView20.setTag(null);
        this.relativeLayout2.setTag(null);
        this.relativeLayout3.setTag(null);
        this.linearLayout4.setTag(null);
        this.linearLayout5.setTag(null);
        this.toolbar3.setTag(null);
        this.etSearch.setTag(null);
        this.tvMap.setTag(null);
        this.tvStoreList.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.notipicTextView.setTag(null);
        this.tvTotal2.setTag(null);
        this.offerInfoTextView.setTag(null);
        this.offerInfoTextView2.setTag(null);
        this.offerInfoTextView3.setTag(null);
        this.offerInfoTextView4.setTag(null);
        this.offerInfoTextView5.setTag(null);
        this.offerInfoTextView6.setTag(null);
        this.cart_dot.setTag(null);
        this.offerInfoTextView7.setTag(null);
        this.offerInfoTextView8.setTag(null);
        this.tvCartBadge.setTag(null);
        this.rewardPointsButton.setTag(null);
        this.offerInfoTextView10.setTag(null);
        this.textView105.setTag(null);
        this.notiextView2.setTag(null);
        this.offerInfoTextView12.setTag(null);
        this.offerInfoTextView13.setTag(null);
        this.offerInfoTextView14.setTag(null);
        this.offerInfoTextView15.setTag(null);
        this.offerInfoTextView16.setTag(null);
        this.offerInfoTextView17.setTag(null);
        this.offerInfoTextView18.setTag(null);
        this.offerInfoTextView19.setTag(null);
        this.cartCountText.setTag(null);
        this.cartBadgeText.setTag(null);
        this.offerInfoTextView20.setTag(null);
        this.offerInfoTextView21.setTag(null);
        this.offerInfoTextView22.setTag(null);
        this.offerInfoTextView23.setTag(null);
        this.offerInfoTextView24.setTag(null);
        this.offerInfoTextView25.setTag(null);
        this.offerInfoTextView26.setTag(null);
        this.offerInfoTextView27.setTag(null);
        this.offerInfoTextView28.setTag(null);
        this.offerInfoTextView29.setTag(null);
        this.offerInfoTextView30.setTag(null);
        this.offerInfoTextView31.setTag(null);
        this.offerInfoTextView32.setTag(null);
        this.offerInfoTextView33.setTag(null);
        setContainedBinding(this.includedLayout13);
        this.tvTotalPrice2.setTag(null);
        this.linearLayout7.setTag(null);
        this.tvTotal3.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTime.setTag(null);
        this.view13.setTag(null);
        this.linearLayout8.setTag(null);
        this.textView15.setTag(null);
        this.imageView33.setTag(null);
        this.frameLayout.setTag(null);
        this.tvAccountManagement.setTag(null);
        this.ivMovingIcon.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvPaymentPrompt.setTag(null);
        // The five includes assigned from slots 365 to 369 are linked last. The fourteen includes
        // linked in this constructor are the same fourteen that hasPendingBindings and
        // executeBindings visit, so an include added to the layout needs an entry in all three
        // places.
        setContainedBinding(this.includedCard);
        setContainedBinding(this.includedTimeSlot);
        setContainedBinding(this.includedTips);
        setContainedBinding(this.includedBottomBar);
        setContainedBinding(this.includedPickup);
        // Stores this binding as the root view's tag, which is how
        // DataBindingUtil.getBinding(root) later finds it from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, in which executeBindings runs the
        // includes' pending bindings.
        invalidateAll();
    }

    /**
     * Nonzero means a pass is pending. It starts at -1 with every bit set, the constructor's
     * invalidateAll narrows it to 0x1, and executeBindings resets it to 0; no other bit is used in
     * this class.
     */
    public long mDirtyFlags = -1L;

    /**
     * Sets only this binding's own flag; the included bindings are not invalidated here, though
     * the pass that follows still runs whatever work they have pending.
     */
    @Override
    public void invalidateAll() {
        // Written under this object's lock, the same lock hasPendingBindings and executeBindings
        // take, so a raise and a clear of the flag can't interleave.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind only schedules the pass, and the flag is already
        // set by the time it runs.
        requestRebind();
    }

    /**
     * Answers true when this binding is dirty or when any of the fourteen includes reports pending
     * work; the || chain stops at the first include that does, so the rest aren't asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock because Java doesn't guarantee that an unsynchronised read of a
            // 64-bit long is atomic, and a concurrent clear in executeBindings has to be seen
            // whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are asked outside the lock, each checking its own state; a null field in
        // this list would throw a NullPointerException here.
        return includedHeader.hasPendingBindings() || includedFooter.hasPendingBindings() || includedBanner.hasPendingBindings()
                || includedContact.hasPendingBindings() || includedHeaderBar.hasPendingBindings() || includedProfile.hasPendingBindings()
                || includedMap.hasPendingBindings() || optionsLayout3.hasPendingBindings() || includedLayout13.hasPendingBindings()
                || includedCard.hasPendingBindings() || includedTimeSlot.hasPendingBindings() || includedTips.hasPendingBindings()
                || includedBottomBar.hasPendingBindings() || includedPickup.hasPendingBindings();
    }

    /**
     * Like most setters below, it only stores the value in the field inherited from
     * CartCheckoutBinding: mDirtyFlags is untouched and no rebind is requested, so the call by
     * itself changes no view.
     */
    @Override
    public void setSplitPaymentEnabled(boolean splitPaymentEnabled) {
        this.splitPaymentEnabled = splitPaymentEnabled;
    }

    @Override
    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    @Override
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    @Override
    public void setDiscountEligible(boolean discountEligible) {
        this.discountEligible = discountEligible;
    }

    @Override
    public void setContinueClickListener(View.OnClickListener continueClickListener) {
        this.continueClickListener = continueClickListener;
    }

    @Override
    public void setContactlessSelected(boolean contactlessSelected) {
        this.contactlessSelected = contactlessSelected;
    }

    /**
     * Keeps the given PaymentMethod reference, null included; defaultPayment, selectedPayment and
     * paymentMethod are three separate fields, so setting one leaves the other two as they were.
     */
    @Override
    public void setDefaultPayment(com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod defaultPayment) {
        this.defaultPayment = defaultPayment;
    }

    @Override
    public void setSelectedPayment(com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod selectedPayment) {
        this.selectedPayment = selectedPayment;
    }

    /**
     * The value's type is the nested PromoAction of CheckoutFragment; it is only stored.
     */
    @Override
    public void setAvailableOffer(app.checkout.CheckoutFragment.PromoAction availableOffer) {
        this.availableOffer = availableOffer;
    }

    @Override
    public void setDeliveryFeeWaived(boolean deliveryFeeWaived) {
        this.deliveryFeeWaived = deliveryFeeWaived;
    }

    @Override
    public void setCardVisible(boolean cardVisible) {
        this.cardVisible = cardVisible;
    }

    /**
     * One of three split payment flags, with splitPaymentEnabled and splitPaymentVisible; each is
     * kept in its own field with no link between them.
     */
    @Override
    public void setSplitPayment(boolean splitPayment) {
        this.splitPayment = splitPayment;
    }

    /**
     * Besides storing the flag, this setter shows couponInput when true and hides it when false,
     * at once rather than in a later binding pass.
     */
    @Override
    public void setFamilyPack(boolean familyPack) {
        this.familyPack = familyPack;
        // GONE takes no space, so the views after couponInput move up when the flag is false;
        // VISIBLE restores the space.
        this.couponInput.setVisibility(familyPack ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    @Override
    public void setSubmitting(boolean submitting) {
        this.submitting = submitting;
    }

    /**
     * Stores the cart summary, then recomputes the delivery fee row, so a new summary reaches the
     * screen without waiting for a rebind.
     */
    @Override
    public void setFreshCartSummary(com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse freshCartSummary) {
        this.freshCartSummary = freshCartSummary;
        // Runs after the store so bindDeliveryFee reads the new summary; run before it, the row
        // would reflect the previous one.
        bindDeliveryFee();
    }

    // A delivery bag's fee row: the delivery fee of the cart the bag is given.
    private void bindDeliveryFee() {
        // All three must hold for the row to show. With deliverySelected true and a summary whose
        // getTotals() is non-null, shown is true; a null summary or null totals gives false, and
        // because && and the ternary below stop early, getDeliveryFeeString() is then never called
        // on null.
        boolean shown = deliverySelected && freshCartSummary != null && freshCartSummary.getTotals() != null;
        // deliveryLayout comes from the superclass; GONE collapses the whole row rather than
        // leaving empty space where it was.
        this.deliveryLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        // A hidden row gets null text, which a TextView shows as empty, so a fee from an earlier
        // cart doesn't stay in the view once the row is hidden.
        this.deliveryFeeAmountText.setText(shown ? freshCartSummary.getTotals().getDeliveryFeeString() : null);
    }

    @Override
    public void setCashAllowed(boolean cashAllowed) {
        this.cashAllowed = cashAllowed;
    }

    @Override
    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    @Override
    public void setWalletEnabled(boolean walletEnabled) {
        this.walletEnabled = walletEnabled;
    }

    @Override
    public void setScheduleEnabled(boolean scheduleEnabled) {
        this.scheduleEnabled = scheduleEnabled;
    }

    @Override
    public void setFreeItemAdded(boolean freeItemAdded) {
        this.freeItemAdded = freeItemAdded;
    }

    @Override
    public void setCardEnabled(boolean cardEnabled) {
        this.cardEnabled = cardEnabled;
    }

    /**
     * Stores the code as given; couponInput, the field setFamilyPack shows and hides, is not
     * filled from it here.
     */
    @Override
    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    @Override
    public void setWalletVisible(boolean walletVisible) {
        this.walletVisible = walletVisible;
    }

    /**
     * Keeps the Storage reference as given, null included, with no other effect.
     */
    @Override
    public void setStorage(com.gallavex.mobile.subwayapp03.model.storage.Storage storage) {
        this.storage = storage;
    }

    @Override
    public void setOnlineOrder(boolean onlineOrder) {
        this.onlineOrder = onlineOrder;
    }

    @Override
    public void setStoreOpen(boolean storeOpen) {
        this.storeOpen = storeOpen;
    }

    @Override
    public void setOrderPlaced(boolean orderPlaced) {
        this.orderPlaced = orderPlaced;
    }

    /**
     * Stores the string only; phoneText's text is not updated by this call.
     */
    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void setLocationSelected(boolean locationSelected) {
        this.locationSelected = locationSelected;
    }

    @Override
    public void setWarningShown(boolean warningShown) {
        this.warningShown = warningShown;
    }

    @Override
    public void setMealDealExpanded(boolean mealDealExpanded) {
        this.mealDealExpanded = mealDealExpanded;
    }

    /**
     * Kept apart from cartUpdatingFlag, set further down; the two are stored independently, so
     * setting one doesn't change the other.
     */
    @Override
    public void setCartUpdating(boolean cartUpdating) {
        this.cartUpdating = cartUpdating;
    }

    @Override
    public void setAddonVisible(boolean addonVisible) {
        this.addonVisible = addonVisible;
    }

    @Override
    public void setLinkedAccount(boolean linkedAccount) {
        this.linkedAccount = linkedAccount;
    }

    @Override
    public void setCartUpdatingFlag(boolean cartUpdatingFlag) {
        this.cartUpdatingFlag = cartUpdatingFlag;
    }

    @Override
    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    @Override
    public void setCartModified(boolean cartModified) {
        this.cartModified = cartModified;
    }

    @Override
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    @Override
    public void setAllergenWarning(boolean allergenWarning) {
        this.allergenWarning = allergenWarning;
    }

    @Override
    public void setFavoritesShown(boolean favoritesShown) {
        this.favoritesShown = favoritesShown;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Stores the flag and applies one computed visibility to four views, so the type text, type
     * grid, colour text and colour grid are always shown or hidden together.
     */
    @Override
    public void setTipEnabled(boolean tipEnabled) {
        this.tipEnabled = tipEnabled;
        // the bag keeps this as its curbside switch (curbside instructions on): the car's type and colour to pick
        int vehicle = tipEnabled ? View.VISIBLE : View.GONE;
        // The four calls are independent and their order doesn't matter; GONE removes all four
        // from the layout rather than leaving a gap.
        this.vehicleTypeText.setVisibility(vehicle);
        this.vehicleGrid.setVisibility(vehicle);
        this.vehicleColorText.setVisibility(vehicle);
        this.colorGrid.setVisibility(vehicle);
    }

    @Override
    public void setEarnPointsEnabled(boolean earnPointsEnabled) {
        this.earnPointsEnabled = earnPointsEnabled;
    }

    /**
     * The footer include and the parent of phoneText follow this flag alone, while the header bar
     * include also needs freshCartActive. For example, true here with freshCartActive false shows
     * the footer and the phone row but keeps the header bar hidden. The parent is cast to View,
     * which throws a ClassCastException if phoneText's parent isn't a View.
     */
    @Override
    public void setGiftCardApplied(boolean giftCardApplied) {
        this.giftCardApplied = giftCardApplied;
        // the bag sets this for a guest (and clears it once the guest's cart goes to the account): the contact
        // form and the join banner are the guest's; the phone number that placing the order checks for a guest's delivery
        this.includedFooter.getRoot().setVisibility(giftCardApplied ? View.VISIBLE : View.GONE);
        // Uses the same two-flag condition as setFreshCartActive, so the header bar ends up right
        // whichever of the two setters runs last; changing the rule means changing both lines.
        this.includedHeaderBar.getRoot().setVisibility(giftCardApplied && freshCartActive ? View.VISIBLE : View.GONE);
        ((View) this.phoneText.getParent()).setVisibility(giftCardApplied ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSubscriptionChecked(boolean subscriptionChecked) {
        this.subscriptionChecked = subscriptionChecked;
    }

    @Override
    public void setRewardsEnabled(boolean rewardsEnabled) {
        this.rewardsEnabled = rewardsEnabled;
    }

    @Override
    public void setServiceFeeShown(boolean serviceFeeShown) {
        this.serviceFeeShown = serviceFeeShown;
    }

    @Override
    public void setPointsApplied(boolean pointsApplied) {
        this.pointsApplied = pointsApplied;
    }

    /**
     * Besides storing the flag, recomputes the header bar include's visibility with the current
     * giftCardApplied; giftCardApplied false keeps the bar GONE even when this is true.
     */
    @Override
    public void setFreshCartActive(boolean freshCartActive) {
        this.freshCartActive = freshCartActive;
        this.includedHeaderBar.getRoot().setVisibility(giftCardApplied && freshCartActive ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSavedCardsVisible(boolean savedCardsVisible) {
        this.savedCardsVisible = savedCardsVisible;
    }

    @Override
    public void setPickupMode(boolean pickupMode) {
        this.pickupMode = pickupMode;
    }

    @Override
    public void setHasErrors(boolean hasErrors) {
        this.hasErrors = hasErrors;
    }

    /**
     * Only stored; the footer, header bar and phone row are shown or hidden by setGiftCardApplied,
     * not by this flag.
     */
    @Override
    public void setGuestCheckout(boolean guestCheckout) {
        this.guestCheckout = guestCheckout;
    }

    /**
     * Stores the flag, hands it to the contact include's setTermsVisible, and recomputes the
     * delivery fee row; with false the row is hidden even when a summary with totals is present.
     */
    @Override
    public void setDeliverySelected(boolean deliverySelected) {
        this.deliverySelected = deliverySelected;
        // the delivery legal copy's include is bound to the bag's delivery flag
        this.includedContact.setTermsVisible(deliverySelected);
        // Runs after the store, so bindDeliveryFee sees the new flag; setFreshCartSummary calls it
        // too, so either order of the two setters leaves the same row.
        bindDeliveryFee();
    }

    /**
     * Only stored; the vehicle type and colour views follow setTipEnabled, not this flag.
     */
    @Override
    public void setCurbsideSelected(boolean curbsideSelected) {
        this.curbsideSelected = curbsideSelected;
    }

    @Override
    public void setTaxShown(boolean taxShown) {
        this.taxShown = taxShown;
    }

    @Override
    public void setPromoApplied(boolean promoApplied) {
        this.promoApplied = promoApplied;
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public void setPaymentSelected(boolean paymentSelected) {
        this.paymentSelected = paymentSelected;
    }

    @Override
    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    @Override
    public void setMarketingOptIn(boolean marketingOptIn) {
        this.marketingOptIn = marketingOptIn;
    }

    @Override
    public void setBagFeeShown(boolean bagFeeShown) {
        this.bagFeeShown = bagFeeShown;
    }

    @Override
    public void setCutleryRequested(boolean cutleryRequested) {
        this.cutleryRequested = cutleryRequested;
    }

    @Override
    public void setNotesVisible(boolean notesVisible) {
        this.notesVisible = notesVisible;
    }

    @Override
    public void setOrderAheadEnabled(boolean orderAheadEnabled) {
        this.orderAheadEnabled = orderAheadEnabled;
    }

    @Override
    public void setRemoteOrder(boolean remoteOrder) {
        this.remoteOrder = remoteOrder;
    }

    @Override
    public void setCouponsLoading(boolean couponsLoading) {
        this.couponsLoading = couponsLoading;
    }

    @Override
    public void setDineInSelected(boolean dineInSelected) {
        this.dineInSelected = dineInSelected;
    }

    @Override
    public void setAddressValid(boolean addressValid) {
        this.addressValid = addressValid;
    }

    @Override
    public void setBalanceVisible(boolean balanceVisible) {
        this.balanceVisible = balanceVisible;
    }

    @Override
    public void setCartEmpty(boolean cartEmpty) {
        this.cartEmpty = cartEmpty;
    }

    @Override
    public void setCheckoutEnabled(boolean checkoutEnabled) {
        this.checkoutEnabled = checkoutEnabled;
    }

    @Override
    public void setCouponVisible(boolean couponVisible) {
        this.couponVisible = couponVisible;
    }

    @Override
    public void setCurbsideVisible(boolean curbsideVisible) {
        this.curbsideVisible = curbsideVisible;
    }

    @Override
    public void setDeliveryExpanded(boolean deliveryExpanded) {
        this.deliveryExpanded = deliveryExpanded;
    }

    @Override
    public void setDrinksCartUrl(String drinksCartUrl) {
        this.drinksCartUrl = drinksCartUrl;
    }

    @Override
    public void setGiftCardVisible(boolean giftCardVisible) {
        this.giftCardVisible = giftCardVisible;
    }

    @Override
    public void setHasPendingTip(boolean hasPendingTip) {
        this.hasPendingTip = hasPendingTip;
    }

    @Override
    public void setHasUnsavedCart(boolean hasUnsavedCart) {
        this.hasUnsavedCart = hasUnsavedCart;
    }

    @Override
    public void setIsCheckoutStep(boolean isCheckoutStep) {
        this.isCheckoutStep = isCheckoutStep;
    }

    @Override
    public void setIsContinueClicked(boolean isContinueClicked) {
        this.isContinueClicked = isContinueClicked;
    }

    @Override
    public void setIsReviewMode(boolean isReviewMode) {
        this.isReviewMode = isReviewMode;
    }

    @Override
    public void setLoyaltyApplied(boolean loyaltyApplied) {
        this.loyaltyApplied = loyaltyApplied;
    }

    @Override
    public void setLoyaltyEnabled(boolean loyaltyEnabled) {
        this.loyaltyEnabled = loyaltyEnabled;
    }

    @Override
    public void setLoyaltyVisible(boolean loyaltyVisible) {
        this.loyaltyVisible = loyaltyVisible;
    }

    @Override
    public void setMealDealSelected(boolean mealDealSelected) {
        this.mealDealSelected = mealDealSelected;
    }

    @Override
    public void setMenuCartUrl(String menuCartUrl) {
        this.menuCartUrl = menuCartUrl;
    }

    @Override
    public void setPaymentMethod(com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public void setPaymentsLoading(boolean paymentsLoading) {
        this.paymentsLoading = paymentsLoading;
    }

    @Override
    public void setPickupEnabled(boolean pickupEnabled) {
        this.pickupEnabled = pickupEnabled;
    }

    @Override
    public void setPickupTimeEditable(boolean pickupTimeEditable) {
        this.pickupTimeEditable = pickupTimeEditable;
    }

    @Override
    public void setPromoVisible(boolean promoVisible) {
        this.promoVisible = promoVisible;
    }

    @Override
    public void setSidesCartUrl(String sidesCartUrl) {
        this.sidesCartUrl = sidesCartUrl;
    }

    @Override
    public void setSplitPaymentVisible(boolean splitPaymentVisible) {
        this.splitPaymentVisible = splitPaymentVisible;
    }

    @Override
    public void setTipsVisible(boolean tipsVisible) {
        this.tipsVisible = tipsVisible;
    }

    @Override
    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    @Override
    public void setIsPhoneRequired(boolean isPhoneRequired) {
        this.isPhoneRequired = isPhoneRequired;
    }

    @Override
    public void setIsPhoneVisible(boolean isPhoneVisible) {
        this.isPhoneVisible = isPhoneVisible;
    }

    @Override
    public void setIsPickup(boolean isPickup) {
        this.isPickup = isPickup;
    }

    @Override
    public void setIsSignedIn(boolean isSignedIn) {
        this.isSignedIn = isSignedIn;
    }

    @Override
    public void setShowTaxesBreakdown(boolean showTaxesBreakdown) {
        this.showTaxesBreakdown = showTaxesBreakdown;
    }

    /**
     * Separate from the locked and slotLocked fields; each lock flag has its own setter and none
     * of them changes a view.
     */
    @Override
    public void setCartLocked(boolean cartLocked) {
        this.cartLocked = cartLocked;
    }

    @Override
    public void setDriverTipApplied(boolean driverTipApplied) {
        this.driverTipApplied = driverTipApplied;
    }

    @Override
    public void setGiftCardDisabled(boolean giftCardDisabled) {
        this.giftCardDisabled = giftCardDisabled;
    }

    @Override
    public void setGooglePayHidden(boolean googlePayHidden) {
        this.googlePayHidden = googlePayHidden;
    }

    @Override
    public void setPreCheckout(boolean preCheckout) {
        this.preCheckout = preCheckout;
    }

    @Override
    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    @Override
    public void setPromoCodeEnabled(boolean promoCodeEnabled) {
        this.promoCodeEnabled = promoCodeEnabled;
    }

    @Override
    public void setSlotLocked(boolean slotLocked) {
        this.slotLocked = slotLocked;
    }

    @Override
    public void setTimeSelected(boolean timeSelected) {
        this.timeSelected = timeSelected;
    }

    /**
     * Clears the flag, then only runs each include's pending bindings; this layout's own views are
     * changed by the setters above, never in this pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the includes run, so an invalidateAll arriving during
            // the pass sets the flag again and leads to another pass instead of being wiped out.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings if it has any; the fourteen calls
        // cover the same includes linked in the constructor.
        executeBindingsOn(includedHeader);
        executeBindingsOn(includedFooter);
        executeBindingsOn(includedBanner);
        executeBindingsOn(includedContact);
        executeBindingsOn(includedHeaderBar);
        executeBindingsOn(includedProfile);
        executeBindingsOn(includedMap);
        executeBindingsOn(optionsLayout3);
        executeBindingsOn(includedLayout13);
        executeBindingsOn(includedCard);
        executeBindingsOn(includedTimeSlot);
        executeBindingsOn(includedTips);
        executeBindingsOn(includedBottomBar);
        executeBindingsOn(includedPickup);
    }

    /**
     * Stores the flag only, like the other plain setters; its place after executeBindings has no
     * effect on what it does.
     */
    @Override
    public void setAddressVisible(boolean addressVisible) {
        this.addressVisible = addressVisible;
    }
}
