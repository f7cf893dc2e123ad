/*
 * Builds the nutrition screen from a data-bound layout and serves as the presenter's callbacks.
 * createView inflates the layout into binding, which onViewCreated and every helper dereference,
 * so createView must run first. onViewCreated takes all its data from the presenter: it fills the
 * texts, wires the customize taps, configures the modifier RecyclerView and builds the subtitle.
 * Modifier names and calories pass through PriceRounder with the presenter's rounding rules and
 * store country. The style of the third text depends on whether the default locale is exactly
 * Locale.CANADA.
 */
package app.nutrition;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;

import androidx.core.widget.TextViewCompat;

import androidx.databinding.DataBindingUtil;

import java.util.Locale;

import app.databinding.AppBarBinding;
import app.util.AccessibilityUtils;
import app.util.FontUtils;
import app.util.PriceRounder;

import decoration.DividerItemDecoration;

import adapter.ModifierAdapter;

import app.mvp.BaseFormDelegate;

public class NutritionScreen  extends BaseFormDelegate<NutritionPresenter> implements NutritionPresenter.NutritionScreenCallbacks {
    public AppBarBinding binding;
    public NutritionScreen(Activity loginActivity) {
        super(loginActivity);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        binding.setExpanded(true);

        binding.setVisible(false);
        binding.setEnabled(false);
        binding.firstText.setText(getPresenter().getFirstFlavorName());
        // Trademarks are stripped only from the content description; the visible text keeps the
        // name as returned.
        binding.firstText.setContentDescription(AccessibilityUtils.removeTrademarks(getPresenter().getFirstFlavorName()));
        // All three views share one handler, which ends with the presenter navigating back.
        binding.secondText.setOnClickListener(this::onCustomizeClicked);
        binding.imageView.setOnClickListener(this::onCustomizeClicked);
        binding.actionButton.setOnClickListener(this::onCustomizeClicked);
        binding.setTitle(getActivity().getString(R.string.disclaimer));
        addListDivider();
        setupLayoutManager();
        setupModifierList();
        bindSubtitle();

        // Locale.CANADA is English in Canada, so only a default of en_CA matches. fr_CA or en_US
        // take the else branch.
        if (Locale.CANADA.equals(Locale.getDefault())) {
            // The font is applied after the text appearance, so a typeface set by the style cannot
            // override it.
            TextViewCompat.setTextAppearance(binding.thirdText, R.style.AddressText3);
            FontUtils.applyFont(binding.thirdText, getActivity().getString(R.string.bold));
        } else {
            FontUtils.applyFont(binding.thirdText, getActivity().getString(R.string.medium));
        }
    }

    @Override
    public View createView() {
        // Inflated with a null parent and attachToRoot false, so the root comes back unattached
        // for the caller to place.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.nutrition, null, false);
        return this.binding.getRoot();
    }

    private void onCustomizeClicked(View v) {
        getPresenter().onCustomizeClicked();
    }

    public final void addListDivider() {
        binding.firstRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
    }

    public final void setupLayoutManager() {
        binding.firstRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public final void bindSubtitle() {
        // The || chain stops at the first true flag, so later presenter calls are skipped. With
        // every flag false, the second text shows the nutrition summary and the third shows the
        // separator plus the calories text. With any flag true, the second text is empty and the
        // third shows the calories text alone.
        boolean hideSummaryText = getPresenter().hasModifiers() ||
                getPresenter().isSideAvailable() ||
                getPresenter().isCaloriesVisible() ||
                getPresenter().isSideSelected() ||
                getPresenter().isDrinkSelected() ||
                getPresenter().isExtraSelected() ||
                getPresenter().isMealSelected();

        // hide the nutrition summary text
        final String summaryText = hideSummaryText ? "" : getPresenter().getNutritionSummary();

        // hide the separator between the nutrition text and the calories text
        final String separator = hideSummaryText ? "" : getActivity().getString(R.string.customizer_subtitle_separator);
        // Despite its name, this string is the subtitle resource formatted with the product name.
        final String caloriesText = getActivity().getString(R.string.customizer_subtitle, getPresenter().getProductName());

        binding.secondText.setText(summaryText);
        binding.thirdText.setText(separator + caloriesText);
        binding.thirdText.setContentDescription(getActivity().getString(R.string.accessibility_calories, getPresenter().getProductName()));
    }
    public final void setupModifierList() {
        // The formatter calls the presenter each time the adapter uses it, so rounding rules and
        // country are read afresh for every row.
        binding.firstRecyclerView.setAdapter(new ModifierAdapter(getPresenter().getModifierOptions(),
                        new ModifierAdapter.ModifierFormatter() {
                            @Override
                            public String formatName(ModifierOptions modifier) {

                                return PriceRounder.roundString(
                                        getPresenter().getModifierName(modifier),
                                        getPresenter().getRoundingRules(),
                                        getPresenter().getCountry());
                            }

                            @Override
                            public Double calories(ModifierOptions modifier) {
                                return PriceRounder.roundToRule(
                                        getPresenter().getModifierCalories(modifier),
                                        getPresenter().getRoundingRules(),
                                        getPresenter().getCountry());
                            }
                        }));

    }

    @Override
    public void announceFirstFlavorSelected() {
        // Trademarks are stripped from the whole formatted sentence, not only from the flavor
        // name, before it is announced on the root view.
        binding.getRoot().announceForAccessibility(AccessibilityUtils.removeTrademarks(
                String.format(getActivity().getString(R.string.accessibility_text_first_flavor_selected),
                        getPresenter().getFirstFlavorName())));
    }
}
