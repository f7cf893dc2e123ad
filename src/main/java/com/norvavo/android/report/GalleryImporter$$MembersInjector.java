/*
 * Fills the handler, bitmap utilities, context and attachment model of a GalleryImporter from
 * providers given at construction; create is a static factory for the same object.
 */
package com.norvavo.android.report;

import android.content.Context;
import android.os.Handler;

import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.util.bitmap.BitmapUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryImporter$$MembersInjector implements MembersInjector<GalleryImporter> {
  private final Provider<Handler> handlerProvider;
  private final Provider<BitmapUtils> bitmapUtilsProvider;
  private final Provider<Context> contextProvider;
  private final Provider<AbstractAttachmentModel> attachmentModelProvider;

  public GalleryImporter$$MembersInjector(Provider<Handler> handlerProvider,
      Provider<BitmapUtils> bitmapUtilsProvider, Provider<Context> contextProvider,
      Provider<AbstractAttachmentModel> attachmentModelProvider) {  
    this.handlerProvider = handlerProvider;
    this.bitmapUtilsProvider = bitmapUtilsProvider;
    this.contextProvider = contextProvider;
    this.attachmentModelProvider = attachmentModelProvider;
  }

  @Override
  public void injectMembers(GalleryImporter instance) {  
    // A null target is rejected with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Each provider is queried on every call, so instance sharing depends on the provider
    // bindings. GalleryImporter reads attachmentModel in its own constructor, so this assignment
    // has to happen first.
    instance.handler = handlerProvider.get();
    instance.bitmapUtils = bitmapUtilsProvider.get();
    instance.context = contextProvider.get();
    instance.attachmentModel = attachmentModelProvider.get();
  }

  /**
   * Same as the constructor, with the providers in the same order.
   */
  public static MembersInjector<GalleryImporter> create(Provider<Handler> handlerProvider,
      Provider<BitmapUtils> bitmapUtilsProvider, Provider<Context> contextProvider,
      Provider<AbstractAttachmentModel> attachmentModelProvider) {  
    return new GalleryImporter$$MembersInjector(handlerProvider, bitmapUtilsProvider, contextProvider, attachmentModelProvider);
  }
}
