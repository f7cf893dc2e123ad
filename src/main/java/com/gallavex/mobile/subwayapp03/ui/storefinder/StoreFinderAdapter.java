/*
 * Recycler adapter that lists third-party delivery providers. It copies the given list and creates
 * one provider tile per row. Each tile shows the provider's name and icon. Clicks on a tile's
 * details layout go to the listener with the provider's link, and providers without a link ignore
 * clicks.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.launchdarkly.ThirdPartyDeliveryProviders;

import app.databinding.TileBinding;

import java.util.ArrayList;
import java.util.List;

import app.util.CollectionUtils;
import app.util.ImageLoader;
import app.util.StringUtils;

import androidx.databinding.DataBindingUtil;

public class StoreFinderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Holds a copy of the constructor's list, so later changes to the caller's list do not add or
   * remove rows.
   */
  public ArrayList<ThirdPartyDeliveryProviders> providers = new ArrayList<>();
  public final ProviderClickListener listener;

  public StoreFinderAdapter(List<ThirdPartyDeliveryProviders> providers, ProviderClickListener listener) {
    // A null list throws here; an empty list gives zero rows.
    this.providers.addAll(providers);
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return !CollectionUtils.isNullOrEmpty(this.providers) ? this.providers.size() : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    // getItemViewType is not overridden, so each row has the default type 0 and is bound.
    if (viewHolder.getItemViewType() == 0) {
      ((ProviderViewHolder) viewHolder).bind(this.providers.get(i), listener);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // Every row uses the same provider tile layout, whatever the view type.
    return ProviderViewHolder.create(viewGroup);
  }

  public interface ProviderClickListener {
    void onProviderLinkClicked(String link, ThirdPartyDeliveryProviders thirdPartyDeliveryProviders);
  }

  public static class ProviderViewHolder extends RecyclerView.ViewHolder {
    public TileBinding binding;

    public ProviderViewHolder(View itemView) {
      super(itemView);
      // Attaches the generated TileBinding to the inflated delivery_provider_item layout.
      binding = DataBindingUtil.bind(itemView);
    }

    public static ProviderViewHolder create(ViewGroup parent) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivery_provider_item, parent, false);
      return new ProviderViewHolder(view);
    }

    /**
     * Binds the delivery provider to the item views
     */
    public void bind(ThirdPartyDeliveryProviders thirdPartyDeliveryProviders, ProviderClickListener listener) {
      // A null provider leaves a recycled tile's earlier text, icon and click listener in place.
      if (thirdPartyDeliveryProviders != null) {
        binding.labelText.setText(thirdPartyDeliveryProviders.getProvider());
        ImageLoader.loadImageSimple(binding.icon.getContext(), thirdPartyDeliveryProviders.getIcon(), binding.icon);

        binding.detailsLayout.setOnClickListener(view -> handleClick(thirdPartyDeliveryProviders, listener, view));
      }
      // Applies the binding changes now instead of waiting for the next frame.
      binding.executePendingBindings();
    }

    public static void handleClick(ThirdPartyDeliveryProviders thirdPartyDeliveryProviders, ProviderClickListener listener, View view) {
      // Null or empty links are dropped, so the listener only receives non-empty links.
      if (!StringUtils.isNullOrEmpty(thirdPartyDeliveryProviders.getLink())) {
        listener.onProviderLinkClicked(thirdPartyDeliveryProviders.getLink(), thirdPartyDeliveryProviders);
      }
    }
  }
}
