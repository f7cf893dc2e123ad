/*
 * Draws the account sheet: it inflates the account layout, shows and hides a progress dialog for
 * the AccountPresenter and sets the header in onSectionAttached. Titles come from resolveTitle,
 * which maps the presenter's current child to a string resource and, for several pages, also
 * announces it to accessibility services. An empty or null title switches the header to the
 * refresh-and-close layout, any other to the back-button layout. Close, back and the OK of
 * showErrorAndGoBack all end in the presenter's goBack, and child pages are hosted in
 * binding.loading.
 */
package com.gallavex.mobile.subwayapp03.ui.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import about.AboutPresenter;
import app.accessibility.AccessibilityStatementPresenter;
import accountmenu.AccountMenuPresenter;
import app.analytics.ApptentiveHelper;
import app.databinding.WebViewBinding;
import app.legal.LegalPresenter;
import app.mvp.BaseDialogView;
import nutrition.NutritionPresenter;
import app.mvp.BasePresenter;
import app.profile.AccountProfilePresenter;
import sheet.SheetContainer;
import sheet.SheetContainerProvider;
import ui.transition.TransitionHelper;
import app.util.KeyboardUtils;
import app.license.LicensePresenter;
import app.ui.ProgressDialog;

import com.gallavex.mobile.emea.tuki.R;

public class AccountSheetView extends BaseDialogView<AccountPresenter> implements AccountPresenter.LoadingView {
    public WebViewBinding binding;
    public ProgressDialog progressDialog;
    /**
     * One-shot flag read by getNavigator; it is cleared by the first call that sees it set.
     */
    public boolean pendingReset;

    public AccountSheetView(Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {
        // Inflated with no parent and not attached; the root is handed back as this method's
        // result. The progress dialog is also created here, so showLoading, hideLoading and
        // showError need createView to have run first.
        binding = (WebViewBinding) androidx.databinding.DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.account, null, false);
        progressDialog = new ProgressDialog(getActivity());
        binding.closeIcon.setOnClickListener(this::onCloseClicked);
        getActivity().setTitle(null);
        return binding.getRoot();
    }

    private void onCloseClicked(View v) {
        getPresenter().goBack();
    }

    private void onDialogOkClicked(DialogInterface dialog, int which) {
        getPresenter().goBack();
    }

    @Override
    public void onDialogClosed() {
        super.onDialogClosed();
        // Dismissed after the base close logic so no loading spinner stays on screen once the
        // sheet closes.
        progressDialog.dismiss();
    }

    @Override
    public void onSectionShown() {
        // Each newly shown page starts with an empty header menu, so items added for one page do
        // not carry over to the next.
        binding.header.getMenu().clear();
    }

    private void onBackClicked(View v) {
        ApptentiveHelper.engage(getActivity(), "customer_profile_back");

        KeyboardUtils.hideKeyboard(getActivity());
        getPresenter().goBack();
    }

    @Override
    public void showError(String title, String message) {
        // The spinner is dismissed first so the error is not left under a still-running progress
        // dialog.
        progressDialog.dismiss();
        super.showError(title, message);
    }

    public void showErrorAndGoBack(String title, String message) {
        // Non-cancelable: back presses and outside taps do not close this dialog, so the only way
        // out is OK, which calls goBack.
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, this::onDialogOkClicked)
                .create().show();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public TransitionHelper getNavigator() {
        // Example: with pendingReset true, the first call returns a provider over binding.loading
        // and clears the flag; each later call builds a new SheetContainer over binding.loading.
        if (pendingReset) {
            pendingReset = false;
            return new SheetContainerProvider() {
                @Override
                public ViewGroup getContainer() {
                    return binding.loading;
                }
            };
        }
        return new SheetContainer(getActivity(), binding.loading, null);
    }

    @Override
    public void onSectionAttached() {
        String title = resolveTitle(0);
        if (TextUtils.isEmpty(title)) {
            binding.refreshIcon.setVisibility(View.VISIBLE);
            binding.newWindowIcon.setVisibility(View.GONE);
            binding.back.setVisibility(View.GONE);
            binding.closeIcon.setVisibility(View.VISIBLE);
            binding.headerTitle.setText("");
        } else {
            binding.newWindowIcon.setVisibility(View.GONE);
            binding.back.setVisibility(View.VISIBLE);
            binding.back.setOnClickListener(this::onBackClicked);
            binding.closeIcon.setVisibility(View.GONE);
            binding.refreshIcon.setVisibility(View.GONE);
            binding.headerTitle.setText(title);
        }
    }

    // Toolbar title for the page currently shown; null when no titled page is open.
    public String resolveTitle(int pagePosition) {
        BasePresenter page = getPresenter().getCurrentChild();
        if (page instanceof AccountMenuPresenter) {
            return getActivity().getString(R.string.account);
        } else if (page instanceof AccountProfilePresenter) {
            // The string depends on isSignedIn: signed-in users get accessibility_back_button,
            // others the account string.
            return getPresenter().isSignedIn() ? getActivity().getString(R.string.accessibility_back_button) : getActivity().getString(R.string.account);
        } else if (page instanceof AboutPresenter) {
            String title = getActivity().getString(R.string.account_about_title);
            // This page, like the legal, license and statement pages, also sets the header's
            // content description and makes an accessibility announcement each time the title is
            // resolved.
            binding.headerTitle.announceForAccessibility(title);
            binding.headerTitle.setContentDescription(title);
            return title;
        } else if (page instanceof NutritionPresenter) {
            return getActivity().getString(R.string.overview_nutrition_allergies_list);
        } else if (page instanceof LegalPresenter) {
            String title = getActivity().getString(R.string.legal_screen_app_bar_tittle_back);
            binding.headerTitle.announceForAccessibility(title);
            binding.headerTitle.setContentDescription(title);
            return title;
        } else if (page instanceof LicensePresenter) {
            try {
                // replace applies only to versionName, not to the "version" prefix; each
                // dot_symbol occurrence in it becomes dot_text for the spoken form.
                String announcement = "version" + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName
                        .replace(getActivity().getString(R.string.accessibility_dot_symbol), getActivity().getString(R.string.accessibility_dot_text));
                binding.headerTitle.announceForAccessibility(announcement);
                binding.headerTitle.setContentDescription(announcement);
                // Example: with versionName 4.10 the toolbar shows VERSION [4.10], while the
                // spoken and described text uses the replaced form.
                return "VERSION [" + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName + "]";
            } catch (PackageManager.NameNotFoundException e) {
                // If a package lookup fails, the header falls back to this plain label; a failure
                // on the first lookup also skips the announcement.
                return "VERSION";
            }
        } else if (page instanceof AccessibilityStatementPresenter) {
            // Announced and described with the statement text, while the toolbar shows the
            // separate account_accessibility_title string.
            String title = getActivity().getString(R.string.accessibility_statement_text);
            binding.headerTitle.announceForAccessibility(title);
            binding.headerTitle.setContentDescription(title);
            return getActivity().getString(R.string.account_accessibility_title);
        } else {
            return null;
        }
    }
}
