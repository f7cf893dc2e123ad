/*
 * Builds the customizer's object graph by hand. CustomizerComponentBuilder collects the module and
 * the application component and refuses to build if either is missing. The resulting
 * CustomizerComponentImpl creates a fresh CustomizerContract on injection, wiring in one new
 * sub-presenter per step. Each view comes from the matching factory, which calls the module, and
 * each shared service comes from the application component, checked against null. Nothing is
 * cached: each injectInto and getPresenter call creates new presenters and new views.
 */
package com.gallavex.mobile.subwayapp03.ui.customizer;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import app.bread.ModifierOptionPresenter;
import app.customizer.extras.ProteinBowlCustomizer;
import app.ingredients.IngredientsPresenter;
import injection.CustomizerInjector;
import modifier.ModifierPresenter;
import app.nutrition.NutritionPresenter;
import app.customizer.CustomizerPresenter;
import pricing.PricingPresenter;
import size.SizePresenter;

public final class CustomizerComponents {

    /**
     * Holds only the module and application component; all presenters and views are built on
     * demand in the methods below.
     */
    private static final class CustomizerComponentImpl implements CustomizerActivity.CustomizerComponent {

        private final CustomizerActivity.CustomizerComponent.CustomizerModule module;

        private final SubwayApplication.AppComponent appComponent;

        private final CustomizerComponentImpl componentImpl = this;

        private CustomizerComponentImpl(CustomizerActivity.CustomizerComponent.CustomizerModule customizerModule, SubwayApplication.AppComponent appComponentParam) {
            this.module = customizerModule;
            this.appComponent = appComponentParam;
        }

        @Override
        public CustomizerActivity injectInto(CustomizerActivity controller) {
            return injectActivity(controller);
        }

        /**
         * The presenter is injected before storage; both end up on the activity's presenter and
         * storage fields.
         */
        private CustomizerActivity injectActivity(CustomizerActivity instance) {

            CustomizerInjector.injectPresenter(instance,
                    createOptionsPresenter());

            // checkNotNullFromComponent throws NullPointerException if the application component
            // returns null, so a missing service stops activity creation.
            CustomizerInjector.injectStorage(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStorage()));

            return instance;
        }

        private CustomizerContract createOptionsPresenter() {
            // Takes the eight step collaborators, each built freshly here, then the analytics, A/B
            // test, order, Azure and storage services in that order; the argument order must match
            // the CustomizerContract constructor.
            return new CustomizerContract(CustomizerViewFactory.get(module),
                    createSizeProvider(),
                    createCustomizerProvider(),
                    createProteinBowlProvider(),
                    createPricingProvider(),
                    createModifiersProvider(),
                    createModifierOptionProvider(),
                    createNutritionProvider(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getMBoxABTestPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
        }

        private ModifierPresenter createModifiersProvider() {

            return new ModifierPresenter(ModifierViewFactory.get(module),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
        }

        private ModifierOptionPresenter createModifierOptionProvider() {
            return new ModifierOptionPresenter(PresenterHostFactory.get(module),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
        }

        private ProteinBowlCustomizer createProteinBowlProvider() {
            return new ProteinBowlCustomizer(ProteinBowlCustomizerViewFactory.get(module),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStorage()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
        }

        private NutritionPresenter createNutritionProvider() {
            return new NutritionPresenter(NutritionScreenCallbacksFactory.get(module),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
        }

        @Override
        public IngredientsPresenter getPresenter() {
            // ProductFactory reads the module's product and throws if it is null, so
            // CustomizerHost.buildIngredientsPresenter sets it before calling this method.
            return new IngredientsPresenter(IngredientsViewFactory.get(module),
                    ProductFactory.get(module),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
        }

        private PricingPresenter createPricingProvider() {

            return new PricingPresenter(PricingViewFactory.get(module),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
        }

        private SizePresenter createSizeProvider() {
            return new SizePresenter(SizeViewFactory.get(module),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
        }

        private CustomizerPresenter createCustomizerProvider() {
            return new CustomizerPresenter(CustomizerPickerViewFactory.get(module),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
        }
    }

    public static CustomizerComponentBuilder createBuilder() {
        return new CustomizerComponentBuilder();
    }

    /**
     * Both setters reject null right away, and build rejects any requirement that was never set.
     */
    public static final class CustomizerComponentBuilder {
        private CustomizerActivity.CustomizerComponent.CustomizerModule module;

        private SubwayApplication.AppComponent appComponent;

        private CustomizerComponentBuilder() {

        }

        public CustomizerActivity.CustomizerComponent build() {

            // checkBuilderRequirement throws IllegalStateException naming the missing class when
            // setModule or setApplicationComponent was not called.
            dagger.internal.Preconditions.checkBuilderRequirement(module, CustomizerActivity.CustomizerComponent.CustomizerModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, SubwayApplication.AppComponent.class);

            return new CustomizerComponentImpl(module, appComponent);
        }

        public CustomizerComponentBuilder setModule(CustomizerActivity.CustomizerComponent.CustomizerModule module) {
            // The module is passed through dagger.internal.Preconditions.checkNotNull before it is stored.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public CustomizerComponentBuilder setApplicationComponent(SubwayApplication.AppComponent appComponent) {
            // Throws NullPointerException on null, matching setModule.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
