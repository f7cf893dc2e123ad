/*
 * Abstract binding base for a legal-copy block. It holds a ConstraintLayout container and two text
 * views, plus a LegalCopy field and a boolean flag. The abstract setters setTermsVisible and
 * setLegalCopy are left for the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.LegalCopy;

public abstract class LegalCopyBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * No code in this class writes flag; setTermsVisible is the only boolean setter declared.
     */
    public boolean flag;

    public LegalCopy legalCopy;

    public final ConstraintLayout constraintLayout;

    public final TextView textView;

    public final TextView bodyText;

    public LegalCopyBindingBase(Object bindingComponent, View view, int localFieldCount, ConstraintLayout constraintLayout, TextView textView, TextView bodyText) {
        super(bindingComponent, view, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.textView = textView;
        this.bodyText = bodyText;
    }

    public abstract void setTermsVisible(boolean termsVisible);

    public abstract void setLegalCopy(LegalCopy legalCopy);
}
