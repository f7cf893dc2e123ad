/*
 * Implements SurveyAppComponent by wiring a SurveyModule and an AndroidModule into providers and
 * members injectors once, in initialize, when the Builder creates the component. Each inject
 * method hands its argument to the matching members injector, which fills the object's fields from
 * the providers, and each getter calls a provider. Providers wrapped by ScopedProvider hand out
 * one cached object for the life of this component, so the injected views, presenters and storage
 * share one scheduler, presenter and DAO. Since the constructor is private, instances come only
 * from Builder.build.
 */
package com.norvavo.android.survey.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvavo.android.SdkApi;
import com.norvavo.android.inject.AndroidModule;
import com.norvavo.android.inject.AndroidModule$$ProvideContextFactory;
import com.norvavo.android.inject.AndroidModule$$ProvideLayoutInflaterFactory;
import com.norvavo.android.survey.SurveyScheduler;
import com.norvavo.android.survey.SurveySchedulerTask;
import com.norvavo.android.survey.SurveyStorage;
import com.norvavo.android.survey.SurveyStorage$$MembersInjector;
import com.norvavo.android.survey.db.SurveyDao;
import com.norvavo.android.survey.view.FooterView;
import com.norvavo.android.survey.view.FooterView$$MembersInjector;
import com.norvavo.android.survey.view.InputQuestionView;
import com.norvavo.android.survey.view.InputQuestionView$$MembersInjector;
import com.norvavo.android.survey.view.MultiSelectionQuestionView;
import com.norvavo.android.survey.view.MultiSelectionQuestionView$$MembersInjector;
import com.norvavo.android.survey.view.QuestionAdapter;
import com.norvavo.android.survey.view.QuestionView;
import com.norvavo.android.survey.view.QuestionView$$MembersInjector;
import com.norvavo.android.survey.view.QuestionViewFactory;
import com.norvavo.android.survey.view.QuestionViewFactory$$MembersInjector;
import com.norvavo.android.survey.view.SingleSelectionQuestionView;
import com.norvavo.android.survey.view.SingleSelectionQuestionView$$MembersInjector;
import com.norvavo.android.survey.view.SliderQuestionView;
import com.norvavo.android.survey.view.SliderQuestionView$$MembersInjector;
import com.norvavo.android.survey.view.SurveyActivity;
import com.norvavo.android.survey.view.SurveyActivity$$MembersInjector;
import com.norvavo.android.survey.view.SurveyConfirmDialog;
import com.norvavo.android.survey.view.SurveyDeclineDialog;
import com.norvavo.android.survey.view.SurveyDialog;
import com.norvavo.android.survey.view.SurveyDialogPresenter;
import com.norvavo.android.survey.view.SurveyDialogPresenter$$MembersInjector;
import com.norvavo.android.survey.view.SurveyPresenter;
import com.norvavo.android.survey.view.SurveyPresenter$$MembersInjector;
import com.norvavo.android.survey.view.SurveyView;
import com.norvavo.android.survey.view.SurveyView$$MembersInjector;
import com.norvavo.android.ui.controller.ActivityController;

import dagger.MembersInjector;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class Dagger_SurveyAppComponent implements SurveyAppComponent {
  private MembersInjector<Activity> activityMembersInjector;
  private MembersInjector<QuestionAdapter> questionAdapterMembersInjector;
  private Provider<ActivityController> provideActivityControllerProvider;
  private Provider<SurveyPresenter> provideQuestionPresenterProvider;
  private Provider<QuestionViewFactory> provideQuestionViewFactoryProvider;
  private Provider<Context> provideContextProvider;
  private Provider<LayoutInflater> provideLayoutInflaterProvider;
  private Provider<SdkApi> provideSdkApiProvider;

  private Provider<SurveyConfirmDialog> provideSurveyConfirmDialogProvider;

  private Provider<SurveyDao> provideSurveyDaoProvider;

  private Provider<SurveyDeclineDialog> provideSurveyDeclineDialogProvider;

  private Provider<SurveyDialog> provideSurveyDialogProvider;

  private Provider<SurveyScheduler> provideSurveySchedulerProvider;

  private Provider<SurveySchedulerTask> provideSurveySchedulerTaskProvider;

  private Provider<SurveyStorage> provideSurveyStorageProvider;

  private MembersInjector<QuestionView> questionViewMembersInjector;

  private MembersInjector<QuestionViewFactory> questionViewFactoryMembersInjector;

  private MembersInjector<Context> contextMembersInjector;

  private MembersInjector<ContextThemeWrapper> contextThemeWrapperMembersInjector;

  private MembersInjector<ContextWrapper> contextWrapperMembersInjector;

  private MembersInjector<FooterView> footerViewMembersInjector;

  private MembersInjector<InputQuestionView> inputQuestionViewMembersInjector;

  private MembersInjector<LinearLayout> linearLayoutMembersInjector;

  private MembersInjector<MultiSelectionQuestionView> multiSelectionQuestionViewMembersInjector;

  private MembersInjector<SingleSelectionQuestionView> singleSelectionQuestionViewMembersInjector;

  private MembersInjector<SliderQuestionView> sliderQuestionViewMembersInjector;

  private MembersInjector<SurveyActivity> surveyActivityMembersInjector;

  private MembersInjector<SurveyDialogPresenter> surveyDialogPresenterMembersInjector;

  private MembersInjector<SurveyPresenter> surveyPresenterMembersInjector;

  private MembersInjector<SurveyStorage> surveyStorageMembersInjector;

  private MembersInjector<SurveyView> surveyViewMembersInjector;

  private MembersInjector<View> viewMembersInjector;

  private MembersInjector<ViewGroup> viewGroupMembersInjector;

  /**
   * Both modules are non-null here, because Builder.build supplies a default SurveyModule and
   * refuses to build without an AndroidModule.
   */
  private final SurveyModule surveyModule;

  private final AndroidModule androidModule;

  /**
   * The modules must be assigned before initialize runs, because each factory created there
   * receives the module reference passed to it.
   */
  private Dagger_SurveyAppComponent(Builder builder) {
    this.surveyModule = builder.surveyModule;
    this.androidModule = builder.androidModule;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider or injector is assigned before any later line passes it to a
   * factory, since the field's current value is passed; moving a line above its dependency would
   * pass null.
   */
  private void initialize() {

    // Created first because the three dialogs, the layout inflater, the dialog presenter injector
    // and the DAO all take this provider.
    this.provideContextProvider = AndroidModule$$ProvideContextFactory.create(androidModule);
    // Wrapped with ScopedProvider.create as every module provider that callers expect to share one instance is
    // wrapped below; unwrapped ones create a new object on each get.
    this.provideSurveySchedulerProvider =
        ScopedProvider.create(SurveyModule$$ProvideSurveySchedulerFactory.create(surveyModule));
    // The scheduler and storage providers must exist before the scheduler task factory, which
    // receives both.
    this.provideSurveyStorageProvider =
        ScopedProvider.create(SurveyModule$$ProvideSurveyStorageFactory.create(surveyModule));
    // The dialog providers have no ScopedProvider wrapper, so no dialog instance is cached by this
    // component.
    this.provideSurveyDialogProvider =
        SurveyModule$$ProvideSurveyDialogFactory.create(surveyModule, provideContextProvider);
    this.provideSurveyDeclineDialogProvider =
        SurveyModule$$ProvideSurveyDeclineDialogFactory.create(
            surveyModule, provideContextProvider);
    // Unscoped, while its scheduler and storage providers are scoped, so separate tasks from
    // separate get calls still share one scheduler and one storage.
    this.provideSurveySchedulerTaskProvider =
        SurveyModule$$ProvideSurveySchedulerTaskFactory.create(
            surveyModule, provideSurveySchedulerProvider, provideSurveyStorageProvider);
    this.provideSurveyConfirmDialogProvider =
        SurveyModule$$ProvideSurveyConfirmDialogFactory.create(
            surveyModule, provideContextProvider);
    // Depends on the context provider and must exist before the question view factory injector and
    // the QuestionView injector, which both take it.
    this.provideLayoutInflaterProvider =
        AndroidModule$$ProvideLayoutInflaterFactory.create(
            androidModule, provideContextProvider);
    this.questionViewFactoryMembersInjector =
        QuestionViewFactory$$MembersInjector.create(provideLayoutInflaterProvider);
    // Adapters get no member injection here; MembersInjectors.noOp is passed as the base of the Context and View
    // chains below too.
    this.questionAdapterMembersInjector = MembersInjectors.noOp();
    // Scoped, so the activity, the four question views and the footer view are all given the same
    // SurveyPresenter.
    this.provideQuestionPresenterProvider =
        ScopedProvider.create(SurveyModule$$ProvideQuestionPresenterFactory.create(surveyModule));
    // Each framework superclass injector is chained through MembersInjectors.delegatingTo to its parent, ending in MembersInjectors.noOp
    // at Context.
    this.contextMembersInjector = MembersInjectors.noOp();
    this.contextWrapperMembersInjector = MembersInjectors.delegatingTo(contextMembersInjector);
    this.contextThemeWrapperMembersInjector = MembersInjectors.delegatingTo(contextWrapperMembersInjector);
    this.activityMembersInjector = MembersInjectors.delegatingTo(contextThemeWrapperMembersInjector);
    // SurveyActivity's injector is given the Activity chain, which ends in noOp, together with the
    // scoped presenter provider.
    this.surveyActivityMembersInjector =
        SurveyActivity$$MembersInjector.create(activityMembersInjector, provideQuestionPresenterProvider);
    this.provideSdkApiProvider =
        ScopedProvider.create(SurveyModule$$ProvideSdkApiFactory.create(surveyModule));
    // The presenter injector needs the scheduler and SdkApi providers, so provideSdkApiProvider is
    // created just before it.
    this.surveyPresenterMembersInjector =
        SurveyPresenter$$MembersInjector.create(provideSurveySchedulerProvider, provideSdkApiProvider);
    this.viewMembersInjector = MembersInjectors.noOp();
    this.viewGroupMembersInjector = MembersInjectors.delegatingTo(viewMembersInjector);
    this.linearLayoutMembersInjector = MembersInjectors.delegatingTo(viewGroupMembersInjector);
    // QuestionView's injector becomes the supertype injector of the four question view subclasses
    // below, so each of them also receives the layout inflater.
    this.questionViewMembersInjector =
        QuestionView$$MembersInjector.create(linearLayoutMembersInjector, provideLayoutInflaterProvider);
    this.singleSelectionQuestionViewMembersInjector =
        SingleSelectionQuestionView$$MembersInjector.create(
            questionViewMembersInjector, provideQuestionPresenterProvider);
    this.multiSelectionQuestionViewMembersInjector =
        MultiSelectionQuestionView$$MembersInjector.create(
            questionViewMembersInjector, provideQuestionPresenterProvider);
    this.inputQuestionViewMembersInjector =
        InputQuestionView$$MembersInjector.create(questionViewMembersInjector, provideQuestionPresenterProvider);
    this.sliderQuestionViewMembersInjector =
        SliderQuestionView$$MembersInjector.create(
            questionViewMembersInjector, provideQuestionPresenterProvider);
    // FooterView's injector chains to the LinearLayout injector rather than to QuestionView's, so
    // it is given only the presenter provider.
    this.footerViewMembersInjector =
        FooterView$$MembersInjector.create(linearLayoutMembersInjector, provideQuestionPresenterProvider);
    this.provideQuestionViewFactoryProvider =
        ScopedProvider.create(SurveyModule$$ProvideQuestionViewFactoryFactory.create(surveyModule));
    // SurveyView receives the scoped QuestionViewFactory, so all survey views share one factory
    // instance.
    this.surveyViewMembersInjector =
        SurveyView$$MembersInjector.create(
            linearLayoutMembersInjector, provideQuestionViewFactoryProvider);
    this.provideActivityControllerProvider =
        ScopedProvider.create(SurveyModule$$ProvideActivityControllerFactory.create(surveyModule));
    // The scheduler passed here is the same scoped one the presenter and the scheduler task
    // receive.
    this.surveyDialogPresenterMembersInjector =
        SurveyDialogPresenter$$MembersInjector.create(
            provideContextProvider, provideSurveySchedulerProvider, provideActivityControllerProvider);
    // ScopedProvider keeps a single SurveyDao for this component, created on the first get, so
    // every injected SurveyStorage shares it.
    this.provideSurveyDaoProvider =
        ScopedProvider.create(
            SurveyModule$$ProvideSurveyDaoFactory.create(
                surveyModule, provideContextProvider));
    this.surveyStorageMembersInjector = SurveyStorage$$MembersInjector.create(provideSurveyDaoProvider);
  }

  @Override
  public void inject(QuestionViewFactory arg0) {
    questionViewFactoryMembersInjector.injectMembers(arg0);
  }

  /**
   * Does nothing, because the adapter's injector is noOp, so the adapter's fields are left as they
   * were.
   */
  @Override
  public void inject(QuestionAdapter arg0) {
    questionAdapterMembersInjector.injectMembers(arg0);
  }

  @Override
  public void inject(SurveyActivity arg0) {
    surveyActivityMembersInjector.injectMembers(arg0);
  }

  @Override
  public void inject(SurveyPresenter arg0) {
    surveyPresenterMembersInjector.injectMembers(arg0);
  }

  /**
   * Overloads are chosen by static type, so a question view subclass passed through a QuestionView
   * reference lands here and gets only the inflater, not the presenter.
   */
  @Override
  public void inject(QuestionView arg0) {
    questionViewMembersInjector.injectMembers(arg0);
  }

  @Override
  public void inject(SingleSelectionQuestionView arg0) {
    singleSelectionQuestionViewMembersInjector.injectMembers(arg0);
  }

  @Override
  public void inject(MultiSelectionQuestionView arg0) {
    multiSelectionQuestionViewMembersInjector.injectMembers(arg0);
  }

  @Override
  public void inject(InputQuestionView arg0) {
    inputQuestionViewMembersInjector.injectMembers(arg0);
  }

  @Override
  public void inject(SliderQuestionView arg0) {
    sliderQuestionViewMembersInjector.injectMembers(arg0);
  }

  @Override
  public void inject(FooterView arg0) {
    footerViewMembersInjector.injectMembers(arg0);
  }

  @Override
  public void inject(SurveyView arg0) {
    surveyViewMembersInjector.injectMembers(arg0);
  }

  @Override
  public void inject(SurveyDialogPresenter arg0) {
    surveyDialogPresenterMembersInjector.injectMembers(arg0);
  }

  /**
   * Works on any SurveyStorage passed in, including one from getSurveyStorage, and gives it the
   * component's single SurveyDao.
   */
  @Override
  public void inject(SurveyStorage arg0) {
    surveyStorageMembersInjector.injectMembers(arg0);
  }

  @Override
  public Context getContext() {
    // Delegates to the Android module each call; the context provider has no ScopedProvider.create wrapper.
    return provideContextProvider.get();
  }

  /**
   * Unscoped, so repeated calls are not served from a cache in this component.
   */
  @Override
  public SurveyConfirmDialog getSurveyConfirmDialog() {
    return provideSurveyConfirmDialogProvider.get();
  }

  @Override
  public SurveyDeclineDialog getSurveyDeclineDialog() {
    return provideSurveyDeclineDialogProvider.get();
  }

  @Override
  public SurveyDialog getSurveyDialog() {
    return provideSurveyDialogProvider.get();
  }

  @Override
  public SurveyScheduler getSurveyScheduler() {
    return provideSurveySchedulerProvider.get();
  }

  /**
   * Unscoped, unlike the scheduler and storage it is built from.
   */
  @Override
  public SurveySchedulerTask getSurveySchedulerTask() {
    return provideSurveySchedulerTaskProvider.get();
  }

  /**
   * Scoped, so each call returns the same storage object for this component.
   */
  @Override
  public SurveyStorage getSurveyStorage() {
    return provideSurveyStorageProvider.get();
  }

  /**
   * Collects the two modules; the setters reject null at once, and build fills in a default
   * SurveyModule but fails without an AndroidModule.
   */
  public static final class Builder {
    private SurveyModule surveyModule;
    private AndroidModule androidModule;

    private Builder() {}

    public SurveyAppComponent build() {
      // SurveyModule has a no-argument constructor and can default, whereas the AndroidModule has
      // none here and must come from the caller.
      if (surveyModule == null) {
        this.surveyModule = new SurveyModule();
      }
      if (androidModule == null) {
        throw new IllegalStateException("androidModule must be set");
      }
      return new Dagger_SurveyAppComponent(this);
    }

    /**
     * Returning this lets calls chain, as SurveyAppComponent.Initializer does.
     */
    public Builder androidModule(AndroidModule androidModule) {
      if (androidModule == null) {
        throw new NullPointerException("androidModule");
      }
      this.androidModule = androidModule;
      return this;
    }

    public Builder surveyModule(SurveyModule surveyModule) {
      if (surveyModule == null) {
        throw new NullPointerException("surveyModule");
      }
      this.surveyModule = surveyModule;
      return this;
    }
  }
}
