/*
 * Feeds a RecyclerView with selectable reward and offer rows followed by one disclaimer row, or
 * with an empty-state row when there is nothing to list. The rows live in rewardOffers, and their
 * checked state lives in selectedRows, keyed by row position. Position equals list index because
 * item rows start at position zero. Taps in ItemViewHolder flip that state, while
 * setCertificatesSelected and setOffersSelected set it in bulk and trigger a full rebind.
 * getSelectedOffers and getSelectedCertificates read the state back into typed lists. View type 1
 * is an item row, 2 the disclaimer and 3 the empty view.
 */
package app.loyalty;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.RewardOffer;

import java.util.ArrayList;
import java.util.List;

import app.databinding.LinearTextBinding;
import app.databinding.ToggleRowBinding;
import app.databinding.PaymentOptionBinding;
import app.util.DateUtils;
import androidx.databinding.DataBindingUtil;

public class RewardOffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Lowercase fragments searched for by matchesKeyword; the test is a substring match, so a
     * fragment also hits inside longer words.
     */
    public final String[] keywords = {"six", "foot", "sub", "sandwich"};
    public List<RewardOffer> rewardOffers;
    /**
     * Checked state per row position; a position that was never put reads as false, so every row
     * starts unselected.
     */
    public SparseBooleanArray selectedRows;
    // Set when the adapter was created without a list; only the empty view is shown then
    public static boolean listWasNull;
    /**
     * Per-instance record of whether a null list was passed; after construction rewardOffers is
     * never null, so this flag is the only trace of it.
     */
    private final boolean listNull;

    public RewardOffersAdapter(List<RewardOffer> rewardOffers) {
        // The static flag reflects the most recently created adapter; each instance keeps its own
        // copy for the row count and the bind logic of EmptyViewHolder.
        listWasNull = rewardOffers == null;
        listNull = rewardOffers == null;

        if (rewardOffers == null) {
            // Substituting an empty list lets every later size(), get() and isEmpty() call run
            // without a null check.
            rewardOffers = new ArrayList<>();
        }

        this.rewardOffers = rewardOffers;
        // The size is only an initial capacity; no entries are put, so nothing is selected yet.
        selectedRows = new SparseBooleanArray(rewardOffers.size());
    }

    public ArrayList<PaydiantPromotion> getSelectedOffers() {
        ArrayList<PaydiantPromotion> offers = new ArrayList<>();

        try {

            // Any exception during the scan is swallowed, so the caller receives whatever was
            // collected before it.
            int totalOffers = rewardOffers.size();
            for (int i = 0; i < totalOffers; i++) {

                if (selectedRows != null && selectedRows.get(i)) {

                    RewardOffer rewardOffer = rewardOffers.get(i);

                    // Only selected TYPE_OFFER rows contribute here; selected reward rows are
                    // collected by getSelectedCertificates instead.
                    if (rewardOffer != null && rewardOffer.getItemType() != null && RewardOffer.ItemType.TYPE_OFFER == rewardOffer.getItemType()) {

                        // A non-empty campaign URI is copied into the offer URI on the stored
                        // object itself, so the change stays in the list; the offer is added
                        // whether or not the copy happens.
                        if (rewardOffer.getOffer() != null && rewardOffer.getOffer().offerCampaignUri != null && !rewardOffer.getOffer().offerCampaignUri.isEmpty()) {
                            rewardOffer.getOffer().setOfferUri(rewardOffer.getOffer().offerCampaignUri);
                        }

                        offers.add(rewardOffer.getOffer());
                    }

                }
            }

        } catch (Exception e) {
        }

        return offers;
    }

    public List<RewardOffer> getOffers() {
        return rewardOffers;
    }

    public ArrayList<Certificate> getSelectedCertificates() {
        ArrayList<Certificate> offers = new ArrayList<>();
        try {

            // As in getSelectedOffers, exceptions end the scan silently and the partial list is
            // returned.
            int totalOffers = rewardOffers != null ? rewardOffers.size() : 0;

            for (int i = 0; i < totalOffers; i++) {

                if (selectedRows != null && selectedRows.get(i)) {

                    RewardOffer rewardOffer = rewardOffers.get(i);

                    if (rewardOffer != null && rewardOffer.getCertificate() != null && RewardOffer.ItemType.TYPE_REWARD == rewardOffer.getItemType()) {
                        offers.add(rewardOffer.getCertificate());
                    }

                }
            }
        } catch (Exception e) {
        }

        return offers;
    }

    /**
     * Serial numbers are compared ignoring case; the scan returns on the first match and is false
     * for an empty list.
     */
    public final boolean containsCertificate(Certificate certificate, List<Certificate> certificates) {
        int totalCertificates = certificates.size();
        for (int i = 0; i < totalCertificates; i++) {
            Certificate c = certificates.get(i);
            if (c.getSerialNumber().equalsIgnoreCase(certificate.getSerialNumber())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: "Half Sub" lowercases to "half sub", which contains "sub", so the result is true; a
     * null or empty value returns false without looping.
     */
    public final Boolean matchesKeyword(String value) {
        if (!TextUtils.isEmpty(value)) {
            for (String keyword : keywords) {
                if (value.toLowerCase().contains(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches on offerId ignoring case; rewardOffer must hold an offer, which setOffersSelected
     * ensures by checking the item type first.
     */
    public final boolean containsOffer(RewardOffer rewardOffer, List<Offer> offers) {
        int totalOffers = offers.size();
        for (int i = 0; i < totalOffers; i++) {
            Offer o = offers.get(i);
            if (rewardOffer.getOffer().offerId.equalsIgnoreCase(o.offerId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only TYPE_REWARD rows whose certificate serial appears in certificates are written; other
     * rows keep their state, so passing false deselects just those rows.
     */
    public void setCertificatesSelected(List<Certificate> certificates, boolean selected) {

        int totalOffers = rewardOffers.size();
        for (int i = 0; i < totalOffers; i++) {
            if (RewardOffer.ItemType.TYPE_REWARD == rewardOffers.get(i).getItemType() && containsCertificate(rewardOffers.get(i).getCertificate(), certificates)) {
                selectedRows.put(i, selected);
            }
        }

        // A full refresh makes every bound row reread selectedRows in ItemViewHolder.bind.
        notifyDataSetChanged();
    }

    /**
     * Same as setCertificatesSelected, but it matches TYPE_OFFER rows by offerId.
     */
    public void setOffersSelected(List<Offer> offers, boolean selected) {

        int totalOffers = rewardOffers.size();

        for (int i = 0; i < totalOffers; i++) {
            if (RewardOffer.ItemType.TYPE_OFFER == rewardOffers.get(i).getItemType() && containsOffer(rewardOffers.get(i), offers)) {
                selectedRows.put(i, selected);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (rewardOffers.isEmpty()) {
            // When no rewards available
            return listNull ? 1 : 1 + (1 + rewardOffers.size());
        }
        // Example: three offers give 4 rows, with positions 0 to 2 as items and 3 as the
        // disclaimer. A null list gives one row.
        return listNull ? 1 : 1 + rewardOffers.size();
    }

    @Override
    public int getItemViewType(int position) {

        // An empty list puts the empty view at position 0. For a non-null empty list the count is
        // 2, so position 1 is the last row and becomes the disclaimer.
        if (rewardOffers.isEmpty() && position == 0) {
            return 3;
        }

        return position == (getItemCount() - 1) ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new DisclaimerViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.loyalty_rewards_disclaimer_layout, parent, false));

            case 3:
                return  new EmptyViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.loyalty_rewards_empty, parent, false));

            case 1:
            // Any unknown view type falls back to an item row.
            default:
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.list_item_select_rewards, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case 2:
                DisclaimerViewHolder dvh = (DisclaimerViewHolder) holder;
                dvh.bind();
                break;
            case 3:
                EmptyViewHolder evh = (EmptyViewHolder) holder;
                evh.bind();
                break;
            case 1:
                ItemViewHolder ivh = (ItemViewHolder) holder;
                // The position is used directly as a list index; the disclaimer holds the last
                // position and never reaches this case.
                ivh.bind(getOffer(position));
        }
    }
    
    public final RewardOffer getOffer(int position) {
        return rewardOffers.get(position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public Context context;
        public PaymentOptionBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            context = view.getContext();
            binding = (PaymentOptionBinding) DataBindingUtil.bind(view);
        }

        public void bind(RewardOffer rewardOffer) {

            // Pending-reward rows only get their count. Texts, listeners and selection views are
            // left as they were.
            if (RewardOffer.ItemType.TYPE_PENDING_REWARD == rewardOffer.getItemType()) {
                binding.setCount(rewardOffer.getPendingRewardsValue());
            } else {

                // Count and title are reset because holders are recycled and would otherwise keep
                // the previous row's values; the title is set again only when an expiry date
                // exists.
                binding.setCount(0);
                binding.setTitle(null);
                String formattedValue = null;
                if (RewardOffer.ItemType.TYPE_OFFER == rewardOffer.getItemType()) {
                    PaydiantPromotion offer = rewardOffer.getOffer();
                    formattedValue = offer.offerTitle;

                    if (!TextUtils.isEmpty(offer.expirationDate)) {
                        binding.setTitle(DateUtils.formatExpiryDateString(context, offer.expirationDate));
                    }

                    // FlagB is true for offer rows and false for certificate rows; FlagA is set
                    // only for offers, from the keyword test on the title.
                    binding.setFlagB(true);
                    binding.setFlagA(matchesKeyword(formattedValue));
                } else {
                    Certificate certificate = rewardOffer.getCertificate();
                    int amount = (certificate.getAmount() == 0) ? 0 : certificate.getAmount();
                    // The certificate amount is formatted into the rewards_amount string resource.
                    formattedValue = String.format(context.getString(R.string.rewards_amount), amount);

                    if (!TextUtils.isEmpty(certificate.expirationDate)) {
                        binding.setTitle(DateUtils.formatExpiryDateTime(context, certificate.expirationDate, -1));
                    }

                    binding.setFlagB(false);
                }

                // Both text views receive the same value.
                binding.mTextTwo.setText(formattedValue);
                binding.mTextThree.setText(formattedValue);

                // The card and the checkbox both toggle selection; each lambda captures this row's
                // rewardOffer.
                binding.mCardTwo.setOnClickListener(v -> onRowClick(rewardOffer, v));
                binding.mCheckBox.setOnClickListener(v -> onCheckClick(rewardOffer, v));

                // Selection is read at the current adapter position and applied to both the state
                // views and the label views.
                boolean selected = selectedRows != null ? selectedRows.get(getAdapterPosition()) : false;
                applySelectedState(selected, rewardOffer);
                applySelectedLabels(selected, rewardOffer);
            }

            // The label text is set for every row type, pending rows included.
            binding.setLabelText(context.getString(R.string.pending_rewards_default_text));

            // Evaluates the bindings now, so a recycled row shows its new values immediately.
            binding.executePendingBindings();
        }

        private void onRowClick(RewardOffer rewardOffer, View view) {
            toggleSelection(rewardOffer);
        }

        private void onCheckClick(RewardOffer rewardOffer, View view) {
            toggleSelection(rewardOffer);
        }

        /**
         * Flips the stored state at the current adapter position. If selectedRows is null,
         * selected stays false and the row shows as unselected. Only applySelectedState runs here,
         * so the label views update on the next bind.
         */
        public final void toggleSelection(RewardOffer rewardOffer) {
            boolean selected = false;
            if (selectedRows != null) {
                selected = !selectedRows.get(getAdapterPosition());
                selectedRows.put(getAdapterPosition(), selected);
            }

            binding.mCardTwo.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.mCardThree.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            applySelectedState(selected, rewardOffer);
        }

        /**
         * The mTextFour content description names the action a tap would take: remove when the row
         * is selected, apply when it is not.
         */
        public final void applySelectedState(boolean selected, RewardOffer rewardOffer) {
            binding.mIconTwo.setSelected(selected);
            binding.mCardTwo.setSelected(selected);
            binding.mTextTwo.setSelected(selected);
            binding.mCheckBox.setChecked(selected);
            binding.mCheckBox.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.setFlagC(selected);

            if (RewardOffer.ItemType.TYPE_OFFER == rewardOffer.getItemType()) {
                binding.mTextFour.setContentDescription(selected ? context.getString(R.string.accessibility_subway_my_way_remove_offer) : context.getString(R.string.accessibility_subway_my_way_apply_offer));
            } else {
                binding.mTextFour.setContentDescription(selected ? context.getString(R.string.accessibility_subway_my_way_remove_reward) : context.getString(R.string.accessibility_subway_my_way_apply_reward));
            }
        }

        /**
         * Sets the same FlagC and mTextFour description as applySelectedState, updates the icon,
         * text and card views of the second group, and hides mDescView from accessibility
         * services.
         */
        public final void applySelectedLabels(boolean selected, RewardOffer rewardOffer) {
            binding.mIconThree.setSelected(selected);
            binding.mTextThree.setSelected(selected);
            binding.mCardThree.setSelected(selected);
            binding.setFlagC(selected);

            binding.mDescView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            if (RewardOffer.ItemType.TYPE_OFFER == rewardOffer.getItemType()) {
                binding.mTextFour.setContentDescription(selected ? context.getString(R.string.accessibility_subway_my_way_remove_offer) : context.getString(R.string.accessibility_subway_my_way_apply_offer));
            } else {
                binding.mTextFour.setContentDescription(selected ? context.getString(R.string.accessibility_subway_my_way_remove_reward) : context.getString(R.string.accessibility_subway_my_way_apply_reward));
            }
        }
    }

    public class DisclaimerViewHolder extends RecyclerView.ViewHolder {

        public LinearTextBinding binding;

        public DisclaimerViewHolder(View view) {
            super(view);
            binding = (LinearTextBinding) DataBindingUtil.bind(view);
        }

        /**
         * There is no data to set; this only flushes pending bindings.
         */
        public void bind() {
            binding.executePendingBindings();
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public ToggleRowBinding binding;

        public EmptyViewHolder(View view) {
            super(view);
            binding = (ToggleRowBinding) DataBindingUtil.bind(view);
        }

        /**
         * Active only when there are items. The container is hidden when the list was null or has
         * items, so it stays visible only for a non-null empty list.
         */
        public void bind() {
            binding.setActive(rewardOffers != null && !rewardOffers.isEmpty());

            if (rewardOffers != null && (listNull || !rewardOffers.isEmpty())) {
                binding.container.setVisibility(View.GONE);
            }

            binding.executePendingBindings();
        }
    }
}
