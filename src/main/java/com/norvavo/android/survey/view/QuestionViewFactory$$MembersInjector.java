/*
 * Sets a QuestionViewFactory's layoutInflater from its provider. Unlike the view injectors it has
 * no supertype step, because the factory extends Object directly.
 */
package com.norvavo.android.survey.view;

import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionViewFactory$$MembersInjector implements MembersInjector<QuestionViewFactory> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  public QuestionViewFactory$$MembersInjector(Provider<LayoutInflater> layoutInflaterProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  @Override
  public void injectMembers(QuestionViewFactory instance) {
    // A null instance fails with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    instance.layoutInflater = layoutInflaterProvider.get();
  }

  /**
   * Static factory that wraps the provider in a new injector.
   */
  public static MembersInjector<QuestionViewFactory> create(Provider<LayoutInflater> layoutInflaterProvider) {
    return new QuestionViewFactory$$MembersInjector(layoutInflaterProvider);
  }
}
