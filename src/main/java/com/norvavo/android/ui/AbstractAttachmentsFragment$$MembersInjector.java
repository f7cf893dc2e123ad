/*
 * Populates an AbstractAttachmentsFragment: the Fragment supertype injector runs first, then
 * imageOperationManager is assigned a value from its provider. The static create method builds one
 * from the two collaborators.
 */
package com.norvavo.android.ui;

import android.app.Fragment;

import com.norvavo.android.util.ImageOperationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractAttachmentsFragment$$MembersInjector implements MembersInjector<AbstractAttachmentsFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<ImageOperationManager> imageOperationManagerProvider;

  public AbstractAttachmentsFragment$$MembersInjector(MembersInjector<Fragment> supertypeInjector,
      Provider<ImageOperationManager> imageOperationManagerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.imageOperationManagerProvider = imageOperationManagerProvider;
  }

  /**
   * A null instance throws a NullPointerException before any provider is asked for a value. The
   * target field is public, so it is assigned directly.
   */
  @Override public void injectMembers(AbstractAttachmentsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);  
    instance.imageOperationManager = imageOperationManagerProvider.get();  
  }

  public static MembersInjector<AbstractAttachmentsFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<ImageOperationManager> imageOperationManagerProvider) {  
    return new AbstractAttachmentsFragment$$MembersInjector(supertypeInjector, imageOperationManagerProvider);  
  }
}
