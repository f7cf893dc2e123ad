// Stand-in for the in-house "spackle" platform library (com.ixrarel, not published): the base of the platforms
// that build their own Retrofit client; extractResult (inherited) unwraps each Response.
package com.ixrarel.common.candidates.spackle;

public abstract class BasePlatform extends RetrofitPlatformBase {
}
