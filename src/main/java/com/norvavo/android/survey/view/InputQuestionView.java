/*
 * Free-text question view. After inflation it injects its presenter and finds a title and an edit
 * box. setQuestion then fills the title, writes a length hint into the inherited tip label,
 * restores any earlier answer and reports every later text change to SurveyPresenter.onUpdate.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.norvavo.android.R;
import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.di.SurveyInjector;
import com.norvavo.android.survey.model.Definition;
import com.norvavo.android.survey.model.Question;

import java.util.Locale;

public class InputQuestionView extends QuestionView {

    /**
     * Assigned in onFinishInflate only outside edit mode, so it stays null in a layout preview.
     */
    SurveyPresenter surveyPresenter;

    EditText editText;
    TitleView titleView;

    public InputQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InputQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputQuestionView(Context context) {
        super(context);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Injection is skipped when isInEditMode() is true, as it is in the layout editor preview.
        if (!isInEditMode())
            SurveyInjector.get().inject(this);

        titleView = (TitleView) findViewById(R.id.applause_survey_input_title);
        editText = (EditText) findViewById(R.id.applause_survey_input_edittext);
    }


    @Override
    public void setQuestion(final Question question, SurveyResult surveyResult) {
        // setting title
        titleView.setTitle(question.getLabel(), question.isMandatory());

        //setting requirements

        Definition definition = question.getDefinition();
        // Picks one of three hint strings. Equal bounds give the exact form: min 5 and max 5
        // formats 5. A minimum of 0 gives the single-bound form with the maximum, such as 200. Any
        // other pair, such as 10 and 200, gives the range form with both values. Equal bounds are
        // tested first, so min 0 and max 0 lands in the exact branch.
        long minLength = definition.getMinLength();
        long maxLength = definition.getMaxLength();
        String res;
        if (minLength == maxLength) {
            res = getContext().getString(R.string.applause_survey_input_requirement_exact);
            res = String.format(Locale.getDefault(), res, maxLength);
        } else if (minLength == 0) {
            res = getContext().getString(R.string.applause_survey_input_requirement_single);
            res = String.format(Locale.getDefault(), res, maxLength);
        } else {
            res = getContext().getString(R.string.applause_survey_input_requirement_range);
            res = String.format(Locale.getDefault(), res, minLength, maxLength);
        }
        // tipTextView is the inherited label found in QuestionView.onFinishInflate.
        tipTextView.setText(res);

        // setting and listening to EditText changes
        editText.setText(surveyResult.getString(question));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit switches the label back to the tip style and then passes the whole
                // current text, not just the change, to the presenter.
                showTipNotice();
                surveyPresenter.onUpdate(question, s.toString());
            }
        });

    }
}
