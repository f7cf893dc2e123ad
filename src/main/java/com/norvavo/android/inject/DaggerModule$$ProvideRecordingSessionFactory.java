/*
 * Supplies RecordingSession by resolving a Context and an Android Handler and passing both to
 * DaggerModule.provideRecordingSession.
 */
package com.norvavo.android.inject;

import android.content.Context;
import android.os.Handler;

import com.norvavo.android.report.video.RecordingSession;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideRecordingSessionFactory implements Factory<RecordingSession> {
  private final DaggerModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Handler> handlerProvider;

  public DaggerModule$$ProvideRecordingSessionFactory(DaggerModule module,
      Provider<Context> contextProvider, Provider<Handler> handlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * The Context is resolved before the Handler, and both go unchanged into a new RecordingSession.
   * Each call creates a separate session, and a null result throws NullPointerException.
   */
  @Override public RecordingSession get() {
    RecordingSession result = module.provideRecordingSession(contextProvider.get(), handlerProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<RecordingSession> create(DaggerModule module,
      Provider<Context> contextProvider, Provider<Handler> handlerProvider) {
    return new DaggerModule$$ProvideRecordingSessionFactory(module, contextProvider, handlerProvider);
  }
}
