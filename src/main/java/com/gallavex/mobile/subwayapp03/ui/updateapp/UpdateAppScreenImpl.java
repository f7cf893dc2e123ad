/*
 * Builds the update prompt's view. It inflates a data-bound layout and fills it with the title,
 * body and button label from the presenter's content. It also moves accessibility focus to the
 * logo, announces the logo shortly afterwards, and routes the button tap back to the presenter.
 */
package com.gallavex.mobile.subwayapp03.ui.updateapp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.AppVersionContentResponse;

import app.databinding.MaintenanceBinding;
import app.mvp.BaseFormDelegate;

public class UpdateAppScreenImpl extends BaseFormDelegate<UpdateAppPresenter> implements UpdateAppPresenter.UpdateAppScreen {
	public MaintenanceBinding binding;

	public UpdateAppScreenImpl(Activity activity) {
		super(activity);
	}

	private void onCtaClicked(View view) {
		getPresenter().onPrimaryClick();
	}

	private void announceLogo() {
		binding.icon.announceForAccessibility(getActivity().getString(R.string.accessibility_force_upgrade_subway_logo));
	}

	@NonNull
	@Override
	public View createView() {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.force_update_screen, null, false);
        // Clears the activity title so that no title is set alongside the layout.
        getActivity().setTitle(null);
        binding.setAppVersion(getPresenter().getResponse());
		binding.icon.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,null);
		// The announcement runs 200 ms later on the main thread, after createView has returned,
		// not together with the focus request above.
		new Handler(Looper.getMainLooper()).postDelayed(this::announceLogo, 200);
		// This call parses the intent content again, so this object is separate from the one
		// passed to setAppVersion.
		AppVersionContentResponse response = getPresenter().getResponse();
		// A missing response leaves the content unbound, just as the earlier setAppVersion
		// accepted it.
		if (response != null) {
			bindContent(response.title, response.body, response.primaryCta);
		}
        binding.retryButton.setOnClickListener(this::onCtaClicked);
        // Applies the pending binding values now instead of on the next frame, so the returned
        // view already shows the content.
        binding.executePendingBindings();
		return binding.getRoot();
	}

	/**
	 * A null argument sets the matching binding variable to null.
	 */
	public void bindContent(@Nullable String title, @Nullable String body, @Nullable String primaryCta) {
		binding.setButtonLabel(primaryCta);
		binding.setTitle(title);
		binding.setMessage(body);
	}
}
