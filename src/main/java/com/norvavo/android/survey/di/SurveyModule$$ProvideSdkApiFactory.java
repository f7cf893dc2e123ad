/*
 * Exposes the SdkApi held by one SurveyModule through the Factory interface, with create() calling
 * the constructor.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.SdkApi;

import dagger.internal.Factory;

public final class SurveyModule$$ProvideSdkApiFactory implements Factory<SdkApi> {
  private final SurveyModule module;

  public SurveyModule$$ProvideSdkApiFactory(SurveyModule module) {
    this.module = module;
  }

  @Override public SdkApi get() {
    // The module returns whatever SdkApi.IMPLEMENTATION currently holds, so repeated calls share
    // one object as long as that field is unchanged.
    SdkApi result = module.provideSdkApi();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<SdkApi> create(SurveyModule module) {
    return new SurveyModule$$ProvideSdkApiFactory(module);
  }
}
