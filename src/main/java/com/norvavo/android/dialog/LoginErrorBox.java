/*
 * An error banner with a close button. showError sets the text and slides the box in, while
 * showErrorWithoutAnimation only sets text and visibility, for restored state. Closing plays a
 * slide-out, and the box becomes GONE only when that animation ends.
 */
package com.norvavo.android.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavo.android.R;

public class LoginErrorBox extends LinearLayout implements View.OnClickListener, Animation.AnimationListener {

	TextView errorText;
	View closeButton;

	public LoginErrorBox(Context context) {
		super(context);
	}

	public LoginErrorBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override public void onFinishInflate() {
		super.onFinishInflate();
		errorText = (TextView) findViewById(R.id.applause_login_error_text);
		closeButton = findViewById(R.id.applause_login_error_close);
		// The close button is the only view this class wires to the listener, so onClick does not
		// inspect v.
		closeButton.setOnClickListener(this);
	}

	@Override public void onAnimationStart(Animation animation) {

	}

	/**
	 * Only the slide-out animation carries this listener, so the slide-in never hides the box.
	 */
	@Override public void onAnimationEnd(Animation animation) {
		setVisibility(View.GONE);
	}

	@Override public void onAnimationRepeat(Animation animation) {
	}

	@Override public void onClick(View v) {
		Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.applause_login_error_box_slide_out);
		anim.setAnimationListener(this);
		startAnimation(anim);
	}

	public void showError(int errorId) {
		showErrorWithoutAnimation(errorId);
		Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.applause_login_error_box_slide_in);
		startAnimation(anim);
	}

	public void showErrorWithoutAnimation(int errorId) {
		errorText.setText(errorId);
		setVisibility(View.VISIBLE);
	}
}
