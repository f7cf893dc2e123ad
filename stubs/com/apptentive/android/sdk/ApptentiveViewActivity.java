// Stand-in for the Apptentive 5.x SDK: the activity that shows its interactions (none are shown here; it closes).
package com.apptentive.android.sdk;

import android.app.Activity;
import android.os.Bundle;

public class ApptentiveViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
