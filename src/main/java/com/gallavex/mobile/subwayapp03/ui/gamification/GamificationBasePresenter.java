/*
 * Shared base for the gamification presenters. It keeps state, hands challenge requests to the
 * navigator's submitChallenge with the caller's callback, and shows messages through the view's
 * showDialog. The view and navigator contracts declared here are the minimum that each subclass's
 * view and navigator must provide.
 */
package com.gallavex.mobile.subwayapp03.ui.gamification;

import app.gamification.ChallengeCallback;
import app.mvp.BasePresenter;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeRequest;

public abstract class GamificationBasePresenter<ViewType extends GamificationBasePresenter.GamificationViewContract, SupportType extends GamificationBasePresenter.ActivityNavigator> extends BasePresenter<ViewType, SupportType> {

    public GamificationBasePresenter(ViewType view) {
        super(view);

    }

    public boolean shouldRetainState() {
        return true;
    }

    /**
     * The request goes to the navigator together with the callback that the subclass defines for
     * handling the result.
     */
    protected void sendChallengeRequest(ChallengeRequest challengeRequest, ChallengeCallback callback) {
        getNavigator().submitChallenge(challengeRequest, callback);
    }

    protected void showMessage(String message) {
        getView().showDialog(message);
    }

    public interface GamificationViewContract extends BasePresenter.PresenterView {
        void showDialog(String message);

    }

    public interface ActivityNavigator extends BasePresenter.BaseView {
        void submitChallenge(ChallengeRequest challengeRequest, ChallengeCallback callback);
    }

    @Override
    public void onFirstUpdate() {
        super.onFirstUpdate();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
