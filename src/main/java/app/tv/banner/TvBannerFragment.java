/*
 * Builds the TV consent banner: onCreateView inflates the layout, binds every control, and styles
 * text, logo, buttons, policy link and QR code from the shared BannerConfigHolder and SdkSettings,
 * then chooses which control takes first focus. Clicks and remote select keys both end in onClick,
 * because onKey returns false whenever clicking is false and the button then performs its own
 * click; onClick raises clicking and calls onKey, which hands the action to the hosting
 * TvConsentDialog held in listener. onFocusChange restyles each control as focus moves and must
 * use the same property object per control as onCreateView. The OT_TV_FOCUSED_BTN argument carries
 * the focus choice across view creations.
 */
package app.tv.banner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Internal.b_2;
import com.onetrust.otpublishers.headless.Internal.Helper.h_2;
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Internal.Network.o_2;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.DataModel.OTCustomConfigurator;
import com.onetrust.otpublishers.headless.Public.DataModel.OTProxyType;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.UI.Helper.i_2;
import com.onetrust.otpublishers.headless.UI.Helper.m_2;
import com.onetrust.otpublishers.headless.UI.UIProperty.c_2;
import com.onetrust.otpublishers.headless.UI.UIProperty.f_2;
import com.onetrust.otpublishers.headless.qrcode.OTQRCodeUtils;

import tvdata.BannerConfigHolder;
import tvdata.SdkSettings;

import java.net.MalformedURLException;
import java.net.URL;

import app.ids.Drawables;
import app.ids.LayoutIds;
import app.ids.Styles;
import app.ids.ViewIds;
import androidx.appcompat.view.ContextThemeWrapper;

public class TvBannerFragment extends Fragment implements View.OnKeyListener, View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Assigned in both onCreate and onCreateView, so the view code uses the activity the retained
     * fragment is attached to at that moment.
     */
    public FragmentActivity hostActivity;
    public BannerConfigHolder configHolder;
    public Button acceptAllButton, rejectAllButton, settingsButton, moreInfoButton, policyLinkButton;
    public ImageView closeIcon, logoView;
    public TextView headerText, summaryText, footerText, bodyText, afterTitleText, afterDpdText;
    public View divider;
    public LinearLayout headerLayout, bottomButtonsLayout, sideButtonsLayout, qrCodeContainer;
    public TextView titleText, qrCodeText;
    public ImageView qrCodeImage;
    /**
     * Focus target read from the OT_TV_FOCUSED_BTN argument: 0 picks the first visible control, 1
     * the settings button, 2 the more info button; any other value requests no focus.
     */
    public int focusedButton = 0;
    /**
     * True only during onClick's own call to onKey, which lets onKey tell that call apart from key
     * events the system delivers.
     */
    public boolean clicking;
    /**
     * Must be a TvConsentDialog before any click, since onKey casts it to that class and would
     * throw ClassCastException otherwise.
     */
    public TvBannerFragment.Listener listener;
    /**
     * Optional; it is read only for its preference center logo and is null-checked before each
     * use.
     */
    public OTConfiguration otConfiguration;

    /**
     * Empty marker type; the code never calls it and casts it to TvConsentDialog instead.
     */
    public interface Listener {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, so fields such as listener and
        // otConfiguration set by the host remain after the activity is recreated.
        setRetainInstance(true);
        hostActivity = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        hostActivity = getActivity();
        // When the check on hostActivity passes, the layout is inflated under Styles.tv_theme
        // through a cloned inflater; otherwise the inflater passed in is used unchanged.
        layoutInflater = (com.onetrust.otpublishers.headless.Internal.c_2.y(hostActivity)
                ? layoutInflater.cloneInContext(new ContextThemeWrapper(hostActivity, Styles.tv_theme)) : layoutInflater);
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container.
        View root = layoutInflater.inflate(LayoutIds.tv_banner, viewGroup, false);
        acceptAllButton = root.findViewById(ViewIds.accept_all_button);
        rejectAllButton = root.findViewById(ViewIds.reject_all_button);
        settingsButton = root.findViewById(ViewIds.settings_button);
        titleText = root.findViewById(ViewIds.title_text);
        headerText = root.findViewById(ViewIds.header_text);
        headerLayout = root.findViewById(ViewIds.header_layout);
        summaryText = root.findViewById(ViewIds.summary_text);
        footerText = root.findViewById(ViewIds.footer_text);
        divider = root.findViewById(ViewIds.divider);
        closeIcon = root.findViewById(ViewIds.close_icon);
        logoView = root.findViewById(ViewIds.logo_view);
        bodyText = root.findViewById(ViewIds.body_text);
        afterTitleText = root.findViewById(ViewIds.after_title_text);
        afterDpdText = root.findViewById(ViewIds.after_dpd_text);
        moreInfoButton = root.findViewById(ViewIds.more_info_button);
        policyLinkButton = root.findViewById(ViewIds.policy_link_button);
        bottomButtonsLayout = root.findViewById(ViewIds.bottom_buttons_layout);
        sideButtonsLayout = root.findViewById(ViewIds.side_buttons_layout);
        qrCodeContainer = root.findViewById(ViewIds.qr_code_container);
        qrCodeImage = root.findViewById(ViewIds.qr_code_image);
        qrCodeText = root.findViewById(ViewIds.qr_code_text);

        // Key listeners are set on all eight key-capable views, but click and focus listeners
        // below are set on only six; the QR image and QR text receive keys only.
        acceptAllButton.setOnKeyListener(this);
        rejectAllButton.setOnKeyListener(this);
        settingsButton.setOnKeyListener(this);
        closeIcon.setOnKeyListener(this);
        moreInfoButton.setOnKeyListener(this);
        policyLinkButton.setOnKeyListener(this);
        qrCodeImage.setOnKeyListener(this);
        qrCodeText.setOnKeyListener(this);
        acceptAllButton.setOnClickListener(this);
        rejectAllButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        moreInfoButton.setOnClickListener(this);
        policyLinkButton.setOnClickListener(this);
        acceptAllButton.setOnFocusChangeListener(this);
        rejectAllButton.setOnFocusChangeListener(this);
        settingsButton.setOnFocusChangeListener(this);
        moreInfoButton.setOnFocusChangeListener(this);
        policyLinkButton.setOnFocusChangeListener(this);
        closeIcon.setOnFocusChangeListener(this);

        // Without arguments or without the key, focusedButton keeps its default of 0.
        if (getArguments() != null && getArguments().containsKey("OT_TV_FOCUSED_BTN")) {
            focusedButton = getArguments().getInt("OT_TV_FOCUSED_BTN");
        }
        BannerConfigHolder holder;
        // Creates the shared holder on first use under the class lock, so two threads cannot each
        // create one; every fragment then reads the same instance.
        synchronized (BannerConfigHolder.class) {
            if (BannerConfigHolder.instance == null) {
                BannerConfigHolder.instance = new BannerConfigHolder();
            }
            holder = BannerConfigHolder.instance;
        }
        configHolder = holder;
        // The match ignores case, so "Bottom" also moves the buttons into the bottom row.
        if (SdkSettings.getInstance().bannerPosition.equalsIgnoreCase("bottom")) {
            bottomButtonsLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);

            // One params object is shared by the four buttons; with weight 1 each they split the
            // row width equally, with margins of 20 px left and 10 px right.
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            buttonParams.weight = 1;
            buttonParams.setMargins(20,0,10,0);
            buttonParams.gravity = Gravity.CENTER_VERTICAL;
            // A view can have only one parent, so the side layout is emptied before the buttons
            // are added to the bottom layout; addView would throw IllegalStateException otherwise.
            sideButtonsLayout.removeAllViewsInLayout();
            bottomButtonsLayout.addView(acceptAllButton, buttonParams);
            bottomButtonsLayout.addView(rejectAllButton,  buttonParams);
            bottomButtonsLayout.addView(settingsButton,  buttonParams);
            bottomButtonsLayout.addView(moreInfoButton, buttonParams);
        } else {
            bottomButtonsLayout.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
            sideButtonsLayout.setVisibility(View.VISIBLE);
        }

        // Each text block takes its visibility from f and its color from c of its property;
        // Color.parseColor accepts only forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything else.
        final c_2 titleTextProperty = configHolder.bannerProperty.c;
        titleText.setVisibility(titleTextProperty.f);
        titleText.setTextColor(Color.parseColor(titleTextProperty.c));
        m_2.j(hostActivity, titleText, titleTextProperty.e);

        final c_2 headerTextProperty = configHolder.bannerProperty.e;
        headerText.setVisibility(headerTextProperty.f);
        headerText.setTextColor(Color.parseColor(headerTextProperty.c));
        m_2.j(hostActivity, headerText, headerTextProperty.e);

        final c_2 bodyTextProperty = configHolder.bannerProperty.d;
        summaryText.setVisibility(bodyTextProperty.f);
        summaryText.setTextColor(Color.parseColor(bodyTextProperty.c));
        m_2.j(hostActivity, summaryText, bodyTextProperty.e);

        final c_2 footerTextProperty = configHolder.bannerProperty.f;
        footerText.setVisibility(footerTextProperty.f);
        footerText.setTextColor(Color.parseColor(footerTextProperty.c));
        m_2.j(hostActivity, footerText, footerTextProperty.e);

        // The extra text goes to one of three views chosen by textPlacement, and only when the
        // description passes the c_2.q check and dpdProperty.b() holds.
        final c_2 dpdProperty = configHolder.bannerProperty.g;
        String dpdDescription = dpdProperty.e;
        String textPlacementType = configHolder.textPlacement;
        if (!com.onetrust.otpublishers.headless.Internal.c_2.q(dpdDescription) && dpdProperty.b()) {
            // A switch on a String throws NullPointerException for null, so textPlacement must be
            // set whenever this branch runs.
            switch (textPlacementType) {
                case "AfterTitle":
                    afterTitleText.setVisibility(View.VISIBLE);
                    afterTitleText.setTextColor(Color.parseColor(dpdProperty.c));
                    if (dpdProperty.e != null) {
                        m_2.j(hostActivity, afterTitleText, dpdProperty.e);
                    }
                    break;
                case "AfterDPD":
                    afterDpdText.setVisibility(View.VISIBLE);
                    afterDpdText.setTextColor(Color.parseColor(dpdProperty.c));
                    if (dpdProperty.e != null) {
                        m_2.j(hostActivity, afterDpdText, dpdProperty.e);
                    }
                    break;
                // Any placement other than the two named values, such as an empty string, shows
                // the text in bodyText.
                default:
                    bodyText.setVisibility(View.VISIBLE);
                    bodyText.setTextColor(Color.parseColor(dpdProperty.c));
                    if (dpdProperty.e != null) {
                        m_2.j(hostActivity, bodyText, dpdProperty.e);
                    }
            }
        }

        // The logo is handled only when the logo property's b() holds; otherwise logoView keeps
        // whatever the layout gives it.
        if (configHolder.bannerProperty.n.b()) {
            SharedPreferences preferences = hostActivity.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
            SharedPreferences localSharedPreferences = null;
            // With the multi-profile flag set, reads go through a profile wrapper built from the
            // active profile id, which defaults to an empty string when none is stored.
            if (h_2.a(false, hostActivity.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE), "OT_ENABLE_MULTI_PROFILE")) {
                String activeProfileId = preferences.getString("OT_ACTIVE_PROFILE_ID", "");
                localSharedPreferences = new com.onetrust.otpublishers.headless.Internal.Preferences.h_2(hostActivity, preferences, activeProfileId);
            }
            SharedPreferences sharedPreferencesData = localSharedPreferences != null ? localSharedPreferences : preferences;
            // When offline data loading is on, the logo comes only from otConfiguration and no
            // network load starts.
            if (sharedPreferencesData.getBoolean("OTT_LOAD_OFFLINE_DATA", false)) {
                if(otConfiguration != null && otConfiguration.getPcLogo() != null) {
                    logoView.setImageDrawable(otConfiguration.getPcLogo());
                }
            } else {
                // Reset so the fallback a few lines below picks the plain store when the
                // multi-profile check fails, instead of reusing the earlier wrapper.
                localSharedPreferences = null;
                SharedPreferences sharedPreferencesData2 = hostActivity.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                if (h_2.a(false, hostActivity.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE), "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = sharedPreferencesData2.getString("OT_ACTIVE_PROFILE_ID", "");
                    localSharedPreferences = new com.onetrust.otpublishers.headless.Internal.Preferences.h_2(hostActivity, sharedPreferencesData2, activeProfileId);
                }
                sharedPreferencesData = localSharedPreferences != null ? localSharedPreferences : sharedPreferencesData2;

                // The logo is fetched from its URL when the offline-data flag is unset or the
                // o_2.a check passes; otherwise the configured logo is used, if any.
                if (!sharedPreferencesData.getBoolean("OTT_OFFLINE_DATA_SET_FLAG", false) || o_2.a(hostActivity)) {
                    final String bannerLogo_Url = configHolder.bannerProperty.n.a();
                    String proxy_Url = null;
                    // If the logo URL is malformed, the error is logged at level 6, Android's
                    // error level, proxy_Url stays null, and the load is still attempted with the
                    // original URL.
                    try {
                        proxy_Url = OTCustomConfigurator.getProxyDomainURLString(new OTProxyType.BannerLogo(new URL(bannerLogo_Url)));
                    } catch (MalformedURLException e) {
                        OTLogger.a("TV_BANNER", 6, "Error while fetching Banner Logo using proxy" + e.getMessage());
                    }
                    com.onetrust.otpublishers.headless.UI.extensions.g_2.a(Drawables.logo_placeholder, 10000, logoView, proxy_Url, bannerLogo_Url, "Banner");
                } else if (otConfiguration != null && otConfiguration.getPcLogo() != null) {
                    logoView.setImageDrawable(otConfiguration.getPcLogo());
                }
            }
        }
        // The divider reuses the header text color rather than a color of its own.
        divider.setBackgroundColor(Color.parseColor(configHolder.bannerProperty.e.c));

        String backgroundColor = configHolder.bannerProperty.a;
        // A missing banner background falls back to white, "#FFFFFF"; the same fallback is
        // repeated everywhere the background is read.
        backgroundColor = backgroundColor == null ? "#FFFFFF" : backgroundColor;

        headerLayout.setBackgroundColor(Color.parseColor(backgroundColor));
        bottomButtonsLayout.setBackgroundColor(Color.parseColor(backgroundColor));

        // Property pairing: i for accept all, j for reject all, k for settings, and
        // moreInfoProperty for more info; onFocusChange relies on the same pairing.
        final f_2 acceptAllProperty = configHolder.bannerProperty.i;
        i_2.d(acceptAllButton, acceptAllProperty);

        final f_2 rejectAllProperty = configHolder.bannerProperty.j;
        i_2.d(rejectAllButton, rejectAllProperty);

        final f_2 partnersProperty = configHolder.bannerProperty.k;
        i_2.d(settingsButton, partnersProperty);

        final f_2 moreInfoProperty = configHolder.moreInfoProperty;
        i_2.d(moreInfoButton, moreInfoProperty);

        final com.onetrust.otpublishers.headless.UI.Helper.c_2 helper = configHolder.buttonHelper;
        // The close icon starts in its unfocused style, which borrows colors from the accept-all
        // property.
        applyCloseIconStyle(false, configHolder.bannerProperty.i);
        closeIcon.setVisibility(helper.m);

        // Policy link text is set only when helper.a() passes the c_2.q check, while its
        // visibility is applied from helper.q either way.
        if (!com.onetrust.otpublishers.headless.Internal.c_2.q(helper.a())) {
            policyLinkButton.setText(helper.a());
            // When b_2.a accepts helper.p.h, the link is styled like a button; otherwise it is
            // drawn as underlined text on a background tinted to the banner color, which blends it
            // into the banner.
            if (b_2.a(helper.p.h)) {
                i_2.d(policyLinkButton, helper.p);
            } else {
                final String linkTextColor = helper.c();
                if (linkTextColor != null && !com.onetrust.otpublishers.headless.Internal.c_2.q(linkTextColor)) {
                    policyLinkButton.setTextColor(Color.parseColor(linkTextColor));
                }
                // OR adds the underline flag and keeps the paint flags already set.
                policyLinkButton.setPaintFlags(policyLinkButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                Drawable policyLinkBg = policyLinkButton.getBackground();
                backgroundColor = configHolder.bannerProperty.a;
                backgroundColor = backgroundColor == null ? "#FFFFFF" : backgroundColor;

                policyLinkBg.setTint(Color.parseColor(backgroundColor));
                // Zero elevation removes the shadow a raised button would otherwise cast under the
                // link.
                policyLinkButton.setElevation(0);
            }
        }
        policyLinkButton.setVisibility(helper.q);
        final com.onetrust.otpublishers.headless.UI.UIProperty.o_2 tvQrCode = configHolder.bannerProperty.l;
        String domainUrl = tvQrCode.b;
        try {
            // The QR block shows only when all three checks pass, including a non-empty domain;
            // otherwise its container is hidden.
            if (b_2.a(tvQrCode.c) && !com.onetrust.otpublishers.headless.Internal.c_2.q(domainUrl) && com.onetrust.otpublishers.headless.UI.mobiledatautils.c_2.i(getActivity(), "OT_BANNER")) {
                qrCodeContainer.setVisibility(View.VISIBLE);
                backgroundColor = (configHolder.bannerProperty.a == null) ? "#FFFFFF" : configHolder.bannerProperty.a;
                // The QR code is drawn from the banner background and the header text color, the
                // same pair used for the divider and close icon.
                OTQRCodeUtils.b(domainUrl, getActivity(), backgroundColor, configHolder.bannerProperty.e.c, qrCodeImage, false);
                final String qrCodeSubTitle = tvQrCode.a.e;

                if (!com.onetrust.otpublishers.headless.Internal.c_2.q(qrCodeSubTitle)) {
                    qrCodeText.setText(qrCodeSubTitle);
                }
                if (!com.onetrust.otpublishers.headless.Internal.c_2.q(configHolder.bannerProperty.e.c)) {
                    qrCodeText.setTextColor(Color.parseColor(configHolder.bannerProperty.e.c));
                }
            } else {
                qrCodeContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            OTLogger.a("TV_BANNER", 6, "setQRCodeIfConfigured() : " + e);
        }
        // Restore the focus saved in the arguments, otherwise focus the first visible control
        if (focusedButton == 0) {
            // Each check compares with 0, the value of View.VISIBLE, the same constant helper.m
            // and helper.q are compared with; if no control qualifies, no focus is requested.
            if (configHolder.bannerProperty.i.d() == 0) {
                acceptAllButton.requestFocus();
            } else if (configHolder.bannerProperty.j.d() == 0) {
                rejectAllButton.requestFocus();
            } else if (configHolder.bannerProperty.k.d() == 0) {
                settingsButton.requestFocus();
            } else if (helper.m == View.VISIBLE) {
                closeIcon.requestFocus();
            } else if (helper.q == View.VISIBLE) {
                policyLinkButton.requestFocus();
            }
        } else if (focusedButton == 1) {
            // Value 1 is written by the settings action in onKey, so coming back from the
            // preference center puts focus on the settings button.
            settingsButton.requestFocus();
        } else if (focusedButton == 2) {
            moreInfoButton.requestFocus();
        }
        return root;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // A released select key goes on to click the button (false is returned below), so the
        // action runs once, from onClick.
        if (!clicking) {
            // Returning false leaves the event to the button, which turns a select key into a
            // click and so into onClick.
            return false;
        }
        // Each branch below runs only when i_2.a(keyCode, event) equals KEYCODE_DPAD_LEFT; the
        // view id picks the action, and the accept, reject, close, policy link and more info
        // branches hand TvConsentDialog.handleButtonClick codes 11, 12, 13, 16 and 15.
        if (view.getId() == ViewIds.accept_all_button && i_2.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            Listener listener = this.listener;
            TvConsentDialog tvConsentDialog = (TvConsentDialog) listener;
            tvConsentDialog.handleButtonClick(11);
        }

        if (view.getId() == ViewIds.reject_all_button && i_2.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            Listener listener = this.listener;
            TvConsentDialog tvConsentDialog = (TvConsentDialog) listener;
            tvConsentDialog.handleButtonClick(12);
        }

        if (view.getId() == ViewIds.settings_button && i_2.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            // The settings action is handled here rather than through handleButtonClick: it
            // reports a UI event, marks the dialog's screenState as 1 and shows the preference
            // center in the banner's place.
            TvConsentDialog tvConsentDialog = (TvConsentDialog) this.listener;
            OTUIDisplayReason reason = new OTUIDisplayReason(210, OTUIDisplayReason.getResponseMessage(210));
            com.onetrust.otpublishers.headless.Internal.Event.b_2 uiEvent = new com.onetrust.otpublishers.headless.Internal.Event.b_2(5);
            uiEvent.f = reason;
            m_2.s(uiEvent, tvConsentDialog.eventListener);
            // The dialog's screen state is set before the fragment transaction is committed.
            tvConsentDialog.screenState = 1;
            // The new fragment takes its event listener, listener, sdk and configuration from the
            // dialog, so it reports to the same places as the banner.
            PcFragment preferenceCenterFragment = new PcFragment();
            Bundle arguments = new Bundle();
            arguments.putString("TV_PC_CONTENT", "OT_PC");
            preferenceCenterFragment.setArguments(arguments);
            preferenceCenterFragment.eventListener = tvConsentDialog.eventListener;
            preferenceCenterFragment.listener = tvConsentDialog;
            preferenceCenterFragment.sdk = tvConsentDialog.sdk;
            preferenceCenterFragment.otConfig = tvConsentDialog.otConfig;
            // replace swaps the banner out of consent_container, and the "OT_PC" back-stack entry
            // lets back return to it; commit() runs the change asynchronously, after this method
            // returns.
            tvConsentDialog.getChildFragmentManager().beginTransaction().replace(ViewIds.consent_container, preferenceCenterFragment).addToBackStack("OT_PC").commit();
            Fragment bannerFragment = tvConsentDialog.bannerFragment;
            // The focus choice is saved only when the dialog's banner fragment exists and has
            // arguments; otherwise a returning banner focuses the first visible control.
            if (bannerFragment != null && bannerFragment.getArguments() != null) {
                tvConsentDialog.bannerFragment.getArguments().putInt("OT_TV_FOCUSED_BTN", 1);
            }
        }

        if (view.getId() == ViewIds.close_icon && i_2.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            Listener listener = this.listener;
            TvConsentDialog tvConsentDialog = (TvConsentDialog) listener;
            tvConsentDialog.handleButtonClick(13);
        }

        if (view.getId() == ViewIds.policy_link_button && i_2.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            Listener listener = this.listener;
            TvConsentDialog tvConsentDialog = (TvConsentDialog) listener;
            tvConsentDialog.handleButtonClick(16);
        }

        if (view.getId() == ViewIds.more_info_button && i_2.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            Listener listener = this.listener;
            TvConsentDialog tvConsentDialog = (TvConsentDialog) listener;
            tvConsentDialog.handleButtonClick(15);
        }

        // Always false, so no key event is consumed here and the system's own handling continues.
        return false;
    }

    /** A tap (a member on a phone) does what the remote's select key does. */
    @Override
    public final void onClick(View view) {
        clicking = true;
        // A synthetic key-up event for DPAD_CENTER is built so onKey receives the same pair of
        // inputs a remote key would give.
        onKey(view, KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        // Cleared right away so later key events from the system again reach the early return in
        // onKey.
        clicking = false;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Each control is restyled with the same property object it was given in onCreateView;
        // changing one pairing without the other leaves focused and unfocused looks mismatched.
        if (view.getId() == ViewIds.accept_all_button) {
            i_2.k(acceptAllButton, configHolder.bannerProperty.i, hasFocus);
        }
        if (view.getId() == ViewIds.reject_all_button) {
            i_2.k(rejectAllButton, configHolder.bannerProperty.j, hasFocus);
        }
        if (view.getId() == ViewIds.settings_button) {
            i_2.k(settingsButton, configHolder.bannerProperty.k, hasFocus);
        }
        if (view.getId() == ViewIds.more_info_button) {
            i_2.k(moreInfoButton, configHolder.moreInfoProperty, hasFocus);
        }
        if (view.getId() == ViewIds.policy_link_button) {
            // Link-styled policy text is handled here by hand, since i_2.k is given only the
            // focused state in that mode.
            f_2 policyLinkProperty = configHolder.buttonHelper.p;
            if (b_2.a(policyLinkProperty.h)) {
                i_2.k(policyLinkButton, policyLinkProperty, hasFocus);
            } else {
                final String linkTextColor = configHolder.buttonHelper.c();
                if (hasFocus) {
                    i_2.k(policyLinkButton, policyLinkProperty, true);
                    // AND with the inverse removes only the underline bit, so the focused link
                    // shows as plain text.
                    policyLinkButton.setPaintFlags(policyLinkButton.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    // The unfocused branch repeats the link styling from onCreateView: text color,
                    // underline, background tinted to the banner color and zero elevation.
                    if (linkTextColor != null && !com.onetrust.otpublishers.headless.Internal.c_2.q(linkTextColor)) {
                        policyLinkButton.setTextColor(Color.parseColor(linkTextColor));
                    }
                    policyLinkButton.setPaintFlags(policyLinkButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    Drawable policyLinkBg = policyLinkButton.getBackground();
                    String backgroundColor = configHolder.bannerProperty.a;
                    backgroundColor = backgroundColor == null ? "#FFFFFF" : backgroundColor;

                    policyLinkBg.setTint(Color.parseColor(backgroundColor));
                    policyLinkButton.setElevation(0);
                }
            }
        }
        // The close icon is restyled through applyCloseIconStyle, always with the accept-all
        // property's colors.
        if (view.getId() == ViewIds.close_icon) {
            applyCloseIconStyle(hasFocus, configHolder.bannerProperty.i);
        }
    }

    /**
     * Styles the close icon for the given focus state, taking its focus colors from the given
     * property and its unfocused colors from the banner.
     */
    public final void applyCloseIconStyle(boolean hasFocus, f_2 acceptAllProperty) {
        String focusColor = acceptAllProperty.k;
        String focusTextColor = acceptAllProperty.i;
        String bgColor = (configHolder.bannerProperty.a == null)? "#FFFFFF" : configHolder.bannerProperty.a;
        String strokeColor = configHolder.bannerProperty.e.c;
        // The drawable is built before any tinting, but it replaces the icon background only at
        // the end, when acceptAllProperty.d passes the c_2.q check.
        GradientDrawable bgDrawable = i_2.b(hasFocus, focusColor, focusTextColor, bgColor, strokeColor, closeIcon);

        if(hasFocus) {
            // Focused tints are applied only when both i and j pass the check; otherwise the icon
            // keeps its current tints.
            if (!com.onetrust.otpublishers.headless.Internal.c_2.q(acceptAllProperty.i) && !com.onetrust.otpublishers.headless.Internal.c_2.q(acceptAllProperty.j)) {
                closeIcon.getBackground().setTint(Color.parseColor(acceptAllProperty.i));
                closeIcon.getDrawable().setTint(Color.parseColor(acceptAllProperty.j));
            }
        } else {
            // The unfocused look inverts the banner: the background takes the header text color
            // and the icon the banner background, for example a white icon when bannerProperty.a
            // is null.
            closeIcon.getBackground().setTint(Color.parseColor(configHolder.bannerProperty.e.c));
            String bgColor2 = (configHolder.bannerProperty.a == null)? "#FFFFFF" : configHolder.bannerProperty.a;
            closeIcon.getDrawable().setTint(Color.parseColor(bgColor2));
        }
        if (!com.onetrust.otpublishers.headless.Internal.c_2.q(acceptAllProperty.d)) {
            closeIcon.setBackground(bgDrawable);
        }
    }
}
