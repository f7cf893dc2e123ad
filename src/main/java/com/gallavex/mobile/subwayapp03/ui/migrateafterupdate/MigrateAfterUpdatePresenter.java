/*
 * Completes the migration when the view reports a continue click. It does three things in order:
 * it sets the app's default locale from the system configuration, marks the migration done in
 * storage, and asks the host to open the Azure flow. Both the locale and the storage change happen
 * before navigation starts.
 */
package com.gallavex.mobile.subwayapp03.ui.migrateafterupdate;

import android.content.res.Resources;
import android.os.Build;

import app.util.LocaleUtils;

import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.Locale;

import app.mvp.BasePresenter;

public class MigrateAfterUpdatePresenter extends BasePresenter<MigrateAfterUpdatePresenter.ViewContract, MigrateAfterUpdatePresenter.Host> {

    public Storage storage;

    public MigrateAfterUpdatePresenter(ViewContract view, Storage storage) {
        super(view);
        this.storage = storage;
    }

    public void completeMigration() {

        Locale defaultLocale;

        // From API 24 on, the configuration holds a locale list and its first entry is used; older
        // versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            defaultLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else{
            defaultLocale = Resources.getSystem().getConfiguration().locale;
        }

        LocaleUtils.setDefaultLocale(defaultLocale);

        // Recorded before navigating, so the flag is already set when the next screen starts.
        storage.appMigratedToDDD();
        getNavigator().openAzure();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface ViewContract extends PresenterView {

    }

    public interface Host extends BaseView {

        void openAzure();
    }
}
