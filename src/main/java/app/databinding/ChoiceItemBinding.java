/*
 * Abstract data-binding holder for a choice row: it keeps the single text view and a Choice field,
 * which getChoice returns as stored, and leaves the abstract setChoice to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.Choice;

import androidx.databinding.ViewDataBinding;

public abstract class ChoiceItemBinding extends ViewDataBinding {
    public Choice choice;
    public final TextView choiceText;
    public ChoiceItemBinding(Object bindingComponent, View view, int localFieldCount, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.choiceText = textView;
    }

    public Choice getChoice() {
        return this.choice;
    }

    public abstract void setChoice(Choice choice);
}
