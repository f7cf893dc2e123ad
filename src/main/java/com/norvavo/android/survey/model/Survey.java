/*
 * Represents a whole survey: its key, display texts, Branding and ordered list of Questions, read
 * from and written back to JSON. fromString wraps fromJson and turns null input or any
 * JSONException into an empty Survey. toJson catches its own JSONException, so neither entry point
 * throws a checked exception. equals and hashCode use only the survey key, so two surveys with the
 * same key but different questions are equal.
 */
package com.norvavo.android.survey.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Survey {

    String surveyKey = "";
    String title = "";
    String description = "";
    String promptHeader = "";
    String promptBody = "";
    String okButtonTitle = "";
    String cancelButtonTitle = "";

    List<Question> questions = new ArrayList<>();
    Branding branding = new Branding();

    /**
     * The seven text keys and the questions array are required: getString or getJSONArray throws
     * JSONException when one is missing. Only branding may be absent.
     */
    public static Survey fromJson(JSONObject surveyJson) throws JSONException {
        Survey survey = new Survey();
        survey.setSurveyKey(surveyJson.getString("survey_key"));
        survey.setTitle(surveyJson.getString("title"));
        survey.setDescription(surveyJson.getString("description"));
        survey.setPromptHeader(surveyJson.getString("prompt_header"));
        survey.setPromptBody(surveyJson.getString("prompt_body"));
        survey.setOkButtonTitle(surveyJson.getString("ok_button_title"));
        survey.setCancelButtonTitle(surveyJson.getString("cancel_button_title"));

        // Without a branding object, the default Branding of empty strings is kept.
        JSONObject brandingJson = surveyJson.optJSONObject("branding");
        if (brandingJson != null) {
            survey.setBranding(Branding.fromJson(brandingJson));
        }

        JSONArray questionsArray = surveyJson.getJSONArray("questions");
        for (int i = 0; i < questionsArray.length(); i++) {
            Question question = Question.fromJson(questionsArray.getJSONObject(i));
            // A question with an unrecognised type rejects the whole survey, and the exception
            // message includes that question's JSON.
            if (question.getType() == QuestionType.UNKNOWN) {
                throw new UnknownQuestionTypeException("Unknown question type: " +
                        questionsArray.getJSONObject(i));
            }
            survey.addQuestion(question);
        }
        return survey;
    }

    /**
     * UnknownQuestionTypeException extends JSONException, so an unknown question type is caught
     * here too and returns an empty Survey, just as malformed or null input does.
     */
    public static Survey fromString(String surveyJsonString) {
        if (surveyJsonString == null) {
            return new Survey();
        }

        try {
            JSONObject surveyJson = new JSONObject(surveyJsonString);
            return Survey.fromJson(surveyJson);
        } catch (JSONException je) {
            return new Survey();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Survey survey = (Survey) o;
        // Compares only surveyKey; the null branch covers a key set to null through setSurveyKey.
        return surveyKey != null ? surveyKey.equals(survey.surveyKey) : survey.surveyKey == null;
    }

    /**
     * On a JSONException the stack trace is printed and the partly filled object is returned, so
     * keys after the failing put may be missing.
     */
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("survey_key", surveyKey);
            jo.put("title", title);
            jo.put("description", description);
            jo.put("prompt_header", promptHeader);
            jo.put("prompt_body", promptBody);
            jo.put("ok_button_title", okButtonTitle);
            jo.put("cancel_button_title", cancelButtonTitle);
            // branding is always written, even when fromJson found none, so a round trip adds a
            // branding object of empty strings.
            jo.put("branding", branding.toJson());
            JSONArray questionsArray = new JSONArray();
            for (Question question : questions) {
                questionsArray.put(question.toJson());
            }
            jo.put("questions", questionsArray);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return jo;
    }

    public void addQuestion(Question question) {
        this.questions.add(question);
    }

    public Branding getBranding() {
        return branding;
    }

    public String getCancelButtonTitle() {
        return cancelButtonTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getOkButtonTitle() {
        return okButtonTitle;
    }

    public String getPromptBody() {
        return promptBody;
    }

    public String getPromptHeader() {
        return promptHeader;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public String getSurveyKey() {
        return surveyKey;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, which keeps hashCode consistent with it.
        return surveyKey != null ? surveyKey.hashCode() : 0;
    }

    public void setBranding(Branding branding) {
        this.branding = branding;
    }

    public void setCancelButtonTitle(String cancelButtonTitle) {
        this.cancelButtonTitle = cancelButtonTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOkButtonTitle(String okButtonTitle) {
        this.okButtonTitle = okButtonTitle;
    }

    public void setPromptBody(String promptBody) {
        this.promptBody = promptBody;
    }

    public void setPromptHeader(String promptHeader) {
        this.promptHeader = promptHeader;
    }

    public void setSurveyKey(String surveyKey) {
        this.surveyKey = surveyKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Extending JSONException lets fromJson throw this through its existing throws clause, and
     * lets fromString catch it with the same handler.
     */
    public static class UnknownQuestionTypeException extends JSONException {
        public UnknownQuestionTypeException(String s) {
            super(s);
        }
    }
}
