/*
 * Supplies the graph's AudioManager by passing the Context from the context provider to
 * AndroidModule.provideAudioManager. No value is cached here, so each get looks the service up
 * again.
 */
package com.norvavo.android.inject;

import android.content.Context;
import android.media.AudioManager;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Gets the AudioManager from the provided context on each get. A null result throws.
 */
public final class AndroidModule$$ProvideAudioManagerFactory implements Factory<AudioManager> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AndroidModule$$ProvideAudioManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public AudioManager get() {
    // getSystemService returns null when the service is unavailable, and that case ends in the
    // exception below rather than in an injected null.
    AudioManager result = module.provideAudioManager(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AudioManager> create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule$$ProvideAudioManagerFactory(module, contextProvider);
  }
}
