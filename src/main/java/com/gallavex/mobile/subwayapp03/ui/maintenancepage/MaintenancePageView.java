package com.gallavex.mobile.subwayapp03.ui.maintenancepage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.databinding.DataBindingUtil;

import app.databinding.MaintenanceBinding;
import app.util.StringUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.MaintenancePageResponse;

import app.mvp.BaseFormDelegate;

public class MaintenancePageView extends BaseFormDelegate<MaintenancePagePresenter> implements MaintenancePagePresenter.ViewContract {

    public MaintenanceBinding binding;

    /**
     * Reads the binding field, so it only works after createView has assigned it; it runs from the
     * delayed callback posted there.
     */
    private void announceLogo() {
        binding.icon.announceForAccessibility(getActivity().getString(R.string.accessibility_force_upgrade_subway_logo));
    }

    public void bindResponse(MaintenancePageResponse response){
        // The button needs both a label and a URL: for example, primaryCta "Retry" with a null or
        // empty url hides it, so onCtaClicked is never reached without a URL to open.
        boolean hasButton = !StringUtils.isNullOrEmpty(response.primaryCta) && !StringUtils.isNullOrEmpty(response.url);
        if (!hasButton) {
            binding.retryButton.setVisibility(View.GONE);
        } else {
            binding.retryButton.setVisibility(View.VISIBLE);
            binding.setButtonLabel(response.primaryCta);
        }
        binding.setTitle(response.title);
        binding.setMessage(response.body);
    }

    public MaintenancePageView(Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {
        // Inflated with no parent and attachToParent false; the returned root is attached by the
        // caller.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.force_update_screen, null, false);
        getActivity().setTitle(null);
        // The whole response is also handed to the layout as a variable, even when it is null; the
        // explicit fields below are set only for a non-null response.
        binding.setMaintenancePage(getPresenter().getResponse());
        binding.icon.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        // The logo is announced after a short delay so that accessibility services pick it up.
        new Handler(Looper.getMainLooper()).postDelayed(this::announceLogo, 200L);
        // A second parse of the extra; the null check is needed because bindResponse dereferences
        // the response without checking.
        MaintenancePageResponse response = getPresenter().getResponse();
        if (response!=null) {
            bindResponse(response);
        }
        // The listener is set even when the button is hidden, which is harmless because a GONE
        // view receives no clicks.
        binding.retryButton.setOnClickListener(this::onCtaClick);
        // Applies the pending binding values at once, so the returned root already shows title,
        // message and button label.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    private void onCtaClick(View view) {
        getPresenter().onCtaClicked();
    }
}
