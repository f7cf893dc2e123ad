/*
 * Runs a dialog in which the user picks the items of a meal combo for a product and then hands the
 * result to the presenter. The presenter passes choice groups into showChoices. For kids meals
 * that method may pick an in-stock generic toy on its own; otherwise it builds a MealComboAdapter
 * through setupChoices. The adapter reports back through onChoiceSelected and
 * setActivePositionFor, which store the selection in selectedChoice, selectedGroup and
 * selectedChoices and recompute the continue button's label, price and state. Stores in "PR", kids
 * meals and normal combos each get their own branch. createView must run first, since every other
 * method reads binding and spinner.
 */
package app.combo;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ContinueShoppingDialog;
import app.ui.ProgressDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.Choice;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.ChoiceGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.MiamModifierGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.MiamOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.MiamOptionsComparator;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.StringUtils;
import app.util.LocaleUtils;

import app.databinding.ProductListBinding2;

import app.mvp.BaseDialogView;

/**
 * Acts as the presenter's combo view and as the adapter's listener. All finishing paths close the
 * combo screen, push the item or combo to the presenter and record an add-to-bag analytics event.
 */
public class ComboView extends BaseDialogView<ProductCustomizerPresenter> implements  ProductCustomizerPresenter.ComboView, MealComboAdapter.ComboAdapterListener {

    /**
     * Holds the adapter position last passed to setActivePositionFor. It stays -1 until the first
     * call, so the first call with a real position collapses the other rows.
     */
    public int lastPosition = -1;

    public int pendingPosition = -1;
    public ProgressDialog spinner;

    public ProductListBinding2 binding;
    public BottomSheetBehavior<LinearLayout> bottomSheet;

    /**
     * Holds the latest selection reported by the adapter. onContinueClicked does nothing until
     * both selectedChoice and selectedGroup are non-null.
     */
    public Choice selectedChoice;
    public ChoiceGroup selectedGroup;
    /**
     * Replaced only when onChoiceSelected receives a non-empty list, so an empty report keeps the
     * previous picks.
     */
    public ArrayList<Choice> selectedChoices = new ArrayList<Choice>();


    /**
     * Chooses between the add and update labels and between the exit paths of back and cancel.
     * showChoices sets it twice: first from the cart item or the combo items, and again at the end
     * from the combo items alone.
     */
    public boolean hasCartItem;
    /**
     * The combo being edited. updateComboItems and the PR branch of setupChoices dereference it,
     * so showChoices or addComboToCart must have set it.
     */
    public OrderFreshCartSummaryResponse.Combo combo;
    /**
     * Read only by isKidsMeal, so it stays 0 until showChoices assigns it from the cart item or
     * from the presenter's fallback.
     */
    public int productClassGroupId=0;
    /**
     * Set to true when onChoiceSelected receives choice == false.
     */
    public boolean hasPendingChoice=false;
    /**
     * Only records the flag from setLoading; the spinner itself is driven by showLoading and
     * hideLoading.
     */
    public boolean upsellVisible=false;

    public ComboView(Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {

        // Inflates the layout with no parent and without attaching it; the returned root is handed
        // to the dialog base class.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.meal, null, false);

        spinner = new ProgressDialog(getActivity());

        binding.backIcon.setOnClickListener(v -> onCloseClicked(v));
        // Moves accessibility focus to the back icon so screen readers start on the control that
        // closes the dialog.
        binding.backIcon.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        // set up bottom sheet
        bottomSheet = BottomSheetBehavior.from(binding.headerLayout);
        // The header sheet starts hidden. The callback below hides the divider each time the sheet
        // returns to the hidden state.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float offset) {
            }
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if(BottomSheetBehavior.STATE_HIDDEN == newState) {
                    binding.dividerView.setVisibility(View.GONE);
                }

            }
        });
        // Builds the continue-shopping dialog and wires its two actions now; those actions read
        // the adapter only when clicked.
        showConfirmDialog();

        //Set state for continue button
        binding.toolbarInclude.okButton.setAlpha(.4f);
        binding.toolbarInclude.okButton.setClickable(false);
        binding.setShowHeaderLayout(true);
        binding.cartIcon.setVisibility(View.VISIBLE);
         binding.toolbarInclude.okButton.setText(getActivity().getResources().getString(R.string.continue_label));
        binding.toolbarInclude.okButton.setContentDescription(getActivity().getResources().getString(R.string.continue_label));

        // handle continue click
        binding.toolbarInclude.okButton.setOnClickListener(v -> onContinueClicked(v));

        // The header title is the language-dependent disclaimer from getCurrencyCodeForStore, not
        // a currency code.
        binding.setHeaderTitle(getCurrencyCodeForStore());

        return binding.getRoot();
    }

    /**
     * Ignores the click until a choice and its group are known. It then asks the presenter for the
     * next step and passes the same selection back to the adapter through updateAdapterSelection.
     */
    private void onContinueClicked(View view) {

        if(selectedChoice!=null && selectedGroup!=null) {
            getPresenter().loadNextChoices();
            updateAdapterSelection(selectedChoice, selectedChoices);
        }

    }

    /**
     * Without a cart item, this finishes as a non-combo through navigateNext(false, …). With a
     * cart item, meal mode 0 steps back twice and any other mode steps back once.
     */
    private void onBackClicked(View view) {
        if(!hasCartItem){
            navigateNext(false,getActivity().getResources().getString(R.string.back_button_analytics));
        }
        else{
            if (getMealMode()==0)
            {
                getPresenter().navigateBack();
                getPresenter().navigateBack();

            }else
                getPresenter().navigateBack();
        }
    }
    /**
     * Follows the same paths as onBackClicked but sends the cancel analytics label; setupChoices
     * wires it to the cart icon.
     */
    private void onCancelClicked(View view) {
        if(!hasCartItem){
            navigateNext(false,getActivity().getResources().getString(R.string.cancel_analytics));
        }
        else{
            if (getMealMode()==0)
            {
                getPresenter().navigateBack();
                getPresenter().navigateBack();

            }else
                getPresenter().navigateBack();
        }
    }

    private void onCloseClicked(View view) {

        getPresenter().navigateBack();
    }

    /**
     * Ends the combo flow. isCombo == false always takes the single-item branch. isCombo == true
     * takes the combo branch unless the product category is not fresh-fit kids and the adapter has
     * no current choice. Kids meals and ultimate-breakfast products go back to the product;
     * everything else closes the screen and adds the plain item.
     */
    public final void navigateNext(boolean isCombo,String analyticsLabel){
        // When isCombo is true and the category is not kids, this reads the adapter, so
        // setupChoices must already have installed it. The kids test here uses the presenter's
        // product category id, while isKidsMeal uses productClassGroupId.
        if((!CartUtils.isFreshFitKids(getPresenter().getStoreStorage(),getPresenter().getProductCategoryId()) &&  ((MealComboAdapter) binding.sectionList.getAdapter()).getCurrentChoice()==null) || !isCombo){
            // Uses an empty id when there is no master product, so the breakfast check runs on "".
            String itemId = getPresenter().getMasterProduct() != null ? getPresenter().getMasterProduct().getId() : "";
            if (isKidsMeal() || CartUtils.isUltimateBreakfastProduct(getPresenter().getStoreStorage(),itemId)){
                getPresenter().returnToProduct();
            }else {
                getPresenter().closeComboScreen();
                getPresenter().updateItem(true);
                // Analytics labels are lower-cased before tracking; the false flag marks a
                // non-combo add.
                getPresenter().trackAddToBag(false, analyticsLabel.toLowerCase(),false);
            }

        }else{
            // Combo branch: closes the screen, sets the make-it-a-meal analytics flag, tracks a
            // combo add and updates the combo with true.
            getPresenter().closeComboScreen();
            getPresenter().getStoreStorage().setMakeItMealFlagAnalytics(true);
            getPresenter().trackAddToBag(true, analyticsLabel.toLowerCase(),false);
            getPresenter().updateCombo(combo,true);
        }
    }

    /**
     * Returns CartUtils.getMediaChannelId for the store storage; the choice groups play no part.
     */
    @Override
    public int getMaxChoices() {
        return CartUtils.getMediaChannelId(getPresenter().getStoreStorage());

    }

    @Override
    public String getStoreCountry() {
        return getPresenter().getStoreCountry();
    }

    @Override
    public List<RoundingRule> getRoundingRuleList(){
        return getPresenter().getCaloriesRoundingRules();
    }

    /**
     * Only stores the flag; nothing on screen changes here.
     */
    @Override
    public void setLoading(boolean isLoading) {
        upsellVisible=isLoading;
    }

    /**
     * Joins the groups into one header line. Only the first group is prefixed with the localized
     * "select" word, and every group except the last is followed by " or ". Example in English
     * with groups Drink (1) and Side (2): select + " (1) Drink " + or + "  (2) Side". The double
     * space comes from the separator's trailing space plus the next entry's leading space. A null
     * or empty list returns "".
     */
    @Override
    public String getComboHeader(List<ChoiceGroup> choices) {
        StringBuilder builder = new StringBuilder();
        if(choices != null && !choices.isEmpty()) {
            for(int i=0;i<choices.size();i++){
                // Reads the preferred language, unlike getCurrencyCodeForStore, which uses
                // LocaleUtils.resolveLanguageTag.
                if(getPresenter().getStoreStorage().getPreferedLanguage()!=null &&  getPresenter().getStoreStorage().getPreferedLanguage().equalsIgnoreCase("fr-CA"))
                {
                    if(i==0)
                    {
                        try{
                        // fr-CA skips groups whose translated name is null or empty but still
                        // appends the " or " separator after them.
                        if(!StringUtils.isNullOrEmpty(choices.get(i).getTranslatedName())) {
                            builder.append(binding.subtitleText.getContext().getString(R.string.select));
                            builder.append(" ");
                            builder.append("(");
                            builder.append(choices.get(i).getQuantity());
                            builder.append(")");
                            builder.append(" ");
                            // fr-CA lower-cases only the first character of the name, so "Boisson"
                            // becomes "boisson".
                            builder.append( Character.toLowerCase(choices.get(i).getTranslatedName().charAt(0)) + choices.get(i).getTranslatedName().substring(1));
                        }}catch (Exception e){}
                        if(i!=choices.size()-1){
                            builder.append(" ");
                            builder.append(binding.subtitleText.getContext().getString(R.string.or));
                            builder.append(" ");
                        }

                    }else{
                        try{
                            if(!StringUtils.isNullOrEmpty(choices.get(i).getTranslatedName())) {
                                builder.append(" ");
                                builder.append("(");
                                builder.append(choices.get(i).getQuantity());
                                builder.append(")");
                                builder.append(" ");
                                builder.append( Character.toLowerCase(choices.get(i).getTranslatedName().charAt(0)) + choices.get(i).getTranslatedName().substring(1));
                            }}catch (Exception e){}
                        if(i!=choices.size()-1){
                            builder.append(" ");
                            builder.append(binding.subtitleText.getContext().getString(R.string.or));
                            builder.append(" ");
                        }
                    }

                }
                else
                {
                    if(i==0) {
                        builder.append(binding.subtitleText.getContext().getString(R.string.select));
                        builder.append(" ");
                        builder.append("(");
                        builder.append(choices.get(i).getQuantity());
                        builder.append(")");
                        builder.append(" ");
                        // Outside fr-CA, the translated name is appended as is, with no null or
                        // empty check.
                        builder.append(choices.get(i).getTranslatedName());
                        if(i!=choices.size()-1){
                            builder.append(" ");
                            builder.append(binding.subtitleText.getContext().getString(R.string.or));
                            builder.append(" ");
                        }
                    }else{
                        builder.append(" ");
                        builder.append("(");
                        builder.append(choices.get(i).getQuantity());
                        builder.append(")");
                        builder.append(" ");
                        builder.append(choices.get(i).getTranslatedName());
                        if(i!=choices.size()-1){
                            builder.append(" ");
                            builder.append(binding.subtitleText.getContext().getString(R.string.or));
                            builder.append(" ");
                        }
                    }
                }
            }
        }

        return builder.toString();
    }

    /**
     * Collapses the flavor lists of all rows except the active one, but only when the active
     * position changes. findViewHolderForAdapterPosition returns null for rows that are not bound,
     * so off-screen rows are left alone. Each bound holder is assumed to be a MealViewHolder.
     */
    @Override
    public void setActivePositionFor(int activePosition) {
        if(lastPosition != activePosition) {
            for(int i = 0; i < binding.sectionList.getAdapter().getItemCount(); i++) {
                if(i != activePosition && binding.sectionList.findViewHolderForAdapterPosition(i) != null) {
                    MealComboAdapter.MealViewHolder viewHolder = ( MealComboAdapter.MealViewHolder)binding.sectionList.findViewHolderForAdapterPosition(i);
                    viewHolder.collapseFlavors();
                }
            }
        }

        lastPosition = activePosition;
    }

    /**
     * Flattens the choice-map keys of every group into one list, duplicates included.
     * updateComboItems uses it to strip earlier picks from these groups.
     */
    public List<String> getChoiceIds(List<ChoiceGroup> choices) {
        List<String> choicesIds = new ArrayList<>();
        for(ChoiceGroup group: choices) {
            choicesIds.addAll(group.getChoices().keySet());
        }

        return choicesIds;
    }
    /**
     * Both actions branch on whether the adapter holds a current choice. The secondary action
     * (continue shopping) updates the combo or item with false; the primary action (checkout)
     * updates with true. Both track with an empty label.
     */
    public final void showConfirmDialog(){
        ContinueShoppingDialog continueShoppingDialog= new ContinueShoppingDialog(getActivity());

        continueShoppingDialog.setListener(new ContinueShoppingDialog.ContinueShoppingListener() {
            @Override
            public void onSecondaryAction() {
                getPresenter().trackContinueShopping();
                //for combo product
                if(((MealComboAdapter) binding.sectionList.getAdapter()).getCurrentChoice()!=null)
                {
                    // In the secondary action the update runs before closeComboScreen; in the
                    // primary action it also runs first, followed by close and tracking.
                    getPresenter().updateCombo(combo,false);
                    getPresenter().closeComboScreen();
                    getPresenter().trackAddToBag(true, "",false);
                }else{//for single product
                    getPresenter().updateItem( false);
                    getPresenter().closeComboScreen();
                    getPresenter().trackAddToBag(false, "",false);
                }
            }

            @Override
            public void onPrimaryAction() {
                getPresenter().trackGoToCheckout();
                //for combo product
                if(((MealComboAdapter) binding.sectionList.getAdapter()).getCurrentChoice()!=null)
                {
                    getPresenter().updateCombo(combo,true);
                    getPresenter().closeComboScreen();
                    getPresenter().trackAddToBag(true, "",false);
                }else{//for single product
                    getPresenter().updateItem( true);
                    getPresenter().closeComboScreen();
                    getPresenter().trackAddToBag(false, "",false);
                }
            }
        });
    }
    /**
     * Meal mode is the presenter's choice count. Elsewhere, mode 0 is the first step and gets the
     * back icon and the add-to-bag labels.
     */
    @Override
    public Integer getMealMode() {
        return getPresenter().getChoiceCount();
    }


    /**
     * Expands a group into a flat list. If the first choice carries a non-empty modifier-group
     * map, the result holds one new Choice per option of that map's first group, sorted with
     * MiamOptionsComparator. Each of these takes its option's id and the first choice's upcharge.
     * Otherwise the group's own Choice objects are returned, each stamped with its map key as the
     * id. An empty group makes next() throw NoSuchElementException, which is logged, and an empty
     * list is returned.
     */
    public List<Choice> getChoicesForGroup(ChoiceGroup group){
        List<Choice> choices = new ArrayList<>();
        try {
            Choice firstChoice = group.getChoices().values().iterator().next();
            Map<String, MiamModifierGroup> modifierGroup = firstChoice.getModifierGroupMasterProduct();
            if (modifierGroup != null && !modifierGroup.isEmpty()) {
                // Fetches the same first choice again; its first modifier group supplies every
                // option.
                Choice choice = group.getChoices().values().iterator().next();
                Map<String, MiamOption> optionMap = choice.getModifierGroupMasterProduct().values().iterator().next().getOptions();
                List<MiamOption> optionList = new ArrayList<>(optionMap.values());
                Collections.sort(optionList, new MiamOptionsComparator());
                for (MiamOption miamOption : optionList) {
                    Choice modifierChoice = new Choice(miamOption.isInStock(), miamOption.getNutrition(), miamOption.getTranslations(), miamOption.getPrices());
                    modifierChoice.setChoiceId(miamOption.getId());
                    // Every expanded option inherits the parent choice's upcharge, whatever its
                    // own price data.
                    modifierChoice.setUpCharge(choice.getUpCharge());
                    choices.add(modifierChoice);
                }

            } else {
                for (Map.Entry<String, Choice> entry : group.getChoices().entrySet()) {
                    Choice choice = entry.getValue();
                    // Modifies the group's own Choice objects by writing the map key into them.
                    choice.setChoiceId(entry.getKey());
                    choices.add(choice);
                }
            }

        }catch (Exception e){
            // Errors are only logged, so callers get whatever was collected before the failure.
            Log.e(getClass().getName(),String.valueOf(e.getMessage()));
        }
        return choices;
    }


    /**
     * Entry point from the presenter. The order of steps matters: combo, hasCartItem and
     * productClassGroupId are set first because isKidsMeal depends on the last of these. Next
     * comes the optional automatic toy pick, then the header and title, then setupChoices.
     */
    @Override
    public void showChoices(List<ChoiceGroup> choices, String count, Integer productClassGroupId, OrderFreshCartSummaryResponse.Combo combo, List<OrderFreshCartSummaryResponse.ComboItem> comboItems, OrderFreshCartSummaryResponse.CartItem cartItem, int mealMode) {
        this.combo=combo;
        //Handle updated kids flow
        boolean selectedGenericToy=false;

        if(cartItem!=null || (comboItems!=null && !comboItems.isEmpty())){
            hasCartItem=true;
            // A cart item supplies productClassGroupID as a string, which is parsed to an int
            // here.
            this.productClassGroupId=Integer.parseInt(cartItem!=null?cartItem.productClassGroupID:"");
        }else{
            hasCartItem=false;
            this.productClassGroupId=getPresenter().getCategoryIdFallback();
        }

        // Automatic toy pick runs only for kids meals at meal mode 0, and only when the presenter
        // has a non-empty list of generic toy ids.
        if ( isKidsMeal() && mealMode == 0  && getPresenter().getGenericToyIds()!=null && !getPresenter().getGenericToyIds().isEmpty()) {
            //search for a generic toy
            if (choices != null && !choices.isEmpty()) {
                // Shows the spinner and hides the content. The toy path returns below without
                // calling hideLoading here.
                showLoading();
                List<String> genericFreeToys=getPresenter().getGenericToyIds();
                for (int i = 0; i < choices.size(); i++) {
                    List<Choice> miamChoices = getChoicesForGroup(choices.get(i));
                    if (!miamChoices.isEmpty()) {
                        for (int j = 0; j < miamChoices.size(); j++) {
                            // Picks the first in-stock choice in a group whose id is in the toy
                            // list. break leaves only the inner loop, so a later group with a
                            // match selects again and repeats loadNextChoices and
                            // updateComboItems.
                            if (genericFreeToys.contains(miamChoices.get(j).getChoiceId()) && miamChoices.get(j).isInStock()){
                                selectedChoice = miamChoices.get(j);
                                selectedGroup = choices.get(i);
                                selectedGenericToy = true;
                                getPresenter().loadNextChoices();
                                // Rewrites the combo items for this pick and calls addComboToCart,
                                // which closes or moves past this screen.
                                updateComboItems(selectedChoice,choices);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Once a toy has been picked, no list is built.
        if(selectedGenericToy){
            return;}

        binding.setHeaderSubtitle(count);
        binding.errorText.setVisibility(View.VISIBLE);

        // Title rules: PR stores get the ultimate-breakfast title or the PR combo title; other
        // stores get the kids-meal title for kids meals and make-it-a-meal otherwise.
        if(getPresenter().getStoreStorage().getStoreCountry().equalsIgnoreCase("PR")){
            String itemId = getPresenter().getMasterProduct() != null ? getPresenter().getMasterProduct().getId() : "";
            if (CartUtils.isUltimateBreakfastProduct(getPresenter().getStoreStorage(),itemId)){
                binding.countText.setText(getActivity().getString(R.string.ultimate_breakfast_title));
            }else {
                binding.countText.setText(getActivity().getString(R.string.pr_combo_tilte_name));
            }
        }
        else if(isKidsMeal())
            binding.countText.setText(getActivity().getString(R.string.kids_meal_title));
        else
            binding.countText.setText(getActivity().getString(R.string.make_it_a_meal));

        // The content description copies whatever title was just chosen.
        binding.countText.setContentDescription(binding.countText.getText().toString());

        getPresenter().setComboCount(count);

        setupChoices(choices, productClassGroupId, combo, comboItems,selectedGenericToy);
        // Recomputed after setupChoices has used the earlier value for the button label. From here
        // on, a cart item without combo items no longer counts.
        hasCartItem=comboItems!=null && !comboItems.isEmpty() ?true:false;

    }


    /**
     * Installs a fresh adapter on every call, which replaces any earlier adapter and its selection
     * state. It then sets the button text and the back/cart icon visibility for PR stores, kids
     * meals or normal combos, and finally wires the cancel button and the cart icon.
     */
    public final void setupChoices(List<ChoiceGroup> choices, Integer choiceCount, OrderFreshCartSummaryResponse.Combo combo, List<OrderFreshCartSummaryResponse.ComboItem> comboItems, boolean hasGenericToyChoice){
        binding.sectionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        MealComboAdapter adapter = new MealComboAdapter(getActivity(),choices,   getPresenter().getComboMenu(), this,combo,comboItems,getPresenter().getStoreStorage(),getPresenter().getAnalyticsManager());
        binding.sectionList.setAdapter(adapter);
        this.combo=combo;
        for(int i=0;i<choices.size();i++) {
            choices.get(i).getTranslatedName();
            choices.get(i).getTranslatedName();
        }
        if(getPresenter().getStoreStorage().getStoreCountry().equalsIgnoreCase("PR")){
            if(comboItems==null || comboItems.isEmpty()){
                // A PR combo that has no items yet is priced at 0.0 for the current meal mode.
                getPresenter().storeComboItemPrice(0.0,getMealMode());//In PR if no price selected zero cost of combo
            }
            if (getMealMode()== 0){
                // At meal mode 0 in PR stores, the button reads add-to-bag followed by the
                // presenter's formatted price.
                binding.toolbarInclude.okButton.setText(getActivity().getResources().getString(R.string.combo_upsell_add_to_bag)+" "+getPresenter().getFormattedPrice());
            }
            // Shows the back icon when the combo already has items and the cart icon when it has
            // none.
            if (!(this.combo.getComboItems() == null || this.combo.getComboItems().isEmpty())){
                binding.backIcon.setVisibility(View.VISIBLE);
                binding.cartIcon.setVisibility(View.INVISIBLE);
            }else{
                binding.backIcon.setVisibility(View.INVISIBLE);
                binding.cartIcon.setVisibility(View.VISIBLE);
            }
        }else {
            if (isKidsMeal()) {
                if (getMealMode() == 0 || (getPresenter().getChoiceCount()>=2 && getMealMode()==1)) {
                    binding.backIcon.setVisibility(View.VISIBLE);
                    binding.cartIcon.setVisibility(View.INVISIBLE);
                    // Parses the stored upcharge string as a double and uses 0.0 when it is null
                    // or empty.
                    getPresenter().setUpCharge(!StringUtils.isNullOrEmpty(getPresenter().getStoreStorage().getUpCharge()) ? Double.valueOf(getPresenter().getStoreStorage().getUpCharge()) : 0.0);
                    if (!hasCartItem){
                        // A new kids meal shows the add-to-cart text with the line price; an
                        // existing cart item shows the update label with no price.
                        binding.toolbarInclude.okButton.setText(getActivity().getResources().getString(R.string.product_sides_drinks_add_to_cart) + " " + getPresenter().getFormattedLinePrice());
                        binding.toolbarInclude.okButton.setContentDescription(getActivity().getResources().getString(R.string.product_sides_drinks_add_to_cart)+" "+getPresenter().getFormattedLinePrice());
                    }
                    else{
                        getPresenter().getFormattedLinePrice();
                        binding.toolbarInclude.okButton.setText(getActivity().getResources().getString(R.string.product_kides_update_cart));
                        binding.toolbarInclude.okButton.setContentDescription(getActivity().getResources().getString(R.string.product_kides_update_cart));
                    }
                }
            }else{ //normal combo updates
                if(getMealMode() == 0){
                    binding.backIcon.setVisibility(View.VISIBLE);
                    binding.cartIcon.setVisibility(View.INVISIBLE);
                    // Normal combos at meal mode 0 show the back icon and the make-it-a-meal
                    // label.
                    binding.toolbarInclude.okButton.setText(getActivity().getResources().getString(R.string.make_it_a_meal));
                    binding.toolbarInclude.okButton.setContentDescription(getActivity().getResources().getString(R.string.make_it_a_meal));
                }
            }
        }

        // These listeners are attached here rather than in createView, so cancel and the cart icon
        // respond only after setupChoices has run.
        binding.toolbarInclude.cancelButton.setOnClickListener(v -> onBackClicked(v));

        binding.cartIcon.setOnClickListener(v -> onCancelClicked(v));

    }


    @Override
    public void showError(String message, String description) {
        super.showError(message, description);
    }

    /**
     * Called by the adapter on every pick. choice == false marks a pending selection: PR stores
     * record its upcharge and the button may be enabled. choice == true makes PR stores record a
     * price of 0.0, and the button stays disabled for cookie groups.
     */
    @Override
    public void onChoiceSelected(ArrayList<Choice> selectedChoices,ChoiceGroup choiceGroup, boolean choice, Choice selected) {

        selectedChoice = selected;
        selectedGroup=choiceGroup;
        String formattedUpcharge = "";

        String mCharge=" + ";
        // The " + price" text is built only for a positive upcharge, e.g. 0.5 becomes " + "
        // followed by the formatted 0.5. Any non-null upcharge, including 0, is also written to
        // store storage.
        if(selectedChoice.getUpCharge()!=null) {
            if (selectedChoice.getUpCharge() > 0) {
                String formattedPrice = CurrencyFormatter.formatAmountWithSymbol(selectedChoice.getUpCharge());
                formattedPrice = CurrencyFormatter.formatPriceString(formattedPrice);
                formattedUpcharge = formattedUpcharge + mCharge + formattedPrice;
                getPresenter().getStoreStorage().setUpCharge(String.valueOf(selectedChoice.getUpCharge()));
            } else {
                getPresenter().getStoreStorage().setUpCharge(String.valueOf(selectedChoice.getUpCharge()));
            }
        }


        if(getPresenter().getStoreStorage().getStoreCountry().equalsIgnoreCase("PR")){

            if(!choice) {
                getPresenter().storeComboItemPrice(selectedChoice.getUpCharge(),getMealMode());
            }else{
                double cost=0.0;
                getPresenter().storeComboItemPrice(cost,getMealMode());
            }
        }


        // Copies into the field's own list rather than keeping the adapter's list object.
        if(selectedChoices!=null && !selectedChoices.isEmpty()){
            this.selectedChoices.clear();
            this.selectedChoices.addAll(selectedChoices);
        }

        // Kids-meal price path; the second clause mirrors the condition in setupChoices.
        if (isKidsMeal() && (getMealMode() == 0 || (getPresenter().getChoiceCount()>=2 && getMealMode()==1))) {
            if (!choice){
                // For a two-cookie group with both cookies chosen, the upcharges of both are
                // summed, but only when the latest pick's upcharge is positive. Example: latest
                // 0.5 with cookies at 0.5 and 0.75 gives 1.25; a latest upcharge of 0 gives 0.0.
                if(selectedGroup.getName().contains("Cookies")  && selectedGroup.getQuantity()==2){
                    if(selectedChoices!=null && selectedChoices.size()==2){
                        double upCharge=0.0;
                        for (int i=0;i<selectedChoices.size();i++){
                            if(selectedChoice.getUpCharge()>0)
                                upCharge=upCharge+selectedChoices.get(i).getUpCharge();
                        }
                        getPresenter().setExtraPrice(upCharge);
                    }
                }else {
                    getPresenter().setExtraPrice(selectedChoice.getUpCharge());
                }
                if (!hasCartItem){
                    binding.toolbarInclude.okButton.setText(getActivity().getResources().getString(R.string.product_sides_drinks_add_to_cart) + " " + getPresenter().getFormattedLinePrice());
                    binding.toolbarInclude.okButton.setContentDescription(getActivity().getResources().getString(R.string.product_sides_drinks_add_to_cart)+" "+getPresenter().getFormattedLinePrice());
                }
                else{
                    getPresenter().getFormattedLinePrice();
                    binding.toolbarInclude.okButton.setText(getActivity().getResources().getString(R.string.product_kides_update_cart));
                    binding.toolbarInclude.okButton.setContentDescription(getActivity().getResources().getString(R.string.product_kides_update_cart));
                }
            }
            else{
                // A single pick labelled "2" in a two-cookie group counts twice, so an upcharge of
                // 0.5 becomes an extra price of 1.0.
                if(selectedGroup.getName().contains("Cookies")  && selectedGroup.getQuantity()==2
                && selectedChoice.getMealCookie()!=null && selectedChoice.getMealCookie().getLabel().equalsIgnoreCase("2")){
                    getPresenter().setExtraPrice(selectedChoice.getUpCharge() * 2);
                }else
                {
                    getPresenter().setExtraPrice(selectedChoice.getUpCharge());
                }
                if (!hasCartItem){
                    binding.toolbarInclude.okButton.setText(getActivity().getResources().getString(R.string.product_sides_drinks_add_to_cart) + " " + getPresenter().getFormattedLinePrice());
                    binding.toolbarInclude.okButton.setContentDescription(getActivity().getResources().getString(R.string.product_sides_drinks_add_to_cart)+" "+getPresenter().getFormattedLinePrice());
                }
                else{
                    getPresenter().getFormattedLinePrice();
                    binding.toolbarInclude.okButton.setText(getActivity().getResources().getString(R.string.product_kides_update_cart));
                    binding.toolbarInclude.okButton.setContentDescription(getActivity().getResources().getString(R.string.product_kides_update_cart));
                }
            }
        }else if(getPresenter().getStoreStorage().getStoreCountry().equalsIgnoreCase("PR")){
            // PR stores change the label only at meal mode 0: add-to-bag before a cart item
            // exists, update-cart after.
            if (getMealMode()== 0){
                if (!hasCartItem)
                    binding.toolbarInclude.okButton.setText(getActivity().getResources().getString(R.string.combo_upsell_add_to_bag)+" "+getPresenter().getFormattedPrice());
                else
                    binding.toolbarInclude.okButton.setText(getActivity().getResources().getString(R.string.product_sides_update_cart)+" "+getPresenter().getFormattedPrice());
            }
        }
        if(!choice){
            // A two-item selection builds a title of "label name, label name". Both entries must
            // carry a meal cookie, because getMealCookie() is dereferenced without a check.
            hasPendingChoice=true;
            if(selectedChoices!=null && selectedChoices.size()==2){
                binding.toolbarInclude.titleText.setText(selectedChoices.get(0).getMealCookie().getLabel()+" "+selectedChoices.get(0).getTranslatedName()+", "+selectedChoices.get(1).getMealCookie().getLabel()+" "+selectedChoices.get(1).getTranslatedName());
                binding.toolbarInclude.messageText.setText(formattedUpcharge);
                binding.toolbarInclude.messageText.setVisibility(TextUtils.isEmpty(formattedUpcharge) ? View.GONE : View.VISIBLE);
                binding.toolbarInclude.okButton.setAlpha(1f);
                binding.toolbarInclude.okButton.setEnabled(true);
                binding.toolbarInclude.okButton.setClickable(true);
                binding.toolbarInclude.titleText.setVisibility(View.VISIBLE);
            }else{
                // For a two-cookie group, continue is enabled only when the single pick is
                // labelled "2". Otherwise the button stays dimmed and the title falls back to the
                // first selected cookie.
                if(selectedGroup.getName().contains("Cookies")  && selectedGroup.getQuantity()==2){
                    binding.toolbarInclude.titleText.setText(selectedChoice!=null ? selectedChoice.getMealCookie()!=null?selectedChoice.getMealCookie().getLabel()+" "+selectedChoice.getTranslatedName():"":"");
                    binding.toolbarInclude.messageText.setText(formattedUpcharge);
                    binding.toolbarInclude.messageText.setVisibility(TextUtils.isEmpty(formattedUpcharge) ? View.GONE : View.VISIBLE);
                    binding.toolbarInclude.titleText.setVisibility(View.VISIBLE);
                    if(selectedChoice!=null && selectedChoice.getMealCookie()!=null && selectedChoice.getMealCookie().getLabel().equalsIgnoreCase("2")){
                        binding.toolbarInclude.okButton.setAlpha(1f);
                        binding.toolbarInclude.okButton.setEnabled(true);
                        binding.toolbarInclude.okButton.setClickable(true);
                    }else{
                        binding.toolbarInclude.titleText.setText(selectedChoices!=null &&  !selectedChoices.isEmpty()?selectedChoices.get(0)!=null?selectedChoices.get(0).getMealCookie()!=null? selectedChoices.get(0).getMealCookie().getLabel()+" "+selectedChoices.get(0).getTranslatedName():"":"":"");
                        // The disabling paths only dim the button and make it unclickable; they do
                        // not call setEnabled(false).
                        binding.toolbarInclude.okButton.setAlpha(.4f);
                        binding.toolbarInclude.okButton.setClickable(false);
                        binding.toolbarInclude.titleText.setVisibility(View.VISIBLE);
                    }
                }else{
                    binding.toolbarInclude.titleText.setText(selectedChoice!=null?selectedChoice.getTranslatedName():"");
                    binding.toolbarInclude.messageText.setText(formattedUpcharge);
                    binding.toolbarInclude.messageText.setVisibility(TextUtils.isEmpty(formattedUpcharge) ? View.GONE : View.VISIBLE);
                    binding.toolbarInclude.okButton.setAlpha(1f);
                    binding.toolbarInclude.okButton.setEnabled(true);
                    binding.toolbarInclude.okButton.setClickable(true);
                    binding.toolbarInclude.titleText.setVisibility(View.VISIBLE);

                }

            }

        }else{
            // When choice is true, cookie groups stay disabled; other groups enable the button and
            // title the first selection, with an empty title if it has no meal cookie.
            if(selectedChoices!=null && !selectedChoices.isEmpty()){
                if(selectedGroup.getName().contains("Cookies")  && selectedGroup.getQuantity()==2){
                    binding.toolbarInclude.titleText.setText(selectedChoices.get(0)!=null ? selectedChoices.get(0).getMealCookie()!=null? selectedChoices.get(0).getMealCookie().getLabel()+" "+selectedChoices.get(0).getTranslatedName():"":"");
                    binding.toolbarInclude.messageText.setVisibility(TextUtils.isEmpty(formattedUpcharge) ? View.GONE : View.VISIBLE);
                    binding.toolbarInclude.messageText.setVisibility(View.VISIBLE);
                    binding.toolbarInclude.okButton.setAlpha(.4f);
                    binding.toolbarInclude.okButton.setClickable(false);
                    binding.toolbarInclude.titleText.setVisibility(View.VISIBLE);
                }else {
                    binding.toolbarInclude.titleText.setText(selectedChoices.get(0)!=null ? selectedChoices.get(0).getMealCookie()!=null? selectedChoices.get(0).getMealCookie().getLabel()+" "+selectedChoices.get(0).getTranslatedName():"":"");
                    binding.toolbarInclude.messageText.setText(formattedUpcharge);
                    binding.toolbarInclude.messageText.setVisibility(TextUtils.isEmpty(formattedUpcharge) ? View.GONE : View.VISIBLE);
                    binding.toolbarInclude.okButton.setAlpha(1f);
                    binding.toolbarInclude.okButton.setEnabled(true);
                    binding.toolbarInclude.okButton.setClickable(true);
                    binding.toolbarInclude.titleText.setVisibility(View.VISIBLE);
                }
            }else{
                // With nothing selected, the button is disabled and the title and upcharge text
                // are hidden.
                binding.toolbarInclude.okButton.setAlpha(.4f);
                binding.toolbarInclude.okButton.setClickable(false);
                binding.toolbarInclude.titleText.setText("");
                binding.toolbarInclude.titleText.setVisibility(View.GONE);
                binding.toolbarInclude.messageText.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void showLoading() {
        // Showing is guarded, so repeated calls don't show the spinner twice; the whole content
        // view stays hidden while it is up.
        if(!spinner.isShowing()) {
            spinner.show();
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        // Content is restored only if the spinner was showing.
        if(spinner.isShowing()) {
            spinner.dismiss();
            binding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isKidsMeal(){
        // Depends on productClassGroupId, which is 0 until showChoices sets it.
        return CartUtils.isFreshFitKids(getPresenter().getStoreStorage(),productClassGroupId);
    }

    /**
     * Replaces this screen's pick inside the combo. Existing items whose product id matches any
     * choice id in the given groups are dropped, and the new choice is appended with quantity 1.
     * Example: items [A, X], group ids {A, B}, choice B gives [X, B]. The existing list is cleared
     * and refilled in place rather than replaced. The method then finishes through addComboToCart.
     */
    public void updateComboItems(Choice choice, List<ChoiceGroup> choices) {
        List<OrderFreshCartSummaryResponse.ComboItem> comboItems = combo.getComboItems();

        // A null item list is replaced by a new one, and nothing needs to be removed.
        if(comboItems == null) {
            comboItems = new ArrayList<>();
        } else {
            List<String> choiceIds = getChoiceIds(choices);
            List<OrderFreshCartSummaryResponse.ComboItem> newComboItems = new ArrayList<>();
            for(OrderFreshCartSummaryResponse.ComboItem comboItem : comboItems) {
                if(!choiceIds.contains(comboItem.getProductId())) {
                    newComboItems.add(comboItem);
                }
            }

            comboItems.clear();
            comboItems.addAll(newComboItems);
        }

        // A null choice only strips the old picks and adds nothing.
        if(choice != null) {
            OrderFreshCartSummaryResponse.ComboItem comboItem = new OrderFreshCartSummaryResponse.ComboItem();
            comboItem.setProductId(choice.getChoiceId());
            comboItem.setProductName(choice.getTranslatedName());
            comboItem.setQuantity(1);
            comboItems.add(comboItem);
        }

        combo.setComboItems(comboItems);
        addComboToCart(combo);
    }


    /**
     * Without an existing cart item, this chooses a label by PR store, kids meal or default and
     * finishes through navigateNext(true). With a cart item, it closes the screen, tracks with the
     * third flag true, sets the make-it-a-meal flag and updates the combo with false.
     */
    @Override
    public void addComboToCart(OrderFreshCartSummaryResponse.Combo combo) {
        this.combo=combo;

        if(!getPresenter().hasCartItem()){
            String analyticsLabel ="";
            if(getPresenter().getStoreStorage().getStoreCountry().equalsIgnoreCase("PR")) {
                analyticsLabel = getActivity().getResources().getString(R.string.dashboard_favorite_add_to_bag);
                analyticsLabel = getActivity().getResources().getString(R.string.add_to_bag_analytics);
            }
            else if(isKidsMeal()) {
                analyticsLabel = getActivity().getResources().getString(R.string.kids_meal_analytics);
            }else {
                analyticsLabel = getActivity().getResources().getString(R.string.make_it_a_meal_analytics);
            }
            navigateNext(true,analyticsLabel);

        }
        else{

            String analyticsLabel = "";
            if(getPresenter().getStoreStorage().getStoreCountry().equalsIgnoreCase("PR"))
                analyticsLabel = getActivity().getResources().getString(R.string.add_to_bag_analytics);
            else
                analyticsLabel = getActivity().getResources().getString(R.string.make_it_a_meal_analytics);

            getPresenter().closeComboScreen();
            getPresenter().trackAddToBag(true,analyticsLabel.toLowerCase(),true);
            getPresenter().getStoreStorage().setMakeItMealFlagAnalytics(true);
            getPresenter().updateCombo(this.combo,false);
        }

    }

     /**
      * Passes the selectedGroup field to the adapter together with the given choice and list.
      */
     public final void updateAdapterSelection( Choice c, ArrayList<Choice> selectChoices) {
        ((MealComboAdapter) binding.sectionList.getAdapter()).selectChoices( c,this.selectedGroup,selectChoices);
    }

    @Override
    public void showComboDetail(OrderFreshCartSummaryResponse.Combo combo) {
        // Delegates to the presenter's addToCart with the given combo.
        getPresenter().addToCart(combo);
    }

    /**
     * Returns the price disclaimer matching the user's language.
     * @return
     */
    @Override
    public String getCurrencyCodeForStore() {
        // fr-CA maps to disclaimer_fr, en-CA to disclaimer_ca, any other tag to the default
        // disclaimer, and a null tag to "". The tag is resolved again for each comparison.
        if(LocaleUtils.resolveLanguageTag(getPresenter().getStoreStorage())!=null) {
            if (LocaleUtils.resolveLanguageTag(getPresenter().getStoreStorage()).equalsIgnoreCase("fr-CA")) {
                return getActivity().getResources().getString(R.string.disclaimer_fr);
            } else if (LocaleUtils.resolveLanguageTag(getPresenter().getStoreStorage()).equalsIgnoreCase("en-CA")) {
                return getActivity().getResources().getString(R.string.disclaimer_ca);
            } else {
                return getActivity().getResources().getString(R.string.disclaimer);
            }
        }
        return "";
    }

}
