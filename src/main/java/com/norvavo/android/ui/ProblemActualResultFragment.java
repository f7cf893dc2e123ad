/*
 * Edits the actual-result text of the shared bug model. The edit box starts with the model's text,
 * every change is written back in afterTextChanged, and a watcher updates the floating label. The
 * label's color follows focus. Both colors are resolved once in onCreate, right after injection
 * supplies the bug.
 */
package com.norvavo.android.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norvavo.android.R;
import com.norvavo.android.dialog.LoginDialogLabelWatcher;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.ui.widget.MagicLabel;

public class ProblemActualResultFragment extends Fragment implements TextWatcher, View.OnFocusChangeListener {
    BugModel bug;

    EditText editText;
    MagicLabel label;
    int labelColor;
    int labelFocusedColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before onCreateView, which reads bug to prefill the text box.
        DaggerInjector.get().inject(this);

        labelColor = this.getResources().getColor(R.color.applause_report_problem_label_color);
        labelFocusedColor = this.getResources().getColor(R.color.applause_report_problem_label_color_focused);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applause_problem_actual_result_fragment, container, false);
        label = (MagicLabel) view.findViewById(R.id.applause_problem_actual_result_label);

        editText = (EditText) view.findViewById(R.id.applause_problem_actual_result_edittext);
        // The watchers are added before setText, so prefilling also updates the label and writes
        // the same text back into the model.
        editText.addTextChangedListener(new LoginDialogLabelWatcher(label));
        editText.addTextChangedListener(this);
        editText.setText(bug.getActualResult());
        editText.setOnFocusChangeListener(this);

        return view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        bug.setActualResult(editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // do nothing
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only the label is recolored: gaining focus swaps labelColor for labelFocusedColor until
        // focus leaves again.
        label.setTextColor(hasFocus ? labelFocusedColor : labelColor);
    }
}
