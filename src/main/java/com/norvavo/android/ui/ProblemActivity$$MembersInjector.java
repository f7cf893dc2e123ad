/*
 * Injects a ProblemActivity: the ReportActivity injector handles inherited members first, then bug
 * is set from its provider. create builds an instance from the two collaborators.
 */
package com.norvavo.android.ui;

import com.norvavo.android.model.BugModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProblemActivity$$MembersInjector implements MembersInjector<ProblemActivity> {
  private final MembersInjector<ReportActivity> supertypeInjector;
  private final Provider<BugModel> bugProvider;

  public ProblemActivity$$MembersInjector(MembersInjector<ReportActivity> supertypeInjector,
      Provider<BugModel> bugProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.bugProvider = bugProvider;
  }

  /**
   * Null is rejected with a NullPointerException before the supertype injector or the provider is
   * used. The bug field is package-private, so this class has to sit in the same package to assign
   * it.
   */
  @Override public void injectMembers(ProblemActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);  
    instance.bug = bugProvider.get();  
  }

  public static MembersInjector<ProblemActivity> create(
      MembersInjector<ReportActivity> supertypeInjector, Provider<BugModel> bugProvider) {  
    return new ProblemActivity$$MembersInjector(supertypeInjector, bugProvider);  
  }
}
