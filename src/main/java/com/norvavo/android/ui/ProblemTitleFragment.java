/*
 * Edits the title of the shared BugModel. onCreate takes the bug directly from DaggerInjector and
 * reads the normal and focused label colors through ColorResource. onCreateView inflates the
 * layout, attaches the label watcher and this fragment as text listeners, and loads the current
 * title. After that, each edit is written back into the bug, and focus changes recolor the label.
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
import com.norvavo.android.navigation.ColorResource;
import com.norvavo.android.ui.widget.MagicLabel;

public class ProblemTitleFragment extends Fragment implements TextWatcher, View.OnFocusChangeListener {

    BugModel bug;

    MagicLabel label;

    EditText editText;

    int labelFocusedColor;

    int labelColor;

    ColorResource colorResource = new ColorResource();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bug is fetched here, not injected by a members injector. It must be set before
        // onCreateView reads bug.getTitle().
        bug = DaggerInjector.get().getBug();
        labelColor = colorResource.getColor(R.color.applause_report_problem_label_color);
        labelFocusedColor = colorResource.getColor(R.color.applause_report_problem_label_color_focused);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.applause_problem_title_fragment, container, false);
        label = (MagicLabel) v.findViewById(R.id.applause_problem_title_label);
        editText = (EditText) v.findViewById(R.id.applause_problem_title_edittext);
        editText.addTextChangedListener(new LoginDialogLabelWatcher(label));
        // Both listeners are attached before setText, so loading the stored title also runs
        // afterTextChanged, which writes the same value back, and lets the label watcher update
        // the label.
        editText.addTextChangedListener(this);
        editText.setText(bug.getTitle());
        editText.setOnFocusChangeListener(this);
        return v;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // nothing to do
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing to do
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so the bug's title always matches the field's full text.
        bug.setTitle(s.toString());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        label.setTextColor(hasFocus ? labelFocusedColor : labelColor);
    }

}
