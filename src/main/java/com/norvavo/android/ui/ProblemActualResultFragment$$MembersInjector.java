/*
 * Injects a ProblemActualResultFragment by running the Fragment supertype injector and then
 * setting bug from its provider. create is a static wrapper around the constructor.
 */
package com.norvavo.android.ui;

import android.app.Fragment;

import com.norvavo.android.model.BugModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProblemActualResultFragment$$MembersInjector implements MembersInjector<ProblemActualResultFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<BugModel> bugProvider;

  public ProblemActualResultFragment$$MembersInjector(
      MembersInjector<Fragment> supertypeInjector, Provider<BugModel> bugProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.bugProvider = bugProvider;
  }

  /**
   * Fails at once on null. The superclass injection runs first, so inherited members are set
   * before the bug field.
   */
  @Override public void injectMembers(ProblemActualResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);  
    instance.bug = bugProvider.get();  
  }

  public static MembersInjector<ProblemActualResultFragment> create(
      MembersInjector<Fragment> supertypeInjector, Provider<BugModel> bugProvider) {  
    return new ProblemActualResultFragment$$MembersInjector(supertypeInjector, bugProvider);  
  }
}
