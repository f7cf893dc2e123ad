/*
 * Shows a user's favourite products as image tiles in a RecyclerView, optionally as an endless
 * carousel. The adapter decides how many rows exist and maps each row position back onto the
 * filtered favourites list, and the view holder fills a data-bound tile from one favourite item.
 * Taps on a tile are not handled here: they are reported to a FavouritesListener, which also
 * decides through isEditable how each tile is drawn.
 */
package favourites;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import androidx.databinding.DataBindingUtil;

import java.util.HashMap;

import app.util.CartUtils;
import app.util.ImageLoader;
import app.util.ImageUrlHelper;
import app.util.ProductTileType;

import app.databinding.FavoriteItemBinding2;

/**
 * {@link RecyclerView.Adapter} for displaying favorite products
 */
public class FavouritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


  /**
   * Callbacks the view holder fires from tile taps. isEditable is read again on every bind, so a
   * change in its answer only shows after the row is rebound.
   */
  public interface FavouritesListener {
    void onItemRemoved(FreshFavoriteItem.FavoriteItem item);

    void onItemUpdated(FreshFavoriteItem.FavoriteItem item, int newSize, int position);

    void onRangeChanged(int newSize, int position);

    boolean isEditable();
  }

  public boolean showQuantity;
  public String title;
  public FreshFavoriteItem favorites;
  public String subtitle;
  public boolean infiniteScroll;
  public Storage storage;
  /**
   * Static, so every FavouritesAdapter shares one value and the most recently constructed adapter
   * overwrites it for all of them.
   */
  public static  String sourceTag;

  public final FavouritesListener listener;

  public FavouritesAdapter(boolean showQuantity, String title, String subtitle, FreshFavoriteItem favorites, boolean infiniteScroll, Storage storage, String sourceTag, FavouritesListener listener) {
    this.showQuantity = showQuantity;
    this.title = title;
    this.subtitle = subtitle;
    this.favorites = favorites;
    this.infiniteScroll = infiniteScroll;
    this.storage = storage;
    this.sourceTag = sourceTag;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {

    // In endless mode, more than two favourites returns Integer.MAX_VALUE so the list never runs
    // out, and onBindViewHolder wraps positions back into range. Two or fewer items are shown once
    // each.
    if (infiniteScroll) {
      Log.d("checkinfinitscrooling", "true");
      if (favorites.getFilterFavItem().size() > 2)
        return Integer.MAX_VALUE;
      else {
        return favorites.getFilterFavItem().size();
      }
    } else {
      Log.d("checkinfinitscrooling", "false");
      // Outside endless mode, a missing or empty list still reports one row, so the list keeps a
      // single tile; otherwise there is one row per filtered favourite.
      return favorites == null || favorites.getFilterFavItem().isEmpty() ? 1 : favorites.getFilterFavItem().size();
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Positions wrap with modulo, e.g. position 7 with 3 favourites binds item 1. When the list is
    // empty or missing, nothing is bound.
    if (favorites == null || favorites.getFilterFavItem() == null || favorites.getFilterFavItem().isEmpty()) {
      // The one row reported for an empty list is left with whatever the inflated layout shows by
      // default.
      return;
    } else {
      ((FavouritesViewHolder) holder).bind(position % favorites.getFilterFavItem().size(), showQuantity, title, subtitle, favorites, listener, storage);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return FavouritesViewHolder.create(parent);
  }


  /**
   * Holds the data binding of one favourite tile; the binding is created once per inflated view
   * and reused each time RecyclerView recycles the row.
   */
  public static class FavouritesViewHolder extends RecyclerView.ViewHolder {

    public HashMap<String, Boolean> checkedStates = new HashMap<>();
    public HashMap<String, HashMap<String, Boolean>> nestedCheckedStates = new HashMap<>();
    public HashMap<String, Boolean> expandedStates = new HashMap<>();
    public Context context;

    public FavoriteItemBinding2 binding;

    public FavouritesViewHolder(View itemView) {
      super(itemView);
      // The cast relies on list_item_favourites being the layout whose generated binding class is
      // FavoriteItemBinding2.
      binding = (FavoriteItemBinding2) DataBindingUtil.bind(itemView);
      this.context = itemView.getContext();
    }

    public static FavouritesViewHolder create(ViewGroup parent) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      return new FavouritesViewHolder(
        layoutInflater.inflate(R.layout.list_item_favourites, parent, false));
    }

    /**
     * The position here is already wrapped into the filtered list's range by the adapter. The
     * tile's name, price and heart flags come from the adapter's fields, not from the item itself.
     */
    public void bind(int position, boolean showQuantity, String title, String subTitle, FreshFavoriteItem favorites, FavouritesListener listener, Storage storage) {
      binding.setShowHeart(showQuantity);
      binding.setItemPrice(subTitle);
      binding.setItemName(title);
      // The outOfStock binding variable is driven by the listener's isEditable answer.
      binding.setOutOfStock(listener.isEditable());

      FreshFavoriteItem.FavoriteItem itemFav = favorites.getFilterFavItem().get(position);
      ImageLoader.loadImageResized(binding.mImage.getContext(),
              ImageUrlHelper.Companion.getImageUrl(ProductTileType.FAVORITE, storage, itemFav.item.favimages, CartUtils.getMediaChannelId(storage),
                      itemView.getContext().getString(R.string.ampImageBaseUrl),
                      itemView.getContext().getString(R.string.imageBaseUrl)),
              R.drawable.placeholder_ingredient_card_image, binding.mImage, true);
      binding.setCheckedState(true);
      binding.setFavoriteItem(itemFav);
      binding.mImageLayout.setContentDescription(binding.getFavoriteItem().name + " " + "Button");

      binding.mImageLayout.setOnClickListener(v -> {
        // The size is read when the tap happens, not when the row was bound, so it reflects
        // removals made since then.
        int lastIndex = favorites.getFilterFavItem().size();
        // Positions are passed one-based: the first favourite is reported as 1. onItemUpdated
        // always runs before onRangeChanged.
        listener.onItemUpdated(itemFav, lastIndex, (position + 1));
        listener.onRangeChanged(favorites.getFilterFavItem().size(), (position + 1));
      });

      binding.mImage.setOnClickListener(v -> {
        int lastIndex = favorites.getFilterFavItem().size();
        listener.onItemUpdated(itemFav, lastIndex, (position + 1));
        listener.onRangeChanged(favorites.getFilterFavItem().size(), (position + 1));
      });

      // The badge removes this favourite through the listener; the adapter's list is not changed
      // here.
      binding.mBadgeImage.setOnClickListener(v->{
        listener.onItemRemoved(itemFav);
      });

      // Applies the pending binding values now instead of on the next frame, so a recycled row
      // does not briefly show the previous item.
      binding.executePendingBindings();
    }

  }


}
