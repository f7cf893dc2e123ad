/*
 * Asks the user whether to abandon a survey. setPresenter must be called before any click. The
 * right button calls declineSurvey, which closes the survey, and the left button calls
 * dismissDeclineDialog. Both pass this dialog to the presenter. The setup methods fill the base
 * AlertDialog with fixed decline strings and route both buttons' clicks to this class.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvavo.android.R;
import com.norvavo.android.dialog.AlertDialog;

public class SurveyDeclineDialog extends AlertDialog implements View.OnClickListener {

    SurveyPresenter presenter;

    public SurveyDeclineDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        // The buttons are matched by reference against the base class's fields. Clicks on any
        // other view are ignored.
        if (view == rightBtn) {
            presenter.declineSurvey(this);
        } else if (view == leftBtn) {
            presenter.dismissDeclineDialog(this);
        }
    }

    /**
     * Needed before the dialog is clicked, because onClick uses the presenter directly.
     */
    public void setPresenter(SurveyPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void setupTitle(TextView title) {
        super.setupTitle(title);
        title.setText(R.string.applause_survey_decline_alert_title);
    }

    @Override
    public void setupBody(TextView body) {
        super.setupBody(body);
        body.setText(R.string.applause_survey_decline_alert_message);
    }

    @Override
    public void setupLeftButton(Button leftButton) {
        super.setupLeftButton(leftButton);
        leftButton.setText(R.string.applause_survey_decline_alert_cancel_button);
        leftButton.setOnClickListener(this);
        leftButton.setTextColor(getPositiveColor());
    }

    @Override
    public void setupRightButton(Button rightButton) {
        super.setupRightButton(rightButton);
        rightButton.setText(R.string.applause_survey_decline_alert_decline_button);
        rightButton.setOnClickListener(this);
        rightButton.setTextColor(getPositiveColor());
    }

}
