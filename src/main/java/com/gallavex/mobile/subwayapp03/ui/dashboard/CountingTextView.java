/*
 * Shows an integer count that is either set at once with setCount or advanced toward targetCount
 * by tickRunnable. tickRunnable reposts itself on a main-looper handler every intervalMillis until
 * the target is reached, and stopCounting drops whatever is still queued.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.gallavex.mobile.emea.tuki.R;

public class CountingTextView extends AppCompatTextView {
    public int targetCount = 0, currentCount = 0, intervalMillis = 0, stepSize = 1;

    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Adds stepSize and clamps to the target, so a target of 10 with a step of 3 shows 3,
            // 6, 9, 10 and then stops rescheduling.
            if (currentCount < targetCount) {
                currentCount += stepSize;
                if (currentCount > targetCount) {
                    currentCount = targetCount;
                }
                setText(Integer.toString(currentCount));
                handler.postDelayed(tickRunnable, intervalMillis);
            }
        }
    };

    public Handler handler = new Handler(Looper.getMainLooper());

    public CountingTextView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }

    public void setCount(int count) {
        setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        setText(Integer.toString(count));
    }

    public void stopCounting() {
        // A null token clears every pending callback and message on this handler, including a
        // queued tick.
        handler.removeCallbacksAndMessages(null);
    }

    public interface CountingListener {
    }

    public void setListener(CountingListener listener) {
        // The listener is ignored.
    }
}
