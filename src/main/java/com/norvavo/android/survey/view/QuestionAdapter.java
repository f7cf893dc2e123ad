/*
 * Builds the survey form inside an attached SurveyView and keeps its feedback in step with the
 * answers. draw rebuilds the header, question and footer views, while the other methods run
 * SurveyValidator over the questions to enable the submit button or to switch question labels
 * between error and tip styles. attach must come first, because every other method reads
 * surveyView.
 */
package com.norvavo.android.survey.view;

import com.norvavo.android.R;
import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.SurveyValidator;
import com.norvavo.android.survey.model.Question;
import com.norvavo.android.survey.model.Survey;

public class QuestionAdapter {

    SurveyView surveyView;

    SurveyValidator validator = new SurveyValidator();

    public void draw(Survey survey, SurveyResult surveyResult) {
        // Old views are removed first, so redrawing replaces the form instead of adding to it.
        // Views then go in as header, then questions in list order, then footer.
        surveyView.removeAllViews();

        surveyView.addHeaderView(survey);

        for (Question question : survey.getQuestions()) {
            surveyView.addQuestionView(question, surveyResult);
        }

        surveyView.addFooterView();

    }

    public void setSendButtonState(SurveyResult surveyResult, Survey survey) {
        // The button is enabled only when every question validates. The loop stops at the first
        // failure, and a survey with no questions leaves the button enabled.
        boolean isEnabled = true;
        for (Question question : survey.getQuestions()) {
            if (!validator.validateQuestion(question, surveyResult)) {
                isEnabled = false;
                break;
            }
        }

        FooterView footerView = (FooterView) surveyView.findViewById(R.id.applause_survey_footer_container);
        // If no footer with that id is in the view yet, the state change is skipped.
        if (footerView != null)
            footerView.setButtonAsEnabled(isEnabled);
    }

    /**
     * Only marks failing questions; passing ones keep the style they had. The single-question
     * overload below also restores the tip style.
     */
    public void showErrors(SurveyResult surveyResult, Survey survey) {
        for (Question question : survey.getQuestions()) {
            if (!validator.validateQuestion(question, surveyResult)) {
                QuestionView questionView = surveyView.getQuestionView(question);
                if (questionView != null)
                    questionView.showErrorNotice();
            }
        }
    }

    public void showErrors(SurveyResult surveyResult, Question question) {
        QuestionView questionView = surveyView.getQuestionView(question);
        // A question without a view is skipped silently.
        if(questionView==null){
            return;
        }
        if (!validator.validateQuestion(question, surveyResult)) {
            questionView.showErrorNotice();
        }else{
            questionView.showTipNotice();
        }
    }

    public void attach(SurveyView surveyView) {
        this.surveyView = surveyView;
    }
}
