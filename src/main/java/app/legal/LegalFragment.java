/*
 * Builds and drives the legal section view: a set of buttons, each of which records an analytics
 * click and then opens a legal page through the presenter. createView inflates the layout, records
 * the page-level event and attaches the click handlers. The presenter later calls back through the
 * LegalView methods to re-enable buttons and hide items. Pages that need a browser check for one
 * first and show a blocking error dialog if none is found. The impressum row skips that check and
 * shows stored content.
 */
package app.legal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import androidx.databinding.DataBindingUtil;

import app.databinding.BaseSectionBinding;

import app.mvp.BaseFormDelegate;

public class LegalFragment extends BaseFormDelegate<LegalPresenter> implements LegalPresenter.LegalView {

    /**
     * Set in createView and read by every click handler and view callback, so none of them may run
     * before createView.
     */
    public BaseSectionBinding binding;

    private void onPrivacyClick(View view) {
        // The click is tracked before the browser check, so it is recorded even when the page
        // cannot open.
        getPresenter().trackPrivacyClick();
        if(getPresenter().isBrowserAvailable()) {
            getPresenter().openPrivacyStatement(getActivity());
            // The button stays disabled until enableLegalButtons runs, which the presenter does in
            // onStart. Further taps do nothing until the screen starts again.
            binding.privacyStatementButton.setEnabled(false);
        } else {
            showBrowserError();
        }
    }

    private void onAppTermsClick(View view) {
        getPresenter().trackAppTermsClick();
      if(getPresenter().isBrowserAvailable()) {
          getPresenter().openAppTerms(getActivity());
          binding.appTermsButton.setEnabled(false);
      } else {
          showBrowserError();
      }
    }

    private void onRewardsTermsClick(View view) {
        getPresenter().trackRewardsTermsClick();
       if(getPresenter().isBrowserAvailable()) {
           getPresenter().openRewardsTerms(getActivity());
           binding.rewardsTermsButton.setEnabled(false);
       } else {
           showBrowserError();
       }
    }

    private void onAccessibilityClick(View view) {
        getPresenter().trackAccessibilityClick();
        if (getPresenter().isBrowserAvailable()) {
            // Accessibility and mobile order terms are not disabled after opening, and
            // enableLegalButtons does not touch them.
            getPresenter().openAccessibility(getActivity());
        } else {
            showBrowserError();
        }
    }

    private void onMobileOrderTermsClick(View view) {
        getPresenter().trackMobileOrderTermsClick();
        if(getPresenter().isBrowserAvailable()) {
            getPresenter().openMobileOrderTerms(getActivity());
        } else {
            showBrowserError();
        }
    }

    private void onImpressumClick(View view) {
        getPresenter().trackImpressumClick();
        Storage storage = getPresenter().getStorage();
        // Impressum content comes from storage and is shown through the navigator, so no browser
        // check is made.
        getPresenter().showImpressum(storage.getImpressum());
    }

    @Override
    public void enableLegalButtons() {
        // Re-enables only the three buttons that their click handlers disable.
        binding.rewardsTermsButton.setEnabled(true);
        binding.privacyStatementButton.setEnabled(true);
        binding.appTermsButton.setEnabled(true);
    }

    public void showBrowserError() {
        String msg = getActivity().getResources().getString(R.string.browser_is_not_enabled_message);
        String title = getActivity().getResources().getString(R.string.alertdialog_default_title);

        // The back key and outside taps cannot dismiss the dialog, so OK is the only way to close
        // it. If a resource string is empty, the title falls back to the same default title
        // resource and the message to the generic unexpected-error text.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setCancelable(false)
                .setTitle(TextUtils.isEmpty(title) ? getActivity().getString(R.string.alertdialog_default_title) : title)
                .setMessage(TextUtils.isEmpty(msg) ? getActivity().getString(R.string.platform_default_message_unexpected_error) : msg)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dismissAlert(dialog, which)).
                        setCancelable(false).create();
        alertDialog.show();
    }

    @Override
    public View createView() {
        binding = (BaseSectionBinding) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.legal, null, false);

        // The page-level event fires each time the view is created, not each time it is shown.
        getPresenter().trackAccountLegalClick();
        binding.setExpanded(false);
        binding.privacyStatementButton.setContentDescription(getActivity().getString(R.string.privacy_statement));
        binding.privacyStatementButton.setOnClickListener(view -> onPrivacyClick(view));
        binding.appTermsButton.setContentDescription(getActivity().getString(R.string.apps_website_terms_of_use));
        binding.appTermsButton.setOnClickListener(view -> onAppTermsClick(view));
        binding.rewardsTermsButton.setContentDescription(getActivity().getString(R.string.subway_rewards_terms_of_use));
        binding.rewardsTermsButton.setOnClickListener(view -> onRewardsTermsClick(view));
        binding.accessibilityButton.setContentDescription(getActivity().getString(R.string.accessibility));
        binding.accessibilityButton.setOnClickListener(view -> onAccessibilityClick(view));
        binding.mobileOrderTermsButton.setContentDescription(getActivity().getString(R.string.mobile_order_terms_of_use));
        binding.mobileOrderTermsButton.setOnClickListener(view -> onMobileOrderTermsClick(view));
        // The impressum handler is attached to the whole row rather than to a button.
        binding.rowLayout5.setOnClickListener( view -> onImpressumClick(view));
        return binding.getRoot();
    }

    @Override
    public void hideUnavailableItems(boolean isUserInCanada) {
        // This only hides items. Passing false leaves them as they are, so once hidden they stay
        // hidden for this view.
        if (isUserInCanada) {
            binding.accessibilityButton.setVisibility(View.GONE);
            binding.divider1.setVisibility(View.GONE);
        }
    }

    /**
     * Static so the OK lambda holds no fragment state; it only closes the dialog.
     */
    public static void dismissAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public LegalFragment(Activity activity) {
        super(activity);
    }
}
