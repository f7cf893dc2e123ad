/*
 * Converts between Survey or SurveyResult objects and rows of the SURVEYS table. toDatabase builds
 * the ContentValues for inserts and updates, and the two readers parse JSON text from the cursor's
 * current row.
 */
package com.norvavo.android.survey.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.SurveyState;
import com.norvavo.android.survey.model.Survey;

public class SurveySerializer {
    public static ContentValues toDatabase(Survey model, SurveyState state,
                                           SurveyResult answers) {
        ContentValues values = new ContentValues();
        values.put(SurveyDb.Contract.KEY, model.getSurveyKey());
        values.put(SurveyDb.Contract.STATE, state.name());
        values.put(SurveyDb.Contract.SURVEY, model.toJson().toString());
        // With null answers the answers column is left out, so an insert stores NULL there while
        // an update keeps the old value.
        if (answers != null) {
            values.put(SurveyDb.Contract.ANSWERS, answers.toJson().toString());
        }
        return values;
    }

    public static Survey fromDatabase(Cursor c) {
        return Survey.fromString(
                c.getString(c.getColumnIndex(SurveyDb.Contract.SURVEY)));
    }

    /**
     * A row saved without answers holds NULL here, so SurveyResult.fromString receives a null
     * string.
     */
    public static SurveyResult answersFromDatabase(Cursor c) {
        return SurveyResult.fromString(
                c.getString(c.getColumnIndex(SurveyDb.Contract.ANSWERS)));
    }

}
