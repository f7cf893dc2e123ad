/*
 * Lets the user choose the bug's Severity on a SeekBar whose range is split into equal steps, one
 * step per Severity value. While the user drags, the label and drawables follow the nearest step.
 * When the touch ends, the bar snaps to that step and the severity is saved into the shared
 * BugModel.
 */
package com.norvavo.android.ui;

import android.app.Fragment;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.protocol.model.Severity;

public class ProblemSeverityFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {

    BugModel bug;

    SeekBar severitySeekBar;

    TextView severityTextView;

    /**
     * pointsPerStep determines how many points in the seek bar are associated with one step in the severity scale.
     */
    float pointsPerStep;

    /**
     * Rounds the progress to the nearest step. For example, with max 100 and five severities,
     * pointsPerStep is 25, and progress 60 gives 2.4, which rounds to step 2. The bar is then
     * moved to the chosen severity's value times 25, and that severity is stored.
     */
    public void normalizeProgress(int progress) {
        float forcedSteps = Math.round(progress / pointsPerStep);
        final Severity selectedSeverity = Severity.fromInt(Float.valueOf(forcedSteps).intValue());
        Float newProgressF = selectedSeverity.getValue() * pointsPerStep;
        int newProgress = newProgressF.intValue();
        severitySeekBar.setProgress(newProgress);
        bug.setSeverity(selectedSeverity);
        updateProgress(selectedSeverity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerInjector.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.applause_problem_severity_fragment, container, false);
        severitySeekBar = (SeekBar) v.findViewById(R.id.applause_problem_severity_seekbar);
        severitySeekBar.setOnSeekBarChangeListener(this);

        severityTextView = (TextView) v.findViewById(R.id.applause_problem_severity_textview);
        // The max is divided by one less than the number of severities, because n positions have n
        // - 1 gaps between them. The float cast keeps a fractional step size, so max 100 over 5
        // severities gives 25.
        pointsPerStep = (float) severitySeekBar.getMax() / (Severity.values().length - 1);
        setupTextViewAndProgress(bug.getSeverity());

        return v;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Show the severity nearest to the current progress
        float percentProgress = progress / pointsPerStep;
        // Only the display follows the drag. The bug model is updated once, in
        // onStopTrackingTouch.
        float forcedSteps = Math.round(percentProgress);
        final Severity selectedSeverity = Severity.fromInt(Float.valueOf(forcedSteps).intValue());
        updateProgress(selectedSeverity);

    }

    public void setupTextViewAndProgress(Severity selectedSeverity) {
        // Converts a severity into a bar position: its value times pointsPerStep, truncated to an
        // int.
        Float newProgressF = selectedSeverity.getValue() * pointsPerStep;
        int newProgress = newProgressF.intValue();
        severitySeekBar.setProgress(newProgress);
        severityTextView.setText(selectedSeverity.getLabelRes());
        updateProgress(selectedSeverity);
    }

    public void updateProgress(Severity selectedSeverity) {
        // The old bounds are saved and reapplied so that the replacement drawable keeps the size
        // and position of the one it replaces.
        Rect bounds = severitySeekBar.getProgressDrawable().getBounds();
        severitySeekBar.setProgressDrawable(selectedSeverity.getProgressDrawable());
        severitySeekBar.getProgressDrawable().setBounds(bounds);
        severitySeekBar.setThumb(selectedSeverity.getThumbDrawable());
        severityTextView.setTextColor(selectedSeverity.getTextColor());
        severityTextView.setText(selectedSeverity.getLabelRes());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // nothing to do
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        normalizeProgress(seekBar.getProgress());
    }

}
