/*
 * Abstract data-binding holder for a form shown with a WebView: it keeps the input field, the
 * submit button, the title, message and optional text views and the optional layout, plus an
 * mLoading flag whose abstract setter is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebFormBinding extends ViewDataBinding {
    public final EditText inputField;
    public boolean mLoading;
    public final TextView messageView;
    public final LinearLayout optionalLayout;
    public final TextView optionalView;
    public final Button submitButton;
    public final TextView titleView;
    public final WebView webView;

    public abstract void setLoading(boolean loading);

    /**
     * The three TextViews are matched by position: title and message come right after the button,
     * and optional comes after the WebView.
     */
    public WebFormBinding(Object bindingComponent, View view, int localFieldCount, EditText editText, Button button, TextView textView, TextView textView2, WebView webView2, TextView textView3, LinearLayout linearLayout) {
        super(bindingComponent, view, localFieldCount);
        this.inputField = editText;
        this.submitButton = button;
        this.titleView = textView;
        this.messageView = textView2;
        this.webView = webView2;
        this.optionalView = textView3;
        this.optionalLayout = linearLayout;
    }
}
