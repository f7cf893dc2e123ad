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
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.FeedbackModel;

/**
 * Mirrors the feedback text into the shared feedback model.
 */
public class FeedbackDescriptionFragment extends Fragment implements TextWatcher {
    FeedbackModel feedback;

    EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // feedback must be injected here, since onCreateView reads it.
        DaggerInjector.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applause_feedback_description_fragment, container, false);

        editText = (EditText) view.findViewById(R.id.applause_feedback_description_edittext);
        editText.setText(feedback.getFeedback());
        editText.addTextChangedListener(this);

        return view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit is stored at once, so sendReport sees the current text.
        feedback.setFeedback(editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // do nothing
    }
}
