/*
 * Shows MasterPromotion offers as cards bound through OfferCardBinding and reports taps to a
 * PromotionListener supplied by the host. All holders share one selected position, and a card is
 * drawn selected and enabled only when its position matches it. Tapping a card asks the listener
 * to add the promotion. If the binding reports the card as checked, the tap instead removes the
 * promotion, clears the selection and redraws that item; tapping the icon always removes. Both tap
 * paths share one timestamp, so a second tap on any card within 400 ms is dropped. In read-only
 * mode no handlers are attached and cards are disabled.
 */
package app.productdetails;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import app.util.CartUtils;
import app.util.CurrencyFormatter;

import app.databinding.OfferCardBinding;

public class MasterPromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The listener belongs to this adapter instance and is used by its view holders.
     */
    public PromotionListener listener;
    /**
     * The constructor replaces this with its argument, which may be null; getItemCount treats null
     * as zero items.
     */
    public List<MasterPromotion> promotions = new ArrayList<>();
    /**
     * -1 means no card is selected; every bind compares its position against this value.
     */
    public int selectedPosition = -1;
    public boolean readOnly;
    /**
     * Starts at construction time, so taps in the first 400 ms after the adapter is created are
     * ignored as well.
     */
    public long lastClickTime = System.currentTimeMillis();
    public final String source;

    public MasterPromotionAdapter(List<MasterPromotion> masterPromotionList, String source,
                                  PromotionListener listener, int selectedPosition, boolean readOnly) {
        this.source = source;
        promotions = masterPromotionList;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        this.readOnly = readOnly;
    }

    @Override
    public int getItemCount() {
        return promotions == null ? 0: promotions.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // There is one view type, so the cast in onBindViewHolder holds because onCreateViewHolder
        // creates nothing else.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MasterPromotionAdapter.PromotionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_details_combo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MasterPromotionAdapter.PromotionViewHolder modifierItemViewHolder = (MasterPromotionAdapter.PromotionViewHolder) holder;
        final MasterPromotion promotion = promotions.get(position);
        modifierItemViewHolder.bind(promotion, source, position, selectedPosition);
    }

    /**
     * Inner, not static, so it can read listener, readOnly and lastClickTime and call
     * notifyItemChanged on the enclosing adapter.
     */
    public class PromotionViewHolder extends RecyclerView.ViewHolder {
        public final OfferCardBinding binding;

        public PromotionViewHolder(final View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public void bind(MasterPromotion master, String source, int position, int selectedPosition) {
            // Only the first card is marked loading; read-only mode resets this to false below.
            binding.setLoading(position == 0 ? true : false);
            binding.setTitle(source);
            // listener must be non-null here; the media channel id from its Storage chooses the
            // image path.
            binding.setBadge(master.getImagePath(CartUtils.getMediaChannelId(listener.getStorage())));
            binding.setDescription(master.getTranslatedName());
            binding.label.setText(master.getTranslatedDescriptionName());
            String caloriesRangeForUpsell = master.getCaloriesRangeForUpsell();
            if (master.getBundledPrice() != null) {
                String formattedPrice =
                        CurrencyFormatter.formatPriceString(
                                CurrencyFormatter.formatAmountWithSymbol(master.getBundledPrice()));
                // A positive price becomes the formatted amount followed by a " • " separator;
                // zero or negative shows an empty string, and a null price clears it.
                binding.setPrice(master.getBundledPrice() > 0
                        ? formattedPrice.concat(" \u2022 ")
                        : "");
            } else {
                binding.setPrice(null);
            }
            if (listener.shouldShowSubtitle()) {
                binding.subtitleView.setText(binding.getRoot().getResources().getString(R.string.select_combo_subtitle_FI));
            }
            // A non-empty range is put into the select_calories format; an empty or null range
            // passes through unchanged.
            binding.setCaption(!TextUtils.isEmpty(caloriesRangeForUpsell)
                    ? String.format(binding.getRoot().getResources()
                    .getString(R.string.select_calories), caloriesRangeForUpsell)
                    : caloriesRangeForUpsell);
            // Visibility uses its own tests: a range of "0" in any case hides the caption even
            // though its text was set, and a price of exactly 0 hides the badge.
            boolean hasCalorie = master.getCaloriesRangeForUpsell() != null &&
                    !master.getCaloriesRangeForUpsell().equalsIgnoreCase("0");
            boolean hasPrice = master.getBundledPrice() != null && master.getBundledPrice() != 0d;
            binding.setBadgeVisible(hasPrice);
            binding.setCaptionVisible(hasCalorie);

            binding.setSelected(selectedPosition == position);
            binding.setEnabled(selectedPosition == position);
            // Runs after setEnabled above, so read-only disables even the selected card.
            if (readOnly) {
                binding.subtitleView.setVisibility(View.GONE);
                binding.setLoading(false);
                binding.setClickHandler(null);
                binding.setEnabled(false);
            } else {
                // The lambda captures the bind-time position, so the item must be rebound when its
                // position changes.
                binding.setClickHandler(view -> onSelectClick(master, position, view));
            }
            if (readOnly) {
                binding.iconView.setOnClickListener(null);
            } else {
                binding.iconView.setOnClickListener(view -> onDeselectClick(master, position, view));
            }
            binding.executePendingBindings();
        }

        private void onSelectClick(MasterPromotion master, int position, View view) {
            // Ignore repeated taps within 400 ms
            long now = System.currentTimeMillis();
            // Example: with taps at 1000 ms and 1300 ms, the second is dropped because 300 < 400
            // and lastClickTime stays 1000, so a tap at 1450 is accepted.
            if (now - lastClickTime < 400)
                return;
            lastClickTime = now;
            // The add path leaves selectedPosition and the item's display unchanged.
            if (!binding.isChecked()) {
                listener.getStorage().setsourcePageTypeComboAnalytics("pdp");
                listener.onAddPromotion(master, position);
            }
            else {
                listener.onRemovePromotion(master, position);
                // The selection is cleared before notifyItemChanged, so the rebind finds no match
                // and draws the card unselected.
                setSelectedPosition(-1);
                notifyItemChanged(position);
            }
        }

        private void onDeselectClick(MasterPromotion master, int position, View view) {
            long now = System.currentTimeMillis();
            if (now - lastClickTime < 400)
                return;
            lastClickTime = now;
            listener.onRemovePromotion(master, position);
            setSelectedPosition(-1);
            notifyItemChanged(position);
        }

    }

    /**
     * Only stores the value; nothing is redrawn until an item is notified.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    public interface PromotionListener {
        void onAddPromotion(MasterPromotion promotion, int position);

        void onRemovePromotion(MasterPromotion promotion, final int position);

        Storage getStorage();

        boolean shouldShowSubtitle();
    }
}
