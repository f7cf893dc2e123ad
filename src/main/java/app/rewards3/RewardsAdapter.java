/*
 * Backs a RecyclerView list of reward rows. setRewards stores the list, may put a pending-rewards
 * row at index 0, and builds a SparseBooleanArray of selections, keyed by list position, from each
 * item's applied flag. Every list position gets an item row, and one extra footer row follows at
 * the end. Tapping a row's card or checkbox flips that position's selection and restyles the row.
 * The getters later walk offers and selection together and write each position's state back into
 * the applied flag of its promotion or certificate; setRewards must run first, since selection
 * starts null.
 */
package app.rewards3;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.RewardOffer;

import app.databinding.PaymentOptionBinding;
import app.databinding.SpacedRowBinding;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row data in display order, and selection keys are indices into this list, so the two must
     * stay aligned. setRewards keeps the caller's list itself rather than a copy, and may insert a
     * row into it.
     */
    public List<RewardOffer> offers;
    /**
     * Lower-case fragments checked by matchesExcludedWord; the name is lower-cased before
     * comparing, so entries must stay lower-case to match.
     */
    public String[] excludedWords = new String[] {"six","foot", "sub","sandwich"};
    public SelectionListener listener;
    /**
     * Set true by setRewards when any item starts out applied and never set back to false in this
     * class; toggleSelection notifies the listener only while it is false.
     */
    public boolean anySelected;
    /**
     * Maps list position to selected state; null until setRewards runs, which is why readers check
     * it for null.
     */
    public SparseBooleanArray selection;

    /**
     * Receives whether any row is selected, from setRewards with the initial state and from
     * toggleSelection.
     */
    public interface SelectionListener{
        void onSelectionChanged(boolean hasSelection);
    }


    public RewardsAdapter(SelectionListener listener){
        this.listener = listener;
    }

    /**
     * Stamps each offer-type item's promotion with its position's selection state, then returns
     * every promotion in list order. Example: [pending, offer A selected, reward] gives [A], with
     * A applied.
     */
    public ArrayList<PaydiantPromotion> getOfferPromotions(){
        ArrayList<PaydiantPromotion> list = new ArrayList<>();
        if(offers != null) {
            for (int i = 0, length = offers.size(); i < length; i++) {
                RewardOffer item = offers.get(i);
                if(RewardOffer.ItemType.TYPE_OFFER == offers.get(i).getItemType()){
                    PaydiantPromotion promotion = item.getOffer();
                    promotion.setApplied(selection != null && selection.get(i));
                }
                // This check is not limited to offer-type items, so any item that carries a
                // promotion is returned.
                if(item.getOffer() != null) list.add(item.getOffer());
            }
        }
        return list;
    }

    /**
     * Returns the certificates of reward-type items only, each stamped with its position's
     * selection state, so unselected ones come back too, with applied false.
     */
    public ArrayList<Certificate> getRewardCertificates(){
        ArrayList<Certificate> list = new ArrayList<>();
        if(offers != null) {
            for (int i = 0, length = offers.size(); i < length; i++) {
                RewardOffer item = offers.get(i);
                if(RewardOffer.ItemType.TYPE_REWARD == offers.get(i).getItemType()){
                    Certificate certificate = item.getCertificate();
                    certificate.setApplied(selection != null && selection.get(i));
                    if(item.getCertificate() != null) list.add(item.getCertificate());
                }
            }
        }
        return list;
    }

    /**
     * Returns only the selected offer-type items and marks each one applied; the flags of
     * unselected promotions are left as they were.
     */
    public ArrayList<PaydiantPromotion> getSelectedOffers(){
        ArrayList<PaydiantPromotion> list = new ArrayList<>();
        if(offers != null)
            for(int i=0, length = offers.size(); i< length; i++){
                if(selection != null && selection.get(i)) {
                    RewardOffer reward = offers.get(i);
                    if(RewardOffer.ItemType.TYPE_OFFER == reward.getItemType()){
                        reward.getOffer().setApplied(true);
                        list.add(reward.getOffer());
                    }
                }
            }
        return list;
    }

    /**
     * Returns every reward-type certificate, selected or not, with the selection carried only in
     * each certificate's applied flag.
     */
    public ArrayList<Certificate> getSelectedCertificates(){
        ArrayList<Certificate> list = new ArrayList<>();
        if(offers != null)
            for(int i=0, length = offers.size(); i< length; i++){
                RewardOffer reward = offers.get(i);
                if(RewardOffer.ItemType.TYPE_REWARD == reward.getItemType()){
                    Certificate certificate = reward.getCertificate() ;
                    certificate.setApplied(selection != null && selection.get(i));
                    list.add(reward.getCertificate());
                }
            }
        return list;
    }

    /**
     * True when the lower-cased name contains any listed fragment as a substring, so "Footlong
     * Sub" matches on "foot". A null or empty name returns FALSE without checking.
     */
    public final Boolean matchesExcludedWord(String rewardName){
        if(!TextUtils.isEmpty(rewardName))
            for(String word : excludedWords){
                if(rewardName.toLowerCase().contains(word)) return Boolean.TRUE;
            }

        return Boolean.FALSE;
    }

    /**
     * A null list becomes an empty one. With pendingRewards above zero, a pending row with that
     * count is inserted at index 0 unless index 0 already holds one, so a second call with the
     * same list adds no duplicate. Position i is then selected when item i's certificate or
     * promotion is applied. The listener is always told, and a true anySelected left by an earlier
     * call carries into this one.
     */
    public void setRewards(List<RewardOffer> items, final int pendingRewards) {
        if(items == null){
            items = new ArrayList<>();
        }
        offers = items;
        if(pendingRewards > 0){
            if(offers.isEmpty() || offers.get(0).getItemType() != RewardOffer.ItemType.TYPE_PENDING_REWARD){
                RewardOffer rewardOffer = new RewardOffer(null, null, RewardOffer.ItemType.TYPE_PENDING_REWARD);
                rewardOffer.setPendingRewardsCount(pendingRewards);
                offers.add(0, rewardOffer);
            }
        }
        selection = new SparseBooleanArray(offers.size());
        for(int i=0; i<offers.size(); i++){
            if((offers.get(i).getCertificate() != null && offers.get(i).getCertificate().isApplied()) ||
                offers.get(i).getOffer() != null && offers.get(i).getOffer().isApplied()) {
                selection.put(i, true);
                anySelected = true;
            }else selection.put(i, false);
        }
        listener.onSelectionChanged(anySelected);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case 1:
                ((RewardsAdapter.ItemViewHolder) holder).bind(getItem(position));
                break;
            case 2:
                ((RewardsAdapter.FooterViewHolder) holder).bind();
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new FooterViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_footer_loyalty_rewards, parent, false));
            default:
                return new ItemViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_select_rewards, parent, false));
        }
    }

    public final RewardOffer getItem(int position){
        return offers.get(position);
    }

    @Override
    public int getItemCount() {
        return offers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == (getItemCount() - 1)) {
            return 2;
        }
        return 1;
    }

    /**
     * Footer row with no data; binding only flushes pending data-binding work.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public SpacedRowBinding binding;

        public FooterViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind() {
            binding.executePendingBindings();
        }
    }

    /**
     * Row for one reward offer; it reads and writes the adapter's selection at its own adapter
     * position.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public final Context context;
        public PaymentOptionBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * A pending row only sets its count. Offer and reward rows show their amount text in two
         * views, send taps on both the card and the checkbox to toggleSelection, and restore their
         * selected styling from selection. The label text and the binding flush run for every row
         * type.
         */
        public void bind(RewardOffer item) {
            String amount;
            int amountVal = 0;

            if(RewardOffer.ItemType.TYPE_PENDING_REWARD == item.getItemType()){
                binding.setCount(item.getPendingRewardsValue());
            }else {
                binding.setCount(0);
                //Depending on if it's a Promocode offer or reward certificate, set up the corresponding offer item data
                if (RewardOffer.ItemType.TYPE_OFFER == item.getItemType()) {
                    PaydiantPromotion promotion = item.getOffer();
                    amount = promotion.offerTitle;
                    binding.setTitle(DateUtils.formatExpiryDateString(context, promotion.expirationDate));
                    binding.setFlagB(Boolean.TRUE);
                    // flagA marks promotion titles containing an excluded fragment and is set only
                    // on this branch.
                    binding.setFlagA(matchesExcludedWord(amount));
                } else {
                    Certificate certificate = item.getCertificate();
                    if(certificate.getAmount() == 0){
                        amountVal = 0;
                    }else{
                        // Both branches yield the certificate's amount, so an amount of 5 is shown
                        // through the rewards_amount format with 5.
                        amountVal = certificate.getAmount();
                    }
                    amount = String.format(context.getString(R.string.rewards_amount), amountVal);
                    binding.setTitle(DateUtils.formatExpiryDateTime(context, certificate.expirationDate, -1));
                    binding.setFlagB(Boolean.FALSE);
                }

                binding.mTextTwo.setText(amount);
                binding.mTextThree.setText(amount);

                binding.mCardTwo.setOnClickListener(v -> {
                    onRowClicked(v);
                });
                binding.mCheckBox.setOnClickListener(v -> {
                    onCheckClicked(v);
                });

                // Reads the holder's adapter position, the same key toggleSelection writes.
                boolean isSelected = selection != null && selection.get(getAdapterPosition());
                updateSelectedState(isSelected);
                updateDetailSelection(isSelected);
            }
            binding.setLabelText(context.getString(R.string.pending_rewards_default_text));
            binding.executePendingBindings();
        }

        public final boolean hasSelection(){
            // Scans keys 0 to size minus one; setRewards puts an entry for every index, so this
            // covers every row.
            for(int i=0; i<selection.size(); i++) if(selection.get(i)) return true;
            return false;
        }

        /**
         * Flips this position's entry, for example false to true. The listener hears of it only
         * while anySelected is false, so after setRewards has found an applied item, later toggles
         * send no update. Only the primary views are restyled here; the detail views are updated
         * in bind.
         */
        public final void toggleSelection() {
            boolean isSelected = false;
            if(selection != null) {
                isSelected = !selection.get(getAdapterPosition());
                selection.put(getAdapterPosition(), isSelected);
            }

            if(!anySelected) listener.onSelectionChanged(hasSelection());
            updateSelectedState(isSelected);
        }

        /**
         * Applies the state to the icon, card, text, checkbox and flagC, and keeps both cards
         * reachable by accessibility services.
         */
        public final void updateSelectedState(boolean isSelected) {
            binding.mIconTwo.setSelected(isSelected);
            binding.mCardTwo.setSelected(isSelected);
            binding.mTextTwo.setSelected(isSelected);
            binding.mCheckBox.setChecked(isSelected);
            binding.setFlagC(isSelected);
            binding.mCardTwo.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.mCardThree.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        public final void updateDetailSelection(boolean isSelected) {
            binding.mIconThree.setSelected(isSelected);
            binding.mTextThree.setSelected(isSelected);
            binding.mCardThree.setSelected(isSelected);
        }

        private void onRowClicked(View v) {
            toggleSelection();
        }

        private void onCheckClicked(View v) {
            toggleSelection();
        }

    }
}
