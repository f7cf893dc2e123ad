/*
 * Represents one survey question: its id, mandatory flag, label, type and a Definition holding its
 * settings. fromJson requires the id, label, type and definition keys, and treats mandatory as
 * optional (false when absent). toJson writes all five back, turning the type enum into its wire
 * string, so "slider" reads in as SLIDER and writes out as "slider".
 */
package com.norvavo.android.survey.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Question {

    int questionId = -1;

    boolean mandatory = false;

    String label = "";

    QuestionType type = QuestionType.UNKNOWN;

    /**
     * Starts as an empty Definition, so a Question built directly has one until setDefinition
     * replaces it.
     */
    Definition definition = new Definition();

    public static Question fromJson(JSONObject questionObject) throws JSONException {
        Question question = new Question();
        question.setQuestionId(questionObject.getInt("question_id"));
        question.setMandatory(questionObject.optBoolean("mandatory"));
        question.setLabel(questionObject.getString("label"));
        // The type string goes through QuestionType.getByName, so an unrecognised value becomes
        // UNKNOWN here instead of failing. Survey.fromJson is the step that rejects it.
        question.setType(questionObject.getString("type"));
        question.setDefinition(Definition.fromJson(questionObject.getJSONObject("definition")));
        return question;

    }

    public JSONObject toJson() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("question_id", questionId);
        jo.put("mandatory", mandatory);
        jo.put("label", label);
        jo.put("type", type.getType());
        jo.put("definition", definition.toJson());
        return jo;
    }

    public Definition getDefinition() {
        return definition;
    }

    public String getLabel() {
        return label;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionIdStr() { return String.valueOf(questionId); }

    public QuestionType getType() {
        return type;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setDefinition(Definition definition) {
        this.definition = definition;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setType(String questionType) {
        this.type = QuestionType.getByName(questionType);
    }
}
