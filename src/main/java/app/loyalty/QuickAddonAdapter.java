/*
 * Shows quick add-on products as cards in a RecyclerView and reports taps to a listener. The
 * adapter only holds the data it is given: the add-on list, rounding rules, locale, region code,
 * promotion, storage and product groups. On each bind it passes all of these to
 * QuickAddonViewHolder.bind, which fills the card. An add-on with a ModifierOption is treated as a
 * nested item: its name, image and calories come from that option instead of the master product.
 * The tap handler sends the price, the position and the full lists to
 * QuickAddonListener.onQuickAddSelected.
 */
package app.loyalty;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.navigation.HomeNavigationView;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingUtil;

import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.ImageLoader;
import app.util.ImageUrlHelper;
import app.util.PriceRounder;
import app.util.ProductTileType;

import app.databinding.ButtonCardBinding2;

public class QuickAddonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public List<QuickAddonData> addons = new ArrayList<>();
  public List<MasterProductGroupItem> productGroups = new ArrayList<>();
  public List<RoundingRule> roundingRules = new ArrayList<>();
  public String locale;
  public PaydiantPromotion promotion;
  public Storage storage;
  public QuickAddonListener listener;
  public String regionCode;

  public QuickAddonAdapter(final HomeNavigationView listener,
      final List<QuickAddonData> addons, final String locale,
      final List<RoundingRule> roundingRules, final Storage storage,
      final String regionCode, final PaydiantPromotion promotion,
      final List<MasterProductGroupItem> productGroups) {
    this.addons = addons;
    this.locale = locale;
    this.storage = storage;
    this.roundingRules = roundingRules;
    this.regionCode = regionCode;
    this.promotion = promotion;
    this.listener = listener;
    this.productGroups = productGroups;
  }

  @Override public int getItemCount() {
    // A null list and an empty list both give zero items, so neither a null list nor an empty one
    // can cause a bind.
    return addons != null ? (!addons.isEmpty() ? addons.size() : 0) : 0;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((QuickAddonViewHolder) holder).bind(storage, position, addons, locale, roundingRules,
        regionCode, listener, promotion, productGroups);
    // The bound position is also stored as the view's tag, so code holding only the view can
    // recover which add-on it shows.
    holder.itemView.setTag(position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return QuickAddonViewHolder.create(parent);
  }

  public static class QuickAddonViewHolder extends RecyclerView.ViewHolder {
    public ButtonCardBinding2 binding;
    public Context context;

    public QuickAddonViewHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
      context = itemView.getContext();
    }

    public static QuickAddonViewHolder create(ViewGroup parent) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.quictaddon_list_item, parent,
              false);
      return new QuickAddonViewHolder(view);
    }

    public void bind(final Storage storage, int position, final List<QuickAddonData> addons,
        final String locale, final List<RoundingRule> roundingRules, final String regionCodeForRoundingRules,
        final QuickAddonListener listener, final PaydiantPromotion promotion,
        final List<MasterProductGroupItem> productGroups) {

      List<MasterProductGroupItem> products;
      // The card background is hidden only when exactly one add-on is shown. With two or more
      // add-ons every card shows it.
      if (addons.size() == 1) {
        binding.cardBackground.setVisibility(View.GONE);
      } else {
        binding.cardBackground.setVisibility(View.VISIBLE);
      }
      binding.badgeLabel.setVisibility(View.GONE);
      // A null ModifierOption marks a plain product, whose name comes from the master product
      // details. Otherwise the nested option's translated name is used.
      if(addons.get(position).getModifierOption() == null) {
        binding.caption.setText(
                addons.get(position).getMasterProductDetailsResponse().getTranslatedName());
      }else{
        binding.caption.setText(
                addons.get(position).getModifierOption().getTranslatedName());
      }

      binding.setTitleText(locale);

      // The same null test picks the image: QUICKADDON with the product's translations, or
      // QUICKADDONNESTED with the option's orderTranslation. Both use the upsell category, the
      // media channel and the base URL from resources.
      if(addons.get(position).getModifierOption() == null) {
        String imageurl = ImageUrlHelper.Companion.getTranslatedImageUrl(ProductTileType.QUICKADDON,
                storage, CartUtils.getUpsellCategoryId(storage),
                addons.get(position).getMasterProductDetailsResponse().getTranslations(),
                CartUtils.getMediaChannelId(storage),
                binding.iconView.getContext().getString(R.string.ampImageBaseUrl),locale);

        ImageLoader.loadImageResized(binding.iconView.getContext(),
                imageurl, R.drawable.placeholder_ingredient_card_image,
                binding.iconView, true);
      }else{
        String imageUrl= ImageUrlHelper.Companion.getTranslatedImageUrl(ProductTileType.QUICKADDONNESTED, storage,
                CartUtils.getUpsellCategoryId(storage),
                addons.get(position).getModifierOption().orderTranslation,
                CartUtils.getMediaChannelId(storage),binding.iconView.getContext()
                .getString(R.string.ampImageBaseUrl),locale);
        ImageLoader.loadImageResized(binding.iconView.getContext(),
                imageUrl, R.drawable.placeholder_ingredient_card_image,
                binding.iconView, true);

      }
      // The product map's values are copied into a list so that the first one can be read. Which
      // entry counts as first follows the map's iteration order. An empty map makes the get(0)
      // below throw.
      products = new ArrayList<>(addons.get(position).getMasterProductDetailsResponse().products.values());

      // The price always comes from the first master product, even for a nested modifier item. It
      // is captured here for the click handler.
      final double price = products.get(0).getPrice();

      String roundedCalories;
      // Calories come from the first product for a plain add-on and from the modifier option for a
      // nested one. Either value is turned to a string and passed through PriceRounder with the
      // region's rounding rules.
      if(addons.get(position).getModifierOption() == null) {
         roundedCalories =
                 PriceRounder.formatRounded(products.get(0).getCaloriesInDouble().toString(),
                 roundingRules, regionCodeForRoundingRules);
      }else{
        roundedCalories = PriceRounder.formatRounded(addons.get(position).getModifierOption().getCalories().toString(),
                roundingRules, regionCodeForRoundingRules);
      }

      // A non-empty rounded value is placed into the calories upsell string resource. An empty or
      // null value is set as the label unchanged.
      if (!TextUtils.isEmpty(roundedCalories)) {
        binding.setButtonLabel(binding.getRoot()
            .getResources()
            .getString(R.string.miam_calories_upsell, roundedCalories));
      } else {
        binding.setButtonLabel(roundedCalories);
      }

      String formattedPrice = CurrencyFormatter.formatAmountWithSymbol(price);

      CurrencyFormatter.formatPriceString(formattedPrice);
      // The subtitle is set to an empty string. The price reaches the listener only through the
      // click handler.
      binding.setSubtitleText("");
      // The lambda captures position, price and the lists as they are at bind time. A tap reports
      // the values from the last bind of this holder.
      binding.actionButton.setOnClickListener(view -> onQuickAddClick(listener, price, position,
          promotion, addons, productGroups, view));
    }

    private static void onQuickAddClick(final QuickAddonListener listener, final double price,
        final int position, final PaydiantPromotion promotion, final List<QuickAddonData> addons,
        final List<MasterProductGroupItem> productGroups, final View view) {
      // isNestedItem is true exactly when the add-on has a ModifierOption, and that option is
      // passed along with it. size is the total number of add-ons.
      listener.onQuickAddSelected(price, position, promotion, addons.size(), addons.get(position).getModifierOption() !=null,
          addons.get(position).getModifierOption(), productGroups, addons);
    }
  }

  /**
   * Implemented by the screen hosting the list. It receives everything needed to add the tapped
   * add-on without looking it up again.
   */
  public interface QuickAddonListener {
    void onQuickAddSelected(double price, int index, PaydiantPromotion promotion, int size,
        boolean isNestedItem, ModifierOptions modifierOptions,
        List<MasterProductGroupItem> productGroups,
        List<QuickAddonData> addons);
  }
}
