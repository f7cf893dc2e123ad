package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.ui.common.MaxHeightRestrictedRecyclerView;

/**
 * Abstract binding for a modifier list with several boolean states, one string and a height-capped
 * list view.
 */
public abstract class ModifierListBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Each bound variable has an abstract setter so the subclass can rebind; the getters below
     * only read the field.
     */
    public boolean flag;

    public boolean flag2;

    public boolean selectable;

    public boolean searching;

    public boolean enabledState;

    public String text;

    public boolean flag3;

    public final Button button;

    public final Button button2;

    public final ImageView imageView;

    /**
     * The list view type used here is a custom RecyclerView with a restricted height.
     */
    public final MaxHeightRestrictedRecyclerView maxHeightRestrictedRecyclerView;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    public final LinearLayout linearLayout;

    public final Button button3;

    public final TextView textView4;

    public final LinearLayout linearLayout2;

    public final RelativeLayout relativeLayout;

    public final TextView textView5;

    public final RelativeLayout relativeLayout2;

    public final RelativeLayout relativeLayout3;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;

    /**
     * View handles are stored in parameter order and never reassigned.
     */
    public ModifierListBindingBase(Object obj, View view, int i, Button button, Button button2, ImageView imageView, MaxHeightRestrictedRecyclerView maxHeightRestrictedRecyclerView, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, Button button3, TextView textView4, LinearLayout linearLayout2, RelativeLayout relativeLayout, TextView textView5, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView6, TextView textView7, TextView textView8) {
        super(obj, view, i);
        this.button = button;
        this.button2 = button2;
        this.imageView = imageView;
        this.maxHeightRestrictedRecyclerView = maxHeightRestrictedRecyclerView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.linearLayout = linearLayout;
        this.button3 = button3;
        this.textView4 = textView4;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout = relativeLayout;
        this.textView5 = textView5;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }

    /**
     * Read-only accessors that return the stored value without scheduling a bind.
     */
    public boolean getEnabledState() {
        return this.enabledState;
    }

    public boolean getSearching() {
        return this.searching;
    }

    public boolean getSelectable() {
        return this.selectable;
    }

    /**
     * The subclass applies each value to the views.
     */
    public abstract void setEnabledState(boolean z);

    public abstract void setFlag(boolean z);

    public abstract void setFlag2(boolean z);

    public abstract void setText(String str);

    public abstract void setFlag3(boolean z);

    public abstract void setSearching(boolean z);

    public abstract void setSelectable(boolean z);
}
