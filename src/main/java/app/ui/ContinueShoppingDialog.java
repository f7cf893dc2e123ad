/*
 * Wraps an AccessibleDialog showing a two-button layout that cannot be cancelled by back or by an
 * outside tap. Either button first dismisses the dialog and then calls the matching listener
 * method. setListener must therefore be called before show, or a tap will hit a null listener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingUtil;

import app.ui.common.AccessibleDialog;

import app.databinding.DualButtonBinding;

public class ContinueShoppingDialog {
    public interface ContinueShoppingListener {
        void onSecondaryAction();

        void onPrimaryAction();
    }

    public ContinueShoppingListener listener;

    public AccessibleDialog dialog;

    public ContinueShoppingDialog(Context context){
        dialog = new AccessibleDialog(context);
        DualButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.continue_shopping, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // The method references bind to this instance, so the listener used at click time is
        // whatever setListener last stored.
        binding.primaryButton.setOnClickListener(this::onPrimaryClick);
        binding.secondaryButton.setOnClickListener(this::onSecondaryClick);
    }

    private void onPrimaryClick(View view) {
        dismissDialog();
        listener.onPrimaryAction();
    }

    private void onSecondaryClick(View view) {
        dismissDialog();
        listener.onSecondaryAction();
    }

    public final void dismissDialog() {
        dialog.dismiss();
    }

    public void setListener(ContinueShoppingListener listener){
        this.listener = listener;
    }

    public void show(){
        dialog.show();
    }
}
