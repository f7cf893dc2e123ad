/*
 * A footer whose text toggles between the app version and the SDK version on each tap, starting
 * with the app version set in onFinishInflate. init takes both version sources from the injector
 * and leaves them null in the layout editor, where no text is set. showOnlySdkVersion removes the
 * tap handler and fixes the text on the SDK version; it needs txvAppVersion, so it works only
 * after inflation.
 */
package com.norvavo.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavo.android.R;
import com.norvavo.android.common.AppInfo;
import com.norvavo.android.common.SdkProperties;
import com.norvavo.android.inject.DaggerInjector;

public class  VersionFooterLayout extends LinearLayout implements View.OnClickListener {

    TextView txvAppVersion;
    /**
     * True while the app version is shown, matching the text set in onFinishInflate.
     */
    boolean appVersionVisible = true;

    AppInfo appInfo;
    SdkProperties sdkProperties;

    @Override
    public void onClick(View view) {
        String version = "";
        // The text switches to the other version, then the flag flips to record it.
        if(appVersionVisible) {
            version = getContext().getString(R.string.applause_login_sdk_version, sdkProperties.toString());
        } else {
            version = getContext().getString(R.string.applause_login_app_version, appInfo.getVersion().toString());
        }
        appVersionVisible = !appVersionVisible;
        txvAppVersion.setText(version);
    }

    public VersionFooterLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        if(!isInEditMode()) {
            appInfo = DaggerInjector.get().getAppInfo();
            sdkProperties = DaggerInjector.get().getProperties();
        }
    }

    public VersionFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setOnClickListener(this);
        txvAppVersion = (TextView)findViewById(R.id.applause_login_footer_version);
        if (!isInEditMode()) {
            String versionText = getContext().getString(R.string.applause_login_app_version, appInfo.getVersion().toString());
            txvAppVersion.setText(versionText);
        }
    }

    public VersionFooterLayout(Context context) {
        super(context);
        init();
    }

    public void showOnlySdkVersion() {
        this.setOnClickListener(null);
        String sdkVersion = getContext().getString(R.string.applause_login_sdk_version, sdkProperties.toString());
        txvAppVersion.setText(sdkVersion);
    }

}
