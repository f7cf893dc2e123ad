/*
 * Sorts active promotions from two sources into named groups, then assembles the groups into a top
 * list and a bottom list. Location-based Paydiant promotions go into one group, and Adobe
 * promotions are split into four groups by card type. Along the way each promotion is given
 * calendar and default card settings, so the input objects are changed. Expired and future
 * promotions are left out, and every group except adverts is sorted by its card type's sort order.
 * The card groups config then names, in order, which groups fill each list; all of this runs
 * before the Observable is created.
 */
package app.deals2;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardGroups;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardTypeConfig;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.util.CollectionUtils;

import app.ui.common.PromotionComparator;
import app.ui.common.PromotionPair;

import rx.Observable;

public class PromotionGroupBuilder {

    /**
     * mCardsConfig is read without a check, so it must be non-null. Either promotion list may be
     * null. Without a card configuration every group stays empty, so both lists come back empty
     * even when card groups are set.
     */
    public static Observable<PromotionPair> buildPromotionGroups(ArrayList<PaydiantPromotion>
                                                                                  paydiantPromotions, ArrayList<AdobePromotion> adobePromotions,
                                                                          CardsConfig mCardsConfig, Context application, Storage storage) {

            // The lists are raw-typed and hold both promotion kinds. Whole groups are copied into
            // topItems and bottomItems, so a promotion can appear in both lists, or twice in one
            // if its group is named twice.
            ArrayList topItems = new ArrayList<>();
            ArrayList bottomItems = new ArrayList<>();
            List nonSDOffers = new ArrayList();
            List bonusOffers = new ArrayList();
            List nonBonusOffers = new ArrayList();
            List nationalOffers = new ArrayList();
            List advertOffers = new ArrayList();
            CardConfiguration cardConfiguration = mCardsConfig.getCardConfiguration();

            if (cardConfiguration != null) {
                if (paydiantPromotions != null && !paydiantPromotions.isEmpty()) {
                    CardTypeConfig sndConfig = cardConfiguration.getNonSD();
                    Iterator paydiantIterator = paydiantPromotions.iterator();

                    while (paydiantIterator.hasNext()) {
                        PaydiantPromotion promoCard = (PaydiantPromotion) paydiantIterator.next();
                        // Calendar config is set on every Paydiant promotion, including those that
                        // are then dropped for not being location based.
                        promoCard.setCalenderConfiguration(mCardsConfig.getCalendarConfiguration());
                        Object baseCardConfig;
                        // Only promotions that are location based for the nonsnd description
                        // string go further. If the non-S&D card config is absent, none of them
                        // are added.
                        if (promoCard.isLocationBased(application.getString(R.string.api_value_nonsnd_desc))) {
                            if (sndConfig != null) {
                                promoCard.setDefaultCardConfig(sndConfig.getCardConfig());
                                promoCard.setDefaultDetailCardConfig(sndConfig.getCardDetailsConfig());
                                // Add offer to sorted group, only if it is active offer
                                if (!promoCard.isOfferExpired(storage) && !promoCard.isPromotionStartingInFuture()) {
                                    baseCardConfig = ((Object) promoCard);
                                    nonSDOffers.add(baseCardConfig);
                                }
                            }
                        }
                    }

                    // Sorting is skipped without a non-S&D config, but in that case the list is
                    // already empty.
                    if (sndConfig != null) {
                        Collections.sort(nonSDOffers, new PromotionComparator(sndConfig.getSortOrder()));
                    }
                }

                if (adobePromotions != null) {
                    Iterator adobeIterator = adobePromotions.iterator();

                    AdobePromotion adobePromotion;

                    while (adobeIterator.hasNext()) {
                        adobePromotion = (AdobePromotion) adobeIterator.next();
                        adobePromotion.setCalenderConfiguration(mCardsConfig.getCalendarConfiguration());
                        String promoCardType = adobePromotion.getCardType();
                        if (promoCardType != null) {
                            // Each Adobe promotion looks up the config for its own card type. A
                            // promotion with no type, or with a type that has no config, is
                            // dropped.
                            CardTypeConfig cardTypeConfig = mCardsConfig.getCardConfiguration(promoCardType);
                            if (cardTypeConfig != null) {
                                adobePromotion.setDefaultCardConfig(cardTypeConfig.getCardConfig());
                                adobePromotion.setDefaultDetailCardConfig(cardTypeConfig.getCardDetailsConfig());
                                // Add offer to sorted group, only if it is active offer
                                if (!adobePromotion.isPromotionExpired() && !adobePromotion.isPromotionStartingInFuture()) {
                                    // Type names are matched ignoring case, so "BONUS" and "bonus"
                                    // land in the same group. A type that has a config but matches
                                    // none of the four names passes the checks and still joins no
                                    // group.
                                    if ("Bonus".equalsIgnoreCase(promoCardType)) {
                                        bonusOffers.add(adobePromotion);
                                    }

                                    if ("Non Bonus".equalsIgnoreCase(promoCardType)) {
                                        nonBonusOffers.add(adobePromotion);
                                    }

                                    if ("National".equalsIgnoreCase(promoCardType)) {
                                        nationalOffers.add(adobePromotion);
                                    }

                                    if ("advert".equalsIgnoreCase(promoCardType)) {
                                        advertOffers.add(adobePromotion);
                                    }
                                }
                            }
                        }
                    }

                    // If a group's config is missing, its comparator gets a null sort order. The
                    // advert group is never sorted and keeps its input order.
                    Collections.sort(bonusOffers,
                            new PromotionComparator(cardConfiguration.getBonus() != null ?
                                    cardConfiguration.getBonus().getSortOrder() : null));
                    Collections.sort(nonBonusOffers,
                            new PromotionComparator(cardConfiguration.getNonBonus() != null ?
                    cardConfiguration.getNonBonus().getSortOrder() : null));
                    Collections.sort(nationalOffers,
                            new PromotionComparator(cardConfiguration.getNational() != null ?
                            cardConfiguration.getNational().getSortOrder() : null));
                }
            }

        // Card groups are read even when the card configuration was null; in that case every named
        // group is simply empty.
        CardGroups cardGroups = mCardsConfig.getCardGroups();

        Iterator groupIterator;
        if (cardGroups != null) {
            List<String> listOfTopGroups = cardGroups.getTop();
            // Group names are matched ignoring case against five fixed names, and "Non S&D"
            // selects the Paydiant group. Unknown names add nothing, and a null entry would throw
            // on equalsIgnoreCase. Example: top ["advert", "Bonus"] with bonus [b1, b2] and advert
            // [a1] gives top [a1, b1, b2].
            if (!CollectionUtils.isNullOrEmpty(listOfTopGroups)) {
                groupIterator = listOfTopGroups.iterator();

                while (groupIterator.hasNext()) {
                    String top = (String) groupIterator.next();
                    if (top.equalsIgnoreCase("Bonus")) {
                        topItems.addAll(bonusOffers);
                    }

                    if (top.equalsIgnoreCase("Non S&D")) {
                        topItems.addAll(nonSDOffers);
                    }

                    if (top.equalsIgnoreCase("Non Bonus")) {
                        topItems.addAll(nonBonusOffers);
                    }

                    if (top.equalsIgnoreCase("National")) {
                        topItems.addAll(nationalOffers);
                    }

                    if (top.equalsIgnoreCase("advert")) {
                        topItems.addAll(advertOffers);
                    }
                }
            }

            // The bottom list is built the same way but independently, so a group named in both
            // top and bottom appears in both.
            List<String> listOfBottomGroups = cardGroups.getBottom();
            if (!CollectionUtils.isNullOrEmpty(listOfBottomGroups)) {
                groupIterator = listOfBottomGroups.iterator();

                while (groupIterator.hasNext()) {
                    String bottom = (String) groupIterator.next();
                    if (bottom.equalsIgnoreCase("Bonus")) {
                        bottomItems.addAll(bonusOffers);
                    }

                    if (bottom.equalsIgnoreCase("Non S&D")) {
                        bottomItems.addAll(nonSDOffers);
                    }

                    if (bottom.equalsIgnoreCase("Non Bonus")) {
                        bottomItems.addAll(nonBonusOffers);
                    }

                    if (bottom.equalsIgnoreCase("National")) {
                        bottomItems.addAll(nationalOffers);
                    }

                    if (bottom.equalsIgnoreCase("advert")) {
                        bottomItems.addAll(advertOffers);
                    }
                }
            }
        }

        // Observable.just wraps the pair that is already built, so each subscriber gets the same
        // pair and nothing is recomputed on subscription.
        return Observable.just(new PromotionPair(topItems, bottomItems));
    }
}
