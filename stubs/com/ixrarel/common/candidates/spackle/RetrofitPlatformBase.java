// Stand-in for the in-house "spackle" platform library (com.ixrarel, not published): the base of the platforms
// that talk to a server through Retrofit; extractResult (inherited) unwraps each Response.
package com.ixrarel.common.candidates.spackle;

public abstract class RetrofitPlatformBase extends ResultExtractor {
}
