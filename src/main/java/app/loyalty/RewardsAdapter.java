/*
 * Shows the loyalty rewards list, where each PaydiantPromotion's getViewType picks one of three
 * row kinds. Type 0 is a promotion card, type 1 is a header row and type 2 is a merch box.
 * getItemViewType and onBindViewHolder both switch on that value, so a row's holder class always
 * matches its type. Promotion cards read the selected offer URIs from Storage to choose between a
 * checkmark and a quick-add icon. Taps on the icon, legal button or merch icon go out through
 * PromotionListener, and this adapter does not change the list itself.
 */
package app.loyalty;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.LegalDisclaimer;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.databinding.DataBindingUtil;

import app.util.CartUtils;
import app.util.ImageLoader;

import app.databinding.OrderInfoBinding;
import app.databinding.PromotionCardBinding;

public class RewardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public ArrayList<PaydiantPromotion> promotions = new ArrayList<>();
  public final PromotionListener listener;
  public final Context context;
  public final AnalyticsManager analytics;
  public LoyaltyWalletResponse loyaltyResponse;

  public Storage storage;

  public RewardsAdapter(List<? extends BasePromotion> promotions, Context context,
      PromotionListener listener, AnalyticsManager analytics, Storage storage,
      LoyaltyWalletResponse loyaltyResponse) {
    // The incoming list is cast to ArrayList<PaydiantPromotion>. A list that is not an ArrayList
    // throws ClassCastException here. Element types are not checked by this cast.
    this.promotions = (ArrayList<PaydiantPromotion>) promotions;
    this.listener = listener;
    this.context = context;
    this.analytics = analytics;
    this.storage = storage;
    this.loyaltyResponse = loyaltyResponse;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Dispatches on the promotion's own view type rather than the holder class. This matches only
    // because getItemViewType returns the same number.
    switch (promotions.get(position).getViewType()) {
      case 0:
        ((PromotionViewHolder) holder).bind(promotions.get(position), listener, position,
            promotions.size(), context, storage);

        break;
      case 1:
        ((HeaderViewHolder) holder).bind(promotions.get(position));

        break;

      case 2:
        ((MerchBoxViewHolder) holder).bindMerchBox(promotions.get(position), loyaltyResponse,
            listener);

        break;

      default:
        break;
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The rewards item layout is inflated for every view type. The header case ignores it and
    // inflates its own layout through HeaderViewHolder.create.
    View itemView =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loyalty_my_rewards, parent,
            false);

    switch (viewType) {
      case 0:
        return new PromotionViewHolder(itemView);

      case 1:
        return HeaderViewHolder.create(parent);

      case 2:
        return new MerchBoxViewHolder(itemView);

      default:
        break;
    }
    return null;
  }

  /**
   * Lets the inner MerchBoxViewHolder reach the adapter's context via RewardsAdapter.this.
   */
  public static Context getContext(RewardsAdapter adapter) {
    return adapter.context;
  }

  @Override public int getItemCount() {
    return promotions.size();
  }

  /**
   * Types 0, 1 and 2 are passed through unchanged. Any other value becomes -1.
   */
  @Override public int getItemViewType(int position) {
    switch (promotions.get(position).getViewType()) {
      case 2:
        return 2;
      case 1:
        return 1;
      case 0:
        return 0;
      default:
        return -1;
    }
  }

  public class MerchBoxViewHolder extends RecyclerView.ViewHolder {
    public PromotionCardBinding binding;

    public MerchBoxViewHolder(View view) {
      super(view);
      binding = DataBindingUtil.bind(view);
    }

    public void bindMerchBox(final BasePromotion promotion, final LoyaltyWalletResponse loyaltyResponse,
        final PromotionListener listener) {
      // Nothing is bound when the promotion or its merch box is missing, or when the box has no
      // card type.
      if (promotion == null || promotion.getSubwayMerchBox() == null) {
        return;
      }

      if (TextUtils.isEmpty(promotion.getSubwayMerchBox().getCardType())) {
        return;
      }

      binding.merchTitle.setVisibility(View.VISIBLE);
      binding.merchDescription.setVisibility(View.VISIBLE);

      binding.merchTitle.setText(TextUtils.isEmpty(promotion.getSubwayMerchBox().getTitle()) ? ""
          : promotion.getSubwayMerchBox().getTitle());
      binding.merchDescription.setText(
          TextUtils.isEmpty(promotion.getSubwayMerchBox().getDescription()) ? ""
              : promotion.getSubwayMerchBox().getDescription());

      // The merch image is loaded only when an Android image entry exists. Its URL is chosen for
      // the screen's density dpi.
      if (promotion.getSubwayMerchBox().getImage() != null
          && promotion.getSubwayMerchBox().getImage().getAndroid() != null) {
        int reqBitDepform = CartUtils.getScreenDensityDpi(binding.graphic.getContext());
        String merchUrlFormatted = promotion.getSubwayMerchBox()
            .getImage()
            .getAndroid().getImageUrl(reqBitDepform,
            promotion.getSubwayMerchBox().getImage().getAndroid());
        ImageLoader.loadImageSimple(binding.graphic.getContext(), merchUrlFormatted,
            binding.graphic);
      }

      // A non-empty merch URL shows the enabled icon and makes it open that URL. Without one, the
      // plain icon is shown.
      if (!TextUtils.isEmpty(promotion.getSubwayMerchBox().getBamkoURL())) {
        binding.labelIcon.setImageDrawable(
            RewardsAdapter.getContext(RewardsAdapter.this).getDrawable(R.drawable.ic_subway_merch_circle_enabel));
        binding.labelIcon.setOnClickListener(view -> onMerchClick(listener, promotion, view));
      } else {
        binding.labelIcon.setImageDrawable(
            RewardsAdapter.getContext(RewardsAdapter.this).getDrawable(R.drawable.ic_subway_merch_circle));
      }
    }

    private static void onMerchClick(final PromotionListener listener,
        final BasePromotion promotion, final View view) {
      listener.openMerchUrl(promotion.getSubwayMerchBox().getBamkoURL());
    }
  }

  public class PromotionViewHolder extends RecyclerView.ViewHolder {
    public PromotionCardBinding binding;

    public PromotionViewHolder(View view) {
      super(view);
      binding = DataBindingUtil.bind(view);
    }

    public void bind(final PaydiantPromotion promotion, final PromotionListener listener,
        final int position, final int promotionsListSize, final Context context,
        final Storage storage) {
      binding.setPromotion(promotion);
      binding.infoPanel.setVisibility(View.VISIBLE);

      // Each stored offer URI is checked in turn to see whether the promotion's propositionGuid
      // contains it. A non-matching URI sets the quick-add icon, and the first match sets the
      // checkmark and stops the loop. For example, with URIs [a, b] and a guid containing b, step
      // 0 sets quick-add and step 1 replaces it with the checkmark.
      if (!storage.getOfferUriList().isEmpty()) {
        for (int i = 0; i < storage.getOfferUriList().size(); i++) {
          if (storage.getOfferUriList() != null
              && storage.getOfferUriList().get(i) != null
              && promotion.propositionGuid.contains(storage.getOfferUriList().get(i).toString())) {
            binding.labelIcon.setImageDrawable(
                context.getDrawable(R.drawable.ic_selected_checkmark));
            // The deal badge appears only for a selected offer whose offerType is "S&D", ignoring
            // case.
            if (promotion.offerType.equalsIgnoreCase("S&D")) {
              binding.dealBadge.setVisibility(View.VISIBLE);
            } else {
              binding.dealBadge.setVisibility(View.GONE);
            }
            break;
          } else {
            binding.labelIcon.setAlpha(1.0f);
            binding.labelIcon.setImageDrawable(
                context.getDrawable(R.drawable.ic_quick_add_button));
            binding.dealBadge.setVisibility(View.GONE);
          }
        }
      } else {
        binding.labelIcon.setAlpha(1.0f);
        binding.labelIcon.setImageDrawable(context.getDrawable(R.drawable.ic_quick_add_button));
        binding.dealBadge.setVisibility(View.GONE);
      }

      if (promotion.isLocationBased(context.getString(R.string.api_value_nonsnd_desc))) {
        binding.expiryText.setVisibility(View.GONE);
      }

      final Date expiryDate = promotion.getPromotionExpiryDate();
      if (expiryDate != null) {
        // The expiry date is shown, formatted dd/MM/yy in the device locale and uppercased, only
        // while CartUtils does not consider the reward beyond its expiration. A missing date or an
        // expired reward hides the text.
        if (!CartUtils.isBeyondRewardsExpiration(expiryDate)) {
          DateFormat formatter = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
          binding.expiryText.setText(
              context.getString(R.string.promo_expiration_with_date, formatter.format(expiryDate).toUpperCase()));
          binding.expiryText.setVisibility(View.VISIBLE);
        } else {
          binding.expiryText.setVisibility(View.GONE);
        }
      } else {
        binding.expiryText.setVisibility(View.GONE);
      }

      // The density-specific image is tried first and the default device image is used as a
      // fallback. Any exception in this lookup is caught, so the card still binds without a
      // graphic.
      try {
        String imageURL = promotion.getDeviceSpecificPromoImage(context.getResources()
            .getDisplayMetrics().densityDpi);
        if (imageURL == null) {
          imageURL = promotion.getDefaultDeviceSpecificPromoImage();
        }

        if ((imageURL != null) && !imageURL.isEmpty()) {
          ImageLoader.loadImageSizedPlaceholder(context, imageURL, R.drawable.placeholder_hero_image,
              binding.graphic);
        }
      } catch (Exception e) {
      }

      // Only the first disclaimer is used. The legal button appears when its text is non-empty,
      // and tapping it sends that text to the listener.
      try {
        if (promotion.legalDisclaimersList != null
            && !promotion.legalDisclaimersList.isEmpty()) {
          List<LegalDisclaimer> disclaimers = promotion.legalDisclaimersList;

          if (!TextUtils.isEmpty(disclaimers.get(0).legalText)) {
            binding.legalButton.setVisibility(View.VISIBLE);
            binding.legalButton.setOnClickListener(view -> onLegalClick(listener, disclaimers, view));
          } else {
            binding.legalButton.setVisibility(View.GONE);
          }
        } else {
          binding.legalButton.setVisibility(View.GONE);
        }
      } catch (Exception e) {
      }

      // Selection is checked again against storage at tap time, not taken from bind time, so the
      // tap follows the current stored state. The tap is reported to onPromotionTracked before the
      // remove or add call.
      binding.labelIcon.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          boolean isSelected = false;

          for (int i = 0; i < storage.getOfferUriList().size(); i++) {
            if (storage.getOfferUriList() != null
                && storage.getOfferUriList().get(i) != null
                && promotion.propositionGuid.contains(storage.getOfferUriList().get(i).toString())) {
              isSelected = true;
              break;
            }
          }

          listener.onPromotionTracked(promotion, position, promotion.getCardTypeForAnalytics(),
              promotionsListSize);

          if (isSelected) {
            listener.onPromotionRemove(promotion);
          } else {
            listener.onPromotionAdd(promotion);
          }
        }
      });

      // Forces the pending data-binding updates to apply now, so a recycled row does not show the
      // previous promotion's values until the next frame.
      binding.executePendingBindings();
    }

    private static void onLegalClick(final PromotionListener listener,
        final List<LegalDisclaimer> disclaimers, final View view) {
      listener.showLegalDisclaimer(disclaimers.get(0).legalText);
    }
  }

  public static class HeaderViewHolder extends RecyclerView.ViewHolder {
    public OrderInfoBinding binding;

    public HeaderViewHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
    }

    public static HeaderViewHolder create(ViewGroup parent) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_header, parent, false);
      return new HeaderViewHolder(view);
    }

    /**
     * The error and disclaimer flags are always set. The header and text are set only when
     * non-empty, so an empty value leaves whatever the binding held before.
     */
    public void bind(BasePromotion pro) {
      if (pro != null) {
        binding.setActive(pro.isShowErrorForRewards());
        binding.setVisible(pro.isShowDisclaimer());
        if (!TextUtils.isEmpty(pro.getViewHeader())) {
          binding.setPhone(pro.getViewHeader());
        }
        if (!TextUtils.isEmpty(pro.getShowText())) {
          binding.setName(pro.getShowText());
        }
      }
    }
  }

  /**
   * Implemented by the rewards screen. The adapter reports add, remove and tracking events, the
   * merch link and legal text here and keeps no selection state of its own.
   */
  public interface PromotionListener {
    void onPromotionAdd(PaydiantPromotion promotion);

    void onPromotionTracked(PaydiantPromotion promotion, int position, String cardType, int count);

    void openMerchUrl(String bamkoURL);

    void showLegalDisclaimer(String legalDisclaimer);

    void onPromotionRemove(PaydiantPromotion promotion);
  }
}
