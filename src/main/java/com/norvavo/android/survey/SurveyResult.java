/*
 * Reads answers back as an int, a string or an array, with fallback values for missing entries.
 * put stores by question type. Slider values are shifted up by the definition's min value and
 * replace the entry. Multiple-selection values toggle in or out. Any other type replaces the entry
 * with a one-element array. getProgress undoes the slider shift.
 */
package com.norvavo.android.survey;

import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.survey.model.Question;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answers given by the user to the questions of a survey, kept as a JSON object that maps each question id to an
 * array of values.
 */
public class SurveyResult {

    JSONObject responses = new JSONObject();

    public SurveyResult() {

    }

    /**
     * A null string leaves the empty object, and text that is not valid JSON also yields an empty
     * object instead of an exception.
     */
    public SurveyResult(String responseStr) {
        if (responseStr != null) {
            try {
                responses = new JSONObject(responseStr);
            } catch (JSONException e) {
                responses = new JSONObject();
            }
        }
    }

    public static SurveyResult fromString(String responseStr) {
        return new SurveyResult(responseStr);
    }


    public boolean hasResponse(Question q) {
        JSONArray answer = getArray(q);
        // getArray returns an empty array for a missing key, so a missing key and an emptied
        // multiple selection both count as no response.
        return answer.length() > 0;
    }

    private void putValue(String questionid, String value) {
        // an array is used even for single values
        JSONArray values = new JSONArray();
        values.put(value);
        JsonUtils.safePut(responses, questionid, values);
    }

    private void toggleValue(String questionid, String value) {
        // The array is rebuilt rather than edited. With [a, b] stored, toggling b gives [a] and
        // toggling c gives [a, b, c]. Every copy of a matching value is dropped, and values are
        // compared as strings.
        JSONArray values = responses.optJSONArray(questionid);
        if (values == null) {
            values = new JSONArray();
            values.put(value);
            JsonUtils.safePut(responses, questionid, values);
        } else {
            boolean contains = false;
            JSONArray newValues = new JSONArray();
            int len = values.length();
            for (int i = 0; i < len; i++) {
                if (!values.optString(i).equals(value)) {
                    newValues.put(values.optString(i));
                } else {
                    contains = true;
                }
            }
            if (!contains) {
                newValues.put(value);
            }
            JsonUtils.safePut(responses, questionid, newValues);
        }
    }

    public boolean contains(Question q, int value) {
        JSONArray array = responses.optJSONArray(q.getQuestionIdStr());
        if (array != null) {
            int len = array.length();
            for (int i = 0; i < len; i++) {
                // optInt converts numeric strings, so a stored "3" matches 3; elements that cannot
                // be converted read as -1.
                if (value == array.optInt(i, -1)) {
                    return true;
                }
            }
        }
        return false;
    }

    public JSONArray getArray(Question q) {
        JSONArray array = responses.optJSONArray(q.getQuestionIdStr());
        if (array == null) {
            array = new JSONArray();
        }
        return array;
    }

    /**
     * Return the integer values of a Question.
     *
     * @return the integer value or -1 if it is not present (avoid null)
     */
    public int getInt(Question q) {
        JSONArray array = responses.optJSONArray(q.getQuestionIdStr());
        if (array == null) {
            return -1;
        }
        // Only the first element is read.
        return array.optInt(0, -1);
    }

    public int getProgress(Question q) {
        int value = getInt(q);
        if (value < 0) {
            return 0;
        }
        // With min 1 and a stored 4, progress is 3; a missing answer gives 0.
        return value - q.getDefinition().getMinValue();
    }

    public String getString(Question q) {
        JSONArray array = responses.optJSONArray(q.getQuestionIdStr());
        if (array == null) {
            return "";
        }
        return array.optString(0, "");
    }

    public void put(Question q, String value) {
        String key = q.getQuestionIdStr();
        switch (q.getType()) {
            // With min 1, progress "3" is stored as "4". Integer.valueOf throws
            // NumberFormatException on text that is not a number. There is no break, so the
            // shifted value falls through to putValue.
            case SLIDER:
                int pvalue = Integer.valueOf(value);
                pvalue += q.getDefinition().getMinValue();
                value = String.valueOf(pvalue);
            default:
                putValue(key, value);
                break;
            case MULTIPLE_SELECTION:
                toggleValue(key, value);
                break;
        }
    }

    public JSONObject toJson() {
        // The live object is returned, so changes a caller makes to it alter this result.
        return responses;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
