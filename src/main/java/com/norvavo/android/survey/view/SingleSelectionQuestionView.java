/*
 * Shows one survey question as a radio group in which only one option can be chosen. After
 * inflation the view gets its presenter injected and looks up its title and group views.
 * setQuestion then builds one radio button per option, pre-checks the options already answered in
 * the SurveyResult, and reports each new choice to the presenter as the checked id in text form.
 * The option id doubles as the button's view id, and that is how the listener's id maps back to an
 * option.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.norvavo.android.R;
import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.di.SurveyInjector;
import com.norvavo.android.survey.model.Option;
import com.norvavo.android.survey.model.Question;

public class SingleSelectionQuestionView extends QuestionView {

    TitleView titleView;

    RadioGroup radioGroup;

    SurveyPresenter surveyPresenter;

    public SingleSelectionQuestionView(Context context) {
        super(context);
    }

    public SingleSelectionQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleSelectionQuestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // In a layout editor preview (isInEditMode) injection is skipped, so surveyPresenter stays
        // unset there.
        if (!this.isInEditMode()) {
            SurveyInjector.get().inject(this);
        }
        titleView = (TitleView) findViewById(R.id.applause_survey_single_choice_title);
        radioGroup = (RadioGroup) findViewById(R.id.applause_survey_single_choice_container);
    }

    @Override
    public void setQuestion(final Question question, SurveyResult result) {
        titleView.setTitle(question.getLabel(), question.isMandatory());
        tipTextView.setText(R.string.applause_survey_single_selection_requirement);

        // Buttons are appended to the group, and nothing here removes buttons that were added
        // before.
        for (Option option : question.getDefinition().getMixedOptions()) {
            SingleSelectionRadioButtonView radioButton = getOptionView();
            // Because the option id is used as the view id, RadioGroup reports that same id as
            // checkId in the listener below. For example, option 7 arrives as the answer "7".
            radioButton.setId(option.getOptionId());
            radioButton.setText(option.getLabel());
            if (result.contains(question, option.getOptionId())) {
                radioButton.setChecked(true);
            }
            radioGroup.addView(radioButton);
        }

        // The listener is installed only after the loop, so pre-checking a saved answer does not
        // call onUpdate.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                surveyPresenter.onUpdate(question, String.valueOf(checkId));
            }
        });
    }

    /**
     * With attachToRoot false, the group's layout params are applied but the button is not added.
     * The caller adds it with addView.
     */
    private SingleSelectionRadioButtonView getOptionView() {
        return (SingleSelectionRadioButtonView) layoutInflater.inflate(
                R.layout.applause_view_question_single_selection_radiobutton,
                radioGroup,
                false /* attachToRoot */);
    }

}
