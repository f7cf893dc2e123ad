/*
 * Validates answers question by question, each by its type's rule, and passes only if every
 * question passes.
 */
package com.norvavo.android.survey;

import com.norvavo.android.survey.model.Definition;
import com.norvavo.android.survey.model.Question;
import com.norvavo.android.survey.model.Survey;

import org.json.JSONArray;

/**
 * This class provides validation logic for the {@link SurveyResult} against the {@link Survey} object.
 */
public class SurveyValidator {
    public boolean validate(Survey survey, SurveyResult responses) {
        boolean res = true;
        for (Question q : survey.getQuestions()) {
            // Using &= instead of returning early checks every question even after a failure; the
            // result is the same.
            res &= validateQuestion(q, responses);
        }
        return res;
    }

    public boolean validateQuestion(Question q, SurveyResult responses) {
        boolean res;
        Definition def = q.getDefinition();
        // An optional question with no answer passes, but an answered optional question is still
        // checked.
        if (!q.isMandatory() && !responses.hasResponse(q)) {
            return true;
        }
        switch (q.getType()) {
            case SINGLE_SELECTION:
                // Passes when the first stored value reads as an int; a missing answer reads as -1
                // and fails.
                res = (responses.getInt(q) != -1);
                break;
            case INPUT:
                String input = responses.getString(q);
                // Both bounds are inclusive: with min 2 and max 10, lengths 2 through 10 pass.
                res = (input.length() <= def.getMaxLength() && input.length() >= def.getMinLength());
                break;
            case MULTIPLE_SELECTION:
                JSONArray array = responses.getArray(q);
                res = (array.length() >= def.getMinNumberOfChoices() && array.length() <= def.getMaxNumberOfChoices());
                break;
            case SLIDER:
                // A slider passes if any value is stored; its range is not checked.
                return responses.hasResponse(q);
            default:
                // Any other question type fails.
                res = false;
        }

        return res;
    }
}
