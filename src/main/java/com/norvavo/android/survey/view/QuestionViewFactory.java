/*
 * Inflates the survey form's parts from layout resources: one QuestionView per question type, plus
 * header, footer and separator views. All of them use a LayoutInflater that the constructor
 * injects.
 */
package com.norvavo.android.survey.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvavo.android.R;
import com.norvavo.android.survey.di.SurveyInjector;
import com.norvavo.android.survey.model.QuestionType;

public class QuestionViewFactory {

    LayoutInflater layoutInflater;

    /**
     * Injection happens in the constructor, so every factory method can use layoutInflater right
     * away.
     */
    public QuestionViewFactory() {
        SurveyInjector.get().inject(this);
    }

    @SuppressLint("InflateParams")
    public QuestionView getByType(QuestionType type) {
        // Each supported type maps to its own layout, cast to QuestionView. Any other type returns
        // null, and a null type throws NullPointerException from the switch.
        switch (type) {
            case SINGLE_SELECTION:
                // Inflating with no parent drops the layout's root layout attributes, which the
                // SuppressLint above acknowledges.
                return (QuestionView) layoutInflater.inflate(R.layout.applause_view_question_single_selection, null);
            case INPUT:
                return (QuestionView) layoutInflater.inflate(R.layout.applause_view_question_input, null);
            case MULTIPLE_SELECTION:
                return (QuestionView) layoutInflater.inflate(R.layout.applause_view_question_multi_selection, null);
            case SLIDER:
                return (QuestionView) layoutInflater.inflate(R.layout.applause_view_question_slider, null);
            default:
                return null;
        }

    }

    @SuppressLint("InflateParams")
    public FooterView getFooterView() {
        return (FooterView) layoutInflater.inflate(R.layout.applause_survey_footer, null);
    }

    @SuppressLint("InflateParams")
    public HeaderView getHeaderView() {
        return (HeaderView) layoutInflater.inflate(R.layout.applause_survey_header, null);
    }

    @SuppressLint("InflateParams")
    public View getSeparatorView(ViewGroup parent) {
        // Unlike the other methods, this one passes the parent without attaching, so the separator
        // gets layout params suited to that parent.
        return layoutInflater.inflate(R.layout.applause_view_question_separator, parent, false);
    }

}
