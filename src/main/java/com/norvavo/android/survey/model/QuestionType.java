/*
 * Maps the question type strings used in survey JSON to enum constants and back, with UNKNOWN as
 * the fallback.
 */
package com.norvavo.android.survey.model;

public enum QuestionType {

    SINGLE_SELECTION("single_selection"),
    INPUT("input"),
    MULTIPLE_SELECTION("multiple_selection"),
    SLIDER("slider"),
    UNKNOWN("unknown");

    String type;

    QuestionType(String stringType) {
        this.type = stringType;
    }

    /**
     * The scan is case-sensitive: "Slider" or null match no constant and yield UNKNOWN.
     */
    public static QuestionType getByName(String type) {
        for (QuestionType questionType : QuestionType.values()) {
            if (questionType.type.equals(type)) {
                return questionType;
            }
        }
        return UNKNOWN;
    }

    public String getType() {
        return type;
    }
}
