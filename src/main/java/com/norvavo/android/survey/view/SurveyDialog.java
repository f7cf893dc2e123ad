/*
 * Offers a survey to the user before it opens. setSurvey must be called before the dialog builds
 * its views, because each setup method reads its text from the survey. The right button opens the
 * survey through SurveyDialogPresenter and the left button declines it. Cancelling the dialog also
 * declines, and every click dismisses the dialog.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvavo.android.R;
import com.norvavo.android.dialog.AlertDialog;
import com.norvavo.android.survey.model.Survey;

public class SurveyDialog extends AlertDialog implements View.OnClickListener {

    Survey survey;

    /**
     * Created together with the dialog; the presenter's constructor injects its own dependencies.
     */
    SurveyDialogPresenter surveyDialogPresenter = new SurveyDialogPresenter();

    public SurveyDialog(Context context) {
        super(context);
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        // Cancelling the dialog counts as declining the survey.
        surveyDialogPresenter.declineSurvey(survey);
    }

    @Override
    public void setupTitle(TextView title) {
        super.setupTitle(title);
        title.setText(survey.getPromptHeader());
    }

    @Override
    public void setupBody(TextView body) {
        super.setupBody(body);
        body.setText(survey.getPromptBody());
    }

    @Override
    public void setupLeftButton(Button leftButton) {
        super.setupLeftButton(leftButton);
        leftButton.setText(survey.getCancelButtonTitle());
        leftButton.setTextColor(getPositiveColor());
        leftButton.setOnClickListener(this);
    }

    @Override
    public void setupRightButton(Button rightButton) {
        super.setupRightButton(rightButton);
        rightButton.setText(survey.getOkButtonTitle());
        rightButton.setTextColor(getPositiveColor());
        rightButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The buttons are identified here by resource id, and the ids are those of the base
        // dialog's right and left buttons.
        int id = view.getId();
        if (id == R.id.applause_generic_dialog_right_btn){
            surveyDialogPresenter.displaySurvey(survey);
        } else if (id == R.id.applause_generic_dialog_left_btn){
            surveyDialogPresenter.declineSurvey(survey);
        }
        // The dialog is dismissed after any click, including a click from a view that matches
        // neither id.
        this.dismiss();
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

}
