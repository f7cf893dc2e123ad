/*
 * A counter view whose count lives in a data-binding object. Clicks on incrementButton run
 * decrement(), and clicks on decrementButton run increment(), so decrementButton is the raising
 * button. Hitting a bound calls the limit listener and dims the opposite button. A real change
 * reports the new count to the optional PositionListener.
 */
package com.gallavex.mobile.subwayapp03.ui.order.productcarousel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.gallavex.mobile.emea.tuki.R;

import app.databinding.CounterBinding;

import callbacks.PositionListener;

import androidx.databinding.DataBindingUtil;

public class CheckoutBlackQuantityPicker extends FrameLayout {

    public BlackLimitReachListener onLimitReachListener;
    public PositionListener qtyChangeListener;
    /**
     * Lower bound checked by decrement(); the count never drops below it through the buttons.
     */
    public int minimumQuantity = 1;
    /**
     * Upper bound checked by increment(); it can be changed with setMaximumQuantity.
     */
    public int maximumQuantity = 500;
    public boolean enabled = false;
    public CounterBinding binding;

    public CheckoutBlackQuantityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * At the maximum, this calls onMaximumReached, dims decrementButton and returns without
     * notifying qtyChangeListener, so onLimitReachListener must be set first. Below the maximum it
     * adds one and re-dims decrementButton if the new count is the maximum. For example, with max
     * 500 and count 499, the count becomes 500, decrementButton drops to 0.4 alpha, and
     * onPositionRemoved(500) fires. A count above a lowered maximum matches neither branch, yet
     * the listener still gets the unchanged count.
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
            if (binding.getCount() == maximumQuantity) {
                binding.decrementButton.setAlpha(0.4f);
            }
        }
        if (this.qtyChangeListener != null) {
            this.qtyChangeListener.onPositionRemoved(getQuantity());
        }

    }

    /**
     * In edit mode the layout is inflated without data binding, so binding stays null. Outside
     * edit mode the count starts at 1.
     */
    public void initViews(Context context) {
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.custom_black_quantity_picker, this, true);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_black_quantity_picker, this, true);
            binding.setCount(1);
            binding.countLabel.setContentDescription(getResources().getString(R.string.accessibility_selected_quantity) + binding.getCount());
            binding.incrementButton.setOnClickListener((view -> onDecrementClick(view)));
            binding.decrementButton.setOnClickListener((view -> onIncrementClick(view)));
            binding.decrementButton.setClickable(true);
            binding.incrementButton.setClickable(true);

        }
    }

    /**
     * At minimumQuantity, this calls onMinimumReached, dims incrementButton and returns without
     * notifying. Otherwise a count above 1 drops by one, and onPositionChanged receives the new
     * value.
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
            if (binding.getCount() == minimumQuantity) {
                binding.incrementButton.setAlpha(0.4f);
            }
        }
        if (this.qtyChangeListener != null) {
            this.qtyChangeListener.onPositionChanged(getQuantity());
        }
    }

    public int getQuantity() {
        return binding.getCount();
    }

    public void setMaximumQuantity(int maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    public void setOnLimitReachListener(BlackLimitReachListener onLimitReachListener) {
        this.onLimitReachListener = onLimitReachListener;
    }

    public void setOnQtyChangeListenerhListener(PositionListener listener) {
        this.qtyChangeListener = listener;
    }

    private void onDecrementClick(View view) {
        decrement();
    }

    private void onIncrementClick(View view) {
        increment();
    }

    /**
     * A requested 0 becomes 1, while any other value, including one above maximumQuantity, is
     * stored as given. No alpha or listener update happens here.
     */
    public void setQuantity(int quantity) {
        binding.setCount(quantity == 0 ? 1 : quantity);
    }

    public interface BlackLimitReachListener {
        void onMinimumReached();

        void onMaximumReached();
    }

}
