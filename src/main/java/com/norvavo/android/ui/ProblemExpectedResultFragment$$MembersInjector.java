/*
 * Fills the injected members of a ProblemExpectedResultFragment. The Fragment-level injector
 * handles inherited members first, then the fragment's bug field is assigned from the BugModel
 * provider. The static create method builds an injector from those two collaborators.
 */
package com.norvavo.android.ui;

import android.app.Fragment;

import com.norvavo.android.model.BugModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProblemExpectedResultFragment$$MembersInjector implements MembersInjector<ProblemExpectedResultFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<BugModel> bugProvider;

  public ProblemExpectedResultFragment$$MembersInjector(
      MembersInjector<Fragment> supertypeInjector, Provider<BugModel> bugProvider) {
    this.supertypeInjector = supertypeInjector;
    this.bugProvider = bugProvider;
  }

  @Override
  public void injectMembers(ProblemExpectedResultFragment instance) {
    // A null target fails at once with NullPointerException, before the supertype injector or the
    // provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Supertype members are injected before the subclass field, so inherited state is in place
    // when bug is assigned.
    supertypeInjector.injectMembers(instance);
    instance.bug = bugProvider.get();
  }

  public static MembersInjector<ProblemExpectedResultFragment> create(
      MembersInjector<Fragment> supertypeInjector, Provider<BugModel> bugProvider) {
    return new ProblemExpectedResultFragment$$MembersInjector(supertypeInjector, bugProvider);
  }
}
