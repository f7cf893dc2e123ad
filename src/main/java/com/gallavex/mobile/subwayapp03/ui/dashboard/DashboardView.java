package com.gallavex.mobile.subwayapp03.ui.dashboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.AvailableCertificate;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardCTA;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.databinding.CheckoutCardBinding;
import app.databinding.DashboardFragmentBinding;
import app.injection.ConfirmCallback;
import app.mvp.BaseDialogView;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.ImageLoader;
import favourites.FavouritesAdapter;

/**
 * The signed-in dashboard's view: the dashboard layout, its loading states and dialogs, and the
 * types its layouts and the loyalty screens share (the state of the loyalty token, the listener of
 * the reward card).
 */
public class DashboardView extends BaseDialogView<DashboardPresenter> implements DashboardPresenter.DashboardView {

    /** Where the loyalty token request stands. */
    public enum TokenState {
        TOKEN_LOADING,
        TOKEN_FETCHED,
        TOKEN_ERROR
    }

    /** Receives the reward card's events. */
    public interface Listener {
    }

    public DashboardFragmentBinding binding;

    public DashboardView(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dashboard, null, false);
        // View all beside My favorites opens the favourites page, as opened from the dashboard (whose name its tracking reads)
        binding.footerLayout.setOnClickListener(v -> OrderActivity.openFavorites(getActivity(), "dashboard"));
        return binding.getRoot();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void hideLoading() {
        if (binding == null) return;
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void hideProgress() {
        if (binding == null) return;
        // the binding's progressLayout is the rewards card's layout (rewardsCardLayout), not a progress view
        binding.refreshLayout.setRefreshing(false);
    }

    /** A message with one action; the callback runs when the user confirms. */
    @Override
    public void showDialog(boolean cancelable, String message, final ConfirmCallback callback) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message != null ? message : getActivity().getString(R.string.store_closed))
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onConfirm())
                .show();
    }

    /** Asks once whether to sign in with biometrics from now on. */
    @Override
    public void showBiometricPrompt() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.biometric_confirmation_dialog_title)
                .setMessage(R.string.biometric_confirmation_enabled_dialog_description)
                .setPositiveButton(R.string.biometric_confirmation_dialog_positive_button, (dialog, which) -> getPresenter().onBiometricAnswered(true))
                .setNegativeButton(R.string.biometric_prompt_cancel_button, (dialog, which) -> getPresenter().onBiometricAnswered(false))
                .show();
    }

    /** The address could not be served; the callback runs on the dialog's action. */
    @Override
    public void showLocationErrorDialog(final ConfirmCallback retryCallback) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.default_error_title)
                .setMessage(R.string.platform_default_message_unexpected_error_title)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> retryCallback.onConfirm())
                .show();
    }

    /** Order again (last_order_recycler): the items of the member's recent orders; a tap orders that order again. */
    @Override
    public void showRecentOrders(List<PurchaseSummary> orders) {
        Map<String, PurchaseSummary> summaries = new HashMap<>();
        List<OrderFreshCartSummaryResponse.CartItem> items = new ArrayList<>();
        for (PurchaseSummary order : orders) {
            summaries.put(order.cartId, order);
            for (OrderFreshCartSummaryResponse.CartItem item : order.items != null ? order.items : new ArrayList<OrderFreshCartSummaryResponse.CartItem>()) {
                item.setCartId(order.cartId);
                items.add(item);
            }
        }
        binding.favoritesList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.favoritesList.setAdapter(new ReorderListAdapter(getPresenter(), summaries, items, Locale.getDefault(),
                (item, position) -> reorder(summaries.get(item.getCartId())), getPresenter().getStorage(),
                getPresenter().getStorage().getAccountProfileCountry()));
    }

    /** With items in the bag the member is asked first (the bag gets the order alone), as on the guest home. */
    public void reorder(PurchaseSummary order) {
        if (!getPresenter().getStorage().getHasItemInCart()) {
            getPresenter().reorder(order);
            return;
        }
        showDialog(true, getActivity().getString(order.storeId.equals(getPresenter().getStorage().getStoreId())
                ? R.string.reorder_item_in_cart_same_store : R.string.reorder_item_in_cart_different_store), () -> getPresenter().reorder(order));
    }

    /** Deals and promotions: a card for each deal (with its card's button words), whose tap opens the deal. */
    @Override
    public void showPromotions(List<BasePromotion> promotions) {
        binding.dealsPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                CheckoutCardBinding card = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.list_item_promos_deals, container, false);
                BasePromotion promotion = promotions.get(position);
                boolean offer = promotion instanceof PaydiantPromotion;
                card.subtitleView.setText(offer ? ((PaydiantPromotion) promotion).offerTitle : ((AdobePromotion) promotion).getTitleDisplayText());
                card.titleView.setText(offer ? ((PaydiantPromotion) promotion).offerDescription : ((AdobePromotion) promotion).getDescriptionDisplayText());
                ImageLoader.loadImageSimple(getActivity(), promotion.getPromoImageForDensity(getActivity().getResources().getDisplayMetrics().density), card.iconView);
                List<CardCTA> actions = promotion.getDefaultCardConfig() != null ? promotion.getDefaultCardConfig().getCardCTA() : null;
                card.actionLayout.setVisibility(actions == null || actions.isEmpty() ? View.GONE : View.VISIBLE);
                card.priceView.setText(actions == null || actions.isEmpty() ? null : actions.get(0).getDisplayText());
                card.getRoot().setOnClickListener(v -> getPresenter().openDeal(position));
                container.addView(card.getRoot());
                return card.getRoot();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return promotions.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    /** Your rewards: what the member's rewards are worth and their points, toward the next reward's; a tap opens the rewards. */
    @Override
    public void showRewards(LoyaltyWalletResponse wallet) {
        int worth = 0;
        for (AvailableCertificate certificate : wallet.getAvailableCertificates() != null ? wallet.getAvailableCertificates() : new ArrayList<AvailableCertificate>()) {
            worth += certificate.getMonetaryValue();
        }
        binding.searchBar.valueText.setText(getActivity().getString(R.string.rewards_calc_filled_text, CurrencyFormatter.formatWholeAmount(worth)));
        if (wallet.getAvailablePoints() != null) {
            binding.searchBar.minText.setText(getActivity().getString(R.string.availabe_points, String.valueOf(wallet.getAvailablePoints().getBalance())));
            binding.searchBar.seekBar.setMax(CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()));
            binding.searchBar.seekBar.setProgress(wallet.getAvailablePoints().getBalance());
        }
        binding.searchBar.cardView.setOnClickListener(v -> getPresenter().openLoyalty());
    }

    /** My favorites (fav_recycler): the member's favourites; a tap puts one in the bag. */
    @Override
    public void showFavorites(FreshFavoriteItem favorites) {
        binding.recentList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // the adapter binds one row even for no favourites
        binding.recentList.setAdapter(favorites.getFilterFavItem().isEmpty() ? null : new FavouritesAdapter(false, null, null, favorites, false,
                getPresenter().getStorage(), "dashboard", new FavouritesAdapter.FavouritesListener() {
            @Override
            public void onItemRemoved(FreshFavoriteItem.FavoriteItem item) {
            }

            @Override
            public void onItemUpdated(FreshFavoriteItem.FavoriteItem item, int newSize, int position) {
                getPresenter().addItemIfPresent(getPresenter().hasSelectedStore(), item);
            }

            @Override
            public void onRangeChanged(int newSize, int position) {
            }

            @Override
            public boolean isEditable() {
                return false;
            }
        }));
    }
}
