/*
 * Inflates the migrate-after-update layout and sends the continue button's clicks to the
 * presenter's completeMigration. It moves accessibility focus to the logo and announces it after
 * 200 ms. The binding is a local variable captured by the delayed callback, so it stays reachable
 * until that callback runs.
 */
package com.gallavex.mobile.subwayapp03.ui.migrateafterupdate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.databinding.DataBindingUtil;

import app.databinding.MigrateAfterUpdateBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.mvp.BaseFormDelegate;

public class MigrateAfterUpdateView extends BaseFormDelegate<MigrateAfterUpdatePresenter> implements MigrateAfterUpdatePresenter.ViewContract {

    private void announceLogo(MigrateAfterUpdateBinding binding) {
        binding.icon.announceForAccessibility(getActivity().getString(R.string.accessibility_force_upgrade_subway_logo));
    }

    public MigrateAfterUpdateView(Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {

        // Inflated without a parent and not attached; the caller attaches the returned root.
        MigrateAfterUpdateBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.migrate_after_update, null, false);

        getActivity().setTitle(null);

        binding.icon.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        // The logo is announced after a short delay so that accessibility services pick it up.
        new Handler(Looper.getMainLooper()).postDelayed(() -> announceLogo(binding), 200L);

        binding.continueButton.setOnClickListener(this::onContinueClick);
        // Applies pending binding values now, so the returned root is complete before it is shown.
        binding.executePendingBindings();

        return binding.getRoot();
    }

    private void onContinueClick(View view) {
        getPresenter().completeMigration();
    }
}
