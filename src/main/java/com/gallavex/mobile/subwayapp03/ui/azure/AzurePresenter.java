/*
 * Presenter behind the sign-in screens; it stores the exchanged tokens as the session, sends the
 * Firebase instance token to the account backend and starts sign-up sessions. Outcomes reach the
 * view (progress, errors, password reset) and the navigator (finish, close, logout, sign-in
 * success). handleAuthorization is the entry point after the activity's token exchange; its
 * Firebase callback leads to onTokenReceived and then updatePushToken. The interaction callbacks
 * there finish the screen. Registration analytics are sent after a session starts, and only for
 * new users.
 */
package com.gallavex.mobile.subwayapp03.ui.azure;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.interaction.UpdateUserProfilePushTokenInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.interaction.StartSessionInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Subscriber;
import logging.Logger;
import app.mvp.ErrorView;
import app.mvp.BasePresenter;
import app.util.AnalyticsTracker;
import app.util.CartUtils;
import app.util.ErrorReporter;
import com.google.firebase.iid.InstanceIdResult;
import net.openid.appauth.AuthState;
import net.openid.appauth.TokenResponse;

import java.io.IOException;

public class AzurePresenter extends BasePresenter<AzurePresenter.AzureView, AzurePresenter.AzureNavigator> {

    /**
     * Screen-side operations: connectivity checks, progress, password reset and errors.
     */
    public interface AzureView extends ErrorView {
        boolean isOnline();

        void showNoConnectivityDialog();

        void showProgressDialog();
        void showPasswordReset();
        void hideProgressDialog();

        void dismissProgress();
    }

    /**
     * Navigation outcomes, implemented by AzureActivity.createSupport.
     */
    public interface AzureNavigator extends BasePresenter.BaseView {
        void onSignInSuccess();

        void onClose();
        void onLogout();

        void onFinished();
    }

    public final AzurePlatform azurePlatform;
    public final Session session;
    public final AccountPlatform accountPlatform;
    public final SnaplogicPlatform snaplogicPlatform;
    public final AnalyticsManager analyticsManager;
    public OrderPlatform orderPlatform;
    public final Storage storage;

    public AzurePresenter(AzureView azureView, AzurePlatform azurePlatform, AccountPlatform accountPlatform, AnalyticsManager analyticsManager,
                          SnaplogicPlatform snaplogicPlatform, Session session, Storage storage, OrderPlatform orderPlatform) {
        super(azureView);
        this.azurePlatform = azurePlatform;
        this.accountPlatform = accountPlatform;
        this.analyticsManager = analyticsManager;
        this.snaplogicPlatform = snaplogicPlatform;
        this.session = session;
        this.storage = storage;
        this.orderPlatform = orderPlatform;
    }

    /**
     * Returns false and shows the no-connectivity dialog when the view reports offline; otherwise
     * it returns true and shows nothing.
     */
    public boolean checkConnectivity() {
        boolean result = true;
        if (!getView().isOnline()) {
            result = false;
            getView().showNoConnectivityDialog();
        }
        return result;
    }

    /**
     * The task result is cast to InstanceIdResult to read the token. A failed task only hides
     * progress, and the push token is not sent.
     */
    private void onTokenReceived(GetTokenResponse response, String policy, com.google.android.gms.tasks.Task task) {
        if (task.isSuccessful()) {
            final InstanceIdResult holder = (InstanceIdResult) task.getResult();
            final String token = holder.getToken();
            updatePushToken(response.getProfile(), policy, token);
        } else {
            showError();
        }
    }

    public static void onTokenError(Throwable throwable) {

    }

    /**
     * Deletes the Firebase instance ID; an IOException is logged and not rethrown.
     */
    public static void deleteFirebaseInstance(Subscriber emitter) {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            Logger.error("Error: %s", e.getLocalizedMessage());
        }
    }


    public static void onTokenSuccess(rx.Observable.OnSubscribe action) {

    }

    /**
     * Starts deleteFirebaseInstance on an IO thread and returns at once; the results are ignored.
     */
    public final void deleteFirebaseInstanceAsync() {
        rx.Observable.<rx.Observable.OnSubscribe>create(AzurePresenter::deleteFirebaseInstance)
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(AzurePresenter::onTokenSuccess, AzurePresenter::onTokenError);
    }

    /**
     * Each outcome calls onFinished. A platform error also reports the serialized response when
     * there is one, and only a started session tracks registration.
     */
    public void updatePushToken(final GetTokenResponse.ProfileInfo profileInfo, final String policy, final String token) {
        new UpdateUserProfilePushTokenInteraction(this, azurePlatform, this.snaplogicPlatform, this.accountPlatform, profileInfo, policy, token, storage) {
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getNavigator().onFinished();
                if (basicResponse != null) {
                    final String message = basicResponse.getSerializedResponse();
                    ErrorReporter.reportException("updateProfilePushNotification", message);
                }
            }

            @Override
            public void onSessionStarted() {
                getNavigator().onFinished();
                trackRegistrationCompleted();
            }

            @Override
            public void onSessionExpiredError() {
                getNavigator().onFinished();
            }
        }.start();
    }

    /**
     * Clears the session and starts the instance deletion, without calling the navigator.
     */
    public void logout() {
        this.session.clearSession();
        deleteFirebaseInstanceAsync();
    }

    public void trackForgotPassword() {
        this.analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("029")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("account:forgot password")
                        .addPageName("account:forgot password")
                        .addSection("account"),
                1);
    }

    public void trackRegistrationCompleted() {
        final GetTokenResponse.ProfileInfo profile = session.getProfileInfo();
        // Sends the three registration tracking calls only for a new user.
        if (profile.newUser) {
            this.analyticsManager.track(new AnalyticsDataModelBuilder()
                            .addAnalyticsEvent("Completed Registration"),
                    4);
            this.analyticsManager.track(new AnalyticsDataModelBuilder()
                    .addAnalyticsCustomAttributesEvent("Completed Registration",
                            null, session.getProfileInfo().guestId,
                            null, null, null), 2);
            AnalyticsTracker.trackRegistration(analyticsManager, (Context) getNavigator().getActivity(), storage);
        }
    }

    /**
     * Either of the two reset-password policies shows the reset view instead of starting a
     * session; any other policy starts a session with a progress dialog.
     */
    public void startSignUp(String firstName, String lastName, String policyOrTfp, String email) {
        final Activity activity = (Activity) getNavigator().getActivity();
        if (policyOrTfp.equals(activity.getString(R.string.azureResetPasswordPolicy))
                || policyOrTfp.equals(activity.getString(R.string.azureResetPasswordPolicyLoyaltyClaim))) {
            getView().showPasswordReset();
        } else {
            getView().showProgressDialog();
            new StartSessionInteraction(this, azurePlatform, snaplogicPlatform, accountPlatform, firstName, lastName, policyOrTfp, email, storage) {
                @Override
                public void onPlatformError(BasicResponse response) {
                    getView().hideProgressDialog();
                    // On a platform error the screen stays open with the message shown, unlike the
                    // success and unexpected-error paths, which finish.
                    getView().showError(response.title, response.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "sign up", "sign up", response);

                }

                @Override
                public void onSessionStarted() {
                    getView().hideProgressDialog();
                    getNavigator().onFinished();
                    trackRegistrationCompleted();
                }

                @Override
                public void onUnexpectedError() {
                    getView().hideProgressDialog();
                    getNavigator().onFinished();
                }
            }.start();
        }
    }

    public void closeScreen() {
        getNavigator().onClose();
    }

    public Session getSession() {
        return session;
    }

    /**
     * Only hides the progress dialog; no message is shown.
     */
    public void showError() {
        getView().hideProgressDialog();
    }

    public void finishSignUp() {
        getNavigator().onSignInSuccess();
    }

    /**
     * Close and back redirects reach the navigator's logout sequence through this method.
     */
    public void finishScreen() {
        getNavigator().onLogout();
    }

    public void showProgress() {
        getView().showProgressDialog();
    }

    public void handleAuthorization(AuthState authState, TokenResponse tokenResponse, String policy) {
        // The profile info is the payload part of the JWT.
        String payload = authState.getAccessToken().split("\\.")[1];
        final GetTokenResponse getTokenResponse = new GetTokenResponse();
        // The access token stored here comes from tokenResponse, while the payload above comes
        // from authState's token.
        getTokenResponse.accessToken = tokenResponse.accessToken;
        getTokenResponse.refreshToken = tokenResponse.refreshToken;
        getTokenResponse.profileInfo = payload;
        // The session is stored before the Firebase lookup, so it exists even if that lookup
        // fails.
        session.setSession(getTokenResponse);
        session.setState(authState);
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> onTokenReceived(getTokenResponse, policy, task));
    }

    public void hideProgress() {
        // Uses dismissProgress, unlike showError, which calls hideProgressDialog.
        getView().dismissProgress();
    }
}
