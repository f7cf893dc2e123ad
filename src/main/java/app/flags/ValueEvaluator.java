/*
 * Computes the LDValue result for one evaluation request.
 */
package app.flags;

import com.launchdarkly.sdk.LDValue;

public interface ValueEvaluator {
    LDValue evaluate(EvaluationRequest request);
}
