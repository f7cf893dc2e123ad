package com.norvavo.android.survey;

import android.content.Context;

import com.norvavo.android.Plugin;
import com.norvavo.android.inject.AndroidModule;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.survey.di.SurveyInjector;
import com.norvavo.android.survey.di.SurveyModule;

/**
 * Survey Plugin: beta testers get the surveys the server has for them, each time the SDK goes
 * online.
 */
public class SurveyPlugin extends Plugin.SimplePluginImpl {

    @Override
    public void load(Context context) {
        LibLog.log("Loading Survey plugin");
        SurveyInjector.start(new SurveyModule(), new AndroidModule(context));
    }

    /**
     * The plugin manager runs the returned task on the network executor.
     */
    @Override
    public Runnable onNetworkConnection() {
        return SurveyInjector.get().getSurveySchedulerTask();
    }
}
