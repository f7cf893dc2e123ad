/*
 * Holds the SURVEYS table schema and the read queries the DAO uses. Each query builds its SQL from
 * the Contract constants, binds the survey key or state name as a parameter, walks the cursor,
 * hands each row to SurveySerializer and closes the cursor before returning.
 */
package com.norvavo.android.survey.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.SurveyState;
import com.norvavo.android.survey.model.Survey;

import com.squareup.phrase.Phrase;

import java.util.ArrayList;
import java.util.List;

public class SurveyDb {

    public interface Contract {

        public static final String KEY = "key";
        public static final String STATE = "state";
        public static final String SURVEY = "survey";
        public static final String ANSWERS = "answers";
        public static final String TABLE_NAME = "SURVEYS";
        /**
         * The key column is the primary key, which gives SurveyDaoImpl the conflicts it relies on
         * for ignore-on-insert and for insert-then-update.
         */
        public static final String CREATE_TABLE =
                String.format(
                        "CREATE TABLE %s (%s STRING PRIMARY KEY, %s INTEGER, %s TEXT, %s TEXT)",
                        TABLE_NAME,
                        KEY,
                        STATE,
                        SURVEY,
                        ANSWERS);
        /**
         * Because of the LIMIT, queryForAll returns at most 50 rows.
         */
        public static final String QUERY_ALL = String.format("SELECT * FROM %s LIMIT " +
                "50; ", TABLE_NAME);
    }

    public static SurveyResult getResults(SQLiteDatabase db, Survey model) {
        Phrase template = Phrase.from(
                "SELECT * FROM " +
                        " {table_name} WHERE " +
                        " {key_column} = ?");
        // Phrase.format fails if a placeholder is left unset, so both put calls must come before
        // it.
        template.put("table_name", Contract.TABLE_NAME);
        template.put("key_column", Contract.KEY);

        Cursor c = db.rawQuery(template.format().toString(), new String[] {model.getSurveyKey()});
        SurveyResult surveyAnswers = null;
        // Only the first row is read, since the key is unique; when no row matches, the method
        // returns null rather than an empty result.
        if (c.moveToNext()) {
            surveyAnswers = SurveySerializer.answersFromDatabase(c);
        }
        c.close();
        return surveyAnswers;
    }

    public static List<Survey> queryByState(SQLiteDatabase db, SurveyState state) {
        Phrase template = Phrase.from(
                "SELECT * FROM " +
                        " {table_name} WHERE " +
                        " {state_column} = ?");
        template.put("table_name", Contract.TABLE_NAME);
        template.put("state_column", Contract.STATE);

        Cursor c = db.rawQuery(template.format().toString(), new String[] {state.name()});
        // The list is sized from the cursor's row count before iteration, and a state with no rows
        // yields an empty list.
        List<Survey> result = new ArrayList<Survey>(c.getCount());
        while (c.moveToNext()) {
            result.add(SurveySerializer.fromDatabase(c));
        }
        c.close();
        return result;
    }

    public static List<Survey> queryForAll(SQLiteDatabase db) {
        Cursor c = db.rawQuery(Contract.QUERY_ALL, null);
        List<Survey> result = new ArrayList<Survey>(c.getCount());
        while (c.moveToNext()) {
            result.add(SurveySerializer.fromDatabase(c));
        }
        c.close();
        return result;
    }
}
