/*
 * Builds the shared gamification layout and fills it from GameInfo. Text, images and dates go into
 * data-binding variables, while HTML descriptions and terms are parsed into text views. A goal
 * grid with a four-column placeholder adapter is prepared for subclasses to replace. A bottom
 * sheet starts hidden and swaps visibility with a footer panel: expanding the sheet hides the
 * footer, and hiding the sheet, by click or otherwise, shows it again.
 */
package com.gallavex.mobile.subwayapp03.ui.gamification;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ScreenContentBinding;
import app.mvp.BaseFormDelegate;
import app.gamification.ChallengeGoalsAdapter;
import app.util.DateUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.challengedata.GameInfo;

public abstract class GamificationBaseView<PresenterType extends GamificationBasePresenter> extends BaseFormDelegate<PresenterType> implements GamificationBasePresenter.GamificationViewContract {

    /**
     * Placeholder created in createView; ChallengeView replaces it together with the grid's layout
     * manager.
     */
    protected ChallengeGoalsAdapter adapter;
    private BottomSheetBehavior<RelativeLayout> bottomSheet;
    protected RecyclerView recyclerView;
    protected ScreenContentBinding binding;

    public GamificationBaseView(Activity activity) {
        super(activity);
    }

    /**
     * Used by the OK button of showDialog; it only dismisses.
     */
    private static void dismissDialog(DialogInterface d, int which) {
        d.dismiss();
    }

    public void setBannerImage(String bannerImage) {
        binding.setBannerImageUrl(bannerImage);
    }

    public void setBaseUrl(String url) {
        binding.setBaseUrl(url);

    }

    public void setCta1(String cta) {
        binding.setCta1(cta);

    }

    public void setTransitionCta(String cta) {
        binding.setTransitionCta(cta);

    }

    /**
     * Drives emptyLabel: bindGameInfo shows it and the reward view hides it.
     */
    public void setProgressVisibility(int visibility) {
        binding.emptyLabel.setVisibility(visibility);

    }

    /**
     * Drives retryLabel, the counterpart that bindGameInfo hides and the reward view shows.
     */
    public void setContentVisibility(int visibility) {
        binding.retryLabel.setVisibility(visibility);

    }

    public void setExpirationText(String expirationText) {
        binding.setExpirationText(expirationText);
    }

    public void setEndDate(String endDate) {
        binding.setEndDate(endDate);
    }

    public void setChallengeName(String challengeName) {
        binding.setChallengeName(challengeName);
    }

    public void setChallengeDesc(String challengeDesc) {
        Spanned result;
        // From API 24 the HTML is parsed in legacy mode; older versions only have the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(challengeDesc, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(challengeDesc);
        }
        binding.counterLabel.setText(result);
    }

    public void setStatusText(String statusText) {
        binding.setStatusText(statusText);

    }

    public void setPageTitle(String title) {
        binding.setPageTitle(title);

    }


    public void setTnCTitle(String tnCTitle) {
        binding.setTnCTitle(tnCTitle);
    }

    /**
     * Same HTML handling as setChallengeDesc, written into submitLabel.
     */
    public void setTermsText(String termsText) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(termsText, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(termsText);
        }
        binding.submitLabel.setText(result);
    }

    @Override
    public void showDialog(String message) {
        // Each call builds and shows a new alert, so repeated messages give one dialog each.
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(getActivity().getString(R.string.txt_ok), (d, which) -> dismissDialog(d, which)).create()
                .show();
    }

    /** The presenter's first update (its view-created hook) runs once the view is built, before the page resumes. */
    @Override
    public void onViewCreated() {
        getPresenter().update();
    }

    @Override
    protected View createView() {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.basetemplate, null, false);
        bottomSheet = BottomSheetBehavior.from(binding.bottomBar);
        // The sheet starts hidden; the callback below shows the footer whenever the sheet reaches
        // the hidden state.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(View bottomSheetView, float slideOffset) {

            }

            @Override
            public void onStateChanged(View bottomSheetView, int newState) {
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    binding.footerPanel.setVisibility(View.VISIBLE);
                }

            }
        });
        // Footer panel, link text and close icon expand the sheet and hide the footer; the title
        // label and hero image hide the sheet and show the footer.
        binding.footerPanel.setOnClickListener(view -> onHideClick(view));
        binding.titleLabel.setOnClickListener(view -> onExpandClick(view));
        binding.heroImage.setOnClickListener(view -> onInfoClick(view));
        binding.linkText.setOnClickListener(view -> onCollapseClick(view));
        binding.closeIcon.setOnClickListener(view -> onCloseClick(view));
        recyclerView = binding.itemList;

        // Four-column grid with an empty adapter until a subclass sets up its own.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new ChallengeGoalsAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        getActivity().setTitle(null);
        return binding.getRoot();
    }

    private void onExpandClick(View view) {
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.footerPanel.setVisibility(View.VISIBLE);

    }

    private void onInfoClick(View view) {
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.footerPanel.setVisibility(View.VISIBLE);
    }

    private void onCollapseClick(View view) {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        binding.footerPanel.setVisibility(View.GONE);
    }

    private void onCloseClick(View view) {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        binding.footerPanel.setVisibility(View.GONE);

    }

    private void onHideClick(View view) {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        binding.footerPanel.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Fills the shared layout from GameInfo and resets the labels to their starting state,
     * emptyLabel shown and retryLabel hidden; the end date is formatted through
     * DateUtils.formatLongDate.
     */
    public void bindGameInfo(GameInfo gameInfo) {
        setBaseUrl(gameInfo.getBaseUrl());
        setBannerImage(gameInfo.getBannerImageUrl());
        setChallengeName(gameInfo.getChallengeName());
        setPageTitle(gameInfo.getPageTitle());
        setChallengeDesc(gameInfo.getChallengeDesc());
        setExpirationText(gameInfo.getExpirationPeriodText());
        setEndDate(DateUtils.formatLongDate(gameInfo.getEndDate()));
        setCta1(gameInfo.getCTA1());
        setTermsText(gameInfo.getTermscondition());
        setTnCTitle(gameInfo.getTnCTitle());
        setTransitionCta(gameInfo.getTransitionCTA());
        setProgressVisibility(View.VISIBLE);
        setContentVisibility(View.GONE);
    }

}
