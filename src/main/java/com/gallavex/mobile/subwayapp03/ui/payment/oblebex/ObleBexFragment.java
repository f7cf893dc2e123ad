/*
 * Hosts the gift card flow in a dialog view: it inflates a layout whose content frame holds the
 * step views, and it implements the step view calls the presenter makes to show or hide the
 * toolbar and app bar, clear the title, and show the reload-success and send-error dialogs. A
 * click on the logo view asks the presenter to retry.
 */
package com.gallavex.mobile.subwayapp03.ui.payment.oblebex;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gallavex.mobile.emea.tuki.R;

import app.databinding.ToolbarBinding10;
import app.mvp.BaseDialogView;
import app.util.AccessibilityUtils;
import sheet.SheetContainerProvider;
import ui.transition.TransitionHelper;

public class ObleBexFragment extends BaseDialogView<ObleBexFlowPresenter> implements ObleBexFlowPresenter.ObleBexStepView {

	public ToolbarBinding10 binding;
	public int state = 0;

	public ObleBexFragment(Activity activity)
	{
		super(activity);
	}

	@Override
	public View createView() {
		// binding is set here, and every other method reads it, so they need createView to have
		// run first.
		binding = androidx.databinding.DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.subway_card, null, false);

		binding.logoView.setOnClickListener((View view) -> onDoneClicked(view));

		return binding.getRoot();
	}

	private void onDoneClicked(View view)
	{
		getPresenter().onRetry();
	}

	@Override
	public void setProgressVisible(boolean isVisible) {
		binding.appBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		// Runs pending bindings so the visibility change applies at once.
		binding.executePendingBindings();
	}

	@Override
	public void clearTitle()
	{
		getActivity().setTitle(null);
	}

	@Override
	public TransitionHelper getNavigator()
	{
		// Returns a new provider on each call, and its container is the content frame where the
		// steps are placed.
		return new SheetContainerProvider()
		{
			@Override
			public ViewGroup getContainer()
			{
				return binding.contentFrame;
			}
		};
	}

	@Override
	public void showCardBalance(String cardName) {
		// hide when there is no title
        if(TextUtils.isEmpty(cardName)){
            binding.toolbar.setVisibility(View.GONE);
            return;
        }

		binding.toolbar.setVisibility(View.VISIBLE);
		binding.titleView.setText(cardName);

		// Move accessibility focus and announce the title without trademark symbols
		binding.logoView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
		String accessibleCardName = AccessibilityUtils.removeTrademarks(cardName);
		binding.titleView.setContentDescription(accessibleCardName);
		binding.titleView.announceForAccessibility(accessibleCardName);
	}

	@Override
	public void showReloadSuccess()
	{
		// The dialog cannot be cancelled, so its OK button is the way out; the listener does
		// nothing, and the AlertDialog button closes the dialog itself.
		AlertDialog dialog = new AlertDialog.Builder(getActivity()).setCancelable(false)
			.setTitle(R.string.relaod_subwyay_card_dialog_success_title)
			.setMessage(R.string.relaod_subwyay_card_dialog_success_message)
			.setPositiveButton(android.R.string.ok, (DialogInterface view, int id) -> ignoreDialog(view, id))
			.create();
		dialog.show();

		// The message view is looked up only after show() and is skipped when null.
		TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
		if (messageText != null)
		{
			messageText.setContentDescription(getActivity().getString(R.string.accessibility_relaod_subwyay_card_dialog_success_message));
		}
	}

    @Override
    public void showSendError()
    {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setCancelable(false)
            .setTitle(R.string.send_cydero_alert_error_title)
            .setMessage(R.string.send_cydero_alert_error_message)
            .setPositiveButton(getActivity().getString(R.string.send_cydero_alert_error_button),
                (DialogInterface view, int id) -> dismissDialog(view, id))
            .create();
        dialog.show();

		// Records a state event carrying the error message shown in the dialog.
		getPresenter().trackStateEvent("Send Deli Gift Card", "Send Deli Gift Card", getActivity().getString(R.string.send_cydero_alert_error_message));

		TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
        if (messageText != null)
        {
            messageText.setContentDescription(getActivity().getString(R.string.accessibility_send_cydero_alert_error_message));
        }

        Button okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The positive button is read after show(), and its spoken description is its label in
        // lower case.
        okButton.setContentDescription(getActivity().getString(R.string.send_cydero_alert_error_button).toLowerCase());
    }

	public static void ignoreDialog(DialogInterface view, int id) {}

	public static void dismissDialog(DialogInterface view, int id) {
		view.dismiss();
	}
}
