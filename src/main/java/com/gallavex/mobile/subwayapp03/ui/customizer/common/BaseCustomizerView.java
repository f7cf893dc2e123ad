/*
 * Runs a customizer screen that lists the selected modifier options in a swipeable RecyclerView,
 * with an amount picker panel for editing attributes and a bottom row that toggles between toasted
 * and panini states. The presenter holds the option data, prices and flags. Three callback objects
 * (the adapter's ModifierActions, swipeListener and amountPickerListener) send user actions to the
 * presenter, then notify the adapter at the matching row index and rebuild the header text. The
 * three position fields are shared by these callbacks and use -1 for "none". createView must run
 * before showOptions, and showOptions before any callback that touches adapter, because binding
 * and adapter are assigned there.
 */
package com.gallavex.mobile.subwayapp03.ui.customizer.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.BaseABTestBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.CustomizerBox;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;

import androidx.core.widget.TextViewCompat;

import app.databinding.CustomizerBinding;

import androidx.databinding.DataBindingUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.ui.ContinueShoppingDialog;

import app.util.AccessibilityUtils;
import app.util.AssetJsonLoader;
import app.util.CollectionUtils;
import app.util.FontUtils;
import app.util.PriceRounder;

/**
 * Subclasses supply the long-press positions, the item-count display and the handling of a tapped
 * row; everything else is wired here against the presenter's CustomizerView contract.
 */
public abstract class BaseCustomizerView<PresenterType extends CustomizerPresenter<?, ?>>
        extends app.mvp.BaseFormDelegate<PresenterType>
        implements CustomizerPresenter.CustomizerView {

    /**
     * Created in setupBackHelper during createView, and shown from onAddToBagClicked when nothing
     * is selected and the presenter is not locked.
     */
    public ContinueShoppingDialog backPressHelper;
    /**
     * Assigned only in showOptions, and each call replaces it; the picker and swipe callbacks that
     * notify it assume showOptions has already run.
     */
    public CustomizerAdapter adapter;
    /**
     * Inflated in createView; every other method reads it, so none of them may run before
     * createView.
     */
    public CustomizerBinding binding;

    /**
     * Adapter row whose attributes are open in the amount picker, or -1 when the panel is closed;
     * while it is set, isRequired returns true for every other row.
     */
    public int editingPosition = -1;
    /**
     * Row whose swipe was reset by the list, set in resetItem; onViewHolderAttached clears its
     * translation once and puts this back to -1.
     */
    public int swipedPosition = -1;
    /**
     * Row currently swiped open, set by openItem and cleared by clearSwipe; onItemClicked uses it
     * to decide whether a tap selects or only closes the open row.
     */
    public int pendingPosition = -1;

    /**
     * Passed to amountPicker.show in showAttributeEditor; most methods forward lookups to the
     * presenter, and the rest keep the list rows and header in step with picker changes.
     */
    public AmountPickerView.PickerPresenter amountPickerListener = new AmountPickerView.PickerPresenter() {
        @Override
        public void onPanelClosed() {
            // Undoes showAttributeEditor step by step: clearing the index makes isRequired false
            // for all rows, and the full refresh re-binds them without the editing state.
            editingPosition = -1;
            binding.divider.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            // findViewById returns only the first descendant with this id, so only that view gets
            // accessibility back, matching the one that showAttributeEditor turned off.
            binding.optionsList.findViewById(R.id.data_layout).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        @Override
        public void onPanelOpened(int adapterPosition) {
            // Keeps the row being edited on screen while the panel is open.
            binding.optionsList.scrollToPosition(adapterPosition);
        }

        @Override
        public void selectAttribute(ModifierOptions parentOption, OptionAttribute previous, OptionAttribute selected) {
            // The presenter is updated first so that the rows notified below bind the new
            // attribute.
            getPresenter().replaceAttribute(parentOption, previous, selected);
            // The loop counter is used as the adapter position, so rows must be in the same order
            // as getSelectedOptions. Example: selected [A, P1, B, P2] with P1 a protein refreshes
            // rows 1 and 3; if B is the parent and is neither protein nor egg, only row 2 is
            // refreshed and the loop stops.
            int i = 0;
            for (ModifierOptions option : getPresenter().getSelectedOptions()) {
                if (parentOption.optionId.equalsIgnoreCase(option.optionId)
                        || (parentOption.isProtein() && option.isProtein())
                        || (parentOption.isEgg() && option.isEgg())) {
                    adapter.notifyItemChanged(i);
                    // every protein row is refreshed, other kinds stop at the first match
                    if (!parentOption.isProtein()) {
                        break;
                    }
                }
                i++;
            }
            // The selection change can alter the header text, so it is rebuilt after the rows.
            refreshAddToBagText();
        }

        @Override
        public void onConfirmSelection(ModifierOptions option) {
            // The index is found while the option is still in the presenter's list, matching
            // optionId case-insensitively; if no row matches, nothing is notified, but
            // deselectOption still runs.
            int i = 0;
            for (ModifierOptions selected : getPresenter().getSelectedOptions()) {
                if (option.optionId.equalsIgnoreCase(selected.optionId)) {
                    adapter.notifyItemRemoved(i);
                    break;
                }
                i++;
            }
            getPresenter().deselectOption(option);
            refreshAddToBagText();
        }

        @Override
        public String formatPriceText(String rawText) {
            // Rounding and formatting use the presenter's rounding rules for the store country,
            // the same inputs the adapter's price text uses.
            return PriceRounder.formatRounded(rawText, getPresenter().getRoundingRules(), getPresenter().getStoreCountry());
        }

        @Override
        public Double roundPrice(Double priceDelta) {
            return PriceRounder.roundToRule(priceDelta, getPresenter().getRoundingRules(), getPresenter().getStoreCountry());
        }

        @Override
        public AnalyticsManager getAnalytics() {
            return getPresenter().getAnalyticsManager();
        }

        @Override
        public String getStoreCountry() {
            return getPresenter().getStoreCountry();
        }

        @Override
        public Double getPrice(ModifierOptions option) {
            return getPresenter().getOptionPrice(option);
        }

        @Override
        public boolean isAttributeSelected(OptionAttribute attribute, ModifierOptions parent) {
            return getPresenter().isAttributeSelected(attribute, parent);
        }

        @Override
        public List<ModifierOptions> getCheeseOptions() {
            return getPresenter().getOptions();
        }

        @Override
        public List<ModifierOptions> getProteinOptions() {
            return getPresenter().getAvailableOptions();
        }
    };

    /**
     * Set on optionsList at the end of showOptions; it tracks swipe state in pendingPosition and
     * swipedPosition and removes options.
     */
    public CustomizerRecyclerView.SwipeListener swipeListener = new CustomizerRecyclerView.SwipeListener() {
        @Override
        public boolean removeOption(ModifierOptions option) {
            // indexOf relies on equals. When it gives -1 the option is not selected, so nothing
            // changes and false tells the caller that no row was removed.
            int index = getPresenter().getSelectedOptions().indexOf(option);
            if (index > -1) {
                getPresenter().deselectOption(option);
                // The count is updated to the new size before the row at its old index is removed.
                // The app bar is then reset, since a shorter list may stop scrolling.
                updateItemCount(getPresenter().getSelectedOptions().size());
                adapter.notifyItemRemoved(index);
                restoreAppBarLayout();
                // Same header rebuild as refreshAddToBagText, followed by updateSubtitle.
                binding.subtitleText.setText(boldBeforeDivider(getActivity().getString(R.string.customizer_add_to_bag, getPresenter().getHeaderText())), TextView.BufferType.SPANNABLE);
                updateSubtitle();
                return true;
            }
            return false;
        }

        @Override
        public boolean addOption(ModifierOptions modifierOptions) {
            // Adding by swipe is always accepted and changes nothing here.
            return true;
        }

        @Override
        public void clearSwipe() {
            pendingPosition = -1;
        }

        @Override
        public int getSwipedPosition() {
            return pendingPosition;
        }

        @Override
        public void openItem(int position) {
            pendingPosition = position;
        }

        @Override
        public void resetItem(int position) {
            swipedPosition = position;
        }
    };

    /**
     * binding and adapter stay null until createView and showOptions run.
     */
    public BaseCustomizerView(Activity activity) {
        super(activity);
    }

    /**
     * Returns the adapter positions, out of length rows, whose long press shows the option name in
     * a toast.
     */
    public abstract Integer[] getOptionPositions(int length);

    /**
     * Uses the received box only if it is a CustomizerBox; otherwise loads the default box from a
     * bundled JSON asset. The ingredients string is passed as the fallback text, and the result
     * replaces what setIngredientsText set.
     */
    @Override
    public void onAbTestBoxReceived(BaseABTestBox box) {
        CustomizerBox customizerBox;
        if (box != null && box instanceof CustomizerBox) {
            customizerBox = (CustomizerBox) box;
        } else {
            customizerBox = AssetJsonLoader.loadJson(getActivity(), "mboxabtest/default_customizer.json", CustomizerBox.class);
        }
        String modifiersText = customizerBox.getSeeAllToppingsText(getActivity().getString(R.string.customizer_add_ingredients_text));
        binding.setCategoryName(modifiersText);
    }

    @Override
    public void showOptions(List<ModifierOptions> options, String discount) {
        // Each call builds a new layout manager and adapter, so earlier adapter state is
        // discarded.
        binding.optionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CustomizerAdapter(getActivity(), options, discount, getActivity().getString(R.string.disclaimer), new CustomizerAdapter.ModifierActions() {
            @Override
            public boolean isEditMode() {
                return getPresenter().isBreadOption();
            }

            @Override
            public boolean isRequired(int position) {
                // False for every row while nothing is being edited (editingPosition == -1).
                return editingPosition != -1 && position != editingPosition;
            }

            @Override
            public boolean isDefaultSelected() {
                return getPresenter().isSingleChoice();
            }

            @Override
            public String getPriceText(ModifierOptions option) {
                return PriceRounder.formatRounded(getPresenter().getOptionDescription(option), getPresenter().getRoundingRules(), getPresenter().getStoreCountry());
            }

            @Override
            public Double getPrice(ModifierOptions option) {
                return PriceRounder.roundToRule(getPresenter().getOptionPrice(option), getPresenter().getRoundingRules(), getPresenter().getStoreCountry());
            }

            @Override
            public String getSelectionLabel(ModifierOptions option) {
                return getPresenter().getOptionLabel(option);
            }

            @Override
            public int applyOption(ModifierOptions option, int position) {
                // The last adapter row returns 0 and leaves the bottom row untouched.
                if (position == adapter.getItemCount() - 1) {
                    return 0;
                }
                // The presenter's quantity value is a drawable id, and each case restyles the
                // bottom row to match: active toasted, pressed panini, or panini off.
                switch (getPresenter().getOptionQuantity(option)) {
                    case R.drawable.ic_toasted_high_contrast_active:
                        binding.helpText.setText(R.string.text_toasted);
                        binding.arrowIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.icon_toasted_larger_no_circle));
                        binding.helpText.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
                        binding.bottomRow.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.red));
                        break;
                    case R.drawable.panini_active:
                        binding.helpText.setText(R.string.text_panini_pressed_customizer_grilled);
                        binding.arrowIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.img_panini_pressed));
                        binding.helpText.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
                        binding.bottomRow.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.red));
                        break;
                    case R.drawable.panini_inactive:
                        binding.helpText.setText(R.string.text_not_panini_grill);
                        binding.arrowIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.img_no_panini));
                        binding.helpText.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.vehicleGray));
                        binding.bottomRow.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.loyalty_history_activity_recycler_dark_background));
                        break;
                    default:
                        // With no recognised state, the panini-off look is kept if the help text
                        // already shows it; otherwise the row falls back to not toasted. Either
                        // way it gets the inactive colours.
                        if (binding.helpText.getText().equals(getActivity().getResources().getString(R.string.text_not_panini_grill))) {
                            binding.helpText.setText(R.string.text_not_panini_grill);
                            binding.arrowIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.img_no_panini));
                        } else {
                            binding.helpText.setText(R.string.text_not_toasted);
                            binding.arrowIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.icon_toasted_circle));
                        }
                        binding.helpText.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.vehicleGray));
                        binding.bottomRow.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.loyalty_history_activity_recycler_dark_background));
                        break;
                }
                // The toast state only affects the view; the value returned is the presenter's
                // index for the option.
                return getPresenter().getOptionIndex(option);
            }

            @Override
            public void setLoading(boolean isCleared) {
            }

            @Override
            public void onOptionsClicked(ModifierOptions option) {
                // Any open swipe is closed first. Eggs, proteins and bread stay selected, and all
                // other options are removed through the same path as a swipe.
                binding.optionsList.resetSwipedItem();
                if (!option.isEgg() && !option.isProtein()) {
                    if (option.isBread()) {
                        return;
                    }
                    swipeListener.removeOption(option);
                }
            }

            @Override
            public void onItemLongClicked(ModifierOptions option, int position) {
                // Only positions listed by the subclass react. The toast is placed just below the
                // row: a row with top 300 and height 120 gives a y offset of 420 px from the top.
                if (Arrays.asList(getOptionPositions(adapter.getItemCount())).contains(position)) {
                    Toast toast = Toast.makeText(getActivity(), option.getTranslatedName(), Toast.LENGTH_SHORT);
                    View optionView = binding.optionsList.findViewHolderForAdapterPosition(position).itemView;
                    int positionOnScreen = optionView.getHeight() + optionView.getTop();
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, positionOnScreen);
                    toast.show();
                }
            }

            @Override
            public void onItemClicked(ModifierOptions option, int position) {
                // while another row is open, a swipe only closes it
                if (pendingPosition == -1 || swipedPosition != -1) {
                    // Traced: pendingPosition 2 and swipedPosition -1 only closes row 2;
                    // pendingPosition -1 selects the row.
                    onOptionSelected(option, position);
                } else {
                    binding.optionsList.resetSwipedItem();
                }
            }

            @Override
            public Bundle getOptionImageBundle(ModifierOptions option, boolean isOnBread) {
                return getPresenter().createOptionBundle(option, isOnBread);
            }

            @Override
            public int getImageResource(ModifierOptions option, int position) {
                // The last row gets no image. Other rows expand the binding only for the active
                // toasted or pressed panini drawable, and the same drawable id is returned.
                if (position == adapter.getItemCount() - 1) {
                    return 0;
                }
                int drawable = getPresenter().getOptionQuantity(option);
                if (drawable == R.drawable.ic_toasted_high_contrast_active || drawable == R.drawable.panini_active) {
                    binding.setExpanded(true);
                } else {
                    binding.setExpanded(false);
                }
                return getPresenter().getOptionQuantity(option);
            }

            @Override
            public void onViewHolderAttached(CustomizerAdapter.ModifierViewHolder viewHolder) {
                // A row whose swipe was reset gets its container moved back when it is attached
                // again; the position is then cleared so this happens once.
                if (swipedPosition != -1 && swipedPosition == viewHolder.getAdapterPosition()) {
                    viewHolder.getContainer().setTranslationX(0);
                    swipedPosition = -1;
                }
            }
        }, getPresenter().isExtraAllowed());

        binding.optionsList.setAdapter(adapter);
        // Reports the starting number of rows to the subclass; removeOption reports later sizes.
        updateItemCount(options.size());
        binding.optionsList.setSwipeListener(swipeListener);
    }

    /**
     * Bolds the text from its start up to the first '|', leaving the '|' and what follows plain;
     * for "Add | 5.99" only "Add " is bold. The string must contain '|', since indexOf gives -1
     * without one and setSpan then throws.
     */
    public Spannable boldBeforeDivider(String original) {
        SpannableString spannableString = new SpannableString(original);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, original.indexOf('|'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Hides the bottom row when the option is neither protein nor toastable, when extras are
     * allowed, or when the selected option has no bread attributes. Nothing here makes it visible
     * again.
     */
    public final void updateBreadButton() {
        if ((!getPresenter().isProteinOption() && !getPresenter().isToastable()) || getPresenter().isExtraAllowed() || CollectionUtils.isNullOrEmpty(getPresenter().getSelectedOption().getBreadAttributes())) {
            binding.bottomRow.setVisibility(View.GONE);
        }
    }

    /**
     * True when the first or last row is not fully visible. Example: with 10 rows, first 0 and
     * last 9 gives false, and last 6 gives true. An empty list gives NO_POSITION (-1) for the
     * first row, which counts as scrollable.
     */
    public boolean isListScrollable() {
        LinearLayoutManager llm = (LinearLayoutManager) binding.optionsList.getLayoutManager();
        return llm != null && (llm.findFirstCompletelyVisibleItemPosition() != 0 || llm.findLastCompletelyVisibleItemPosition() != llm.getItemCount() - 1);
    }

    /**
     * The category name and its separator appear only when none of these flags is set; the
     * product-title suffix is always shown.
     */
    public final void updateSubtitle() {
        boolean hideCategory = getPresenter().isBreadOption() || getPresenter().isToastable() || getPresenter().isExtraAllowed()
                || getPresenter().isDefaultSelected() || getPresenter().isOutOfStock() || getPresenter().isSideOption()
                || getPresenter().isEditable();
        String subtitle = hideCategory ? "" : getPresenter().getCategoryName();
        String separator = hideCategory ? "" : getActivity().getString(R.string.customizer_subtitle_separator);
        String suffix = getActivity().getString(R.string.customizer_subtitle, getPresenter().getProductTitle());
        binding.caloriesText.setText(subtitle);
        binding.priceText.setText(separator + suffix);
        binding.priceText.setContentDescription(getActivity().getString(R.string.accessibility_calories, getPresenter().getProductTitle()));
    }

    /**
     * Rebuilds the header each time the screen resumes; unlike refreshAddToBagText, this also sets
     * its content description.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.subtitleText.setText(boldBeforeDivider(getActivity().getString(R.string.customizer_add_to_bag, getPresenter().getHeaderText())), TextView.BufferType.SPANNABLE);
        binding.subtitleText.setContentDescription(getActivity().getString(R.string.accessibility_add_to_bag_for_customizer, getPresenter().getHeaderText()));
        updateSubtitle();

        // Locale.equals needs an exact match, so only en_CA takes the bold style; fr_CA and others
        // get the medium font.
        if (Locale.CANADA.equals(Locale.getDefault())) {
            TextViewCompat.setTextAppearance(binding.priceText, R.style.AddressText3);
            FontUtils.applyFont(binding.priceText, getActivity().getString(R.string.bold));
        } else {
            FontUtils.applyFont(binding.priceText, getActivity().getString(R.string.medium));
        }
    }

    /**
     * Called after picker changes so the header and subtitle reflect the presenter's current text.
     */
    private void refreshAddToBagText() {
        binding.subtitleText.setText(boldBeforeDivider(getActivity().getString(R.string.customizer_add_to_bag, getPresenter().getHeaderText())), TextView.BufferType.SPANNABLE);
        updateSubtitle();
    }

    /**
     * Short snackbar naming the item; its OK action dismisses it.
     */
    public void showCannotModify(String itemDescription) {
        Snackbar bar = Snackbar.make(binding.getRoot(), getActivity().getString(R.string.customizer_cannot_modify, itemDescription), Snackbar.LENGTH_SHORT);
        bar.setAction(android.R.string.ok, view -> bar.dismiss());
        bar.show();
    }

    /**
     * editingPosition is set before the full refresh so that rows re-bind with isRequired already
     * true for all but this row. The header is hidden and accessibility is removed from the first
     * data layout, all reversed by onPanelClosed when the picker closes.
     */
    public void showAttributeEditor(boolean sandwichSelected, ModifierOptions parentOption, int position, List<ModifierOptions> mods) {
        editingPosition = position;
        adapter.notifyDataSetChanged();
        binding.divider.setVisibility(View.VISIBLE);
        binding.subtitleText.setVisibility(View.INVISIBLE);
        binding.contentLayout.setVisibility(View.INVISIBLE);
        binding.optionsList.findViewById(R.id.data_layout).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.amountPicker.show(sandwichSelected, parentOption, position, amountPickerListener, mods);
    }

    @Override
    public View createView() {
        // The binding is assigned first because every later step in this method reads it.
        binding = (CustomizerBinding) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.customizer_recyclerview, null, false);
        // The dialog must exist before the add-to-bag click can show it.
        setupBackHelper();
        binding.contentLayout.setOnClickListener(this::onPrimaryActionClicked);
        binding.subtitleText.setOnClickListener(this::onAddToBagClicked);
        if (getPresenter().isWrapOption()) {
            binding.heroImage.setContentDescription(getActivity().getString(R.string.accessibility_question_mark_wrap));
        } else if (getPresenter().isProteinOption()) {
            binding.heroImage.setContentDescription(getActivity().getString(R.string.accessibility_question_mark_sandwich));
        }

        updateBreadButton();
        setIngredientsText();

        // The hero image stays only for protein or wrap options that are not default-selected, out
        // of stock or editable.
        if ((!getPresenter().isProteinOption() && !getPresenter().isWrapOption())
                || getPresenter().isDefaultSelected() || getPresenter().isOutOfStock() || getPresenter().isEditable()) {
            binding.heroImage.setVisibility(View.GONE);
        }

        binding.heroImage.setOnClickListener(this::onScrollTopClicked);
        // The trimmed product id is shown as the title; the content description uses it untrimmed,
        // with trademark signs removed.
        binding.totalText.setText(getPresenter().getProductId().trim());
        binding.totalText.setContentDescription(AccessibilityUtils.removeTrademarks(getActivity().getString(R.string.accessibility_picker_title, getPresenter().getProductId())));
        binding.caloriesText.setOnClickListener(this::onPickerTitleClicked);
        binding.priceText.setOnClickListener(this::onPickerTitleClicked);
        binding.icon.setOnClickListener(this::onPickerTitleClicked);
        binding.icon.setContentDescription(
                AccessibilityUtils.removeTrademarks(getActivity().getString(R.string.accessibility_for_information_icon, getPresenter().getProductId()))
        );
        binding.checkIcon.setOnClickListener(this::onInfoIconClicked);
        binding.checkIcon.performAccessibilityAction(64, null);

        // After 2000 ms on the main thread, the handler hides titleText; returning false from the
        // callback leaves the message to the handler as well.
        new Handler(Looper.getMainLooper(), this::onHideHintMessage).sendEmptyMessageDelayed(1, 2000);
        binding.divider.setVisibility(View.GONE);
        // The binding's click handler only closes the amount picker panel.
        binding.setClickHandler(this::onSheetToggleClicked);

        // Returns true so every draw pass goes ahead.
        binding.optionsList.getViewTreeObserver().addOnPreDrawListener(this::allowPreDraw);
        binding.bottomRow.setOnClickListener(this::toggleToasted);
        return binding.getRoot();
    }

    /**
     * With an option selected, the presenter is told the data changed. With none selected and not
     * locked, the continue-shopping dialog opens; if locked, the header is hidden.
     */
    private void onAddToBagClicked(View view) {
        if (getPresenter().isOptionSelected()) {
            getPresenter().notifyDataChanged();
        } else if (!getPresenter().isLocked()) {
            backPressHelper.show();
        } else {
            getPresenter().setHeaderVisible(false);
        }
    }

    private void onPrimaryActionClicked(View view) {
        getPresenter().applyChanges();
    }

    /**
     * The primary dialog action shows the header before the presenter handles it, and the
     * secondary action hides it.
     */
    private void setupBackHelper() {
        backPressHelper = new ContinueShoppingDialog(getActivity());
        backPressHelper.setListener(new ContinueShoppingDialog.ContinueShoppingListener() {
            @Override
            public void onPrimaryAction() {
                getPresenter().setHeaderVisible(true);
                getPresenter().onDialogPrimaryAction();
            }

            @Override
            public void onSecondaryAction() {
                getPresenter().setHeaderVisible(false);
                getPresenter().onDialogSecondaryAction();
            }
        });
    }

    private void onPickerTitleClicked(View view) {
        getPresenter().resetSelection();
    }

    private void onInfoIconClicked(View view) {
        handleExitRequest();
    }

    /**
     * Returning false would cancel the draw pass; true lets it continue.
     */
    private boolean allowPreDraw() {
        return true;
    }

    /**
     * The help text serves as the toggle state. Toasted becomes not toasted, pressed panini
     * becomes panini off, and each is reversed the other way. The expanded flag, icon, colours and
     * content description change with it, and any other text leaves the row as it is.
     */
    private void toggleToasted(View view) {
        if (binding.helpText.getText().toString().equals(getActivity().getResources().getString(R.string.text_toasted))) {
            binding.setExpanded(false);
            binding.helpText.setText(R.string.text_not_toasted);
            binding.helpText.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.vehicleGray));
            binding.arrowIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.icon_toasted_circle));
            binding.bottomRow.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.loyalty_history_activity_recycler_dark_background));
            binding.bottomRow.setContentDescription(getActivity().getString(R.string.accessibility_untoasted));
        } else if (binding.helpText.getText().toString().equals(getActivity().getResources().getString(R.string.text_panini_pressed_customizer_grilled))) {
            binding.setExpanded(false);
            binding.helpText.setText(R.string.text_not_panini_grill);
            binding.helpText.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.vehicleGray));
            binding.arrowIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.img_no_panini));
            binding.bottomRow.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.loyalty_history_activity_recycler_dark_background));
            binding.bottomRow.setContentDescription(getActivity().getString(R.string.accessibility_deselect_panini_press));
        } else if (binding.helpText.getText().toString().equals(getActivity().getResources().getString(R.string.text_not_toasted))) {
            binding.setExpanded(true);
            binding.helpText.setText(R.string.text_toasted);
            binding.helpText.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
            binding.arrowIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.icon_toasted_larger_no_circle));
            binding.bottomRow.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.red));
            binding.bottomRow.setContentDescription(getActivity().getString(R.string.text_not_toasted_description));
        } else if (binding.helpText.getText().toString().equals(getActivity().getResources().getString(R.string.text_not_panini_grill))) {
            binding.setExpanded(true);
            binding.helpText.setText(R.string.text_panini_pressed_customizer_grilled);
            binding.helpText.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
            binding.arrowIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.img_panini_pressed));
            binding.bottomRow.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.red));
            binding.bottomRow.setContentDescription(getActivity().getString(R.string.text_not_panini_grill));
        }
    }

    /**
     * Closes the dialog before the presenter reloads its options.
     */
    private void onLeaveConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        getPresenter().refreshOptions();
    }

    /**
     * Premium items ask for confirmation first: the positive button reloads the options and the
     * negative one only closes the dialog. Other items reload at once.
     */
    private void handleExitRequest() {
        if (getPresenter().isPremium()) {
            androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
            alert.setTitle(R.string.customizer_dialog_leave_title);

            alert.setMessage(R.string.customizer_dialog_leave_message);

            alert.setPositiveButton(R.string.customizer_dialog_positive_button, (dialog, which) -> onLeaveConfirmed(dialog, which));
            alert.setNegativeButton(R.string.customizer_dialog_negative_button, (dialog, which) -> dialog.dismiss());

            alert.create().show();
        } else {
            getPresenter().refreshOptions();
        }
    }

    /**
     * Closes any open swipe before jumping to the first row.
     */
    private void onScrollTopClicked(View view) {
        binding.optionsList.resetSwipedItem();
        binding.optionsList.scrollToPosition(0);
    }

    private void onSheetToggleClicked(View view) {
        binding.amountPicker.hidePanel();
    }

    /**
     * Handler callback for the delayed hint.
     */
    private boolean onHideHintMessage(Message msg) {
        binding.titleText.setVisibility(View.GONE);
        return false;
    }

    /**
     * Default label; onAbTestBoxReceived replaces it with the box's text.
     */
    public void setIngredientsText() {
        binding.setCategoryName(getActivity().getString(R.string.customizer_add_ingredients_text));
    }

    /**
     * Called with the starting row count in showOptions and with the new size after each swipe
     * removal.
     */
    public abstract void updateItemCount(int itemCount);

    /**
     * Reached from onItemClicked when no row is open or a reset is pending.
     */
    public abstract void onOptionSelected(ModifierOptions option, int position);

    @Override
    public void showEmptyState() {
        // Acts like back: it closes the picker panel first, and only when the panel is hidden does
        // it start the exit flow.
        if (binding.amountPicker.isPanelVisible()) {
            binding.amountPicker.hidePanel();
        } else {
            handleExitRequest();
        }
    }

    /**
     * When all rows fit on screen, detaches the collapsing behaviours so the list sits below the
     * app bar. The list is offset by the bar's height, toolbar scrolling is stopped and
     * translations are reset. The null behaviour check makes this run only once.
     */
    public void restoreAppBarLayout() {
        if (!isListScrollable()) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.optionsList.getLayoutParams();
            if (params.getBehavior() != null) {
                params.setBehavior(null);
                params.setMargins(0, binding.appBar.getHeight(), 0, 0);
                ((CoordinatorLayout.LayoutParams) binding.contentLayout.getLayoutParams()).setBehavior(null);
                ((CoordinatorLayout.LayoutParams) binding.subtitleText.getLayoutParams()).setBehavior(null);
                ((AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams()).setScrollFlags(0);
                binding.subtitleText.setTranslationY(0);
                binding.contentLayout.setTranslationY(0);
                binding.getRoot().requestLayout();
            }
        }
    }
}
