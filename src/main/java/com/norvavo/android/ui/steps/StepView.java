/*
 * One numbered step row, made of a position label, an edit text and an add-after button. The view
 * listens to its own edit text's focus, recolors the label and forwards the change to its current
 * StepTextWatcher. That watcher also receives text edits and add-after clicks. Child views are
 * looked up in onFinishInflate, so setPosition, getText and the other accessors need the view to
 * be inflated from its layout first.
 */
package com.norvavo.android.ui.steps;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;

public class StepView extends FrameLayout implements View.OnFocusChangeListener {
    TextView textView;
    EditText editText;
    TextView addAfterButton;
    /**
     * Stays -1 until setPosition runs; StepsLayout keeps it equal to the child index.
     */
    int position = -1;
    StepTextWatcher stepTextWatcher;
    int labelColor;
    int labelFocusedColor;

    public StepView(Context context) {
        super(context);
        init();
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        DaggerInjector.get().inject(this);
        // Both label colors are read once here and swapped by onFocusChange.
        labelColor = getResources().getColor(R.color.applause_report_problem_label_color);
        labelFocusedColor =
                getResources().getColor(R.color.applause_report_problem_label_color_focused);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        editText = (EditText) findViewById(R.id.applause_problem_action_performed_edittext);
        editText.setOnFocusChangeListener(this);
        textView = (TextView) findViewById(R.id.applause_problem_action_performed_position);

        addAfterButton = (TextView) findViewById(R.id.applause_problem_action_performed_add_after);
        addAfterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddAfterButtonClicked();
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        textView.setTextColor(hasFocus ? labelFocusedColor : labelColor);
        // Null until setStepTextWatcher runs, so early focus changes only recolor the label.
        if (stepTextWatcher != null) {
            stepTextWatcher.onFocusChange(this, hasFocus);
        }
    }

    // Simulates a tap on the edit text so it takes focus
    public void setFocus() {

        long time = SystemClock.uptimeMillis();
        // Both events go straight to the edit text at point (10, 10) in its own coordinates,
        // bypassing this frame's touch handling.
        MotionEvent downEvent = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0);
        editText.dispatchTouchEvent(downEvent);

        MotionEvent upEvent =
                MotionEvent.obtain(time + 6, time, MotionEvent.ACTION_UP, 10, 10, 0);
        editText.dispatchTouchEvent(upEvent);
    }

    public void setPosition(int i) {
        position = i;
        // Shown numbers start at 1, so position 2 displays 3; only position 0 gets the first-step
        // hint.
        textView.setText(String.valueOf(i + 1));
        if (i == 0) {
            editText.setHint(R.string.applause_problem_action_performed_label);
        } else {
            editText.setHint(R.string.applause_problem_action_performed_hint_more);
        }
    }

    private void onAddAfterButtonClicked() {
        stepTextWatcher.onAddAfterClicked(this);
    }

    public int getPosition() {
        return position;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        // Fires the attached watcher's afterTextChanged, as any edit does.
        editText.setText(text);
    }

    public void setStepTextWatcher(StepTextWatcher stepTextWatcher) {
        // Removing the old watcher first keeps a single watcher on the edit text, so a step moved
        // from the new-step watcher to a regular one no longer triggers addNew.
        if (this.stepTextWatcher != null) {
            editText.removeTextChangedListener(this.stepTextWatcher);
        }
        this.stepTextWatcher = stepTextWatcher;
        editText.addTextChangedListener(stepTextWatcher);
    }

    public void showAddAfterButton(boolean addAfterButton) {
        // GONE also frees the button's space in the row.
        this.addAfterButton.setVisibility(addAfterButton ? VISIBLE : GONE);
    }
}
