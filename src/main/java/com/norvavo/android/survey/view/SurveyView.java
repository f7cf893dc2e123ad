/*
 * Builds a survey screen as a linear stack of child views: a header, one separator plus question
 * view per question, and a footer. All of these come from an injected QuestionViewFactory. Each
 * question view is tagged with its question id so that it can be found again later.
 */
package com.norvavo.android.survey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.di.SurveyInjector;
import com.norvavo.android.survey.model.Question;
import com.norvavo.android.survey.model.Survey;

public class SurveyView extends LinearLayout {

	QuestionViewFactory viewFactory;

	public SurveyView(Context context) {
		super(context);
		init();
	}

	public SurveyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SurveyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Injection is skipped in layout-editor preview, so viewFactory stays null there and the add
	 * methods cannot be used in that mode.
	 */
	private void init() {
		if (!isInEditMode()) {
			SurveyInjector.get().inject(this);
		}
	}

	public void addQuestionView(Question question, SurveyResult result) {
		// Question types the factory has no view for yield null and are skipped, and no separator
		// is added for them.
		QuestionView view = viewFactory.getByType(question.getType());
		if (view != null) {
			view.setTag(generateTag(question));
			view.setQuestion(question, result);

			addSeparatorView();
			addView(view);
		}
	}

	public void addHeaderView(Survey survey) {
		HeaderView headerView = viewFactory.getHeaderView();
		headerView.setSurvey(survey);
		addView(headerView);
	}

	public void addSeparatorView() {
		addView(viewFactory.getSeparatorView(this));
	}

	/**
	 * For a question with id 7 this gives "question_7". getQuestionView builds the same string to
	 * look the view up by tag.
	 */
	public String generateTag(Question question) {
		return "question_" + question.getQuestionId();
	}

	public QuestionView getQuestionView(Question question) {
		return (QuestionView) findViewWithTag(generateTag(question));
	}

	public void addFooterView() {
		addView(viewFactory.getFooterView());
	}
}
