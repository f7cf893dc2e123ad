/*
 * Sends one identify request on whatever thread runs it and stores the response in the shared
 * response cache. It then hands the response to a fresh FrequentResultRunnable posted to the UI
 * executor, so the user-facing reaction happens there.
 */
package com.norvavo.android.identify;

import com.norvavo.android.executors.UiExecutor;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.identify.IdentifyRequest;
import com.norvavo.android.protocol.identify.IdentifyResponse;

public class FrequentQueryRunnable implements Runnable {

    public ApiInterface apiInterface;

    public ApiResponseCache apiResponseCache;

    public UiExecutor uiExecutor;

    public IdentifyRequest identifyRequest;

    public FrequentQueryRunnable(ApiInterface apiInterface, ApiResponseCache apiResponseCache,
                                 UiExecutor uiExecutor, IdentifyRequest identifyRequest) {
        this.apiInterface = apiInterface;
        this.apiResponseCache = apiResponseCache;
        this.uiExecutor = uiExecutor;
        this.identifyRequest = identifyRequest;
    }

    @Override
    public void run() {
        // On ApiException nothing is cached or posted; other exceptions still propagate to the
        // caller.
        try {
            IdentifyResponse response = apiInterface.identify(identifyRequest);
            // Cached before the UI post, so the cache already holds this response when the result
            // runnable runs.
            apiResponseCache.setIdentifyResponse(response);

            FrequentResultRunnable identifyResult =
                    IdentifyComponentHolder.getComponent().getFrequentResultRunnable();
            identifyResult.setIdentifyResponse(response);
            uiExecutor.post(identifyResult);

        } catch (ApiInterface.ApiException ignore) {
            // Ignore
        }
    }

}
