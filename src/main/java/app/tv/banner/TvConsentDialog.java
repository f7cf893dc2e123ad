/*
 * Hosts a full-screen consent bottom sheet for TV that shows a banner, a preference center or a
 * vendor list as child fragments in one container, built on the headless SDK. onCreate sets up the
 * SDK and shared config singletons, picks the theme and pushes the first screen; the dialog is
 * sized when it is shown and again on configuration changes. Button IDs from the child screens
 * arrive in handleButtonClick and either push a vendor list or save consent and dismiss.
 * screenState tracks the visible screen, so handleClose can send the matching close event and
 * decide whether to pop one screen or dismiss the whole dialog.
 */
package app.tv.banner;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.ids.LayoutIds;
import app.ids.StringIds;
import app.ids.ViewIds;
import app.resources.ResourceIds;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import androidx.appcompat.view.ContextThemeWrapper;

import tvdata.AppVersionCallback;
import tvdata.BannerConfigHolder;
import tvdata.ConsentStore;
import tvdata.SdkHelper;
import tvdata.SdkSettings;

import java.util.HashMap;

/**
 * Acts as the listener for every child screen, so they all report back here rather than to the
 * activity.
 */
public class TvConsentDialog extends BottomSheetDialogFragment implements PcFragment.Listener, TvBannerFragment.Listener, NavigationListener.Listener, AdapterComponent.Listener {

    /**
     * Cached from getActivity() in onCreate and used for SDK setup and theming.
     */
    public FragmentActivity activity;
    public TvBannerFragment bannerFragment;
    public com.onetrust.otpublishers.headless.Internal.Event.a_2 eventListener;
    // 0 opens the banner, anything else opens the preference center
    public int screenType;
    // screen currently shown, used to pick the close event and the screen to return to
    public int screenState;
    public OTConfiguration otConfig;
    /**
     * Stored in setupDialog when the dialog is shown, and reused by handleClose paths and
     * onConfigurationChanged to resize the sheet.
     */
    public BottomSheetDialog bottomSheetDialog;
    public FrameLayout sheetLayout;
    public BottomSheetBehavior<View> behavior;
    /**
     * Can be assigned before onCreate; onCreate only builds a new instance when it is still null.
     */
    public OTPublishersHeadlessSDK sdk;
    /**
     * Created in onCreate and used for every event sent to eventListener, so events fail if
     * onCreate skipped it because activity was null.
     */
    public com.onetrust.otpublishers.headless.UI.Helper.m_2 helper;

    /**
     * Acting only on ACTION_UP runs handleClose once per back press, not on both key down and key
     * up; returning false leaves the event unconsumed.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                handleClose();
            }
        }
        return false;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sheet views exist only once the dialog is shown, so sizing is deferred to the show
        // listener.
        dialog.setOnShowListener(dialogInterface -> setupDialog(dialogInterface));
        return dialog;
    }

    public final void setupDialog(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        bottomSheetDialog = dialog;
        if (getActivity() != null && dialog == null) {
            OTLogger.a("OTTV", 3, "setupFullHeight: null instance found, recreating bottomSheetDialog");
            dialog = new BottomSheetDialog(getActivity());
        }
        // Stretches the sheet container to the display height and expands it, so the sheet opens
        // at full screen height.
        sheetLayout = dialog.findViewById(ViewIds.sheetContainer);
        if (sheetLayout != null) {
            behavior = BottomSheetBehavior.from(sheetLayout);
            ViewGroup.LayoutParams layoutParams = sheetLayout.getLayoutParams();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay()
                        .getMetrics(displayMetrics);
            } else {
                OTLogger.a("OneTrust", 6, "TV: getActivity() returned null");
            }
            final int windowHeight = displayMetrics.heightPixels;
            if (layoutParams != null) {
                layoutParams.height = windowHeight;
            }
            sheetLayout.setLayoutParams(layoutParams);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // Rebinds behavior to a second container ID when present; the settings below apply to
        // whichever behavior was bound last.
        sheetLayout = bottomSheetDialog.findViewById(ResourceIds.bottomSheetContainer);
        if (sheetLayout != null) {
            behavior = BottomSheetBehavior.from(sheetLayout);
        }

        // Back presses and outside touches must not cancel the dialog; closing goes through
        // onDialogKey and handleClose instead.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        behavior.setSkipCollapsed(true);
        behavior.setHideable(false);

        BottomSheetBehavior<View> sheetBehavior = behavior;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        } else {
            OTLogger.a("OneTrust", 6, "TV: getActivity() returned null");
        }
        // A peek height equal to the full display height, with skipCollapsed and not hideable,
        // keeps the sheet from resting anywhere below full height.
        sheetBehavior.setPeekHeight(displayMetrics.heightPixels);
        bottomSheetDialog.setOnKeyListener(this::onDialogKey);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When c_2.y(activity) returns true, inflation uses a themed context wrapper; otherwise
        // the host inflater is used as is.
        if (com.onetrust.otpublishers.headless.Internal.c_2.y(activity)) {
            inflater = inflater.cloneInContext(new ContextThemeWrapper(activity, StringIds.contextTheme));
        }

        return inflater.inflate(LayoutIds.tvConsent, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (activity != null && sdk == null) {
            sdk = new OTPublishersHeadlessSDK(activity);
        }
        // Any exception during SDK and singleton setup is logged and swallowed, so the dialog
        // still builds its first screen.
        try {
            if (null != this.activity) {
                SdkSettings.getInstance().init(this.activity);
                final SdkHelper sdkHelper = SdkHelper.getInstance();
                sdkHelper.setContext(this.activity);
                BannerConfigHolder configHolder;
                // Creates the shared BannerConfigHolder lazily under a class lock, so concurrent
                // callers get one instance.
                synchronized (BannerConfigHolder.class) {
                    if (BannerConfigHolder.instance == null) {
                        BannerConfigHolder.instance = new BannerConfigHolder();
                    }
                    configHolder = BannerConfigHolder.instance;
                }
                configHolder.init(this.activity);
                helper = new com.onetrust.otpublishers.headless.UI.Helper.m_2();
                // ConsentStore and AppVersionCallback each receive a config from
                // sdkHelper.getConfig, which needs the context set just above.
                ConsentStore.getInstance().config = sdkHelper.getConfig(this.activity);
                ConsentStore.getInstance().apply(this.activity);
                AppVersionCallback.getInstance().config = sdkHelper.getConfig(this.activity);
            }
        } catch (Exception e) {
            com.onetrust.otpublishers.headless.Internal.Helper.l_2.a(e,
                    new StringBuilder("error while initializing data on TV, err = "), "OneTrust", 6);
        }
        Context context = getActivity();
        // Theme overrides apply only when c_2.i reports the OT_TV_CONTAINER key; a stored mode for
        // which c_2.q returns true is treated as NO_SDK_THEME_OVERRIDE.
        if (com.onetrust.otpublishers.headless.UI.mobiledatautils.c_2.i(context, "OT_TV_CONTAINER")) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE);
            String themeMode = sharedPreferences.getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
            String otMode = com.onetrust.otpublishers.headless.Internal.c_2.q(themeMode) ? "NO_SDK_THEME_OVERRIDE" : themeMode;

            // Either OT_SDK_UI_THEME or the landscape full-screen mode selects the same dialog
            // theme; any other value keeps the default style.
            if (otMode.equals("OT_SDK_UI_THEME")) {
                OTLogger.a("OneTrust", 3, "set theme to OT defined theme ");
                setStyle(0, StringIds.dialogTheme);
            } else {
                sharedPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE);
                themeMode = sharedPreferences.getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
                otMode = com.onetrust.otpublishers.headless.Internal.c_2.q(themeMode) ? "NO_SDK_THEME_OVERRIDE" : themeMode;

                if (otMode.equals("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN")) {
                    OTLogger.a("OneTrust", 3, "set theme to OT defined theme ");
                    setStyle(0, StringIds.dialogTheme);
                }
            }
        }

        // screenType 0 starts on the banner with screenState 0; any other value starts on the
        // preference center with screenState 1.
        if (screenType == 0) {
            screenState = 0;
            OTConfiguration config = otConfig;
            TvBannerFragment banner = new TvBannerFragment();
            Bundle arguments = new Bundle();
            arguments.putString("FRAGMENT_TAG", "OT_BANNER");
            banner.setArguments(arguments);
            banner.listener = this;
            banner.otConfiguration = config;
            bannerFragment = banner;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            Fragment currentBanner = bannerFragment;
            // Seeds OT_TV_FOCUSED_BTN with 0 in the banner arguments; button 15 later overwrites
            // it with 2.
            if (currentBanner != null && currentBanner.getArguments() != null) {
                bannerFragment.getArguments().putInt("OT_TV_FOCUSED_BTN", 0);
            }
            // Adding the first screen to the back stack means the stack holds one entry while only
            // that screen is shown, which handleClose relies on.
            transaction.replace(ViewIds.fragmentContainer, bannerFragment)
                    .addToBackStack("OT_BANNER")
                    .commit();
        } else {
            screenState = 1;
            com.onetrust.otpublishers.headless.Internal.Event.a_2 listener = eventListener;
            OTPublishersHeadlessSDK headlessSdk = sdk;
            OTConfiguration config = otConfig;
            PcFragment pcFragment = new PcFragment();
            Bundle arguments = new Bundle();
            arguments.putString("TV_PC_CONTENT", "OT_PC");
            pcFragment.setArguments(arguments);
            pcFragment.eventListener = listener;
            pcFragment.listener = this;
            pcFragment.sdk = headlessSdk;
            pcFragment.otConfig = config;
            // The preference center gets the same event listener, SDK and configuration as this
            // dialog, so its events and saves go through shared instances.
            getChildFragmentManager().beginTransaction()
                    .replace(ViewIds.fragmentContainer, pcFragment)
                    .addToBackStack("OT_PC")
                    .commit();
        }
    }

    /**
     * The checks are independent ifs, but each ID matches at most one branch. Save IDs map to a
     * tag and event ID, for example 11 gives "Banner - Allow All" with event 3. Navigation IDs 15,
     * 17 and 18 set screenState to 3, 5 and 4 and push a vendor list, 23 closes one screen, and
     * unknown IDs do nothing.
     */
    public final void handleButtonClick(int btnID) {
        if (btnID == 14) {
            saveConsentAndDismiss("Preference Center - Confirm", 10);
        }
        if (btnID == 11) {
            saveConsentAndDismiss("Banner - Allow All", 3);
        }
        if (btnID == 12) {
            saveConsentAndDismiss("Banner - Reject All", 4);
        }
        if (btnID == 21) {
            saveConsentAndDismiss("Preference Center - Allow All", 8);
        }
        if (btnID == 22) {
            saveConsentAndDismiss("Preference Center - Reject All", 9);
        }
        if (btnID == 13) {
            // IDs 13 and 16 both send event 2, and differ only in the tag passed to saveConsent.
            saveConsentAndDismiss("Banner - Close", 2);
        }

        if (btnID == 16) {
            saveConsentAndDismiss("Banner - Continue Without Accepting", 2);
        }
        if (btnID == 15) {
            screenState = 3;
            // Stores 2 under OT_TV_FOCUSED_BTN in the banner's arguments before the vendor list
            // replaces it.
            if (bannerFragment != null && bannerFragment.getArguments() != null) {
                bannerFragment.getArguments().putInt("OT_TV_FOCUSED_BTN", 2);
            }
            showVendorList(null, false, false);
        }
        if (btnID == 17) {
            screenState = 5;
            showVendorList(null, false, false);
        }
        if (btnID == 18) {
            screenState = 4;
            // The third argument true switches the vendor list to "google" mode; the other two
            // calls use "iab".
            showVendorList(null, false, true);
        }
        if (btnID == 32) {
            saveConsentAndDismiss("VendorList - Reject All", 20);
        }
        if (btnID == 31) {
            saveConsentAndDismiss("VendorList - Allow All", 19);
        }
        if (btnID == 33) {
            saveConsentAndDismiss("VendorList - Confirm", 14);
        }
        if (btnID == 23) {
            handleClose();
        }
        if (btnID == 42) {
            saveConsentAndDismiss("SDKList - Reject All", 22);
        }
        if (btnID == 41) {
            saveConsentAndDismiss("SDKList - Allow All", 21);
        }
        if (btnID == 43) {
            saveConsentAndDismiss("SDKList - Confirm", 23);
        }
    }

    /**
     * The save runs on a new background thread while dismiss() runs at once, so the dialog closes
     * without waiting for the save or its events.
     */
    public final void saveConsentAndDismiss(String eventTag, int eventId) {
        new Thread(() -> saveConsentAndRecord(eventTag, eventId)).start();
        dismiss();
    }

    /**
     * Three steps in order: save consent with the tag, send the event for eventId, then send event
     * 17 with the tag in field d. For "VendorList - Confirm" that is events 14 and 17.
     */
    public final void saveConsentAndRecord(String eventTag, int eventId) {
        OTLogger.a("OneTrust", 4, "Saving Consent on BG thread");
        sdk.saveConsent(eventTag);
        helper.s(new com.onetrust.otpublishers.headless.Internal.Event.b_2(eventId), eventListener);
        com.onetrust.otpublishers.headless.Internal.Event.b_2 consentEvent = new com.onetrust.otpublishers.headless.Internal.Event.b_2(17);
        consentEvent.d = eventTag;
        helper.s(consentEvent, eventListener);
    }

    /**
     * The tag stays "Preference Center - Close" unless the banner is showing. State 0 sends event
     * 2; 1 sends 6 and moves to 0; 3 sends 13 and moves to 0; 4 or 5 send 13 and move to 1; 6
     * sends 26 and moves to 1. A state changed in one branch matches none of the later checks.
     */
    public final void handleClose() {
        String tag = "Preference Center - Close";
        if (screenState == 0) {
            helper.s(new com.onetrust.otpublishers.headless.Internal.Event.b_2(2), eventListener);
            tag = "Banner - Close";
        }
        if (screenState == 1) {
            helper.s(new com.onetrust.otpublishers.headless.Internal.Event.b_2(6), eventListener);
            screenState = 0;
        }
        if (screenState == 3) {
            helper.s(new com.onetrust.otpublishers.headless.Internal.Event.b_2(13), eventListener);
            screenState = 0;
        }
        if (screenState == 4 || 5 == screenState) {
            helper.s(new com.onetrust.otpublishers.headless.Internal.Event.b_2(13), eventListener);
            screenState = 1;
        }
        if (screenState == 6) {
            helper.s(new com.onetrust.otpublishers.headless.Internal.Event.b_2(26), eventListener);
            screenState = 1;
        }
        // The banner is never popped here, so closing it removes no screen and, by the check
        // below, never dismisses.
        if (!tag.equals("Banner - Close")) {
            getChildFragmentManager().popBackStack();
        }

        // popBackStack is queued, so the count read next still includes the popped screen. A
        // dialog opened on the preference center has one entry, so closing it sends event 17 and
        // dismisses. With a vendor list above it the count is 2, so only the list is popped.
        if (getChildFragmentManager().getBackStackEntryCount() <= 1 && !tag.equals("Banner - Close")) {
            com.onetrust.otpublishers.headless.Internal.Event.b_2 consentEvent = new com.onetrust.otpublishers.headless.Internal.Event.b_2(17);
            consentEvent.d = tag;
            helper.s(consentEvent, eventListener);
            dismiss();
        }
    }

    /**
     * Sends event 12, then pushes a vendor list that shares the listener, SDK and configuration.
     * vendorsMap and isActive go to the fragment as given, and every caller here passes null and
     * false.
     */
    public final void showVendorList(HashMap vendorsMap, boolean isActive, boolean google) {
        helper.s(new com.onetrust.otpublishers.headless.Internal.Event.b_2(12), eventListener);

        com.onetrust.otpublishers.headless.Internal.Event.a_2 listener = eventListener;
        OTPublishersHeadlessSDK headlessSdk = sdk;
        OTConfiguration config = otConfig;
        NavigationListener vendorListFragment = new NavigationListener();
        Bundle arguments = new Bundle();
        arguments.putString("TV_PC_CONTENT", "OT_VENDOR_LIST");
        vendorListFragment.setArguments(arguments);
        vendorListFragment.eventListener = listener;
        vendorListFragment.listener = this;
        vendorListFragment.sdk = headlessSdk;
        // Calls getOtVendorUtils on sdk, so sdk must already be set when a vendor list opens.
        vendorListFragment.vendorUtils = headlessSdk.getOtVendorUtils();
        vendorListFragment.isActive = isActive;
        vendorListFragment.vendorsMap = vendorsMap;
        vendorListFragment.vendorMode = "iab";
        vendorListFragment.otConfig = config;
        if (google) {
            vendorListFragment.vendorMode = "google";
        }
        getChildFragmentManager().beginTransaction()
                .replace(ViewIds.fragmentContainer, vendorListFragment)
                .addToBackStack("OT_VENDOR_LIST")
                .commit();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Repeats the full-height sizing from setupDialog with the dialog stored at show time, so
        // the sheet matches the new display height after a configuration change.
        Dialog dialog = bottomSheetDialog;
        if (getActivity() != null && dialog == null) {
            OTLogger.a("OTTV", 3, "setupFullHeight: null instance found, recreating bottomSheetDialog");
            dialog = new BottomSheetDialog(getActivity());
        }
        sheetLayout = dialog.findViewById(ViewIds.sheetContainer);
        if (sheetLayout != null) {
            behavior = BottomSheetBehavior.from(sheetLayout);
            ViewGroup.LayoutParams layoutParams = sheetLayout.getLayoutParams();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay()
                        .getMetrics(displayMetrics);
            } else {
                OTLogger.a("OneTrust", 6, "TV: getActivity() returned null");
            }
            final int windowHeight = displayMetrics.heightPixels;
            if (layoutParams != null) {
                layoutParams.height = windowHeight;
            }
            sheetLayout.setLayoutParams(layoutParams);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
