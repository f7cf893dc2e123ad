/*
 * Shows HistoryItem rows in a RecyclerView, revealing them five at a time. allItems holds the full
 * list and displayedItems the prefix shown so far. The constructor loads the first batch, and each
 * loadMore call appends the next one. getItemCount and getItem read only displayedItems.
 * HistoryItemViewHolder fills each row's texts, colours and visibility from the item's format
 * methods.
 */
package app.loyalty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;

import java.util.ArrayList;
import java.util.Locale;

import app.databinding.DetailItemBinding;
import app.databinding.LinearContainerBinding;
import app.util.AccessibilityUtils;
import app.util.LocaleUtils;

import androidx.databinding.DataBindingUtil;

import androidx.core.content.ContextCompat;

/**
 * Adapter to display {@link HistoryItem} items.
 */
public class LoyaltyHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Maximum number of items that one call to loadNextBatch returns.
     */
    private static final int BATCH_COUNT = 5;

    /**
     * View type codes that onBindViewHolder and onCreateViewHolder switch on.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    /**
     * Stored as the same list object passed to the constructor, so later batches reflect changes
     * the caller makes to it.
     */
    @NonNull
    public final ArrayList<HistoryItem> allItems;
    @NonNull
    public ArrayList<HistoryItem> displayedItems = new ArrayList<>();

    /**
     * With 12 items, the constructor shows indices 0 to 4.
     */
    public LoyaltyHistoryAdapter(@NonNull ArrayList<HistoryItem> historyItems) {
        allItems = historyItems;
        displayedItems.addAll(loadNextBatch());
    }

    @NonNull
    public final ArrayList<HistoryItem> loadNextBatch() {
        int startIndex = displayedItems.size();
        ArrayList<HistoryItem> nextBatch = new ArrayList<>();
        for (int i = 0, index = startIndex; index < allItems.size() && i < BATCH_COUNT; i++, index++) {
            nextBatch.add(allItems.get(index));
        }
        return nextBatch;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's view type, so each cast matches the holder class that
        // onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {

            case TYPE_ITEM:
                HistoryItemViewHolder historyItemViewHolder = (HistoryItemViewHolder) holder;
                HistoryItem historyItemEntity = getItem(position);
                historyItemViewHolder.bind(historyItemEntity);
                break;

            case TYPE_HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.bind();
                break;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_HEADER inflates the header layout; any other value gets an item row.
        if (viewType == TYPE_HEADER) {
            View headerView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.loyalty_history_activity_header, parent, false);
            return new HeaderViewHolder(headerView);
        } else {
            View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.loyalty_history_activity_item, parent, false);
            return new HistoryItemViewHolder(itemView);
        }
    }

    /**
     * The position indexes displayedItems directly, with no offset for a header.
     */
    public final HistoryItem getItem(int position) {
        return displayedItems.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @NonNull
    public ArrayList<HistoryItem> getDisplayedItems() {
        return displayedItems;
    }

    @NonNull
    public ArrayList<HistoryItem> getAllItems() {
        return allItems;
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    /**
     * After everything is displayed, a further call appends nothing.
     */
    public void loadMore() {
        displayedItems.addAll(loadNextBatch());
    }

    /**
     * Viewholder to display {@link HistoryItem} items.
     */
    public class HistoryItemViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public Context context;

        @NonNull
        public DetailItemBinding binding;

        public HistoryItemViewHolder(@NonNull View itemView) {
            super(itemView);

            context = itemView.getContext();
            // Binds the inflated row layout to its generated binding class.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(final HistoryItem historyItem) {

            // A null item skips every setter, but pending bindings are still executed below.
            if (historyItem != null) {
                binding.quantityText.setText(historyItem.getTitle());
                binding.dateText.setText(historyItem.getCategory());

                historyItem.getCategory().equalsIgnoreCase(context.getString(R.string.mobile_purchase));
                binding.statusText.setVisibility(View.GONE);

                binding.titleText.setText(historyItem.formatPointsChange(context));
                // The content description passes the same formatted text through
                // AccessibilityUtils.replaceLoyaltySigns, so screen readers get a spoken form of
                // the sign.
                binding.titleText.setContentDescription(AccessibilityUtils.replaceLoyaltySigns(context, historyItem.formatPointsChange(context)));

                // formatPointsChange adds "+" for zero and positive values, so those show in green
                // and negative values show in black.
                if (historyItem.formatPointsChange(context).contains("+")) {
                    binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.side_menu_green));
                } else {
                    binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.solid_black));
                }


                // The badge depends on the default locale's tag: "en-IE" gets the euro drawable,
                // and every other tag gets the pound drawable.
                String tag = LocaleUtils.languageTagForLocale(Locale.getDefault());
                Drawable currencyDrawable = tag.equalsIgnoreCase("en-IE") ?
                        ContextCompat.getDrawable(context, R.drawable.ic_euro_) : ContextCompat.getDrawable(context, R.drawable.ic_pound_symbol);
                binding.badge.setBackground(currencyDrawable);

                // Unboxes the Integer, so a null reward quantity throws here. Views are shown for
                // a non-zero value and hidden otherwise, so a recycled holder does not keep
                // visibility from an earlier item.
                if (historyItem.getRewardQuantity() != 0) {
                    binding.subtitleText.setText(historyItem.formatRewardQuantity(context));
                    binding.subtitleText.setContentDescription(AccessibilityUtils.replaceLoyaltySigns(context, historyItem.formatRewardQuantity(context)));
                    binding.root.setVisibility(View.VISIBLE);
                } else {
                    binding.root.setVisibility(View.GONE);
                }

                // The earned value follows the same pattern as the reward quantity: it is unboxed,
                // and its views are shown only when it is non-zero.
                if (historyItem.getEarnedPoints() != 0) {
                    binding.addressText.setText(historyItem.formatEarnedPoints(context));
                    binding.addressText.setContentDescription(AccessibilityUtils.replaceLoyaltySigns(context, historyItem.formatEarnedPoints(context)));
                    binding.container.setVisibility(View.VISIBLE);

                } else {
                    binding.container.setVisibility(View.GONE);
                }

            }
            // Applies the pending binding changes at once, so the row is laid out with its new
            // content.
            binding.executePendingBindings();
        }
    }

    /**
     * Viewholder to display loyalty history header.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public LinearContainerBinding binding;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            // The header needs no data, so only its binding is kept.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind() {

            binding.executePendingBindings();
        }
    }
}
