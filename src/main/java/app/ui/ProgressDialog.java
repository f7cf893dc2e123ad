/*
 * Non-cancelable alert dialog showing a Lottie spinner. show and dismiss act only when the
 * dialog's showing state calls for it and the context is not a finishing or destroyed Activity.
 * show restarts the animation from the beginning, and dismiss stops it before closing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.gallavex.mobile.emea.tuki.R;

public class ProgressDialog extends AlertDialog {

	public LottieAnimationView spinner;
	public Context context;

	public ProgressDialog(Context context) {
		super(context, R.style.SubwayProgressDialog);
		setUpLayout(context);
	}

	public final void setUpLayout(Context context) {
	    this.context = context;
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		View progressView = LayoutInflater.from(context).inflate(R.layout.subway_progress, null, false);
		spinner = progressView.findViewById(R.id.progress_spinner);
		this.setView(progressView);
	}

    @Override
    public void show() {
        // Any Exception raised while showing is caught and discarded.
        try{
            if (!isShowing() && isContextAlive()) {
                spinner.setProgress(0f);
                spinner.playAnimation();
                super.show();
            }
        }
        catch(Exception e){
        }
    }

	@Override
	public void dismiss() {
	    if(isShowing() && isContextAlive()) {
            try{spinner.cancelAnimation();}catch(Exception e) {Log.e("SubwayProgressDialog", "Exception in dismiss dialog");};
            super.dismiss();
        }
	}

    public final boolean isContextAlive() {
        // Contexts that are not Activities always count as alive; an Activity counts only while it
        // is neither finishing nor destroyed.
        return !((context instanceof Activity) && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()));
    }
}
