/*
 * Builds the preference-center screen in code, with no layout file: a scroll view holding a title,
 * a description, one checkbox and description per purpose group from ConsentStore, and then five
 * buttons. Each checkbox reads its starting state from the sdk field and writes every toggle back
 * to it at once. Button taps go out only through the listener field, as their ids. The host must
 * therefore set listener, and sdk if consent is to be read or saved, before the view is created.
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

import org.json.JSONObject;

import tvdata.ConsentStore;

/**
 * The TV preference center: one switch per purpose group (the strictly necessary one always on),
 * and the buttons that allow or reject all, confirm the choices, or open the vendor lists. The
 * buttons go to the consent dialog by their ids (21, 22, 14, 17, 18).
 */
public class PcFragment extends Fragment {
    /**
     * Implemented by the host. It receives the id of the tapped button and decides what each id
     * does.
     */
    public interface Listener {
        void handleButtonClick(int btnID);
    }

    public com.onetrust.otpublishers.headless.Internal.Event.a_2 eventListener;
    public Listener listener;
    /**
     * May be null. In that case every group except "C0001" starts unchecked, and toggles change
     * nothing.
     */
    public OTPublishersHeadlessSDK sdk;
    public OTConfiguration otConfig;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConsentStore store = ConsentStore.getInstance();
        // Without a stored config an empty object is used, so every optString call below falls
        // back to its default text.
        JSONObject config = store.config == null ? new JSONObject() : store.config;
        ScrollView scrollView = new ScrollView(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);

        TextView title = new TextView(getContext());
        title.setText(config.optString("MainText", "Privacy preference center"));
        content.addView(title);
        TextView description = new TextView(getContext());
        description.setText(config.optString("MainInfoText", "Choose which purposes the app may use your data for."));
        content.addView(description);

        for (ConsentStore.Group group : store.groups) {
            CheckBox groupSwitch = new CheckBox(getContext());
            groupSwitch.setText(group.name);
            boolean alwaysOn = "C0001".equals(group.id);
            // Only a status of exactly 1 shows as checked; any other value leaves the box
            // unchecked.
            groupSwitch.setChecked(alwaysOn || (sdk != null && sdk.getConsentStatusForGroupId(group.id) == 1));
            groupSwitch.setEnabled(!alwaysOn);
            groupSwitch.setOnCheckedChangeListener((button, checked) -> {
                if (sdk != null) {
                    // The change is passed to the sdk as soon as the box is toggled. This fragment
                    // does not save or confirm it; that is left to whatever the listener does for
                    // id 14.
                    sdk.updatePurposeConsent(group.id, checked);
                }
            });
            content.addView(groupSwitch);
            TextView groupDescription = new TextView(getContext());
            groupDescription.setText(group.description);
            content.addView(groupDescription);
        }

        content.addView(button(config.optString("PreferenceCenterConfirmText", "Confirm my choices"), 14));
        content.addView(button(config.optString("ConfirmText", "Allow all"), 21));
        content.addView(button(config.optString("PCenterRejectAllButtonText", "Reject all"), 22));
        content.addView(button(config.optString("PCenterVendorsListText", "List of partners"), 17));
        content.addView(button(config.optString("PCGoogleVendorsText", "Google partners"), 18));
        return scrollView;
    }

    private Button button(String text, int btnID) {
        Button button = new Button(getContext());
        button.setText(text);
        // The listener is read when the button is tapped, not when it is built, so it can be set
        // after creation but must not be null at tap time.
        button.setOnClickListener(view -> listener.handleButtonClick(btnID));
        return button;
    }
}
