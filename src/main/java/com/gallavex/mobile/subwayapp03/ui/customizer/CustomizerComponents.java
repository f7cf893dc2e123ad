package com.gallavex.mobile.subwayapp03.ui.customizer;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import app.bread.ModifierOptionPresenter;
import app.customizer.extras.ProteinBowlCustomizer;
import app.ingredients.IngredientsPresenter;
import injection.CustomizerInjector;
import modifier.ModifierPresenter;
import app.nutrition.NutritionPresenter;
import picker.CustomizerPresenter;
import pricing.PricingPresenter;
import size.SizePresenter;

public final class CustomizerComponents {

    private static final class CustomizerComponentImpl implements CustomizerActivity.CustomizerComponent {

        private final CustomizerActivity.CustomizerComponent.CustomizerModule module;

        private final SubwayApplication.AppComponent appComponent;

        /**
         * Refers to this same instance.
         */
        private final CustomizerComponentImpl componentImpl = this;

        private CustomizerComponentImpl(CustomizerActivity.CustomizerComponent.CustomizerModule customizerModule, SubwayApplication.AppComponent appComponentParam) {
            this.module = customizerModule;
            this.appComponent = appComponentParam;
        }

        @Override
        public CustomizerActivity injectInto(CustomizerActivity controller) {
            return injectActivity(controller);
        }

        private CustomizerActivity injectActivity(CustomizerActivity instance) {

            // Presenter first, then storage. Both must be set before CustomizerActivity.onCreate
            // calls super.
            CustomizerInjector.injectPresenter(instance,
                    createOptionsPresenter());

            CustomizerInjector.injectStorage(instance, fj.b_2.c(appComponent.getStorage()));

            return instance;
        }

        /**
         * Builds a whole new presenter graph on each call, with one child presenter per customizer
         * step, each with its own view from the module.
         */
        private CustomizerContract createOptionsPresenter() {
            // The argument order must match the CustomizerContract constructor.
            return new CustomizerContract(CustomizerViewFactory.get(module),
                    createSizeProvider(),
                    createComboProvider(),
                    createCaloriesProvider(),
                    createPricingProvider(),
                    createModifiersProvider(),
                    createFilterPresenter(),
                    createOptionsViewProvider(),
                    fj.b_2.c(appComponent.getAnalyticsManager()),
                    fj.b_2.c(appComponent.getMBoxABTestPlatform()),
                    fj.b_2.c(appComponent.getOrderPlatform()),
                    fj.b_2.c(appComponent.getAzurePlatform()),
                    fj.b_2.c(appComponent.getStorage()));
        }

        private ModifierPresenter createModifiersProvider() {

            return new ModifierPresenter(ModifiersPresenterFactory.get(module),
                    fj.b_2.c(appComponent.getStorage()),
                    fj.b_2.c(appComponent.getAnalyticsManager()));
        }

        private ModifierOptionPresenter createFilterPresenter() {
            return new ModifierOptionPresenter(CustomizerPresenterFactory.get(module),
                    fj.b_2.c(appComponent.getStorage()));
        }

        private ProteinBowlCustomizer createCaloriesProvider() {
            return new ProteinBowlCustomizer(CaloriesPresenterFactory.get(module),
                    fj.b_2.c(appComponent.getStorage()), fj.b_2.c(appComponent.getAnalyticsManager()));
        }

        private NutritionPresenter createOptionsViewProvider() {
            return new NutritionPresenter(OptionsPresenterFactory.get(module),
                    fj.b_2.c(appComponent.getAnalyticsManager()));
        }

        @Override
        public IngredientsPresenter getPresenter() {
            // Not cached. Each call returns a new presenter built from the module's product at
            // that moment.
            return new IngredientsPresenter(ProductPresenterFactory.get(module),
                    ProductFactory.get(module),
                    fj.b_2.c(appComponent.getAnalyticsManager()),
                    fj.b_2.c(appComponent.getStorage()));
        }

        private PricingPresenter createPricingProvider() {

            return new PricingPresenter(PricingPresenterFactory.get(module),
                    fj.b_2.c(appComponent.getStorage()),
                    fj.b_2.c(appComponent.getAnalyticsManager()));
        }

        private SizePresenter createSizeProvider() {
            return new SizePresenter(SizePresenterFactory.get(module),
                    fj.b_2.c(appComponent.getStorage()),
                    fj.b_2.c(appComponent.getAnalyticsManager()));
        }

        private CustomizerPresenter createComboProvider() {
            return new CustomizerPresenter(ComboPresenterFactory.get(module),
                    fj.b_2.c(appComponent.getStorage()),
                    fj.b_2.c(appComponent.getAnalyticsManager()));
        }
    }

    public static CustomizerComponentBuilder createBuilder() {
        return new CustomizerComponentBuilder();
    }

    public static final class CustomizerComponentBuilder {
        private CustomizerActivity.CustomizerComponent.CustomizerModule module;

        private SubwayApplication.AppComponent appComponent;

        private CustomizerComponentBuilder() {

        }

        public CustomizerActivity.CustomizerComponent build() {

            // build requires both setModule and setApplicationComponent to have been called first.
            fj.b_2.a(module, CustomizerActivity.CustomizerComponent.CustomizerModule.class);
            fj.b_2.a(appComponent, SubwayApplication.AppComponent.class);

            return new CustomizerComponentImpl(module, appComponent);
        }

        public CustomizerComponentBuilder setModule(CustomizerActivity.CustomizerComponent.CustomizerModule module) {
            // The module is passed through fj.b_2.b before it is stored.
            this.module = fj.b_2.b(module);
            return this;
        }

        public CustomizerComponentBuilder setApplicationComponent(SubwayApplication.AppComponent appComponent) {
            this.appComponent = fj.b_2.b(appComponent);
            return this;
        }
    }
}
