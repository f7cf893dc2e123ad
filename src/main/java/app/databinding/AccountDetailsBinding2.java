/*
 * Holds final references to nine views of an account details layout, plus title and subtitle
 * variables that a concrete subclass binds by implementing the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AccountDetailsBinding2 extends androidx.databinding.ViewDataBinding {

    public String title;

    public String subtitle;

    public final Button accountButton;
    public final View accountDivider;
    public final ImageView accountIcon;
    public final TextView accountName;
    public final TextView accountEmail;
    public final TextView accountPhone;
    public final TextView accountStatus;
    public final LinearLayout accountLeftContainer;
    public final LinearLayout accountRightContainer;

    /**
     * Each view argument is stored in the final field with the same name, so no reference can
     * change for the life of the binding. The first three arguments go unchanged to
     * ViewDataBinding.
     */
    public AccountDetailsBinding2(Object object, View view, int i, Button accountButton, View accountDivider,
                                   ImageView accountIcon, TextView accountName, TextView accountEmail,
                                   TextView accountPhone, TextView accountStatus, LinearLayout accountLeftContainer,
                                   LinearLayout accountRightContainer) {
        super(object, view, i);

        this.accountButton = accountButton;
        this.accountDivider = accountDivider;
        this.accountIcon = accountIcon;
        this.accountName = accountName;
        this.accountEmail = accountEmail;
        this.accountPhone = accountPhone;
        this.accountStatus = accountStatus;
        this.accountLeftContainer = accountLeftContainer;
        this.accountRightContainer = accountRightContainer;
    }

    /**
     * Because this setter and setSubtitle are abstract, the class cannot be instantiated until a
     * subclass implements both.
     */
    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
