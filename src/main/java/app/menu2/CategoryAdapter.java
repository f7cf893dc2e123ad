/*
 * Shows menu categories as tiles in a RecyclerView, with one tile holder and one layout for every
 * position. On each bind the adapter passes the category, the CategoryActionListener, the
 * analytics label, Storage, the position and the hero flag to bindCategory. That method asks the
 * listener about subtitle visibility, selection, hero layout and favorites, then sets the image,
 * texts and click handling. Taps go back to the listener's onCategoryClicked.
 */
package app.menu2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.List;

import app.databinding.LocationCategoryBinding;
import androidx.databinding.DataBindingUtil;
import app.util.AccessibilityUtils;
import app.util.CartUtils;
import app.util.ImageLoader;
import app.util.ImageUrlHelper;
import app.util.ProductTileType;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {


    /**
     * Read directly by getItemCount and onBindViewHolder, so changes to this list appear only
     * after the adapter is notified.
     */
    public final List<LocationMenuCategoryDefinition> categories;

    public final CategoryActionListener listener;

    public final String analyticsLabel;
    public final Storage storage;

    /**
     * When true, selection and the hero image follow the listener's favorites; when false, only
     * position 0 is selected.
     */
    public boolean heroEnabled;

    public CategoryAdapter(List<LocationMenuCategoryDefinition> categories , String analyticsLabel ,Storage storage , CategoryActionListener listner , boolean heroEnabled) {
        this.categories = categories;
        this.listener = listner;
        this.analyticsLabel = analyticsLabel;
        this.storage = storage;
        this.heroEnabled = heroEnabled;

    }


    @Override
    public void onBindViewHolder(final CategoryViewHolder holder , final int position) {
        holder.bindCategory(categories.get(position) , listener , analyticsLabel ,storage , position,heroEnabled);
    }

    @Override
        public CategoryViewHolder onCreateViewHolder(final ViewGroup parent , final int viewType) {
            // viewType is ignored; every holder is a tile inflated from list_item_menu_group.
            return CategoryTileViewHolder.create(parent ) ;
        }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Always 1, so RecyclerView treats all tiles as one view type and recycles them freely between
     * positions.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Abstract base, so the adapter binds through bindCategory without depending on the tile
     * class.
     */
    public abstract static class CategoryViewHolder extends RecyclerView.ViewHolder {



        public CategoryViewHolder(final View itemView) {
            super(itemView);

        }




        public abstract void bindCategory(final LocationMenuCategoryDefinition category , final CategoryActionListener listener , String label , final Storage storage, int position, boolean heroEnabled);

        }



    public static class CategoryTileViewHolder extends CategoryViewHolder {

        public final LocationCategoryBinding binding;


        public CategoryTileViewHolder(final View itemView) {

            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public static CategoryTileViewHolder create(final ViewGroup viewGroup) {
            final View view = LayoutInflater
                    .from(viewGroup.getContext())
                    .inflate(R.layout.list_item_menu_group , viewGroup , false);
            return new CategoryTileViewHolder(view);
        }

        @Override
        public void bindCategory(final LocationMenuCategoryDefinition category , final CategoryActionListener listener , final String label , final Storage storage, int position, boolean heroEnabled) {

            binding.setCategory(category);
            // The subtitle is the first translation's short description only when the listener
            // allows it, translations exist and the value is non-empty; otherwise the subtitle is
            // an empty string.
            binding.setSubtitle(listener.shouldShowShortDescription() && category.translations!=null && !category.translations.isEmpty() && !TextUtils.isEmpty(category.translations.get(0).shortDescription)?category.translations.get(0).shortDescription:"");
            // Example: with heroEnabled false, only the tile at position 0 is selected; with
            // heroEnabled true, the listener is asked whether the category id, as a string, is a
            // favorite.
            binding.setSelected(heroEnabled?listener.isFavorite(String.valueOf(category.getId())):position==0);
            binding.setEnabled(listener.isHeroLayout());
            binding.setTitle(label);
            binding.setStorage(storage);

            // Recomputes the selection value, calling isFavorite a second time, to choose the
            // image type below.
            boolean isFavorite= (heroEnabled?listener.isFavorite(String.valueOf(category.getId())):position==0);
            boolean isHero =listener.isHeroLayout();

            // Selected tiles and hero-layout tiles load the MENU_HERO image, and the others load
            // MENU_TILE. For example, with heroEnabled false and no hero layout, position 0 gets
            // the hero image and position 3 the tile image. The URL also uses the category's menu
            // id and translations.
            ImageLoader.loadImageResized(binding.iconView.getContext(), ImageUrlHelper.Companion.getTranslatedImageUrl((isFavorite || isHero)?ProductTileType.MENU_HERO:ProductTileType.MENU_TILE, storage, category.getIdForMenu(), category.translations, CartUtils.getMediaChannelId(storage),itemView.getContext().getString(R.string.ampImageBaseUrl),itemView.getContext().getString(R.string.imageBaseUrl)), R.drawable.placeholder_ingredient_card_image, binding.iconView, true);
            // The description comes from a string resource filled with the category name, with
            // trademarks then removed.
            binding.titleView.setContentDescription(AccessibilityUtils.removeTrademarks(itemView.getContext().getString(R.string.accessibility_menu_category_all_items , category.getName())));
            binding.setClickListener(v -> onTileClicked(listener ,category,v));
            binding.executePendingBindings();
        }
        /**
         * Static and stateless; the view argument is unused, and only the category is forwarded.
         */
        public static void onTileClicked(CategoryActionListener listener, LocationMenuCategoryDefinition category, View v) {
            listener.onCategoryClicked(category);

        }

        }

    /**
     * Queried on every bind, so a changed answer takes effect as tiles are rebound.
     */
    public interface CategoryActionListener {


        void onCategoryClicked(final LocationMenuCategoryDefinition category);

        boolean shouldShowShortDescription();
        boolean isHeroLayout();

        boolean isFavorite(String id);
    }

}
