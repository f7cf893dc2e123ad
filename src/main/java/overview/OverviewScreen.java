/*
 * Inflates the about layout and wires it to the presenter. Tapping the version row calls the
 * presenter, and pressing save passes the field's raw text to it. The footer shows the installed
 * package's versionName, or stays empty when the package manager cannot find the package.
 * showCacheInterval writes the interval into both the display text and the edit field.
 */
package overview;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.gallavex.mobile.emea.tuki.R;

import about.AboutPresenter;
import app.databinding.CacheSettingsLayoutBinding;
import app.mvp.BaseDialogView;

/**
 * The about page (layout about): the version row and the guest look-up interval field.
 */
public class OverviewScreen extends BaseDialogView<AboutPresenter> implements AboutPresenter.OverviewView {

    public CacheSettingsLayoutBinding binding;

    public OverviewScreen(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.about, null, false);
        binding.versionLayout.setOnClickListener(view -> getPresenter().onVersionClicked());
        binding.cacheIntervalSaveButton.setOnClickListener(view -> getPresenter().saveCacheInterval(binding.cacheIntervalEdittext.getText().toString()));
        try {
            binding.footerView.setText(getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            binding.footerView.setText("");
        }
        return binding.getRoot();
    }

    @Override
    public void showCacheInterval(int interval) {
        // Ignored until createView has set the binding.
        if (binding == null) return;
        // For an interval of 30, both the label and the edit field show "30", replacing any
        // unsaved text.
        binding.cacheIntervalText.setText(String.valueOf(interval));
        binding.cacheIntervalEdittext.setText(String.valueOf(interval));
    }
}
