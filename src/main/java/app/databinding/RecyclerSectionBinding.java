/*
 * Holds the views of a section layout with a RecyclerView, a title, header and footer
 * LinearLayouts and two more text views. All are final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerSectionBinding extends ViewDataBinding {

    public final RecyclerView list;
    public final TextView title;
    public final LinearLayout headerLayout;
    public final TextView headerAction;
    public final LinearLayout footerLayout;
    public final TextView footerText;

    /**
     * title, headerAction and footerText are all TextViews, and headerLayout and footerLayout are
     * both LinearLayouts, so only argument position keeps them apart.
     */
    public RecyclerSectionBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView list, TextView title, LinearLayout headerLayout, TextView headerAction, LinearLayout footerLayout, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.title = title;
        this.headerLayout = headerLayout;
        this.headerAction = headerAction;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }
}
