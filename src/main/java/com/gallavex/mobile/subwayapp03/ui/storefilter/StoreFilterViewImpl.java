/*
 * Builds the filter dialog's UI and turns checkbox taps into filter changes. createView inflates
 * the layout and sets the title and option flags. It checks boxes from the presenter's view of the
 * current filters and gives all eight boxes one click handler. A tap maps the box id to a new
 * filter of one type and toggles it through the presenter. It then flips that type's binding
 * option, so the checkbox follows the list.
 */
package com.gallavex.mobile.subwayapp03.ui.storefilter;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.gallavex.mobile.emea.tuki.R;

import app.mvp.BaseDialogView;
import app.databinding.CheckBoxGroupBinding;
import app.util.AppSessionHelper;
import app.util.LaunchDarklyFlags;
import filters.CurbsideFilter;
import filters.DeliveryFilter;
import filters.DriveThruFilter;
import filters.CateringFilter;
import filters.FavoritesFilter;
import filters.LocationEntry;
import filters.OrderAgainFilter;
import filters.PickupFilter;
import filters.RecentFilter;

/**
 * This class is the view component screen for the Store Filter dialog.
 */

public class StoreFilterViewImpl extends BaseDialogView<StoreFilterPresenter>
                                    implements StoreFilterPresenter.StoreFilterPresenterComponent{
    public CheckBoxGroupBinding binding;

        public StoreFilterViewImpl(Activity activity) {
        super(activity);
        }

    private void onCancelClicked(View view) { getPresenter().cancel();}

    @Override
    public View createView() {
        // Inflated without a parent and not attached; the root is returned to the base dialog.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.filter_search, null, false);
        binding.setOptionSix(false);
        binding.setOptionEight(true);
        binding.options.title.setText(getActivity().getString(R.string.filter));
        bindLabels();
        binding.options.logo.setOnClickListener(this::onCancelClicked);
        binding.options.icon.setVisibility(View.GONE);
        binding.options.logo.setVisibility(View.VISIBLE);
        // Runs before any tap, so the checkboxes show the filters the screen was launched with.
        bindSelectedFilters();
        // All eight boxes share one listener, which tells them apart by view id in
        // onFilterClicked.
        View.OnClickListener onFilterClickedListener = this::onFilterClicked;
        binding.submitButton.setOnClickListener(this::onApplyClicked);
        binding.firstBox.setOnClickListener(onFilterClickedListener);
        binding.secondBox.setOnClickListener(onFilterClickedListener);
        binding.sixthBox.setOnClickListener(onFilterClickedListener);
        binding.seventhBox.setOnClickListener(onFilterClickedListener);
        binding.fifthBox.setOnClickListener(onFilterClickedListener);
        binding.fourthBox.setOnClickListener(onFilterClickedListener);
        binding.eighthBox.setOnClickListener(onFilterClickedListener);
        binding.thirdBox.setOnClickListener(onFilterClickedListener);
        return binding.getRoot();
    }

    /**
     * Each filter type maps to one binding option: Recent to Two, Pickup to Ten, Curbside to
     * Eleven, Favorites to Three, Delivery to Nine, DriveThru to One, OrderAgain to Twelve,
     * Catering to Seven. updateFilterView must use the same pairs, or a tap would flip a different
     * checkbox than the one loaded here.
     */
    public final void bindSelectedFilters() {
        binding.setOptionTwo(getPresenter().hasFilterOfType(RecentFilter.class));
        binding.setOptionTen(getPresenter().hasFilterOfType(PickupFilter.class));
        binding.setOptionEleven(getPresenter().hasFilterOfType(CurbsideFilter.class));
        binding.setOptionThree(getPresenter().hasFilterOfType(FavoritesFilter.class));
        binding.setOptionNine(getPresenter().hasFilterOfType(DeliveryFilter.class));
        binding.setOptionOne(getPresenter().hasFilterOfType(DriveThruFilter.class));
        binding.setOptionTwelve(getPresenter().hasFilterOfType(OrderAgainFilter.class));
        binding.setOptionSeven(getPresenter().hasFilterOfType(CateringFilter.class));
    }

    /**
     * Box to filter: first Recent, second Favorites, third Catering, fourth DriveThru, fifth
     * Delivery, sixth Pickup, seventh Curbside, eighth OrderAgain. Each tap builds a new filter
     * object.
     */
    private void onFilterClicked(View view) {
        LocationEntry filter = null;
        if (view.getId() == binding.secondBox.getId()) {
            filter = new FavoritesFilter(getActivity());
        } else if (view.getId() == binding.sixthBox.getId()) {
            filter = new PickupFilter(getActivity());
        } else if (view.getId() == binding.firstBox.getId()) {
            filter = new RecentFilter(getActivity());
        } else if (view.getId() == binding.seventhBox.getId()) {
            filter = new CurbsideFilter(getActivity());
        } else if (view.getId() == binding.fifthBox.getId()) {
            filter = new DeliveryFilter(getActivity());
        } else if (view.getId() == binding.fourthBox.getId()) {
            filter = new DriveThruFilter(getActivity());
        } else if (view.getId() == binding.eighthBox.getId()) {
            filter = new OrderAgainFilter(getActivity());
        } else if (view.getId() == binding.thirdBox.getId()) {
            filter = new CateringFilter(getActivity());
        }
        // Trace: tapping sixthBox builds a PickupFilter. If an equal entry is in the list, it is
        // removed and optionTen becomes false. Otherwise it is added and optionTen becomes true.
        if(getPresenter().isFilterSelected(filter)){
            this.getPresenter().removeFilter(filter);
            updateFilterView(filter, false);
        } else {
            this.getPresenter().addFilter(filter);
            updateFilterView(filter, true);
        }
    }

    /**
     * Picks the first matching type in instanceof order. A filter that matches none of them leaves
     * the binding unchanged.
     */
    public void updateFilterView(LocationEntry filter, boolean value){
        if(filter instanceof RecentFilter){
            binding.setOptionTwo(value);
        } else if (filter instanceof FavoritesFilter){
            binding.setOptionThree(value);
        } else if(filter instanceof PickupFilter ){
            binding.setOptionTen(value);
        } else if(filter instanceof CurbsideFilter){
            binding.setOptionEleven(value);
        } else if (filter instanceof DeliveryFilter){
            binding.setOptionNine(value);
        } else if (filter instanceof DriveThruFilter){
            binding.setOptionOne(value);
        } else if(filter instanceof OrderAgainFilter ){
            binding.setOptionTwelve(value);
        } else if(filter instanceof CateringFilter) {
            binding.setOptionSeven(value);
        }
    }

    private void onApplyClicked(View view) {
        getPresenter().applySelectedFilters();
    }

    public final void bindLabels() {
        // Sets options Four and Five from the curbside and drive-thru flags.
        binding.setOptionFour(LaunchDarklyFlags.isCurbsideEnabled());
        binding.setOptionFive(LaunchDarklyFlags.isDriveThruEnabled());
    }


    @Override
    public boolean isLocationEnabled() {
        // onStart reads this result to decide whether to request a location.
        return AppSessionHelper.hasLocationPermission(getActivity());
    }

}
