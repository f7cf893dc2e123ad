/*
 * Sets the context field of a ReportImpl from a provider given at construction; create is a static
 * factory for the same object.
 */
package com.norvavo.android.report;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportImpl$$MembersInjector implements MembersInjector<ReportImpl> {
  private final Provider<Context> contextProvider;

  public ReportImpl$$MembersInjector(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ReportImpl instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Must run before ReportImpl builds its screenshot helper, which is constructed from this
    // context.
    instance.context = contextProvider.get();
  }

  public static MembersInjector<ReportImpl> create(Provider<Context> contextProvider) {  
    return new ReportImpl$$MembersInjector(contextProvider);
  }
}
