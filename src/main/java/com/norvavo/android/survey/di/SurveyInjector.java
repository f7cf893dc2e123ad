/*
 * Holds the component in a static field: get returns null until start runs, and each later start
 * replaces it.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.inject.AndroidModule;

public class SurveyInjector {
    static SurveyAppComponent component;

    public static SurveyAppComponent get() {
        return component;
    }

    public static void start(SurveyModule module, AndroidModule androidModule) {
        component = SurveyAppComponent.Initializer.init(module, androidModule);
    }
}
