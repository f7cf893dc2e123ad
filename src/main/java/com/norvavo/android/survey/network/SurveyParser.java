/*
 * Turns a survey-list JSON reply into Survey objects. It returns an empty list when the reply is
 * not marked OK or has no surveys array, and it drops single entries that fail to parse so the
 * rest still come through.
 */
package com.norvavo.android.survey.network;

import com.norvavo.android.log.LibLog;
import com.norvavo.android.survey.model.Survey;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyParser {

    /**
     * Both early exits return this one shared list instance rather than a new list.
     */
    static List<Survey> EMPTY = new ArrayList<Survey>();

    public List<Survey> parse(JSONObject jsonObject) {
            // A missing status field defaults to NOT_OK, so only an exact, case-sensitive "OK"
            // lets parsing go on.
            String status = jsonObject.optString("status", "NOT_OK");
            if (!status.equals("OK")) {
                return EMPTY;
            }
            JSONArray surveys = jsonObject.optJSONArray("surveys");
            if (surveys == null) {
                return EMPTY;
            }

            List<Survey> surveyList = new ArrayList<Survey>();

            for (int i = 0; i < surveys.length(); i++) {
                // Entries that are not JSON objects come back as null here and are skipped without
                // logging.
                JSONObject surveyJson = surveys.optJSONObject(i);
                if (surveyJson != null) {
                    Survey survey = null;
                    // Each failure is logged and then skipped, so a three-survey array whose
                    // second entry has an unknown question type yields a two-element list.
                    try {
                        survey = Survey.fromJson(surveyJson);
                    } catch (Survey.UnknownQuestionTypeException e) {
                        LibLog.dbg(e);
                        continue;
                    } catch (JSONException e) {
                        LibLog.dbg("Could not parse survey: " + surveyJson);
                        continue;
                    }
                    surveyList.add(survey);
                }
            }

            return surveyList;
        }
    }
