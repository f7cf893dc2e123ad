package com.norvavo.android.survey.network;

/**
 * Asks for the surveys waiting for this tester.
 */
public class SurveyListRequest extends SurveyRequest {
}
