/*
 * Footer row of the survey form that holds the submit button. Once it is inflated, it injects its
 * presenter, finds the button and forwards each click to SurveyPresenter.onSubmit, while
 * setButtonAsEnabled lets other code control whether submitting is possible.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norvavo.android.R;
import com.norvavo.android.survey.di.SurveyInjector;

public class FooterView extends LinearLayout {

    /**
     * Set by SurveyInjector in onFinishInflate, before the click listener that reads it is
     * attached.
     */
    SurveyPresenter surveyPresenter;

    public FooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FooterView(Context context) {
        super(context);
    }

    Button button;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        SurveyInjector.get().inject(this);
        button = ((Button) findViewById(R.id.applause_survey_button));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                surveyPresenter.onSubmit();
            }
        });
    }

    /**
     * The button field is only assigned in onFinishInflate, so calling this earlier throws
     * NullPointerException.
     */
    public void setButtonAsEnabled(boolean isEnabled) {
        button.setEnabled(isEnabled);
    }
}
