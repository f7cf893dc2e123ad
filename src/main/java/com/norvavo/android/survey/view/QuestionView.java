/*
 * Common base for question views. It injects a LayoutInflater when constructed, finds the shared
 * tip label after inflation and lets callers switch that label between error and tip text styles,
 * while subclasses fill themselves in through setQuestion.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavo.android.R;
import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.di.SurveyInjector;
import com.norvavo.android.survey.model.Question;

public abstract class QuestionView extends LinearLayout {


    protected TextView tipTextView;
    /**
     * Injected from init, and left null in edit mode.
     */
    protected LayoutInflater layoutInflater;

    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuestionView(Context context) {
        super(context);
        init();
    }

    /**
     * Runs from every constructor and is skipped in the layout editor preview.
     */
    private void init() {
        if (!isInEditMode())
            SurveyInjector.get().inject(this);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The subclasses shown call super.onFinishInflate first, so this label is found before
        // their setQuestion writes to it.
        tipTextView = (TextView) findViewById(R.id.applause_survey_question_format_label);
    }


    public void showErrorNotice() {
        // Changes only the label's text style; its text stays as setQuestion left it.
        tipTextView.setTextAppearance(getContext(), R.style.applause_survey_question_error);
    }

    public void showTipNotice() {
        tipTextView.setTextAppearance(getContext(), R.style.applause_survey_question_tip);
    }


    public abstract void setQuestion(Question question, SurveyResult surveyResult);
}
