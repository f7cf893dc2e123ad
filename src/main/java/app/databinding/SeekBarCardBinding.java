/*
 * Binds a card with a seek bar: a ConstraintLayout root, a CardView, a RelativeLayout of controls,
 * a value label and token-count, rewards-total and to-go texts. It holds one click listener whose
 * abstract setter is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SeekBarCardBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Starts null; which view, if any, receives it is decided by the subclass setter.
     */
    public View.OnClickListener mClickListener;

    public final ConstraintLayout root;

    public abstract void setClickListener(View.OnClickListener clickListener);

    public final TextView tokenCountText;

    public final CardView card;

    public final TextView rewardsTotalText;

    public final TextView toGoText;


    /**
     * The views are passed positionally. valueLabel, tokenCountText, rewardsTotalText and toGoText are all
     * TextViews, so their order must match what the caller supplies.
     */
    public SeekBarCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView valueLabel, ConstraintLayout root, RelativeLayout controls, AppCompatSeekBar seekBar, TextView tokenCountText, CardView card, TextView rewardsTotalText, TextView toGoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueLabel = valueLabel;
        this.root = root;
        this.controls = controls;
        this.seekBar = seekBar;
        this.tokenCountText = tokenCountText;
        this.card = card;
        this.rewardsTotalText = rewardsTotalText;
        this.toGoText = toGoText;

    }

    /**
     * Fields declared below the constructor are still assigned there, since final fields need only
     * be set once in construction.
     */
    public final TextView valueLabel;

    public final RelativeLayout controls;

    public final AppCompatSeekBar seekBar;

}
