/*
 * Shows the steps a user performed for a bug report, using a StepsLayout that is bound to a label
 * which starts hidden. The steps are reloaded from the bug model on every resume, and the layout
 * is paused before the fragment itself pauses.
 */
package com.norvavo.android.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.ui.steps.StepsLayout;
import com.norvavo.android.ui.widget.MagicLabel;

public class ProblemActionPerformedFragment extends Fragment {
	BugModel bug;

    MagicLabel label;
    StepsLayout stepsContainer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        bug = DaggerInjector.get().getBug();
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applause_problem_action_performed_fragment, container, false);
        label = (MagicLabel) view.findViewById(R.id.applause_problem_action_performed_label);
        // The label starts hidden and is handed to the steps container through setLabel below.
        label.hide();

        stepsContainer = (StepsLayout) view.findViewById(R.id.applause_steps_container);
        stepsContainer.setLabel(label);

		return view;
	}

    @Override
    public void onPause() {
        stepsContainer.pause();
        super.onPause();
    }

    @Override
	public void onResume() {
		super.onResume();

        // The actions are set before resume, so the container resumes with the model's current
        // list.
        stepsContainer.setActions(bug.getActionPerformed());
        stepsContainer.resume();
    }

}
