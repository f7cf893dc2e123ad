// Stand-in for the in-house "spackle" platform library (com.ixrarel, not published): the base of the app's
// platforms that unwraps a Retrofit Response into its body, or throws HttpPlatform.HttpError for any other answer.
package com.ixrarel.common.candidates.spackle;

public abstract class ResultExtractor extends HttpResultExtractor {
}
