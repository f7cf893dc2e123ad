/*
 * Declares the abstract binding for a settings screen: seven views held as final fields, assigned
 * once by the constructor after the ViewDataBinding base is set up, plus a mutable loading flag
 * whose setter each concrete subclass must supply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the CacheSettingsBinding binding: its views and variables.
 */
public abstract class CacheSettingsLayoutBinding extends ViewDataBinding {

    public final android.widget.EditText cacheIntervalEdittext;
    public final android.widget.Button cacheIntervalSaveButton;
    public final android.widget.TextView cacheIntervalText;
    public final android.widget.TextView messageView;
    public final android.webkit.WebView termsWebview;
    public final android.widget.TextView footerView;
    public final android.widget.LinearLayout versionLayout;
    /**
     * Public and not final, so other code can read or write it directly; setLoading is the
     * declared way to change it.
     */
    public boolean loading;

    public CacheSettingsLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.EditText cacheIntervalEdittext,
            android.widget.Button cacheIntervalSaveButton,
            android.widget.TextView cacheIntervalText,
            android.widget.TextView messageView,
            android.webkit.WebView termsWebview,
            android.widget.TextView footerView,
            android.widget.LinearLayout versionLayout) {
        // The base must be initialised before anything else in the constructor; the final view
        // fields are then set once and cannot be replaced later.
        super(bindingComponent, root, localFieldCount);
        this.cacheIntervalEdittext = cacheIntervalEdittext;
        this.cacheIntervalSaveButton = cacheIntervalSaveButton;
        this.cacheIntervalText = cacheIntervalText;
        this.messageView = messageView;
        this.termsWebview = termsWebview;
        this.footerView = footerView;
        this.versionLayout = versionLayout;
    }

    public abstract void setLoading(boolean loading);
}
