/*
 * Builds the drinks carousel dialog from the product_drinks_carousel layout, binds its back and
 * search icons to the presenter's add and dismiss actions, and fills hint and query from the
 * presenter's subtitle and title. A bottom sheet inside the layout starts hidden, and whenever it
 * reaches the hidden state the whole root view is set to GONE. As the DrinksView, it lets the
 * presenter push cart-count refreshes and accessibility announcements; both use binding, so
 * createView has to run before the presenter calls them.
 */
package app.drinks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.choice.ChoiceCallbacks;
import app.databinding.SearchResultsBinding;
import app.mvp.BaseDialogView;
import app.ui.ProgressDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.emea.tuki.R;

public class DrinksCarouselView extends BaseDialogView<DrinksCarouselPresenter> implements DrinksCarouselPresenter.DrinksView {

    public SearchResultsBinding binding;
    public ProgressDialog carouselHelper;
    /**
     * Built together with this view, so the handler holds the view before createView has set up
     * binding.
     */
    public ChoiceCallbacks callbacks = new DrinksCarouselHandler(this);
    public BottomSheetBehavior<LinearLayout> bottomSheet;


    public DrinksCarouselView(Activity activity) {
        super(activity);
    }

    @SuppressLint("ResourceType")
    @Override
    public View createView() {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.product_drinks_carousel, null, false);
        binding.backIcon.setOnClickListener(this::onAddClicked);
        binding.setEmpty(true);
        carouselHelper = new ProgressDialog(getActivity());
        binding.searchIcon.setOnClickListener(this::onDismissClicked);
        binding.setHint(getPresenter().getItemSubtitle());
        // Moves accessibility focus to the back icon as soon as the dialog content is created.
        binding.backIcon.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        // The subtitle and the menu string are joined with no separator, so they form a single
        // description string.
        binding.subtitleText.setContentDescription(getPresenter().getItemSubtitle() + getActivity().getString(R.string.accessibility_title_menu));
        binding.setQuery(getPresenter().getItemTitle());
        bottomSheet = BottomSheetBehavior.from(binding.filterLayout);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Only the hidden state matters; sliding and other states leave the root view as
                // it is.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    binding.rootView.setVisibility(View.GONE);
                }
            }
        });
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshCartSummary() {
        binding.setLoading(getPresenter().isOrderValid());
        // The count is shown as plain digits, e.g. a quantity of 3 becomes the text "3".
        binding.titleText.setText(String.valueOf(getPresenter().getCartItemsQuantity()));

    }

    private void onAddClicked(View view) {
        getPresenter().onAddClicked();
    }

    private void onDismissClicked(View view) {
        getPresenter().onDismissClicked();
    }

    @Override
    public void announceSidesMenu() {
        binding.subtitleText.announceForAccessibility(getActivity().getString(R.string.accessibility_sides_menu));
    }

}
