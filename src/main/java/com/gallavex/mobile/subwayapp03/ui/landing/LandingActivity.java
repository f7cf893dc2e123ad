/*
 * Routes a user from the entry screen into sign-in, sign-up, password reset, guest browsing or the
 * logged-in dashboard, and starts the consent SDK. The static start helpers pack intent extras,
 * and onCreate and onResume read them back. onCreate injects dependencies, stores identity
 * variables, records the screen size, launches any requested MSAL flow and starts OneTrust;
 * onResume either continues a logged-in session or clears it. MSAL callbacks write tokens into
 * Session and Storage, then fetch a Firebase instance id before the presenter loads the profile
 * and calls back through the navigator from createNavigator. OneTrust consent events switch
 * location and tracking on or off through applyConsent.
 */
package com.gallavex.mobile.subwayapp03.ui.landing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import androidx.appcompat.app.AlertDialog;

import com.adobe.marketing.mobile.Identity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.exception.MsalException;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTEventListener;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.guestlocatorsearch.GuestLocatorPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.guestlocatorsearch.GuestLocatorResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;
import com.gallavex.mobile.subwayapp03.ui.azure.UnSupportCountryActivity;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLioActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import app.mvp.BaseUpdateActivity;
import app.util.LaunchDarklyFlags;
import app.util.JwtUtils;
import app.util.LocaleUtils;
import app.util.StringUtils;

import auth.MsalAuthHelper;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import app.analytics.ConsentChecker;
import app.analytics.ConsentNavigator;
import consent.LocationProvider;
import androidx.core.os.ConfigurationCompat;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

public class LandingActivity extends BaseUpdateActivity<LandingPresenter, LandingPresenter.LandingNavigator> {

  /**
   * Set in startGuestFlow from each guest locator response. Being static, it is shared by every
   * instance. It is written into storage only when the stored guest token is missing or expired.
   */
  public static String accessToken;
  @Inject public LandingPresenter presenter;
  @Inject public Storage storage;
  @Inject public Session session;
  @Inject public AnalyticsManager analyticsManager;
  @Inject public LocationProvider locationProvider;
  @Inject public ConsentNavigator consentNavigator;
  /**
   * Filled from the "promptLoginAfterResetPass" extra in onCreate. onResume sets it back to false
   * before opening the account screen, so the prompt runs at most once per creation.
   */
  public boolean shouldPromptLogin = false;

  /**
   * FLAG_ACTIVITY_CLEAR_TOP reuses an existing landing instance in the task and removes the
   * activities above it instead of stacking a second copy.
   */
  public static void start(Activity activity) {
    Intent intent = new Intent(activity, LandingActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(intent);
  }

  /**
   * The "should_auto_biometric" extra is returned to the presenter by the navigator's
   * isLaunchScreenReady.
   */
  public static void startWithAutoBiometric(Activity activity, boolean shouldLaunchBiometric) {
    Intent intent = new Intent(activity, LandingActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("should_auto_biometric", shouldLaunchBiometric);
    activity.startActivity(intent);
  }

  /**
   * policyId is a string resource id and is resolved here, so the extra carries the policy text.
   * onCreate passes all four extras to handleMsalAction.
   */
  public static void startWithPolicy(Activity activity, Integer policyId,
                                     String invitationId, String msalAction, String msalLocale) {

    Intent intent = new Intent(activity.getApplicationContext(), LandingActivity.class);
    intent.putExtra("policy_id", activity.getString(policyId));
    intent.putExtra("msal_action", msalAction);
    intent.putExtra("invitation_id", invitationId);
    intent.putExtra("msal_locale", msalLocale);

    activity.startActivity(intent);
  }

  public static void startClearTask(Activity activity) {
    Intent intent = new Intent(activity.getApplicationContext(), LandingActivity.class);
    // The application context has no task of its own, so NEW_TASK is required; CLEAR_TASK then
    // leaves this screen as the only activity in the task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(intent);
  }
  public static void startClearTaskWithPromptLogin(Activity activity, boolean shouldPromptLogin) {
    Intent intent = new Intent(activity.getApplicationContext(), LandingActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // onCreate copies this extra into shouldPromptLogin, and onResume uses it to open the account
    // screen after a password reset.
    intent.putExtra("promptLoginAfterResetPass", shouldPromptLogin);
    activity.startActivity(intent);
  }
  public static void startWithCategory(Activity activity, int categoryId) {
    Intent intent = new Intent(activity, LandingActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The category id is read in onResume and in startGuestFlow, where -1 means the extra is
    // absent.
    intent.putExtra("category_id", categoryId);
    activity.startActivity(intent);
  }

  public static void startWithMasterProduct(Activity activity, int masterProductId) {
    Intent intent = new Intent(activity, LandingActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The master product id is read in onResume and in startGuestFlow, where -1 means the extra is
    // absent. When both ids are present, the product wins in startGuestFlow.
    intent.putExtra("master_product_id", masterProductId);
    activity.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so that presenter, storage and the other injected
    // fields are set before the base class or any later step uses them; createPresenter returns
    // the injected presenter.
    LandingComponent.Initializer.init(this);
    super.onCreate(savedInstanceState);
    // Identity delivers its URL variable string asynchronously to storeMsalIdentity, which parses
    // it into storage.
    Identity.getUrlVariables(this::storeMsalIdentity);
    shouldPromptLogin = getIntent().getBooleanExtra("promptLoginAfterResetPass", false);
    String msalAction = getIntent().getStringExtra("msal_action");
    String policyId = getIntent().getStringExtra("policy_id");
    String invitationId = getIntent().getStringExtra("invitation_id");
    String msalLocale = getIntent().getStringExtra("msal_locale");

    if ("msal_sign_up_action".equals(msalAction)) {
      presenter.trackPageEvent("loyalty_clickjoin");
    }

    // Arms the flag so that the next continueToDashboard call clears the stored wallet response
    // and payment details.
    storage.setClearOrdersForLoggedIn(true);
    captureScreenSize();
    // Does nothing when no MSAL action was passed, so a plain launch only shows the landing
    // screen.
    handleMsalAction(msalAction, policyId, invitationId, msalLocale);
    initOneTrust();

  }

  @Override
  public void onResume() {
    super.onResume();

    // A logged-in user who is still marked as migrated does not continue; that user's session is
    // cleared like a logged-out one. With biometrics enabled, isNewSession is false, so
    // continueToDashboard opens the dashboard only when isBiometricRequired returns -1.
    if (session.isLoggedIn() && !storage.getMigratedUser()) {
      continueToDashboard(!LaunchDarklyFlags.isBiometricEnabled());
    } else {
      session.clearSession();

      if (shouldPromptLogin) {
        shouldPromptLogin = false;
        presenter.onMyAccountClicked();
      }
    }

    // These extras may still be present here; startGuestFlow removes them once a guest redirect
    // has used them.
    final int masterProductId = getIntent().getIntExtra("master_product_id", -1);
    final int categoryId = getIntent().getIntExtra("category_id", -1);
    if (masterProductId != -1) {
      presenter.ensurePreferredLanguage();
      presenter.getStorage().setGuestMakeItMealFlag(false);
    }
    if (categoryId != -1) {
      presenter.ensurePreferredLanguage();
      presenter.getStorage().setGuestMakeItMealFlag(false);
    }
  }


  /**
   * Returns early on a null or empty action. Only the sign-in and sign-up actions start an
   * interactive sign-in, and any other value is ignored.
   */
  public final void handleMsalAction(String msalAction, String policyId, String invitationId, String msalLocale) {

    if (TextUtils.isEmpty(msalAction)) {
      return;
    }

    if ("msal_sign_in_action".equals(msalAction) || "msal_sign_up_action".equals(msalAction)) {
        UserManager.getInstance().setGuestUser(false);
        MsalAuthHelper.startSignIn(LandingActivity.this, storage, policyId, invitationId, msalLocale, createAuthenticationCallback());
    }
  }

  @Override public LandingPresenter createPresenter() {
    return presenter;
  }

  @Override public LandingPresenter.LandingNavigator createSupport() {
    return createNavigator();
  }

  /**
   * Handles interactive sign-in. On success it records both migration flags and passes the result
   * to onMsalResult. On error it branches on the exception message text, and on cancel it returns
   * the user to guest state.
   */
  public final AuthenticationCallback createAuthenticationCallback() {

    return new AuthenticationCallback() {
      @Override
      public void onSuccess(IAuthenticationResult authenticationResult) {

        UserManager.getInstance().setGuestUser(false);
        presenter.showProgressDialog();
        storage.setMigratedToMsal(true);
        storage.setMigratedToLoyalty(true);
        onMsalResult(authenticationResult);

      }

      @Override public void onError(MsalException exception) {
        // A message containing this code starts the password reset flow instead. The policy
        // depends on the loyalty claim, and the outcome goes to the relogin callback.
        if (!TextUtils.isEmpty(exception.getMessage()) && exception.getMessage()
            .contains("AADB2C90118")) {


          int resetPasswordPolicyId = storage.getLoyaltyClaim() ? R.string.azureResetPasswordPolicyLoyaltyClaim : R.string.azureResetPasswordPolicy;
          MsalAuthHelper.startResetPassword(LandingActivity.this, storage, getString(resetPasswordPolicyId), createReloginCallback());
        } else if(!TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().equalsIgnoreCase(getString(R.string.access_unsafe_url))) {
          UserManager.getInstance().setGuestUser(false);

          int policyId = storage.getLoyaltyClaim() ? R.string.azureSigninPolicyLoyaltyClaim : R.string.azureSigninPolicy;
          MsalAuthHelper.startSignIn(
              LandingActivity.this,
              storage, getString(policyId), "", "", createAuthenticationCallback());
        } else if(!StringUtils.isNullOrEmpty(exception.getMessage()) && (exception.getMessage().contains("AADB2C90091") || exception.getMessage().contains("AADB2C90157"))) {
          // no error dialog for these codes
        } else {
          showGenericError(exception);
        }

      }

      @Override
      public void onCancel() {
        // Cancelling leaves the user as a guest and removes any progress dialog left from an
        // earlier step.
        UserManager.getInstance().setGuestUser(true);
        presenter.dismissProgressDialog();
      }
    };
  }

  /**
   * Handles silent token acquisition started by continueToOrder. A non-null access token is stored
   * as both token fields and opens the dashboard. A null token or any error falls back to the
   * account screen.
   */
  public final SilentAuthenticationCallback createSilentCallback() {
    return new SilentAuthenticationCallback() {
      @Override public void onSuccess(IAuthenticationResult authenticationResult) {

        if(MsalAuthHelper.getAccessToken(authenticationResult)!=null) {
          storage.setMigratedToMsal(true);
          storage.setMigratedToLoyalty(true);
          session.setSessionTokenMSAL(MsalAuthHelper.getAccessToken(authenticationResult));
          GetTokenResponse msalTokenResponse = new GetTokenResponse();
          msalTokenResponse.accessToken = MsalAuthHelper.getAccessToken(authenticationResult);
          msalTokenResponse.refreshToken = MsalAuthHelper.getAccessToken(authenticationResult);
          session.setSession(msalTokenResponse);


          openBottomNav();
        } else {
          presenter.onMyAccountClicked();
        }
      }

      @Override public void onError(MsalException exception) {
        presenter.onMyAccountClicked();
      }
    };
  }

  /**
   * Handles the outcome of the password reset flow. Success clears the session and asks the user
   * to sign in again; confirming calls signOutMsal(true), which ends on the account screen.
   */
  public final AuthenticationCallback createReloginCallback() {
    return new AuthenticationCallback() {
      @Override public void onSuccess(IAuthenticationResult authenticationResult) {
        presenter.dismissProgressDialog();
        session.clearSession();
        // Skips the dialog while the activity is finishing, since no window is left to host it.
        // The dialog cannot be cancelled, so the user must confirm.
        if (!isFinishing()) {
          new AlertDialog.Builder(LandingActivity.this).setCancelable(false)
              .setMessage(getString(R.string.login_process_relogin_new_pass))
              .setPositiveButton(android.R.string.ok, this::onReloginConfirmed)
              .create()
              .show();
        }
      }

      private void onReloginConfirmed(DialogInterface dialog, int which) {
        signOutMsal(true);
      }

      @Override public void onError(MsalException exception) {
        // A message containing this code closes the progress dialog silently; every other error
        // also shows the generic dialog.
        if (!TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().contains("AADB2C90091")) {
          presenter.dismissProgressDialog();
        } else {
          showGenericError(exception);
          presenter.dismissProgressDialog();
        }
      }

      @Override
      public void onCancel() {
        presenter.dismissProgressDialog();
      }
    };
  }

  /**
   * Shows the same generic title and message whatever the exception is.
   */
  public final void showGenericError(Exception exception) {
    showErrorDialog(this, getString(R.string.alertdialog_default_title),
        getString(R.string.generic_error_message));
  }

  public static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * Stores the MSAL access token in the session, then asks Firebase for the instance id
   * asynchronously; handleTokenResult continues from there. An exception while storing closes the
   * progress dialog that the authentication callback opened.
   */
  public final void onMsalResult(IAuthenticationResult authenticationResult) {

    try {
      if(MsalAuthHelper.getAccessToken(authenticationResult)!=null) {
        session.setSessionTokenMSAL(MsalAuthHelper.getAccessToken(authenticationResult));
        GetTokenResponse msalTokenResponse = new GetTokenResponse();
        msalTokenResponse.accessToken = MsalAuthHelper.getAccessToken(authenticationResult);
        msalTokenResponse.refreshToken = MsalAuthHelper.getAccessToken(authenticationResult);
        session.setSession(msalTokenResponse);


        FirebaseInstanceId.getInstance().getInstanceId()
            .addOnCompleteListener(task -> handleTokenResult(msalTokenResponse, task));
      }
    }
    catch (Exception ex) {
      presenter.dismissProgressDialog();
    }


  }

  /**
   * If the instance id request fails, the flow goes straight to continueToDashboard as a new
   * session. Otherwise the presenter loads the profile from the token response together with the
   * instance id token.
   */
  private void handleTokenResult(GetTokenResponse msalTokenResponse, Task<InstanceIdResult> task) {

    if (!task.isSuccessful()) {
      // If token retrieval failed, continue without a token
      continueToDashboard(true);
    } else {
      String token = task.getResult().getToken();
      presenter.loadProfile(msalTokenResponse.getProfile(), token);
    }
  }

  /**
   * Finishing after launching with clear-top removes the landing screen, so Back does not return
   * to it.
   */
  public final void openBottomNav() {
    presenter.dismissProgressDialog();
    BaseBottomNavActivity.launchClearTop(this);
    finish();
  }

  /**
   * Chooses between assigning a guest order, assigning the cart, or opening the dashboard. For
   * example, with in-progress orders {"A"} and isNewSession true, it assigns "A" as an "order".
   * With no orders, a migrated user and a new session, it assigns the cart session. When the
   * session is not new and isBiometricRequired is not -1, nothing happens. Exceptions are
   * swallowed.
   */
  public final void continueToDashboard(boolean isNewSession) {
    Set<String> currentInProgressOrders = storage.getCurrentInProgressOrders();
    // Together with the next check, this leaves the flag true afterwards. If it was already true,
    // the wallet and payment data are cleared first.
    if(storage.hasClearOrdersForLoggedIn()) {
      storage.setWalletApiResponse(null);
      storage.setSelectedPaymentDetails(null);
    }
    if(!storage.hasClearOrdersForLoggedIn()) {
      storage.setClearOrdersForLoggedIn(true);
    }
    try {
      if(currentInProgressOrders != null && !currentInProgressOrders.isEmpty() && isNewSession) {
        // The set is copied so that element 0 can be taken; only one in-progress order is assigned
        // per call.
        List<String > currentOrders = new ArrayList<>(currentInProgressOrders);
        presenter.assignGuestOrder(currentOrders.get(0), "order");
      }
      else {
        if(presenter.isUserMigrated() && isNewSession) {
          presenter.assignGuestOrder(storage.getCartSession(), "cart");
        }
        else if (isNewSession || storage.isBiometricRequired() == -1) {
          openBottomNav();
        }
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * Parses an "a=1&b=2" string into {a=1, b=2} for storage. A pair with no '=' or an empty value,
   * such as "a=", splits into one part and is dropped. "k=v=w" keeps only "v". For a duplicate
   * key, the last value wins. Null or empty input stores nothing, and any exception is swallowed.
   */
  public final void storeMsalIdentity(String identity) {
    try {
      if(!StringUtils.isNullOrEmpty(identity)) {
        HashMap<String , String> msalVariables = new HashMap<>();
        String[] strings = identity.split("&");
        for (String str:strings) {
          String[] vstring = str.split("=");
          if(vstring.length>1)
            msalVariables.put(vstring[0] , vstring[1]);
        }
        storage.setIdentityVariablesForMSAL(msalVariables);
      }
    } catch (Exception ignored) {
    }
  }

  private LandingPresenter.LandingNavigator createNavigator() {
    return new LandingPresenter.LandingNavigator() {

      @Override public void navigateToJoin() {
        UserManager.getInstance().setGuestUser(false);
        // An empty default tag sends the user to the unsupported-country screen and closes this
        // one; otherwise sign-up runs with the sign-up policy.
        if(StringUtils.isNullOrEmpty(LocaleUtils.getDefaultGbIeTag())){
          UnSupportCountryActivity.start(LandingActivity.this, true);
          finish();
        }
        else
        {
          MsalAuthHelper.startSignIn(LandingActivity.this, storage, getString(R.string.azureSignupPolicy), "", "", createAuthenticationCallback());
        }
      }

      @Override public void navigateToSignIn() {
        UserManager.getInstance().setGuestUser(false);
        MsalAuthHelper.startSignIn(LandingActivity.this, storage, getString(R.string.azureSigninPolicy), "", "", createAuthenticationCallback());

      }

      @Override public Object getActivity() {
        return LandingActivity.this;
      }

      @Override public void showLoginError() {
        openBottomNav();
      }

      // Continuing as a new session here can assign a pending guest order or the cart before the
      // dashboard opens.
      @Override public void hideLoadingIndicator() {
        continueToDashboard(true);
      }

      @Override public void openNextScreen() {
        finish();
      }

      @Override
      public boolean isLaunchScreenReady() {
        boolean shouldLaunchBiometrics = getIntent().getBooleanExtra("should_auto_biometric", false);
        return shouldLaunchBiometrics;
      }

      public int getMasterProductIdExtra() {
        return getIntent().getIntExtra("master_product_id", -1);
      }

      public int getCategoryIdExtra() {
        return getIntent().getIntExtra("category_id", -1);
      }

      @Override public void navigateToAccount(boolean isMyAccount) {

        signOutMsal(isMyAccount);
      }

      // The token is fetched on the IO scheduler and handled on the main thread, because onNext
      // starts activities. Errors are only logged, so no navigation happens when the request
      // fails.
      @Override public void startGuestFlow(GuestLocatorPlatform platform) {

        platform.getToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<GuestLocatorResponse>() {
              @Override public void onCompleted() {
              }

              @Override public void onError(Throwable throwable) {
                if((throwable.getMessage() != null) && (!TextUtils.isEmpty(throwable.getMessage()))) {
                  Log.e("error",throwable.getMessage());
                }
              }

              @Override public void onNext(GuestLocatorResponse guestLocatorResponse) {
                accessToken = guestLocatorResponse.getAccessToken();
                final String currentGuestToken = storage.getGuestToken();

                //To Clear Guest Basket while Guest Token expires by comparing currentGuesttoken and isGuestTokenExpired
                if (currentGuestToken == null || isGuestTokenExpired()) {

                    if(storage.getGuestToken()!=null)
                    {
                        storage.clearCartSession();
                        storage.setHasItemInCart(false);
                        storage.setCartItemsQuantity(0);
                        // A delivery fulfilment also has a quote id, which is cleared along with
                        // the basket.
                        if(storage.getFulfillmentType().equalsIgnoreCase("delivery")) //Delivery
                        {
                          storage.clearQuoteId();
                        }
                    }
                    storage.setGuestToken(accessToken);
                    storage.clearGuestSessionData(); //Clear existing Guest Session
                }
                UserManager.getInstance().setGuestUser(true);
                boolean isAnonymous = !session.isLoggedIn();
                final int masterProductId = getMasterProductIdExtra();
                final int categoryId = getCategoryIdExtra();
                // Removing the extras means a later resume or guest flow will not repeat the same
                // product or category redirect.
                getIntent().removeExtra("master_product_id");
                getIntent().removeExtra("category_id");
                boolean isProductRedirect = masterProductId != -1;
                boolean isCategoryRedirect = categoryId !=-1;
                // A product redirect takes precedence over a category redirect; with neither, the
                // guest menu or the store finder opens plainly.
                if(LaunchDarklyFlags.isGuestCheckoutFlowEnabled() && isAnonymous) {

                    if(isProductRedirect) {
                        GardeLioActivity.startProductDetails(LandingActivity.this, masterProductId);
                    } else if(isCategoryRedirect){
                        GardeLioActivity.startSubmenu(LandingActivity.this, categoryId);
                    }   else {
                        GardeLioActivity.startClearTop(LandingActivity.this);
                    }
                }
                else {
                  if(isProductRedirect) {
                      StoreFinderActivity.startAsGuestWithMasterProduct(LandingActivity.this, masterProductId);
                    } else if(isCategoryRedirect) {
                      StoreFinderActivity.startAsGuestWithCategory(LandingActivity.this, categoryId);
                    }
                    else {
                      StoreFinderActivity.startAsGuest(LandingActivity.this);
                    }
                }

              }
            });

      }

      @Override public void continueToOrder() {

        // A stored policy id means a previous MSAL sign-in, so the token is refreshed silently;
        // otherwise sign-in starts without a policy.
        if(storage.getMsalAuthPolicyId()!=null) {
          MsalAuthHelper.acquireTokenSilently(LandingActivity.this, storage, createSilentCallback());
        }
        else {
          MsalAuthHelper.signInWithoutPolicy(LandingActivity.this);
        }
      }


    };

  }

  /**
   * Both the success and error callbacks call completeSignOut, so local session state is cleared
   * even if the MSAL sign-out reports an error.
   */
  public final void signOutMsal(boolean isMyAccount) {
    AzureActivity.setAwaitingSignIn(true);
    storage.saveIsDeliveryTabSelected(false);
    MsalAuthHelper.signOut(this, new
        ISingleAccountPublicClientApplication.SignOutCallback() {
          @Override public void onSignOut() {

            completeSignOut(isMyAccount);

          }

          @Override public void onError(MsalException exception) {

            completeSignOut(isMyAccount);
          }
        });

  }

  /**
   * Clears the session and the MSAL cache before refreshing the flag context, so the context is
   * built from signed-out state. The choice between the account and join screens follows
   * isMyAccount.
   */
  public final void completeSignOut(boolean isMyAccount) {
    session.clearSession();
    MsalAuthHelper.clearMsalCache();
    LaunchDarklyFlags.updateContext();
    AzureActivity.setAwaitingSignIn(false);

    if (isMyAccount) {
      presenter.onMyAccountClicked();
    }
    else{
      presenter.onJoinClicked();
    }
  }

  /**
   * A null or empty token counts as expired. If parsing fails, the expiry stays 0, which is
   * treated as already passed. The expiry is in seconds and is multiplied by 1000L so that a value
   * such as 2,000,000,000 does not overflow int arithmetic.
   */
  public final boolean isGuestTokenExpired()
  {
    String token = storage.getGuestToken();
    boolean isExpired = true;
    if(!StringUtils.isNullOrEmpty(token)) {
      int tokenExpiryInSeconds = 0;
      try {
        tokenExpiryInSeconds = JwtUtils.parseExpiry(token);
      } catch (Exception ignored) {
      }
      isExpired = System.currentTimeMillis() > tokenExpiryInSeconds * 1000L;
    }
    return isExpired;
  }

  /**
   * On API 30 and above, the system bar insets are subtracted whether or not the bars are visible.
   * For example, a 2400-pixel-high window with an 80-pixel top inset and a 48-pixel bottom inset
   * stores 2272. Older versions store the raw display metrics.
   */
  public void captureScreenSize() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
      Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
      storage.setScreenWidth(windowMetrics.getBounds().width() - insets.left - insets.right);
      storage.setScreenHeight(windowMetrics.getBounds().height() - insets.bottom - insets.top);
    } else {
      DisplayMetrics dm = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(dm);
      storage.setScreenHeight(dm.heightPixels);
      storage.setScreenWidth(dm.widthPixels);
    }
  }

  /**
   * Skips a null or finishing activity. The dialog can only be closed with its OK button, and any
   * exception while showing it is swallowed.
   */
  public final void showErrorDialog(Activity activity, String errorTitle, String errorMessage) {
    try {
      if ((activity != null) && !activity.isFinishing()) {
        new AlertDialog.Builder(activity)
            .setTitle(errorTitle)
            .setMessage(errorMessage)
            .setPositiveButton(R.string.txt_ok, (dialog, which) -> dismissDialog(dialog, which))
            .setCancelable(false)
            .create()
            .show();
      }
    } catch (Exception e) {
    }
  }

  public final void initOneTrust() {

    // get current locale details
    Locale locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
    // Reads the domain URL and id from resources and the language from the first system locale,
    // then starts the consent SDK with them.
    final OTPublishersHeadlessSDK otPublishersHeadlessSDK = new OTPublishersHeadlessSDK(this);
    String domainUrl = getApplicationContext().getString(R.string.domainURL);
    String domainId = getApplicationContext().getString(R.string.domainId);
    String languageCode = locale.getLanguage();

    //Initialize SDK Parameters Builder.
    OTSdkParams.SdkParamsBuilder builder = new OTSdkParams.SdkParamsBuilder();

    builder.build();
    OTSdkParams otSdkParams = new OTSdkParams(builder);

    OTConfiguration otConfiguration = OTConfiguration.OTConfigurationBuilder.newInstance().shouldEnableDarkMode("true").build();

    // Only the accept-all, reject-all and confirm-choices events from the banner and preference
    // centre call applyConsent. Each one re-reads the stored consent instead of using the event
    // data. The other events are no-ops.
    otPublishersHeadlessSDK.addEventListener(new OTEventListener() {

      @Override
      public void onShowVendorList() {}

      @Override
      public void onPreferenceCenterRejectAll() {
        //below check to store consent in app
        applyConsent(isSaleConsentRequired(getApplicationContext()), isConsentRequired(getApplicationContext()));
      }

      @Override
      public void onPreferenceCenterPurposeLegitimateInterestChanged(String s, int i) {
      }

      @Override
      public void onPreferenceCenterPurposeConsentChanged(String s, int i) {
      }

      @Override
      public void onPreferenceCenterConfirmChoices() {
        //below check to store consent in app
        applyConsent(isSaleConsentRequired(getApplicationContext()), isConsentRequired(getApplicationContext()));
      }

      @Override
      public void onPreferenceCenterAcceptAll() {
        //below check to store consent in app
        applyConsent(isSaleConsentRequired(getApplicationContext()), isConsentRequired(getApplicationContext()));
      }

      @Override
      public void onVendorListVendorConsentChanged(String s, int i) {}

      @Override
      public void onVendorListVendorLegitimateInterestChanged(String s, int i) {}

      @Override
      public void onVendorConfirmChoices() {}

      @Override
      public void onHidePreferenceCenter() {}

      @Override
      public void onHideVendorList() {}

      @Override
      public void onShowBanner(OTUIDisplayReason otuiDisplayReason) {}

      @Override
      public void onHideBanner() {}

      @Override
      public void allSDKViewsDismissed(String s) {}

      @Override
      public void onShowPreferenceCenter(OTUIDisplayReason otuiDisplayReason) {}

      @Override
      public void onBannerClickedAcceptAll() {
        //below check to store consent in app
        applyConsent(isSaleConsentRequired(getApplicationContext()), isConsentRequired(getApplicationContext()));
      }

      @Override
      public void onBannerClickedRejectAll() {
        //below check to store consent in app
        applyConsent(isSaleConsentRequired(getApplicationContext()), isConsentRequired(getApplicationContext()));
      }
    });
    // On success, the banner is shown only when the country check passes and the SDK reports that
    // a banner is due. A failure is only logged.
    otPublishersHeadlessSDK.startSDK(domainUrl, domainId, languageCode, otSdkParams, new OTCallback() {
      @Override
      public void onSuccess(OTResponse otResponse) {
        String message = otResponse.getResponseData();
        if (SubwayApplication.isCountryEnabled() && otPublishersHeadlessSDK.shouldShowBanner()) {
          otPublishersHeadlessSDK.showBannerUI(LandingActivity.this);
        }
      }

      @Override
      public void onFailure(OTResponse otResponse) {
        int errorCode = otResponse.getResponseCode();
        String errorMessage = otResponse.getResponseMessage();
        Log.i("LOG_TAG", otResponse.toString());
      }
    });
  }

  /**
   * enableTracking switches the location provider on or off, and showConsent starts or stops
   * tracking through the consent navigator. The listener passes the targeting result as the first
   * argument and the performance result as the second.
   */
  public final void applyConsent(boolean enableTracking, boolean showConsent){
    if (enableTracking) {
      locationProvider.enable();
    } else {
      locationProvider.disable();
    }
    if (showConsent) {
      consentNavigator.startTracking(this, storage);
    } else {
      consentNavigator.stopTracking(this, storage);
    }
  }

  /**
   * Returns the performance permission from a new ConsentChecker when the country check passes;
   * otherwise it returns true.
   */
  public final boolean isConsentRequired(Context context) {
    ConsentChecker consentChecker = new ConsentChecker(context, storage);

    if(SubwayApplication.isCountryEnabled()){
      return consentChecker.isPerformanceAllowed();
    }
    return true;
  }

  /**
   * Returns the targeting permission from a new ConsentChecker when the country check passes;
   * otherwise it returns true.
   */
  public final boolean isSaleConsentRequired(Context context) {
    ConsentChecker consentChecker = new ConsentChecker(context, storage);

    if(SubwayApplication.isCountryEnabled()){
      return consentChecker.isTargetingAllowed();
    }
    return true;
  }

  /**
   * Builds the injection graph from the application-wide services and the activity module below.
   * Initializer.init, called at the start of onCreate, fills this activity's injected fields.
   */
  public interface LandingComponent {
    LandingActivity inject(LandingActivity activity);

    class Initializer {
      public static LandingComponent init(LandingActivity activity) {
        LandingComponent component = LandingComponentFactory.builder()
            .setApplicationComponent(SubwayApplication.getServices())
            .setLandingModule(new LandingActivityModule(activity))
            .build();
        component.inject(activity);
        return component;
      }
    }

    /**
     * Holds the activity so that provideView can create the LandingView bound to it.
     */
    class LandingActivityModule {
      public final Activity activity;

      public LandingActivityModule(Activity activity) {
        this.activity = activity;
      }

      public LandingPresenter.LandingView provideView() {
        return new LandingView(activity);
      }
    }
  }

}
