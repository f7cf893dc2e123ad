package com.norvavo.android.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.ui.operations.AddAttachmentOperations;
import com.norvavo.android.ui.operations.AddAttachmentOperationsImpl;
import com.norvavo.android.ui.util.SmallBitmapCache;

/**
 * Base screen for a report; subclasses provide layout, theme, title, model and sending.
 */
public abstract class ReportActivity extends Activity implements View.OnFocusChangeListener {

    SmallBitmapCache bitmapCache;

    /**
     * Start the given activity in a new task with an empty bundle.
     */
    public static void startActivity(final Context activity, final Class<? extends Activity> clazz) {
        final Bundle bundle = new Bundle();
        startActivity(activity, clazz, bundle);
    }

    /**
     * Clear the report.
     */
    public void clearReport() {
        // Clears both the model and the shared thumbnail cache so a discarded report leaves no
        // images behind.
        final AbstractAttachmentModel model = getModel();
        model.clear();
        bitmapCache.evictAll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getOperations().processResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Leaving with back throws the report away, just like the discard item.
        clearReport();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets theme before onCreate call
        setTheme(getThemeId());

        // The theme has to be set before super.onCreate, or the views are built with the default
        // theme.
        super.onCreate(savedInstanceState);

        // Without a ready injector the screen cannot get its dependencies, so it closes right
        // away; subclasses should check isFinishing before going on.
        if (!DaggerInjector.isReady()) {
            finish();
            return;
        }

        Window window = getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Has effect only together with the system bar background flag above.
        window.setStatusBarColor(getResources().getColor(R.color.applause_falcon_dark));

        setContentView(getLayoutId());
        setTitle(getTitleId());
    }

    // Used to save a reference to the add attachment menu item
    protected MenuItem addAttachmentItem = null;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.applause_report_menu, menu);
        addAttachmentItem = menu.findItem(R.id.applause_attach_file);
        // getModel may be null here, for example after the early finish in onCreate.
        if (getModel() != null) {
            setAddAttachmentVisibility(getModel().isBelowLimit());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    // Handle menu item clicks
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.applause_attach_file) {
            getOperations().onAddButtonClicked();
            return true;
        }
        if (item.getItemId() == R.id.applause_send_report) {
            sendReport();
            return true;
        }
        if (item.getItemId() == R.id.applause_discard_report) {
            clearReport();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the menu on each resume so the attachment item shows the model's current limit
        // state.
        invalidateOptionsMenu();
    }

    // Set the visibility of the add attachment menu item
    public void setAddAttachmentVisibility(boolean visible) {
        // Menu may not be created yet; then the call does nothing and onCreateOptionsMenu sets
        // visibility later.
        if (addAttachmentItem != null) {
            addAttachmentItem.setVisible(visible);
        }
    }

    /**
     * This method must return the layout resource id of the activity.
     */
    public abstract int getLayoutId();

    /**
     * This method must return a model for this activity. This model will be
     * cleared when the report is cleared.
     */
    public abstract AbstractAttachmentModel getModel();

    /**
     * Get the operations handler for adding attachments in this activity.
     */
    public AddAttachmentOperations getOperations() {
        // A new handler each call, so nothing is kept between starting an attachment request and
        // processing its result.
        return new AddAttachmentOperationsImpl(this);
    }

    /**
     * This method must return a theme id for the activity to use.
     */
    public abstract int getThemeId();

    /**
     * A string resource id for the title of this report.
     */
    public abstract int getTitleId();

    /**
     * Method called when the send report button has been pressed.
     */
    public abstract void sendReport();

    /**
     * Start the given activity in a new task; shows a message if it is not declared in the manifest.
     */
    public static void startActivity(final Context context, final Class<? extends Activity> clazz, final Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        // NEW_TASK is needed because context may be a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtras(bundle);
        try {
            context.startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            String message = context.getString(R.string.applause_wrong_manifest, clazz.getSimpleName());
            LibLog.log(message);
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

}
