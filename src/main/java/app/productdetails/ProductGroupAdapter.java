/*
 * Lists the builds of a product group in one of two row layouts. Which layout is used depends on
 * flow flags from ProductActions, and the same type applies to every position. The constructor
 * copies the image labels, the actions callback and the modifier groups into static fields. The
 * static holder classes read those fields through static getters, so all holders see whatever the
 * most recently constructed adapter stored. Each bind chooses an image by size and selection
 * state, fills price and calorie text from the item and from ProductActions, and dims out-of-stock
 * rows. Taps on in-stock items are routed to either customization or adding to the cart.
 */
package app.productdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ProductDetailBinding2;
import app.databinding.CheckoutBinding2;
import app.util.ImageLoader;

public class ProductGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String categoryName;
    private final List<MasterProductGroupItem> products;
    /**
     * Static fields shared by every instance and by the static nested holders, which have no
     * reference to an adapter. Each constructor call overwrites them.
     */
    private static String firstLabel = "";
    private static String secondLabel = "";
    /**
     * These three labels are passed to loadImage as image URLs. The second is used for footlong
     * builds, the third for selected builds, and the first otherwise.
     */
    private static String thirdLabel;
    private static ProductActions actions;
    private static ArrayList<ModifierGroupMasterProduct> modifierGroups;

    public ProductGroupAdapter(final List<MasterProductGroupItem> products, final String categoryName,
                               final String firstLabel, final String secondLabel, final String thirdLabel,
                               ProductActions actions, final ArrayList<ModifierGroupMasterProduct> modifierGroups) {
        this.categoryName = categoryName;
        this.products = products;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.modifierGroups = modifierGroups;
        this.actions = actions;
    }

    @Override
    public int getItemCount() {
        // A null product list is treated as empty instead of failing.
        return products == null ? 0 : products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view type was decided by getItemViewType when it was created, so the cast
        // always matches the class that onCreateViewHolder returned.
        if(holder.getItemViewType() == 2) {
            ((SizeViewHolder)holder).bind(products.get(position), categoryName, position);
        } else {
            ((ProductViewHolder)holder).bind(products.get(position), categoryName, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 2) {
            return SizeViewHolder.create(parent);
        }
        return ProductViewHolder.create(parent);
    }

    public static class SizeViewHolder extends RecyclerView.ViewHolder {
        private final ProductDetailBinding2 binding;

        public SizeViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public static SizeViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_details_size_item_horizontal, parent, false);
            return new SizeViewHolder(view);
        }

        /**
         * Only an in-stock item is routed, and only when the binding's enabled flag is false.
         * Drinks and anything in the soup flow go straight to the cart; all else opens
         * customization. The edit-flow flag is set whatever the routing outcome.
         */
        private void onItemClick(final MasterProductGroupItem item, final int position, final View view) {
            if (!binding.getEnabled()) {
                if(item.getBuild().isInStock()) {
                    if (!item.modifierGroupMasterProduct.containsKey("Drinks")
                            && !actions.isSoupFlow()) {
                        actions.openCustomization(item, position);
                    } else {
                        actions.addToCart(item, position);
                    }
                }
            }

            if (actions.getStorage().isSandwitchEditFlow()) {
                actions.getStorage().setIsSandwitchCustomized(true);
            }
        }

        public void bind(final MasterProductGroupItem item,
                         final String categoryName, final int position) {
            binding.setTitle(categoryName);

            // Footlong takes precedence over selection, so a selected footlong still shows the
            // second label's image.
            if (item.build.isFootlong(itemView.getContext()) ) {
                loadImage(getSecondLabel(), binding.image);
            } else if (actions.isBuildSelected(item.getBuild().getId())) {
                loadImage(getThirdLabel(), binding.image);
            } else {
                loadImage(getFirstLabel(), binding.image);
            }

            binding.setCode(item.getBuild().getName());
            binding.setSelected(actions.isBuildSelected(item.getBuild().getId()));
            final String amount = item.getFormattedPrice();
            binding.setDescription(amount);
            binding.setPrice(item.getCaloriesInDouble());
            binding.priceText.setText(amount);
            binding.setEnabled(item.getBuild().isInStock());

            // The "Drinks" check below overrides the calorie-based in-stock flag, so drinks always
            // show it even with zero or missing calories.
            boolean isExpanded = item.getCaloriesInDouble() != null && item.getCaloriesInDouble() != 0.0;
            boolean isLoading = item.getPrice() != 0.0;
            binding.setExpanded(isLoading);
            binding.setInStock(isExpanded);

            if (item.modifierGroupMasterProduct.containsKey("Drinks")) {
                binding.setInStock(true);
            }
            binding.setClickListener(v -> {
                onItemClick(item, position, v);
            });
            binding.setLoading(actions.isItemSelected(item));

            // The alpha is reset in both branches because recycled containers would otherwise keep
            // the 0.7 dimming from an earlier out-of-stock item.
            if(!item.getBuild().isInStock()) {
                binding.container.setAlpha(0.7f);
            } else {
                binding.container.setAlpha(1.0f);
            }

            binding.executePendingBindings();

            // Drinks use the drink label and everything else uses the default label. The chosen
            // text is formatted into the R.string.calories template.
            String calories = item.modifierGroupMasterProduct.containsKey("Drinks") ?
                    actions.getDrinkLabel(item) : actions.getDefaultLabel(item);
            String caloriesMessage = binding.caloriesText.getContext().getString(R.string.calories, calories);
            binding.caloriesText.setText(caloriesMessage);
        }

        public final void loadImage(String url, ImageView imageView) {
            ImageLoader.loadImageResized(imageView.getContext(), url,
                    R.drawable.placeholder_ingredient_card_image, imageView, true);
        }
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        private final CheckoutBinding2 binding;

        public ProductViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public static ProductViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.product_detail_page_list_item, parent, false);
            return new ProductViewHolder(view);
        }

        /**
         * Same routing as the size row, except an item with a "Soup" modifier group goes straight
         * to the cart instead of opening customization.
         */
        private void onItemClick(final MasterProductGroupItem item, final int position, final View view) {
            if (!binding.isValid()) {
                if(item.getBuild().isInStock()) {
                    if (!item.modifierGroupMasterProduct.containsKey("Drinks")
                            && !actions.isSoupFlow()) {
                        if (item.modifierGroupMasterProduct.containsKey("Soup")) {
                            actions.addToCart(item, position);
                        } else {
                            actions.openCustomization(item, position);
                        }
                    } else {
                        actions.addToCart(item, position);
                    }
                }
            }

            if (actions.getStorage().isSandwitchEditFlow()) {
                actions.getStorage().setIsSandwitchCustomized(true);
            }
        }

        public void bind(final MasterProductGroupItem item,
                         final String categoryName, final int position) {
            binding.setZipCode(categoryName);

            if (item.build.isFootlong(itemView.getContext()) ) {
                loadImage(getSecondLabel(), binding.cardIconImage);
            } else if (actions.isBuildSelected(item.getBuild().getId())) {
                loadImage(getThirdLabel(), binding.cardIconImage);
            } else {
                loadImage(getFirstLabel(), binding.cardIconImage);
            }

            binding.setCardHolder(item.getBuild().getName());
            binding.setNameVisible(actions.isBuildSelected(item.getBuild().getId()));
            final String amount = item.getFormattedPrice();
            binding.setCardNumber(amount);
            binding.setAmount(item.getCaloriesInDouble());
            binding.footerLabel.setText(amount);
            binding.setStateVisible(item.getBuild().isInStock());

            // Price and calories are checked separately: a price of 0.0 clears the checked flag,
            // and null or 0.0 calories clears the cvv flag.
            boolean isExpanded = item.getCaloriesInDouble() != null && item.getCaloriesInDouble() != 0.0;
            boolean isLoading = item.getPrice() != 0.0;
            binding.setChecked(isLoading);
            binding.setCvvVisible(isExpanded);

            // Drinks and soups show the calorie line whatever their calorie value.
            if (item.modifierGroupMasterProduct.containsKey("Drinks")
            || item.modifierGroupMasterProduct.containsKey("Soup")) {
                binding.setCvvVisible(true);
            }

            binding.setClickListener(view1 -> {
              onItemClick(item, position, view1);
            });
            binding.setEditable(actions.isItemSelected(item));


            if(!item.getBuild().isInStock()) {
                binding.cardInputLayout.setAlpha(0.7f);
            } else {
                binding.cardInputLayout.setAlpha(1.0f);
            }

            binding.executePendingBindings();

            // Drinks are checked before soups, so an item with both groups gets the drink label.
            String calories = item.modifierGroupMasterProduct.containsKey("Drinks") ?
                    actions.getDrinkLabel(item) : item.modifierGroupMasterProduct.containsKey("Soup") ?
                    actions.getSoupLabel(item) : actions.getDefaultLabel(item);

            String caloriesMessage = binding.requiredText.getContext().getString(R.string.calories, calories);
            binding.requiredText.setText(caloriesMessage);
        }

        public final void loadImage(String url, ImageView imageView) {
            ImageLoader.loadImageResized(imageView.getContext(), url,
                    R.drawable.placeholder_ingredient_card_image, imageView, true);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The result never depends on position. While any of the four flows is active, every row
        // uses the size layout (type 2); otherwise every row uses the product layout (type 1).
        if(actions.isCustomizing() || actions.isComboFlow() || actions.isDrinkFlow() || actions.isSideFlow()) {
            return 2;
        }

        return 1;
    }

    public static String getThirdLabel() {
        return thirdLabel;
    }

    public static String getSecondLabel() {
        return secondLabel;
    }

    public static String getFirstLabel() {
        return firstLabel;
    }

    /**
     * Exposes the shared static callback, which holds whatever the last constructed adapter
     * stored.
     */
    public static ProductActions getActions() { return actions; }

    /**
     * Supplies selection state, the calorie label texts, storage and the current flow. It also
     * receives customization and add-to-cart requests from taps.
     */
    public interface ProductActions {
        boolean isItemSelected(MasterProductGroupItem product);

        boolean isBuildSelected(String buildId);

        void openCustomization(MasterProductGroupItem product, int position);

        void addToCart(MasterProductGroupItem product, int position);

        String getDefaultLabel(MasterProductGroupItem product);

        String getSoupLabel(MasterProductGroupItem product);

        String getDrinkLabel(MasterProductGroupItem product);

        Storage getStorage();

        boolean isSideFlow();

        boolean isComboFlow();

        boolean isSoupFlow();

        boolean isDrinkFlow();

        boolean isCustomizing();
    }
}
