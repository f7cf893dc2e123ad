/*
 * Fills a StepsLayout's package-private fields. injectMembers first runs the LinearLayout
 * injector, then assigns fresh provider results to layoutInflater and bug. create is the factory
 * that wires the three dependencies together.
 */
package com.norvavo.android.ui.steps;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.norvavo.android.model.BugModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepsLayout$$MembersInjector implements MembersInjector<StepsLayout> {
  private final Provider<LayoutInflater> layoutInflaterProvider;
  private final Provider<BugModel> bugProvider;
  private final MembersInjector<LinearLayout> supertypeInjector;

  public StepsLayout$$MembersInjector(MembersInjector<LinearLayout> supertypeInjector,
      Provider<LayoutInflater> layoutInflaterProvider, Provider<BugModel> bugProvider) {
    this.supertypeInjector = supertypeInjector;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.bugProvider = bugProvider;
  }

  @Override public void injectMembers(StepsLayout instance) {
    // A null instance fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call asks the providers again, so the values depend on how the providers
    // are scoped.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.bug = bugProvider.get();
  }

  public static MembersInjector<StepsLayout> create(MembersInjector<LinearLayout> supertypeInjector,
      Provider<LayoutInflater> layoutInflaterProvider, Provider<BugModel> bugProvider) {
    return new StepsLayout$$MembersInjector(supertypeInjector, layoutInflaterProvider, bugProvider);
  }
}
