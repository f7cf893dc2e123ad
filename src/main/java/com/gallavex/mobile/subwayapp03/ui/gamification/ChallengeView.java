/*
 * Renders the challenge progress screen on the shared gamification layout: a grid of goal icons, a
 * status message and buttons that forward to the presenter. bindGameInfo sizes the grid from the
 * first business rule's goal count and fills every slot with a disabled icon. updateProgress then
 * switches the first count slots to enabled icons; once the count reaches the goal, it enables all
 * of them and asks the presenter for the challenge reward. iconStates maps each slot to its icon
 * and is edited in place by both steps before it goes to the adapter.
 */
package com.gallavex.mobile.subwayapp03.ui.gamification;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.gamification.ChallengeGoalsAdapter;
import app.ui.ProgressDialog;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.challengedata.GameInfo;

import java.util.HashMap;

public class ChallengeView extends GamificationBaseView<ChallengePresenter> implements ChallengePresenter.ChallengeViewContract {

	private HashMap<Integer, String> iconStates;
	private int goalCount = 0;
	private ProgressDialog dialog;
	private GameInfo gameInfo;

	public ChallengeView(Activity activity) {
		super(activity);
	}

	@Override
	public void bindGameInfo(GameInfo gameInfo) {
		super.bindGameInfo(gameInfo);
		this.gameInfo = gameInfo;
		// The page title is announced for accessibility 200 ms later on the main thread.
		new Handler(Looper.getMainLooper()).postDelayed(() -> announcePageTitle(gameInfo), 200);
		// Only the first business rule is read; with no rules goalCount stays 0, the grid is empty
		// and updateProgress does nothing.
		goalCount = this.gameInfo.getGameBussinessRules() != null && !this.gameInfo.getGameBussinessRules().isEmpty() ? this.gameInfo.getGameBussinessRules().get(0).getGoalCount() : 0;
		iconStates = new HashMap<>();
		// Slots beyond the icon list reuse the first icon: with goalCount 5 and two disabled
		// icons, slots 0 and 1 get their own icons and slots 2 to 4 get icon 0; with no disabled
		// icons the map stays empty.
		for (int i = 0; i < goalCount; i++) {
			if (this.gameInfo.getIcon().getDisabledIcons() != null && !this.gameInfo.getIcon().getDisabledIcons().isEmpty()) {
				if (this.gameInfo.getIcon().getDisabledIcons().size() > i)
					iconStates.put(i, this.gameInfo.getIcon().getDisabledIcons().get(i));
				else
					iconStates.put(i, this.gameInfo.getIcon().getDisabledIcons().get(0));
			}
		}
		setupAdapter(getActivity(), goalCount, this.gameInfo.getBaseUrl(), iconStates);
		setStatusText(getPresenter().getIntermediateStateMessage());
	}

	private void announcePageTitle(GameInfo gameInfo) {
		binding.getRoot().announceForAccessibility(gameInfo.getPageTitle());
	}

	@Override
	public void updateProgress(int count) {
		// A count at or above the goal fills every slot and requests the challenge on each call,
		// which happens on each resume that returns orders. A lower count enables slots 0 to
		// count-1 and leaves the others as they were.
		if (goalCount > 0) {
			if (count >= goalCount) {
				fillEnabledIcons(goalCount);
				requestChallenge();
			}
			if (count < goalCount) {
				for (int i = 0; i < count; i++) {
					if (gameInfo.getIcon().getEnabledIcons() != null && !gameInfo.getIcon().getEnabledIcons().isEmpty()) {
						if (gameInfo.getIcon().getEnabledIcons().size() > i)
							iconStates.put(i, gameInfo.getIcon().getEnabledIcons().get(i));
						else
							iconStates.put(i, gameInfo.getIcon().getEnabledIcons().get(0));
					}
				}
				updateIcons(iconStates);
			}
			setStatusText(getPresenter().getIntermediateStateMessage());
		}
	}

	@Override
	public void showRewardView() {
		// Swaps which label is visible: the one wired to onOrderClick is hidden and the one wired
		// to onNextClick is shown.
		this.setProgressVisibility(View.GONE);
		this.setContentVisibility(View.VISIBLE);
	}

	public void requestChallenge() {
		getPresenter().requestChallenge();
	}

	public void setupAdapter(final Context context, int size, String baseURL, HashMap<Integer, String> iconStates) {
		// One column per goal for one to three goals, four columns otherwise, including zero: size
		// 2 gives 2 columns, size 6 gives 4.
		int span = size > 0 && size < 4 ? size : 4;
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), span));
		// Replaces the placeholder adapter and layout manager that the base view set up with ones
		// sized to the goals.
		adapter = new ChallengeGoalsAdapter(getActivity(), size, baseURL, iconStates);
		recyclerView.setAdapter(adapter);
		updateIcons(iconStates);
	}

	@Override
	protected View createView() {
		View view = super.createView();
		// The progress dialog is created here, so showLoading and hideDialog need the view to be
		// built first.
		dialog = new ProgressDialog(getActivity());
		binding.emptyLabel.setOnClickListener(clicked -> onOrderButtonClick(clicked));
		binding.retryLabel.setOnClickListener(clicked -> onNextButtonClick(clicked));
		binding.backIcon.setOnClickListener(clicked -> onBackButtonClick(clicked));
		return view;
	}

	private void onNextButtonClick(View view) {
		getPresenter().onNextClick();

	}

	private void onBackButtonClick(View view) {
		getPresenter().onBackClick();

	}

	private void onOrderButtonClick(View view) {
		getPresenter().onOrderClick();
	}

	@Override
	public void showLoading() {
		dialog.show();

	}

	@Override
	public void hideDialog() {
		if (dialog.isShowing())
			dialog.dismiss();

	}

	public void updateIcons(HashMap<Integer, String> iconStates) {
		adapter.setGoalValues(iconStates);

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Enables every goal slot, using the same fallback to the first enabled icon as
	 * updateProgress.
	 */
	private void fillEnabledIcons(int goalCount) {
		for (int i = 0; i < goalCount; i++) {
			if (gameInfo.getIcon().getEnabledIcons() != null && !gameInfo.getIcon().getEnabledIcons().isEmpty()) {
				if (gameInfo.getIcon().getEnabledIcons().size() > i)
					iconStates.put(i, gameInfo.getIcon().getEnabledIcons().get(i));
				else
					iconStates.put(i, gameInfo.getIcon().getEnabledIcons().get(0));
			}
		}
		updateIcons(iconStates);
	}

}
