/*
 * Form screen listing licenses: creating the view inflates the layout and asks the presenter to
 * load licenses, whose result arrives through showLicenses and fills the RecyclerView; link taps
 * come back through onLinkClicked and are passed to the presenter to open.
 */
package app.license;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetLicenseResponse;

import app.databinding.RecyclerBinding;
import app.mvp.BaseFormDelegate;

import java.util.List;

/**
 * Screen that displays the licenses in a {@link androidx.recyclerview.widget.RecyclerView}.
 */
public class LicenseFragment extends BaseFormDelegate<LicensePresenter> implements LicensePresenter.LicensesView, LicenseAdapter.LinkListener {

    public RecyclerBinding binding;

    public LicenseFragment(Activity parentActivity) {
        super(parentActivity);
    }

    @Override
    public View createView() {
        // Binding is assigned before loading starts, since showLicenses writes into it.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.license, null, false);
        getPresenter().loadLicenses(getActivity());
        return binding.getRoot();
    }

    @Override
    public void showLicenses(List<GetLicenseResponse.License> licenseList) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing this makes the fragment the adapter's static link listener.
        binding.recyclerView.setAdapter(new LicenseAdapter(licenseList, this));
    }

    @Override
    public void onLinkClicked(String url) {
        getPresenter().openLink(url);
    }
}
