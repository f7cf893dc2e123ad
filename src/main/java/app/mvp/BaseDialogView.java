package app.mvp;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Base of the presenters' views: built with the host activity, it creates its Android view on
 * first use and knows the presenter that drives it.
 */
public abstract class BaseDialogView<PresenterType> implements RenderTarget<View> {

    private final Activity activity;

    private PresenterType presenter;

    private View view;

    public BaseDialogView(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds the Android view; runs once, on the first getView.
     */
    protected abstract View createView();

    /**
     * Runs once the Android view has been built.
     */
    public void onViewCreated() {
    }

    /**
     * Runs when the view becomes the shown one, before it is drawn (onRefreshScreen).
     */
    public void onStart() {
    }

    /**
     * Draws the view from its presenter's data; runs each time the view becomes the shown one.
     */
    public void onRefreshScreen() {
        refreshContent();
    }

    /**
     * The base's part of a redraw, which views that draw their own data run first: none.
     */
    public void refreshContent() {
    }

    /**
     * Runs when the view stops being the shown one.
     */
    public void onStop() {
    }

    @SuppressWarnings("unchecked")
    public void attachPresenter(Object presenter) {
        this.presenter = (PresenterType) presenter;
    }

    public PresenterType getPresenter() {
        return presenter;
    }

    public Activity getHostActivity() {
        return activity;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public View getView() {
        if (view == null) {
            view = createView();
            onViewCreated();
        }
        return view;
    }

    /**
     * Shows the error in a dialog; onDialogClosed runs when it goes away.
     */
    public void showError(String title, String message) {
        new AlertDialog.Builder(getHostActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onDialogClosed();
                    }
                })
                .show();
    }

    /**
     * Shows a store's opening times; the callback runs once the alert is confirmed.
     */
    public void showTimedAlert(String text, final StoreChangeCallback callback) {
        new AlertDialog.Builder(getHostActivity())
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                })
                .show();
    }

    public void onDialogClosed() {
    }

    @Override
    public void onActivate() {
        onStart();
        onRefreshScreen();
    }

    @Override
    public void onDeactivate() {
        onStop();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onEvent(Object event) {
    }

    @Override
    public void onInput(Object event) {
    }

    @Override
    public boolean handleEvent(Object event) {
        return false;
    }

    public interface StoreChangeCallback {
        void onComplete();
    }
}
