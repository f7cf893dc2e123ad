/*
 * Pairs a loyalty certificate and an offer with an ItemType tag, all set by the constructor; the
 * caller decides which object to use from the tag. A pending-reward count, set separately, feeds
 * getPendingRewardsValue.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects;

import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;

public class RewardOffer {

  public enum ItemType {TYPE_REWARD, TYPE_OFFER, TYPE_PENDING_REWARD}

  private Certificate certificate;

  private PaydiantPromotion offer;

  private ItemType itemType;

  /**
   * Starts at 0 and the constructor never sets it, so getPendingRewardsValue returns 0 until
   * setPendingRewardsCount runs.
   */
  private int mPendingRewardsCount = 0;

  public RewardOffer(PaydiantPromotion offer, Certificate certificate, ItemType itemType) {
    this.certificate= certificate;
    this.offer = offer;
    this.itemType = itemType;
  }

  public Certificate getCertificate() {
    return certificate;
  }

  public ItemType getItemType() {
    return itemType;
  }

  public PaydiantPromotion getOffer() {
    return offer;
  }

  public int getPendingRewardsValue() {
    // Doubles the count in int arithmetic: 3 pending gives 6, and any count above 1073741823 wraps
    // to a negative result.
    return mPendingRewardsCount * 2;
  }


  public void setCertificate(Certificate certificate) {
    this.certificate = certificate;
  }

  public void setItemType(ItemType itemType) {
    this.itemType = itemType;
  }

  public void setOffer(PaydiantPromotion offer) {
    this.offer = offer;
  }

  public void setPendingRewardsCount(int rewardsCount) {
    mPendingRewardsCount = rewardsCount;
  }
}
