/*
 * Keeps the list of action steps as StepView children, always ending with one empty step that
 * carries the NewStepTextWatcher. Watchers call back through StepsOperations to append, insert or
 * remove steps. Each change renumbers the children, refreshes the add buttons and the label, and
 * rewrites the actions into the injected BugModel. Writing to the bug happens only between resume
 * and pause, and setLabel must be called before any change because propagateFocus and toggleLabel
 * use the label.
 */
package com.norvavo.android.ui.steps;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.ui.widget.MagicLabel;

import java.util.List;

public class StepsLayout extends LinearLayout implements StepsOperations {
    LayoutInflater layoutInflater;

    /**
     * A single shared instance, moved to whichever step is currently last.
     */
    NewStepTextWatcher newActionTextWatcher;

    BugModel bug;

    MagicLabel label = null;

    int labelColor;
    int labelFocusedColor;

    public StepsLayout(Context context) {
        super(context);
        init();
    }

    public StepsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StepsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        // Injection is skipped in the layout editor, which leaves layoutInflater and bug null
        // there.
        if (!isInEditMode()) {
            DaggerInjector.get().inject(this);
        }

        newActionTextWatcher = new NewStepTextWatcher(this);
        labelColor = getResources().getColor(R.color.applause_report_problem_label_color);
        labelFocusedColor =
                getResources().getColor(R.color.applause_report_problem_label_color_focused);
    }

    public void setLabel(MagicLabel textView) {
        this.label = textView;
    }

    /**
     * Fills or reuses one child per action, then adds one more empty child that takes the new-step
     * watcher; children left over from a longer list are removed.
     */
    public void setActions(List<String> actions) {
        int index = 0;
        for (; index < actions.size(); index++) {
            String action = actions.get(index);
            setStepView(index, action);
        }

        StepView stepView = setStepView(index, null);
        stepView.setStepTextWatcher(newActionTextWatcher);
        // Example: two actions fill children 0 and 1 and child 2 becomes the empty step. If there
        // were five children before, removeViews(3, 2) drops the last two.
        removeViews(index + 1, getChildCount() - index - 1);
    }

    public StepView setStepView(int index, String text) {
        StepView childAt = getOrCreate(index);
        // Skipping equal text avoids firing the watcher. For the empty step the text is null,
        // which never equals, so setText always runs there.
        if (!childAt.getText().equals(text)) {
            childAt.setText(text);
        }
        childAt.setPosition(index);

        return childAt;
    }

    public StepView getOrCreate(int index) {
        StepView stepView = (StepView) getChildAt(index);
        // getChildAt returns null past the end and the new step is appended, so index must not
        // exceed getChildCount().
        if (stepView == null) {
            stepView = createStep();
            addView(stepView);
        }
        return stepView;
    }

    public StepView createStep() {
        StepView inflate =
                (StepView) layoutInflater.inflate(R.layout.applause_problem_action_performed_step,
                        this, false);
        inflate.setStepTextWatcher(new StepTextWatcher(this));
        return inflate;
    }

    @Override
    public void propagateFocus(boolean hasFocus) {
        label.setTextColor(hasFocus ? labelFocusedColor : labelColor);
    }

    @Override
    public void addNew() {
        // The old last step stops being the new-step field and gets its own regular watcher.
        StepView previous = (StepView) getChildAt(getChildCount() - 1);
        previous.setStepTextWatcher(new StepTextWatcher(this));

        // Index getChildCount() is past the end, so getOrCreate appends: with 3 children the new
        // empty step lands at index 3.
        StepView stepView = setStepView(getChildCount(), null);
        stepView.setStepTextWatcher(newActionTextWatcher);
        updateAddButtons();

        toggleLabel();
        storeInBug();
    }

    @Override
    public void addAfter(int position) {
        StepView newStep = createStep();

        int nextPosition = position + 1;
        newStep.setPosition(nextPosition);
        // Example: position 1 inserts at index 2, and the old step 2 becomes step 3 after
        // renumbering.
        addView(newStep, nextPosition);
        resetPositionNumbers();

        updateAddButtons();

        // Focus moves to the new step through a simulated tap while every other step drops focus.
        for (int i = 0; i < getChildCount(); i++) {
            StepView child = (StepView) getChildAt(i);
            if (child == newStep) {
                child.setFocus();
            } else {
                child.clearFocus();
            }
        }
        toggleLabel();
        storeInBug();
    }

    @Override
    public void removeEmpty(int position) {
        removeViewAt(position);
        resetPositionNumbers();
        updateAddButtons();

        toggleLabel();
        storeInBug();
    }

    @Override
    public void updateAddButtons() {
        StepView stepViewNext = null;
        for (int i = 0; i < getChildCount(); i++) {
            stepViewNext = null;
            StepView stepView = (StepView) getChildAt(i);

            if (i < getChildCount() - 1) {
                stepViewNext = (StepView) getChildAt(i + 1);
            }

            String text = stepView.getText();
            // A step shows add-after only if it and the next step both have text, and the last
            // step never does. For the texts a, b and empty, only a shows the button.
            if (TextUtils.isEmpty(text)) {
                stepView.showAddAfterButton(false);
            } else if (stepViewNext == null) {
                stepView.showAddAfterButton(false);
            } else if (TextUtils.isEmpty(stepViewNext.getText())) {
                stepView.showAddAfterButton(false);
            } else {
                stepView.showAddAfterButton(true);
            }
        }
        toggleLabel();
        storeInBug();
    }

    public void resetPositionNumbers() {
        for (int i = 0; i < getChildCount(); i++) {
            StepView childAt = (StepView) getChildAt(i);
            childAt.setPosition(i);
        }
    }

    public void toggleLabel() {
        // A single child means only the empty step exists, so the label is hidden.
        if (getChildCount() == 1) {
            label.hide();
        } else {
            label.show();
        }
    }

    boolean isResumed = false;

    // The last child is always the empty "new step" field, so it is not stored
    public void storeInBug() {
        if (isResumed) {
            // Actions are cleared and rewritten in full each time, so a middle step left empty is
            // stored as an empty string.
            bug.clearActions();
            for (int i = 0; i < getChildCount() - 1; i++) {
                StepView actionForm = (StepView) getChildAt(i);
                bug.addAction(actionForm.getText());
            }
        }
    }

    public void resume() {
        isResumed = true;
    }

    public void pause() {
        bug.cleanupEmptyActionsPerformed();
        isResumed = false;
    }
}
