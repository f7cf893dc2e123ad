/*
 * Hosts a survey on screen and forwards its lifecycle to SurveyPresenter. The presenter is
 * injected in the constructor. onCreate loads the survey from saved state or from the intent,
 * onResume attaches this activity and its QuestionAdapter so the presenter can draw and finish,
 * and onPause detaches them. Back presses open the decline dialog through the presenter rather
 * than closing the activity.
 */
package com.norvavo.android.survey.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.survey.di.SurveyInjector;
import com.norvavo.android.survey.model.Survey;
import com.norvavo.android.util.AnimationLoader;

public class SurveyActivity extends Activity {

    SurveyPresenter presenter;

    QuestionAdapter adapter = new QuestionAdapter();

    View thanksLayout;

    /**
     * The intent is built from the injector's context rather than an activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is needed. The survey travels as JSON text under the key that
     * SurveyPresenter.create reads.
     */
    public static Intent newIntent(Survey survey) {
        Context context = SurveyInjector.get().getContext();
        Intent intent = new Intent(context, SurveyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("SURVEY_KEY", survey.toJson().toString());
        return intent;
    }

    /**
     * Injecting in the constructor means presenter is already set when onCreate calls it.
     */
    public SurveyActivity() {
        SurveyInjector.get().inject(this);
    }

    public void displayThanks() {
        thanksLayout.setVisibility(View.VISIBLE);
        AnimationLoader loader = DaggerInjector.get().getAnimationLoader();
        Animation fadeIn = loader.loadAnimation(android.R.anim.fade_in);
        thanksLayout.startAnimation(fadeIn);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applause_activity_survey);
        presenter.create(savedInstanceState, getIntent());
        SurveyView surveyView = (SurveyView) findViewById(R.id.applause_survey_container);
        // The adapter is bound to the survey view here, before onResume hands it to the presenter
        // for drawing.
        adapter.attach(surveyView);
        thanksLayout = findViewById(R.id.applause_survey_thank_you);
    }

    @Override
    public void onPause() {
        // The presenter is detached before super.onPause.
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume(this, adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        presenter.saveState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }
}
