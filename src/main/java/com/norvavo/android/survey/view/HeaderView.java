/*
 * Shows a survey's title and description in two text views that are looked up once inflation
 * finishes; setSurvey then copies the survey's texts into them.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavo.android.R;
import com.norvavo.android.survey.model.Survey;

public class HeaderView extends LinearLayout {

    TextView titleTextView;
    TextView descriptionTextView;

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderView(Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Both lookups happen here, so setSurvey must only be called after inflation completes;
        // otherwise the fields are still null and it throws NullPointerException.
        titleTextView = (TextView) findViewById(R.id.applause_survey_title);
        descriptionTextView = (TextView) findViewById(R.id.applause_survey_description);
    }

    /**
     * Overwrites the earlier texts, so calling it again with another survey replaces the header
     * content.
     */
    public void setSurvey(Survey survey) {
        titleTextView.setText(survey.getTitle());
        descriptionTextView.setText(survey.getDescription());
    }
}
