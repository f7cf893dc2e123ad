/*
 * Captures what a deal card's primary button needs at bind time. On a click it passes all of it
 * unchanged to DealsAdapter.PromoViewHolder.dispatchCardTap, which calls the holder's private tap
 * handler.
 */
package app.deals;

import android.content.Context;
import android.view.View;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.List;

/**
 * Forwards a tap on a deal card's primary button to its view holder.
 */
public final class CardClickListener implements View.OnClickListener {

  /**
   * The holder's binding gives the button label when the tap happens. The other fields are copies
   * taken during bind, so position and itemCount describe the list as it was when the card was
   * bound.
   */
  public final DealsAdapter.PromoViewHolder holder;
  public final DealsAdapter.PromoActionListener listener;
  public final List cardCtas;
  public final BasePromotion promotion;
  public final int position;
  public final int itemCount;
  public final Storage storage;
  public final Context context;

  public CardClickListener(DealsAdapter.PromoViewHolder holder, DealsAdapter.PromoActionListener listener, List cardCtas, BasePromotion promotion,
      int position, int itemCount, Storage storage,Context context) {
    this.holder = holder;
    this.listener = listener;
    this.cardCtas = cardCtas;
    this.promotion = promotion;
    this.position = position;
    this.itemCount = itemCount;
    this.storage = storage;
    this.context = context;
  }

  @Override public final void onClick(View v) {
    DealsAdapter.PromoViewHolder.dispatchCardTap(holder, listener, cardCtas, promotion, position, itemCount,storage,context,v);
  }
}
