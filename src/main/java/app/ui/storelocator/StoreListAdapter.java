/*
 * Feeds a RecyclerView with ROStore rows, followed by one load-more row while hasMoreStores is
 * true. Row clicks go to a StoreListListener and a DashboardActions callback. The selection index,
 * selection type and label, current location, analytics manager, purchase summary and dashboard
 * presenter live in static fields. Every adapter instance and every StoreViewHolder therefore
 * shares them, and the constructor and replaceStores clear the selection for all of them.
 * StoreViewHolder.bind reads that shared state through static getters to draw the radio icon,
 * selection hint and distance. appendStores and replaceStores recompute the load-more flag through
 * updateHasMore.
 */
package app.ui.storelocator;

import static com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder.EventType.EVENT_ACTION;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderPresenter.StoreFinderView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import app.util.AccessibilityUtils;
import app.util.MapNavigation;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.databinding.CondMediumTextBindingBase;
import app.databinding.StoreDetailsBinding;

/**
 * RecyclerView adapter for showing list of restaurant locations.
 *
 * We have a custom load-button in the end that we have to handled as well
 */

public class StoreListAdapter extends
    RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Receives row actions: pickup from the screen-reader button, load-more taps and selection taps.
   * getRecyclerView supplies the measured height used for the compact bottom margin.
   */
  public interface StoreListListener {
    void onPickupRequested(ROStore store);

    void onLoadMoreRequested();

    void onStoreSelected(ROStore s, int position);

    View getRecyclerView();
  }

  /**
   * Opens store details or the impressum for a row; the static dashboard presenter is passed
   * along.
   */
  public interface DashboardActions {
    void openStoreDetails(ROStore store, int position, PurchaseSummary purchaseSummary, DashboardPresenter dashboardCallback);

    void openImpressum(ROStore store, DashboardPresenter dashboardCallback);
  }

  public static AnalyticsManager analyticsManager;
  public static DashboardPresenter dashboardCallback;
  /**
   * -1 means no row is selected. The field is static, so it is shared by every adapter and read in
   * StoreViewHolder.bind through getSelectedIndex.
   */
  public static int selectedIndex = -1;
  public boolean compactBottom;
  public static Location currentLocation;
  public List<ROStore> stores;
  public StoreListListener listener;
  public DashboardActions detailsListener;

  /**
   * Compared with each store's location id in bind; on a match, that row shows the hint from
   * getSelectionHint.
   */
  public static String selectionLabel = "";
  public static SelectionType selectionType = SelectionType.NONE;
  /**
   * When true, getItemCount adds one trailing load-more row.
   */
  public boolean hasMoreStores = true;

  public static PurchaseSummary purchaseSummary;
  /**
   * Toggles distance visibility in bind; setShowDistance refreshes all rows after changing it.
   */
  public boolean showDistance;

  /**
   * The single listener argument is stored as both the StoreListListener and the DashboardActions,
   * so StoreFinderView must be assignable to both. Setting the static fields here replaces
   * whatever an earlier adapter instance set, and resetSelection clears the shared selection.
   */
  public StoreListAdapter(List<ROStore> stores, StoreFinderView listener, Location currentLocation, AnalyticsManager analyticsManager, PurchaseSummary purchaseSummary, DashboardPresenter presenter, boolean showDistance) {
    this.showDistance = showDistance;
    this.stores = stores;
    this.listener = listener;
    this.detailsListener = listener;

    resetSelection();

    StoreListAdapter.currentLocation = currentLocation;

    updateHasMore();

    StoreListAdapter.analyticsManager = analyticsManager;
    StoreListAdapter.purchaseSummary = purchaseSummary;
    StoreListAdapter.dashboardCallback = presenter;
  }

  public static String getSelectionDescription(Context context) {
    return getSelectionHint(context);
  }

  /**
   * Empties the backing list in place, so the caller's list object is emptied too. hasMoreStores
   * keeps its value, so getItemCount is 1 if it was true.
   */
  public void clear() {
    stores.clear();
    notifyDataSetChanged();
  }

  public void appendStores(List<ROStore> newStores) {
    // The old size is captured before addAll so the insertion range starts where the new stores
    // land; e.g. 10 stores plus 5 new ones notify positions 10 to 14.
    int index = stores.size();
    stores.addAll(newStores);
    updateHasMore();
    notifyItemRangeInserted(index, newStores.size());
  }

  /**
   * Turns the trailing load-more row off; the next appendStores or replaceStores recomputes the
   * flag and may turn it back on.
   */
  public void hideLoadMore() {
    hasMoreStores = false;
    notifyDataSetChanged();
  }

  /**
   * Maps the static selectionType to a localized hint; NONE and any other value give an empty
   * string.
   */
  public static String getSelectionHint(Context context) {
    String hint;
    switch (selectionType) {
      case NONE:
        hint = "";
        break;
      case PREVIOUSLY_SELECTED:
        hint = context.getString(R.string.previously_selected_locator);
        break;
      case LAST_ORDERED:
        hint = context.getString(R.string.ordered_last_time_locator);
        break;
      default:
        hint = "";
    }
    return hint;
  }

  /**
   * Clears the static selection shared by every adapter instance; called from the constructor and
   * from replaceStores.
   */
  public final void resetSelection() {
    selectedIndex = -1;
    selectionType = SelectionType.NONE;
    selectionLabel = "";
  }

  /**
   * Refreshes the last position, which is the load-more row while hasMoreStores is true;
   * compactBottom is read only when that row is bound.
   */
  public void setCompactBottom(boolean compactBottom) {
    this.compactBottom = compactBottom;
    notifyItemChanged(getItemCount() - 1);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder
      holder, int position) {
    // A store row binds only when the list and the entry at this position are non-null; any other
    // holder is the load-more row.
    if (holder instanceof StoreViewHolder) {
      if (stores != null && stores.get(position) != null) {
        ((StoreViewHolder) holder).bind(stores.get(position), position, listener, detailsListener, showDistance);
      }
    } else {
      ((LoadMoreViewHolder) holder).setClickListener(listener);

      // Pushes the load-more row up with a bottom margin equal to the list height minus three row
      // heights, clamped at zero. For example, a 1200 px list with a 150 px row gives 750, and a
      // 400 px list gives 0. Heights come from the last measure pass, so an unmeasured row reports
      // 0.
      if (compactBottom) {
        int shift = holder.itemView.getMeasuredHeight();
        int recyclerViewHeight = listener.getRecyclerView().getMeasuredHeight();
        int bottom = recyclerViewHeight - 3 * shift;
        bottom = Math.max(0, bottom);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottom);
        holder.itemView.setLayoutParams(params);
      } else {
        // Resets the bottom margin to zero, so a recycled load-more view does not keep a compact
        // margin.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0);
        holder.itemView.setLayoutParams(params);
      }
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup
      parent, int viewType) {
    // Type 0 is the load-more row from getItemViewType; 1 and any other value create a store row.
    if (viewType == 0) {
      return LoadMoreViewHolder.create(parent);
    }
    else if (viewType == 1)
      return StoreViewHolder.create(parent);

    return StoreViewHolder.create(parent);
  }

  public void setShowDistance(boolean showDistance) {
    this.showDistance = showDistance;
    notifyDataSetChanged();
  }

  /**
   * Only the last position, and only while hasMoreStores is true, is type 0. For example, 10
   * stores with more available give 11 items, position 10 is type 0, and every other position is
   * type 1.
   */
  @Override public int getItemViewType(int position) {
    return position != getItemCount()-1 || !hasMoreStores ? 1 : 0;
  }

  public int getSelection() {
    return selectedIndex;
  }

  /**
   * Sets the shared index and notifies the listener without refreshing any rows, so radio icons
   * change only when rows are rebound.
   */
  public void selectStoreAt(int position) {
    selectedIndex = position;
    listener.onStoreSelected(stores.get(position), position);
  }

  /**
   * Finds the store by equals through indexOf; a store that is not in the list changes nothing.
   */
  public void selectStore(ROStore store) {
    int pos = stores.indexOf(store);
    if (pos >= 0) {
      selectedIndex = pos;
      listener.onStoreSelected(stores.get(pos), pos);
    }
  }

  /**
   * Stores the label statically without notifying; rows show the hint only when they are next
   * bound.
   */
  public void setSelectionLabel(String label) {
    selectionLabel = label;
  }

  public void setSelectionType(SelectionType type) {
    selectionType = type;
  }

  public void replaceStores(List<ROStore> list) {
    // The selection is cleared before the lists are swapped because the old index refers to the
    // old list. The new list is kept by reference, not copied.
    resetSelection();
    stores = list;
    updateHasMore();
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    // Store count plus one when the load-more row is shown.
    return stores.size() + (hasMoreStores ? 1 : 0);
  }

  /**
   * Holds the load-more row, inflated from item_load_more and bound through data binding.
   */
  public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    public final CondMediumTextBindingBase binding;

    public LoadMoreViewHolder(View view) {
      super(view);
      binding = (CondMediumTextBindingBase) androidx.databinding.DataBindingUtil.bind(view);
    }

    public static LoadMoreViewHolder create(ViewGroup parent) {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
      return new LoadMoreViewHolder(v);
    }

    public void setClickListener(StoreListListener listener) {
      // The click first asks the listener for more stores. It then logs an analytics action named
      // after the button's lowercased text, through the static analytics manager.
      binding.priceText.setOnClickListener(view -> {

        listener.onLoadMoreRequested();

        StoreListAdapter.getAnalyticsManager().track(new AnalyticsDataModelBuilder()
            .setType(EVENT_ACTION)
            .setTrackingLabel("select location")
            .addPageName("select location:search results")
            .addSection("location")
            .setActionCTAPageName("location")
            .setActionCTAName(binding.priceText.getText().toString().toLowerCase())
            , 1);
      });
    }
  }

  /**
   * Holds one store row and draws it from the store plus the adapter's static selection, location
   * and analytics state.
   */
  public static class StoreViewHolder extends RecyclerView.ViewHolder {
    public final StoreDetailsBinding binding;

    public StoreViewHolder(View v) {
      super(v);
      binding = (StoreDetailsBinding) androidx.databinding.DataBindingUtil.bind(v);
    }

    public static StoreViewHolder create(ViewGroup parent) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      View v = layoutInflater.inflate(R.layout.item_store_search, parent, false);
      return new StoreViewHolder(v);
    }

    /**
     * Wires the click handlers, binds the store, fills opening hours and distance, picks the
     * status line, then applies selection and distance visibility. setStore must run before
     * updateDistance and the status checks, because both read binding.getStore().
     */
    public void bind(final ROStore store, final int position,
        final StoreListListener listener, final DashboardActions callback, boolean showDistance) {

      // The pickup button is made visible only while a screen reader is active. Its click reaches
      // onPickupRequested through onPickupClicked.
      if (AccessibilityUtils.isScreenReaderActive(itemView.getContext())) {
        binding.button.setVisibility(View.VISIBLE);
        binding.button.setContentDescription("Pick up from, " + store.getAddress().getFormattedAddressLine1AndLine2());
        binding.button.setOnClickListener(v -> {
          onPickupClicked(store, listener, v);
        });
      }

      binding.rowF.setOnClickListener(v -> {
        onSelectClicked(position, listener, store, v);
      });

      // Appends the word Button to the localized label for the spoken description of the details
      // row; the impressum row below gets the same treatment.
      binding.rowB.setContentDescription(itemView.getContext().getString(R.string.store_details)+" Button");
      binding.rowB.setOnClickListener(v -> {
        onDetailsClicked(store, position, callback, v);
      });
      binding.rowD.setContentDescription(itemView.getContext().getString(R.string.impressum)+" Button");
      binding.rowD.setOnClickListener(v -> {
        onImpressumClicked(store, callback, v);
      });

      binding.setStore(store);
      binding.invalidateAll();

      // Any failure while filling opening hours is swallowed so the rest of the row still binds;
      // phoneView then keeps whatever text it had.
      try {
        updateOpeningHours(store);
      } catch (Exception ignore) {
      }
        updateDistance(store);

      // Holds the text of whichever phone, status or ETA view ends up visible, for the row's
      // spoken description.
      String accessibilityLabel;
      // A store with ordering enabled shows opening hours when open and online, an
      // ordering-offline status when open but offline, and a closed status otherwise. A store
      // without ordering shows only the ETA view.
      if (binding.getStore().getLocationFeatures().isROEnabled()) {
        if (binding.getStore().isOpen) {
          if (binding.getStore().isOnline) {
            binding.etaView.setVisibility(View.GONE);
            binding.phoneView.setVisibility(View.VISIBLE);
            binding.phoneView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.phoneView.setFocusable(true);
            binding.phoneView.setFocusableInTouchMode(true);
            binding.statusView.setVisibility(View.GONE);
            accessibilityLabel = binding.phoneView.getText().toString();
          } else {
            binding.etaView.setVisibility(View.GONE);
            binding.phoneView.setVisibility(View.GONE);
            binding.statusView.setVisibility(View.VISIBLE);
            binding.statusView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.statusView.setFocusable(true);
            binding.statusView.setFocusableInTouchMode(true);
            binding.statusView.setText(itemView.getContext().getString(R.string.ordering_offline));
            accessibilityLabel = binding.statusView.getText().toString();
          }
        } else {
          binding.etaView.setVisibility(View.GONE);
          binding.phoneView.setVisibility(View.GONE);
          binding.statusView.setVisibility(View.VISIBLE);
          binding.statusView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
          binding.statusView.setFocusable(true);
          binding.statusView.setFocusableInTouchMode(true);
          binding.statusView.setText(itemView.getContext().getString(R.string.store_closed));
          accessibilityLabel = binding.statusView.getText().toString();
        }
      } else {
        binding.etaView.setVisibility(View.VISIBLE);
        binding.etaView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        binding.etaView.setFocusable(true);
        binding.etaView.setFocusableInTouchMode(true);
        binding.phoneView.setVisibility(View.GONE);
        binding.statusView.setVisibility(View.GONE);
        accessibilityLabel = binding.etaView.getText().toString();

      }

      updateMilitaryBadge(store);

      // Builds the spoken row description from the name, the addressView text and the status
      // label. updateDistance has just set addressView to the distance or cleared it.
      binding.rowE.setContentDescription(binding.nameView.getText().toString() + " . " + binding.addressView.getText().toString() + ".  " + accessibilityLabel);

      // The row at the static selectedIndex gets the filled radio icon and takes focus; every
      // other row gets the empty icon.
      if (getSelectedIndex() == position) {
        binding.iconB.setImageResource(R.drawable.ic_radio_on);
        binding.rowE.requestFocus();
      } else {
        binding.iconB.setImageResource(R.drawable.ic_radio_off);
      }

      // The hint shows only when the static label is non-empty and equals this store's location
      // id.
      if (!TextUtils.isEmpty(getSelectionLabel()) && getSelectionLabel().equals(store.getLocationId())) {
        binding.priceView.setVisibility(View.VISIBLE);
        binding.priceView.setText(StoreListAdapter.getSelectionDescription(itemView.getContext()));
      } else {
        binding.priceView.setVisibility(View.GONE);
      }

      if (showDistance) {
        binding.distanceView.setVisibility(View.VISIBLE);
      }
      else {
        binding.distanceView.setVisibility(View.GONE);
      }

    }

    /**
     * Computes the distance from the static current location to the bound store and writes it into
     * addressView. With no location, no bound store or no address, the text is cleared and rowA is
     * hidden.
     */
    public final void updateDistance(ROStore store) {

      Float meters = null;
      Location currentLocation = getCurrentLocation();
      if (currentLocation != null && binding.getStore() != null && binding.getStore().address != null) {
        meters = MapNavigation.distanceMeters(new LatLng(getCurrentLocation().getLatitude(), getCurrentLocation().getLongitude()), binding.getStore().getLatLng());
        if (meters != null) {
          binding.rowA.setVisibility(View.VISIBLE);
        }
      }

      if (meters == null) {
        binding.addressView.setText("");
        binding.rowA.setVisibility(View.GONE);
      } else {
        //convert meters to kilometers or miles
        if (!Locale.US.getCountry().equals(store.address.getCountry()) && !store.address.getCountry().equals("GB")) {
          // Countries other than US and GB get kilometers. The value is formatted to two decimals
          // with US symbols and parsed back. For every country except IE, it is then reformatted
          // with a US number format, which adds grouping and drops trailing zeros; e.g. 1234.5 km
          // shows as 1,234.5, while IE keeps 1234.50.
          Double kilometers = MapNavigation.metersToKilometers(meters);
          String result = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(kilometers);
          Double target = null;
          String formattedResult = result;
          try {
            target = Double.parseDouble(result);
          } catch (NumberFormatException ignore) {
          }

          if (target != null) {
            if (!store.address.getCountry().equals("IE"))
            formattedResult = NumberFormat.getNumberInstance(Locale.US).format(target);
          }
          binding.addressView.setText(String.format("%s %s", formattedResult, binding.getRoot().getContext().getString(R.string.storefinder_detail_km)));
          binding.rowA.setVisibility(View.VISIBLE);
        } else {
          // US and GB get miles. GB keeps the fixed two-decimal string, while US goes through the
          // US number format; e.g. 2.10 miles shows as 2.10 in GB and 2.1 in the US.
          Double miles = MapNavigation.metersToMiles(meters);
          String result = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(miles);
          String formattedResult = result;

          if (!store.address.getCountry().equals("GB"))
            formattedResult = NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(result ));

          binding.addressView.setText(formattedResult + " "  + binding.getRoot().getContext().getString(R.string.storefinder_card_detail_mi));
          binding.rowA.setVisibility(View.VISIBLE);
        }

      }
    }

    /**
     * Updates the shared selected index and tells the listener; no rows are redrawn here.
     */
    public final void selectStoreAndNotify(int position, StoreListListener listener, ROStore store) {
      setSelectedIndex(position);
      listener.onStoreSelected(store, position);
    }

    /**
     * Logs the store-details action. The ordering-offline data point is "1" under the same
     * condition that makes bind show the ordering-offline status.
     */
    public final void trackStoreDetails(ROStore store) {
      StoreListAdapter
          .getAnalyticsManager()
          .track(new AnalyticsDataModelBuilder()
                      .setType(EVENT_ACTION)
                      .setTrackingLabel("select location")
                      .addPageName("select location")
                      .addSection("location")
                      .addAnalyticsDataPoint("fwhtrk.page.event.storeDetails", 1)
                      .setActionCTAPageName("location")
                      .setActionCTAName("store details")
                      .addAnalyticsDataPoint("fwhtrk.event.orderingOffline", (store.getLocationFeatures().isROEnabled() && store.isOpen && !store.isOnline) ? "1" : "0")
              , 1);
    }

    /**
     * Logs the impressum action through the static analytics manager.
     */
    public final void trackImpressum() {
      StoreListAdapter
              .getAnalyticsManager()
              .track(new AnalyticsDataModelBuilder()
                      .setType(EVENT_ACTION)
                      .setTrackingLabel("impressum")
                      .addPageName("select location")
                      .addSection("location")
                      .setActionCTAPageName("location")
                      .setActionCTAName("impressum")
                      , 1);
    }

    /**
     * Shows the badge when the store's locationType equals the localized Military string, so the
     * match depends on the device's current resources.
     */
    public final void updateMilitaryBadge(ROStore store) {
      if (store.locationType.equals(binding.getRoot().getContext().getString(R.string.Military))) {
        binding.labelView.setVisibility(View.VISIBLE);
      } else {
        binding.labelView.setVisibility(View.GONE);
      }
    }

    /**
     * Writes the localized open-until text into phoneView only when operating hours are present;
     * otherwise phoneView keeps its current text.
     */
    public final void updateOpeningHours(ROStore store) {
      Context context = itemView.getContext();
      if (store != null && store.locationHours != null && store.locationHours.restaurantOperatingHours != null) {
        int openStringId = store.getOpenString(context);
        String openStringTime = store.getOpenStringTime(context);
        String openString = context.getString(openStringId, openStringTime);

        String storeOpenUntilString = openString;
        binding.phoneView.setText(storeOpenUntilString);
      }
    }

    private void onPickupClicked(ROStore store, StoreListListener listener, View v) {
      openStoreDetail(store, listener);
    }

    private void onSelectClicked(int position, StoreListListener listener, ROStore store, View v) {
      selectStoreAndNotify(position, listener, store);
    }

    /**
     * Starts the store-details screen timer before opening the details, then logs the action; a
     * null store does nothing.
     */
    private void onDetailsClicked(ROStore store, int position, DashboardActions callback, View view) {
      if (store != null) {
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.STORE_DETAILS);
        showStoreDetails(position, callback, store, getPurchaseSummary(), getDashboardCallback());
        trackStoreDetails(store);
      }
    }

    /**
     * Opens the impressum through the callback with the static dashboard presenter, then logs it;
     * a null store does nothing.
     */
    private void onImpressumClicked(ROStore store, DashboardActions callback, View view) {
      if (store != null) {
        showImpressum(callback, store, getDashboardCallback());
        trackImpressum();
      }
    }

    public final void openStoreDetail(ROStore store, StoreListListener listener) {
      listener.onPickupRequested(store);
    }

    /**
     * The summary and presenter passed in come from the adapter's static fields, set when the
     * adapter was last constructed.
     */
    public final void showStoreDetails(int position, DashboardActions detaCallback, ROStore store, PurchaseSummary summary, DashboardPresenter presenter) {
      detaCallback.openStoreDetails(store, position, summary, presenter);
    }

    public final void showImpressum(DashboardActions callback, ROStore store, DashboardPresenter presenter)
    {
      callback.openImpressum(store, presenter);
    }

  }

  /**
   * These static accessors let StoreViewHolder, a static nested class, read the adapter's shared
   * state.
   */
  public static int getSelectedIndex() {
    return selectedIndex;
  }

  public static String getSelectionLabel() {
    return selectionLabel;
  }

  public static Location getCurrentLocation() {
    return currentLocation;
  }

  public static AnalyticsManager getAnalyticsManager() {
    return analyticsManager;
  }

  public static DashboardPresenter getDashboardCallback() {
    return dashboardCallback;
  }

  public static PurchaseSummary getPurchaseSummary() {
    return purchaseSummary;
  }

  /**
   * Selects which hint getSelectionHint returns for the labeled store.
   */
  public enum SelectionType {
    PREVIOUSLY_SELECTED,
    LAST_ORDERED,
    NONE,
    ;
  }

  /**
   * Changes the shared index without notifying any adapter.
   */
  public static void setSelectedIndex(int position) {
    StoreListAdapter.selectedIndex = position;
  }

  /**
   * Replaces the location used by each holder's next updateDistance; rows already bound keep their
   * old distance.
   */
  public static void setCurrentLocation(Location currentLocation) {
    StoreListAdapter.currentLocation = currentLocation;
  }

  // the load-more row is shown only when at least 10 stores are listed
  public final void updateHasMore() {
    // For example, 9 stores give false and 10 give true; a null list also gives false.
    hasMoreStores = stores != null && stores.size() >= 10;
  }
}
