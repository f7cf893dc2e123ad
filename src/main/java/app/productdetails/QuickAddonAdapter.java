/*
 * Fills a product-detail carousel from QuickAddonData entries and picks one card layout for the
 * whole adapter. When miamEnabled is set and displayMode is 1, every item uses MiamViewHolder;
 * otherwise every item uses QuickAddonViewHolder. QuickAddonViewHolder draws one of two kinds of
 * card: a product or modifier add-on with an add-to-bag button when the item type is 1, or a
 * master-promotion upsell for any other type. MiamViewHolder draws promotions only. Both holder
 * classes are static and receive storage, country, source and the listener as bind arguments from
 * the adapter's fields. Taps record a combo-analytics source on Storage where relevant and pass
 * the list size and the tapped item to QuickAddonListener.
 */
package app.productdetails;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.ImageLoader;
import app.util.ImageUrlHelper;
import app.util.PriceRounder;
import app.util.ProductTileType;
import app.util.ViewUtils;

import app.databinding.ButtonCardBinding2;
import app.databinding.BaseTextBinding;

public class QuickAddonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this with its argument; null or empty gives zero items.
     */
    public List<QuickAddonData> quickAddons = new ArrayList<>();
    public String source;
    public Storage storage;
    public List<RoundingRule> roundingRules;
    public String country;
    public boolean miamEnabled;
    /**
     * Only the value 1, together with miamEnabled, selects the Miam layout.
     */
    public int displayMode;
    public QuickAddonListener listener;

    /**
     * The listener parameter is typed ProductDetailPage but is stored as QuickAddonListener, so
     * that type must implement the interface for this assignment to compile.
     */
    public QuickAddonAdapter(ProductDetailPage listener, List<QuickAddonData> quickAddons, String source, Storage storage,
                             List<RoundingRule> roundingRules, String country, boolean miamEnabled, int displayMode) {
        this.quickAddons = quickAddons;
        this.source = source;
        this.storage = storage;
        this.roundingRules = roundingRules;
        this.country = country;
        this.miamEnabled = miamEnabled;
        this.listener = listener;
        this.displayMode = displayMode;
    }

    @Override
    public int getItemCount() {
        return (quickAddons != null && !quickAddons.isEmpty()) ? quickAddons.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder uses the same condition, so these casts succeed only while
        // miamEnabled and displayMode keep the values they had when the holders were created.
        if (miamEnabled && displayMode == 1) {
            MiamViewHolder miamHolder = (MiamViewHolder) holder;
            miamHolder.bind(storage, position, quickAddons, source, country, listener);
        } else {
            QuickAddonViewHolder quickHolder = (QuickAddonViewHolder) holder;
            quickHolder.bind(storage, position, quickAddons, source, roundingRules, country, listener);
        }
        holder.itemView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (miamEnabled && displayMode == 1) ? MiamViewHolder.create(parent)
                : QuickAddonViewHolder.create(parent);
    }

    /**
     * Rebinds one card, for example after its selected flag has changed.
     */
    public void refreshItem(int position){
        notifyItemChanged(position);
    }

    /**
     * Static, so everything it needs arrives through bind arguments rather than from the adapter.
     */
    public static class QuickAddonViewHolder extends RecyclerView.ViewHolder {
        public ButtonCardBinding2 binding;
        public Context context;
        public QuickAddonViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            context = itemView.getContext();
        }

        public static QuickAddonViewHolder create(ViewGroup parent) {
            return new QuickAddonViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.quictaddon_list_item, parent, false));
        }

        public void bind(Storage storage, int position, List<QuickAddonData> quickAddons, String source, List<RoundingRule> rules, String country, QuickAddonListener listener) {
            // Resets the button first because a recycled holder may still carry the dimmed,
            // disabled state of a selected item.
            binding.actionButton.setAlpha(1f);
            binding.actionButton.setEnabled(true);
            // A lone item is drawn without the card background.
            if(quickAddons.size() == 1)
                binding.cardBackground.setVisibility(View.GONE);
            else
                binding.cardBackground.setVisibility(View.VISIBLE);
            // Type 1 is a product or modifier add-on; any other type is treated as a promotion and
            // requires getMasterPromotion to be non-null.
            if (quickAddons.get(position).getItemType() == 1) {
                // With no modifier option, the name, image and calories come from the master
                // product; with one, they come from the modifier.
                if(quickAddons.get(position).getModifierOption() == null)
                    binding.headline.setText(quickAddons.get(position).getLocationMenuMasterProductSummaryDefinition().getTranslatedName());
                else
                    binding.headline.setText(quickAddons.get(position).getModifierOption().getTranslatedName());
                binding.caption.setVisibility(View.GONE);
                binding.setTitleText(source);
                if(quickAddons.get(position).getModifierOption() == null){
                    String url = ImageUrlHelper.Companion.getTranslatedImageUrlDefault(ProductTileType.QUICKADDON, storage, quickAddons.get(position).getMasterProductDetailsResponse().getTranslations(),
                            CartUtils.getMediaChannelId(storage), binding.iconView.getContext().getString(R.string.ampImageBaseUrl) ,source);
                    ImageLoader.loadImageResized(binding.iconView.getContext(), url, R.drawable.placeholder_ingredient_card_image, binding.iconView, true);
                }
                else{
                    String url = ImageUrlHelper.Companion.getTranslatedImageUrlDefault(ProductTileType.QUICKADDONNESTED, storage, quickAddons.get(position).getModifierOption().orderTranslation,
                            CartUtils.getMediaChannelId(storage), binding.iconView.getContext().getString(R.string.ampImageBaseUrl) ,source);
                    ImageLoader.loadImageResized(binding.iconView.getContext(), url, R.drawable.placeholder_ingredient_card_image, binding.iconView, true);
                }
                // Copies the products map into a list so the first entry supplies the price. The
                // map must not be empty, and which product comes first follows the map's iteration
                // order.
                List<MasterProductGroupItem> products = new ArrayList<MasterProductGroupItem>(quickAddons.get(position)
                        .getMasterProductDetailsResponse()
                        .products
                        .values());
                // The price always comes from the first product, even when a modifier option
                // supplies the name and calories.
                double price = products.get(0).getPrice();
                String calories;
                if(quickAddons.get(position).getModifierOption() == null)
                    calories = PriceRounder.formatRounded(products.get(0).getCaloriesInDouble().toString(), rules, country);
                else
                    calories = PriceRounder.formatRounded(quickAddons.get(position).getModifierOption().getCalories().toString(), rules, country);
                // Non-empty calories are put into the miam_calories_upsell string; an empty or
                // null value passes through unchanged.
                binding.setButtonLabel(!TextUtils.isEmpty(calories)
                                ? binding.getRoot().getResources()
                                .getString(R.string.miam_calories_upsell, calories)
                                : calories);
                String formattedPrice =
                        CurrencyFormatter.formatPriceString(
                                CurrencyFormatter.formatAmountWithSymbol(price));

                // By operator precedence this is price > 0 ? formatted + " •" : "-" + formatted +
                // " | ". So 2.5 gives the formatted amount plus " •", while 0 gives "-", the
                // formatted zero and " | ".
                binding.setSubtitleText(price > 0 ? formattedPrice
                        .concat(" \u2022") : "-"
                        + formattedPrice.concat(" | "));
                // An unselected item shows add_to_bag and is enabled. Once selected, the button
                // shows quick_add_on_to_bag at 40% opacity and is disabled, so the same card
                // cannot add the item twice.
                if(quickAddons.get(position).isItemSelected() == false) {
                    binding.actionButton.setText(context.getResources().getString(R.string.add_to_bag));
                    binding.actionButton.setAlpha(1f);
                    binding.actionButton.setEnabled(true);
                }
                else {
                    binding.actionButton.setText(context.getResources().getString(R.string.quick_add_on_to_bag));
                    binding.actionButton.setAlpha(0.4f);
                    binding.actionButton.setEnabled(false);
                }
                // Captures the bind-time position and the list object passed in by the adapter.
                binding.actionButton.setOnClickListener(v -> onAddClick(listener, position, quickAddons, v));
            } else {
                binding.headline.setText(quickAddons.get(position).getMasterPromotion().getTranslatedName());
                binding.caption.setVisibility(View.VISIBLE);
                binding.caption.setText(quickAddons.get(position).getMasterPromotion().getTranslatedDescriptionName());

                // country is dereferenced here, so it must be non-null for promotion items.
                if (country.equalsIgnoreCase("PR")) {
                    binding.setEnabled(true);
                    binding.actionButton.setText(context.getResources().getString(R.string.pr_combo_cta));
                } else {
                    binding.actionButton.setText(quickAddons.get(position).getMasterPromotion().getTranslatedName());
                }
                // post defers the image load until the current bind has finished on the UI thread.
                binding.iconView.post(() -> loadImage(source, quickAddons, position, storage));

                String caloriesRangeForUpsell = quickAddons.get(position).getMasterPromotion().getCaloriesRangeForUpsell();
                // Uses the store country from storage, with null checks, so it can disagree with
                // the country argument tested above.
                boolean isPR = storage != null && storage.getStoreCountry() != null && storage.getStoreCountry()
                        .equalsIgnoreCase("PR");
                // PR stores use the select_calories format; other stores use miam_calories_upsell.
                if (isPR) {
                    binding.setButtonLabel(
                            !TextUtils.isEmpty(caloriesRangeForUpsell)
                                    ? String.format(binding.getRoot().getResources()
                                    .getString(R.string.select_calories), caloriesRangeForUpsell)
                                    : caloriesRangeForUpsell);
                } else {
                    binding.setButtonLabel(
                            !TextUtils.isEmpty(caloriesRangeForUpsell)
                                    ? binding.getRoot().getResources()
                                    .getString(R.string.miam_calories_upsell, caloriesRangeForUpsell)
                                    : caloriesRangeForUpsell);
                }

                // For a positive price, PR appends " • " and other stores append the
                // quick_addon_miam_calories text. For zero or negative, both give "-" + formatted
                // + " | ", and a null price clears the subtitle.
                if (quickAddons.get(position).getMasterPromotion().getBundledPrice() != null) {
                    String formattedPrice =
                            CurrencyFormatter.formatPriceString(
                                    CurrencyFormatter.formatAmountWithSymbol(
                                            quickAddons.get(position).getMasterPromotion().getBundledPrice()));
                    if (isPR) {
                        binding.setSubtitleText(quickAddons.get(position).getMasterPromotion().getBundledPrice() > 0
                                ? formattedPrice.concat(" \u2022 ")
                                : "-" + formattedPrice
                                .concat(" | "));
                    } else {
                        binding.setSubtitleText(quickAddons.get(position).getMasterPromotion().getBundledPrice() > 0
                                ? formattedPrice.concat(context
                                .getResources()
                                .getString(
                                        R.string.quick_addon_miam_calories))
                                : "-"
                                + formattedPrice.concat(
                                " | "));
                    }
                } else {
                    binding.setSubtitleText(null);
                }

                binding.actionButton.setOnClickListener(v -> onUpsellClick(storage, listener, quickAddons, position, v));
            }
            binding.executePendingBindings();
        }

        /**
         * The image URL is source concatenated with the promotion's image path for the storage's
         * media channel.
         */
        private void loadImage(String source, List<QuickAddonData> quickAddons, int position, Storage storage) {
            ViewUtils.loadPicassoImageWithPlaceholder(binding.iconView, source +
                    quickAddons.get(position).getMasterPromotion().getImagePath(CartUtils.getMediaChannelId(storage)));
        }

        /**
         * storage must be non-null here, even though bind tolerates a null storage when computing
         * isPR. The analytics source is set before the listener runs.
         */
        public static void onUpsellClick(Storage storage, QuickAddonListener listener, List<QuickAddonData> quickAddons, int position, View view) {
            storage.setsourcePageTypeComboAnalytics("pdp upsell carousel");
            listener.onUpsellSelected(quickAddons.size() ,quickAddons.get(position).getMasterPromotion());
        }

        /**
         * The listener is told first and the item is marked selected afterwards. The dimmed button
         * appears only after a rebind, for example through refreshItem. isModifier is true exactly
         * when a modifier option is present.
         */
        public static void onAddClick(QuickAddonListener listener, int position, List<QuickAddonData> quickAddons, View view) {
            listener.onModifierSelected(position, quickAddons.size(), quickAddons.get(position).getModifierOption() != null, quickAddons.get(position).getModifierOption());
            quickAddons.get(position).setItemSelected(true);
        }
    }

    /**
     * Draws promotion cards only, so every item needs a non-null master promotion.
     */
    public static class MiamViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        public BaseTextBinding binding;

        public MiamViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            context = itemView.getContext();
        }

        public static MiamViewHolder create(ViewGroup parent) {
            return new MiamViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.miam_bottom, parent, false));
        }

        private void loadImage(String source, List<QuickAddonData> quickAddons, int position, Storage storage) {
            ViewUtils.loadPicassoImageWithPlaceholder(binding.iconImage, source +
                    quickAddons.get(position).getMasterPromotion().getImagePath(CartUtils.getMediaChannelId(storage)));
        }

        public void bind(Storage storage, int position, List<QuickAddonData> quickAddons, String source, String country, QuickAddonListener listener) {
            binding.labelText
                    .setText(quickAddons.get(position).getMasterPromotion().getTranslatedName());

            binding.captionText.setVisibility(View.VISIBLE);
            binding.captionText.setText(quickAddons.get(position).getMasterPromotion().getTranslatedDescriptionName());

            // Checked in order: "PR" marks the card selected and uses pr_combo_cta; "fi", "gb" or
            // "ie" in any case use make_it_a_meal; any other country shows the promotion name.
            if (country.equalsIgnoreCase("PR")) {
                binding.setSelected(true);
                binding.actionButton.setText(context.getResources().getString(R.string.pr_combo_cta));
            } else if (country.equalsIgnoreCase("fi") || country.equalsIgnoreCase("gb") || country.equalsIgnoreCase("ie")){
                binding.actionButton.setText(context.getResources().getString(R.string.make_it_a_meal));
            } else {
                binding.actionButton.setText(quickAddons.get(position).getMasterPromotion().getTranslatedName());
            }

            binding.iconImage.post(() -> loadImage(source, quickAddons, position, storage));

            String caloriesRangeForUpsell = quickAddons.get(position).getMasterPromotion().getCaloriesRangeForUpsell();
            // A non-empty calorie range is put into miam_calories_upsell; otherwise the raw value
            // is shown.
            binding.setLabel(!TextUtils.isEmpty(caloriesRangeForUpsell)
                    ? binding.getRoot().getResources()
                    .getString(R.string.miam_calories_upsell, caloriesRangeForUpsell)
                    : caloriesRangeForUpsell);

            // For a positive price, the hint is the formatted amount plus the
            // quick_addon_miam_calories text; for zero or negative it is "-" + formatted + " | ";
            // a null price clears the hint.
            if (quickAddons.get(position).getMasterPromotion().getBundledPrice() != null) {
                String formattedPrice =
                        CurrencyFormatter.formatPriceString(
                                CurrencyFormatter.formatAmountWithSymbol(
                                        quickAddons.get(position).getMasterPromotion().getBundledPrice()));
                binding.setHint(quickAddons.get(position).getMasterPromotion().getBundledPrice() > 0
                        ? formattedPrice.concat(context.getResources()
                        .getString(R.string.quick_addon_miam_calories))
                        : "-" + formattedPrice
                        .concat(" | "));
            } else {
                binding.setHint(null);
            }
            binding.actionButton.setOnClickListener(v -> onUpsellClick(storage, listener, quickAddons, position, v));
            binding.executePendingBindings();
        }

        /**
         * Same behaviour as QuickAddonViewHolder.onUpsellClick: it records the carousel analytics
         * source and then reports the list size with the promotion.
         */
        public static void onUpsellClick(Storage storage, QuickAddonListener listener, List<QuickAddonData> quickAddons, int position, View view) {
            storage.setsourcePageTypeComboAnalytics("pdp upsell carousel");
            listener.onUpsellSelected(quickAddons.size(), quickAddons.get(position).getMasterPromotion());
        }
    }

    /**
     * count and size receive the full list size, and position is the bind-time adapter position of
     * the tapped card.
     */
    public interface QuickAddonListener {
        void onUpsellSelected(int count, MasterPromotion promotion);

        void onModifierSelected(int position, int size, boolean isModifier, ModifierOptions modifierOption);
    }

}
