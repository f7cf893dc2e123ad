/*
 * A SeekBar that snaps an ingredient slider to two or three fixed stops when the user lifts their
 * finger. setAttributeModifier must be called first: it applies the slider's background, thumb and
 * fill, then installs a two-step or three-step handler based on the attribute count. On release,
 * the handler snaps progress to 0, 50 or 100, swaps the thumb drawable, and reports the previous
 * and new attribute through AttributeChangeListener. The slider's level is updated only when a
 * listener is set and the level actually changes.
 */
package com.gallavex.mobile.subwayapp03.ui.customizer.ingredients.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;

import ingredient.IngredientSlider;

/**
 * SeekBar that switches an ingredient between two or three attribute levels.
 */

public class AttributesModifierSeekbar extends AppCompatSeekBar {
    /**
     * Holds the current level; the step handlers read and update it on each release.
     */
    public IngredientSlider attributeModifier;
    public AttributeChangeListener listener;

    public AttributesModifierSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAttributeModifier(IngredientSlider ingredientSlider) {
        this.attributeModifier = ingredientSlider;
        applyAttributeStyle(ingredientSlider);
        OnSeekBarChangeListener seekBarChangeListener = null;
        // Any count other than 2 or 3 installs no handler and leaves any earlier one in place.
        switch (ingredientSlider.getAttributeCount()) {
            case 2:
                seekBarChangeListener = new TwoStepSeekBarListener();
                break;
            case 3:
                seekBarChangeListener = new ThreeStepSeekBarListener();
                break;
            default:
                break;

        }
        if (null != seekBarChangeListener)
            setOnSeekBarChangeListener(seekBarChangeListener);
    }

    public final void applyAttributeStyle(IngredientSlider ingredientSlider) {
        setBackground(ContextCompat.getDrawable(getContext(),ingredientSlider.getDrawableRes()));
        setThumbDrawable(this, getContext(), ingredientSlider.getFillDrawable());
        // The starting thumb position comes from the slider's fill percent, not from its level.
        setProgress(ingredientSlider.getFillPercent());
        setThumbOffset(this.getResources().getDimensionPixelSize(R.dimen._15dp));
    }

    /**
     * A resource id of 0 or less keeps the current thumb.
     */
    public final void setThumbDrawable(SeekBar seekBar, Context context, int drawableRes) {
        if (drawableRes > 0)
            seekBar.setThumb(ContextCompat.getDrawable(context, drawableRes));
    }

    public void setListener(AttributeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Progress below 50 snaps to level 0 at 0; anything else snaps to level 1 at 100.
     */
    public class TwoStepSeekBarListener implements OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            // Example: a release at 30 snaps to 0, shows the first drawable, and moves a level-1
            // slider to level 0.
            if (progress < 50) {
                AttributesModifierSeekbar
                        .this.setThumbDrawable(seekBar, AttributesModifierSeekbar.this.getContext(),
                        attributeModifier.getFirstDrawable());
                seekBar.setThumbOffset(AttributesModifierSeekbar.this.getResources().getDimensionPixelSize(R.dimen._15dp));
                //need to reset
                seekBar.setProgress(0);
                // The callback runs before setLevel, so getAttribute(getLevel()) is still the
                // previous attribute. Without a listener the level stays unchanged.
                if (listener != null && attributeModifier.getLevel() != 0) {
                    listener.onAttributeChanged(attributeModifier.getAttribute(attributeModifier.getLevel()),
                            attributeModifier.getAttribute(0));
                    attributeModifier.setLevel(0);
                }
            } else if (progress >= 50) {
                AttributesModifierSeekbar
                        .this.setThumbDrawable(seekBar, AttributesModifierSeekbar.this.getContext(),
                        attributeModifier.getLastDrawable());
                seekBar.setThumbOffset(AttributesModifierSeekbar.this.getResources().getDimensionPixelSize(R.dimen._15dp));
                // Setting progress to its current value does nothing, so a release at exactly 100
                // first drops to 0 to force a real change.
                if (progress == 100) seekBar.setProgress(0);
                seekBar.setProgress(100);

                if ((listener != null) && (attributeModifier.getLevel() != 1)) {
                    listener.onAttributeChanged(attributeModifier.getAttribute(attributeModifier.getLevel()),
                            attributeModifier.getAttribute(1));
                    attributeModifier.setLevel(1);
                }
            }
        }
    }

    /**
     * Progress up to 25 snaps to 0 (level 0), 26 to 74 snaps to 50 (level 1), and 75 or more snaps
     * to 100 (level 2).
     */
    public class ThreeStepSeekBarListener implements OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            if (progress <= 25) {
                AttributesModifierSeekbar
                        .this.setThumbDrawable(seekBar, AttributesModifierSeekbar.this.getContext(),
                        attributeModifier.getFirstDrawable());
                seekBar.setThumbOffset(AttributesModifierSeekbar.this.getResources().getDimensionPixelSize(R.dimen._15dp));
                //need to reset
                seekBar.setProgress(0);
                if (listener != null && attributeModifier.getLevel() != 0) {
                    listener.onAttributeChanged(attributeModifier.getAttribute(attributeModifier.getLevel()),
                            attributeModifier.getAttribute(0));
                    attributeModifier.setLevel(0);
                }
            } else if (progress > 25 && progress < 75) {
                AttributesModifierSeekbar
                        .this.setThumbDrawable(seekBar, AttributesModifierSeekbar.this.getContext(),
                        attributeModifier.getMiddleDrawable());
                seekBar.setThumbOffset(AttributesModifierSeekbar.this.getResources().getDimensionPixelSize(R.dimen._15dp));
                // Same forced change as at 100: a release at exactly 50 drops to 0 first so the
                // new value takes effect.
                if (progress == 50) seekBar.setProgress(0);
                seekBar.setProgress(50);
                if (listener != null && attributeModifier.getLevel() != 1) {
                    listener.onAttributeChanged(attributeModifier.getAttribute(attributeModifier.getLevel()),
                            attributeModifier.getAttribute(1));
                    attributeModifier.setLevel(1);
                }
            } else if (progress >= 75) {
                AttributesModifierSeekbar
                        .this.setThumbDrawable(seekBar, AttributesModifierSeekbar.this.getContext(),
                        attributeModifier.getLastDrawable());
                seekBar.setThumbOffset(AttributesModifierSeekbar.this.getResources().getDimensionPixelSize(R.dimen._15dp));
                if (progress == 100) seekBar.setProgress(0);
                seekBar.setProgress(100);
                // Reports the move to the third attribute only when the slider was at another
                // level.
                if (listener != null && attributeModifier.getLevel() != 2) {
                    listener.onAttributeChanged(attributeModifier.getAttribute(attributeModifier.getLevel()),
                            attributeModifier.getAttribute(2));
                    attributeModifier.setLevel(2);
                }
            }
        }
    }


    public interface AttributeChangeListener {
        /**
         * Receives the attribute before and after a snap; it is called only when the level
         * changes.
         */
        void onAttributeChanged(OptionAttribute previousAttribute, OptionAttribute newAttribute);
    }
}
