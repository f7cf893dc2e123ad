/*
 * Connects a regular step's edit text and focus to StepsOperations. Text edits refresh the add
 * buttons, and the owning StepView calls in on focus changes and add-after clicks.
 */
package com.norvavo.android.ui.steps;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public class StepTextWatcher implements TextWatcher, View.OnFocusChangeListener {
    StepsOperations stepsOperations;

    public StepTextWatcher(StepsOperations stepsOperations) {
        this.stepsOperations = stepsOperations;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // StepView passes itself as v, so the cast holds. A step left empty when it loses focus is
        // removed by its current position before the label color updates.
        StepView stepView = (StepView) v;
        if (!hasFocus && TextUtils.isEmpty(stepView.getText())) {
            stepsOperations.removeEmpty(stepView.position);
        }
        stepsOperations.propagateFocus(hasFocus);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        stepsOperations.updateAddButtons();
    }

    public void onAddAfterClicked(StepView stepView) {
        stepsOperations.addAfter(stepView.position);
    }
}
