/*
 * Supplies CameraImportManager by resolving a ContentResolver and passing it to
 * DaggerModule.provideCameraImportManager; null results throw.
 */
package com.norvavo.android.inject;

import android.content.ContentResolver;

import com.norvavo.android.report.camera.CameraImportManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideCameraImportManagerFactory implements Factory<CameraImportManager> {
  private final DaggerModule module;
  private final Provider<ContentResolver> contentResolverProvider;

  public DaggerModule$$ProvideCameraImportManagerFactory(DaggerModule module,
      Provider<ContentResolver> contentResolverProvider) {
    this.module = module;
    this.contentResolverProvider = contentResolverProvider;
  }

  /**
   * The ContentResolver is obtained from its provider on each call and handed to a newly built
   * manager. Every get therefore yields a separate CameraImportManager bound to the resolver that
   * the provider returned at that time.
   */
  @Override public CameraImportManager get() {
    CameraImportManager result = module.provideCameraImportManager(contentResolverProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<CameraImportManager> create(DaggerModule module,
      Provider<ContentResolver> contentResolverProvider) {
    return new DaggerModule$$ProvideCameraImportManagerFactory(module, contentResolverProvider);
  }
}
