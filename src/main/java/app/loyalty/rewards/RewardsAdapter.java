/*
 * Shows loyalty promotions as a list where each row has a button that toggles the promotion
 * between marked and unmarked and reports every tap to a RedeemListener. The adapter keeps the
 * promotion list and one set of marked promotions that all of its view holders share. bind reads
 * that set to redraw a row's label, colors and card overlay whenever the row is reused. The click
 * handler changes the set and the visuals together, then calls the listener.
 */
package app.loyalty.rewards;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import androidx.core.content.ContextCompat;
import app.databinding.PromotionItemBinding;
import app.util.LaunchDarklyFlags;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RewardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<PaydiantPromotion> promotions = new ArrayList<>();
    public final Context context;
    public final Storage storage;
    public RedeemListener listener;
    /**
     * Being in this set is the only stored record that a promotion is marked. It lives in the
     * adapter rather than in a holder, so a row that scrolls away and is rebound keeps its state.
     */
    private final Set<PaydiantPromotion> markedPromotions = new HashSet<>();

    public interface RedeemListener{
        void onRedeem(PaydiantPromotion promotion);
    }

    public RewardsAdapter(Storage storage, List<PaydiantPromotion> promotions, Context context, RedeemListener listener) {
        // The list passed in must actually be an ArrayList, or this cast throws
        // ClassCastException. The reference is stored as is, so later changes to the caller's list
        // show up here.
        this.promotions = (ArrayList<PaydiantPromotion>) promotions;
        this.context = context;
        this.storage = storage;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_item_rewards, parent, false);
        return new RewardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RewardViewHolder)holder).bind(promotions.get(position), context);
    }

    public class RewardViewHolder extends RecyclerView.ViewHolder {
        public PromotionItemBinding binding;


        public RewardViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(PaydiantPromotion promotion, Context context) {
            String expire = promotion.getExpireDateForLoyalty(context, false);
            // A null or empty expiry string shows as a blank subtitle instead of the word "null".
            binding.mSubtitleView.setText(TextUtils.isEmpty(expire)? "" : expire);
            // The flag is read again on every bind, so a flag change appears as rows are rebound.
            binding.setHighlighted(LaunchDarklyFlags.isRedeemRewardsEnabled());
            binding.setPromotion(promotion);
            // Applies the bound promotion right away, before the button and card are styled by
            // hand below.
            binding.executePendingBindings();
            boolean marked = markedPromotions.contains(promotion);
            binding.mActionButton.setText(context.getString(marked ? R.string.promo_remove_deal_alert_right_cta : R.string.redeem_text));
            binding.mCardView.setForeground(marked ? context.getDrawable(R.drawable.bg_remove) : null);
            binding.mActionButton.setTextColor(ContextCompat.getColor(context, marked ? R.color.solid_black : R.color.white));
            binding.mActionButton.setBackground(context.getDrawable(marked ? R.color.white : R.color.scan_loyalty));

            // Each bind replaces the previous click listener, so a reused holder acts on the
            // promotion it now shows.
            binding.mActionButton.setOnClickListener(v -> {
                updateRedeemButton(context, promotion, v);
            });


        }

        /**
         * For example, a row labeled with the redeem text adds the promotion to the set and
         * switches to the remove styling. Any other label removes it from the set and restores the
         * redeem styling.
         */
        private void updateRedeemButton(Context context, PaydiantPromotion promotion, View v) {
            // The current button text decides the toggle direction, so the state lives only in the
            // view. bind sets the label from the promotion's marked state.
            if(binding.mActionButton.getText().toString().equalsIgnoreCase(context.getString(R.string.redeem_text))) {
                //set our remove button
                markedPromotions.add(promotion);
                binding.mActionButton.setText(context.getString(R.string.promo_remove_deal_alert_right_cta));
                binding.mCardView.setForeground(context.getDrawable(R.drawable.bg_remove));
                binding.mActionButton.setTextColor(ContextCompat.getColor(context, R.color.solid_black));
                binding.mActionButton.setBackground(context.getDrawable(R.color.white));
            } else {
                //set our apply button
                markedPromotions.remove(promotion);
                binding.mActionButton.setText(context.getString(R.string.redeem_text));
                binding.mCardView.setForeground(null);
                binding.mActionButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                binding.mActionButton.setBackground(context.getDrawable(R.color.scan_loyalty));
            }

            // Runs for both marking and unmarking. The callback receives only the promotion, not
            // which way it was toggled.
            notifyRedeem (promotion);
        }

        public final void notifyRedeem(PaydiantPromotion promotion) {
            listener.onRedeem(promotion);
        }
    }
}
