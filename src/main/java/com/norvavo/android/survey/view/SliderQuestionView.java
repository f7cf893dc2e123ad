/*
 * Shows a question that is answered with a SeekBar covering a definition's min..max range. After
 * inflation the view is injected and looks up its views. setQuestion sets the title and a tip
 * built from the range, sizes the bar, and installs a listener that reports every progress change
 * to the presenter. It then restores the saved progress and reports it once more.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.norvavo.android.R;
import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.di.SurveyInjector;
import com.norvavo.android.survey.model.Definition;
import com.norvavo.android.survey.model.Question;

import java.util.Locale;

public class SliderQuestionView extends QuestionView {

    TitleView titleView;

    SeekBar seekBar;

    SurveyPresenter surveyPresenter;

    public SliderQuestionView(Context context) {
        super(context);
    }

    public SliderQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderQuestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        SurveyInjector.get().inject(this);
        titleView = (TitleView) findViewById(R.id.applause_survey_slider_title);
        seekBar = (SeekBar) findViewById(R.id.applause_survey_slider_seekbar);
    }

    @Override
    public void setQuestion(final Question question, SurveyResult result) {
        titleView.setTitle(question.getLabel(), question.isMandatory());

        Definition definition = question.getDefinition();
        int min = definition.getMinValue();
        int max = definition.getMaxValue();

        String format = getContext().getString(R.string.applause_survey_slider_requirement);
        // The requirement string is a format that takes the min and max integers in that order.
        tipTextView.setText(String.format(Locale.getDefault(), format, min, max));

        // SeekBar counts from 0, so the range is shifted. With min 1 and max 5 the bar's max is 4
        // and progress runs from 0 to 4. The answer sent to onUpdate is that raw progress, so
        // progress 2 is sent as "2", not 3.
        seekBar.setMax(max - min);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                showTipNotice();
                surveyPresenter.onUpdate(question, String.valueOf(i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        // Since the listener is already installed, restoring a different value triggers
        // onProgressChanged. The explicit onUpdate covers an unchanged value, for example 0 on a
        // fresh bar, where no callback fires. The answer can therefore be reported twice.
        int progress = result.getProgress(question);
        seekBar.setProgress(progress);
        surveyPresenter.onUpdate(question, String.valueOf(progress));
    }
}
