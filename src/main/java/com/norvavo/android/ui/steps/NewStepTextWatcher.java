/*
 * Watches the trailing empty step. Typing anything into it asks the steps layout to append a new
 * empty step. Focus changes only recolor the label, so this step is never removed for being empty.
 */
package com.norvavo.android.ui.steps;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

public class NewStepTextWatcher extends StepTextWatcher
{
    public NewStepTextWatcher(StepsOperations stepsOperations)
    {
        super(stepsOperations);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        stepsOperations.propagateFocus(hasFocus);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {
        if (!TextUtils.isEmpty(s)) {
            stepsOperations.addNew();
        }
    }
}
