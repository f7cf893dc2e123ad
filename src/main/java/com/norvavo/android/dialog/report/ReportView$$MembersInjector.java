/*
 * Dagger MembersInjector for ReportView. It first delegates to the injector for the RelativeLayout
 * supertype, then assigns the report entry point, response cache and configuration from their
 * providers. Running the supertype step first means any inherited members are filled before the
 * subclass fields.
 */
package com.norvavo.android.dialog.report;

import android.widget.RelativeLayout;

import com.norvavo.android.config.Configuration;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.report.ReportInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the RelativeLayout injector first, then sets the report entry point and what the view shows.
 */
public final class ReportView$$MembersInjector implements MembersInjector<ReportView> {
  /**
   * Injector for the RelativeLayout supertype, applied to the same instance before this class's
   * own fields.
   */
  private final MembersInjector<RelativeLayout> supertypeInjector;
  private final Provider<ReportInterface> reportInterfaceProvider;
  private final Provider<ApiResponseCache> apiResponseCacheProvider;
  private final Provider<Configuration> configurationProvider;

  /**
   * Stores the supertype injector and providers; nothing is fetched until injectMembers runs.
   */
  public ReportView$$MembersInjector(MembersInjector<RelativeLayout> supertypeInjector, Provider<ReportInterface> reportInterfaceProvider, Provider<ApiResponseCache> apiResponseCacheProvider, Provider<Configuration> configurationProvider) {
    this.supertypeInjector = supertypeInjector;
    this.reportInterfaceProvider = reportInterfaceProvider;
    this.apiResponseCacheProvider = apiResponseCacheProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(ReportView instance) {
    // A null instance is rejected before either the supertype injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Must stay before the subclass assignments to keep the supertype-first order.
    supertypeInjector.injectMembers(instance);
    instance.reportInterface = reportInterfaceProvider.get();
    instance.apiResponseCache = apiResponseCacheProvider.get();
    instance.configuration = configurationProvider.get();
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor.
   */
  public static MembersInjector<ReportView> create(MembersInjector<RelativeLayout> supertypeInjector, Provider<ReportInterface> reportInterfaceProvider, Provider<ApiResponseCache> apiResponseCacheProvider, Provider<Configuration> configurationProvider) {
    return new ReportView$$MembersInjector(supertypeInjector, reportInterfaceProvider, apiResponseCacheProvider, configurationProvider);
  }
}
