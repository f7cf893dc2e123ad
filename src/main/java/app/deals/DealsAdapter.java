/*
 * Shows a list of promotions as two kinds of rows, chosen by each item's getViewType(): 0 is a
 * deal card bound by PromoViewHolder, and 1 is a section header bound by HeaderViewHolder. A deal
 * card takes its subtitle, description, divider colour, primary button and image from the
 * promotion and its DefaultCardConfig. PaydiantPromotion and AdobePromotion are handled
 * differently. Each user action is reported to the single PromoActionListener given to the
 * constructor, and that listener decides what to open. The actions are a button tap through
 * CardClickListener, a learn-more tap and a legal-text tap.
 */
package app.deals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.CTAList;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.LegalDisclaimer;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardCTA;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.DefaultCardConfig;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.analytics.ApptentiveHelper;
import app.databinding.ProductCardBinding;
import app.databinding.TextTripleBinding;
import logging.Logger;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.DeepLinks;
import app.util.ImageLoader;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The backing list is shared with the caller and read by index on each bind. getItemCount also
   * accepts a null or empty list.
   */
  public final ArrayList<BasePromotion> promotions;
  public final float density;
  public final int screenWidth;
  public final PromoActionListener listener;
  public final Context context;
  public final Storage storage;

  public DealsAdapter(Storage storage,
      ArrayList<BasePromotion> promotions, Context context, PromoActionListener listener) {
    this.promotions = promotions;
    // Density and screen width are read once here, so bind never sees later display changes.
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    this.density = metrics.density;
    this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    this.listener = listener;
    this.context = context;
    this.storage = storage;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // View types other than 0 and 1 bind nothing.
    switch (promotions.get(position).getViewType()) {
      case 0:
        ((PromoViewHolder) holder).bind(promotions.get(position), density, listener, position, context, screenWidth,storage,promotions.size());
        break;
      case 1:
        ((HeaderViewHolder) holder).bind(promotions.get(position));
        break;
    }
  }

  /**
   * viewType is whatever getItemViewType returned. Only 0 and 1 create a holder; any other value
   * returns null.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0:
        return PromoViewHolder.create(parent);
      case 1:
        return HeaderViewHolder.create(parent);
      default:
        return null;
    }
  }

  @Override public int getItemCount() {
    if (CollectionUtils.isNullOrEmpty(promotions)) {
      return 0;
    }

    return promotions.size();
  }

  /**
   * Maps the promotion's own view type onto the adapter's, giving -1 for anything other than 0 or
   * 1.
   */
  @Override public int getItemViewType(int position) {
    switch (promotions.get(position).getViewType()) {
      case 0:
        return 0;
      case 1:
        return 1;
    }

    return -1;
  }

  public static class PromoViewHolder extends RecyclerView.ViewHolder {

    public ProductCardBinding binding;

    public PromoViewHolder(View view) {
      super(view);
      binding = DataBindingUtil.bind(view);
    }

    public static PromoViewHolder create(ViewGroup parent) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_deals, parent, false);
      return new PromoViewHolder(view);
    }

    /**
     * Reports a learn-more tap and passes the lowercased learn_more string as the button text; v
     * is not read.
     */
    public static void onLearnMore(final PromoActionListener listener,
        final BasePromotion promotion, int position, Context context, View v) {
      listener.onPromoClicked(promotion, position, context.getResources()
          .getString(R.string.learn_more)
          .toLowerCase());
    }

    /**
     * The deep link starts as the first card CTA's deeplink, or empty. It is replaced when
     * non-null by a Paydiant offer's first click-to-action URL, or by an Adobe card's first mobile
     * details CTA deeplink. cardCtas always has an element 0 here, because bind installs the click
     * listener only when the list is non-empty. The engagement event at the end fires even when
     * listener is null.
     */
    private void handleCardTap(PromoActionListener listener, List cardCtas, BasePromotion promotion,
        int position, int itemCount, Storage storage, Context context, View view) {
      if (listener != null) {
        boolean isPromoShop = false;
        String deepLink;
        if (((CardCTA) cardCtas.get(0)).getDeeplink() != null) {
          deepLink = ((CardCTA) cardCtas.get(0)).getDeeplink();
        } else {
          deepLink = "";
        }
        if (promotion instanceof PaydiantPromotion) {
          PaydiantPromotion paydiantPromotion = (PaydiantPromotion) promotion;
          if (paydiantPromotion.getcTAList().get(0).getOfferClickToActionUrl() != null) {
            deepLink = paydiantPromotion.getcTAList().get(0).getOfferClickToActionUrl();
          }
          String route = DeepLinks.getLinkPath(deepLink);
          // A deal-details link opens the promo and passes the button's current label. Any other
          // link with a non-empty path from DeepLinks.getLinkPath is opened. A link with no path
          // falls back to the promo dialog plus a card-action event.
          if (deepLink.equalsIgnoreCase("subway://dealdetails")) {
            listener.onPromoClicked(promotion, position, binding.primaryButton.getText().toString());
          } else if (!StringUtils.isNullOrEmpty(route)) {
            listener.openDeeplink(deepLink, promotion);
          } else {
            listener.showPromoDialog(paydiantPromotion, null, true);
            listener.onPromoCardAction(promotion, position, itemCount,
                binding.primaryButton.getText().toString().toLowerCase(), true);
          }
        } else if (promotion instanceof AdobePromotion) {
          AdobePromotion adobePromotion = (AdobePromotion) promotion;
          if (adobePromotion.getCardDetailsCTA().getMobile() != null
              && adobePromotion.getCardDetailsCTA().getMobile().get(0).getDeeplink() != null) {
            deepLink = adobePromotion.getCardDetailsCTA().getMobile().get(0).getDeeplink();
          }
          String route = DeepLinks.getLinkPath(deepLink);
          // The store selector is a nullable Boolean, so it is null-checked before unboxing; true
          // marks a shop promotion.
          if (adobePromotion.getCardDetailsCTA().getMobile() != null
              && adobePromotion.getCardDetailsCTA().getMobile().get(0).getStoreSelector() != null
              && adobePromotion.getCardDetailsCTA().getMobile().get(0).getStoreSelector()) {
            isPromoShop = true;
          }
          // The order of these branches matters. A card with no promo id, no PLU and no store
          // selector opens its link without the promotion, even ahead of the deal-details check.
          // An Advert card whose store selector is true skips the first branch; unless its link is
          // deal-details, it opens the link with the promotion attached.
          if (StringUtils.isNullOrEmpty(adobePromotion.getPromoId())
              && StringUtils.isNullOrEmpty(adobePromotion.getPromoPLU()) && !isPromoShop) {
            listener.openDeeplink(deepLink, null);
          } else if (deepLink != null && deepLink.equalsIgnoreCase("subway://dealdetails")) {
            listener.onPromoClicked(promotion, position, binding.primaryButton.getText().toString());
          } else if (deepLink != null && isPromoShop
              && adobePromotion.getCardType().equalsIgnoreCase("Advert")) {
            listener.openDeeplink(deepLink, promotion);
          } else if (!StringUtils.isNullOrEmpty(route)) {
            listener.openDeeplink(deepLink, promotion);
          } else if (storage.getIsShopPromoAppliedOnCart()) {
            CartUtils.showPromotionAppliedAlert((Activity) context);
          } else {
            listener.onPromoCardAction(promotion, position, itemCount,
                binding.primaryButton.getText().toString().toLowerCase(), true);
            listener.showPromoDialog(null, adobePromotion, true);
          }
        }
      }
      ApptentiveHelper.engage(view.getContext(), "promo_card_tapped");
    }

    /**
     * itemsize is passed on to the listener as listSize. With no DefaultCardConfig only the image
     * is loaded, so text, button and listeners keep what the recycled holder already had.
     */
    public void bind(final BasePromotion promotion, float density, final PromoActionListener listener,
        int position, Context context, int screenWidth,Storage storage,int itemsize) {
      DefaultCardConfig cardConfig = promotion.getDefaultCardConfig();

      String title = "";
      String description = "";

      if (cardConfig != null) {

        if (promotion instanceof PaydiantPromotion) {
          binding.titleView.setVisibility(View.GONE);
          title = ((PaydiantPromotion) promotion).offerTitle;
          description = ((PaydiantPromotion) promotion).offerDescription;
          final List<LegalDisclaimer> legalDisclaimersList =
              ((PaydiantPromotion) promotion).legalDisclaimersList;

          // The price view is the legal-text trigger. It is shown only when the first disclaimer
          // has text, which also guarantees that showLegalDisclaimer finds element 0.
          if (legalDisclaimersList != null && !legalDisclaimersList.isEmpty() && !TextUtils.isEmpty(
              legalDisclaimersList.get(0).legalText)) {
            binding.priceView.setVisibility(View.VISIBLE);
            binding.priceView.setOnClickListener(
                view -> showLegalDisclaimer(listener, legalDisclaimersList, view));
          } else {
            binding.priceView.setVisibility(View.GONE);
          }

        } else if (promotion instanceof AdobePromotion) {

          title = ((AdobePromotion) promotion).getTitleDisplayText();
          description = ((AdobePromotion) promotion).getDescriptionDisplayText();
          binding.priceView.setVisibility(View.GONE);
          binding.titleView.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isNullOrEmpty(title)) {
          binding.subtitleView.setText(title);
        }

        // This is cleared first because only the trimmed Adobe branch sets a learn-more listener
        // again. Without it, a recycled holder would keep the previous card's listener.
        binding.titleView.setOnClickListener(null);
        try {
          if(!StringUtils.isNullOrEmpty(description)) {
            // Estimate how many characters fit from the width of the first character
            Paint paint = binding.titleView.getPaint();
            int titleViewWidth = (int) paint.measureText(!description.isEmpty() ? description : "a", 0,
                1);
            if (titleViewWidth > 0) {

              int displayWidth =
                  context.getResources().getDisplayMetrics().widthPixels;
              // Integer arithmetic throughout. Example: a 1080 px screen and a 20 px first
              // character give 1080/4*3 = 810, 810/20 = 40, 40*2 = 80, minus 20 = 60. Because the
              // screen is at least 1080 px the offset is 1, so a longer description is cut to 59
              // characters.
              int trimLenth = displayWidth / 4 * 3 / titleViewWidth * 2 - titleViewWidth;
              binding.titleView.setWidth(displayWidth / 4 * 3);

              int offset = titleViewWidth;
              // From 720 to 1079 px the offset stays at the character width, so the text is cut
              // shorter. Example: 800 px with a 20 px character gives trimLenth 40 and end 20.
              if (displayWidth < 720 || displayWidth >= 1080) {
                offset = 1;
              }
              if (description.length() > trimLenth) {
                int end = trimLenth - offset;
                if (end <= 0) {
                  end = 0;
                }
                // Trimmed text is parsed as HTML, so markup in the description is rendered. The
                // Adobe variant adds an underlined learn_more label and makes the whole title view
                // open the promo.
                if (promotion instanceof PaydiantPromotion) {
                  String text = description.substring(0, end);
                  binding.titleView.setText(HtmlCompat.fromHtml(text + "..", HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else {
                  String text = description.substring(0, end);

                  String originalString = text
                      + ".."
                      + "<"
                      + "u"
                      + ">"
                      + context.getResources().getString(R.string.learn_more)
                      + "</"
                      + "u"
                      + ">";

                  binding.titleView.setText(HtmlCompat.fromHtml(originalString, HtmlCompat.FROM_HTML_MODE_LEGACY));
                  binding.titleView.setOnClickListener(
                      view -> onLearnMore(listener, promotion, position, context, view));
                }
              } else {
                // Descriptions that fit, and a first character measuring zero width, get the
                // span-based learn-more link instead.
                bindDescription(storage,context, listener, promotion, description, position);
              }
            } else {
              bindDescription(storage,context, listener, promotion, description, position);
            }
          }
        } catch (Exception ex) {
          // ignored: the description is left as it was
        }

        // Set on every card. invalidateAll at the end of bind makes the layout evaluate its
        // binding expressions again.
        binding.setExpanded(true);

        // A malformed colour string makes Color.parseColor throw IllegalArgumentException out of
        // bind, since it sits outside both try blocks.
        if (cardConfig.getImageBackgroundColor() != null) {
          binding.divider.setBackgroundColor(Color.parseColor(cardConfig.getImageBackgroundColor()));
        }

        final List<CardCTA> cardCtas = cardConfig.getCardCTA();
        if (!CollectionUtils.isNullOrEmpty(cardCtas)) {
          if (promotion instanceof AdobePromotion) {
            boolean isPromoShop ;
            isPromoShop = ((AdobePromotion) promotion).getCardDetailsCTA()
                .getMobile() != null &&
                ((AdobePromotion) promotion).getCardDetailsCTA()
                    .getMobile()
                    .get(0)
                    .getStoreSelector() != null &&
                ((AdobePromotion) promotion).getCardDetailsCTA()
                    .getMobile()
                    .get(0)
                    .getStoreSelector();

            // Java precedence groups this as (no promo id and no PLU and not a shop promo) or an
            // Advert card. Such cards take their label from the first mobile details CTA when its
            // store selector is non-null, and otherwise from the first card CTA.
            if (StringUtils.isNullOrEmpty(((AdobePromotion) promotion).getPromoId())
                && StringUtils.isNullOrEmpty(((AdobePromotion) promotion).getPromoPLU())
                && !isPromoShop || ((AdobePromotion) promotion).getCardType()
                .equalsIgnoreCase("Advert")) {
              String text = "";
              if( ((AdobePromotion) promotion).getCardDetailsCTA()
                  .getMobile() != null &&
                  ((AdobePromotion) promotion).getCardDetailsCTA()
                      .getMobile()
                      .get(0)
                      .getStoreSelector() != null) {
                text = ((AdobePromotion) promotion).getCardDetailsCTA()
                    .getMobile()
                    .get(0)
                    .getDisplayText();
              }else text = cardCtas.get(0).getDisplayText();
              binding.primaryButton.setText(
                 text );
              binding.primaryButton.setContentDescription(text);
            } else {
              binding.primaryButton.setText(cardCtas.get(0).getDisplayText());
              binding.primaryButton.setContentDescription(cardCtas.get(0).getDisplayText());
            }
          } else {
            binding.primaryButton.setText(cardCtas.get(0).getDisplayText());
            binding.primaryButton.setContentDescription(cardCtas.get(0).getDisplayText());
          }
          // Button taps are wired only when the config has card CTAs; this lets handleCardTap read
          // element 0 without checking.
          binding.primaryButton.setOnClickListener(
              new CardClickListener(this, listener, cardCtas, promotion, position, itemsize,storage,context));
        }
      }

      try {
        // Paydiant promotions replace the density-based URL with one chosen by densityDpi. A null
        // or empty URL leaves the image view as it was.
        String imageUrl = promotion.getPromoImageForDensity(density);
        if (promotion instanceof PaydiantPromotion) {
          imageUrl = ((PaydiantPromotion) promotion).getDeviceSpecificPromoImage(
              context.getResources().getDisplayMetrics().densityDpi);
        }
        if (imageUrl != null && !imageUrl.isEmpty()) {
          Logger.log("Picasso loading image: %s", imageUrl);
          ImageLoader.loadImageSimple(context, imageUrl, binding.imageView);
        }
      } catch (Exception ex) {
        // fail silently and leave the image view default drawable
      }
      binding.invalidateAll();
    }

    /**
     * Shows the whole description. Paydiant cards get plain text. Other cards add a space and the
     * learn_more label, then make the last sizeofcard characters clickable, underlined and black.
     */
    public final void bindDescription(Storage storage, Context context, PromoActionListener listener, BasePromotion promotion, String description,
        int position) {
      int sizeofcard =10;
      // The span covers the final 10 characters, or 14 when the stored preferred language matches
      // fr-ca or es-pr, ignoring case.
      if(  storage.getPreferedLanguage()  !=null &&  (  storage.getPreferedLanguage().equalsIgnoreCase("fr-ca") || storage.getPreferedLanguage().equalsIgnoreCase("es-pr") ) ){
        sizeofcard = 14;
      }
      binding.titleView.setHighlightColor(Color.BLACK);

      if (promotion instanceof PaydiantPromotion) {
        binding.titleView.setText(description);
      } else {
        String text = description + " " + context.getResources().getString(R.string.learn_more);

        SpannableString spannableString = new SpannableString(text);

        // Reads the primary button's label when tapped, not at bind, so it reports whatever label
        // the holder shows at that moment.
        ClickableSpan promoClickableSpan = new ClickableSpan() {
          @Override public void onClick(View view) {
            listener.onPromoClicked(promotion, position ,getBinding(PromoViewHolder.this).primaryButton.getText().toString() );
          }
        };

        spannableString.setSpan(promoClickableSpan, spannableString.length() - sizeofcard,
            spannableString.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new UnderlineSpan(), spannableString.length() - sizeofcard,
            spannableString.length(), 0);

        spannableString.setSpan(
            new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)),
            spannableString.length() - sizeofcard, spannableString.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A ClickableSpan only receives taps when the text view uses LinkMovementMethod.
        binding.titleView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.titleView.setText(spannableString);
      }
    }

    /**
     * Static entry point that CardClickListener uses to reach the private handleCardTap.
     */
    public static void dispatchCardTap(PromoViewHolder holder, PromoActionListener listener,
        List cardCtas, BasePromotion promotion, int position, int itemCount, Storage storage,
        Context context, View view) {
      holder.handleCardTap(listener, cardCtas, promotion, position, itemCount, storage, context, view);
    }

    public static ProductCardBinding getBinding(PromoViewHolder holder) {
      return holder.binding;
    }

    /**
     * view is not read. Only the first disclaimer's legal text is shown, cast from the raw list.
     */
    public static void showLegalDisclaimer(PromoActionListener listener, List legalDisclaimers,
        View view) {
      listener.showLegalText(((LegalDisclaimer) legalDisclaimers.get(0)).legalText);
    }
  }

  public static class HeaderViewHolder extends RecyclerView.ViewHolder {

    public TextTripleBinding binding;

    public HeaderViewHolder(View view) {
      super(view);
      binding = DataBindingUtil.bind(view);
    }

    public static DealsAdapter.HeaderViewHolder create(ViewGroup parent) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_item_deals_header, parent, false);
      return new DealsAdapter.HeaderViewHolder(view);
    }

    /**
     * A null promotion changes nothing. The subtitle is replaced only when the header text is
     * non-empty; otherwise the binding keeps its current subtitle.
     */
    public void bind(BasePromotion promotion) {
      if (promotion != null) {
        binding.setLoading(promotion.isShowDisclaimer());
        if (!TextUtils.isEmpty(promotion.getViewHeader())) {
          binding.setSubtitle(promotion.getViewHeader());
        }
      }
    }
  }

  /**
   * Every call in this adapter passes AnalyticsRequired as true.
   */
  public interface PromoActionListener {

    void onPromoClicked(BasePromotion promotion, int position,String buttonText);

    void onPromoCardAction(BasePromotion promotion, int position, int listSize, String cardAction,boolean AnalyticsRequired);

    /**
     * In the calls from handleCardTap, exactly one of the two promotion arguments is non-null.
     */
    void showPromoDialog(PaydiantPromotion promotion,AdobePromotion adobePromotion,boolean AnalyticsRequired);

    /**
     * promotion is null when an Adobe card with no promo id, no PLU and no store selector opens
     * its link.
     */
    void openDeeplink(String deepLink, BasePromotion promotion);

    void showLegalText(String legalText);
  }
}
