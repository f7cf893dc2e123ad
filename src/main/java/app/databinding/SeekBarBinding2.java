/*
 * Declares a data-binding holder for a layout with a seek bar, two icons, and continue and apply
 * buttons. The constructor stores each view reference in the order given, and subclasses do the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarBinding2 extends ViewDataBinding {
    public final AppCompatSeekBar seekBar;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
  public final android.widget.Button continueButton;

  public final android.widget.Button applyButton;


    /**
     * Both buttons are android.widget.Button, so they must be passed in field order because
     * swapping them would still compile.
     */
    public SeekBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatSeekBar seekBar,
            ImageView leftIcon,
            ImageView rightIcon,
      android.widget.Button continueButton,
      android.widget.Button applyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    this.continueButton = continueButton;
    this.applyButton = applyButton;
  }
}
