/*
 * Runs the store-search dialog: createView builds a data-bound layout, copies presenter state
 * (fulfillment type, selected tab, saved addresses, cart filters) into binding flags, then wires
 * the query box, the prediction list and the back button. Typed text passes through
 * SearchTextWatcher, which searches at once at three characters or after a 500 ms pause beyond
 * that, and performSearch asks the presenter for place suggestions. The presenter calls back
 * showPredictions, showAddressAtLocation, showDeliveryAddresses, showStoreFound or
 * showSearchError. Picking a prediction, a saved address or the reverse-geocoded location builds
 * an address string that the presenter submits and geocodes. createView must run before any other
 * member that touches binding.
 */
package com.gallavex.mobile.subwayapp03.ui.storesearch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.mvp.BaseDialogView;
import app.ui.ProgressDialog;
import app.ui.common.AccessibleDialog;
import app.databinding.CardButtonsBinding;
import app.databinding.SearchBinding;
import app.util.AppSessionHelper;
import app.util.KeyboardUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;

import adapters.PredictionAdapter;
import adapters.SavedAddressAdapter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.Prediction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.DeliveryAddresses;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import filters.CurbsideFilter;
import filters.DeliveryFilter;
import filters.FavoritesFilter;
import filters.LocationEntry;
import filters.PickupFilter;
import filters.RecentFilter;

/**
 * Serves as the presenter's view and as the callback target for both list adapters, so row taps
 * come back here as onPredictionSelected and onDeliveryAddressSelected.
 */
public class StoreSearchView extends BaseDialogView<StoreSearchPresenter> implements StoreSearchPresenter.LocationSelectionView , PredictionAdapter.PredictionListener, SavedAddressAdapter.SavedAddressListener {
    public StoreSearchView(Activity activity) {
        super(activity);
    }

    /**
     * Holds the presenter's fulfillment type, captured once in createView.
     */
    public String searchToken = "";
    public SearchBinding binding;
    public ProgressDialog loadingDialog;

    public PredictionAdapter predictionAdapter;
    /**
     * A single watcher instance is kept so setQueryText can detach and reattach exactly this
     * listener around programmatic edits.
     */
    public SearchTextWatcher textWatcher = new SearchTextWatcher();

    @Override
    public View createView() {
        // Inflated with no parent and without attaching; the root is what createView returns to
        // the base dialog.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.storesearch, null, false);
        binding.includedLayout.icon.setContentDescription(getActivity().getResources().getString(R.string.accessibility_payment_details_back_button));
        binding.includedLayout.icon.setOnClickListener(this::onBackClicked);
        // Binding flags are seeded from the presenter before any listener is attached, so the
        // first layout already matches delivery availability and current-location use.
        binding.setEmptyVisible(getPresenter().isDeliveryAvailable());
        binding.setLoading(getPresenter().isUsingCurrentLocation());
        binding.includedLayout.title.setText(getActivity().getString(R.string.storesearch_title));
        loadingDialog = new ProgressDialog(getActivity());
        bindFilters();
        // Every view in the toolbar hierarchy gets a touch listener that hides the soft keyboard.
        attachTouchListeners(binding.includedLayout.toolbar);
        searchToken = getPresenter().getFulfillmentType();
        // Saved addresses are offered only when both the response and its list are non-null;
        // showDeliveryAddresses further requires the delivery tab and a non-empty list.
        if(getPresenter().getDeliveryAddressResponse() != null && getPresenter().getDeliveryAddressResponse().getDeliveryAddresses() != null){
            showDeliveryAddresses(getPresenter().getDeliveryAddressResponse().getDeliveryAddresses());
        }
        // With a pending order a RecentFilter is added to the cart items unless contains already
        // finds an equal one, and its binding flag is then switched on to match.
        if (getPresenter().hasPendingOrder()) {
            RecentFilter recentFilter = new RecentFilter(getActivity());
            if (getPresenter().getCartItems() != null && !getPresenter().getCartItems().contains(recentFilter)) {
                getPresenter().addCartItem(recentFilter);
                setFilterEnabled(recentFilter, true);
            }
        }

        updateSearchHint();
        String selectedAddressLabel = getPresenter().getSelectedAddressLabel();
        // The restored label is written before the text watcher is attached (further down), so
        // restoring it does not trigger a suggestion search.
        if(!TextUtils.isEmpty(selectedAddressLabel) && !getPresenter().isDeliveryTabSelected()){
            binding.queryInput.setText(selectedAddressLabel);
            binding.queryInput.setSelection(binding.queryInput.getText().length());
        }
        predictionAdapter = new PredictionAdapter(getActivity(), this);

        binding.resultList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.resultList.setAdapter(predictionAdapter);
        binding.queryInput.addTextChangedListener(textWatcher);
        binding.queryInput.setOnEditorActionListener(this::handleEditorAction);
        binding.clearButton.setOnClickListener(this::clearSearch);
        // Focus is requested before the focus listener is set, so this initial focus does not run
        // handleFocusChange or toggle the keyboard.
        binding.queryInput.requestFocus();
        binding.queryInput.setOnFocusChangeListener(this::handleFocusChange);
        // Restored text that does not start like a postal code makes the presenter reselect the
        // current location; postal-code prefixes are left to the search path.
        if(binding.queryInput.getText().toString().length()>0 && !isPostalCodePrefix()) {
            getPresenter().reselectCurrentLocation();
        }
        if(binding.queryInput.getText().toString().length()>0){
            binding.setErrorShown(true);
        }
        // The node text is replaced with a fixed label, so accessibility services announce that
        // label instead of whatever is typed in the field.
        binding.queryInput.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setText(getActivity().getString(R.string.storesearch_search_ada_lable));
            }
        });
        return binding.getRoot();
    }

    @Override
    public boolean isLocationEnabled() {
        return  AppSessionHelper.hasLocationPermission(getActivity());
    }

    /**
     * Sets the binding's queryText variable to the delivery or the pickup string according to the
     * selected tab, then moves the cursor to the end of the existing input.
     */
    public final void updateSearchHint() {
        if(getPresenter().isDeliveryTabSelected()) {
            binding.setQueryText(getActivity().getString(R.string.storesearch_search_hint_delivery));
        }
        else{
            binding.setQueryText(getActivity().getString(R.string.storesearch_search_hint_pickup_store_search));
        }
        binding.queryInput.setSelection(binding.queryInput.getText().length());
    }

    /**
     * Detaching the watcher first keeps programmatic text from changing clear/error flags or
     * scheduling a search; it is reattached once the cursor is at the end.
     */
    public final void setQueryText(CharSequence text) {
        binding.queryInput.removeTextChangedListener(textWatcher);
        binding.queryInput.setText(text);
        binding.queryInput.setSelection(binding.queryInput.getText().length());
        binding.queryInput.addTextChangedListener(textWatcher);
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    /**
     * Consumes only the Done action, and only for a complete postal code or a store ID such as
     * "#123"; other input returns false so default IME handling continues. On the delivery tab a
     * valid entry just hides the keyboard without submitting.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if(isFullPostalCode() || isStoreIdQuery()) {
                if(!getPresenter().isDeliveryTabSelected()) {
                    getPresenter().onSearchSubmitted(binding.queryInput.getText().toString(), false);
                    getPresenter().enableLocationPrompt();
                }
                KeyboardUtils.hideKeyboard(getActivity());
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Uses setText directly rather than setQueryText, so the watcher sees an empty editable and
     * resets its own flags; the presenter then gets an empty submission.
     */
    private void clearSearch(View view) {
        if (getPresenter().isDeliveryTabSelected() && isLocationEnabled()) {
            binding.searchLayout.setVisibility(View.VISIBLE);
        }
        binding.queryInput.setText("");
        getPresenter().onSearchSubmitted("", false);
        binding.setClearVisible(false);
        binding.setExpanded(true);
    }

    /**
     * The keyboard is toggled only when the field gains focus and the presenter asks for it.
     */
    private void handleFocusChange(View v, boolean hasFocus) {
        if (hasFocus && getPresenter().shouldShowKeyboard()) {
            KeyboardUtils.toggleKeyboard(getActivity());
        }
    }

    /**
     * Each filter class maps to one binding flag; setFilterEnabled uses the same mapping, so a
     * change to one must be mirrored in the other.
     */
    public final void bindFilters() {
        binding.setSelectionEnabled(getPresenter().hasEntryOfType(DeliveryFilter.class));
        binding.setFilterApplied(getPresenter().hasEntryOfType(PickupFilter.class));
        binding.setRefreshing(getPresenter().hasEntryOfType(CurbsideFilter.class));
        binding.setEditing(getPresenter().hasEntryOfType(FavoritesFilter.class));
        binding.setListVisible(getPresenter().hasEntryOfType(RecentFilter.class));
    }

    /**
     * Any LocationEntry that is none of the five filter types leaves the binding untouched.
     */
    public final void setFilterEnabled(LocationEntry locationEntry, boolean enabled) {
        if (locationEntry instanceof DeliveryFilter) {
            binding.setSelectionEnabled(enabled);
        } else if (locationEntry instanceof PickupFilter) {
            binding.setFilterApplied(enabled);
        } else if (locationEntry instanceof CurbsideFilter) {
            binding.setRefreshing(enabled);
        } else if (locationEntry instanceof FavoritesFilter) {
            binding.setEditing(enabled);
        } else if (locationEntry instanceof RecentFilter) {
            binding.setListVisible(enabled);
        }
    }

    @Override
    public void showLoading() {
        // loadingDialog is created in createView, so a call arriving earlier is ignored rather
        // than failing.
        if(loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showPredictions(List<Prediction> predictions, String accessToken) {
        binding.searchLayout.setVisibility(View.GONE);
        if (predictions != null && !predictions.isEmpty()) {
            predictionAdapter.setPredictions(predictions, accessToken, getPresenter().isDeliveryTabSelected());
            binding.setClearVisible(true);
        } else {
            binding.setClearVisible(false);
        }
    }

    @Override
    public void showStoreFound(Address address, Address storeAddress) {
        AccessibleDialog searchfailure = new AccessibleDialog(getActivity());
        CardButtonsBinding cardButtonsBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.deals_move_to_pickup_error_popup, null, false);
        searchfailure.requestWindowFeature(Window.FEATURE_NO_TITLE);
        searchfailure.setContentView(cardButtonsBinding.getRoot());
        searchfailure.setCancelable(false);
        DisplayMetrics display = getActivity().getResources()
                .getDisplayMetrics();
        // The window width is set to the full screen width in pixels and the height wraps its
        // content; getWindow is checked because it can be null.
        int cardViewWidth = display.widthPixels;
        if (searchfailure.getWindow() != null)
            searchfailure.getWindow().setLayout(cardViewWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);


        cardButtonsBinding.imageView.setOnClickListener(view -> dismissAndGoBack(searchfailure, view));
        cardButtonsBinding.primaryButton.setOnClickListener(view -> dismissAndSwitchToPickup(searchfailure, view));
        cardButtonsBinding.secondaryButton.setOnClickListener(view -> dismissAndCancelDelivery(searchfailure, address, storeAddress, view));
        searchfailure.show();
        try {
            String dislabelText = getActivity().getString(R.string.we_cant_deliver_msgfor_analytics);
            getPresenter().trackDealUnavailableState(dislabelText);
        }catch (Exception e){

        }
    }

    /**
     * Dismisses before going back so the popup is not left attached to a finishing screen.
     */
    private void dismissAndGoBack(AccessibleDialog dialog, View view) {
        dialog.dismiss();
        getActivity().onBackPressed();
    }

    private void dismissAndSwitchToPickup(AccessibleDialog dialog, View view) {
        dialog.dismiss();
        getPresenter().clearCart();
        // The analytics label is lower-cased before tracking, like the one in
        // dismissAndCancelDelivery.
        getPresenter().trackDealUnavailable(getActivity().getString(R.string.switch_to_pickup_foranalytics).toLowerCase());
    }

    private void dismissAndCancelDelivery(AccessibleDialog dialog, Address address, Address storeAddress, View view) {

        dialog.dismiss();
        // The delivery address wins over the store address; with neither, the screen simply goes
        // back. The cancel event is tracked in all three cases.
        if (address != null) {
            getPresenter().selectStoreForAddress(address, true);
        } else if (storeAddress != null) {
            getPresenter().openStoreWithAddress(getActivity(), storeAddress, true);
        } else {
            getActivity().onBackPressed();
        }
        getPresenter().trackDealUnavailable(getActivity().getString(R.string.cancel_and_keep_delivery_foranalytics).toLowerCase());
    }

    @Override
    public void showSearchError() {
        // The message shown to the user is also sent to the presenter as the tracked location
        // state.
        showError(getActivity().getString(R.string.alertdialog_default_title), getActivity().getString(R.string.storesearch_places_search_error));
        getPresenter().trackLocationState(getActivity().getString(R.string.storesearch_places_search_error));
    }

    @Override
    public void showAddressAtLocation(Address address, double latitude, double longitude) {
        if (address != null) {
            binding.searchLayout.setVisibility(View.VISIBLE);
            ArrayList<String> addressParts = new ArrayList();
            ArrayList<String> localityParts = new ArrayList();
            if (!TextUtils.isEmpty(address.getSubThoroughfare())) {
                addressParts.add(address.getSubThoroughfare());
            }
            if (!TextUtils.isEmpty(address.getThoroughfare())) {
                if (addressParts.isEmpty()) {
                    addressParts.add(address.getThoroughfare());
                } else {
                    addressParts.add(" " + address.getThoroughfare());
                }
            }
            // With sub-admin "X", admin "Y" and postal "Z" the parts join to "X, Y Z"; with only
            // admin and postal they join to "Y, Z".
            if (!TextUtils.isEmpty(address.getSubAdminArea())) {
                localityParts.add(address.getSubAdminArea());
            }
            if (!TextUtils.isEmpty(address.getAdminArea())) {
                if (localityParts.isEmpty()) {
                    localityParts.add(address.getAdminArea() + ",");
                } else {
                    localityParts.add(", " + address.getAdminArea());
                }
            }
            if (!TextUtils.isEmpty(address.getPostalCode())) {
                if (localityParts.isEmpty()) {
                    localityParts.add(address.getPostalCode());
                } else {
                    localityParts.add(" " + address.getPostalCode());
                }
            }
            String addressLine = "";
            String localityLine = "";
            for (String addressStr : addressParts) {
                addressLine = addressLine.concat(addressStr);
            }
            for (String localityStr : localityParts) {
                localityLine = localityLine.concat(localityStr);
            }
           String regionLine = address.getLocality()+", "+address.getAdminArea()+", "+address.getCountryName();
            binding.hintText.setText(addressLine);
            binding.emptyText.setText(regionLine);
            // The street line is copied into an effectively final local so the click lambda can
            // capture it.
            String selectedLine = addressLine;
            binding.searchLayout.setOnClickListener((view) -> onAddressClicked(selectedLine, address, view));
        } else {
            binding.searchLayout.setVisibility(View.GONE);
        }
    }

    private void onAddressClicked(String addressLine, Address address, View view) {
        selectAddress(addressLine, address.getLocality(), address.getAdminArea(), address.getCountryName());
    }

    @Override
    public void onPredictionSelected(Prediction prediction) {
        binding.setClearVisible(false);
        binding.setExpanded(false);
        setQueryText(prediction.getDescription());
        getPresenter().onSearchSubmitted(prediction.getDescription(), true);
        getPresenter().geocodeAddressOrSelect(getActivity(), prediction.getDescription());
    }

    public class SearchTextWatcher implements TextWatcher {

        /**
         * Delay between the last keystroke and the search for queries longer than three
         * characters.
         */
        public long debounceMs = 500;
        /**
         * Posting to the main looper keeps performSearch on the UI thread, where it reads the
         * EditText.
         */
        public Handler handler = new Handler(Looper.getMainLooper());
        /**
         * One shared runnable, so removeCallbacks in afterTextChanged cancels exactly the pending
         * search.
         */
        public Runnable searchRunnable = () -> runSearch(StoreSearchView.this);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if(binding.queryInput.getText().toString().length()>0 && binding.queryInput.isFocused() && !isStoreNumberQuery()){
                binding.setErrorShown(true);
                binding.setClearVisible(s.length() > 3 ? true : false);
            }else{
                binding.setErrorShown(false);
                binding.setClearVisible(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (binding.isEditingEnabled() && !isStoreNumberQuery()) {
                binding.searchLayout.setVisibility(View.GONE);
                handler.removeCallbacks(searchRunnable);
                if (editable.length() == 3) {
                    binding.setClearVisible(true);
                    performSearch();
                } else if (editable.length() > 3) {
                    binding.setClearVisible(true);
                    handler.postDelayed(searchRunnable, debounceMs);
                } else {
                    binding.setClearVisible(false);
                }
            } else {
                // Store-number queries or disabled editing skip searching; the current-location
                // row returns only on the delivery tab with location permission.
                if (getPresenter().isDeliveryTabSelected() && isLocationEnabled()) {
                    binding.searchLayout.setVisibility(View.VISIBLE);
                }
                binding.setClearVisible(false);
            }
            // Independently of the branch above, empty text re-expands the layout and may bring
            // back the current-location row; any other text collapses it.
            if (editable.length() == 0) {
                if (getPresenter().isDeliveryTabSelected() && isLocationEnabled()) {
                    binding.searchLayout.setVisibility(View.VISIBLE);
                }
                binding.setExpanded(true);
                binding.setClearVisible(false);
            } else {
                binding.setExpanded(false);
            }
        }

        private void runSearch(StoreSearchView searchView) {
            searchView.performSearch();
        }
    }

    /**
     * On the delivery tab the flag is always false. On pickup it is true only for three or more
     * characters that do not start like a postal code: "Main" gives true, "123 Main" and "K1A"
     * give false.
     */
    public final void performSearch() {
        if (getPresenter().isDeliveryTabSelected()) {
            getPresenter().fetchPlaceSuggestions(binding.queryInput.getText().toString(), false);
        } else {
            boolean enableKeyboard = binding.queryInput.getText().length() >= 3 && !isPostalCodePrefix();
            getPresenter().fetchPlaceSuggestions(binding.queryInput.getText().toString(), enableKeyboard);
        }
    }

    /**
     * Matches text starting with letter-digit-letter, or starting with three digits; the rest of
     * the text is ignored.
     */
    public final boolean isPostalCodePrefix() {
        return (binding.queryInput.getText().toString().matches("^[A-Za-z]\\d[A-Za-z].*$") || binding.queryInput.getText().toString().matches("^(\\d{3}).*$"));
    }

    /**
     * Accepts four whole-string shapes: letter-digit-letter, an optional space, then
     * digit-letter-digit; exactly five digits; an uppercase outward code, optional whitespace and
     * digit plus two uppercase letters; and a three-character uppercase prefix, an optional space
     * or hyphen, then four characters. Only the first shape accepts lowercase.
     */
    public final boolean isFullPostalCode() {
        return binding.queryInput.getText().toString().matches("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$")           //regex for full postal
                ||  binding.queryInput.getText().toString().matches("^\\d{5}$")
                ||  binding.queryInput.getText().toString().matches("^[A-Z]{1,2}[0-9]{1,2}[A-Z]?\\s?[0-9][A-Z]{2}$")
                ||  binding.queryInput.getText().toString().matches("^[AC-Y]{1}[0-9]{1}[0-9W]{1}[ \\-]?[0-9AC-Y]{4}$");
    }

    /**
     * True only when the text is non-empty and its first character is "#"; empty text returns
     * false before substring could fail.
     */
    public final boolean isStoreNumberQuery(){
        return binding.queryInput.getText()!=null && !binding.queryInput.getText().toString().isEmpty() && binding.queryInput.getText().toString().substring(0,1).equalsIgnoreCase("#");
    }

    /**
     * Accepts "#" plus one to five digits, "# " plus one to five digits, or "#" plus one to five
     * digits, a hyphen and one digit, e.g. "#123", "# 123", "#12345-6".
     */
    public final boolean isStoreIdQuery() {
        return binding.queryInput.getText().toString().matches("^#\\d{1,5}$|^# \\d{1,5}$|^#(\\d{1,5}-[0-9])$");
    }

    @Override
    public void onDeliveryAddressSelected(DeliveryAddresses deliveryAddress) {

        // The delivery-details load timer starts before submission, so the measured time includes
        // geocoding.
        PageLoadTracker.getInstance().startTimer(ScreenName.DELIVERY_DETAILS);

        String address = deliveryAddress.getStreetAddressLine1()+", "+deliveryAddress.getCity()+", "+deliveryAddress.getState()+", "+deliveryAddress.getCountry();
        getPresenter().onSearchSubmitted(address, false);
        getPresenter().geocodeDeliveryAddress(getActivity(), address);
    }

    @Override
    public void showDeliveryAddresses(List<DeliveryAddresses> deliveryAddresses) {
        if (getPresenter().isDeliveryTabSelected() && deliveryAddresses!= null && !deliveryAddresses.isEmpty()) {
            binding.setSortOrder(deliveryAddresses.size());
            binding.setExpanded(true);
            SavedAddressAdapter deliveryAdapter = new SavedAddressAdapter(getActivity(), this, deliveryAddresses);
            binding.suggestionList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            binding.suggestionList.setAdapter(deliveryAdapter);
        }
    }

    /**
     * Submits the joined string with the flag false and then geocodes it, the same two steps as
     * onDeliveryAddressSelected.
     */
    public final void selectAddress(String address, String city, String state, String country) {
        String fullAddress = address + ", " + city + ", " + state + ", " + country;
        getPresenter().onSearchSubmitted(fullAddress, false);
        getPresenter().geocodeDeliveryAddress(getActivity(), fullAddress);
    }

    /**
     * Recurses through every child. Each non-EditText view hides the keyboard on touch and returns
     * false, so the touch still reaches the view's normal handling; EditTexts are skipped so
     * tapping the input does not close the keyboard.
     */
    public void attachTouchListeners(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    KeyboardUtils.hideKeyboard(getActivity());
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                attachTouchListeners(innerView);
            }
        }
    }
}
