/*
 * Runs the landing screen as the view half of a presenter pair. createView inflates the layout and
 * wires each control to a handler that forwards to LandingPresenter, and showLaunchScreen and
 * applyLaunchScreen restyle those controls from a LaunchScreenModel and start the intro video.
 * Biometric sign-in uses the androidx BiometricPrompt, and on success it checks with
 * MsalAuthHelper whether a session is valid before moving on. Users flagged as migrated get a
 * dialog in which Continue stays locked until a checkbox is ticked. Every method depends on
 * landingBinding, so createView must run before any other method; an error dialog's OK ends in
 * clearSessionAndRestart.
 */
package com.gallavex.mobile.subwayapp03.ui.landing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.GuestButtonCta;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LaunchScreenModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.SignInCta;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.SignUpCta;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;

import auth.MsalAuthHelper;
import app.mvp.BaseFormDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import app.databinding.ButtonRowBinding3;
import app.databinding.VideoBinding2;
import app.storelocator.AccessibleDialogWrapper;
import app.util.CartUtils;
import app.util.LaunchDarklyFlags;
import app.util.LocaleUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

import java.util.Locale;
import java.util.concurrent.Executor;

public class LandingView extends BaseFormDelegate<LandingPresenter> implements LandingPresenter.LandingView {

    /**
     * Set only in createView. Every other method dereferences it without a check, so none of them
     * may run before the view is created.
     */
    public VideoBinding2 landingBinding;
    /**
     * Null until showMarketingPopup first runs. That method checks it to avoid stacking a second
     * dialog over one that is still showing.
     */
    public AccessibleDialogWrapper migratedUserDialog;
    /**
     * Inflated together with migratedUserDialog. setContinueButtonEnabled and the checkbox handler
     * read it, so they only work once the popup has been built.
     */
    public ButtonRowBinding3 migratedUserBinding;
    /**
     * Display density captured in createView, for example 2.0 on an xhdpi screen.
     * applyLaunchScreen and loadPromoImage pass it to getPromoImageUrl to pick the promo image.
     */
    public float screenDensity;

    /**
     * Set to true after a successful biometric match and back to false on a prompt error.
     * isBiometricLoginEnabled reports this value.
     */
    public boolean authInProgress = false;

    public BiometricPrompt biometricPrompt;

    public LandingView(Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {
        // Inflates with a null parent and attachToRoot false, because the caller attaches the
        // returned root view itself.
        landingBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.landing_page, null, false);
        screenDensity = getActivity().getResources().getDisplayMetrics().density;

        getActivity().setTitle(getActivity().getResources().getString(R.string.accessibility_landing_page_title));
        // Maps controls to handlers: primaryButton signs up, secondaryButton signs in,
        // videoContainer continues as guest, closeButton starts a plain sign-in, and poster starts
        // biometric sign-in.
        landingBinding.primaryButton.setOnClickListener(this::onSignUpClicked);
        landingBinding.secondaryButton.setOnClickListener(this::onSignInClicked);
        landingBinding.videoContainer.setOnClickListener(this::onContinueAsGuestClicked);
        landingBinding.closeButton.setOnClickListener(this::onSignInTextClicked);
        landingBinding.poster.setOnClickListener(this::onBiometricSignInClicked);
        Drawable drawable;
        // This is an exact locale match, so only fr_CA gets the French logo; fr_FR or en_CA get
        // the default icon.
        if (Locale.getDefault().equals(Locale.CANADA_FRENCH)){
            drawable = ContextCompat.getDrawable(getActivity(),R.drawable.french_logo);
        } else {
            drawable = ContextCompat.getDrawable(getActivity(),R.drawable.icon_mvp_rewards);
        }
        landingBinding.fullscreenIcon.setImageDrawable(drawable);
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.side_menu_green));
        return landingBinding.getRoot();
    }

    @Override
    public void showDeliveryOptions(boolean showDeliveryOptions, boolean showCurbsideOption, boolean showTakeAwayOption) {

    }

    @Override
    public void showMarketingPopup() {
        try {
            // Returns early if the dialog is already on screen, so a repeated presenter call does
            // not build a second dialog or reset its state.
            if (migratedUserDialog != null && migratedUserDialog.isShowing()) {
                return;
            }

            // The migrated flag is stored before the dialog is built. It is therefore set even if
            // the activity is finishing and the dialog never shows.
            getPresenter().getStorage().setMigratedUser(true);

            migratedUserDialog = new AccessibleDialogWrapper(getActivity());
            migratedUserBinding = DataBindingUtil.inflate(
                    getActivity().getLayoutInflater(),
                    R.layout.migrated_user_dialog,
                    null,
                    false);

            migratedUserDialog.setContentView(migratedUserBinding.getRoot());
            // The dialog cannot be cancelled, so it closes only through Continue or the
            // maybe-later label. Both of these clear the migrated flag.
            migratedUserDialog.setCancelable(false);
            migratedUserBinding.executePendingBindings();

            // Showing a dialog on a finishing activity would fail, so in that case the dialog is
            // built but not shown.
            if (getActivity() != null && !getActivity().isFinishing()) {
                migratedUserDialog.show();
            }

            // Set initial state
            setContinueButtonEnabled(false);

            // Set up click listeners
            migratedUserBinding.mCheckBox.setOnClickListener(this::onTermsCheckboxClicked);
            migratedUserBinding.mLabel.setOnClickListener(this::onMigratedMayBeLaterClicked);
            migratedUserBinding.mButton.setOnClickListener(this::onMigratedContinueClicked);
            migratedUserBinding.mTextOne.setOnClickListener(this::onPrivacyStatementClicked);

        } catch (Exception e) {
        }
    }

    /**
     * Dims the button to 40% opacity and disables it when false. It needs migratedUserBinding, so
     * it can only run after showMarketingPopup has inflated it.
     */
    public final void setContinueButtonEnabled(boolean enabled) {
        if (enabled) {
            migratedUserBinding.mButton.setAlpha(1f);
            migratedUserBinding.mButton.setEnabled(true);
        } else {
            migratedUserBinding.mButton.setAlpha(0.400f);
            migratedUserBinding.mButton.setEnabled(false);
        }
    }

    /**
     * Clears the migrated flag, records that Continue was chosen, asks the presenter to update
     * notification preferences, then closes the dialog.
     */
    private void onMigratedContinueClicked(View v) {
        getPresenter().getStorage().setMigratedUser(false);
        getPresenter().getStorage().setContinueBtnClickFlag(true);
        getPresenter().updateNotificationPreferences();
        migratedUserDialog.dismiss();
    }


    /**
     * Same sequence as Continue, except it records the maybe-later choice instead. The presenter
     * can tell the two apart only from these storage flags.
     */
    private void onMigratedMayBeLaterClicked(View v) {
        getPresenter().getStorage().setMigratedUser(false);
        getPresenter().getStorage().setMayBeLaterBtnClickFlag(true);
        getPresenter().updateNotificationPreferences();
        migratedUserDialog.dismiss();
    }


    private void onPrivacyStatementClicked(View v) {
        // The resolved locale's string form uses an underscore, so for example en_GB becomes en-GB
        // before it is put into the privacyStatementUrl format string.
        String locale = LocaleUtils.resolveLocale(getPresenter().getSession(), getPresenter().getStorage()).toString().replace("_", "-");
        String privacyUrl = String.format(getActivity().getString(R.string.privacyStatementUrl), locale);
        Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl));
        // getContext returns the activity, so the browser intent starts from an activity context
        // and needs no new-task flag.
        getContext().startActivity(privacyIntent);
    }

    @Override
    public void showBiometricPrompt() {
        // The main executor makes every callback below run on the UI thread, so they can touch
        // views and the presenter directly.
        Executor executor = ContextCompat.getMainExecutor(getActivity());
        // The cast requires the host activity to be a FragmentActivity; any other Activity throws
        // ClassCastException here.
        biometricPrompt = new BiometricPrompt(
                (FragmentActivity) getActivity(),
                executor,
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);

                        // Any error, including the user pressing the negative button, clears the
                        // in-progress flag.
                        authInProgress = false;

                        // Only error code 7 falls back to the regular sign-in flow. All other
                        // errors just log the failure and close the progress dialog.
                        if (errorCode == 7) {
                            getPresenter().startSignIn();
                        }

                        getPresenter().trackLoginResult(getActivity().getString(R.string.biometric_prompt_authentication_fail), "", errorCode, errString);
                        getPresenter().dismissProgressDialog();
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);

                        // The progress dialog is shown before the session check. On the
                        // valid-session branch it is dismissed here; on the other branch it is
                        // left for the back handling to close.
                        getPresenter().showProgressDialog();
                        authInProgress = true;
                        // Log success
                        getPresenter().trackLoginResult(
                                getActivity().getString(R.string.biometric_prompt_authentication_success),
                                getActivity().getString(R.string.analytics_biometric_login_type),
                                0,
                                ""
                        );


                        // A valid session goes straight to the menu. Without one, the flow falls
                        // back to the presenter's back handling instead of signing in again here.
                        if (MsalAuthHelper.hasValidSession(getPresenter().getSession())) {
                            getPresenter().dismissProgressDialog();
                            getPresenter().onMenuClicked();
                        } else
                            getPresenter().onBackPressed();
                    }

                    // Only calls super, so a single unrecognised biometric leaves the prompt open
                    // for another attempt, with no tracking and no state change.
                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                    }
                });

        // The builder requires negative button text when device credentials are not allowed.
        // Turning off confirmation lets a passive match such as a face succeed without an extra
        // tap.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getActivity().getString(R.string.biometric_prompt_title))
                .setSubtitle(getActivity().getString(R.string.biometric_prompt_subtitle))
                .setNegativeButtonText(getActivity().getString(R.string.biometric_prompt_cancel_button))
                .setConfirmationRequired(false)
                .build();

        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Despite its name, this starts the landing video. The prepared listener turns off looping, so
     * the clip plays once each time it is started.
     */
    @Override
    public void stopLoading() {
        landingBinding.video.setOnPreparedListener(LandingView::disableVideoLooping);
        VideoView videoView = landingBinding.video;

        try {
            if (SplashActivity.selectedLanguage.equalsIgnoreCase("en-GB") ||
                    SplashActivity.selectedLanguage.equalsIgnoreCase("IE")) {
            } else {

            }

            // The URI is built from the app's own package name and a numeric raw resource id, so
            // the file is read from the installed package.
            videoView.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131820553"));
            videoView.requestFocus();
            // Puts the video surface above the window, so it draws over the rest of the layout.
            videoView.setZOrderOnTop(true);
            videoView.start();
        } catch (Exception e) {
        }
    }

    /**
     * Static so it can serve as a method reference for OnPreparedListener; it receives the player
     * once it is prepared.
     */
    public static void disableVideoLooping(MediaPlayer mp) {
        mp.setLooping(false);
    }

    /**
     * The OK button leads to clearSessionAndRestart. Since the dialog stays cancellable by
     * default, dismissing it with back does not restart anything.
     */
    public final void showAlertDialog(String title, String message) {
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, this::onAlertOkClicked)
                .create()
                .show();
    }

    private void onAlertOkClicked(DialogInterface dialog, int which) {
        // The session is cleared and the app is routed before the dialog is dismissed, so the
        // restart happens even if the activity is torn down.
        clearSessionAndRestart();
        dialog.dismiss();
    }

    // Click handlers
    private void onContinueAsGuestClicked(View view) {
        getPresenter().onContinueClicked("continue as guest");
    }

    private void onSignUpClicked(View v) {
        // When the profile-preferences flag is off, both sign-up and sign-in show CartUtils'
        // profile preference alert instead of navigating.
        if (LaunchDarklyFlags.isProfilePreferencesEnabled()) {

            getPresenter().onJoinClicked();
            // Tracking runs only when every link of the model chain is present, and it uses the
            // configured text in lower case, for example "Join Now" becomes "join now". If any
            // link is missing, the navigation still happens.
            if(getPresenter().getStorage().getLaunchScreenModel() != null && getPresenter().getStorage().getLaunchScreenModel().getLaunchScreenConfiguration() != null && getPresenter().getStorage().getLaunchScreenModel().getLaunchScreenConfiguration().getSignUpButton() != null && getPresenter().getStorage().getLaunchScreenModel().getLaunchScreenConfiguration().getSignUpButton().getDisplayText() != null)
                getPresenter().trackCtaWithTier(getPresenter().getStorage().getLaunchScreenModel().getLaunchScreenConfiguration().getSignUpButton().getDisplayText().toLowerCase());
        } else {
            CartUtils.showProfilePreferenceAlert(getPresenter().getStorage(), getActivity());
        }
    }

    private void onSignInClicked(View v) {
        if (LaunchDarklyFlags.isProfilePreferencesEnabled()) {
            getPresenter().onAccountRowClicked();
            // Same guarded tracking as sign-up, but it reads the sign-in button's display text.
            if(getPresenter().getStorage().getLaunchScreenModel() != null && getPresenter().getStorage().getLaunchScreenModel().getLaunchScreenConfiguration() != null && getPresenter().getStorage().getLaunchScreenModel().getLaunchScreenConfiguration().getSignInButton() != null && getPresenter().getStorage().getLaunchScreenModel().getLaunchScreenConfiguration().getSignInButton().getDisplayText() != null)
                getPresenter().trackCtaWithTier(getPresenter().getStorage().getLaunchScreenModel().getLaunchScreenConfiguration().getSignInButton().getDisplayText().toLowerCase());

        } else {
            CartUtils.showProfilePreferenceAlert(getPresenter().getStorage(), getActivity());
        }
    }

    /**
     * Always tracks the fixed label "sign in", whatever text the server gave closeButton.
     */
    private void onSignInTextClicked(View view) {
        getPresenter().startSignIn();
        getPresenter().trackCtaWithTier("sign in");
    }

    private void onBiometricSignInClicked(View view) {
        getPresenter().trackCtaAction(getActivity().getString(R.string.biometric_signin_button));
        // Tracking happens first; whether a prompt actually appears is left to the presenter.
        getPresenter().showBiometricPromptIfNeeded();
    }

    /**
     * Each button's visibility follows its own feature flag. A flag that is off uses GONE, so the
     * remaining buttons close up the space.
     */
    public void updateButtonVisibility() {

        if (LaunchDarklyFlags.isJoinNowEnabled()) {
            landingBinding.primaryButton.setVisibility(View.VISIBLE);
        } else {
            landingBinding.primaryButton.setVisibility(View.GONE);
        }

        if (LaunchDarklyFlags.isSignInEnabled()) {
            landingBinding.secondaryButton.setVisibility(View.VISIBLE);
        } else {
            landingBinding.secondaryButton.setVisibility(View.GONE);
        }

        if (LaunchDarklyFlags.isContinueAsGuestEnabled()) {
            landingBinding.title.setVisibility(View.VISIBLE);
        } else {
            landingBinding.title.setVisibility(View.GONE);
        }

        // This second sign-in block overrides the secondaryButton result above. For example, with
        // sign-in on, biometrics usable and isBiometricRequired() equal to 1, secondaryButton
        // becomes GONE and root becomes VISIBLE. When sign-in is off, root is left as it was.
        if (LaunchDarklyFlags.isSignInEnabled()) {
            if (CartUtils.canUseBiometric(getActivity()) && getPresenter().getStorage().isBiometricRequired() == 1) {
                landingBinding.secondaryButton.setVisibility(View.GONE);
                landingBinding.root.setVisibility(View.VISIBLE);
            } else {
                landingBinding.secondaryButton.setVisibility(View.VISIBLE);
                landingBinding.root.setVisibility(View.GONE);
            }
        }
    }

    public final void clearSessionAndRestart() {
        // Reads the system locale before anything is cleared. From Android N on, that is the first
        // entry in the locale list; earlier versions use the single deprecated locale field.
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Resources.getSystem().getConfiguration().getLocales().get(0) :
                Resources.getSystem().getConfiguration().locale;

        // Users who require biometrics keep their data. The landing screen is restarted with the
        // fresh-launch flag stored, and this activity is finished so it does not stay on the back
        // stack.
        if (getPresenter().getStorage().isBiometricRequired() == 1 && LaunchDarklyFlags.isBiometricEnabled()) {
            getPresenter().getStorage().setIsFreshLaunch(true);
            LandingActivity.start(getActivity());
            getActivity().finish();
        } else {
            getPresenter().getStorage().clearLastPromo();
            // The locale is reset before routing, so the next screen opens in the system language.
            LocaleUtils.setDefaultLocale(locale);
            AzureActivity.routeAfterLogin(getActivity(), SubwayApplication.getServices().getSession());
            // These storage clears and resets run after routeAfterLogin, using the session from
            // the application services rather than the presenter's.
            getPresenter().getStorage().clearAnalyticsData();
            getPresenter().getStorage().clearPreferenceData();
            getPresenter().getStorage().clearSodiumWarningResponse();
            getPresenter().getStorage().setLoggedInFromGuest(false);
            getPresenter().getStorage().setClearOrdersForLoggedIn(true);
            getPresenter().getStorage().setIsCountryUpdated(true);
            getPresenter().getStorage().setIsShopPromoAppliedOnCart(false);
            getPresenter().getStorage().setBiometricPopUpDisplayed(false);
        }
    }

    @Override
    public void showErrorDialog(String title, String message) {
        showAlertDialog(title, message);
    }

    @Override
    public void showLaunchScreen(LaunchScreenModel launchScreenModel) {
        // Visibility is applied before any text, so the flags decide which buttons show whatever
        // the model contains.
        updateButtonVisibility();
        stopLoading();
        // If the model, its configuration or its ButtonCTA is missing, the buttons fall back to
        // localized resource strings and keep their layout colours and sizes.
        if (launchScreenModel != null && launchScreenModel.getLaunchScreenConfiguration() != null && launchScreenModel.getLaunchScreenConfiguration().getButtonCTA() != null) {
            // In this order, CTA 1 is sign in, CTA 2 is sign up and CTA 3 is guest. Each CTA, its
            // colour and its size are dereferenced without checks, so the server must send all
            // three complete.
            SignInCta signInCta = launchScreenModel.getLaunchScreenConfiguration().getButtonCTA().getCta1();
            SignUpCta signUpCta = launchScreenModel.getLaunchScreenConfiguration().getButtonCTA().getCta2();
            GuestButtonCta guestButtonCta = launchScreenModel.getLaunchScreenConfiguration().getButtonCTA().getCta3();

            landingBinding.primaryButton.setText(signUpCta.getDisplayText());
            // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for anything else.
            landingBinding.primaryButton.setTextColor(Color.parseColor(signUpCta.getColor()));
            landingBinding.closeButton.setText(signInCta.getDisplayText());
            landingBinding.closeButton.setContentDescription(signInCta.getDisplayText());
            landingBinding.primaryButton.setContentDescription(signUpCta.getDisplayText());
            // The size goes through its string form into a float, so for example 16 becomes "16"
            // and then 16.0f. setTextSize treats this as scaled pixels.
            landingBinding.primaryButton.setTextSize(Float.parseFloat(String.valueOf(signInCta.getSize().getAndroid())));
            landingBinding.secondaryButton.setText(signInCta.getDisplayText());
            landingBinding.secondaryButton.setContentDescription(signInCta.getDisplayText());
            landingBinding.secondaryButton.setTextColor(Color.parseColor(signInCta.getColor()));
            landingBinding.secondaryButton.setTextSize(Float.parseFloat(String.valueOf(signInCta.getSize().getAndroid())));
            landingBinding.title.setText(guestButtonCta.getDisplayText());
            // The guest link's accessibility text appends the continue_guest_link string to the
            // visible text, so screen readers also hear the link suffix.
            landingBinding.title.setContentDescription(guestButtonCta.getDisplayText().concat(getActivity().getResources().getString(R.string.continue_guest_link)));
            landingBinding.title.setTextSize(Float.parseFloat(String.valueOf(guestButtonCta.getSize().getAndroid())));
        } else {
            landingBinding.primaryButton.setText(getActivity().getResources().getString(R.string.guest_login_dialog_signup_button));
            landingBinding.secondaryButton.setText(getActivity().getResources().getString(R.string.guest_login_dialog_signin_button));
            landingBinding.secondaryButton.setContentDescription(getActivity().getResources().getString(R.string.guest_login_dialog_signin_button));
            landingBinding.title.setText(getActivity().getResources().getString(R.string.continue_as_guest));
            landingBinding.title.setContentDescription(getActivity().getResources().getString(R.string.continue_as_guest).concat(getActivity().getResources().getString(R.string.continue_guest_link)));
            landingBinding.closeButton.setText(getActivity().getResources().getString(R.string.guest_login_dialog_signin_button));
            landingBinding.closeButton.setContentDescription(getActivity().getResources().getString(R.string.guest_login_dialog_signin_button));
        }


    }

    @Override
    public void applyLaunchScreen(LaunchScreenModel launchScreen, boolean isFreshLaunch) {
        // The launchScreen argument and its configuration are dereferenced throughout, so neither
        // may be null. The image load is posted to the view's queue so it runs after the current
        // main-thread work.
        if (!StringUtils.isNullOrEmpty(launchScreen.getPromoImageUrl(screenDensity))) {
            landingBinding.playIcon.post(() -> loadPromoImage(launchScreen));
        }
        // Unlike the button blocks below, the background and promo header fields have no null
        // checks. Each colour must parse, and each size must be a numeric string such as "18".
        landingBinding.controls.setBackgroundColor(Color.parseColor(launchScreen.getLaunchScreenConfiguration().getBackgroundColor()));
        landingBinding.subtitle.setText(launchScreen.getPromoHeaderText());
        landingBinding.subtitle.setContentDescription(launchScreen.getPromoHeaderText());
        landingBinding.subtitle.setTextColor(Color.parseColor(launchScreen.getPromoHeaderTextColor()));
        landingBinding.subtitle.setTextSize(Float.parseFloat(launchScreen.getPromoHeaderTextSize()));
        landingBinding.caption.setText(launchScreen.getPromoSubHeaderText());
        landingBinding.caption.setContentDescription(launchScreen.getPromoSubHeaderText());
        landingBinding.caption.setTextColor(Color.parseColor(launchScreen.getPromoSubHeaderTextColor()));
        landingBinding.caption.setTextSize(Float.parseFloat(launchScreen.getPromoSubHeaderTextSize()));
        // Each button is restyled only when its text, colour, size and Android size are all
        // present; otherwise it keeps the text set earlier by showLaunchScreen.
        if (
                launchScreen.getLaunchScreenConfiguration().getSignUpButton() != null &&
                        launchScreen.getLaunchScreenConfiguration().getSignUpButton().getDisplayText() != null &&
                        launchScreen.getLaunchScreenConfiguration().getSignUpButton().getColor() != null &&
                        launchScreen.getLaunchScreenConfiguration().getSignUpButton().getSize() != null &&
                        launchScreen.getLaunchScreenConfiguration().getSignUpButton().getSize().getAndroid() != null) {
            landingBinding.primaryButton.setText(launchScreen.getLaunchScreenConfiguration().getSignUpButton().getDisplayText());
            landingBinding.primaryButton.setContentDescription(launchScreen.getLaunchScreenConfiguration().getSignUpButton().getDisplayText());
            // intValue drops any fraction, so an Android size of 17.5 becomes 17sp here, while
            // showLaunchScreen would keep it as 17.5.
            landingBinding.primaryButton.setTextSize(launchScreen.getLaunchScreenConfiguration().getSignUpButton().getSize().getAndroid().intValue());
            landingBinding.primaryButton.setTextColor(Color.parseColor(launchScreen.getLaunchScreenConfiguration().getSignUpButton().getColor()));
        }

        if (
                launchScreen.getLaunchScreenConfiguration().getSignInButton() != null &&
                        launchScreen.getLaunchScreenConfiguration().getSignInButton().getDisplayText() != null &&
                        launchScreen.getLaunchScreenConfiguration().getSignInButton().getColor() != null &&
                        launchScreen.getLaunchScreenConfiguration().getSignInButton().getSize() != null &&
                        launchScreen.getLaunchScreenConfiguration().getSignInButton().getSize().getAndroid() != null) {
            landingBinding.secondaryButton.setText(launchScreen.getLaunchScreenConfiguration().getSignInButton().getDisplayText());
            landingBinding.secondaryButton.setContentDescription(launchScreen.getLaunchScreenConfiguration().getSignInButton().getDisplayText());
            landingBinding.secondaryButton.setTextSize(launchScreen.getLaunchScreenConfiguration().getSignInButton().getSize().getAndroid().intValue());
            landingBinding.secondaryButton.setTextColor(Color.parseColor(launchScreen.getLaunchScreenConfiguration().getSignInButton().getColor()));
            // closeButton mirrors secondaryButton, so the two sign-in entry points show the same
            // text, size and colour.
            landingBinding.closeButton.setText(launchScreen.getLaunchScreenConfiguration().getSignInButton().getDisplayText());
            landingBinding.closeButton.setContentDescription(launchScreen.getLaunchScreenConfiguration().getSignInButton().getDisplayText());
            landingBinding.closeButton.setTextSize(launchScreen.getLaunchScreenConfiguration().getSignInButton().getSize().getAndroid().intValue());
            landingBinding.closeButton.setTextColor(Color.parseColor(launchScreen.getLaunchScreenConfiguration().getSignInButton().getColor()));
        }

        if (
                launchScreen.getLaunchScreenConfiguration().getContinueAsGuestButton() != null &&
                        launchScreen.getLaunchScreenConfiguration().getContinueAsGuestButton().getDisplayText() != null &&
                        launchScreen.getLaunchScreenConfiguration().getContinueAsGuestButton().getColor() != null &&
                        launchScreen.getLaunchScreenConfiguration().getContinueAsGuestButton().getSize() != null &&
                        launchScreen.getLaunchScreenConfiguration().getContinueAsGuestButton().getSize().getAndroid() != null) {
            landingBinding.title.setText(launchScreen.getLaunchScreenConfiguration().getContinueAsGuestButton().getDisplayText());
            landingBinding.title.setContentDescription(launchScreen.getLaunchScreenConfiguration().getContinueAsGuestButton().getDisplayText().concat(getActivity().getResources().getString(R.string.continue_guest_link)));
            landingBinding.title.setTextSize(launchScreen.getLaunchScreenConfiguration().getContinueAsGuestButton().getSize().getAndroid().intValue());
            landingBinding.title.setTextColor(Color.parseColor(launchScreen.getLaunchScreenConfiguration().getContinueAsGuestButton().getColor()));
            // The guest colour is used both for the title text and for the overlay background.
            landingBinding.overlay.setBackgroundColor(Color.parseColor(launchScreen.getLaunchScreenConfiguration().getContinueAsGuestButton().getColor()));
        }


        // On a fresh launch with biometrics usable and required, the prompt is requested after a
        // 1000 ms delay on the main looper instead of straight away.
        if (isFreshLaunch) {
            if (CartUtils.canUseBiometric(getActivity()) && getPresenter().getStorage().isBiometricRequired() == 1) {
                try {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        autoSignInAfterBiometric();
                    }, 1000); // 1 second delay
                } catch (Exception e) {
                }
            }

        }

    }

    /*
     * Shows the biometric prompt on a fresh launch
     */
    private void autoSignInAfterBiometric() {
        getPresenter().showBiometricPromptIfNeeded();
    }

    private void loadPromoImage(LaunchScreenModel launchScreen) {
        // Uses the same density-specific URL that applyLaunchScreen checked for emptiness before
        // posting this call.
        ViewUtils.loadGlideImage(landingBinding.playIcon, launchScreen.getPromoImageUrl(screenDensity));
    }

    private void onTermsCheckboxClicked(View v) {
        // The checkbox state directly drives the Continue button, so unticking it locks Continue
        // again.
        setContinueButtonEnabled(migratedUserBinding.mCheckBox.isChecked());
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Back on the landing page leaves the app; a progress dialog still shown by a sign-in that
     * did not go on is closed first.
     */
    @Override
    public void handleBackPressed() {
        getPresenter().dismissProgressDialog();
        getActivity().finish();
    }

    /**
     * The landing video stops while the screen is paused; showLaunchScreen starts it again.
     */
    @Override
    public void onScreenPaused() {
        landingBinding.video.stopPlayback();
    }

    @Override
    public boolean isBiometricLoginEnabled() {
        // Returns the flag that is set after a successful biometric match and cleared on error,
        // not whether biometric login is configured.
        return authInProgress;
    }

}
