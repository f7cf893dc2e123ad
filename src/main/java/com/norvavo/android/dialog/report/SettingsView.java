/*
 * Builds the settings panel from an inflated layout and keeps it in step with the injected stores.
 * The constructor fills the collaborators, and onFinishInflate finds the child views, fills them
 * and attaches listeners. Later clicks and toggles write back to the stores or open another
 * dialog. In layout-editor mode injection is skipped, so onFinishInflate stops after the view
 * lookups and never touches the null collaborators. The ReportDialog is attached afterwards
 * through setDialog and is used only to close itself after a click.
 */
package com.norvavo.android.dialog.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavo.android.R;
import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.common.AppInfo;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.dialog.tutorial.TutorialDialog;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.util.PreferencesStore;

/**
 * The settings part of the report dialog: the app and tester shown, whether attachments may go up
 * over mobile data, the tutorial again, and logging in as another tester.
 */
public class SettingsView extends LinearLayout implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Set by the injector in the constructor; all of them stay null in edit mode.
     */
    TutorialDialog tutorialDialog;
    Configuration configuration;
    PreferencesStore preferencesStore;
    AuthStorage authStorage;
    AppInfo appInfo;
    ApiResponseCache apiResponseCache;

    /**
     * Found by id in onFinishInflate, so they are null until the layout has finished inflating.
     */
    TextView appName;
    TextView userName;
    CheckBox uploadViaCellular;
    Button tutorialButton;
    Button changeUserButton;
    ReportDialog dialog;

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            DaggerInjector.get().inject(this);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The casts throw if the layout gives these ids to other widget types.
        appName = (TextView) findViewById(R.id.applause_settings_app_name);
        userName = (TextView) findViewById(R.id.applause_settings_user_name);
        uploadViaCellular = (CheckBox) findViewById(R.id.applause_settings_upload_cellular);
        tutorialButton = (Button) findViewById(R.id.applause_settings_tutorial_btn);
        changeUserButton = (Button) findViewById(R.id.applause_settings_change_user_btn);
        if (isInEditMode()) {
            return;
        }
        appName.setText(appInfo.getFullName());
        String username = authStorage.getUsername();
        userName.setText(username);
        // An empty or null name hides the row, so "" shows no blank line, while a name such as
        // "tester1" shows the row.
        userName.setVisibility(TextUtils.isEmpty(username) ? View.GONE : View.VISIBLE);
        // The box takes the stored value before the listener is attached, so this first setChecked
        // does not write the same value back to the preferences.
        uploadViaCellular.setChecked(preferencesStore.uploadViaCellular());
        uploadViaCellular.setOnCheckedChangeListener(this);
        tutorialButton.setOnClickListener(this);
        // uTest testers are fixed by the test cycle, so they cannot switch user here.
        changeUserButton.setVisibility(configuration.withUTest ? View.GONE : View.VISIBLE);
        changeUserButton.setOnClickListener(this);
    }

    /**
     * Optional; without it, clicks still act but leave the report dialog open.
     */
    public void setDialog(ReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every toggle is saved at once, with no confirm step.
        preferencesStore.setUploadViaCellular(isChecked);
    }

    /**
     * The next dialog is queued first and shows once this one is dismissed.
     */
    @Override
    public void onClick(View v) {
        // A click on any other view skips both branches but still closes the dialog below.
        if (v == tutorialButton) {
            tutorialDialog.show();
        } else if (v == changeUserButton) {
            // Hands the cached identify response to the login dialog opened from the settings.
            DaggerInjector.get().getLoginDialogWrapper()
                    .showFromSettings(apiResponseCache.getIdentifyResponse());
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
