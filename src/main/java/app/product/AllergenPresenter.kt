/*
 * Builds the display strings for a product detail screen's allergens, ingredient warnings and
 * nutrition, and forwards two screen-view analytics events. Every string getter reads its data
 * afresh from the navigator through selectedProductItem and selectedChoice, and caches nothing.
 * Each getter prefers the MasterProductGroupItem's list and falls back to the Choice's list only
 * when the item's list is null or empty. Each getter returns "-" when nothing is left to show
 * after filtering.
 */
package app.product

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.AllergenInfo
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ContainsInfo
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.NutritionMasterItem
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.Choice
import app.mvp.BasePresenter

class AllergenPresenter(
        view: BasePresenter.PresenterView,
        mAnalyticsManager: AnalyticsManager
) : BasePresenter<BasePresenter.PresenterView, AllergenPresenter.ProductView>(view) {

    /**
     * Serves as the navigator for this presenter: selectedProductItem and selectedChoice call
     * getNavigator() and use the two getters declared here.
     */
    interface ProductView : BasePresenter.BaseView {
        fun close()

        fun getMasterProductItem(): MasterProductGroupItem?
        fun getChoice(): Choice?
    }

    /**
     * Kept so the track methods can hand it to SupplierAnalytics.
     */
    val analyticsManager = mAnalyticsManager

    // additive allergens of the product item, or of the choice when the item has none
    val allergens: List<AllergenInfo>
        get() {
            val allergenInfoList = ArrayList<AllergenInfo>()

            // Uses the product item when its list is non-null and non-empty, even if none of its
            // entries is additive. For example, an item list [B (not additive)] together with a
            // choice list [A (additive)] gives an empty result, not [A].
            if ((selectedProductItem != null)
                    && (selectedProductItem!!.allergenInfo != null)
                    && !selectedProductItem!!
                    .allergenInfo
                    .isEmpty()
            ) {
                if (selectedProductItem?.allergenInfo?.size!! - 1 >= 0)
                    for (i in 0 until selectedProductItem?.allergenInfo?.size!!) {
                        // Only additive entries are kept, so a non-empty source list can still
                        // yield an empty list.
                        if (selectedProductItem?.allergenInfo!![i].isAdditive)
                            allergenInfoList.add(selectedProductItem?.allergenInfo!![i])
                    }
            } else if ((selectedChoice != null)
                    && (selectedChoice?.allergenInfo != null)
                    && !selectedChoice
                    ?.allergenInfo
                    ?.isEmpty()!!
            ) {
                if (selectedChoice!!.allergenInfo!!.size - 1 >= 0)
                    for (i in 0 until selectedChoice?.allergenInfo!!.size) {
                        if (selectedChoice?.allergenInfo!![i].isAdditive)
                            allergenInfoList.add(selectedChoice?.allergenInfo!![i])
                    }
            }
            return allergenInfoList
        }

    /**
     * Joins the translated names of the additive allergens with line breaks, for example [Milk,
     * Soy] gives "Milk\nSoy".
     */
    val allergenSummary: String
        get() {
            val allergenInfoList = allergens
            var allergenSummary = "-"
            if (allergenInfoList.isNotEmpty()) {
                allergenSummary = ""
                for (i in allergenInfoList.indices) {
                    if (allergenInfoList[i].translatedName != null && allergenInfoList[i].translatedName!!.isNotEmpty()) {
                        // The separator goes before each named entry after the first, so nameless
                        // entries are skipped. For example, [A, nameless, B] gives "A\nB".
                        if (allergenSummary.isNotEmpty()) {
                            allergenSummary += "\n"
                        }
                        allergenSummary += allergenInfoList[i].translatedName
                    }
                }
                // Every additive entry had a null or empty name, so the placeholder is restored.
                if (allergenSummary.isEmpty()) {
                    allergenSummary = "-"
                }
            }
            return allergenSummary
        }

    /**
     * Unlike allergenSummary, this keeps every allergen that has a translated name, whether or not
     * it is additive. It applies the same rule for choosing between the item and the choice.
     */
    val allergenText: String
        get() {
            val allergenInfoList = ArrayList<AllergenInfo>()
            // The choice is consulted only when the item's list is null or empty. If the item has
            // entries but none has a name, the result is "-" and the choice is not used.
            if ((selectedProductItem?.allergenInfo != null) && !(selectedProductItem?.allergenInfo?.isEmpty())!!) {
                for (i in 0 until selectedProductItem?.allergenInfo!!.size) {
                    if ((selectedProductItem?.allergenInfo!![i].translatedName != null) && selectedProductItem?.allergenInfo!![i].translatedName!!.isNotEmpty())
                        allergenInfoList.add(selectedProductItem?.allergenInfo!![i])
                }
            } else if ((selectedChoice?.allergenInfo != null) && !(selectedChoice?.allergenInfo!!.isEmpty())) {
                for (i in 0 until selectedChoice?.allergenInfo!!.size) {
                    if ((selectedChoice?.allergenInfo!![i].translatedName != null) && selectedChoice?.allergenInfo!![i].translatedName!!.isNotEmpty())
                        allergenInfoList.add(selectedChoice?.allergenInfo!![i])
                }
            }

            var allergenSummary = "-"
            if (allergenInfoList.isNotEmpty()) {
                allergenSummary = ""
                for (i in allergenInfoList.indices) {
                    if (allergenInfoList[i].translatedName != null && allergenInfoList[i].translatedName!!.isNotEmpty()) {
                        allergenSummary += allergenInfoList[i].translatedName

                        // The separator goes after each entry except the last. This leaves no
                        // trailing break because the list was already filtered to named entries
                        // only. For example, [A, B] gives "A\nB".
                        if (i < allergenInfoList.size - 1) {
                            allergenSummary += "\n"
                        }
                    }
                }
            }
            return allergenSummary
        }

    /**
     * Joins the non-empty containIngredient values with ", ", for example ["Milk", "Egg"] gives
     * "Milk, Egg". It falls back from item to choice in the same way as the allergen getters.
     */
    val containsText: String
        get() {
            val containsInfoList = ArrayList<ContainsInfo>()
            if ((selectedProductItem?.containsInfo != null) && !(selectedProductItem?.containsInfo!!.isEmpty())) {
                for (i in 0 until selectedProductItem?.containsInfo!!.size) {
                    if ((selectedProductItem?.containsInfo!![i].containIngredient != null) && selectedProductItem?.containsInfo!![i].containIngredient!!.isNotEmpty())
                        containsInfoList.add(selectedProductItem?.containsInfo!![i])
                }
            } else if ((selectedChoice?.containsInfo != null) && !(selectedChoice?.containsInfo!!.isEmpty())) {
                for (i in 0 until selectedChoice?.containsInfo!!.size) {
                    if ((selectedChoice?.containsInfo!![i].containIngredient != null) && selectedChoice?.containsInfo!![i].containIngredient!!.isNotEmpty())
                        containsInfoList.add(selectedChoice?.containsInfo!![i])
                }
            }

            var containsText = "-"
            if (containsInfoList.isNotEmpty()) {
                containsText = ""
                for (i in containsInfoList.indices) {
                    if (containsInfoList[i].containIngredient != null && containsInfoList[i].containIngredient!!.isNotEmpty()) {
                        containsText += containsInfoList[i].containIngredient
                        if (i < containsInfoList.size - 1) {
                            containsText += ", "
                        }
                    }
                }
            }
            return containsText
        }

    /**
     * Lists each named nutrition entry on its own line, with its value passed through toInt().
     */
    val nutritionText: String
        get() {
            val standardNutritionList = ArrayList<NutritionMasterItem>()
            if ((selectedProductItem?.standardNutrition != null) && !(selectedProductItem?.standardNutrition!!.isEmpty())) {
                for (i in 0 until selectedProductItem?.standardNutrition!!.size) {
                    if ((selectedProductItem?.standardNutrition!![i].translatedName != null) && selectedProductItem?.standardNutrition!![i].translatedName!!.isNotEmpty())
                        standardNutritionList.add(selectedProductItem?.standardNutrition!![i])
                }
            } else if ((selectedChoice?.standardNutrition != null) && !(selectedChoice?.standardNutrition!!.isEmpty())) {
                for (i in 0 until selectedChoice?.standardNutrition!!.size) {
                    if ((selectedChoice?.standardNutrition!![i].translatedName != null) && selectedChoice?.standardNutrition!![i].translatedName!!.isNotEmpty())
                        standardNutritionList.add(selectedChoice?.standardNutrition!![i])
                }
            }

            var nutritionText = "-"
            if (standardNutritionList.isNotEmpty()) {
                nutritionText = ""
                for (i in standardNutritionList.indices) {
                    if (standardNutritionList[i].translatedName != null && standardNutritionList[i].translatedName!!.isNotEmpty()) {
                        // Produces lines such as "Fat : 12", with a space on both sides of the
                        // colon.
                        nutritionText += "${standardNutritionList[i].translatedName } : ${standardNutritionList[i].nutritionValue.toInt()}"
                        if (i < standardNutritionList.size - 1) {
                            nutritionText += "\n"
                        }
                    }
                }
            }
            return nutritionText
        }

    /**
     * Queried on every access, so each getter sees the navigator's current choice and may call
     * getNavigator() many times in one pass.
     */
    val selectedChoice: Choice?
        get() = getNavigator().getChoice()

    val selectedProductItem: MasterProductGroupItem?
        get() = getNavigator().getMasterProductItem()

    /**
     * Does nothing if getView() returns null.
     */
    fun refreshView() {
        getView()?.onRefresh()
    }

    /**
     * Sends the "product details" section event.
     */
    fun trackProductDetailsView() {
        SupplierAnalytics.trackProductDetails(analyticsManager)
    }

    /**
     * Sends the "make it a meal" section event.
     */
    fun trackMakeAMealView() {
        SupplierAnalytics.trackMakeAMeal(analyticsManager)
    }

}
