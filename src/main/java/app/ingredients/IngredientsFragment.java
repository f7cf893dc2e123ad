/*
 * Dialog view that lists a product's ingredient modifier groups in a vertical RecyclerView. Nearly
 * every question the list's adapter asks goes through a listener straight to the presenter. Option
 * names and prices first pass through PriceRounder using the presenter's rounding rules and store
 * country. createView must run before showGroups or close, because both use the binding it sets.
 * The close button and the listener's error callback are the only actions handled here directly:
 * the first asks the presenter to refresh, the second shows a modal alert.
 */
package app.ingredients;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;

import java.util.List;

import app.ingredient.picker.IngredientPicker;
import app.ingredient.picker.IngredientPickerAdapter;

import app.util.AccessibilityUtils;
import app.util.CartUtils;
import app.util.PriceRounder;

import app.mvp.BaseDialogView;

import app.databinding.AppBarRecyclerBinding;

public class IngredientsFragment
        extends BaseDialogView<IngredientsPresenter>
        implements IngredientsPresenter.IngredientsView {

    /**
     * Assigned in createView. Until then it is null, and showGroups and close would fail on it.
     */
    public AppBarRecyclerBinding binding;

    @Override
    public void close(){
        // Speaks the localized picker-title string filled with the presenter's title, trademarks
        // removed, through the root view. Nothing in this method dismisses the dialog.
        binding.getRoot().announceForAccessibility(AccessibilityUtils.removeTrademarks(String.format(getActivity().getString(R.string.accessibility_picker_title), getPresenter().getTitle())));
    }

    @Override
    public void showGroups(List<ModifierGroupMasterProduct> groupList) {

        // Vertical and not reversed, so the first group is at the top.
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip a re-layout of itself.
        binding.recycler.setHasFixedSize(true);
        // Each callback below reads current state from the presenter at call time, so the adapter
        // always sees the latest selection rather than a snapshot.
        IngredientPicker adapter = new IngredientPicker(getActivity(), groupList, new IngredientPicker.Listener(){

            @Override
            public String getOptionName(ModifierOptions o) {
                // Names go through the same rules and country as prices, so any price text inside
                // a name is rounded the same way as the price column.
                return PriceRounder.roundString(getPresenter().getOptionName(o)
                        ,getPresenter().getRoundingRules()
                        ,getPresenter().getStoreCountry());
            }

            @Override
            public Double getOptionPrice(ModifierOptions o) {
                // The presenter's raw price is rounded here, so the adapter never shows an
                // unrounded value.
                return PriceRounder.roundToRule(getPresenter().getOptionPrice(o)
                        ,getPresenter().getRoundingRules()
                        ,getPresenter().getStoreCountry());
            }

            @Override
            public String formatName(String name) {
                return PriceRounder.roundString(name,getPresenter().getRoundingRules(), getPresenter().getStoreCountry());
            }

            @Override
            public Double roundPrice(Double price) {
                return PriceRounder.roundToRule(price, getPresenter().getRoundingRules(), getPresenter().getStoreCountry());
            }

            @Override
            public void onCustomize(String action) {
                // Jumps the list back to its first row before recording the action, so the view
                // resets whenever a customize action fires.
                binding.recycler.scrollToPosition(0);
                getPresenter().trackCustomize(action);
            }

            @Override
            public boolean isOptionAllowed(ModifierOptions o) {
                return getPresenter().isOptionAllowed(o);
            }

            @Override
            public void removeOption(ModifierOptions o) {
                getPresenter().removeOption(o);
            }

            @Override
            public void applyOption(ModifierOptions option,
                    IngredientPickerAdapter.CustomizationType mode) {
                getPresenter().applyOption(option,mode);
            }

            @Override
            public boolean isCustomizing() {
                return getPresenter().isCustomizing();
            }

            @Override
            public boolean canAdd(ModifierOptions o) {
                return getPresenter().canAdd(o);
            }

            @Override
            public int getQuantity(ModifierOptions o) {
                return getPresenter().getOptionQuantity(o);
            }

            @Override
            public String getCategoryId() {
                return getPresenter().getCategoryId();
            }

            @Override
            public String getStoreCountry() {
                return getPresenter().getStoreCountry();
            }

            @Override
            public List<ModifierOptions> getProductOptions() {
                return getPresenter().getProductOptions();
            }

            @Override
            public List<ModifierOptions> getOptions() {
                return getPresenter().getSelectedOptions();
            }

            @Override
            public boolean isAttributeAvailable(OptionAttribute data, ModifierOptions option) {
                return getPresenter().isAttributeAvailable(data,option);
            }

            @Override
            public void swapOption(ModifierOptions option, OptionAttribute oldAttribute, OptionAttribute newAttribute) {
                getPresenter().swapOption(option,oldAttribute,newAttribute);
            }

            @Override
            public void showError(int quantity, String name) {
                // Qualified with the fragment so it reaches the dialog-showing method, not this
                // listener's own showError, which would call itself forever.
                IngredientsFragment.this.showError(quantity,name);
            }

            @Override
            public int getMediaChannelId() {
                // The channel id is derived from the presenter's storage rather than passed in, so
                // it follows whatever that storage holds at call time.
                return CartUtils.getMediaChannelId(getPresenter().getStorage());
            }

            @Override
            public boolean canModify(ModifierOptions o) {
                return getPresenter().canModify(o);
            }

            @Override
            public boolean isAddable(ModifierOptions o) {
                return getPresenter().isAddable(o);
            }
        },getPresenter().getAnalytics());

        // Each call builds and sets a fresh adapter, replacing any earlier one along with its
        // state.
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public View createView() {
        // Inflated with no parent and attach set to false, so the root is returned to the caller
        // rather than added to any view here.
        binding = DataBindingUtil.inflate(
                getActivity().getLayoutInflater(),
                R.layout.ingredients_accordian,
                null, false);
        // Closing goes through presenter.refresh, the same call a back press makes, instead of
        // dismissing the dialog directly.
        binding.actionButton.setOnClickListener(this::onCloseClicked);
        String title = getPresenter().getTitle();
        binding.headerText.setText(title);
        // The same title string that close announces, so screen readers hear the same wording in
        // both places.
        binding.headerText.setContentDescription(AccessibilityUtils.removeTrademarks(String.format(getActivity().getString(R.string.accessibility_picker_title),title)));
        return binding.getRoot();
    }
    /**
     * Shows a message built from the limit and the ingredient name, with one acknowledge button.
     * Making it non-cancelable means back presses and outside taps cannot dismiss it; only the
     * button does.
     */
    public final void showError(int max, String ingredientName){
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getActivity().getString(R.string.ingredient_picker_error_message, max, ingredientName))
                .setPositiveButton(getActivity().getString(R.string.rewards_info_got_it_button),
                        (d, w) -> d.dismiss())
                .setCancelable(false)
                .create();
        dialog.show();
        // getButton returns the button only after show has created the dialog's views, so this
        // must follow show. The button's spoken label is the lower-cased button text.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getActivity().getString(R.string.rewards_info_got_it_button).toLowerCase());
    }

    private void onCloseClicked(View ingredientCloseButton) {
        getPresenter().refresh();
    }

    /**
     * The activity is handed to the base dialog view, which the fragment later reaches through
     * getActivity for inflating views, building dialogs and reading strings.
     */
    public IngredientsFragment(Activity activity) {
        super(activity);
    }
}
