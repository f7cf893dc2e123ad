/*
 * Shows an expanding panel where the user picks an amount level for one modifier option, in up to
 * three attribute slots, and sees the resulting price. show stores the PickerPresenter, expands
 * the panel and runs setOptions, which resolves the option's attributes, fills the slots and wires
 * the slot, add and remove listeners. A slot tap calls presenter.selectAttribute at once,
 * refreshes price, text and styling, and records the tapped slot in a flag that the add button
 * later reads and clears. The fields selected, currentAttribute and the flags are shared by all of
 * these, so show must run before any listener fires.
 */
package com.gallavex.mobile.subwayapp03.ui.customizer.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;

import app.databinding.ProductOptionBinding2;

import app.util.CurrencyFormatter;
import app.util.LocaleResources;
import app.util.ViewAnimationUtils;

import java.util.List;

public class AmountPickerView extends FrameLayout {
    /**
     * Data-binding handle for the inflated ingredient_slider layout; it stays null in edit mode,
     * so every method that touches it only works at runtime.
     */
    public ProductOptionBinding2 binding;
    /**
     * Null until show assigns it; setOptions and the slot handlers dereference it without a check,
     * while animatePanel tolerates null.
     */
    public PickerPresenter presenter;

    // which slot was tapped last, applied when the add button is pressed
    public boolean firstSlotActive;
    public boolean secondSlotActive;
    public boolean thirdSlotActive = false;

    /**
     * After setOptions this holds the last attribute its slot loop processed. The slot handlers
     * reuse it for accessibility labels and the add button reuses it for the analytics action
     * name, whichever slot was tapped.
     */
    public OptionAttribute currentAttribute = null;
    /**
     * The option being edited. It starts as the option passed to setOptions, but for egg options a
     * slot tap or add-button press replaces it with the egg option at the same index as the slot.
     */
    public ModifierOptions selected;

    public AmountPickerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountPickerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }


    /**
     * In the layout editor, plain inflation is used and binding is left unset; at runtime
     * DataBindingUtil inflates the same layout and keeps the binding.
     */
    public final void inflateLayout(final Context context) {
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.ingredient_slider, this, true);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ingredient_slider, this, true);
        }
    }

    /**
     * Rebuilds the panel for one option: sets title and accessibility focus, shows the price of
     * the already selected attribute, then binds each attribute to a slot and attaches the add and
     * remove listeners. eggOpt is passed through to attribute resolution, translated names and the
     * egg option swaps.
     */
    public final void setOptions(final ModifierOptions opt, final List<ModifierOptions> eggOpt) {
        this.selected = opt;

        binding.priceText.setText(opt.getTranslatedName());
        binding.priceText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        // Giving the root a no-op click listener makes it clickable, so taps on empty panel space
        // are consumed there instead of reaching views behind it.
        binding.rootLayout.setOnClickListener(AmountPickerView::ignoreClick);

        final List<ModifierOptions> proteins = presenter.getProteinOptions();
        final List<ModifierOptions> cheeses = presenter.getCheeseOptions();

        // Egg options take their attributes from eggOpt; every other option builds them from the
        // protein and cheese lists.
        final List<OptionAttribute> attr = resolveAttributes(selected, proteins,  cheeses, eggOpt);
        // Only the first attribute the presenter reports as selected sets the initial price and
        // description; if none is selected, the binding keeps whatever price, name and description
        // it already had.
        for (OptionAttribute attribute: attr) {
            if (this.presenter.isAttributeSelected(attribute, selected)) {
                final Double _rawPrice = presenter.getPrice(selected);
                final String price = _rawPrice.toString();
                final Double roundedPrice = presenter.roundPrice(_rawPrice);
                final String origPriceText = presenter.formatPriceText(price);
                // A null rounded price shows as 0. The name label stays "0" when the formatted
                // text is null or exactly "0.0".
                binding.setPrice((roundedPrice != null)?roundedPrice:0);
                String label = "0";
                if(origPriceText != null && !"0.0".equals(origPriceText))label = origPriceText;
                binding.setName(label);
                updatePrice(selected, attribute, proteins, cheeses);
                break;
            }
        }

        // Captured once before the loop; for protein options the three description texts are not
        // cleared, so text from an earlier call stays until a slot is highlighted.
        final boolean isProtein = this.selected.isProtein();
        // All three slot layouts start hidden; only slots with an attribute are made visible again
        // below.
        binding.optionLayout.setVisibility(GONE);
        binding.extraLayout.setVisibility(GONE);
        binding.bottomLayout.setVisibility(GONE);
        int size = attr.size();
        for (int index = 0; index < size; index++) {
            this.currentAttribute = attr.get(index);

            if (!isProtein && index == 0) {
                // if it isn't protein, we are showing text when it is selected
                // so clear it by default
                binding.labelText.setText("");
                binding.valueSubtext.setText("");
                binding.extraSubtext.setText("");
            }
            TextView textView = null;
            ImageView icon = null;
            // Slot index maps to views: 0 uses optionLayout, icon and valueText; 1 uses
            // extraLayout, valueIcon and extraText; 2 uses bottomLayout, extraIcon and bottomText.
            // Any index from 3 upward matches no case and leaves icon null.
            switch(index) {
                case 0:
                    binding.optionLayout.setVisibility(VISIBLE);
                    icon = binding.icon;
                    textView = binding.valueText;

                    final View optionLayout = binding.optionLayout;
                    optionLayout.setContentDescription(getAccessibilityLabel(this.getContext(), currentAttribute));
                    binding.optionContainer.setContentDescription(getAccessibilityLabel(this.getContext(), currentAttribute));
                    // Tapping slot 0 goes to bindFirstSlotFor, which selects attr.get(0) and sets
                    // firstSlotActive.
                    optionLayout.setOnClickListener((view) -> {
                        bindFirstSlotFor(attr, eggOpt, proteins, cheeses, size, view);
                    });

                    break;
                case 1:
                    binding.extraLayout.setVisibility(VISIBLE);
                    icon = binding.valueIcon;
                    textView = binding.extraText;

                    final View valueLayout = binding.extraLayout;
                    valueLayout.setContentDescription(getAccessibilityLabel(this.getContext(), currentAttribute));
                    binding.extraContainer.setContentDescription(getAccessibilityLabel(this.getContext(), currentAttribute));
                    // Tapping slot 1 goes to bindFirstSlot, which selects attr.get(1) and sets
                    // secondSlotActive.
                    valueLayout.setOnClickListener((view) -> {
                        bindFirstSlot(attr, eggOpt, proteins, cheeses, size, view);
                    });
                    break;
                case 2:
                    binding.bottomLayout.setVisibility(VISIBLE);
                    icon = binding.extraIcon;
                    textView = binding.bottomText;

                    final View bottomLayout = binding.bottomLayout;
                    bottomLayout.setContentDescription(getAccessibilityLabel(this.getContext(), currentAttribute));
                    binding.bottomContainer.setContentDescription(getAccessibilityLabel(this.getContext(), currentAttribute));
                    // Tapping slot 2 goes to bindThirdSlot, which selects attr.get(2) and sets
                    // thirdSlotActive.
                    bottomLayout.setOnClickListener((view) -> {
                        bindThirdSlot(attr, eggOpt, proteins, cheeses, size, view);
                    });
                    break;
            }

            // A null icon means the index has no slot; removeLayout is hidden and setOptions
            // returns here, before the add and remove listeners below are attached.
            if(icon == null) {
                binding.removeLayout.setVisibility(GONE);
                return;
            } else {
                binding.removeLayout.setVisibility(VISIBLE);
            }

            currentAttribute.loadImageViewForName(this.presenter.isAttributeSelected(currentAttribute, selected), icon);
            textView.setText(currentAttribute.getTranslatedName(getContext(), currentAttribute.getName(), eggOpt, proteins));

            // highlight the text being shown
            if (this.presenter.isAttributeSelected(currentAttribute, selected)) {
                highlightSlot(currentAttribute, textView);
                applySlotStyle(textView);
            }
            // Fixes the bottom slot visibility by count. With two attributes, index 0 makes
            // bottomLayout visible and index 1, the last, hides it again. With three, it stays
            // visible. With one, only optionLayout shows.
            if(index == attr.size() - 1) {  // last slot
                if(index == 1) {
                    binding.bottomLayout.setVisibility(GONE);
                }
            } else { // all but the last one
                binding.bottomLayout.setVisibility(VISIBLE);
                binding.optionLayout.setVisibility(VISIBLE);
            }
        }

        // add button logic
        binding.addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The panel collapses and onPanelClosed fires first; the selection below is
                // applied while the panel is closing.
                animatePanel(false, -1);

                // At most one flag is true, because each slot handler sets its own flag and clears
                // the other two. Each branch clears its flag, so a second press without a new tap
                // changes nothing.
                if (firstSlotActive) {
                    // first slot active
                    firstSlotActive = false;
                    // Skips tracking and reselection when the presenter already reports slot 0's
                    // attribute as selected for this option.
                    if (!presenter.isAttributeSelected(attr.get(0), selected)) {
                        final String action = currentAttribute.getTranslatedName(getContext(), currentAttribute.getName(), eggOpt, proteins);

                        if (presenter.getAnalytics() != null) {
                            presenter.getAnalytics().track(
                                    new AnalyticsDataModelBuilder()
                                            .setExcelId("060")
                                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                                            .setActionCTAName(action)
                                            .setTrackingLabel("customizerPicker"), 1);
                        }
                        try {
                            // Picks the attribute passed to selectAttribute before the slot's own.
                            // With attributes [A, B, C] and B selected this gives B, otherwise C.
                            // With two attributes it is B.
                            final OptionAttribute a2 = (attr.size() > 2)?(presenter.isAttributeSelected(attr.get(1), selected))? attr.get(1): attr.get(2):attr.get(1);
                            presenter.selectAttribute(selected, a2, attr.get(0));
                            if (selected.isEgg()) {
                                // Egg options are swapped for the egg option at the slot's index,
                                // so eggOpt must have at least as many entries as slots; a shorter
                                // list lands in the catch below.
                                selected = eggOpt.get(0);
                                binding.priceText.setText(selected.getTranslatedName());
                            }
                            final Double _rawPrice = presenter.getPrice(selected);
                            final String price = _rawPrice.toString();
                            final Double roundedPrice = presenter.roundPrice(_rawPrice);
                            final String origPriceText = presenter.formatPriceText(price);
                            binding.setPrice((roundedPrice != null)?roundedPrice:0);
                            String label = "0";
                            if(origPriceText != null && !"0.0".equals(origPriceText))
                                label = origPriceText;
                            binding.setName(label);
                            updatePrice(selected, attr.get(0), proteins, cheeses);
                        } catch (IndexOutOfBoundsException e) {
                            Log.e(getClass().getName(), e.getLocalizedMessage());
                        }
                    }
                } else if (secondSlotActive) {
                    // second slot active
                    secondSlotActive = false;
                    if (!presenter.isAttributeSelected(attr.get(1), selected)) {
                        final String action = currentAttribute.getTranslatedName(getContext(), currentAttribute.getName(), eggOpt, proteins);
                        if (presenter.getAnalytics() != null) {
                            presenter.getAnalytics().track(
                                    new AnalyticsDataModelBuilder()
                                            .setExcelId("061")
                                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                                            .setActionCTAName(action)
                                            .setTrackingLabel("customizerPicker"), 1);
                        }
                        try {
                            // For slot 1 with [A, B, C]: A if A is selected, otherwise C. With two
                            // attributes it is A.
                            final OptionAttribute a2 = (attr.size() > 2)?(presenter.isAttributeSelected(attr.get(0), selected))? attr.get(0): attr.get(2):attr.get(0);
                            presenter.selectAttribute(selected, a2, attr.get(1));
                            if (selected.isEgg()) {
                                selected = eggOpt.get(1);
                                binding.priceText.setText(selected.getTranslatedName());
                            }
                            final Double _rawPrice = presenter.getPrice(selected);
                            final String price = _rawPrice.toString();
                            final Double roundedPrice = presenter.roundPrice(_rawPrice);
                            final String origPriceText = presenter.formatPriceText(price);
                            binding.setPrice((roundedPrice != null)?roundedPrice:0);
                            String label = "0";
                            if(origPriceText != null && !"0.0".equals(origPriceText))
                                label = origPriceText;
                            binding.setName(label);
                            updatePrice(selected, attr.get(1), proteins, cheeses);
                        } catch (IndexOutOfBoundsException e) {
                            Log.e(getClass().getName(), e.getLocalizedMessage());
                        }
                    }
                } else if (thirdSlotActive) {
                    // third slot active
                    thirdSlotActive = false;
                    if (!presenter.isAttributeSelected(attr.get(2), selected)) {
                        final String action = currentAttribute.getTranslatedName(getContext(), currentAttribute.getName(), eggOpt, proteins);
                        if (presenter.getAnalytics() != null) {
                            presenter.getAnalytics().track(
                                    new AnalyticsDataModelBuilder()
                                            .setExcelId("062")
                                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                                            .setActionCTAName(action)
                                            .setTrackingLabel("customizerPicker"), 1);
                        }
                        try {
                            // Slot 2 only exists with three or more attributes, so no size check
                            // is made: B if selected, otherwise A.
                            final OptionAttribute a2 = (presenter.isAttributeSelected(attr.get(1), selected))? attr.get(1): attr.get(0);
                            presenter.selectAttribute(selected, a2, attr.get(2));
                            if (selected.isEgg()) {
                                selected = eggOpt.get(2);
                                binding.priceText.setText(selected.getTranslatedName());
                            }
                            final Double _rawPrice = presenter.getPrice(selected);
                            final String price = _rawPrice.toString();
                            final Double roundedPrice = presenter.roundPrice(_rawPrice);
                            final String origPriceText = presenter.formatPriceText(price);
                            binding.setPrice((roundedPrice != null)?roundedPrice:0);
                            String label = "0";
                            if(origPriceText != null && !"0.0".equals(origPriceText))
                                label = origPriceText;
                            binding.setName(label);
                            updatePrice(selected, attr.get(2), proteins, cheeses);
                        } catch (IndexOutOfBoundsException e) {
                            Log.e(getClass().getName(), e.getLocalizedMessage());
                        }
                    }
                }
            }
        });

        // remove button logic
        binding.removeButton.setOnClickListener((view) -> onCloseClicked(view));
    }

    /**
     * Maps an attribute name to its accessibility string. The less, more and regular names are
     * matched against localized string resources, and deluxe and double meat are matched by enum.
     * Any other name, or a null name, yields an empty string.
     */
    public static String getAccessibilityLabel(final Context context, final OptionAttribute attr) {
        String label = "";
        if (attr.getName() != null) {
            if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_less, attr.getName())) {
                label = context.getString(R.string.accessibility_action_sheet_less);
            } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_more, attr.getName())) {
                label = context.getString(R.string.accessibility_action_sheet_more);
            } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_regular, attr.getName())) {
                label = context.getString(R.string.accessibility_action_sheet_regular);
            } else if (attr.getName() == OptionAttribute.Name.DELUXE) {
                label = context.getString(R.string.accessibility_action_sheet_deluxe);
            } else if (attr.getName() == OptionAttribute.Name.DOUBLE_MEAT) {
                label = context.getString(R.string.accessibility_action_sheet_double);
            }
        }
        return label;
    }

    private void onCloseClicked(final View view) {
        // The presenter receives selected as it stands now, including any egg option swapped in by
        // a slot tap.
        presenter.onConfirmSelection(this.selected);
        animatePanel(false, -1);
    }

    /**
     * Handles a tap on slot 1 despite its name: it sets secondSlotActive, selects attr.get(1),
     * refreshes the price and marks slot 1 as highlighted.
     */
    private void bindFirstSlot(final List<OptionAttribute> attr, final List<ModifierOptions> eggOpt, final List<ModifierOptions> proteins, final List<ModifierOptions> cheeses, int size, View view) {
        try {
            secondSlotActive = true;
            firstSlotActive = false;
            thirdSlotActive = false;
            // With [A, B, C]: A if A is selected, otherwise C. With two attributes it is A.
            final OptionAttribute a2 = (attr.size() > 2)? (presenter.isAttributeSelected(attr.get(0), selected))? attr.get(0): attr.get(2):attr.get(0);
            presenter.selectAttribute(selected, a2, attr.get(1));
            if (selected.isEgg()) {
                selected = eggOpt.get(1);
                binding.priceText.setText(selected.getTranslatedName());
            }
            final Double _rawPrice = presenter.getPrice(selected);
            final String price = _rawPrice.toString();
            final Double roundedPrice = presenter.roundPrice(_rawPrice);
            final String origPriceText = presenter.formatPriceText(price);
            binding.setPrice((roundedPrice != null)?roundedPrice:0);
            String label = "0";
            if(origPriceText != null && !"0.0".equals(origPriceText))
                label = origPriceText;
            binding.setName(label);
            updatePrice(selected, attr.get(1), proteins, cheeses);
            // Redraws every slot's icon and description so that only slot 1 shows as highlighted.
            attr.get(0).loadImageViewForName(false, binding.icon);
            binding.labelText.setText(getDescriptionText(attr.get(0), false));

            if (size > 1) {
                attr.get(1).loadImageViewForName(true, binding.valueIcon);
                binding.valueSubtext.setText(getDescriptionText(attr.get(1), true));
                // The content description comes from currentAttribute, which is the last attribute
                // bound in setOptions rather than attr.get(1).
                binding.extraLayout.setContentDescription(getAccessibilityLabel(this.getContext(), currentAttribute));
                applySlotStyle(binding.extraText);
            }
            if (size > 2) {
                attr.get(2).loadImageViewForName(false, binding.extraIcon);
                binding.extraSubtext.setText(getDescriptionText(attr.get(2), false));
            }

        } catch (IndexOutOfBoundsException e) {
            // attribute lists with fewer entries than the slot needs are skipped
            Log.e(getClass().getName(), e.getLocalizedMessage());
        }
    }

    /**
     * Handles a tap on slot 2. It needs at least three attributes, since attr.get(2) is read
     * before any size check, and highlights only slot 2 afterwards.
     */
    private void bindThirdSlot(final List<OptionAttribute> attr, final List<ModifierOptions> eggOpt, final List<ModifierOptions> proteins, final List<ModifierOptions> cheeses, int size, View view) {
        try {
            thirdSlotActive = true;
            firstSlotActive = false;
            secondSlotActive = false;
            // B if B is selected, otherwise A; the comparison never considers C itself.
            final OptionAttribute a2 = (presenter.isAttributeSelected(attr.get(1), selected))? attr.get(1): attr.get(0);
            presenter.selectAttribute(selected, a2, attr.get(2));
            if (selected.isEgg()) {
                selected = eggOpt.get(2);
                binding.priceText.setText(selected.getTranslatedName());
            }
            final Double _rawPrice = presenter.getPrice(selected);
            final String price = _rawPrice.toString();
            final Double roundedPrice = presenter.roundPrice(_rawPrice);
            final String origPriceText = presenter.formatPriceText(price);
            binding.setPrice((roundedPrice != null)?roundedPrice:0);
            String label = "0";
            if(origPriceText != null && !"0.0".equals(origPriceText))
                label = origPriceText;
            binding.setName(label);
            updatePrice(selected, attr.get(2), proteins, cheeses);

            attr.get(0).loadImageViewForName(false, binding.icon);
            binding.labelText.setText(getDescriptionText(attr.get(0), false));

            if (size > 1) {
                attr.get(1).loadImageViewForName(false, binding.valueIcon);
                binding.valueSubtext.setText(getDescriptionText(attr.get(1), false));
            }

            if (size > 2) {
                attr.get(2).loadImageViewForName(true, binding.extraIcon);
                binding.extraSubtext.setText(getDescriptionText(attr.get(2), true));
                binding.bottomLayout.setContentDescription(getAccessibilityLabel(this.getContext(), currentAttribute));
                applySlotStyle(binding.bottomText);
            }
        } catch (IndexOutOfBoundsException e) {
            // attribute lists with fewer entries than the slot needs are skipped
            Log.e(getClass().getName(), e.getLocalizedMessage());
        }
    }

    /**
     * Handles a tap on slot 0: it sets firstSlotActive, selects attr.get(0) and highlights slot 0
     * with bold text and its description.
     */
    private void bindFirstSlotFor(final List<OptionAttribute> attr, final List<ModifierOptions> eggOpt, final List<ModifierOptions> proteins, final List<ModifierOptions> cheeses, int size, View view) {
        try {
            firstSlotActive = true;
            secondSlotActive = false;
            thirdSlotActive = false;
            // With [A, B, C]: B if B is selected, otherwise C. With one or two attributes the
            // target A is passed as both attribute arguments.
            final OptionAttribute a2 = (attr.size() > 2)? (presenter.isAttributeSelected(attr.get(1), selected))? attr.get(1): attr.get(2):attr.get(0);
            presenter.selectAttribute(selected, a2, attr.get(0));
            if (selected.isEgg()) {
                selected = eggOpt.get(0);
                binding.priceText.setText(selected.getTranslatedName());
            }
            final Double _rawPrice = presenter.getPrice(selected);
            final String price = _rawPrice.toString();
            final Double roundedPrice = presenter.roundPrice(_rawPrice);
            final String origPriceText = presenter.formatPriceText(price);
            binding.setPrice((roundedPrice != null)?roundedPrice:0);
            String label = "0";
            if(origPriceText != null && !"0.0".equals(origPriceText))
                label = origPriceText;
            binding.setName(label);
            updatePrice(selected, attr.get(0), proteins, cheeses);
            attr.get(0).loadImageViewForName(true, binding.icon);
            binding.labelText.setText(getDescriptionText(attr.get(0), true));
            binding.optionLayout.setContentDescription(getAccessibilityLabel(this.getContext(), currentAttribute));
            applySlotStyle(binding.valueText);

            if (size > 1) {
                attr.get(1).loadImageViewForName(false, binding.valueIcon);
                binding.valueSubtext.setText(getDescriptionText(attr.get(1), false));
            }

            if (size > 2) {
                attr.get(2).loadImageViewForName(false, binding.extraIcon);
                binding.extraSubtext.setText(getDescriptionText(attr.get(2), false));
            }

        } catch (IndexOutOfBoundsException e) {
            // attribute lists with fewer entries than the slot needs are skipped
            Log.e(getClass().getName(), e.getLocalizedMessage());
        }
    }

    /**
     * Computes the surcharge shown for the chosen attribute and writes it to the binding's
     * description. Proteins are checked before cheeses, so an option that is both takes the
     * protein path.
     */
    public final void updatePrice(final ModifierOptions selected, final OptionAttribute attr, final List<ModifierOptions> proteins, final List<ModifierOptions> cheeses) {
        // compute the price add for the deltas
        double priceAdd = 0f;
        binding.setSelected(false);
        // The protein entry is found by its orderName: "Deluxe" for DELUXE and "DoubleMeat" for
        // DOUBLE_MEAT. Any other attribute, or no matching entry, leaves priceAdd at 0.
        if (selected.isProtein() && proteins != null) {
            for (ModifierOptions protein: proteins) {
                if (attr.getName() == OptionAttribute.Name.DELUXE) {
                    if (protein.orderName.contentEquals("Deluxe")) {
                        priceAdd = protein.getPrice();
                        break;
                    }
                } else if (attr.getName() == OptionAttribute.Name.DOUBLE_MEAT) {
                    if (protein.orderName.contentEquals("DoubleMeat")) {
                        priceAdd = protein.getPrice();
                        break;
                    }
                }
            }
        } else if (selected.isCheese() && cheeses != null) {
            for (ModifierOptions cheese: cheeses) {
                if (attr.getName() == OptionAttribute.Name.EXTRA_CHEESE) {
                    // Only EXTRA_CHEESE looks up a price, from the cheese entry whose orderName is
                    // "Extra cheese".
                    if (cheese.orderName.contentEquals("Extra cheese")) {
                        priceAdd = cheese.getPrice();
                        break;
                    }
                }
            }
        }

        String description = CurrencyFormatter.formatAmountWithSymbol(priceAdd);
        // A zero surcharge shows as empty text. Both separators are checked so either decimal
        // format is caught. A nonzero amount such as 10.00 also contains "0.00", but priceAdd is
        // not zero, so it is still shown.
        if((description.contains("0.00") || description.contains("0,00")) && priceAdd == 0f)
            description = "";
        else
            description = CurrencyFormatter.formatPriceString(description);

        binding.setDescription(description);
    }

    /**
     * Order matters: the presenter must be stored before setOptions runs, because setOptions calls
     * it immediately. position is forwarded to onPanelOpened once the expand animation ends.
     */
    public void show(final boolean isMenuLoad, final ModifierOptions opt, final int position, final PickerPresenter presenter, final List<ModifierOptions> otpList) {
        this.presenter = presenter;
        // binding.setEnabled receives isMenuLoad.
        binding.setEnabled(isMenuLoad);
        animatePanel(true, position);
        setOptions(opt, otpList);
    }

    public void hidePanel() {
        // Same as the close path of the remove button, but without confirming the selection.
        animatePanel(false, -1);
    }

    public boolean isPanelVisible() {
        // Reports the root layout's current visibility; during an animation this depends on how
        // ViewAnimationUtils toggles it.
        return binding.rootLayout.getVisibility() == VISIBLE;
    }

    /**
     * Supplies option data, prices and analytics, and receives selection and panel events. Every
     * method except getAnalytics is used without a null check on its result where a value is
     * returned, and getPrice must not return null because its result is converted with toString.
     */
    public interface PickerPresenter {
        AnalyticsManager getAnalytics();

        void onPanelOpened(final int halfway);

        void onConfirmSelection(ModifierOptions selected);

        void onPanelClosed();

        Double getPrice(final ModifierOptions opt);

        String getStoreCountry();

        List<ModifierOptions> getProteinOptions();

        List<ModifierOptions> getCheeseOptions();

        boolean isAttributeSelected(final OptionAttribute attr, final ModifierOptions selected);

        String formatPriceText(final String price);

        Double roundPrice(final Double _rawPrice);

        void selectAttribute(ModifierOptions selectedOpt, OptionAttribute a, OptionAttribute b);
    }

    ///// UI
    // highlight the text being shown
    public final void highlightSlot(final OptionAttribute attribute, final TextView textView) {
        // Exactly one of the three description texts is filled and the other two are cleared; a
        // textView that is none of the three slot texts leaves all three untouched.
        if (textView == binding.valueText) {
            binding.labelText.setText(getDescriptionText(attribute, true));
            binding.valueSubtext.setText("");
            binding.extraSubtext.setText("");
        } else if (textView == binding.extraText) {
            binding.valueSubtext.setText(getDescriptionText(attribute, true));
            binding.labelText.setText("");
            binding.extraSubtext.setText("");
        } else if (textView == binding.bottomText) {
            binding.extraSubtext.setText(getDescriptionText(attribute, true));
            binding.valueSubtext.setText("");
            binding.labelText.setText("");
        }

    }

    public static void ignoreClick(final View view) {
        // eats up the event
    }

    /**
     * true expands the root layout and calls onPanelOpened(halfWay) when the animation ends; false
     * calls onPanelClosed right away and then collapses, so halfWay is ignored when closing.
     */
    public final void animatePanel(final boolean b, final int halfWay) {
        if (b) {
            ViewAnimationUtils.expand(binding.rootLayout, 200, new ViewAnimationUtils.AnimationCallback() {
                @Override
                public void onEnd() {
                    if (presenter != null) {
                        presenter.onPanelOpened(halfWay);
                    }
                }

                @Override
                public void onStart() {
                }
            });
        } else {
            if (presenter != null) {
                presenter.onPanelClosed();
            }
            ViewAnimationUtils.collapse(binding.rootLayout, 200, null);
        }
    }

    /**
     * Returns the list whose order defines slot order: index 0, 1 and 2 map to the three slot
     * layouts in setOptions.
     */
    public final List<OptionAttribute> resolveAttributes(final ModifierOptions selected, final List<ModifierOptions> proteins, final List<ModifierOptions> cheeses, final List<ModifierOptions> eggOpt) {
        if (selected.isEgg()) {
            return selected.getEggAttributes(eggOpt);
        }

        return selected.getAttributes(proteins, cheeses);
    }

    /**
     * Returns the attribute's description when highlighted, otherwise an empty string.
     * @param attribute Attribute
     * @param highlight whether the attribute is the highlighted one
     * @return the description text
     */
    public final String getDescriptionText(final OptionAttribute attribute, final boolean highlight) {
        String desc = "";
        if (highlight) {
            // A resource id of 0 or below means the attribute has no description, leaving the text
            // empty.
            final int attributeDescription = attribute.getAttributeDescription(false, presenter.getStoreCountry());
            if (attributeDescription > 0) {
                desc = getContext().getString(attributeDescription);
            }
        }

        return desc;
    }

    /**
     * Transforms the UI to the selection state
     *
     * @param textView TextView
     */
    public final void applySlotStyle(final TextView textView) {
        // Both typefaces are loaded from assets on every call, before the textView is compared.
        final Typeface boldTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Gotham-Bold.ttf");
        final Typeface mediumTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Gotham-Medium.ttf");
        // The chosen slot's text becomes bold and grey_4, and the other two become medium and
        // grey_2; a textView that is none of the three leaves all styling unchanged.
        final int selectedColor = ContextCompat.getColor(getContext(), R.color.grey_4),
                unselectedColor = ContextCompat.getColor(getContext(), R.color.grey_2);

        if (textView == binding.valueText) {
            binding.valueText.setTypeface(boldTypeface);
            binding.extraText.setTypeface(mediumTypeface);
            binding.bottomText.setTypeface(mediumTypeface);
            binding.valueText.setTextColor(selectedColor);
            binding.extraText.setTextColor(unselectedColor);
            binding.bottomText.setTextColor(unselectedColor);
        } else if (textView == binding.extraText) {
            binding.valueText.setTypeface(mediumTypeface);
            binding.extraText.setTypeface(boldTypeface);
            binding.bottomText.setTypeface(mediumTypeface);
            binding.valueText.setTextColor(unselectedColor);
            binding.extraText.setTextColor(selectedColor);
            binding.bottomText.setTextColor(unselectedColor);
        } else if (textView == binding.bottomText) {
            binding.valueText.setTypeface(mediumTypeface);
            binding.extraText.setTypeface(mediumTypeface);
            binding.bottomText.setTypeface(boldTypeface);
            binding.valueText.setTextColor(unselectedColor);
            binding.extraText.setTextColor(unselectedColor);
            binding.bottomText.setTextColor(selectedColor);
        }
    }
}
