/*
 * Holds typed references to an app bar layout's views (three recycler views, an image, a button, a
 * linear container and four text views), along with four public values: a title and three boolean
 * states. A concrete subclass passes the views in through the constructor and implements the four
 * setters, which are how callers push values in. The final view fields never change after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {
    public String title;
    public boolean enabled;
    public boolean expanded;
    public boolean visible;
    public final AppBarLayout appBar;
    public final RecyclerView firstRecyclerView;
    public final ImageView imageView;
    public final RecyclerView secondRecyclerView;
    public final TextView countView;
    public final Button actionButton;
    public final RecyclerView thirdRecyclerView;
    public final LinearLayout container;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * The view arguments are stored in the final fields exactly as given, while component, root
     * and localFieldCount go unchanged to the ViewDataBinding constructor.
     */
    public AppBarBinding(Object component, View root, int localFieldCount, AppBarLayout appBar, RecyclerView firstRecyclerView, ImageView imageView, RecyclerView secondRecyclerView, TextView countView, Button actionButton,
                            RecyclerView thirdRecyclerView, LinearLayout container, TextView firstText, TextView secondText, TextView thirdText) {
        super(component, root, localFieldCount);
        this.appBar = appBar;
        this.firstRecyclerView = firstRecyclerView;
        this.imageView = imageView;
        this.secondRecyclerView = secondRecyclerView;
        this.countView = countView;
        this.actionButton = actionButton;
        this.thirdRecyclerView = thirdRecyclerView;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setTitle(String title);

    public abstract void setEnabled(boolean isEnabled);

    public abstract void setExpanded(boolean isExpanded);

    public abstract void setVisible(boolean isVisible);
}
