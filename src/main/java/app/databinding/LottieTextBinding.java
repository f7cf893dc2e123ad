/*
 * Stores an animation view and a label for a layout that pairs an animation with text; both are
 * set once in the constructor, and no variables or setters are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

public abstract class LottieTextBinding extends ViewDataBinding {

    public final LottieAnimationView mAnimation;
    public final TextView mLabel;

    public LottieTextBinding(Object bindingComponent, View root, int localFieldCount,
                             LottieAnimationView animation, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.mAnimation = animation;
        this.mLabel = label;
    }

}
