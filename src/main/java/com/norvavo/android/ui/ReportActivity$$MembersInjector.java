/*
 * Fills the injected members of a ReportActivity. The Activity-level injector handles inherited
 * members first, then the activity's bitmapCache is assigned from the SmallBitmapCache provider.
 * The static create method builds an injector from those two collaborators.
 */
package com.norvavo.android.ui;

import android.app.Activity;

import com.norvavo.android.ui.util.SmallBitmapCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity$$MembersInjector implements MembersInjector<ReportActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<SmallBitmapCache> bitmapCacheProvider;

  public ReportActivity$$MembersInjector(
      MembersInjector<Activity> supertypeInjector,
      Provider<SmallBitmapCache> bitmapCacheProvider) {
    this.supertypeInjector = supertypeInjector;
    this.bitmapCacheProvider = bitmapCacheProvider;
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    // A null target fails with NullPointerException before either the supertype injector or the
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Inherited members are injected before the subclass field, so superclass state is ready
    // first.
    supertypeInjector.injectMembers(instance);
    instance.bitmapCache = bitmapCacheProvider.get();
  }

  public static MembersInjector<ReportActivity> create(
      MembersInjector<Activity> supertypeInjector,
      Provider<SmallBitmapCache> bitmapCacheProvider) {
    return new ReportActivity$$MembersInjector(supertypeInjector, bitmapCacheProvider);
  }
}
