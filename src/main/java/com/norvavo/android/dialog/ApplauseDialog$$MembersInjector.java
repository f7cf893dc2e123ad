/*
 * Dagger MembersInjector for ApplauseDialog that fills its navigationCenter and context fields
 * from providers. It runs the FrameLayout supertype injector first, then sets the two fields. The
 * static create method is how callers build one from the three collaborators.
 */
package com.norvavo.android.dialog;

import android.content.Context;
import android.widget.FrameLayout;

import com.norvavo.android.navigation.NavigationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplauseDialog$$MembersInjector implements MembersInjector<ApplauseDialog> {
  private final MembersInjector<FrameLayout> supertypeInjector;
  private final Provider<NavigationCenter> navigationCenterProvider;
  private final Provider<Context> contextProvider;

  public ApplauseDialog$$MembersInjector(MembersInjector<FrameLayout> supertypeInjector, Provider<NavigationCenter> navigationCenterProvider, Provider<Context> contextProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.navigationCenterProvider = navigationCenterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ApplauseDialog instance) {
    // Fails at once with a clear message rather than failing later inside a field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Supertype members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection, so what each dialog receives depends on how the providers
    // are scoped.
    instance.navigationCenter = navigationCenterProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<ApplauseDialog> create(MembersInjector<FrameLayout> supertypeInjector, Provider<NavigationCenter> navigationCenterProvider, Provider<Context> contextProvider) {  
    return new ApplauseDialog$$MembersInjector(supertypeInjector, navigationCenterProvider, contextProvider);
  }
}
