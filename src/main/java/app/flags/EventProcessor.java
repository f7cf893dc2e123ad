/*
 * Sink for analytics events about flag evaluations, identify calls and connection mode changes;
 * extending Closeable lets callers release it with close or try-with-resources.
 */
package app.flags;

import com.launchdarkly.sdk.EvaluationReason;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;

import java.io.Closeable;

public interface EventProcessor extends Closeable {
        /**
         * The last parameter is boxed, so callers may pass null.
         */
        void recordEvaluation(
            LDContext context,
            String flagKey,
            int variation,
            int version,
            LDValue value,
            EvaluationReason reason,
            LDValue defaultVal,
            boolean trackEvents,
            Long debugEventsUntilDate);

    void setOnline(boolean isOnline);

    void setPolling(boolean isPolling);

    void recordIdentify(LDContext context);
}
