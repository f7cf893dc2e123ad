/*
 * Shows a question title and, when the question is not required, appends a localized label in
 * parentheses drawn in a resource color. The color is read once when the view is built. setTitle
 * stores the title and flag and then re-renders through update.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norvavo.android.R;

@SuppressWarnings("unused")
public class TitleView extends TextView {
	boolean required = false;
	String title = "";
	int optionalColor = 0;

	public TitleView(Context context) {
		super(context);
		init();
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		final Resources resources = getContext().getResources();
		optionalColor = resources.getColor(R.color.applause_survey_required_textcolor);
	}

	public void setTitle(String title, boolean required) {
		this.title = title;
		this.required = required;
		update();
	}

	public void update() {
		SpannableString titleText;

		if (!required) {
			final Resources resources = getContext().getResources();
			String optionalLabel = resources.getString(R.string.applause_survey_optional_question_label);

			titleText = new SpannableString(String.format("%s (%s)", title, optionalLabel));

			// The span starts at the title's length, so only the appended part is colored. For
			// example, with title "Age" and label "optional", characters 3 to 14 of "Age
			// (optional)" are colored, which is the " (optional)" part.
			titleText.setSpan(new ForegroundColorSpan(optionalColor), title.length(), titleText.length(), 0);
		} else {
			titleText = new SpannableString(title);
		}

		setText(titleText);
	}
}
