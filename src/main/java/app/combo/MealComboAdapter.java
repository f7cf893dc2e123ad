/*
 * Drives a RecyclerView for a meal combo: each row shows one ChoiceGroup and hosts a nested
 * MiamChoiceAdapter that lists the group's choices. Binding a row flattens the group's choices,
 * builds the child adapter and, when editing an existing combo, preselects the choices already
 * present in comboItems. A selection comes back through selectChoices, which stores firstChoice
 * and secondChoice, rebuilds the combo's item list in buildComboItems and then passes the combo to
 * the listener. Adapter-wide state that rows share includes expandedGroups (keyed by choice group
 * id), the ordered expandedHolders list and the inStockOverride flag. The two static fields are
 * shared by every instance.
 */
package app.combo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.Choice;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.ChoiceGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.MiamModifierGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.MiamOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.MiamOptionsComparator;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.choice.MiamChoiceAdapter;
import app.choice.ProductInfoTracker;
import app.databinding.ChoiceGroupItemBinding;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.PriceRounder;
import app.util.StringUtils;

/**
 * One row type only. Each row's view holder is an inner MealViewHolder that reads and writes this
 * adapter's fields directly.
 */
public class MealComboAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, and every constructor call overwrites it, so all instances use the manager passed to
     * the most recent constructor. Each row's child adapter receives it.
     */
    public static AnalyticsManager analyticsManager;
    /**
     * Static and never assigned in this class. Each child adapter receives whatever value it holds
     * at bind time.
     */
    public static ProductInfoTracker flavorTracker;
    /**
     * Used as each row's title and passed to every child adapter.
     */
    public final String comboKey;
    public final Context context;
    public ComboAdapterListener listener;
    /**
     * Holders in the order that onBindViewHolder gives them. collapseOthers and restoreOthers
     * address entries by index in this list, not by adapter position.
     */
    public ArrayList<MealViewHolder> expandedHolders = new ArrayList<>();
    public ArrayList<MealViewHolder> allHolders = new ArrayList<>();
    public boolean choiceExpanded = false;
    public OrderFreshCartSummaryResponse.Combo combo;
    public Storage storage;
    /**
     * Set by selectChoices and cleared by resetSelection. buildComboItems reads it when building
     * the item for a second selected choice.
     */
    public Choice secondChoice;
    /**
     * The main current selection. buildComboItems dereferences it on the modifier-group path, so
     * it must be set before that path runs.
     */
    public Choice firstChoice;
    /**
     * The adapter's own list, filled in the constructor. Row positions index into it.
     */
    public List<ChoiceGroup> choiceGroups = new ArrayList<>();
    public List<RoundingRule> roundingRules;
    /**
     * Expanded flag per choice group id, not per position. Filled by updateExpandedState and read
     * in bind, where an id that was never put reads as false.
     */
    public final SparseBooleanArray expandedGroups = new SparseBooleanArray();
    /**
     * Lazily filled from the listener by loadCurrencyCode and shown as each row's subtitle.
     */
    public String currencyCode;

    /**
     * Callbacks to the hosting screen for selection results, cart actions, loading state and
     * store-specific settings.
     */
    public interface ComboAdapterListener {
        void setActivePositionFor(int position);

        void onChoiceSelected(ArrayList<Choice> selectedChoice, ChoiceGroup choiceGroup, boolean isCookies, Choice currentChoice);

        void addComboToCart(OrderFreshCartSummaryResponse.Combo combo);

        void showComboDetail(OrderFreshCartSummaryResponse.Combo combo);

        void setLoading(boolean value);

        /**
         * The result is unboxed when compared with 0, so it must not be null. A value of 0 sends a
         * completed selection straight to addComboToCart. Any other value shows the combo detail
         * and hides the title on rows other than the first.
         */
        Integer getMealMode();

        String getCurrencyCodeForStore();

        String getStoreCountry();

        List<RoundingRule> getRoundingRuleList();

        int getMaxChoices();

        /**
         * Only the row at adapter position 0 asks for this header, and it is shown there only when
         * non-empty.
         */
        String getComboHeader(List<ChoiceGroup> choiceGroups);
    }

    /**
     * Throws IndexOutOfBoundsException unless position is within 0 to getItemCount() - 1.
     */
    public final ChoiceGroup getChoiceGroup(int position) {
        return choiceGroups.get(position);
    }

    /**
     * Passes the arguments unchanged to the listener.
     */
    public void notifyChoiceSelected(ArrayList<Choice> selection, ChoiceGroup choiceGroup, boolean isCookies, Choice choice) {
        listener.onChoiceSelected(selection, choiceGroup, isCookies, choice);
    }

    /**
     * Returns the same field as getFirstChoice.
     */
    public Choice getCurrentChoice() {
        return firstChoice;
    }

    public void setActivePosition(int position){
        listener.setActivePositionFor(position);
    }

    /**
     * Copies the groups into this adapter's own list, so adding to or removing from the caller's
     * list afterwards does not change the rows. The ChoiceGroup objects themselves are still
     * shared. A non-empty comboItems puts every row into edit mode.
     */
    public MealComboAdapter(Context context, List<ChoiceGroup> choiceGroups, String comboKey, ComboAdapterListener listener, OrderFreshCartSummaryResponse.Combo combo, List<OrderFreshCartSummaryResponse.ComboItem> comboItems, Storage storage, AnalyticsManager analyticsManager) {
        this.choiceGroups.clear();
        this.choiceGroups.addAll(choiceGroups);
        this.comboKey = comboKey;
        this.context = context;
        this.listener = listener;
        this.combo = combo;
        this.comboItems = comboItems;
        this.expandedHolders = new ArrayList<>();
        this.allHolders = new ArrayList<>();
        this.storage = storage;
        MealComboAdapter.analyticsManager = analyticsManager;
    }

    /**
     * Builds the rows for a child list. An entry whose Choice has master-product modifier groups
     * is expanded into one new Choice per option of each group whose name does not contain
     * "Utensils". This happens only while no "Non Food" or "Packaging" group has been seen. Any
     * other entry is added as its own Choice object, with its id set to the map key. Any
     * exception, such as a null entry value, is logged and ends the walk, and the list built so
     * far is returned.
     */
    public final List<Choice> flattenChoices(ChoiceGroup choiceGroup) {
        List<Choice> flat = new ArrayList<Choice>();
        try {
            // Declared outside the loop, so once any entry has a "Non Food" or "Packaging" group,
            // that entry and every later entry take the else branch and are added unexpanded.
            MiamModifierGroup miamModifierGroup = null;
            //Flattening the cartChoice from the inner MasterProduct Options..
            for (Map.Entry<String, Choice> entry : choiceGroup.getChoices().entrySet()) {
                Choice entryChoice = entry.getValue();
                if (entryChoice != null && entryChoice.getModifierGroupMasterProduct() != null) {
                    for (MiamModifierGroup miamModifierGroup1 : entryChoice.getModifierGroupMasterProduct().values()) {
                        // Matched case-insensitively, while the "Utensils" test below is a
                        // case-sensitive substring test.
                        if (miamModifierGroup1.modifierName.equalsIgnoreCase("Non Food") || miamModifierGroup1.modifierName.equalsIgnoreCase("Packaging")) {
                            miamModifierGroup = miamModifierGroup1;
                        }
                    }
                }
                if (entryChoice != null && entryChoice.getModifierGroupMasterProduct() != null && !entryChoice.getModifierGroupMasterProduct().isEmpty() && miamModifierGroup == null) {
                    for (MiamModifierGroup miamModifierGroup1 : entryChoice.getModifierGroupMasterProduct().values()) {
                        if (!miamModifierGroup1.modifierName.contains("Utensils")) {
                            List<MiamOption> sortedOptions = new ArrayList<>(miamModifierGroup1.getOptions().values());
                            Collections.sort(sortedOptions, new MiamOptionsComparator());
                            // Collections.sort is stable and InStockFirstComparator returns 0 for
                            // equal stock. The final order is therefore in-stock options first,
                            // then out-of-stock ones, each part keeping the MiamOptionsComparator
                            // order.
                            Collections.sort(sortedOptions, new InStockFirstComparator());
                            for (MiamOption option : sortedOptions) {
                                // The new Choice carries the option's stock, nutrition,
                                // translations and prices, plus the parent entry's key. Its id is
                                // then replaced by the option id, and it takes the parent choice's
                                // upcharge.
                                Choice cartChoice1 = new Choice(option.isInStock(), option.getNutrition(), option.getTranslations(), option.getPrices(), entry.getKey());
                                cartChoice1.setChoiceId(option.getId());
                                cartChoice1.setUpCharge(entryChoice.getUpCharge());
                                flat.add(cartChoice1);
                            }
                        }

                    }
                } else {
                    // Mutates the shared Choice held in the group's map, so later lookups see the
                    // map key as its choice id.
                    entry.getValue().setChoiceId(entry.getKey());
                    flat.add(entry.getValue());
                }
            }
        } catch (Exception ex) {
            Log.e(this.getClass().getName(),ex.getMessage());
        }
        return flat;
    }

    /**
     * Orders only by stock and returns 0 for equal stock, so it is meant to follow another sort.
     * For example, in-stock B, out-of-stock A and in-stock C become B, C, A.
     */
    public class InStockFirstComparator implements Comparator<MiamOption> {
        @Override
        public int compare(MiamOption option1, MiamOption option2) {
            if (option1.isInStock() && !option2.isInStock()) {
                return -1; // Option1 is in stock and Option2 is not, so Option1 should come first
            } else if (!option1.isInStock() && option2.isInStock()) {
                return 1; // Option1 is not in stock and Option2 is, so Option2 should come first
            } else {
                return 0; // Both options are in stock or not in stock, no specific order is required
            }
        }
    }

    /**
     * Returns the id of the first option in the first modifier group, in the map's iteration
     * order, but only for store country "IE" or "DE" (case-insensitive). Otherwise it returns an
     * empty string. Any exception, such as a null store country, also yields an empty string.
     */
    public final String getFirstOptionId(Choice cartChoice) {
        String first = "";
        try {
            if (storage.getStoreCountry().equalsIgnoreCase("IE") || storage.getStoreCountry().equalsIgnoreCase("DE")) {
                List<MiamModifierGroup> miamModifierGroups = new ArrayList<>(cartChoice != null && cartChoice.getModifierGroupMasterProduct() != null ? cartChoice.getModifierGroupMasterProduct().values() : new ArrayList<MiamModifierGroup>());
                List<MiamOption> firstModifierOptions = new ArrayList<>(!miamModifierGroups.isEmpty() && miamModifierGroups.get(0) != null && miamModifierGroups.get(0).getOptions() != null ? miamModifierGroups.get(0).getOptions().values() : new ArrayList<MiamOption>());
                if (!miamModifierGroups.isEmpty() && !firstModifierOptions.isEmpty() && firstModifierOptions.get(0).getId() != null && !StringUtils.isNullOrEmpty(firstModifierOptions.get(0).getId())) {
                    first = firstModifierOptions.get(0).getId();
                }
            }
        } catch (Exception ex) {

        }
        return first;
    }

    /**
     * Follows the same path as getFirstOptionId. The first group's name is returned only when that
     * group has at least one option; otherwise the result is an empty string.
     */
    public final String getFirstModifierName(Choice cartChoice) {
        String nameValue = "";
        try {
            if (storage.getStoreCountry().equalsIgnoreCase("IE") || storage.getStoreCountry().equalsIgnoreCase("DE")) {
                List<MiamModifierGroup> miamModifierGroups = new ArrayList<>(cartChoice != null && cartChoice.getModifierGroupMasterProduct() != null ? cartChoice.getModifierGroupMasterProduct().values() : new ArrayList<MiamModifierGroup>());
                List<MiamOption> firstModifierOptions = new ArrayList<>(!miamModifierGroups.isEmpty() && miamModifierGroups.get(0) != null && miamModifierGroups.get(0).getOptions() != null ? miamModifierGroups.get(0).getOptions().values() : new ArrayList<MiamOption>());
                if (!miamModifierGroups.isEmpty() && !firstModifierOptions.isEmpty() && !StringUtils.isNullOrEmpty(miamModifierGroups.get(0).modifierName)) {
                    nameValue = miamModifierGroups.get(0).modifierName;
                }
            }
        } catch (Exception ex) {

        }
        return nameValue;
    }

    /**
     * Returns a text made of R.string.inkl_text, a formatted price and R.string.pfand_text. This
     * happens only in "IE" or "DE" stores, when the first modifier group is named "Non Food" and
     * its first option's id is in CartUtils.getBottleDepositIds() and is added to the base price.
     * In every other case, and on any exception, it returns an empty string.
     */
    public final String getInclusivePriceText(Choice cartChoice) {
        String getVat = "";
        try {
            if (storage.getStoreCountry().equalsIgnoreCase("IE") || storage.getStoreCountry().equalsIgnoreCase("DE")) {
                List<MiamModifierGroup> miamModifierGroups = new ArrayList<>(cartChoice != null && cartChoice.getModifierGroupMasterProduct() != null ? cartChoice.getModifierGroupMasterProduct().values() : new ArrayList<MiamModifierGroup>());
                List<MiamOption> firstModifierOptions = new ArrayList<>(!miamModifierGroups.isEmpty() && miamModifierGroups.get(0) != null && miamModifierGroups.get(0).getOptions() != null ? miamModifierGroups.get(0).getOptions().values() : new ArrayList<MiamOption>());

                if (!miamModifierGroups.isEmpty() && !firstModifierOptions.isEmpty()) {
                    String modifierGroupName = !StringUtils.isNullOrEmpty(miamModifierGroups.get(0).modifierName) ? miamModifierGroups.get(0).modifierName : "";

                    if (modifierGroupName.equalsIgnoreCase("Non Food") && firstModifierOptions.get(0).getId() != null && CartUtils.getBottleDepositIds().contains(firstModifierOptions.get(0).getId())
                            && firstModifierOptions.get(0).isAddToBasePrice()) {
                        double unitPrice = 0.00;
                        // The loop never breaks, so the last price whose pricingScheme equals 1
                        // wins. For example, prices with scheme 0 at 0.50 and scheme 1 at 0.25
                        // give 0.25. With no scheme-1 price the text shows 0.00.
                        for (int i = 0; i < firstModifierOptions.get(0).getPrices().size(); i++) {
                            if (firstModifierOptions.get(0).getPrices().get(i).pricingScheme.equals(1)) {
                                unitPrice = firstModifierOptions.get(0).getPrices().get(i).price;
                            }
                        }
                        String upCharge = CurrencyFormatter.formatCurrency(unitPrice);
                        String formatprice = CurrencyFormatter.formatPriceString(upCharge);
                        // Boolean.TRUE.equals treats a null addToBasePrice as false.
                        if (Boolean.TRUE.equals(firstModifierOptions.get(0).addToBasePrice)) {
                            getVat = context.getString(R.string.inkl_text) + " " + formatprice + " " + context.getString(R.string.pfand_text);
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
        return getVat;
    }


    /**
     * Writes one flag per choice group into expandedGroups. The argument is compared with choice
     * group ids, so with an id only the matching group is true. With null, quantity is the number
     * of choices in the group and flag alternates over single-choice groups: choice counts 1, 1, 1
     * give true, false, true, and counts 2, 1 give false, true.
     */
    public final void updateExpandedState(Integer updatedPosition) {
        boolean flag= false;
        int quantity = 0;
        if (choiceGroups != null) {
            for (int i = 0, length = choiceGroups.size(); i < length; i++) {
                quantity = choiceGroups.get(i).getChoices().entrySet().size();
                flag = quantity == 1 && !flag;
                if(updatedPosition!=null){
                    flag = choiceGroups.get(i).getChoiceGroupId().intValue() == updatedPosition.intValue();
                }
                expandedGroups.put(choiceGroups.get(i).getChoiceGroupId(), flag);
            }
        }
    }

    /**
     * Rows pick up the new inStockOverride value only when they are next bound, because bind
     * passes it into each new child adapter. createCartOption reads it for "Packaging" groups.
     */
    public void setAlternateMode(boolean isAlternate) {
        this.listener.setLoading(isAlternate);
        inStockOverride = isAlternate;
    }

    //----------------------------------------------------------
    // Combo Editing
    //----------------------------------------------------------

    public boolean inStockOverride = false;

    /**
     * Items of the combo being edited. When non-empty, bind switches every row to edit mode, and
     * filterChoicesByCombo may remove a duplicate cookie item from this same list.
     */
    public List<OrderFreshCartSummaryResponse.ComboItem> comboItems;
    /**
     * Cache behind getStoreCountry and loadStoreCountry, kept apart from
     * storage.getStoreCountry(), which the option and price helpers read.
     */
    public String storeCountry2;

    /**
     * A choice has been selected. Update the combo item list to reflect new choice (s)
     *
     * @param selection - when it holds exactly two choices, the first and the second choice
     *               are taken from it
     */
    public void selectChoices(Choice choice, ChoiceGroup choiceGroup, ArrayList<Choice> selection) {
        // selection must not be null. When it does not hold exactly two choices, secondChoice
        // keeps the value it had before this call.
        firstChoice = choice;

        if (!selection.isEmpty() && selection.size() == 2) {
            firstChoice = selection.get(0);
            secondChoice = selection.get(1);
        }

        // The items are rebuilt first so that the combo handed to the listener already reflects
        // the new selection.
        buildComboItems(choiceGroup);
        if(listener.getMealMode() != 0)
            listener.showComboDetail(combo);
        else
            listener.addComboToCart(combo);
    }

    /**
     * Removes from the combo's list every item whose product id is a key of any of this adapter's
     * choice groups, not only the passed one. It then appends items for the current selection
     * within the passed group. So afterwards, among this adapter's groups, only the passed group
     * has items. The combo's own list object is cleared, refilled and set back.
     */
    public final void buildComboItems(ChoiceGroup choiceGroup) {
        // Build up an updated list. Set our combo's list to this.
        List<OrderFreshCartSummaryResponse.ComboItem> list = combo.getComboItems();

        if (list == null) {
            list = new ArrayList<>();
        } else {
            // Keep only the items which are not part of any choice group of this adapter

            // Build a list of keys (product ids) of all choice groups
            List<String> keySet = getAllChoiceKeys();

            // Exclude all combo items from list which are a part of these groups
            List<OrderFreshCartSummaryResponse.ComboItem> updatedList = new ArrayList<>();
            // getAllChoiceKeys may hold duplicates, which contains() ignores.
            for (OrderFreshCartSummaryResponse.ComboItem item : list) {
                if (!keySet.contains(item.getProductId())) {
                    updatedList.add(item);
                }
            }

            // Adjust list
            list.clear();
            list.addAll(updatedList);
        }
        // Now add new selections...
        for (Map.Entry<String, Choice> entry : choiceGroup.getChoices().entrySet()) {
            CartOption cartOption = null;
            CartOption cartOption1 = null;
            CartOption cartOption2 = null;
            Choice cartChoice = null;
            // Entries with master-product modifier groups get items that carry CartOption lists.
            // Plain entries get bare items that are matched by map key.
            if (entry.getValue().getModifierGroupMasterProduct() != null && !entry.getValue().getModifierGroupMasterProduct().isEmpty()) {
                // The first option is built only when the first choice's id matches this entry
                // (case-insensitive), or the entry has a "Cookies" group, or it has a "Seasonings"
                // group whose key equals the first choice's base choice group id.
                if (firstChoice.getChoiceId().equalsIgnoreCase(entry.getValue().getChoiceId())
                        || entry.getValue().getModifierGroupMasterProduct().containsKey("Cookies")
                        || (entry.getValue().getModifierGroupMasterProduct().containsKey("Seasonings") && firstChoice.getBaseChoiceGroupId() != null && firstChoice.getBaseChoiceGroupId().equalsIgnoreCase(entry.getKey()))) {
                    cartOption = createCartOption(firstChoice, choiceGroup);
                }
                // Built from secondChoice whenever one is set, so every entry on this path gets a
                // second item while secondChoice is not null.
                cartOption1 = createCartOption(secondChoice, choiceGroup);
                // Built from firstChoice. It is used instead of cartOption when the first choice's
                // first modifier group is named "Non Food".
                cartOption2 = createFallbackOption(firstChoice, choiceGroup);
                // && binds tighter than ||. The item is added when cartOption's id equals the
                // first choice's id and that choice has modifier groups, or when the entry has a
                // "Packaging" or "Non Food" group and its choice id equals the first choice's. In
                // both cases the first choice must also have no base group id or one equal to the
                // entry key.
                if ((cartOption != null && cartOption.getOptionId().equalsIgnoreCase(firstChoice.getChoiceId()) && firstChoice.getModifierGroupMasterProduct() != null
                        || entry.getValue() != null && entry.getValue().getModifierGroupMasterProduct() != null
                        && (entry.getValue().getModifierGroupMasterProduct().containsKey("Packaging") || entry.getValue().getModifierGroupMasterProduct().containsKey("Non Food"))
                        && firstChoice.getChoiceId().equalsIgnoreCase(entry.getValue().getChoiceId()))
                        && (TextUtils.isEmpty(firstChoice.getBaseChoiceGroupId()) || firstChoice.getBaseChoiceGroupId().equalsIgnoreCase(entry.getKey()))) {
                    OrderFreshCartSummaryResponse.ComboItem comboItem = new OrderFreshCartSummaryResponse.ComboItem();
                    // Reuses and mutates the group's Choice, so the item's product id is the entry
                    // key, not an option id.
                    cartChoice = entry.getValue();
                    cartChoice.setChoiceId(entry.getKey());
                    comboItem.setProductId(cartChoice.getChoiceId());
                    // String.replace swaps every "2" in the name for "1", so "Pack 2" becomes
                    // "Pack 1".
                    if (choiceGroup.getName().contains("Cookies") && !TextUtils.isEmpty(cartOption.getOptionName()) && cartOption.getOptionName().contains("2")) {
                        comboItem.setProductName(cartOption.getOptionName().replace("2", "1"));
                    } else {
                        comboItem.setProductName(firstChoice.getTranslatedName());
                    }
                    comboItem.setUpCharge(cartChoice.getUpCharge());
                    comboItem.setQuantity(1);
                    List<CartOption> cartOptions = new ArrayList<>();
                    // getFirstModifierName returns an empty string outside "IE" and "DE" stores,
                    // so the fallback option is used only there.
                    if (getFirstModifierName(firstChoice).equalsIgnoreCase("Non Food")) {
                        cartOptions.add(cartOption2);
                    } else {
                        cartOptions.add(cartOption);
                    }
                    comboItem.setCartOptions(cartOptions);
                    // In the cookies case the option's name is rewritten and the same item object
                    // is added twice, once here and once below. In every other case it is added
                    // once.
                    if (choiceGroup.getName().contains("Cookies") && !TextUtils.isEmpty(cartOption.getOptionName()) &&
                            comboItem.getCartOptions().get(0).getOptionName().contains("2")) {
                        comboItem.getCartOptions().get(0).setOptionName(comboItem.getCartOptions().get(0).getOptionName().replace("2", "1"));
                        list.add(comboItem);
                    }
                    list.add(comboItem);
                }
                // The second item takes its name from cartOption1 but its upcharge from the
                // entry's Choice.
                if (cartOption1 != null) {
                    OrderFreshCartSummaryResponse.ComboItem comboItem = new OrderFreshCartSummaryResponse.ComboItem();
                    cartChoice = entry.getValue();
                    cartChoice.setChoiceId(entry.getKey());
                    comboItem.setProductId(cartChoice.getChoiceId());
                    comboItem.setProductName(cartOption1.getOptionName());
                    comboItem.setUpCharge(cartChoice.getUpCharge());
                    comboItem.setQuantity(1);
                    List<CartOption> cartOptions = new ArrayList<>();
                    cartOptions.add(cartOption1);
                    comboItem.setCartOptions(cartOptions);
                    list.add(comboItem);
                }
            }else{
                // On this path items are matched by map key, not by CartOption. If both choices
                // share the entry's id, the entry gets two items.
                if (firstChoice!=null && entry.getKey().equalsIgnoreCase(firstChoice.getChoiceId())) {
                    OrderFreshCartSummaryResponse.ComboItem comboItem = new OrderFreshCartSummaryResponse.ComboItem();
                    comboItem.setProductId(firstChoice.getChoiceId());
                    comboItem.setProductName(firstChoice.getTranslatedName());
                    comboItem.setUpCharge(firstChoice.getUpCharge());
                    comboItem.setQuantity(1);
                    list.add(comboItem);
                }
                if (secondChoice!=null && entry.getKey().equalsIgnoreCase(secondChoice.getChoiceId())) {
                    OrderFreshCartSummaryResponse.ComboItem comboItem = new OrderFreshCartSummaryResponse.ComboItem();
                    comboItem.setProductId(secondChoice.getChoiceId());
                    comboItem.setProductName(secondChoice.getTranslatedName());
                    // The second item takes the second choice's upcharge.
                    comboItem.setUpCharge(secondChoice.getUpCharge());
                    comboItem.setQuantity(1);
                    list.add(comboItem);
                }
            }
        }
        // When the combo already had a list, this sets back the same object that was mutated
        // above.
        combo.setComboItems(list);
    }

    /**
     * Returns null for a null choice. When the first modifier group, in map iteration order, has a
     * name containing "Packaging", the option's name and id come from that group's first option
     * only if inStockOverride is true and that data is present. Otherwise they fall back to the
     * choice's own name and id. The portion is always 1.0.
     */
    public final CartOption createCartOption(Choice choice, ChoiceGroup choiceGroup) {
        if (choice == null) {
            return null;
        }
        CartOption cartOption = new CartOption();
        if (choice.getModifierGroupMasterProduct() != null && !choice.getModifierGroupMasterProduct().isEmpty()
                && choice.getModifierGroupMasterProduct().values().iterator().next() != null
                && choice.getModifierGroupMasterProduct().values().iterator().next().modifierName != null
                && choice.getModifierGroupMasterProduct().values().iterator().next().modifierName.contains("Packaging")) {
            List<MiamOption> miamOptionList = new ArrayList<>(choice.getModifierGroupMasterProduct().values().iterator().next().getOptions() != null ?
                    choice.getModifierGroupMasterProduct().values().iterator().next().getOptions().values() : new ArrayList<MiamOption>());
            cartOption.setOptionName(inStockOverride && !miamOptionList.isEmpty() && miamOptionList.get(0).getTranslations() != null &&
                    !miamOptionList.get(0).getTranslations().isEmpty() && miamOptionList.get(0).getTranslations().get(0).displayName != null ?
                    miamOptionList.get(0).getTranslations().get(0).displayName : choice.getTranslatedName());
            cartOption.setOptionId(inStockOverride && !miamOptionList.isEmpty() && miamOptionList.get(0).getId() != null ? miamOptionList.get(0).getId() : choice.getChoiceId());

        } else {
            cartOption.setOptionId(choice.getChoiceId());
            if (choiceGroup.getName().contains("Cookies") && choiceGroup.getQuantity() == 2) {
                // For a two-quantity cookies group, choice.getMealCookie() must not be null. The
                // label is prefixed to the translated name with a space.
                cartOption.setOptionName(choice.getMealCookie().getLabel() + " " + choice.getTranslatedName());
            } else {
                cartOption.setOptionName(choice.getTranslatedName());
            }
        }
        cartOption.setPortion(1.0);
        return cartOption;
    }

    /**
     * Like createCartOption, but without the "Packaging" branch. In "IE" or "DE" stores with a
     * non-empty inclusive price text, that text becomes the name and the first option's id becomes
     * the option id.
     */
    public final CartOption createFallbackOption(Choice choice, ChoiceGroup choiceGroup) {
        if (choice == null) {
            return null;
        }
        CartOption cartOption = new CartOption();
        cartOption.setOptionId(choice.getChoiceId());
        if (choiceGroup.getName().contains("Cookies") && choiceGroup.getQuantity() == 2) {
            cartOption.setOptionName(choice.getMealCookie().getLabel() + " " + choice.getTranslatedName());
        } else if ((storage.getStoreCountry().equalsIgnoreCase("IE") || storage.getStoreCountry().equalsIgnoreCase("DE")) && !StringUtils.isNullOrEmpty(getInclusivePriceText(choice)))
        {
            cartOption.setOptionName(getInclusivePriceText(choice));
            cartOption.setOptionId(getFirstOptionId(choice));

        } else {
            cartOption.setOptionName(choice.getTranslatedName());
        }
        cartOption.setPortion(1.0);
        return cartOption;
    }

    /**
     * The cast holds because onCreateViewHolder creates only MealViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips positions at or beyond the current group count.
        if(getItemCount() > position ) {
            MealViewHolder mealViewHolder = (MealViewHolder) holder;
            mealViewHolder.bind(getChoiceGroup(position));
            // A holder rebound for a group that matches neither branch below stays out of the
            // list, so collapseOthers and restoreOthers skip it.
            expandedHolders.remove(mealViewHolder);
            if (getChoiceGroup(position).getName().contains("Chips") || getChoiceGroup(position).getQuantity() == 1) {
                // Chips groups and single-quantity groups go to the front of expandedHolders; a
                // two-cookie group goes to index 1 only when the list already has an entry, so the
                // insert index is valid. A holder is removed before it is added again, so the list
                // holds each holder at most once.
                expandedHolders.add(0, mealViewHolder);
            } else if (getChoiceGroup(position).getName().contains("Cookies") && getChoiceGroup(position).getQuantity() == 2 && !expandedHolders.isEmpty()) {
                expandedHolders.add(1, mealViewHolder);
            }
        }
    }

    /**
     * When a choice is selected, the others need to be collapsed
     *
     * @param position value of choice which is selected.
     */
    public void collapseOthers(int position) {
        // position is an index into expandedHolders, whose order onBindViewHolder sets, not a
        // RecyclerView position. Each other holder has its child adapter's selection cleared.
        for (int i = 0; i < expandedHolders.size(); i++) {
            if (i != position) {
                expandedHolders.get(i).collapseFlavors();
            }
        }
    }

    /**
     * When a selection is removed from a choice, restore others to expanded mode
     *
     * @param position value of choice which is selected.
     */
    public void restoreOthers(int position) {
        // Uses the same index convention as collapseOthers. Each other holder restores its empty
        // layout's opacity and marks its visible child rows as chosen.
        for (int i = 0; i < expandedHolders.size(); i++) {
            if (i != position) {
                expandedHolders.get(i).resetChildStates();
            }
        }
    }

    /**
     * Returns the choice keys (product ids) of all choice groups.
     */
    public List<String> getAllChoiceKeys() {
        // Concatenates the map keys of every group, keeping duplicates. buildComboItems uses the
        // result only for membership tests.
        List<String> keys = new ArrayList<>();

        for (ChoiceGroup groups : choiceGroups) {
            keys.addAll(groups.getChoices().keySet());
        }
        return keys;
    }

    @Override
    public int getItemCount() {
        // Zero when the groups list is null.
        return choiceGroups != null ? choiceGroups.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored. attachToRoot is false because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_item_meal, parent, false);
        return new MealComboAdapter.MealViewHolder(view);
    }


    /**
     * An inner class, so each holder reads and writes the enclosing adapter's fields and calls its
     * methods.
     */
    public class MealViewHolder extends RecyclerView.ViewHolder {

        public ChoiceGroupItemBinding binding;

        public MealViewHolder(View itemView) {
            super(itemView);
            // The binding class must match the inflated list_item_meal layout.
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Acts only on a collapsed header. It expands this group by id and collapses all others,
         * clears both selected choices, then rebinds every row, which rebuilds each row's child
         * adapter.
         */
        private void onHeaderClick(ChoiceGroup choiceGroup, View view) {
            if (!binding.isExpanded()) {
                updateExpandedState(choiceGroup.getChoiceGroupId());
                resetSelection();
                notifyDataSetChanged();
            }
        }

        public void bind(ChoiceGroup choiceGroup) {
            // A group id missing from expandedGroups reads as collapsed.
            binding.setExpandedState(expandedGroups.get(choiceGroup.getChoiceGroupId()));
            // The subtitle shows the lazily loaded currency code.
            binding.setSubtitle(loadCurrencyCode());
            binding.setTitle(getComboKey());
            binding.setChoiceGroup(choiceGroup);
            List<Choice> flattenedChoices = flattenChoices(choiceGroup);
            if (!flattenedChoices.isEmpty()) {
                // Marks the first flattened choice. It may be the shared Choice object from the
                // group's map, not a copy.
                flattenedChoices.get(0).setExpnded(true);
            }

            // In non-zero meal mode the title is shown only on the first row and hidden on the
            // others. In mode 0 rows other than the first leave titleText's visibility unchanged.
            if(listener.getMealMode() != 0) {
                if (getAdapterPosition() == 0) {
                    String comboTitle = listener.getComboHeader(MealComboAdapter.this.choiceGroups);
                    if (!TextUtils.isEmpty(comboTitle)) {
                        binding.titleText.setText(comboTitle);
                        binding.titleText.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }
                binding.countText.setVisibility(View.VISIBLE);
                binding.countText.setText(choiceGroup.getTranslatedName());
            } else {
                if (getAdapterPosition() == 0) {
                    String comboTitle = listener.getComboHeader(MealComboAdapter.this.choiceGroups);
                    if (!TextUtils.isEmpty(comboTitle)) {
                        binding.titleText.setText(comboTitle);
                        binding.titleText.setVisibility(View.VISIBLE);
                    }
                }
                binding.countText.setVisibility(View.VISIBLE);
                binding.countText.setText(choiceGroup.getTranslatedName());
            }

            RecyclerView recyclerView = binding.choicesList;
            List<Choice> selectedThroughCombo = new ArrayList<>();
            boolean editMode = false;

            // Edit mode turns on only for a non-empty comboItems. The preselected choices come
            // from filterChoicesByCombo, which can change comboItems and inStockOverride before
            // the child adapter is built.
            if (comboItems != null && !comboItems.isEmpty()) {
                selectedThroughCombo = filterChoicesByCombo(comboItems,choiceGroup);
                editMode = true;
            }
            // The item view's context must be an Activity, or the cast throws ClassCastException.
            // A new child adapter is built on every bind and receives this adapter, the row's
            // adapter position and the inStockOverride value at this moment.
            MiamChoiceAdapter pizzaAdapter = new MiamChoiceAdapter((Activity) itemView.getContext(),choiceGroup,R.layout.flavor_meal_recycler_item, listener.getRoundingRuleList(),listener.getStoreCountry(),choiceGroups
                    ,listener.getMaxChoices() ,getComboKey() ,MealComboAdapter.this ,getAdapterPosition(),flattenedChoices,selectedThroughCombo,editMode,storage, analyticsManager,flavorTracker, inStockOverride);

            // Each bind replaces both the layout manager and the adapter of the nested list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(pizzaAdapter);


            // The click listener captures this bind's group, so a rebound row reports its new
            // group.
            binding.container.setOnClickListener(view -> onHeaderClick(choiceGroup, view));
            // Applies the binding changes now rather than on the next frame, so the rebound row
            // shows its new values straight away.
            binding.executePendingBindings();
        }

        /**
         * Clears the selection in the child adapter
         */
        public void collapseFlavors() {
            ((MiamChoiceAdapter) binding.choicesList.getAdapter()).clearSelection();
        }

        /**
         * Resets the child adapter
         */
        public void clearOrCollapse() {
            ((MiamChoiceAdapter) binding.choicesList.getAdapter()).reset();
        }

        /**
         * Restores full opacity and marks every visible child holder as chosen.
         */
        public void resetChildStates() {
            // Restores full opacity on the row's empty layout.
            binding.emptyLayout.setAlpha(1);

            for (int i = 0; i < binding.choicesList.getAdapter().getItemCount(); i++) {
                // findViewHolderForAdapterPosition returns null for child rows that are not laid
                // out, so only those currently attached are marked chosen.
                if (binding.choicesList.findViewHolderForAdapterPosition(i) != null) {
                    ((MiamChoiceAdapter.MealViewHolder) binding.choicesList.findViewHolderForAdapterPosition(i)).chosen = true;
                }
            }
        }

        /**
         * Fetches the rules from the listener again whenever the cache is null or empty.
         */
        public final List<RoundingRule> loadRoundingRules() {
            if (getRoundingRules() == null || getRoundingRules().isEmpty()) {
                setRoundingRules(listener.getRoundingRuleList());
            }
            return getRoundingRules();
        }

        /**
         * Asks the listener again while the cached code is null or empty.
         */
        public final String loadCurrencyCode() {
            if (TextUtils.isEmpty(getCurrencyCode())) {
                setCurrencyCode(listener.getCurrencyCodeForStore());
            }
            return getCurrencyCode();
        }

        /**
         * Fills the storeCountry2 cache from the listener. This value is independent of
         * storage.getStoreCountry().
         */
        public final String loadStoreCountry() {
            if (TextUtils.isEmpty(getStoreCountry())) {
                setStoreCountry(listener.getStoreCountry());
            }
            return getStoreCountry();
        }

        /**
         * Clears the current selection
         */
        public final void resetSelection() {
            // updatePrice(false) does nothing, so only the two choice fields are cleared here.
            setFirstChoice(null);
            setSecondChoice(null);
            choiceExpanded = false;
            updatePrice(false);
        }

        /**
         * When isSelected is true, getFirstChoice() must not be null. Upcharges 0.50 and 0.25 sum
         * to 0.75, and a missing second choice adds 0.00.
         */
        public final void updatePrice(boolean isSelected) {
            if (isSelected) {
                Double upcharge = getFirstChoice().getUpCharge() + (getSecondChoice() != null ? getSecondChoice().getUpCharge() : 0.00);
                CurrencyFormatter.formatAmountWithSymbol(upcharge);
                String calorieText = PriceRounder.formatRounded(getFirstChoice().getCalories().toString(), loadRoundingRules(), loadStoreCountry());
                if (calorieText == null && getSecondChoice() != null) {
                    PriceRounder.formatRounded(getFirstChoice().getCalories().toString(), loadRoundingRules(), loadStoreCountry());
                }
            }

        }

        /**
         * Returns the in-stock choices of this choice group which are already selected
         * in the given combo items.
         */
        public final List<Choice> filterChoicesByCombo(List<OrderFreshCartSummaryResponse.ComboItem> comboItems, ChoiceGroup choiceGroup) {
            // First passes the list through removeDuplicateCookies, which may change the list that
            // bind passed in, namely the adapter's comboItems. The walk then matches item product
            // ids against the group's keys. Cart options are compared with the first modifier
            // group's options, and only in-stock matches are added.
            List<Choice> list = new ArrayList<>();
            comboItems = removeDuplicateCookies(comboItems,choiceGroup);
            for (OrderFreshCartSummaryResponse.ComboItem item : comboItems) {
                // containsKey is case-sensitive, while the key test below ignores case.
                if (choiceGroup.getChoices().containsKey(item.getProductId())) {
                    for (Map.Entry<String, Choice> entry : choiceGroup.getChoices().entrySet()) {
                        // Only items whose product id belongs to this group
                        if (item.getProductId().equalsIgnoreCase(entry.getKey())) {
                            Choice choice = entry.getValue();
                            if (choice != null) {
                                    if (choice.getModifierGroupMasterProduct() != null && !choice.getModifierGroupMasterProduct().isEmpty()) {
                                        for (MiamOption miamOption : choice.getModifierGroupMasterProduct().values().iterator().next().getOptions().values()) {
                                            if(item.getCartOptions()!=null && !item.getCartOptions().isEmpty()) {
                                                for (CartOption cartOption : item.getCartOptions()) {
                                                    // A cart option matches when its id equals the
                                                    // option's id, or when it equals the item's product
                                                    // id. The second test matches every option of the
                                                    // group.
                                                    if (cartOption.getOptionId().contentEquals(miamOption.getId()) ||
                                                            item.getProductId().contentEquals(cartOption.getOptionId())) {
                                                        if (miamOption.isInStock()) {
                                                            if (choice.getModifierGroupMasterProduct().values().iterator().next().modifierName.equalsIgnoreCase("Non Food") || choice.getModifierGroupMasterProduct().values().iterator().next().modifierName.equalsIgnoreCase("Packaging")) {
                                                                // Sets an adapter-wide flag, and the last match
                                                                // wins. It is true only when the cart option named
                                                                // the option itself, and it changes createCartOption
                                                                // and child adapters bound later.
                                                                inStockOverride = cartOption.getOptionId().contentEquals(miamOption.getId());
                                                                // The parent Choice is added, and it can be added
                                                                // once per matching in-stock option and cart option.
                                                                list.add(choice);
                                                            } else {
                                                                // For other groups a new Choice is built from the
                                                                // option, keyed to the parent entry, with the option
                                                                // id and the parent's upcharge, as in
                                                                // flattenChoices.
                                                                Choice cartChoice = new Choice(miamOption.isInStock(), miamOption.getNutrition(), miamOption.getTranslations(), miamOption.getPrices(), entry.getKey());
                                                                cartChoice.setChoiceId(miamOption.getId());
                                                                cartChoice.setUpCharge(choice.getUpCharge());
                                                                list.add(cartChoice);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (choice.isInStock()) {
                                            // A plain choice is added only when in stock, with its
                                            // id set to the item's product id.
                                            choice.setChoiceId(item.getProductId());
                                            list.add(choice);
                                        }
                                    }
                            }
                        }
                    }
                }
            }
            return list;

        }


        /**
         * Collects the ids of "Cookies" cart options that match an in-stock option. A repeated id
         * records its item's index, so only the last duplicate item found is removed. For example,
         * items A and B both holding cookie option x lose B, and A's quantity becomes 2. The list
         * passed in is changed and returned.
         */
        public final List<OrderFreshCartSummaryResponse.ComboItem> removeDuplicateCookies(List<OrderFreshCartSummaryResponse.ComboItem> comboItems , ChoiceGroup choiceGroup){
            boolean shouldRemoveItem = false;
            List<String> existingIds = new ArrayList<>();
            int itemToRemoveIndex = 0;

                for (int i = 0 ; i < comboItems.size();i++) {
                    OrderFreshCartSummaryResponse.ComboItem item = comboItems.get(i);
                    if (choiceGroup.getChoices().containsKey(item.getProductId())) {
                        for (Map.Entry<String, Choice> entry : choiceGroup.getChoices().entrySet()) {
                            // Only items whose product id belongs to this group
                            if (item.getProductId().equalsIgnoreCase(entry.getKey())) {
                                Choice choice = entry.getValue();
                                if (choice != null && choice.getModifierGroupMasterProduct() != null && !choice.getModifierGroupMasterProduct().isEmpty()) {
                                    for (MiamOption miamOption : choice.getModifierGroupMasterProduct().values().iterator().next().getOptions().values()) {
                                        if(item.getCartOptions()!=null && !item.getCartOptions().isEmpty()) {
                                            for (CartOption cartOption : item.getCartOptions()) {
                                                if (!TextUtils.isEmpty(cartOption.getModifierGrpName()) && cartOption.getModifierGrpName().equalsIgnoreCase("Cookies")) {
                                                    if (!TextUtils.isEmpty(cartOption.getOptionId())) {
                                                        if (cartOption.getOptionId().contentEquals(miamOption.getId()) && miamOption.isInStock()) {
                                                            // Check if the optionId already exists in the existingIds list
                                                            if (!existingIds.contains(cartOption.getOptionId())) {
                                                                existingIds.add(cartOption.getOptionId());
                                                            } else {
                                                                shouldRemoveItem = true;
                                                                itemToRemoveIndex = i;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                   }
                                }
                            }
                        }
                    }
                }

            // After the loop, remove the item (if necessary) and adjust the quantity
            if (shouldRemoveItem) {
                // remove(int) removes by index, not by object.
                comboItems.remove(itemToRemoveIndex);
                for (int i = 0; i < comboItems.size(); i++) {
                    OrderFreshCartSummaryResponse.ComboItem item = comboItems.get(i);
                    if (item.getCartOptions() != null && !item.getCartOptions().isEmpty()) {
                        for (CartOption cartOption : item.getCartOptions()) {
                            if (!TextUtils.isEmpty(cartOption.getModifierGrpName()) && cartOption.getModifierGrpName().equalsIgnoreCase("Cookies")) {
                                // Every remaining item that has a "Cookies" cart option gets
                                // quantity 2, not only the item that matched the removed one.
                                comboItems.get(i).setQuantity(2);

                            }
                        }
                    }
                }
            }
            return comboItems;
        }
    }

     /**
      * The same key is shown as every row's title.
      */
     public String getComboKey() {
        return comboKey;
    }


    public List<RoundingRule> getRoundingRules() {
        return roundingRules;
    }

    public void setRoundingRules(List<RoundingRule> roundingRules) {
        this.roundingRules = roundingRules;
    }

    /**
     * Returns the cached storeCountry2, which stays null until loadStoreCountry or setStoreCountry
     * fills it.
     */
    public String getStoreCountry() {
        return storeCountry2;
    }

    public void setStoreCountry(String storeCountry) {
        this.storeCountry2 = storeCountry;
    }

    public Choice getFirstChoice() {
        return firstChoice;
    }

    /**
     * Called with null by resetSelection. buildComboItems needs a non-null value on its
     * modifier-group path.
     */
    public void setFirstChoice(Choice firstChoice) {
        this.firstChoice = firstChoice;
    }

    public Choice getSecondChoice() {
        return secondChoice;
    }

    public void setSecondChoice(Choice secondChoice) {
        this.secondChoice = secondChoice;
    }


    /**
     * May be null until loadCurrencyCode runs during the first bind.
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
