/*
 * Shows best-seller product cards in a RecyclerView and can repeat them endlessly. In infinite
 * mode the adapter reports a huge item count and maps each position back into the product list
 * with a modulo, so every lap uses the same binding. Each BestSellerViewHolder binds one product's
 * data, image and accessibility text. Taps on in-stock products first set a flag in Storage and
 * then go to the OnProductClickListener.
 */
package app.menu2;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.List;

import app.databinding.ItemCardBinding;
import androidx.databinding.DataBindingUtil;
import app.util.AccessibilityUtils;
import app.util.CartUtils;
import app.util.ImageLoader;
import app.util.ImageUrlHelper;
import app.util.ProductTileType;

public class BestSellerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so each new adapter overwrites the value that every other instance sees; it is set
     * from the constructor argument.
     */
    public static String language;
    public Bundle savedState;
    public final boolean isUsLocale;
    /**
     * Copied into each view holder when the holder is created, so a later change only reaches
     * holders made afterwards.
     */
    public int sectionIndex;
    public List<LocationMenuMasterProductSummaryDefinition> products;
    public OnProductClickListener clickListener;
    public String menuType;
    public final Storage storage;
    /**
     * Fixed at construction; it decides whether getItemCount returns the wrapped count or the
     * plain list size.
     */
    public final boolean infiniteScroll;


    /**
     * Receives the tapped product, the adapter's section index, the product's index within the
     * list (already reduced by the modulo) and the list size.
     */
    public interface OnProductClickListener {
        void onProductClicked(LocationMenuMasterProductSummaryDefinition productSummaryDefinition, int sectionIndex, int position, int count);
    }

    public BestSellerAdapter(Bundle savedState, List<LocationMenuMasterProductSummaryDefinition> products, int sectionIndex, String menuType, Storage storage, String language, boolean infiniteScroll,OnProductClickListener clickListener) {
        this.savedState = savedState;
        this.sectionIndex = sectionIndex;
        this.products = products;
        this.clickListener = clickListener;
        this.menuType = menuType;
        this.storage = storage;
        this.infiniteScroll = infiniteScroll;
        BestSellerAdapter.language = language;
        // The match ignores case, so "us" or "Us" also count; a null language throws here, so
        // callers must pass one.
        this.isUsLocale = language.equalsIgnoreCase("US");
    }

    @Override
    public int getItemCount() {
        if (infiniteScroll){
            Log.d("checkinfinitscrooling", "true");
            // With two or fewer products, each product is shown once and nothing repeats.
            if (products.size()<=2)
                return products.size();
            // Integer.MAX_VALUE makes the list practically endless; onBindViewHolder wraps each
            // position back into the list.
            return Integer.MAX_VALUE;
        }else {
            Log.d("checkinfinitscrooling","false");
            // A null or empty list still reports one item.
            if (products==null || products.isEmpty()){
                return 1;
            }
            return products.size();
        }
    }

    /**
     * The position is reduced modulo the list size, both to pick the product and as the index
     * reported on click: with 5 products, position 12 binds products.get(2) and reports 2.
     * menuType is passed as the card label.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BestSellerViewHolder) holder).bind(
                this.products.get(position % this.products.size()),
                this.clickListener,
                this.menuType,
                this.storage,
                this.products,
                position % this.products.size()
                );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder uses the same bestseller layout and takes the current sectionIndex.
        return BestSellerViewHolder.create(parent, sectionIndex,R.layout.list_item_bestseller);
    }

    public static class BestSellerViewHolder extends RecyclerView.ViewHolder {
        public ItemCardBinding binding;
        public int sectionIndex;

        public BestSellerViewHolder(View itemView, int sectionIndex) {
            super(itemView);
            // Attaches the generated ItemCardBinding to the inflated view; bind makes all later
            // updates through this binding.
            binding = DataBindingUtil.bind(itemView);
            this.sectionIndex = sectionIndex;
        }

        public static BestSellerViewHolder create(ViewGroup parent, int sectionIndex,int layout) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(layout, parent, false);
            return new BestSellerViewHolder(view,sectionIndex);
        }

        private void onItemClicked (
                final LocationMenuMasterProductSummaryDefinition productSummaryDefinition,
                final Storage storage,
                final OnProductClickListener onProductClickListener ,
                int pos ,
                List<LocationMenuMasterProductSummaryDefinition> list,
                View v
        ) {
            // Taps on out-of-stock products are ignored: nothing is recorded and the listener is
            // not called.
            if (productSummaryDefinition.isInStock()) {
                // Track bestseller clicks
                storage.isBestSellerClicked(true);
                // Runs after the Storage flag is set, so the listener can already read it.
                onProductClickListener.onProductClicked(productSummaryDefinition, this.sectionIndex, pos, list.size());
            }
        }

        public void bind(final LocationMenuMasterProductSummaryDefinition productSummaryDefinition, final OnProductClickListener onProductClickListener, String label, final Storage storage, List<LocationMenuMasterProductSummaryDefinition> list,int pos) {
            binding.setProductSummary(productSummaryDefinition);
            binding.setStorage(storage);

            // When the translated name is empty, the title keeps whatever content description it
            // had before.
            if (!TextUtils.isEmpty(productSummaryDefinition.getTranslatedName())) {
                binding.titleView.setContentDescription(AccessibilityUtils.removeTrademarks(productSummaryDefinition.getTranslatedName().toLowerCase()));
            }
            binding.setLabel(label);
            // The product's stock state drives the expanded flag in the layout.
            binding.setExpanded(productSummaryDefinition.isInStock());

            // The image URL is built from the BESTSELLER tile type, the product's translations,
            // the media channel from Storage and two base URLs from resources; the placeholder
            // shows until the image loads.
            ImageLoader.loadImageResized(binding.iconView.getContext(), ImageUrlHelper.Companion.getTranslatedImageUrlDefault(ProductTileType.BESTSELLER, storage, productSummaryDefinition.translations, CartUtils.getMediaChannelId(storage),itemView.getContext().getString(R.string.ampImageBaseUrl),itemView.getContext().getString(R.string.imageBaseUrl)), R.drawable.placeholder_ingredient_card_image, binding.iconView, true);
            // Like the title above, this line checks for an empty name first.
            if (!TextUtils.isEmpty(productSummaryDefinition.getTranslatedName())) {
                binding.cardView.setContentDescription(AccessibilityUtils.removeTrademarks(productSummaryDefinition.getTranslatedName().toLowerCase()) + " Button");
            }
            // The lambda captures this bind's product and pos, so a recycled card reports the item
            // bound most recently.
            binding.cardView.setOnClickListener(v -> onItemClicked(productSummaryDefinition,storage,onProductClickListener,pos,list,v));
            // Applies the bindings now rather than on the next frame, so a recycled card does not
            // briefly show the previous product.
            binding.executePendingBindings();
        }
    }
}
