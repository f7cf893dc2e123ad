package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * One option of a single selection question, inflated from its own layout so it takes the survey
 * style.
 */
public class SingleSelectionRadioButtonView extends RadioButton {

    public SingleSelectionRadioButtonView(Context context) {
        super(context);
    }

    public SingleSelectionRadioButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleSelectionRadioButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
