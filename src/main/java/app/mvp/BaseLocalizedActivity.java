package app.mvp;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Base of the app's activities: their resources follow the app's current default locale, which
 * the app sets from the user's language, not only the device's.
 */
public abstract class BaseLocalizedActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }
}
