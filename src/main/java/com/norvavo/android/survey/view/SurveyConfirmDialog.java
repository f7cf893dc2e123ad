/*
 * Asks the user to confirm sending a finished survey. setPresenter must be called before any
 * click. The right button calls confirmSurvey and the left button calls dismissSubmitDialog, each
 * passing this dialog so the presenter can dismiss it. The setup methods fill the base
 * AlertDialog's title, body and buttons with fixed string resources and route both buttons' clicks
 * to this class.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvavo.android.R;
import com.norvavo.android.dialog.AlertDialog;

public class SurveyConfirmDialog extends AlertDialog implements View.OnClickListener {

    SurveyPresenter presenter;

    public SurveyConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by comparing the view with the base class's button fields by
        // identity. A click from any other view does nothing.
        if (view == rightBtn) {
            presenter.confirmSurvey(this);
        } else if (view == leftBtn) {
            presenter.dismissSubmitDialog(this);
        }
    }

    /**
     * This must be set before show(), because onClick calls the presenter without a null check.
     */
    public void setPresenter(SurveyPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void setupTitle(TextView title) {
        super.setupTitle(title);
        title.setText(R.string.applause_survey_submit_alert_title);
    }

    @Override
    public void setupBody(TextView body) {
        super.setupBody(body);
        body.setText(R.string.applause_survey_submit_alert_message);
    }

    @Override
    public void setupLeftButton(Button leftButton) {
        super.setupLeftButton(leftButton);
        leftButton.setText(R.string.applause_survey_submit_alert_cancel_button);
        leftButton.setOnClickListener(this);
        leftButton.setTextColor(getPositiveColor());
    }

    @Override
    public void setupRightButton(Button rightButton) {
        super.setupRightButton(rightButton);
        rightButton.setText(R.string.applause_survey_submit_alert_submit_button);
        rightButton.setOnClickListener(this);
        rightButton.setTextColor(getPositiveColor());
    }

}
