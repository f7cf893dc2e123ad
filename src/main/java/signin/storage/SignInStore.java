/*
 * Keeps Google sign-in data in a private SharedPreferences file, reached through one shared
 * instance that is created on first use. A static lock guards creation of that instance, and a
 * per-instance lock guards each single read or single removal. A saved account is found in two
 * steps: the "defaultGoogleSignInAccount" entry holds an id, and that id, joined to a prefix by
 * buildKey, names the entry holding the account JSON. clearSavedAccount reads the id before
 * removing the default entry so that it can still build and delete the entries keyed by that id.
 */
package signin.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

@KeepForSdk
public class SignInStore {
    /**
     * Shared by every caller of getInstance, so two threads making the first call at the same time
     * still create only one store.
     */
    public static final Lock INSTANCE_LOCK = new ReentrantLock();
    public static SignInStore instance;

    public final Lock accessLock = new ReentrantLock();
    public final SharedPreferences preferences;

    @KeepForSdk
    public static SignInStore getInstance(final Context context) {
        Preconditions.checkNotNull(context);
        INSTANCE_LOCK.lock();
        try {
            if (instance == null) {
                // Built from the application context rather than the caller's context.
                instance = new SignInStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            INSTANCE_LOCK.unlock();
        }
    }

    @VisibleForTesting
    public SignInStore(final Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /**
     * Joins the parts with a colon: ("googleSignInAccount", "42") gives "googleSignInAccount:42".
     * A null second part becomes the text "null", and a null first part throws at
     * argument.length().
     */
    public static final String buildKey(final String argument, final String argument2) {
        final int length = String.valueOf(argument2).length();
        final StringBuilder sb = new StringBuilder(argument.length() + 1 + length);
        sb.append(argument);
        sb.append(":");
        return sb.append(argument2).toString();
    }

    public final String getString(final String s) {
        this.accessLock.lock();
        try {
            // Returns null when the key is absent.
            return this.preferences.getString(s, (String)null);
        }
        finally {
            this.accessLock.unlock();
        }
    }

    @KeepForSdk
    public GoogleSignInAccount getSavedAccount() {
        GoogleSignInAccount account = null;
        final String string = this.getString("defaultGoogleSignInAccount");
        final boolean empty = TextUtils.isEmpty((CharSequence)string);
        // A missing or empty default id means nothing is saved, so null is returned without a
        // second lookup.
        if (!empty) {
            final String string3 = this.getString(buildKey("googleSignInAccount", string));
            if (string3 != null) {
                try {
                    // Malformed JSON is caught and leaves account null, so the caller sees the
                    // same result as when no account is saved.
                    account = GoogleSignInAccount.zab(string3);
                }
                catch (JSONException ex) {
                }
            }
        }
        return account;
    }

    public final void remove(final String s) {
        this.accessLock.lock();
        try {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the lock only covers queuing the edit.
            this.preferences.edit().remove(s).apply();
        }
        finally {
            this.accessLock.unlock();
        }
    }

    public final void clearSavedAccount() {
        // The id is read before the default entry is removed, because it is needed to build the
        // per-id keys below.
        final String string = this.getString("defaultGoogleSignInAccount");
        this.remove("defaultGoogleSignInAccount");
        // When no id was stored, only the default entry is removed.
        if (TextUtils.isEmpty((CharSequence)string)) {
            return;
        }
        this.remove(buildKey("googleSignInAccount", string));
        this.remove(buildKey("googleSignInOptions", string));
    }
}
