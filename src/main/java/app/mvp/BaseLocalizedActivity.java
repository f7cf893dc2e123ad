package app.mvp;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public abstract class BaseLocalizedActivity extends AppCompatActivity {
}
