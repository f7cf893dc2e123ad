package app.mvp;

import android.app.Activity;

/**
 * View base of the form screens.
 */
public abstract class BaseFormDelegate<PresenterType> extends BaseDialogView<PresenterType> {

    public BaseFormDelegate(Activity activity) {
        super(activity);
    }

    /**
     * A form left is cleared, so it starts empty when it is shown again.
     */
    @Override
    public void onStop() {
        super.onStop();
        resetForm();
    }

    public void resetForm() {
    }
}
