/*
 * Builds the vendor consent screen in code: a title, one checkbox per vendor and four buttons in a
 * scrolling vertical list. Vendors come from vendorsMap when set, otherwise from the
 * AppVersionCallback singleton for vendorMode. Each checkbox starts from the status vendorUtils
 * reports and writes changes back through it, while each button passes its id to listener, so
 * vendorUtils must be set before the view is created and listener before a click.
 */
package app.tv.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.OTVendorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tvdata.AppVersionCallback;

/**
 * The TV vendor list ("iab" or "google"): one switch per vendor, kept with the SDK's vendor
 * consent, and the buttons that allow or reject all (31, 32), confirm (33) or go back (23).
 */
public class NavigationListener extends Fragment {
    public interface Listener {
        void handleButtonClick(int btnID);
    }

    public com.onetrust.otpublishers.headless.Internal.Event.a_2 eventListener;
    public Listener listener;
    public OTPublishersHeadlessSDK sdk;
    public OTVendorUtils vendorUtils;
    public boolean isActive;
    public HashMap vendorsMap;
    public String vendorMode;
    public OTConfiguration otConfig;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Map<?, ?> vendors = vendorsMap != null ? vendorsMap : AppVersionCallback.getInstance().getVendors(vendorMode);
        ScrollView scrollView = new ScrollView(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);

        TextView title = new TextView(getContext());
        // Any mode other than "google", including null, gets the generic title.
        title.setText("google".equals(vendorMode) ? "Google partners" : "Partners");
        content.addView(title);

        List<CheckBox> switches = new ArrayList<>();
        for (Map.Entry<?, ?> vendor : vendors.entrySet()) {
            // The raw map's keys become strings, used both as the checkbox tag and as the vendor
            // id in the consent calls.
            String vendorId = String.valueOf(vendor.getKey());
            CheckBox vendorSwitch = new CheckBox(getContext());
            vendorSwitch.setText(String.valueOf(vendor.getValue()));
            vendorSwitch.setTag(vendorId);
            // Only a status of exactly 1 starts checked; any other value starts unchecked.
            vendorSwitch.setChecked(vendorUtils.getVendorConsentStatus(vendorMode, vendorId) == 1);
            // Set after the initial check, so building the list writes nothing back, while later
            // setChecked calls from allow or reject all do reach this listener.
            vendorSwitch.setOnCheckedChangeListener((button, checked) -> vendorUtils.updateVendorConsentStatus(vendorMode, vendorId, checked));
            switches.add(vendorSwitch);
            content.addView(vendorSwitch);
        }

        content.addView(button("Confirm my choices", 33, switches, null));
        content.addView(button("Allow all", 31, switches, Boolean.TRUE));
        content.addView(button("Reject all", 32, switches, Boolean.FALSE));
        content.addView(button("Back", 23, switches, null));
        return scrollView;
    }

    /** A button for btnID; allow or reject all first sets every listed vendor's switch. */
    private Button button(String text, int btnID, List<CheckBox> switches, Boolean setAll) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(view -> {
            // With setAll null the switches stay as they are; otherwise each one is set, and its
            // own listener updates that vendor's consent before the listener below gets the id.
            if (setAll != null) {
                for (CheckBox vendorSwitch : switches) {
                    vendorSwitch.setChecked(setAll);
                }
            }
            listener.handleButtonClick(btnID);
        });
        return button;
    }
}
