/*
 * Base presenter for a product customizer screen. It forwards most queries and commands to the
 * object returned by getNavigator() and pushes results to a CustomizerView. On start it reads the
 * currently selected options, passes them through the onOptionsLoaded hook, and shows them with
 * the navigator's country code. When the cart utilities support the customizer screen, it also
 * hands the navigator's A/B test box to the view. Store country and calorie rounding rules are
 * read lazily from Storage and cached in fields, and the two continue-shopping dialog actions log
 * an analytics event before adding the item to the bag.
 */
package com.gallavex.mobile.subwayapp03.ui.customizer.common;

import android.os.Bundle;

import app.ui.AbTestCallback;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.CustomizerBox;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BasePresenter;
import app.util.CartUtils;

public abstract class CustomizerPresenter<
    ViewType extends CustomizerPresenter.CustomizerView,
    SupportType extends CustomizerPresenter.CustomizerDataProvider>
        extends BasePresenter<ViewType, SupportType>
{
    /**
     * Cached store country; the empty string set in the constructor means not yet loaded, and
     * getStoreCountry fills it from storage.
     */
    public String storeCountry;
    public final Storage storage;
    /**
     * Cached calorie rounding rules; an empty list means not yet loaded, and getRoundingRules
     * fills it from storage.
     */
    public List<RoundingRule> roundingRules;
    /**
     * Used by the two tracking methods; note that getAnalyticsManager() does not return this field
     * but asks the navigator instead.
     */
    public AnalyticsManager analyticsManager;

    /**
     * Starts the caches empty rather than null so the isEmpty checks in the lazy getters work on
     * first use.
     */
    public CustomizerPresenter(
        final ViewType view,
        final Storage storage,
        final AnalyticsManager analyticsManager)
    {
        super(view);
        storeCountry = "";
        roundingRules = new ArrayList<>();
        this.storage = storage;
        this.analyticsManager = analyticsManager;
    }

    /**
     * Operations the navigator must support; almost every public method below is a one-line
     * pass-through to one of these.
     */
    public interface CustomizerDataProvider extends BasePresenter.BaseView {
        AnalyticsManager getAnalyticsManager();
        void notifyDataChanged();
        void setHeaderVisible(boolean visible);
        String getHeaderText();
        int getOptionIndex(ModifierOptions option);
        boolean isOptionSelected();
        void refreshOptions();
        String getOptionLabel(ModifierOptions option);
        int getOptionQuantity(ModifierOptions option);
        ModifierOptions getSelectedOption();
        List<ModifierOptions> getOptions();
        Bundle createOptionBundle(ModifierOptions modifierOption, boolean isIncluded);
        ModifierGroupMasterProduct getModifierGroup(ModifierOptions option);
        List<ModifierOptions> getSelectedOptions();
        String getProductTitle();
        String getProductId();
        String getCountryCode();
        String getCategoryName();
        List<ModifierOptions> getAvailableOptions();
        String getOptionDescription(ModifierOptions option);
        Double getOptionPrice(ModifierOptions option);
        boolean isRequired();
        boolean isSingleChoice();
        boolean isEditable();
        boolean isDefaultSelected();
        boolean isOutOfStock();
        boolean isPremium();
        boolean isWrapOption();
        boolean isBreadOption();
        boolean isProteinOption();
        boolean isAttributeSelected(
            final OptionAttribute attribute,
            final ModifierOptions option);
        boolean isCustomized();
        boolean isLocked();
        boolean isExtraAllowed();
        void replaceAttribute(
            final ModifierOptions option,
            final OptionAttribute originalAttribute,
            final OptionAttribute replacementAttribute);
        void deselectOption(final ModifierOptions option);
        CustomizerBox getCustomizerBox();
        void resetSelection();
        void applyChanges();
        void addToBag(boolean continueShopping);
        boolean isToastable();
        boolean isSideOption();
    }

    /**
     * Display side of the screen, also receiving the A/B test box through the inherited
     * AbTestCallback.
     */
    public interface CustomizerView extends BasePresenter.PresenterView, AbTestCallback
    {
        void showOptions(final List<ModifierOptions> options, final String countryCode);
        void showEmptyState();
    }

    /**
     * Loads rules from storage only while the cached list is empty, so if storage returns an empty
     * list, every call goes back to storage.
     */
    public List<RoundingRule> getRoundingRules() {
        if (roundingRules.isEmpty()) {
            roundingRules = storage.getStoreCaloriesRoundingRules();
        }

        return roundingRules;
    }

    /**
     * Same lazy pattern as the rounding rules: an empty country string is re-read from storage on
     * each call until a non-empty value is returned.
     */
    public String getStoreCountry() {
        if (storeCountry.isEmpty()) {
            storeCountry = storage.getStoreCountry();
        }
        return storeCountry;
    }

    /**
     * Logs the "add something else" tap with the current fulfillment type from storage; called by
     * onDialogPrimaryAction before the item is added to the bag.
     */
    public void trackContinueShopping(){
        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setExcelId("065")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setActionCTAName("add something else")
                        .setActionCTAPageName("Continue Shopping")
                        .setTrackingLabel("Continue Shopping")
                        .addAnalyticsDataPoint("fwhtrk.orderType",
                        storage.getFulfillmentTypeForAnalytics())
                        .addPageName("Continue Shopping")
                        .addSection("product details"), 1
        );
    }

    /**
     * Same event shape as trackContinueShopping except the CTA name, so the two dialog buttons
     * differ only in that field; called by onDialogSecondaryAction.
     */
    public void trackGoToCheckout(){
        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setExcelId("065")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setActionCTAName("go to checkout")
                        .setActionCTAPageName("Continue Shopping")
                        .setTrackingLabel("Continue Shopping")
                        .addAnalyticsDataPoint("fwhtrk.orderType",
                                storage.getFulfillmentTypeForAnalytics())
                        .addPageName("Continue Shopping")
                        .addSection("product details"), 1
        );
    }

    /**
     * Hook with an empty body here, called from onStart with the selected options before they are
     * shown; subclasses can override it to react to them.
     */
    public void onOptionsLoaded(final List<ModifierOptions> options) {
    }

    /**
     * This method and the similar ones that follow only delegate to the navigator and add no logic
     * of their own.
     */
    public boolean isOptionSelected(){
        return getNavigator().isOptionSelected();
    }

    public void setHeaderVisible(boolean visible) {
        getNavigator().setHeaderVisible(visible);
    }
    
    public String getHeaderText(){
        return getNavigator().getHeaderText();
    }

    public int getOptionIndex(final ModifierOptions option){
        return getNavigator().getOptionIndex(option);
    }

    public void deselectOption(final ModifierOptions option) { getNavigator().deselectOption(option); }

    public void refreshOptions() {
        getNavigator().refreshOptions();
    }

    public String getOptionLabel(final ModifierOptions option) {
        return getNavigator().getOptionLabel(option);
    }

    /**
     * Returns the navigator's analytics manager, which is not necessarily the same object as the
     * analyticsManager field the tracking methods use.
     */
    public AnalyticsManager getAnalyticsManager() {
        return getNavigator().getAnalyticsManager();
    }

    public int getOptionQuantity(final ModifierOptions option) {
        return getNavigator().getOptionQuantity(option);
    }

    public ModifierOptions getSelectedOption() {
        return getNavigator().getSelectedOption();
    }

    public List<ModifierOptions> getOptions() {
        return getNavigator().getOptions();
    }

    public Bundle createOptionBundle(
        final ModifierOptions modifierOption,
        final boolean isIncluded)
    {
        return getNavigator().createOptionBundle(modifierOption, isIncluded);
    }

    public ModifierGroupMasterProduct getModifierGroup(final ModifierOptions option) {
        return getNavigator().getModifierGroup(option);
    }

    public List<ModifierOptions> getSelectedOptions() {
        return getNavigator().getSelectedOptions();
    }

    public String getProductTitle() {
        return getNavigator().getProductTitle();
    }

    public String getProductId() {
        return getNavigator().getProductId();
    }

    public String getCategoryName() {
        return getNavigator().getCategoryName();
    }

    public List<ModifierOptions> getAvailableOptions() {
        return getNavigator().getAvailableOptions();
    }

    public String getOptionDescription(final ModifierOptions option) {
        return getNavigator().getOptionDescription(option);
    }

    public Double getOptionPrice(final ModifierOptions option) {
        return getNavigator().getOptionPrice(option);
    }

    public boolean isRequired() {
        return getNavigator().isRequired();
    }

    public boolean isSingleChoice() {
        return getNavigator().isSingleChoice();
    }

    public boolean isEditable() {
        return getNavigator().isEditable();
    }

    public boolean isLocked() { return getNavigator().isLocked(); }

    public boolean isDefaultSelected() {
        return getNavigator().isDefaultSelected();
    }

    public boolean isOutOfStock() {
        return getNavigator().isOutOfStock();
    }

    public boolean isPremium() {
        return getNavigator().isPremium();
    }

    public boolean isWrapOption() {
        return getNavigator().isWrapOption();
    }

    public boolean isBreadOption() {
        return getNavigator().isBreadOption();
    }

    public boolean isProteinOption() {
        return getNavigator().isProteinOption();
    }

    public boolean isAttributeSelected(
        final OptionAttribute attribute,
        final ModifierOptions option)
    {
        return getNavigator().isAttributeSelected(attribute, option);
    }

    public boolean isCustomized() {
        return getNavigator().isCustomized();
    }

    public boolean isExtraAllowed() {
        return getNavigator().isExtraAllowed();
    }

    public void replaceAttribute(
        final ModifierOptions option,
        final OptionAttribute originalAttribute,
        final OptionAttribute replacementAttribute)
    {
        getNavigator().replaceAttribute(option, originalAttribute, replacementAttribute);
    }

    /**
     * Pulls the A/B test box from the navigator and gives it to the view's AbTestCallback method;
     * onStart calls this only when the customizer screen is supported.
     */
    public void showCustomizerBox() {
        getView().onAbTestBoxReceived(getNavigator().getCustomizerBox());
    }

    public void resetSelection() {
        getNavigator().resetSelection();
    }

    public void applyChanges() {
        getNavigator().applyChanges();
    }

    public void notifyDataChanged() {
        getNavigator().notifyDataChanged();
    }

    public boolean isToastable() {
        return getNavigator().isToastable();
    }

    public boolean isSideOption() {
        return getNavigator().isSideOption();
    }

    /**
     * "Add something else" in the continue-shopping dialog: the item goes to the bag and the menu
     * stays open for more.
     */
    public void onDialogPrimaryAction() {
        trackContinueShopping();
        // true asks addToBag for the continue-shopping path; onDialogSecondaryAction passes false
        // for checkout.
        getNavigator().addToBag(true);
    }

    /**
     * "Go to checkout" in the continue-shopping dialog: the item goes to the bag and the bag opens.
     */
    public void onDialogSecondaryAction() {
        trackGoToCheckout();
        // The event is recorded before the bag call, so it is logged whatever addToBag then does.
        getNavigator().addToBag(false);
    }

    @Override
    public void onStart(){
        super.onStart();

        // The view is populated with the selected options, not the full option list, and the same
        // list reaches the onOptionsLoaded hook first.
        final List<ModifierOptions> options = getNavigator().getSelectedOptions();
        onOptionsLoaded(options);
        getView().showOptions(options, getNavigator().getCountryCode());

        // The A/B test box is requested only when CartUtils reports the customizer screen as
        // supported.
        if (CartUtils.isScreenSupported(CartUtils.ScreenSource.CUSTOMIZER)) {
            showCustomizerBox();
        }
    }

    @Override
    public boolean onBackPressed(){
        // Clears the displayed options to the empty state before reporting false to the caller.
        getView().showEmptyState();
        return false;
    }
}
