/*
 * Abstract binding for a list item that shows a Choice. It holds the row's views, including a
 * nested RecyclerView, plus variables that a concrete subclass reads when it binds. Only choice
 * has a getter here, and setChoice is left for the subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.Choice;

public abstract class ChoiceItemBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Read back by getChoice, which returns whatever was last stored here and null before any
     * write.
     */
    public Choice choice;

    public String text;

    public String text2;

    public String text3;

    public boolean flag;

    public Double value;

    public View.OnClickListener clickListener;

    public boolean flag2;

    public boolean flag3;

    public final TextView textView;

    public final TextView textView2;

    public final ImageView imageView;

    public final ImageView imageView2;

    public final TextView textView3;

    public final RecyclerView recyclerView;

    public final RelativeLayout relativeLayout;

    /**
     * Only view references are stored here. The binding variables above keep their Java defaults
     * (null, false) until something sets them.
     */
    public ChoiceItemBindingBase(Object bindingComponent, View view, int localFieldCount, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2, TextView textView3, RecyclerView recyclerView, RelativeLayout relativeLayout) {
        super(bindingComponent, view, localFieldCount);
        this.textView = textView;
        this.textView2 = textView2;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.textView3 = textView3;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
    }

    public Choice getChoice() {
        return this.choice;
    }

    public abstract void setChoice(Choice choice);
}
