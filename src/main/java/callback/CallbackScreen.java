package callback;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.mvp.BaseDialogView;
import version.VersionPresenter;

/**
 * The version page: the app's version name and build number.
 */
public class CallbackScreen extends BaseDialogView<VersionPresenter> implements VersionPresenter.CallbackView {

    public TextView versionText;

    public CallbackScreen(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        versionText = new TextView(getActivity());
        int padding = getActivity().getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) / 3;
        versionText.setPadding(padding, padding, padding, padding);
        versionText.setMovementMethod(LinkMovementMethod.getInstance());
        return versionText;
    }

    @Override
    public void showVersion() {
        getView();
        try {
            PackageInfo info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            versionText.setText(info.versionName + " (" + info.versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            versionText.setText("");
        }
    }
}
