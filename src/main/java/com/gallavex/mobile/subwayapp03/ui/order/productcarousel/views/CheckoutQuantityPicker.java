/*
 * A counter view whose count lives in a data-binding object. incrementButton clicks run
 * decrement() and decrementButton clicks run increment(), so decrementButton raises the count.
 * After each step and on setup, updateButtonAccessibility recomputes alpha, enabled state and
 * spoken descriptions from the count and the bounds. Reaching a bound calls the limit listener
 * instead of changing the count. Otherwise the optional PositionListener receives the new count.
 */
package com.gallavex.mobile.subwayapp03.ui.order.productcarousel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.gallavex.mobile.emea.tuki.R;

import app.databinding.CounterItemBinding;

import callbacks.PositionListener;

import androidx.databinding.DataBindingUtil;

public class CheckoutQuantityPicker extends FrameLayout {

    public LimitReachListener onLimitReachListener;
    public PositionListener qtyChangeListener;
    public int minimumQuantity = 1;
    public int maximumQuantity = 500;
    public boolean enabled = false;
    public CounterItemBinding binding;

    public CheckoutQuantityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    /**
     * Changes only clickability; alpha and enabled state stay as they were.
     */
    public void disableButtons() {
        binding.decrementButton.setClickable(false);
        binding.incrementButton.setClickable(false);
    }

    public void enableButtons() {
        binding.decrementButton.setClickable(true);
        binding.incrementButton.setClickable(true);
    }

    /**
     * At the maximum, enables the lowering incrementButton and disables and dims the raising
     * decrementButton. Counts from 1 up to just below the maximum enable both buttons. Counts
     * under 1 or above the maximum leave both buttons unchanged, and nothing here handles the
     * minimum.
     */
    public void updateButtonAvailability() {
        if (binding.getCount() == maximumQuantity) {
            binding.incrementButton.setAlpha(1f);
            binding.incrementButton.setEnabled(true);
            binding.decrementButton.setAlpha(0.4f);
            binding.decrementButton.setEnabled(false);
        } else if (binding.getCount() < maximumQuantity && binding.getCount() >= 1) {
            binding.incrementButton.setAlpha(1f);
            binding.incrementButton.setEnabled(true);
            binding.decrementButton.setAlpha(1f);
            binding.decrementButton.setEnabled(true);
        }
    }

    /**
     * At the maximum, calls onMaximumReached, dims decrementButton and returns before the listener
     * and the accessibility refresh, so onLimitReachListener must be set. Otherwise it adds one,
     * reports the count through onPositionRemoved, and recomputes button states. For example, with
     * max 500, going from 499 to 500 ends with decrementButton disabled.
     */
    public final void increment() {
        if (binding.getCount() == maximumQuantity) {
            onLimitReachListener.onMaximumReached();
            binding.decrementButton.setAlpha(0.4f);
            return;
        } else if (binding.getCount() < maximumQuantity) {
            binding.incrementButton.setAlpha(1f);
            binding.decrementButton.setAlpha(1f);
            binding.setCount(binding.getCount() + 1);
            binding.decrementButton.setContentDescription(getResources().getString(R.string.accessibility_increase_quantity) + binding.getCount());
        }
        if (this.qtyChangeListener != null) {
            this.qtyChangeListener.onPositionRemoved(getQuantity());
        }
        updateButtonAccessibility();
    }

    /**
     * In edit mode only the layout is inflated and binding stays null. Otherwise a count of 0
     * becomes 1. The label is forced to be read by accessibility services, and button states are
     * computed once for the starting count.
     */
    public void initViews(Context context) {
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.custom_quantity_picker, this, true);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_quantity_picker, this, true);
            binding.setCount(binding.getCount() == 0 ? 1 : binding.getCount());
            binding.countLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.countLabel.setContentDescription(getResources().getString(R.string.accessibility_selected_quantity) + binding.getCount());
            binding.incrementButton.setOnClickListener((view -> onDecrementClick(view)));
            binding.decrementButton.setOnClickListener((view -> onIncrementClick(view)));
            binding.decrementButton.setClickable(true);
            binding.incrementButton.setClickable(true);
            updateButtonAccessibility();
        }
    }

    /**
     * At minimumQuantity, this calls onMinimumReached, dims incrementButton and returns without
     * notifying or refreshing. Otherwise a count above 1 drops by one, onPositionChanged reports
     * it, and button states are recomputed.
     */
    public final void decrement() {
        if (binding.getCount() == minimumQuantity) {
            onLimitReachListener.onMinimumReached();
            binding.incrementButton.setAlpha(0.4f);
            return;
        } else if (binding.getCount() > 1) {
            binding.incrementButton.setAlpha(1f);
            binding.decrementButton.setAlpha(1f);
            binding.setCount(binding.getCount() - 1);
            binding.incrementButton.setContentDescription(getResources().getString(R.string.accessibility_decrease_quantity) + binding.getCount());

        }
        if (this.qtyChangeListener != null) {
            this.qtyChangeListener.onPositionChanged(getQuantity());
        }
        updateButtonAccessibility();
    }


    /**
     * The two checks are independent, so with minimum and maximum both 1, both buttons end up
     * disabled and dimmed.
     */
    public final void updateButtonAccessibility() {
        if (binding.getCount() == minimumQuantity) {
            binding.incrementButton.setAlpha(0.4f);
            binding.incrementButton.setEnabled(false);
            binding.incrementButton.setContentDescription(getResources().getString(R.string.accessibility_reduce_Quantity_unavailable));
        } else {
            binding.incrementButton.setAlpha(1f);
            binding.incrementButton.setEnabled(true);
            binding.incrementButton.setContentDescription(getResources().getString(R.string.accessibility_decrease_quantity_button));
        }
        if (binding.getCount() == maximumQuantity) {
            binding.decrementButton.setAlpha(0.4f);
            binding.decrementButton.setEnabled(false);
            binding.decrementButton.setContentDescription(getResources().getString(R.string.accessibility_add_Quantity_unavailable));
        } else {
            binding.decrementButton.setAlpha(1f);
            binding.decrementButton.setEnabled(true);
            binding.decrementButton.setContentDescription(getResources().getString(R.string.accessibility_increase_quantity_button));
        }
    }


    /**
     * The quantity == 1 branch tests the argument, not the stored count. So setQuantity(0) stores
     * 1 but skips the dimming: count 1, yet the lowering button keeps its previous look. Button
     * states for other values are not recomputed here.
     */
    public void setQuantity(int quantity) {
        if (quantity == 1) {
            binding.incrementButton.setAlpha(0.4f);
            binding.decrementButton.setAlpha(1f);
            binding.decrementButton.setEnabled(true);
        }
        binding.setCount(quantity == 0 ? 1 : quantity);
    }

    private void onDecrementClick(View view) {
        decrement();
    }

    private void onIncrementClick(View view) {
        increment();
    }

    public int getQuantity() {
        return binding.getCount();
    }

    /**
     * Button states are not refreshed here; they change on the next increment, decrement or
     * explicit update call.
     */
    public void setMaximumQuantity(int maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    public void setOnLimitReachListener(LimitReachListener onLimitReachListener) {
        this.onLimitReachListener = onLimitReachListener;
    }

    public void setOnQtyChangeListenerhListener(PositionListener listener) {
        this.qtyChangeListener = listener;
    }

    public interface LimitReachListener {
        void onMinimumReached();

        void onMaximumReached();
    }
}
