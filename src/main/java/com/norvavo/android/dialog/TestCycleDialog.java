/*
 * Lets the user choose a test cycle, either from a list or by typing a numeric id. show(List)
 * stores the cycles and then shows the dialog, and show picks the flipper page. Either choice is
 * written through dbInterface and dismisses the dialog, and each dismiss then asks the tutorial
 * dialog to show if needed. Cancelling kills the process.
 */
package com.norvavo.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.norvavo.android.R;
import com.norvavo.android.common.AppInfo;
import com.norvavo.android.db.DbInterface;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.session.TestCycle;
import com.norvavo.android.ui.TestCycleListAdapter;

import java.util.List;

@SuppressLint("ViewConstructor") public class TestCycleDialog extends ApplauseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
	@SuppressWarnings("unused") private static final String TAG = "TestCycleDialog";

	public EditText etxEmail;
	public ListView usersList;
	public Button chooseTestCycleButton;
	private List<TestCycle> testCycles;
	private ViewFlipper flipper;
	DbInterface dbInterface;
	AppInfo appInfo;

	public TestCycleDialog(Context context) {
		super(context, R.layout.applause_testcycles);
		DaggerInjector.get().inject(this);
	}

	@Override public void dismiss() {
		super.dismiss();
		DaggerInjector.get().getTutorialDialog().showIfNeeded();
	}

	/**
	 * The typed text serves as both id and name: "42" gives TestCycle(42, "42"). Empty or
	 * non-numeric text makes parseInt throw, so only a toast appears and the dialog stays open.
	 * The catch also covers failures in updateTestCycle.
	 */
	@Override public void onClick(View v) {
		try {
			String email = etxEmail.getText().toString();
			int cycleID = Integer.parseInt(email);
			TestCycle testCycle = new TestCycle(cycleID, email);
			updateTestCycle(testCycle);
			dismiss();
		} catch (Exception e) {
			Toast.makeText(getContext(), R.string.applause_test_cycles_empty_not_allowed, Toast.LENGTH_SHORT).show();
		}
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TestCycle testCycle = (TestCycle) parent.getAdapter().getItem(position);
		// A null item from the adapter is ignored and the dialog stays open.
		if (testCycle != null) {
			updateTestCycle(testCycle);
			dismiss();
		}
	}

	@Override public void show() {
		super.show();
		flipper = (ViewFlipper) findViewById(R.id.applause_test_cycles_layouts_flipper);
		usersList = (ListView) findViewById(R.id.applause_testcycles_users_list);
		etxEmail = (EditText) findViewById(R.id.applause_test_cycles_manual_edit);
		chooseTestCycleButton = (Button) findViewById(R.id.applause_test_cycles_select_cycle_btn);
		chooseTestCycleButton.setOnClickListener(this);

		// Child 0 is the list page and child 1 the manual entry page. A null or empty list falls
		// through to manual entry.
		if (hasTestCycles()) {
			usersList.setAdapter(new TestCycleListAdapter(getContext(), testCycles));
			usersList.setOnItemClickListener(this);
			flipper.setDisplayedChild(0);
		} else {
			flipper.setDisplayedChild(1);
		}
	}

	public void show(List<TestCycle> testCycles) {
		this.testCycles = testCycles;
		show();
	}

	public boolean hasTestCycles() {
		return testCycles != null && testCycles.size() > 0;
	}

	public void killApp() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override public void onCancelled() {
		killApp();
	}

	public void updateTestCycle(TestCycle testCycle) {
		dbInterface.updateTestCycle(testCycle);
	}
}
