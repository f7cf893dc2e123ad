/*
 * Drives the challenge progress screen. On first update it reads the game info from the navigator,
 * binds it to the view and marks the challenge as visited in storage. On each resume it loads
 * order history for the challenge's date range and passes the non-voided order count to the view
 * as progress. The view calls requestChallenge once progress reaches the goal, and the result
 * switches the view to its reward state and may show a message. onFirstUpdate must set gameInfo
 * before requestChallenge or loadOrderHistory runs.
 */
package com.gallavex.mobile.subwayapp03.ui.gamification;

import android.content.Context;
import android.text.TextUtils;

import app.gamification.ChallengeCallback;
import app.util.DateUtils;
import app.util.StringUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.challengedata.GameInfo;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeRequest;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeResponse;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderHistoryInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.List;

public class ChallengePresenter extends GamificationBasePresenter<ChallengePresenter.ChallengeViewContract, ChallengePresenter.ChallengeNavigator> {
    private final Storage storage;
    private final OrderPlatform orderPlatform;
    private final AzurePlatform azurePlatform;
    /**
     * Latest non-voided order count from order history; starts at 0 and also serves as the index
     * into the intermediate status messages.
     */
    private int intermediateIndex = 0;
    /**
     * Set in onFirstUpdate from the navigator and null until then; getIntermediateStateMessage
     * returns an empty string while it is null.
     */
    private GameInfo gameInfo;
    public interface ChallengeNavigator extends ActivityNavigator {

        void onNextAction();

        void openOrder();

        void openStoreFinder();

        void closeScreen();

        GameInfo getGameInfo();
    }

    public interface ChallengeViewContract extends GamificationViewContract {
        void bindGameInfo(GameInfo gameInfo);
        void updateProgress(int count);

        void showRewardView();

        void hideDialog();

        void showLoading();
    }


    public ChallengePresenter(ChallengeViewContract view, Storage storage,
                              OrderPlatform orderPlatform, AzurePlatform azurePlatform) {
        super(view);
        this.storage = storage;
        this.azurePlatform = azurePlatform;
        this.orderPlatform = orderPlatform;
    }


    /**
     * Builds the request from the player's guest ID and the challenge ID held in gameInfo, so
     * onFirstUpdate must have run first; the third argument is the fixed string "1".
     */
    public void requestChallenge() {
        ChallengeRequest challengeRequest = new ChallengeRequest(gameInfo.getPlayer().getGuestID(), gameInfo.getChallengeID(), "1");
        dispatchChallengeRequest(challengeRequest);
    }

    /**
     * Both callback paths show the reward view first, whatever the outcome. A basic response then
     * always shows its exception message, while a challenge response shows its message only when
     * it is not one of the accepted outcomes.
     */
    private void dispatchChallengeRequest(ChallengeRequest challengeRequest) {
        super.sendChallengeRequest(challengeRequest, new ChallengeCallback() {
            @Override
            public void onBasicResponse(BasicResponse response) {
                ChallengePresenter.this.getView().showRewardView();
                showMessage(response.exceptionMessage);
            }

            @Override
            public void onChallengeResponse(ChallengeResponse response) {
                ChallengePresenter.this.getView().showRewardView();
                // Accepted outcomes are a null response, one whose reward success check passes, or
                // a code equal to "core88" or "1" ignoring case; any other code puts the response
                // message in a dialog.
                if (response == null || response.isChallengeRewardSuccessCode() || "core88".equalsIgnoreCase(response.getCode()) || "1".equalsIgnoreCase(response.getCode())) {
                    // Success and the accepted status codes need no message.
                } else
                    showMessage(response.getMessage());
            }
        });
    }

    /**
     * Shows the loading dialog, then starts an order-history interaction filtered by the challenge
     * dates; every outcome hides the dialog, but only a non-empty result changes progress.
     */
    private void loadOrderHistory() {
        getView().showLoading();
        // Both dates pass through DateUtils.toNewYorkTime and are formatted into the
        // filter_order_date string resource; when the start date is empty, both dates become empty
        // strings.
        final String startDate = TextUtils.isEmpty(gameInfo.getStartDate()) ? "" : DateUtils.toNewYorkTime(gameInfo.getStartDate());
        final String endDate = TextUtils.isEmpty(gameInfo.getStartDate()) ? "" : DateUtils.toNewYorkTime(gameInfo.getEndDate());
        // The navigator exposes its activity as Object; this cast assumes it is a Context.
        final Context context = (Context) getNavigator().getActivity();
        String orderDateFilterValue = String.format(context.getString(R.string.filter_order_date), startDate, endDate);
        new OrderHistoryInteraction(this, orderPlatform, azurePlatform, orderDateFilterValue) {

            @Override
            public void onPlatformError(BasicResponse response) {
                ChallengePresenter.this.getView().hideDialog();
            }

            @Override
            public void onSessionExpiredError() {
                ChallengePresenter.this.getView().hideDialog();
            }

            @Override
            public void onNext(OrderHistoryResponse response) {
                ChallengePresenter.this.getView().hideDialog();
                if (response != null && response.results != null && !response.results.isEmpty()) {
                    // The count is recomputed from the response for the same date range. A null or
                    // empty result leaves the previous count and progress in place.
                    intermediateIndex = response.getNonVoidedOrderCount(context, startDate, endDate);
                    ChallengePresenter.this.getView().updateProgress(intermediateIndex);
                }
            }
        }.start();
    }

    /**
     * Returns the message at intermediateIndex, clamped to the last one when the count runs past
     * the list; for example, with three messages and a count of 5 it returns the third.
     */
    public String getIntermediateStateMessage() {
        if (gameInfo != null) {
            List<String> intermediateStateMsg = gameInfo.getChallengeRule().getIntermediateStateMsg();
            if (intermediateStateMsg != null && !intermediateStateMsg.isEmpty()) {
                if (intermediateIndex <= intermediateStateMsg.size() - 1) {
                    return intermediateStateMsg.get(intermediateIndex);
                } else
                    return intermediateStateMsg.get(intermediateStateMsg.size() - 1);
            }

        }
        return "";
    }

    public void onBackClick() {
        getNavigator().closeScreen();
    }

    public void onNextClick() {
        getNavigator().onNextAction();
    }

    public void onOrderClick() {
        // Without a stored store ID the user goes to the store finder first; otherwise straight to
        // ordering.
        if (StringUtils.isNullOrEmpty(storage.getStoreId()))
            getNavigator().openStoreFinder();
        else
            getNavigator().openOrder();
    }

    @Override
    public void onFirstUpdate() {
        super.onFirstUpdate();
        // Set before the view is bound, because the view asks this presenter for the status
        // message, which depends on gameInfo.
        gameInfo = getNavigator().getGameInfo();
        getView().bindGameInfo(gameInfo);
        // The visited flag is keyed by challenge ID and written only the first time.
        if (!storage.getIsGamificationScreenVisited(gameInfo.getChallengeID())) {
            storage.setGamificationScreenVisited(gameInfo.getChallengeID(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads order history on every resume, so progress, and a challenge request once the
        // goal is met, is refreshed each time the screen comes back.
        loadOrderHistory();
    }

}
