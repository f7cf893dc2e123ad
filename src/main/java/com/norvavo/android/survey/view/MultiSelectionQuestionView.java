/*
 * Multiple-choice question view. It injects its presenter when it is constructed and finds a title
 * and a checkbox container after inflation. setQuestion writes the title and a choice-count hint,
 * then inflates one checkbox per option, ticks those already in the result and reports each toggle
 * to SurveyPresenter.onUpdate with that option's id.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.norvavo.android.R;
import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.di.SurveyInjector;
import com.norvavo.android.survey.model.Definition;
import com.norvavo.android.survey.model.Option;
import com.norvavo.android.survey.model.Question;

import java.util.List;
import java.util.Locale;

public class MultiSelectionQuestionView extends QuestionView {

    /**
     * Injected in init from each constructor, and left null in edit mode.
     */
    SurveyPresenter surveyPresenter;

    TitleView titleView;
    ViewGroup checkboxGroup;

    public MultiSelectionQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public MultiSelectionQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiSelectionQuestionView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Skipped in the layout editor preview, so surveyPresenter stays null there.
        if (!isInEditMode())
            SurveyInjector.get().inject(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TitleView) findViewById(R.id.applause_survey_multi_selection_title);
        checkboxGroup = (ViewGroup) findViewById(R.id.applause_survey_multi_selection_container);
    }
    @Override
    public void setQuestion(final Question question, SurveyResult result) {
        // setting title
        titleView.setTitle(question.getLabel(), question.isMandatory());


        // setting min / max texts
        Definition definition = question.getDefinition();
        // The count of these options is what setTipText compares the maximum against.
        List<Option> options = question.getDefinition().getMixedOptions();
        String requirementText = setTipText(definition.getMinNumberOfChoices(), definition.getMaxNumberOfChoices(), options.size());
        tipTextView.setText(requirementText);


        // inserting multiple selection options
        for (final Option option : options) {

            // instantiating checkbox
            final MultiSelectionCheckboxView checkbox = getOptionView();
            checkbox.setText(option.getLabel());

            // setting previous results
            if (result.contains(question, option.getOptionId())) {
                // The box is ticked before its listener is attached, so restoring a saved choice
                // sends no update.
                checkbox.setChecked(true);
            }

            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // adding listeners
                    surveyPresenter.onUpdate(question, String.valueOf(option.getOptionId()));
                }
            });

            // Boxes are added in the order that getMixedOptions returned the options.
            checkboxGroup.addView(checkbox);
        }

    }

    /**
     * Builds the hint from the bounds and the option count, and the first rule that matches wins.
     * With 4 options: min 2 max 2 gives the exact form with 2; min 1 max 4 gives the full-range
     * form with no number; min 1 max 3 gives the up-to form with 3; min 2 max 4 gives the at-least
     * form with 2; min 2 max 3 gives the either form with 2 and 3; min 0 max 3 gives the between
     * form with 0 and 3. The method sets nothing itself; the caller puts the result into
     * tipTextView.
     */
    public String setTipText(long minNumberOfChoices, long maxNumberOfChoices, int size) {
        String res;
        // Equal bounds are checked first, so with one option and min 1 max 1 the exact form wins
        // over full range.
        if (maxNumberOfChoices == minNumberOfChoices) {
            res = getContext().getString(R.string.applause_survey_multiple_selection_requirement_exact);
            res = String.format(Locale.getDefault(), res, maxNumberOfChoices);
        } else if (minNumberOfChoices == 1 && maxNumberOfChoices == size) {
            res = getContext().getString(R.string.applause_survey_multiple_selection_requirement_full_range);
        } else if (minNumberOfChoices == 1) {
            res = getContext().getString(R.string.applause_survey_multiple_selection_requirement_up_to);
            res = String.format(Locale.getDefault(), res, maxNumberOfChoices);
        } else if (maxNumberOfChoices == size) {
            res = getContext().getString(R.string.applause_survey_multiple_selection_requirement_at_least);
            res = String.format(Locale.getDefault(), res, minNumberOfChoices);
        } else {
            if ((maxNumberOfChoices - minNumberOfChoices) == 1) {
                res = getContext().getString(R.string.applause_survey_multiple_selection_requirement_either);
                res = String.format(Locale.getDefault(), res, minNumberOfChoices, maxNumberOfChoices);
            } else {
                res = getContext().getString(R.string.applause_survey_multiple_selection_requirement_between);
                res = String.format(Locale.getDefault(), res, minNumberOfChoices, maxNumberOfChoices);
            }
        }
        // The whole hint is upper-cased using the default locale's rules.
        return res.toUpperCase();
    }


    /**
     * Inflates against checkboxGroup without attaching, so the layout params come from the
     * container, while addView in setQuestion does the attaching.
     */
    private MultiSelectionCheckboxView getOptionView() {
        return (MultiSelectionCheckboxView) layoutInflater.inflate(R.layout.applause_view_question_multi_selection_checkbox, checkboxGroup, false);
    }


}
