/*
 * Fills a QuestionView's layoutInflater after first running the injector for the LinearLayout
 * supertype.
 */
package com.norvavo.android.survey.view;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionView$$MembersInjector implements MembersInjector<QuestionView> {
  private final MembersInjector<LinearLayout> supertypeInjector;
  private final Provider<LayoutInflater> layoutInflaterProvider;

  public QuestionView$$MembersInjector(MembersInjector<LinearLayout> supertypeInjector, Provider<LayoutInflater> layoutInflaterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  @Override
  public void injectMembers(QuestionView instance) {
    // A null instance fails with NullPointerException before either step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // The LinearLayout-level fields go first, then this class's inflater.
    supertypeInjector.injectMembers(instance);
    instance.layoutInflater = layoutInflaterProvider.get();
  }

  /**
   * Static factory that wraps the supertype injector and the inflater provider in a new injector.
   */
  public static MembersInjector<QuestionView> create(MembersInjector<LinearLayout> supertypeInjector, Provider<LayoutInflater> layoutInflaterProvider) {
    return new QuestionView$$MembersInjector(supertypeInjector, layoutInflaterProvider);
  }
}
