/*
 * Implements SurveyDao over one SQLite connection opened in the constructor: writes build rows
 * with SurveySerializer and go straight to the SURVEYS table, while reads delegate to SurveyDb's
 * static queries. Rows are keyed by the survey key, and the state column holds the SurveyState
 * name.
 */
package com.norvavo.android.survey.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.SurveyState;
import com.norvavo.android.survey.model.Survey;

import java.util.List;

public class SurveyDaoImpl implements SurveyDao {
    private SurveyDbHelper dbHelper;
    SQLiteDatabase sqLiteDatabase;

    public SurveyDaoImpl(Context context) {

        dbHelper = new SurveyDbHelper(context, "survey.db");
        sqLiteDatabase = dbHelper.getWritableDatabase();
    }

    @Override
    public void insert(Survey model, SurveyState state) {
        ContentValues values = SurveySerializer.toDatabase(model, state, null);
        // CONFLICT_IGNORE leaves an existing row with the same key untouched, so re-inserting a
        // known survey does not reset its state or answers.
        sqLiteDatabase.insertWithOnConflict(SurveyDb.Contract.TABLE_NAME, null, values,
                SQLiteDatabase.CONFLICT_IGNORE);
    }

    @Override
    public void insertOrUpdate(Survey model, SurveyState state, SurveyResult surveyAnswers) {
        ContentValues values = SurveySerializer.toDatabase(model, state, surveyAnswers);
        try {
            // A key clash makes insertOrThrow raise a constraint exception, which is a
            // SQLiteException subclass, and the catch then turns the call into an update of that
            // key's row.
            sqLiteDatabase.insertOrThrow(SurveyDb.Contract.TABLE_NAME, null, values);
        } catch (SQLiteException e) {
            sqLiteDatabase.update(SurveyDb.Contract.TABLE_NAME, values, "key=?",
                    new String[] {model.getSurveyKey()});
        }
    }

    @Override
    public void updateState(Survey model, SurveyState state) {
        ContentValues values = new ContentValues();
        values.put(SurveyDb.Contract.STATE, state.name());
        sqLiteDatabase.update(SurveyDb.Contract.TABLE_NAME, values, "key=?",
                new String[] {model.getSurveyKey()});
    }

    @Override
    public List<Survey> findByState(SurveyState state) {
        return SurveyDb.queryByState(sqLiteDatabase, state);
    }

    @Override
    public SurveyResult getAnswerForSurvey(Survey survey) {
        return SurveyDb.getResults(this.sqLiteDatabase, survey);
    }

}
