/*
 * Draws the guest legal sheet for GuestLegalPresenter: it inflates the guestlegal layout, hosts
 * the child pages in binding.frame and sets the toolbar from the current child. An empty or null
 * title shows iconB and iconD and clears the caption; any other title shows iconA, wired to the
 * back handler, and hides the rest. The close and back taps both end in the presenter's
 * onBackPressed.
 */
package com.gallavex.mobile.subwayapp03.ui.account.guestlegals;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.accessibility.AccessibilityStatementPresenter;
import app.analytics.ApptentiveHelper;
import app.databinding.WebViewBinding2;
import app.legal.LegalPresenter;
import app.mvp.BaseDialogView;
import app.mvp.BasePresenter;
import sheet.SheetContainer;
import sheet.SheetContainerProvider;
import ui.transition.TransitionHelper;
import app.util.KeyboardUtils;

import com.gallavex.mobile.emea.tuki.R;

public class GuestLegalScreen extends BaseDialogView<GuestLegalPresenter> implements GuestLegalPresenter.GuestLegalView {
    public WebViewBinding2 binding;
    /**
     * One-shot flag: when set, the next getNavigator call reuses binding.frame through a
     * SheetContainerProvider and clears it; otherwise each call builds a new SheetContainer.
     */
    public boolean pendingReset;

    public GuestLegalScreen(Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {
        // The binding has to exist before updateTitleBar or getNavigator runs.
        binding = (WebViewBinding2) androidx.databinding.DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.guestlegal, null, false);
        binding.iconD.setOnClickListener(this::onCloseClicked);
        getActivity().setTitle(null);
        return binding.getRoot();
    }

    private void onCloseClicked(View v) {
        getPresenter().onBackPressed();
    }

    @Override
    public void clearMenu() {
        binding.toolbarView.getMenu().clear();
    }

    private void onBackClicked(View v) {
        // Logs the back tap as an Apptentive event and hides the soft keyboard before handing
        // control back to the presenter.
        ApptentiveHelper.engage(getActivity(), "customer_profile_back");

        KeyboardUtils.hideKeyboard(getActivity());
        getPresenter().onBackPressed();
    }

    @Override
    public TransitionHelper getNavigator() {
        if (pendingReset) {
            pendingReset = false;
            return new SheetContainerProvider() {
                @Override
                public ViewGroup getContainer() {
                    return binding.frame;
                }
            };
        }
        return new SheetContainer(getActivity(), binding.frame, null);
    }

    @Override
    public void updateTitleBar() {
        // resolveTitle returns null for any page other than the legal or statement page, which
        // selects the close layout below.
        String title = resolveTitle(0);
        if (TextUtils.isEmpty(title)) {
            binding.iconB.setVisibility(View.VISIBLE);
            binding.iconC.setVisibility(View.GONE);
            binding.iconA.setVisibility(View.GONE);
            binding.iconD.setVisibility(View.VISIBLE);
            binding.captionView.setText("");
        } else {
            binding.iconC.setVisibility(View.GONE);
            binding.iconA.setVisibility(View.VISIBLE);
            binding.iconA.setOnClickListener(this::onBackClicked);
            binding.iconD.setVisibility(View.GONE);
            binding.iconB.setVisibility(View.GONE);
            binding.captionView.setText(title);
        }
    }

    // Toolbar title for the page currently shown; null when no titled page is open.
    public String resolveTitle(int pagePosition) {
        BasePresenter page = getPresenter().getCurrentChild();
        if (page instanceof LegalPresenter) {
            String title = getActivity().getString(R.string.account_legal_title);
            // Each resolve also announces the title and sets it as the caption's content
            // description.
            binding.captionView.announceForAccessibility(title);
            binding.captionView.setContentDescription(title);
            return title;
        } else if (page instanceof AccessibilityStatementPresenter) {
            // The statement page is spoken with the statement text but shown with
            // account_accessibility_title.
            String title = getActivity().getString(R.string.accessibility_statement_text);
            binding.captionView.announceForAccessibility(title);
            binding.captionView.setContentDescription(title);
            return getActivity().getString(R.string.account_accessibility_title);
        } else {
            return null;
        }
    }
}
