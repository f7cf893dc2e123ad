package app.util;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import app.databinding.ImageTextBinding2;
import app.menu2.ModifierOptionsComparator2;
import androidx.appcompat.app.AlertDialog;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.NewUserRewardsTile;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.ProductIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction.NearestLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class CartUtils {

    public static final Integer MAX_ITEM_QUANTITY = 10;
    public static FreshItems freshItems;
    public static AlertDialog alertDialog;
    public static final Integer DEFAULT_MIN_TOTAL = DEFAULT_POINTS_FOR_REWARD;
    public static double DEFAULT_FEE = 25.00;

    public static String getLocalizedStoreId(Storage storage){

        // Returns the location id for the preferred language, compared case-insensitively. An
        // unlisted language, or a missing store or language, gives "". Callers must handle the
        // empty id.
        if (storage.getmenuDefaultCountryStore() != null && storage.getPreferedLanguage() != null) {
            if (storage.getPreferedLanguage().equalsIgnoreCase("fr-CA")) {
                return storage.getmenuDefaultCountryStore().getLocationID().getFrCa();
            } else if (storage.getPreferedLanguage().equalsIgnoreCase("en-CA")) {
                return storage.getmenuDefaultCountryStore().getLocationID().getEnCa();
            }
            else if(storage.getPreferedLanguage().equalsIgnoreCase("en-US")){
                return storage.getmenuDefaultCountryStore().getLocationID().getEnUs();
            }
            else if(storage.getPreferedLanguage().equalsIgnoreCase("en-PR")){
                return storage.getmenuDefaultCountryStore().getLocationID().getEnPr();
            }
            else if(storage.getPreferedLanguage().equalsIgnoreCase("es-PR")) {
                return storage.getmenuDefaultCountryStore().getLocationID().getEsPr();
            }
            else if (storage.getPreferedLanguage().equalsIgnoreCase("en-FI")) {
                return storage.getmenuDefaultCountryStore().getLocationID().getEnFI();
            }
            else if (storage.getPreferedLanguage().equalsIgnoreCase("fi-FI")) {
                return storage.getmenuDefaultCountryStore().getLocationID().getFiFI();
            }
        }

        return "";
    }


    public static boolean isIrelandLocale(boolean lookForDefaultLocale){
        boolean isIreland;

        if(lookForDefaultLocale){

            // Uses the first locale of the system configuration, not the app's configured locale.
            // A locale with no country counts as not Ireland.
            Locale locale = u0.f_2.a(Resources.getSystem().getConfiguration()).d(0);
            String country = locale.getCountry();

            isIreland = !TextUtils.isEmpty(country) && country.equalsIgnoreCase("IE");
        }
        else{
            isIreland = isIrelandCountry();
        }


        return isIreland;
    }

    public static void showErrorDialog(BasicResponse errorResponse, Activity activity){
        try {
            // Only one error dialog exists at a time. While one is showing, a new error is dropped
            // instead of stacking another dialog.
            if (alertDialog == null || !alertDialog.isShowing()) {
                // Building a dialog on a finishing activity fails, so nothing is shown in that
                // case. Any other exception during building or showing is swallowed.
                if (!activity.isFinishing()) {
                    alertDialog = new AlertDialog.Builder(activity)
                            .q(TextUtils.isEmpty(errorResponse.title) ? activity.getString(R.string.alertdialog_default_title) : errorResponse.title)
                            .h(errorResponse.messageBody)
                            .l(android.R.string.ok, (dialog, which) -> CartUtils.dismissDialog(dialog, which))
                            .d(false)
                            .a();
                    alertDialog.show();
                }
            }
        }catch (Exception e){}
    }
    /*
    * gathers overwritten options and
    * gives the order
    * */
    public static List<ModifierOptions> collectModifierOptions(MasterProductGroupItem curItem,
                                                               List<CartOption> overwrittenOptions, Context context, Storage storage) {
        // Options are gathered across every modifier group of the item; the protein, deluxe and
        // cheese fields below carry state from one group to the next and are only applied after
        // this loop.
        List<ModifierGroupMasterProduct> modifierMasterProducts =
                new ArrayList<>(curItem.modifierGroupMasterProduct.values());

        //choose custom, or default order version
        List<ModifierOptions> modifierOptions = new ArrayList<>();
        // Protein options left with no deluxe or double-meat override get REGULAR in the second
        // pass.
        OptionAttribute.Name overwrittenProteinStatus = OptionAttribute.Name.REGULAR;
        String proteinAttribute = "";
        String deluxeAttribute = "";
        String cheeseAttribute = "";
        String cheeseAttributeForOptionsChange = "";
        for (ModifierGroupMasterProduct master: modifierMasterProducts ){

            List<ModifierOptions> options =  new ArrayList<>(master.options.values());
            Collections.sort(options, new ModifierOptionsComparator2());

            //Attaching the name from the master here
            for (ModifierOptions option: options) {
                option.modifierGroupId = master.modifierName;
            }

            //find only default protein modifiers in menu and add them.
            if (master.modifierName.contentEquals("Protein")) {
                for (ModifierOptions menuOption : options) {
                    // The protein group ignores overwrittenOptions entirely: only default protein
                    // options are taken, and only until the group's selected count reaches its
                    // max.
                    if (menuOption.isProtein() && menuOption.isDefault && master.getSelectedOptionCount() != master.max) {
                        modifierOptions.add(menuOption);
                        master.optionAdded();
                    }
                }
            }
            else if (overwrittenOptions != null && !overwrittenOptions.isEmpty()) {
                // The outer loop runs over cart options and the inner one over menu options, so
                // matches are added in the cart's order, not the sorted menu order. An option id
                // listed twice in the cart is added twice.
                for (CartOption order : overwrittenOptions) {
                    for (ModifierOptions menuOption : options) {
                        if (order.getOptionId().contentEquals(menuOption.optionId)) {
                            // A deluxe choice never adds the menu option to the result. It only
                            // records the attribute that the second pass applies to protein
                            // options.
                            if (order.getOptionName().contentEquals(context.getString(OptionAttribute.Name.DELUXE.getStringResId())) ||
                                            !TextUtils.isEmpty(menuOption.selectedAttribute.getDeluxeName())) {

                                proteinAttribute = menuOption.selectedAttribute.getDeluxeName();
                                deluxeAttribute = OptionAttribute.Name.DELUXE.name();
                            } else {
                                // Double meat, deluxe and extra cheese are also recorded rather
                                // than added. Their effect reaches the result only through the
                                // protein or cheese options added elsewhere.
                                if (menuOption.orderName.contentEquals("DoubleMeat")) {
                                    overwrittenProteinStatus = OptionAttribute.Name.DOUBLE_MEAT;
                                } else if (order.getOptionName().contentEquals(storage.getDeluxeName())) {
                                    // The trailing space is kept in the text passed to the protein
                                    // OptionAttribute. Changing it changes the text built from
                                    // that attribute.
                                    proteinAttribute = order.getOptionName() + " ";
                                    deluxeAttribute = OptionAttribute.Name.DELUXE.name();
                                } else if (menuOption.orderName.contentEquals("Extra cheese")) {

                                    cheeseAttribute = menuOption.getTranslatedName();
                                    cheeseAttributeForOptionsChange = menuOption.getOrderName();
                                } else if (menuOption.isBread()) {
                                    modifierOptions.add(menuOption);
                                    master.optionAdded();
                                } else {


                                    //check for less/more
                                    //set those extra options here.
                                    if (order.getOptionName().startsWith(context.getString(OptionAttribute.Name.LESS.getStringResId()))) {
                                        menuOption.selectedAttribute = new OptionAttribute
                                                (OptionAttribute.Name.LESS, menuOption.isProtein());

                                    } else if (order.getOptionName().startsWith(context.getString(OptionAttribute.Name.MORE.getStringResId()))) {
                                        menuOption.selectedAttribute = new OptionAttribute
                                                (OptionAttribute.Name.MORE, menuOption.isProtein());

                                    }

                                    modifierOptions.add(menuOption);
                                        master.optionAdded();
                                }
                            }
                        }
                    }
                }
            }
            // The group's option map is rebuilt from the sorted list. This keeps the menu options,
            // including the ones just changed, reachable through master.options under their ids.
            master.options.clear();
            //repackage the sorted options
            for (ModifierOptions options1 : options) {
                master.options.put(options1.optionId, options1);
            }
        }
        // bread attribute is shared across bread options and only changes when toasted or pressed is found
        OptionAttribute.Name attr = OptionAttribute.Name.REGULAR;
        for(ModifierOptions option : modifierOptions){

            if(option.isProtein()){
                // Protein keeps the double-meat or regular status only when no deluxe name was
                // found. The comparison with "Deluxe" is case-insensitive against the enum name
                // DELUXE stored above, so any deluxe match reaches the else branch.
                if (TextUtils.isEmpty(proteinAttribute) && !deluxeAttribute.equalsIgnoreCase("Deluxe")) {
                    option.selectedAttribute = new OptionAttribute
                            (overwrittenProteinStatus, true);
                } else {
                    option.selectedAttribute = new OptionAttribute(proteinAttribute);
                }
            }
            else if (option.isCheese()){

                // "Extra cheese" fails the case-sensitive contains("Cheese") check, so the
                // equalsIgnoreCase checks are what catch the lowercase form. The order name is
                // checked as well, in case the translated name differs.
                if (cheeseAttribute.equalsIgnoreCase("Extra cheese") || cheeseAttribute.contains("Cheese") ||
                        cheeseAttributeForOptionsChange.equalsIgnoreCase("Extra cheese")) {
                    option.selectedAttribute = new OptionAttribute(cheeseAttribute,false);

                } else {
                    option.selectedAttribute = new OptionAttribute
                            (OptionAttribute.Name.REGULAR, false);
                }
            }
            else if(option.isBread()){
                    boolean isToasted = false;
                    boolean isPanini = false;

                    List<ModifierOptions> breadAttr = option.getBreadAttributes();

                    for(ModifierOptions attributes : breadAttr){
                        if(overwrittenOptions != null){
                            for(CartOption orderOption : overwrittenOptions){
                                // Bread attributes are matched by translated name against the cart
                                // option names, and by the fixed order names "Toasted" and
                                // "Panini-Bread-Press".
                                if(attributes.getTranslatedName().contentEquals(orderOption.getOptionName())){
                                    if(attributes.orderName.contentEquals("Toasted")){
                                        isToasted = true;
                                    }
                                    else if(attributes.orderName.contentEquals("Panini-Bread-Press")){
                                        isPanini = true;
                                    }
                                }
                            }
                        }
                    }

                    // Toasted and panini pressed together become TOASTED_AND_GRILLED. Either one
                    // alone maps to its own attribute.
                    if(isToasted && isPanini){
                        attr = OptionAttribute.Name.TOASTED_AND_GRILLED;
                    }
                    else if(isToasted){
                        attr = OptionAttribute.Name.TOASTED;
                    }
                    else if(isPanini){
                        attr = OptionAttribute.Name.PANINI_PRESSED;
                    }
                    option.selectedAttribute = new OptionAttribute(attr, false);
            }

        }
        return modifierOptions;
    }

    public static boolean isPuertoRicoOrSpainLocale(boolean lookForDefaultLocale){
        boolean isPuertoRicoOrSpain;

        if(lookForDefaultLocale){
            // Both PR and ES match when the system locale is used. The profile branch checks
            // Puerto Rico only.
            Locale locale = u0.f_2.a(Resources.getSystem().getConfiguration()).d(0);
            String country = locale.getCountry();

            isPuertoRicoOrSpain = !TextUtils.isEmpty(country) && (country.equalsIgnoreCase("PR") || country.equalsIgnoreCase("ES"));
        }
        else{
            isPuertoRicoOrSpain = isProfileCountryPuertoRico();
        }


        return isPuertoRicoOrSpain;
    }

    public static void showDisclaimerPopup(String message, Activity activity){
        ImageTextBinding2 disclaimer = h1.f_2.g(activity.getLayoutInflater(), R.layout.dialog_disclaimer_detail, null, false);
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        PopupWindow mDisclaimerPopup = new PopupWindow
                (disclaimer.r(), width - 25, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mDisclaimerPopup.setOutsideTouchable(true);
        mDisclaimerPopup.setFocusable(true);

        // The close listener and title are set after the popup is shown. The view updates in
        // place, so the popup still shows them.
        mDisclaimerPopup.showAtLocation(disclaimer.r(), Gravity.CENTER, 0, 0);
        disclaimer.iconView.setOnClickListener(view -> CartUtils.dismissPopup(mDisclaimerPopup, view));
        disclaimer.titleView.setText(message);
    }


    public static List<String> getNationalMenuCategories(Storage storage, String country){
        if(storage != null && storage.getCategoriesForNationalMenu() != null){
            // Country codes are case-sensitive here. A null country throws NullPointerException
            // from the switch. Unknown countries, missing config and empty lists all return a new
            // empty list, never null.
            switch (country) {
                case "US":
                    if(storage.getCategoriesForNationalMenu().getUsCategoriesList() != null && !storage.getCategoriesForNationalMenu().getUsCategoriesList().isEmpty()) {
                        return storage.getCategoriesForNationalMenu().getUsCategoriesList();
                    }
                    else{
                        return new ArrayList<>();
                    }
                case "DE":
                    if(storage.getCategoriesForNationalMenu().getDeCategoriesList() != null && !storage.getCategoriesForNationalMenu().getDeCategoriesList().isEmpty()) {
                        return storage.getCategoriesForNationalMenu().getDeCategoriesList();
                    }
                    else{
                        return new ArrayList<>();
                    }
                case "FI":
                    if(storage.getCategoriesForNationalMenu().getFiCategoriesList() != null && !storage.getCategoriesForNationalMenu().getFiCategoriesList().isEmpty()) {
                        return storage.getCategoriesForNationalMenu().getFiCategoriesList();
                    }
                    else{
                        return new ArrayList<>();
                    }
                case "CA":
                    if(storage.getCategoriesForNationalMenu().getCaCategoriesList() != null && !storage.getCategoriesForNationalMenu().getCaCategoriesList().isEmpty()) {
                        return storage.getCategoriesForNationalMenu().getCaCategoriesList();
                    }
                    else{
                        return new ArrayList<>();
                    }
                case "IE":
                    if(storage.getCategoriesForNationalMenu().getIeCategoriesList() != null && !storage.getCategoriesForNationalMenu().getIeCategoriesList().isEmpty()) {
                        return storage.getCategoriesForNationalMenu().getIeCategoriesList();
                    }
                    else{
                        return new ArrayList<>();
                    }
                case "GB":
                    if(storage.getCategoriesForNationalMenu().getGbCategoriesList() != null && !storage.getCategoriesForNationalMenu().getGbCategoriesList().isEmpty()) {
                        return storage.getCategoriesForNationalMenu().getGbCategoriesList();
                    }
                    else{
                        return new ArrayList<>();
                    }
                case "PR":
                    if(storage.getCategoriesForNationalMenu().getPrCategoriesList() != null && !storage.getCategoriesForNationalMenu().getPrCategoriesList().isEmpty()) {
                        return storage.getCategoriesForNationalMenu().getPrCategoriesList();
                    }
                    else{
                        return new ArrayList<>();
                    }
                default:
                    //In this case the selected country is other non-supported than the previous ones.
                    return new ArrayList<>();
            }
        }
        else{
            return new ArrayList<>();
        }
    }

    public static boolean matchesDrinkCount(Storage storage, int catId) {
        // Checks whether the category id equals the id configured for "drinks". The name says
        // drink count, but no count is involved.
        if(catId == getMenuCategoryId(storage, "drinks")){
            return true;
        }
        return false;
    }

    public static boolean isServiceAvailableForStore(String outletOption, ROStore stores) {

        if(stores.getLocationFeatures() != null){
            // Each case returns whether any fulfilment option other than outletOption is
            // available. For example, "pickup" checks delivery and curbside. An unknown option, or
            // null location features, returns false.
            switch (outletOption){
                case "pickup":
                    boolean hasDelivery;
                    // Country is compared case-insensitively. A null store country throws here.
                    if(stores.getStoreCountry().equalsIgnoreCase("FI") || stores.getStoreCountry().equalsIgnoreCase("PR")){
                        // FI and PR stores use the direct delivery flag
                        hasDelivery = stores.getLocationFeatures().hasDirectDelivery();
                    }
                    else{
                        hasDelivery = stores.getLocationFeatures().hasDelivery;
                    }
                    return (hasDelivery && FeatureFlags2.isDeliveryEnabled())
                            || (stores.getLocationFeatures().hasCurbSide && FeatureFlags2.isCurbsideEnabled());
                case "delivery":
                    return stores.getLocationFeatures().hasPickup || (stores.getLocationFeatures().hasCurbSide && FeatureFlags2.isCurbsideEnabled());
                case "curbside":
                    boolean hasDelivery1;
                    if(stores.getStoreCountry().equalsIgnoreCase("FI") || stores.getStoreCountry().equalsIgnoreCase("PR")){
                        // FI and PR stores use the direct delivery flag
                        hasDelivery1 = stores.getLocationFeatures().hasDirectDelivery();
                    }
                    else{
                        hasDelivery1 = stores.getLocationFeatures().hasDelivery;
                    }
                    return (hasDelivery1 && FeatureFlags2.isDeliveryEnabled()) || stores.getLocationFeatures().hasPickup;
            }
        }
        return false;
    }

    public static void fetchNearestDelivery(UpdateCartData cartData){
        // Requests run only when a nearest location was cached before. Otherwise the progress
        // dialog is dismissed and the cart is not submitted.
        if(cartData.getmStorage() != null && cartData.getmStorage().getNearestLocationInfo() != null){
            NearestLocationResponse response = cartData.getmStorage().getNearestLocationInfo();
            NearestLocationBody body = new NearestLocationBody(response.getDeliveryAddress());

            new NearestLocationInteraction(cartData.getBasicPresenter(), cartData.getmOrderPlatform(), cartData.getmAzurePlatform(), body){
                @Override
                public void onNext(NearestLocationResponse object) {
                    // On success the stored nearest location is replaced and the fulfilment type
                    // is forced to "delivery" before the cart is submitted.
                    cartData.getmStorage().setNearestLocationInfo(object);
                    cartData.getmStorage().saveFulfillmentType("delivery");
                    submitCart(cartData);
                }

                @Override
                public void onPlatformError(BasicResponse errorResponse) {
                    try {
                        // Dismissing first keeps the progress dialog from sitting behind the error
                        // dialog. Exceptions are swallowed so that a torn-down activity cannot
                        // crash the callback.
                        cartData.getDialog().dismiss();
                        showErrorDialog(errorResponse, cartData.getActivity());
                    }catch (Exception e){

                    }
                }

                @Override
                public void onSessionExpiredError() {
                    // This callback has no guard, unlike onPlatformError. A null dialog here
                    // throws.
                    cartData.getDialog().dismiss();
                }
            }.start();
            return;
        }else{
            if(cartData.getDialog() != null && cartData.getDialog().isShowing()){
                cartData.getDialog().dismiss();
            }
        }
    }

    public static boolean isDrinkProduct(Storage storage, String productId){
        boolean val = false;
        if(storage != null){
            ProductIdMapping drinksProductIDMapping = storage.getDrinksIdMapping();
            if(drinksProductIDMapping != null) {
                // A null storage or null mapping gives false.
                val = drinksProductIDMapping.getProductIds().contains(productId);
            }
        }
        return val;
    }

    public static void showProfilePreferenceAlert(Storage apiStorage, Activity activity) {
        // A missing unavailability config still shows a dialog, with an empty title, message and
        // button.
        new AlertDialog.Builder(activity)
                .q(apiStorage.getProfilePreferenceUnavailability() != null ? apiStorage.getProfilePreferenceUnavailability().getAlertTitle() : "")
                .h(apiStorage.getProfilePreferenceUnavailability() != null ? apiStorage.getProfilePreferenceUnavailability().getAlertMessage() : "")
                .m(apiStorage.getProfilePreferenceUnavailability() != null ? apiStorage.getProfilePreferenceUnavailability().getAlertCTATitle() : "", (dialog, which) -> CartUtils.dismissDialogNegative(dialog, which))
                .s();
    }

    public static NewUserRewardsTile  getNewUserRewardsTileForLanguage(Storage thisStorage) {
        NewUserRewardsTile newUserRewardsTile =  null;
        // A null preferred language throws from the switch. Unlisted languages fall back to the
        // en-US tile.
        switch (thisStorage.getPreferedLanguage()) {
            case "en-US": {
                newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileENUS());
                break;
            }
            case "de-DE": {
               newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileDEDE());
                break;
            }
            case "en-GB": {
               newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileENGB());
                break;
            }
            case "fr-CA": {
               newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileFRCA());
                break;
            }
            case "en-CA": {
               newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileENCA());
                break;
            }
            case "en-IE": {
               newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileENIE());
                break;
            }
            case "en-PR": {
                newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileENPR());
                break;
            }
            case "es-PR": {
                newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileESPR());
                break;
            }
            case "en-FI": {
                newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileENFI());
                break;
            }
            case "fi-FI": {
                newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileFIFI());
                break;
            }
            case "en-DE": {
                newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileENDE());
                break;
            }
            default: {
                newUserRewardsTile = (thisStorage.getNewUserRewardsTile().getNewUserRewardsTileENUS());
                break;
            }
        }
        // Returns a new tile holding only the title and description. A null tile for the chosen
        // language throws here.
        NewUserRewardsTile newUserRewardsItem = new NewUserRewardsTile(newUserRewardsTile.getNewUserRewardsTitle(),newUserRewardsTile.getNewUserRewardsDescription());
        return newUserRewardsItem;

    }
}
