/*
 * Builds the rewards sign-up dialog shown to a guest after checkout and serves as the view for
 * BellaDexIntroPresenter. createView inflates the layout, binds the presenter into it and fills in
 * text from the stored registration description. setLoading lets the presenter show or hide a
 * progress dialog during its network calls.
 */
package app.belladex;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.gallavex.mobile.emea.tuki.R;

import app.databinding.DetailBinding;
import app.mvp.BaseDialogView;
import app.ui.ProgressDialog;
import app.util.LaunchDarklyFlags;

import java.util.Locale;

public class RewardsIntroFragment extends BaseDialogView<BellaDexIntroPresenter> implements BellaDexIntroPresenter.RewardsIntroView {


    public ProgressDialog guestDialog;

    public RewardsIntroFragment(Activity activity) {
        super(activity);
    }


    @Override
    public View createView() {
        DetailBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.guest_profile_earn_reward_intro, null, false);
        // Created first in createView so that setLoading has a dialog to show; setLoading must not
        // run before createView, or guestDialog is still null.
        guestDialog = new ProgressDialog(getActivity());

        // The modal-shown event is tracked every time the view is created.
        getPresenter().trackSignUpModalShown();
        binding.setDetail(getPresenter());
        binding.subtitle.setPaintFlags(binding.subtitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.subtitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        binding.backArrow.setImageResource(R.drawable.subway_rewards_onboarding_scrn);

        if (getPresenter().getRegistrationDescription() != null) {
            // A null title or description falls back to an empty string; the CTA text is set
            // without that check.
            String title = getPresenter().getRegistrationDescription().getAcquisitionTitle() != null ? getPresenter().getRegistrationDescription().getAcquisitionTitle() : "";
            binding.subtitleText.setText(title);
            String subtitle = getPresenter().getRegistrationDescription().getDescription() != null ? getPresenter().getRegistrationDescription().getDescription() : "";
            binding.titleText.setText(subtitle);
            binding.actionButton.setText(getPresenter().getRegistrationDescription().getCTA1());
        }
        // Only an exact fr-CA default locale picks the French logo; other French locales such as
        // fr-FR get the standard rewards icon.
        Drawable dr = Locale.getDefault().equals(Locale.CANADA_FRENCH) ? ContextCompat.getDrawable(getActivity(), R.drawable.french_logo) : ContextCompat.getDrawable(getActivity(), R.drawable.icon_mvp_rewards);
        binding.closeButton.setImageDrawable(dr);
        // The Join Now button is visible only while its flag is on.
        if (LaunchDarklyFlags.isJoinNowEnabled())
            binding.actionButton.setVisibility(View.VISIBLE);
        else
            binding.actionButton.setVisibility(View.GONE);

        return binding.getRoot();
    }


    @Override
    public void setLoading(boolean loading) {
        // Shows or dismisses the dialog created in createView.
        if (loading)
            guestDialog.show();
        else
            guestDialog.dismiss();

    }

    @Override
    public Activity getActivity() {
        return super.getActivity();
    }
}
