package com.norvavo.android.dialog.tutorial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.norvavo.android.R;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.dialog.ApplauseDialog;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.ui.animation.ShakeAnimation;
import com.norvavo.android.util.PreferencesStore;

/**
 * Tells the tester once that shaking the device opens the report dialog.
 */
@SuppressLint("ViewConstructor")
public class TutorialDialog extends ApplauseDialog implements View.OnClickListener {

    Configuration configuration;
    PreferencesStore preferencesStore;
    BootstrapConfiguration bootstrapConfiguration;
    ApiResponseCache apiResponseCache;

    ShakeAnimation shakeAnimation = new ShakeAnimation();

    public TutorialDialog(Context context) {
        super(context, R.layout.applause_tutorial);
        DaggerInjector.get().inject(this);
    }

    /**
     * Shown when the server asks for the tutorial, the tester has not seen it yet and shaking is
     * both enabled and permitted.
     */
    public void showIfNeeded() {
        if (!bootstrapConfiguration.getShowTutorial()) {
            return;
        }
        if (preferencesStore.getSeenTutorial()) {
            return;
        }
        if (!configuration.reportOnShakeEnabled || !apiResponseCache.getBootstrap().permission.canShake()) {
            return;
        }
        show();
    }

    @Override
    public void show() {
        super.show();
        findViewById(R.id.applause_tutorial_ok_btn).setOnClickListener(this);
        shakeAnimation.shakeView(findViewById(R.id.applause_tutorial_image));
    }

    /**
     * Closing it either way counts as seen.
     */
    @Override
    public void onClick(View v) {
        preferencesStore.putSeenTutorial(true);
        dismiss();
    }

    @Override
    public void onCancelled() {
        preferencesStore.putSeenTutorial(true);
    }
}
