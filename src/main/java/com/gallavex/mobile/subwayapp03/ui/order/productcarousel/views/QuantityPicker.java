/*
 * A counter view that keeps its count in the binding's progress value, starting at 1. leftDivider
 * lowers the count and rightDivider raises it. After each change, the divider enabled states are
 * recomputed from the current count.
 */
package com.gallavex.mobile.subwayapp03.ui.order.productcarousel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.gallavex.mobile.emea.tuki.R;

import app.databinding.ProgressStepBinding;

import androidx.databinding.DataBindingUtil;

public class QuantityPicker extends FrameLayout {

    public ProgressStepBinding binding;

    public QuantityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Disables leftDivider at 1 and rightDivider at 25, and enables both otherwise. Only an exact
     * match counts: at 26 both dividers are enabled again.
     */
    private void setAccessibilityForIncreaseAndDecreaseQuantity(int quantity) {
        if (quantity == 1) {
            binding.leftDivider.setEnabled(false);
            binding.rightDivider.setEnabled(true);
        } else if (quantity == 25) {
            binding.leftDivider.setEnabled(true);
            binding.rightDivider.setEnabled(false);
        } else {
            binding.rightDivider.setEnabled(true);
            binding.leftDivider.setEnabled(true);
        }
    }

    /**
     * No upper bound is checked, so a programmatic call at 25 gives 26, and the dividers are then
     * re-enabled.
     */
    public final void increment() {
        binding.getProgress();
        binding.setProgress(binding.getProgress() + 1);
        setAccessibilityForIncreaseAndDecreaseQuantity(binding.getProgress());
    }

    /**
     * In edit mode, binding stays null and no click handlers are attached.
     */
    public void initViews(Context context) {
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.quantity_picker, this, true);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.quantity_picker, this, true);
            binding.setProgress(1);
            setAccessibilityForIncreaseAndDecreaseQuantity(binding.getProgress());
            binding.leftDivider.setOnClickListener((view -> onDecrementClick(view)));
            binding.rightDivider.setOnClickListener((view -> onIncrementClick(view)));
        }
    }

    /**
     * The count never goes below 1 here. The dividers are re-evaluated even when the count did not
     * change.
     */
    public final void decrement() {
        if (binding.getProgress() > 1) {
            binding.setProgress(binding.getProgress() - 1);
        }
        setAccessibilityForIncreaseAndDecreaseQuantity(binding.getProgress());
    }

    /**
     * 0 is stored as 1, and any other value, including a negative one or one above 25, is stored
     * unchanged.
     */
    public void setQuantity(int quantity) {
        binding.setProgress(quantity == 0 ? 1 : quantity);
        setAccessibilityForIncreaseAndDecreaseQuantity(binding.getProgress());
    }


    public void setOnLimitReachListener(QuantityLimitListener onLimitReachListener) {

    }

    private void onDecrementClick(View view) {
        decrement();
    }

    private void onIncrementClick(View view) {
        increment();
    }

    public int getQuantity() {
        return binding.getProgress();
    }

    public interface QuantityLimitListener{

    }
}
