/*
 * Presenter for the nutrition screen that forwards almost every query to the NutritionView
 * returned by getNavigator(). The one accessibility announcement instead goes to the callbacks
 * returned by getView(). Its own logic is small: getModifierOptions drops the last entry when
 * there are options to remove, back press and the customize click both navigate back, and
 * trackScreenView adds an analytics record to the base tracking. Several flags read view methods
 * with other names (for example, isSideSelected reads isSummaryVisible), so changes must follow
 * the calls, not the names.
 */
package app.nutrition;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;

import java.util.List;

import app.mvp.BasePresenter;

public class NutritionPresenter extends BasePresenter<NutritionPresenter.NutritionScreenCallbacks, NutritionPresenter.NutritionView> {

    public AnalyticsManager analyticsManager;

    public interface NutritionScreenCallbacks extends BasePresenter.PresenterView {

        // Announces the first selected flavor for accessibility.
        void announceFirstFlavorSelected();
    }

    /**
     * Nothing is cached. Each presenter getter queries the view again, so its answer reflects the
     * view's state at the moment of the call.
     */
    public interface NutritionView extends BasePresenter.BaseView {

        void navigateBack();

        String getProductNameText();

        String getFlavorText();

        String getNutritionText();

        String formatModifierName(ModifierOptions option);

        Double lookupModifierCalories(ModifierOptions option);

        List<RoundingRule> getRoundingRules();

        List<ModifierOptions> getModifierList();

        boolean isSideAvailable();

        boolean isExtraAvailable();

        boolean isMealAvailable();

        boolean hasOptionsToRemove();

        String getStoreCountry();

        boolean isSummaryVisible();

        boolean isDrinkAvailable();

        boolean isDrinkSelected();
    }

    public NutritionPresenter(NutritionScreenCallbacks callbacks, AnalyticsManager analyticsManager) {
        super(callbacks);
        this.analyticsManager = analyticsManager;
    }


    /**
     * Navigates back on every call and always returns false.
     */
    @Override
    public boolean onBackPressed() {
        getNavigator().navigateBack();
        return false;
    }

    public List<RoundingRule> getRoundingRules() {
        return getNavigator().getRoundingRules();
    }

    public String getProductName() {
        return getNavigator().getProductNameText();
    }

    public String getFirstFlavorName() {
        return getNavigator().getFlavorText();
    }

    public String getNutritionSummary() {
        return getNavigator().getNutritionText();
    }

    /**
     * Removes in place from the list object the view returned. With three modifiers and options to
     * remove, the caller gets two. If the flag is set and the list is empty, the index is -1 and
     * remove throws IndexOutOfBoundsException.
     */
    public List<ModifierOptions> getModifierOptions() {
        List<ModifierOptions> list = getNavigator().getModifierList();

        if (getNavigator().hasOptionsToRemove()) {
            // the last entry is left out when there are options to remove
            list.remove(list.size()-1);
        }
        return list;
    }

    public String getModifierName(ModifierOptions option) {
        return getNavigator().formatModifierName(option);
    }

    public Double getModifierCalories(ModifierOptions option) {
        return getNavigator().lookupModifierCalories(option);
    }

    public String getCountry() {
        return getNavigator().getStoreCountry();
    }

    public void onCustomizeClicked() {
        getNavigator().navigateBack();
    }

    public boolean isExtraSelected() {
        return getNavigator().isExtraAvailable();
    }

    public boolean isMealSelected() {
        return getNavigator().isMealAvailable();
    }

    public boolean isSideSelected() {
        return getNavigator().isSummaryVisible();
    }

    public boolean isDrinkSelected() {
        return getNavigator().isDrinkSelected();
    }

    public boolean isSideAvailable() {
        return getNavigator().isSideAvailable();
    }

    public boolean hasModifiers() {
        return getNavigator().hasOptionsToRemove();
    }

    public boolean isCaloriesVisible() {
        return getNavigator().isDrinkAvailable();
    }

    /**
     * Base tracking runs first, then one record with id 052. Both placeholders in the page name
     * get empty strings, giving product:::customize:nutritional.
     */
    @Override
    public void trackScreenView() {
        super.trackScreenView();

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("052")
                .addPageName(String.format("product:%s:%s:customize:nutritional", "", ""))
                .addSection("product details")
                , 1);
    }


    /**
     * Unlike the getters, this goes through getView(), the callbacks that NutritionScreen
     * implements.
     */
    public void announceFlavorSelected() {
        getView().announceFirstFlavorSelected();
    }
}
