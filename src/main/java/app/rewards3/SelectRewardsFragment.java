/*
 * Dialog screen where the user picks rewards. The presenter drives it through showRewardOffers,
 * showEmptyState and the progress calls. showRewardOffers builds a new RewardsAdapter with this
 * fragment as its selection listener, and that listener toggles the secondary button. Done
 * collects promotions and certificates from the adapter, falling back to the presenter's lists
 * when either is empty, rebuilds the reward rows through the presenter and passes the selection on
 * for navigation. adapter stays null until showRewardOffers has run.
 */
package app.rewards3;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.LinearTextBinding2;
import app.databinding.ToolbarListBinding2;
import app.mvp.BaseDialogView;
import app.ui.ProgressDialog;
import app.util.CollectionUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.RewardOffer;

import java.util.List;

public class SelectRewardsFragment extends BaseDialogView<SelectRewardsPresenter> implements SelectRewardsPresenter.SelectRewardsView, RewardsAdapter.SelectionListener{

    public ToolbarListBinding2 binding;
    public RewardsAdapter adapter;
    public LinearTextBinding2 emptyStateBinding;
    public ProgressDialog progressDialog;
    /**
     * The list last shown or rebuilt on Done; its size is passed to openSelectRewards.
     */
    public List<RewardOffer> selectedRewards;

    public SelectRewardsFragment(Activity activity) {
        super(activity);
    }

    //Initiate the view
    @Override
    public View createView() {
        // Starts in the list state; showEmptyState later hides these views and shows the footer
        // container.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.select_rewards, null, false);
        progressDialog = new ProgressDialog(getActivity());
        binding.primaryButton.setOnClickListener(this::onDoneClicked);
        binding.logoImage.setOnClickListener(this::onBackClicked);

        emptyStateBinding = binding.footerBinding;
        emptyStateBinding.container.setVisibility(View.GONE);
        binding.primaryButton.setVisibility(View.VISIBLE);
        binding.itemList.setVisibility(View.VISIBLE);
        binding.rightPanel.setVisibility(View.VISIBLE);

        return binding.getRoot();
    }

    private void onBackClicked(View v){
        getPresenter().goBack();
    }

    //Called when we click Done
    private void onDoneClicked(View v) {
        // Each adapter getter runs twice, rewriting the same applied flags. When the adapter
        // yields no certificates or no promotions, the presenter's current valid list is used
        // instead. The rebuilt list becomes the presenter's reward offers, and its size is the
        // third argument of openSelectRewards.
        selectedRewards = getPresenter().buildRewardOffers(
                !adapter.getRewardCertificates().isEmpty() ? adapter.getRewardCertificates(): getPresenter().getValidCertificates(),
                !adapter.getOfferPromotions().isEmpty() ? adapter.getOfferPromotions(): getPresenter().getValidOffers());
        getPresenter().setRewardOffers(selectedRewards);
        getPresenter().openSelectRewards(adapter.getSelectedOffers(), adapter.getSelectedCertificates(), selectedRewards.size());
    }

    @Override
    public void showRewardOffers(List<RewardOffer> rewardOffers, int pendingCount) {
        binding.itemList.setVisibility(View.VISIBLE);
        binding.rightPanel.setVisibility(View.VISIBLE);
        emptyStateBinding.container.setVisibility(View.GONE);
        binding.primaryButton.setVisibility(View.VISIBLE);

        adapter = new RewardsAdapter(this);

        selectedRewards = rewardOffers;
        adapter.setRewards(rewardOffers, pendingCount);
        // selectedRewards is the list that setRewards may have just prefixed with a pending row.
        // With 3 items and pendingCount 2 it holds 4, so the page value is 2. A null or empty list
        // gives 0.
        binding.setPage(!CollectionUtils.isNullOrEmpty(selectedRewards) ? (selectedRewards.size()-pendingCount) : 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.itemList.setLayoutManager(layoutManager);
        binding.itemList.getLayoutManager()
                .scrollToPosition(0);
        binding.itemList.setAdapter(adapter);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onSelectionChanged(boolean enabled) {
        if(enabled){
            binding.secondaryButton.setVisibility(View.GONE);
        }else {
            binding.secondaryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyState(){
        hideProgressDialog();
        emptyStateBinding.container.setVisibility(View.VISIBLE);
        binding.primaryButton.setVisibility(View.GONE);
        binding.itemList.setVisibility(View.GONE);
        binding.rightPanel.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() { hideProgressDialog(); }

    @Override
    public void showProgress() {  showProgressDialog(); }

    /**
     * Skips show when the dialog is already showing; progressDialog exists only after createView.
     */
    public final void showProgressDialog(){
        if (progressDialog != null && !progressDialog.isShowing()) progressDialog.show();
    }

    /**
     * Skips dismiss unless the dialog is showing, so calling it again does nothing.
     */
    public final void hideProgressDialog(){
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }
}
