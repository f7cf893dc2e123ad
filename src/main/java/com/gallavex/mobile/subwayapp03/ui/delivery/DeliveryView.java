/*
 * Runs a delivery-address form: the user types a street into confirmInput, SearchWatcher sends
 * each edit to the presenter, and the suggestions come back through showPredictions into the list.
 * A chosen prediction's place id goes to the presenter, and the place that comes back
 * (showSelectedPlace), or a geocoded Address (showAddressFromLocation), fills the read-only city,
 * state and zip fields. It then rebinds the submit button with the parsed values. Submitting sends
 * those values, the notes and the optional second line to the presenter's findNearestLocation. The
 * binding, adapter and progressDialog fields are all created in createView, so any method that
 * touches the form must run after it.
 */
package com.gallavex.mobile.subwayapp03.ui.delivery;

import android.app.Activity;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.ui.ProgressDialog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.GsonBuilder;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.Prediction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.StoreLocatorBox;

import app.databinding.CheckoutFormBinding;

import exceptions.NetworkException;
import exceptions.ServiceException;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import app.util.KeyboardUtils;

import app.mvp.BaseDialogView;

import adapters.PredictionAdapter;

import ui.transition.TransitionHelper;

import sheet.SheetContainerProvider;

/**
 * Passive view for DeliveryLocationPresenter: it renders results the presenter pushes in and
 * forwards user actions back through getPresenter(). It is also the PredictionAdapter's listener
 * for taps on suggestions.
 */
public class DeliveryView extends BaseDialogView<DeliveryLocationPresenter> implements DeliveryLocationPresenter.DeliveryView, PredictionAdapter.PredictionListener {

    /**
     * Read only by onViewCreated; nothing in this class assigns it.
     */
    public Location location;
    /**
     * Set in createView; every field access below relies on it being non-null.
     */
    public CheckoutFormBinding binding;
    /**
     * Kept as a field so moveCursorToEnd can remove and re-add this same instance on confirmInput.
     */
    public SearchWatcher searchWatcher = new SearchWatcher();
    public NotesWatcher notesWatcher = new NotesWatcher();
    /**
     * Receives suggestion lists from showPredictions and reports taps to onPredictionSelected.
     */
    public PredictionAdapter adapter;
    public ProgressDialog progressDialog;

    public DeliveryView(Activity activity) {
        super(activity);
    }

    @Override
    public void showPredictions(List<Prediction> predictions, String query) {
        // A null or empty result leaves the previously shown suggestions in place rather than
        // clearing the list.
        if (predictions != null && !predictions.isEmpty()) {
            adapter.setPredictions(predictions, query, true);
        }
    }

    @Override
    public void showFatalError(NetworkException fatalError) {
        int code = fatalError.getResult().getErrorCode();
        // The Google Play services error dialog is a dialog fragment, so it is only shown while
        // the activity is at least RESUMED. The error code comes from the exception's result and
        // 400 is the request code. Cancelling the dialog calls onErrorDialogDismissed.
        if (getActivity() instanceof LifecycleOwner &&
                ((LifecycleOwner) getActivity()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            GoogleApiAvailability.getInstance().showErrorDialogFragment(getActivity(), code,
                    400, dialog -> {
                        onErrorDialogDismissed(dialog);
                    });
        }
    }

    @Override
    public void showLocationServicesDisabled() {
        // showLocationErrorDialog already tracks its body text, so with the tracking call below
        // this message is tracked twice per call.
        showLocationErrorDialog(getActivity().getString(R.string.storefinder_location_error_title),
                getActivity().getString(R.string.storefinder_location_error_message));
        getPresenter().trackLocationEvent(getActivity().getString(R.string.storefinder_location_error_message));
    }

    @Override
    public void showErrorMessage(ServiceException serviceException) {

    }

    @Override
    public void showLocation(Location location) {
    }

    @Override
    public void showLocationNotFound() {
    }

    @Override
    public void showError(String error, String description) {
        super.showError(error, description);
    }

    @Override
    public void showErrorDialog(String title, String message) {
        // Single-button alert whose OK only dismisses it; nothing is reported to the presenter.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK",
                        (dialog, which2) -> dismissMessageDialog(dialog, which2))
                .create()
                .show();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onViewCreated() {
        if (location == null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> noOp(), 500L);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void showPermissionRationale() {
    }

    /**
     * Shows the alert and records the body text as a location event right away, not when the user
     * closes the dialog.
     */
    public final void showLocationErrorDialog(String title, String body) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton("OK",
                        (dialog, which) -> dismissErrorDialog(dialog, which))
                .create()
                .show();
        getPresenter().trackLocationEvent(body);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {

    }

    @Override
    public View createView() {

        // Inflated with no parent and not attached; the root is returned at the end for the dialog
        // base class to host.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.delivery_detail_screen
                , null, false);
        progressDialog = new ProgressDialog(getActivity());
        // determine where cursor should be placed
        if (getPresenter().getSavedAddress() != null) {
            StoreLocatorBox addressFinderBox = new GsonBuilder().create().fromJson(getPresenter().getSavedAddress(),
                    StoreLocatorBox.class);
            if (!android.text.TextUtils.isEmpty(addressFinderBox.searchText)) {
                binding.confirmInput.setSelection(binding.confirmInput.getText().length());
            }
        } else {
            moveCursorToEndOfSearch();
        }
        // The restored query is set before the watchers are attached below, so restoring it does
        // not fire SearchWatcher or trigger a prediction request.
        String searchText = getPresenter().getSearchQuery();
        if (!android.text.TextUtils.isEmpty(searchText)) {
            binding.confirmInput.setText(searchText);
            binding.confirmInput.setSelection(binding.confirmInput.getText().length());
        }
        adapter = new PredictionAdapter(getActivity(), this);
        binding.recycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getActivity(), androidx.recyclerview.widget.RecyclerView.VERTICAL, false));
        binding.recycler.setAdapter(adapter);

        // Listeners are added only after all programmatic text restores above.
        binding.confirmInput.addTextChangedListener(searchWatcher);
        binding.codeInput.addTextChangedListener(notesWatcher);

        binding.confirmInput.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
        // City, state and zip cannot be typed into; only showSelectedPlace and
        // showAddressFromLocation fill them.
        binding.emailInput.setInputType(InputType.TYPE_NULL);
        binding.emailInput.setEnabled(false);
        binding.phoneInput.setInputType(InputType.TYPE_NULL);
        binding.phoneInput.setEnabled(false);
        binding.zipInput.setInputType(InputType.TYPE_NULL);
        binding.zipInput.setEnabled(false);

        binding.confirmInput.getText().toString().length();
        // Marks the layout as loading when text was restored. SearchWatcher resets this flag on
        // every edit before reading it, so this only affects the layout until the next change.
        if (binding.confirmInput.getText().toString().length() > 0) {
            binding.setLoading(true);
        }
        // Notes and second address line may be passed in as intent extras. A non-empty notes value
        // also clears the notes hint.
        String notesText = getActivity().getIntent().getStringExtra("deliverynotes");
        if (!android.text.TextUtils.isEmpty(notesText)) {
            binding.codeInput.setText(notesText);
            binding.codeInput.setHint(null);
        }
        String address2 = getActivity().getIntent().getStringExtra("deliveryaddress2");
        if (!android.text.TextUtils.isEmpty(address2)) {
            binding.nameInput.setText(address2);
        }
        // The header shows a title and a back icon in place of the logo; tapping the icon goes to
        // onBackClicked.
        binding.nestedHeader.title.setText(getActivity().getString(R.string.delivery_details));
        binding.nestedHeader.logo.setVisibility(View.INVISIBLE);
        binding.nestedHeader.icon.setVisibility(View.VISIBLE);
        binding.nestedHeader.icon.setOnClickListener(v -> onBackClicked(v));
        getPresenter().trackLocationState();
        return binding.getRoot();
    }

    /**
     * The back icon does not close the screen here; it asks the presenter to request location
     * permission.
     */
    private void onBackClicked(View view) {
        getPresenter().requestLocationPermission();
    }

    @Override
    public void dismissDialog() {
        // Dismisses only when a dialog exists and is showing, so repeated calls are harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**
     * Moves the cursor to the end of the search field with the watchers left attached;
     * moveCursorToEnd is the variant that detaches SearchWatcher first.
     */
    public final void moveCursorToEndOfSearch() {
        binding.confirmInput.setSelection(binding.confirmInput.getText().length());
    }

    @Override
    public void showSelectedPlace(Place place) {
        if (place != null) {
            try {
                String address = "";
                String city = "";
                String state = "";
                String country = "";
                String zipCode = "";
                // The street is the text before the first comma. For example, "12 High St,
                // Springfield, IL 62701, USA" gives "12 High St". An address with no comma leaves
                // the street empty.
                if (!android.text.TextUtils.isEmpty(place.getAddress())) {
                    if (place.getAddress() != null && place.getAddress().contains(",")) {
                        place.getAddress().substring(Math.min(place.getAddress().indexOf(",") + 2, place.getAddress().lastIndexOf(",")), place.getAddress().lastIndexOf(","));
                        String myAddress[] = place.getAddress().split(",");
                        if (myAddress != null && myAddress.length > 0) {
                            address = myAddress[0];
                        }
                    }
                }
                // Coordinates stay 0.0 when the place carries no LatLng.
                double latitude = 0.0;
                double longitude = 0.0;
                if (place.getLatLng() != null) {
                    latitude = place.getLatLng().latitude;
                    longitude = place.getLatLng().longitude;
                }
                // Every type of every component is checked case-insensitively. locality gives the
                // city, administrative_area_level_1 the state, country the country and postal_code
                // the zip. State and country prefer the short name (for example "IL" over
                // "Illinois") and fall back to the full name. A later match overwrites an earlier
                // one.
                if (place.getAddressComponents() != null) {
                    List<AddressComponent> addressList = place.getAddressComponents().asList();
                    if (addressList != null && !addressList.isEmpty()) {
                        for (AddressComponent element : addressList) {
                            if (element != null) {
                                List<String> types = element.getTypes();
                                if (types != null && !types.isEmpty()) {
                                    for (String elementType : types) {
                                        if (!android.text.TextUtils.isEmpty(elementType)) {
                                            if (elementType.equalsIgnoreCase("locality")) {
                                                if (!android.text.TextUtils.isEmpty(element.getName())) {
                                                    city = element.getName();
                                                }
                                            }
                                            if (elementType.equalsIgnoreCase("administrative_area_level_1")) {
                                                if (!android.text.TextUtils.isEmpty(element.getShortName())) {
                                                    state = element.getShortName();
                                                } else if (!android.text.TextUtils.isEmpty(element.getName())) {
                                                    state = element.getName();
                                                }
                                            }
                                            if (elementType.equalsIgnoreCase("country")) {
                                                if (!android.text.TextUtils.isEmpty(element.getShortName())) {
                                                    country = element.getShortName();
                                                } else if (!android.text.TextUtils.isEmpty(element.getName())) {
                                                    country = element.getName();
                                                }
                                            }
                                            if (elementType.equalsIgnoreCase("postal_code")) {
                                                if (!android.text.TextUtils.isEmpty(element.getName())) {
                                                    zipCode = element.getName();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Icons are only ever set to VISIBLE here, so an icon shown for an earlier
                // selection stays shown. The street text set below also passes through
                // SearchWatcher, but onPredictionSelected has moved focus to nameInput, so the
                // watcher clears the loading flag and requests nothing.
                binding.showIcon.setVisibility(View.VISIBLE);
                if (!android.text.TextUtils.isEmpty(city)) {
                    binding.checkIcon.setVisibility(View.VISIBLE);
                }
                if (!android.text.TextUtils.isEmpty(zipCode)) {
                    binding.infoIcon.setVisibility(View.VISIBLE);
                }
                if (!android.text.TextUtils.isEmpty(state)) {
                    binding.errorIcon.setVisibility(View.VISIBLE);
                }
                // populate data
                binding.confirmInput.setText(address);
                binding.emailInput.setText(city);
                binding.phoneInput.setText(state);
                binding.zipInput.setText(zipCode);
                binding.codeInput.setText(binding.codeInput.getText());
                // Effectively final copies for the lambda. Each call replaces the submit listener,
                // so submitting uses the most recently shown place.
                String selectedAddress = address;
                String selectedCity = city;
                String selectedState = state;
                String selectedZipCode = zipCode;
                String selectedCountry = country;
                double selectedLatitude = latitude;
                double selectedLongitude = longitude;
                binding.submitButton.setOnClickListener(v -> submitPlace(selectedAddress, selectedCity, selectedState, selectedZipCode, selectedCountry, selectedLatitude, selectedLongitude, v));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showAddressFromLocation(Address addressResult, double latitude, double longitude) {
        // Builds the street line from house number and street name, adding a space only when both
        // exist. For example, "221" and "Baker St" give "221 Baker St", and a street with no
        // number stays "Baker St".
        if (addressResult != null) {
            ArrayList<String> addressLine1 = new ArrayList<>();
            ArrayList<String> addressLine2 = new ArrayList<>();
            String address1 = "";
            String address2 = "";
            if (!TextUtils.isEmpty(addressResult.getSubThoroughfare())) {
                addressLine1.add(addressResult.getSubThoroughfare());
            }
            if (!android.text.TextUtils.isEmpty(addressResult.getThoroughfare())) {
                if (addressLine1.isEmpty()) {
                    addressLine1.add(addressResult.getThoroughfare());
                } else {
                    addressLine1.add(" " + addressResult.getThoroughfare());
                }
            }
            if (!TextUtils.isEmpty(addressResult.getSubAdminArea())) {
                addressLine2.add(addressResult.getSubAdminArea());
            }
            if (!android.text.TextUtils.isEmpty(addressResult.getAdminArea())) {
                if (addressLine2.isEmpty()) {
                    addressLine2.add(addressResult.getAdminArea() + ",");
                } else {
                    addressLine2.add(", " + addressResult.getAdminArea());
                }
            }
            if (!android.text.TextUtils.isEmpty(addressResult.getPostalCode())) {
                if (addressLine2.isEmpty()) {
                    addressLine2.add(addressResult.getPostalCode());
                } else {
                    addressLine2.add(" " + addressResult.getPostalCode());
                }
            }
            for (String addressLine : addressLine1) {
                address1 = address1.concat(addressLine);
            }
            for (String addressLine : addressLine2) {
                address2 = address2.concat(addressLine);
            }
            // Icon visibility follows the Address's locality, postal code and admin area directly,
            // not the strings built above.
            binding.showIcon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(addressResult.getLocality())) {
                binding.checkIcon.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(addressResult.getPostalCode())) {
                binding.infoIcon.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(addressResult.getAdminArea())) {
                binding.errorIcon.setVisibility(View.VISIBLE);
            }
            // populate data
            binding.confirmInput.setText(address1);
            binding.emailInput.setText(addressResult.getLocality());
            binding.phoneInput.setText(addressResult.getAdminArea());
            binding.zipInput.setText(addressResult.getPostalCode());
            binding.codeInput.setText(binding.codeInput.getText());
            // Only the street is captured as a string. submitAddress reads locality, admin area,
            // postal code and country code from the Address itself when tapped.
            String streetAddress = address1;
            binding.submitButton.setOnClickListener(v -> submitAddress(streetAddress, addressResult, latitude, longitude, v));
        }
    }

    /**
     * Sends the field's current text, not the watcher's argument; results come back through
     * showPredictions.
     */
    public final void requestPredictions() {
        binding.showIcon.setVisibility(View.INVISIBLE);
        getPresenter().fetchPlaceSuggestions(binding.confirmInput.getText().toString());
    }

    /**
     * Same cursor move as moveCursorToEndOfSearch, but with searchWatcher removed for the move and
     * re-added after, so that one instance stays attached exactly once.
     */
    public final void moveCursorToEnd() {
        binding.confirmInput.removeTextChangedListener(searchWatcher);
        binding.confirmInput.setSelection(binding.confirmInput.getText().length());
        binding.confirmInput.addTextChangedListener(searchWatcher);
    }

    /**
     * The required check reads confirmInput's current text, not the captured street, so a user who
     * clears the field after choosing a place is stopped here. The second line is optional and is
     * sent as "" when blank.
     */
    private void submitPlace(String address, String city, String state, String zip, String country, double latitude, double longitude, View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        if (!android.text.TextUtils.isEmpty(binding.confirmInput.getText())) {
            String user = "";
            if (!android.text.TextUtils.isEmpty(binding.nameInput.getText())) {
                user = binding.nameInput.getText().toString();
            }
            getPresenter().findNearestLocation(getActivity(), binding.codeInput.getText().toString(), address,
                    user, city, state, zip, country, latitude, longitude);
        } else {
            // Blank street: shows the required-field label, clears the rememberMe flag and records
            // the error instead of submitting.
            binding.labelView.setVisibility(View.VISIBLE);
            binding.setRememberMe(false);
            getPresenter().trackLocationError(getActivity().getString(R.string.error_fields_required_delivery_loc));
        }
    }

    /**
     * Same validation and fallback as submitPlace. Country comes from the Address's country code,
     * and a successful submit also records a delivery search, which submitPlace does not.
     */
    private void submitAddress(String address, Address addressResult, double latitude, double longitude, View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        if (!android.text.TextUtils.isEmpty(binding.confirmInput.getText())) {
            String user = "";
            if (!android.text.TextUtils.isEmpty(binding.nameInput.getText())) {
                user = binding.nameInput.getText().toString();
            }
            getPresenter().findNearestLocation(getActivity(), binding.codeInput.getText().toString(), address,
                    user, addressResult.getLocality(), addressResult.getAdminArea(), addressResult.getPostalCode(),
                    addressResult.getCountryCode(), latitude, longitude);
            getPresenter().trackDeliverySearch();
        } else {
            binding.labelView.setVisibility(View.VISIBLE);
            binding.setRememberMe(false);
            getPresenter().trackLocationError(getActivity().getString(R.string.error_fields_required_delivery_loc));
        }
    }

    @Override
    public void onPredictionSelected(Prediction place) {
        // use this as the selected place
        binding.setRememberMe(false);
        binding.labelView.setVisibility(View.GONE);
        binding.nameInput.requestFocus();
        moveCursorToEnd();
        binding.showIcon.setVisibility(View.VISIBLE);
        getPresenter().selectPlace(place.getPlaceId());
    }

    @Override
    public TransitionHelper getNavigator() {
        return new SheetContainerProvider() {
            @Override
            public ViewGroup getContainer() {
                return null;
            }
        };
    }

    /**
     * On a match, saves the field text as the presenter's search query, hides the keyboard and
     * consumes the event. Any other key returns false so the field handles it normally.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent k) {
        if (keyCode == EditorInfo.IME_ACTION_DONE) {
            getPresenter().updateSearchQuery(binding.confirmInput.getText().toString());
            KeyboardUtils.hideKeyboard(getActivity());
            return true;
        }
        return false;
    }

    public static void noOp() {
        return;
    }

    /**
     * Static button callbacks so the dialog builders can pass method references that only close
     * the dialog.
     */
    public static void dismissErrorDialog(DialogInterface d, int which) {
        d.dismiss();
    }

    /**
     * Closing the Google Play services error dialog leads back to the location-permission request.
     */
    private void onErrorDialogDismissed(DialogInterface dialog) {
        getPresenter().requestLocationPermission();
    }

    public static void dismissMessageDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Shows how many of the 130 allowed note characters remain. For example, 30 typed characters
     * display "100 Characters".
     */
    public class NotesWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // notes are limited to 130 characters
            int charactersLeft = 130 - s.length();
            binding.helperView.setText(charactersLeft + " Characters");
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Writes the same count as onTextChanged, computed from the final Editable.
            binding.helperView.setText(String.valueOf(130 - s.length()) + " Characters");
        }


    }

    /**
     * Updates the search state while the user types and requests predictions.
     */
    public class SearchWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Reads the field itself rather than s. Text in a focused field starts a search state:
         * loading on, status icon and required label hidden. Empty or unfocused text (for example
         * a programmatic setText after focus has moved) turns loading off.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (binding.confirmInput.getText().toString().length() > 0 && binding.confirmInput.isFocused()) {
                binding.setLoading(true);
                binding.showIcon.setVisibility(View.INVISIBLE);
                binding.labelView.setVisibility(View.GONE);
                binding.setRememberMe(true);
            } else {
                binding.setLoading(false);
                binding.setRememberMe(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The loading flag set just before in onTextChanged gates the request. Typing "12 H"
            // into the focused field sends four requests, one per character, each with the full
            // current text.
            if (binding.isLoading()) {
                binding.setRememberMe(true);
                requestPredictions();
            }
        }
    }
}
