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

/**
 * Base presenter for customizer screens. Most methods pass straight through to the data provider,
 * and store country and calorie rounding rules are loaded from storage on demand.
 */
public abstract class CustomizerPresenter<
    ViewType extends CustomizerPresenter.CustomizerView,
    SupportType extends CustomizerPresenter.CustomizerDataProvider>
        extends BasePresenter<ViewType, SupportType>
{
    public String storeCountry;
    public final Storage storage;
    public List<RoundingRule> roundingRules;
    public AnalyticsManager analyticsManager;

    public CustomizerPresenter(
        final ViewType view,
        final Storage storage,
        final AnalyticsManager analyticsManager)
    {
        super(view);
        // Starts empty so getStoreCountry() loads it from storage on first use.
        storeCountry = "";
        roundingRules = new ArrayList<>();
        this.storage = storage;
        this.analyticsManager = analyticsManager;
    }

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
    }

    public interface CustomizerView extends BasePresenter.BaseView2, AbTestCallback
    {
        void showOptions(final List<ModifierOptions> options, final String countryCode);
        void showEmptyState();
    }

    /**
     * An empty list is treated as not loaded, so a store with no rounding rules is read from
     * storage again on every call.
     */
    public List<RoundingRule> getRoundingRules() {
        if (roundingRules.isEmpty()) {
            roundingRules = storage.getStoreCaloriesRoundingRules();
        }

        return roundingRules;
    }

    public String getStoreCountry() {
        // Same lazy load as the rounding rules: an empty country from storage triggers a new read
        // on each call.
        if (storeCountry.isEmpty()) {
            storeCountry = storage.getStoreCountry();
        }
        return storeCountry;
    }

    /**
     * Both continue-shopping events share the same analytics id and page values and differ only in
     * the CTA name.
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
     * Hook that runs in onStart before the options are shown; it does nothing by default.
     */
    public void onOptionsLoaded(final List<ModifierOptions> options) {
    }

    public boolean isOptionSelected(){
        return getSupport().isOptionSelected();
    }

    public void setHeaderVisible(boolean visible) {
        getSupport().setHeaderVisible(visible);
    }
    
    public String getHeaderText(){
        return getSupport().getHeaderText();
    }

    public int getOptionIndex(final ModifierOptions option){
        return getSupport().getOptionIndex(option);
    }

    public void deselectOption(final ModifierOptions option) { getSupport().deselectOption(option); }

    public void refreshOptions() {
        getSupport().refreshOptions();
    }

    public String getOptionLabel(final ModifierOptions option) {
        return getSupport().getOptionLabel(option);
    }

    public AnalyticsManager getAnalyticsManager() {
        return getSupport().getAnalyticsManager();
    }

    public int getOptionQuantity(final ModifierOptions option) {
        return getSupport().getOptionQuantity(option);
    }

    public ModifierOptions getSelectedOption() {
        return getSupport().getSelectedOption();
    }

    public List<ModifierOptions> getOptions() {
        return getSupport().getOptions();
    }

    public Bundle createOptionBundle(
        final ModifierOptions modifierOption,
        final boolean isIncluded)
    {
        return getSupport().createOptionBundle(modifierOption, isIncluded);
    }

    public ModifierGroupMasterProduct getModifierGroup(final ModifierOptions option) {
        return getSupport().getModifierGroup(option);
    }

    public List<ModifierOptions> getSelectedOptions() {
        return getSupport().getSelectedOptions();
    }

    public String getProductTitle() {
        return getSupport().getProductTitle();
    }

    public String getProductId() {
        return getSupport().getProductId();
    }

    public String getCategoryName() {
        return getSupport().getCategoryName();
    }

    public List<ModifierOptions> getAvailableOptions() {
        return getSupport().getAvailableOptions();
    }

    public String getOptionDescription(final ModifierOptions option) {
        return getSupport().getOptionDescription(option);
    }

    public Double getOptionPrice(final ModifierOptions option) {
        return getSupport().getOptionPrice(option);
    }

    public boolean isRequired() {
        return getSupport().isRequired();
    }

    public boolean isSingleChoice() {
        return getSupport().isSingleChoice();
    }

    public boolean isEditable() {
        return getSupport().isEditable();
    }

    public boolean isLocked() { return getSupport().isLocked(); }

    public boolean isDefaultSelected() {
        return getSupport().isDefaultSelected();
    }

    public boolean isOutOfStock() {
        return getSupport().isOutOfStock();
    }

    public boolean isPremium() {
        return getSupport().isPremium();
    }

    public boolean isWrapOption() {
        return getSupport().isWrapOption();
    }

    public boolean isBreadOption() {
        return getSupport().isBreadOption();
    }

    public boolean isProteinOption() {
        return getSupport().isProteinOption();
    }

    public boolean isAttributeSelected(
        final OptionAttribute attribute,
        final ModifierOptions option)
    {
        return getSupport().isAttributeSelected(attribute, option);
    }

    public boolean isCustomized() {
        return getSupport().isCustomized();
    }

    public boolean isExtraAllowed() {
        return getSupport().isExtraAllowed();
    }

    public void replaceAttribute(
        final ModifierOptions option,
        final OptionAttribute originalAttribute,
        final OptionAttribute replacementAttribute)
    {
        getSupport().replaceAttribute(option, originalAttribute, replacementAttribute);
    }

    public void showCustomizerBox() {
        getView().onAbTestBoxReceived(getSupport().getCustomizerBox());
    }

    public void resetSelection() {
        getSupport().resetSelection();
    }

    public void applyChanges() {
        getSupport().applyChanges();
    }

    public void notifyDataChanged() {
        getSupport().notifyDataChanged();
    }

    @Override
    public void onStart(){
        super.onStart();

        // Only the selected options are shown, and subclasses see them through onOptionsLoaded
        // before the view renders them.
        final List<ModifierOptions> options = getSupport().getSelectedOptions();
        onOptionsLoaded(options);
        getView().showOptions(options, getSupport().getCountryCode());

        // The A/B customizer box is requested only when the save button is hidden for this screen.
        if (CartUtils.shouldHideSaveButton(CartUtils.ScreenSource.CUSTOMIZER)) {
            showCustomizerBox();
        }
    }

    @Override
    public boolean onBackPressed(){
        getView().showEmptyState();
        // Returning false lets default back handling continue after the view is cleared.
        return false;
    }
}
