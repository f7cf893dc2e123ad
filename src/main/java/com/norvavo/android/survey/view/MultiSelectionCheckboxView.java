package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * One option of a multiple selection question, inflated from its own layout so it takes the
 * survey style.
 */
public class MultiSelectionCheckboxView extends CheckBox {

    public MultiSelectionCheckboxView(Context context) {
        super(context);
    }

    public MultiSelectionCheckboxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSelectionCheckboxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
