/*
 * Lists the master promotions that can turn a cart item into a meal combo. The row count comes
 * from the ComboResponse that comboMap holds for the item's productId. Each row reads its
 * promotion from the separate masterPromotions list by the same index. A row shows the promotion's
 * name, description, a call-to-action button, an image, calorie text and a price. A button tap
 * sets the analytics source to "cart", then makes two calls on the CheckoutFragment that built the
 * adapter: first onComboSelected, then onPromotionSelected.
 */
package app.checkout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ProgressDialog;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.databinding.AccountDetailsBinding2;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.ViewUtils;

public class ComboListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only when a button is tapped, for the size of its master promotion list.
     */
    public ComboResponse combo = null;
    public String sourceTag;
    public Storage storage;
    public OrderFreshCartSummaryResponse.CartItem cartItem;
    public Map<String, ComboResponse> comboMap;
    public List<MasterPromotion> masterPromotions;
    public ComboActionListener actionListener;

    public interface ComboActionListener {
        void onComboSelected(int size, OrderFreshCartSummaryResponse.Combo comboselect, OrderFreshCartSummaryResponse.CartItem cartItem);

        void onPromotionSelected(int promotionsSize, int position, String source);
    }

    public ComboListAdapter(CheckoutFragment mContext, ComboResponse combo, Storage storage, String sourceTag,
                            OrderFreshCartSummaryResponse.CartItem cartItem, Map<String, ComboResponse> comboMap, List<MasterPromotion> masterPromotions) {
        new ArrayList<>();
        this.combo = combo;
        this.sourceTag = sourceTag;
        this.storage = storage;
        this.cartItem = cartItem;
        this.comboMap = comboMap;
        this.masterPromotions = masterPromotions;
        // The fragment is stored as the listener, so CheckoutFragment must implement
        // ComboActionListener for this to compile.
        actionListener = mContext;
    }

    @Override
    public int getItemCount() {
        // The count is the size of the promotions for comboMap's entry at cartItem.productId. It
        // is 0 when there is no entry, when the list is null or empty, or when any exception is
        // thrown, for example a null comboMap or cartItem. masterPromotions must have at least
        // this many entries, because bind reads it by the same index.
        int size = 0;
        try {
            if (comboMap.get(cartItem.productId) != null &&
                    (comboMap.get(cartItem.productId).getMasterPromotions() != null && !comboMap.get(cartItem.productId).getMasterPromotions().isEmpty()))
                size = comboMap.get(cartItem.productId).getMasterPromotions().size();
        } catch (Exception e) {
        }

        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((ComboViewHolder) holder).bind(storage, position, combo, sourceTag, cartItem, masterPromotions, actionListener);
        // Stores the adapter position on the row view as its tag.
        holder.itemView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ComboViewHolder.create(parent);
    }

    public static class ComboViewHolder extends RecyclerView.ViewHolder {


        public AccountDetailsBinding2 binding;
        public ProgressDialog imageLoader;
        public Context context;


        public ComboViewHolder(View itemView) {
            super(itemView);
            // Binds the combo_list_item view created by create() to its generated binding class.
            binding = (AccountDetailsBinding2) DataBindingUtil.bind(itemView);
            context = itemView.getContext();
            imageLoader = new ProgressDialog(context);


        }

        public static ComboViewHolder create(ViewGroup parent) {
            // Inflates without attaching (false), because RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.combo_list_item, parent, false);
            return new ComboViewHolder(view);
        }

        public void bind(Storage storage, int position, ComboResponse combo, String sourceTag, OrderFreshCartSummaryResponse.CartItem cartItem, List<MasterPromotion> masterPromotions, ComboActionListener actionListener) {
            binding.accountEmail.setText(masterPromotions.get(position).getTranslatedName());

            // Set on each bind, so a recycled row always shows the description line.
            binding.accountStatus.setVisibility(View.VISIBLE);
            binding.accountStatus.setText(masterPromotions.get(position).getTranslatedDescriptionName());
            binding.accountStatus.setText(masterPromotions.get(position).getTranslatedDescriptionName());
            binding.accountButton.setText(context.getString(R.string.combolist_cta_name));

            // Posting defers the image load until after this bind returns; it then runs on the
            // icon view's message queue.
            binding.accountIcon.post(() -> loadPromotionImage(sourceTag, masterPromotions, position, storage));
            String calories = masterPromotions.get(position).getCaloriesRangeForUpsell();
            // A null or empty calorie text is passed through unchanged. Otherwise it is placed
            // into the select_calories string, so a value "250-500" becomes that string with
            // "250-500" filled in.
            String included = (TextUtils.isEmpty(calories)) ? calories : String.format(binding.getRoot().getResources().getString(R.string.select_calories), calories);
            binding.setTitle(included);
            Double priceAmount = masterPromotions.get(position).getBundledPrice();

            // For a price above 0 the subtitle is the formatted price followed by " • ". For a
            // price of 0 or below it is "-" plus the formatted price plus " | ". For example, 0.0
            // gives "-", then the formatted zero amount, then " | ". A null price clears the
            // subtitle.
            if (priceAmount != null) {
                String price = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(priceAmount));
                if (priceAmount > (double) 0) {
                    price = price.concat(" • ");

                } else {
                    price = "-" + price.concat(" | ");

                }


                binding.setSubtitle(price);
            } else {
                binding.setSubtitle(null);
            }
            // Built once per bind and captured by the click lambda below, so a tap sends the
            // promotion that was at this position when the row was bound.
            OrderFreshCartSummaryResponse.Combo comboselect = new OrderFreshCartSummaryResponse.Combo();
            comboselect.setComboId(masterPromotions.get(position).getMasterPromotionId().toString());
            comboselect.setComboName(masterPromotions.get(position).getTranslatedName());
            comboselect.setBundledPrice(masterPromotions.get(position).getBundledPrice());

            // Replaced on every bind, so a recycled row never fires for the promotion it showed
            // before.
            binding.accountButton.setOnClickListener((View view) -> onComboClicked(storage, actionListener, masterPromotions, comboselect, cartItem, combo, position, view));


            binding.executePendingBindings();
        }

        private void onComboClicked(Storage storage, ComboActionListener actionListener, List<MasterPromotion> masterPromotions, OrderFreshCartSummaryResponse.Combo comboselect, OrderFreshCartSummaryResponse.CartItem cartItem,
                                    ComboResponse combo, int position, View view) {
            // Sets the analytics source page before the listener runs, so anything the listener
            // records can read "cart".
            storage.setsourcePageTypeComboAnalytics("cart");
            actionListener.onComboSelected(masterPromotions.size(), comboselect, cartItem);
            // The promotion count here comes from combo, not from masterPromotions as in the call
            // above. The position is made 1-based (index 0 is sent as 1), and the third argument
            // is the button's label, combolist_cta_name.
            actionListener.onPromotionSelected(combo.getMasterPromotions().size(), position + 1, binding.accountButton.getText().toString());

        }


        private void loadPromotionImage(String sourceTag, List<MasterPromotion> masterPromotions, int position, Storage storage) {
            // The image URL is sourceTag used as a prefix to the promotion's image path for the
            // media channel id that CartUtils derives from storage.
            String url = sourceTag + masterPromotions.get(position).getImagePath(CartUtils.getMediaChannelId(storage));
            ViewUtils.loadPicassoImageWithPlaceholder(binding.accountIcon, url);
        }

    }
}
