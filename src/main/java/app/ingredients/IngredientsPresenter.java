/*
 * Presenter for the ingredient picker. It builds the filtered, ordered list of modifier groups for
 * one product and delegates every selection query and change to its data source, which is the base
 * presenter's navigator. On each start it takes the source's groups, drops the Bread group, strips
 * three options from the Extra group, then orders the rest: Protein, Cheese, the remaining groups
 * by name, Egg, Extra. The result is stored in groups before the view is asked to show it.
 * isOptionAllowed relies on that stored list, so it must not run before onStart. Customize actions
 * are reported to analytics under a label built from the product group and the title.
 */
package app.ingredients;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ingredient.picker.IngredientPickerAdapter;

import app.util.CartUtils;

import app.mvp.BasePresenter;

public class IngredientsPresenter extends BasePresenter<IngredientsPresenter.IngredientsView, IngredientsPresenter.IngredientsDataSource> {
    public final AnalyticsManager analytics;
    public final Storage storage;
    public List<ModifierGroupMasterProduct> groups;
    public final MasterProductGroupItem product;
    /**
     * Implemented by the view that hosts the list; it is driven only through close and showGroups.
     */
    public interface IngredientsView extends BasePresenter.BaseView {
        void close();

        void showGroups(List<ModifierGroupMasterProduct> groupList);
    }

    /**
     * Holds the product's menu data and selection state; every change the user makes is applied
     * through this interface.
     */
    public interface IngredientsDataSource extends BasePresenter.BaseView {
        List<RoundingRule> getRoundingRules();

        List<ModifierGroupMasterProduct> getProductGroups();

        String getCategoryId();

        String getOptionName(ModifierOptions o);

        Double getOptionPrice(ModifierOptions o);

        int getQuantity(ModifierOptions o);

        List<ModifierOptions> getOptions();

        int getProductId();
        List<ModifierOptions> getOptionsList();

        List<ModifierOptions> getProductOptions();

        boolean isCustomizing();

        boolean isAttributeAvailable(OptionAttribute data, ModifierOptions option);

        boolean applyOption(ModifierOptions o, IngredientPickerAdapter.CustomizationType customizationType);

        boolean removeOption(ModifierOptions o);

        boolean swapOption(ModifierOptions option, OptionAttribute startAttribute, OptionAttribute endAttribute);

        String getStoreCountry();

        boolean canAdd(ModifierOptions o);

        String getProductNameOverride();

        void refresh();
    }

    /**
     * Bucket lists reused across calls to buildGroupList, which clears them each time. They keep
     * the last grouping until the next call.
     */
    public List<ModifierGroupMasterProduct> proteinGroups = new ArrayList<>();
    public List<ModifierGroupMasterProduct> extraGroups = new ArrayList<>();
    public List<ModifierGroupMasterProduct> cheeseGroups = new ArrayList<>();
    public List<ModifierGroupMasterProduct> eggGroups = new ArrayList<>();
    public List<ModifierGroupMasterProduct> otherGroups = new ArrayList<>();
    /**
     * Loop flag for the name sort in buildGroupList. It is false while a pass has still swapped
     * something.
     */
    public boolean sorted = false;
    /**
     * Rejects an option that is already selected when its group has min equal to max. For any
     * other group, and for an option whose group is not found, the result is true. This depends on
     * groups being set by onStart first.
     */
    public  boolean isOptionAllowed(ModifierOptions option){
        for (ModifierGroupMasterProduct group: groups) {
            // Compares the option's modifierGroupId with the group's modifierName, so group names
            // act as ids here.
            if (option.modifierGroupId.contentEquals(group.modifierName)){
                if(group.min == group.max){
                    if(getDataSource().getOptionsList().contains(option)){
                        return false;
                    }
                }
            }
        }
        return true;
    }
    public final List<ModifierGroupMasterProduct> buildGroupList() {
        // Only the list is copied; the group objects are the same ones the data source returned.
        // The Extra clean-up below therefore rewrites that source group's own options map.
        final List<ModifierGroupMasterProduct> productGroups = new ArrayList<>(getDataSource().getProductGroups());
        for (Iterator<ModifierGroupMasterProduct> iter = productGroups.iterator();
             iter.hasNext(); ) {
            final ModifierGroupMasterProduct groupData = iter.next();
            if(groupData.modifierName.contentEquals("Bread")){
                iter.remove();
            }
            // Drop the double meat, deluxe and extra cheese options from the Extra group
            if(groupData.modifierName.contentEquals("Extra")){
                // The options are copied out first, so the map can be cleared and refilled without
                // changing it while it is being read.
                List<ModifierOptions> options = new ArrayList<>(groupData.options.values());
                List<ModifierOptions> newOptions = new ArrayList<>();
                for(ModifierOptions option: options){
                    if(!(option.orderName.contentEquals("DoubleMeat") || option.orderName.contentEquals("Deluxe") || option.orderName.contentEquals("Extra cheese"))){
                        newOptions.add(option);
                    }
                }
                groupData.options.clear();
                for(ModifierOptions option: newOptions){
                    // Refilled keyed by optionId, which leaves every option except the three
                    // excluded order names.
                    groupData.options.put(option.optionId,option);
                }
            }
        }
        proteinGroups.clear();
        extraGroups.clear();
        cheeseGroups.clear();
        eggGroups.clear();
        otherGroups.clear();
        // Each group lands in exactly one bucket, chosen by an exact, case-sensitive match on its
        // name; any other name goes to otherGroups.
        for (ModifierGroupMasterProduct product: productGroups) {
            if(product.modifierName.contentEquals("Protein")){
                proteinGroups.add(product);
            }else if(product.modifierName.contentEquals("Cheese")){
                cheeseGroups.add(product);
            }else if(product.modifierName.contentEquals("Egg")){
                eggGroups.add(product);
            }else if(product.modifierName.contentEquals("Extra")){
                extraGroups.add(product);
            }else{
                otherGroups.add(product);
            }
        }

        // Bubble sort the remaining groups by name
        sorted = false;
        // Each pass swaps neighbours that are out of order and repeats until a pass makes no swap.
        // For example, [Veg, Sauce] becomes [Sauce, Veg] in one pass, and the next pass ends the
        // loop. With zero or one group the inner loop never runs. compareTo is case-sensitive, so
        // capitalised names sort before lower-case ones.
        while (sorted == false){
            sorted = true;
            for(int i = 0; i < otherGroups.size()-1; i++){
                if(otherGroups.get(i).modifierName.compareTo(otherGroups.get(i+1).modifierName) > 0){
                    ModifierGroupMasterProduct temp = otherGroups.get(i);
                    otherGroups.set(i, otherGroups.get(i+1));
                    otherGroups.set(i+1,temp);
                    sorted = false;
                }
            }
        }
        // Protein, Cheese, sorted others, Egg, then Extra. This order is what the list shows.
        productGroups.clear();
        productGroups.addAll(proteinGroups);
        productGroups.addAll(cheeseGroups);
        productGroups.addAll(otherGroups);
        productGroups.addAll(eggGroups);
        productGroups.addAll(extraGroups);
        return productGroups;
    }
    public IngredientsPresenter(IngredientsView view,MasterProductGroupItem product, AnalyticsManager analytics, Storage storage) {
        super(view);
        this.product = product;
        this.analytics = analytics;
        this.storage = storage;
    }
    public String getTitle(){
        // A non-null override wins, even if empty; otherwise the title falls back to the product's
        // name.
        if(getDataSource().getProductNameOverride()!= null){
            return getDataSource().getProductNameOverride();
        }else{
            return getProductName();
        }
    }

    public boolean canModify(ModifierOptions o) {
        // For a signature wrap, a protein option can never be modified. Otherwise the option
        // decides from the product's options and the current selection.
        if (CartUtils.isSignatureWrap(storage, getDataSource().getProductId()) && o.isProtein()) return false;

        return o.hasModifyOptions(getProductOptions(), getSelectedOptions());
    }

    public void trackCustomize(String action) {
        // For example, group "Subs", title "Club" and action "Add" give
        // "product:subs:club:customize:add". Special characters are removed from the group and
        // title only, but the whole label is lower-cased.
        final String trackingLabel = String.format("product:%s:%s:customize:%s"
                , AdobeAnalyticsValues.removeSpecialCharacters(ProductGroup.getProductGroupName(getDataSource().getProductId()))
                , AdobeAnalyticsValues.removeSpecialCharacters(getTitle())
                , action).toLowerCase();
        // The same label serves as both the tracking label and the page name.
        analytics.track(new AnalyticsDataModelBuilder().setExcelId("051")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(trackingLabel)
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName(trackingLabel)
                .addSection("product details"), 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilt on every start, so changes in the data source's groups show up when the picker
        // is opened again.
        groups = buildGroupList();
        if (groups != null && !groups.isEmpty()) {
            // The view is filled only when at least one group survives filtering; otherwise the
            // list stays unpopulated.
            getView().showGroups(groups);
        }
    }
    @Override
    public boolean onBackPressed() {
        // A back press refreshes the data source, as the close button does, and returns false.
        getDataSource().refresh();
        return false;
    }

    public IngredientsDataSource getDataSource() {
        // The navigator supplied by the base presenter serves as the data source; every delegate
        // method below goes through it.
        return getNavigator();
    }

    public AnalyticsManager getAnalytics() {
        return analytics;
    }

    public String getCategoryId() {
        return getDataSource().getCategoryId();
    }

    public List<RoundingRule> getRoundingRules() {
        return getDataSource().getRoundingRules();
    }

    public List<ModifierOptions> getSelectedOptions() {
        return getDataSource().getOptions();
    }

    public String getProductName(){
        return product.productName;
    }

    public List<ModifierOptions> getProductOptions() {
        return getDataSource().getProductOptions();
    }

    public String getOptionName(ModifierOptions o) {
        return getDataSource().getOptionName(o);
    }

    public Double getOptionPrice(ModifierOptions o) {
        return getDataSource().getOptionPrice(o);
    }

    public int getOptionQuantity(ModifierOptions o) {
        return getDataSource().getQuantity(o);
    }

    public Storage getStorage() {
        return storage;
    }

    public String getStoreCountry() {
        return getDataSource().getStoreCountry();
    }

    public void refresh() {
        getDataSource().refresh();
    }

    public boolean isAddable(ModifierOptions o) {
        // Only eggs and proteins count, and only when the data source also allows adding. For any
        // other option, canAdd is never asked.
        return (o.isEgg() || o.isProtein()) && canAdd(o);
    }
    public boolean canAdd(ModifierOptions o) {
        return getDataSource().canAdd(o);
    }

    public boolean isAttributeAvailable(OptionAttribute data,
            ModifierOptions option) {
        return getDataSource().isAttributeAvailable(data, option);
    }

    public void applyOption(ModifierOptions option,
            IngredientPickerAdapter.CustomizationType mode) {
        getDataSource().applyOption(option,mode);
    }

    public void removeOption(ModifierOptions option) {
        getDataSource().removeOption(option);
    }

    public void swapOption(ModifierOptions option, OptionAttribute oldAttribute,
            OptionAttribute newAttribute) {
        getDataSource().swapOption(option,oldAttribute,newAttribute);
    }

    public void close() {
        // Forwards to the view, which announces the picker title for accessibility.
        getView().close();
    }

    public boolean isCustomizing() {
        return getDataSource().isCustomizing();
    }
}
