/*
 * A list row that shows a TestCycle's name in its text view.
 */
package com.norvavo.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavo.android.R;
import com.norvavo.android.session.TestCycle;

public class TestCycleAdapterRow extends LinearLayout {

    TextView testCycleText;

    public TestCycleAdapterRow(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The text view can only be found once the row's children have been inflated. setTestCycle
        // therefore depends on this having run, or testCycleText is null.
        testCycleText = (TextView) findViewById(R.id.applause_test_cycle_name);
    }

    public void setTestCycle(final TestCycle testcycle) {
        testCycleText.setText(testcycle.getName());
    }
}
