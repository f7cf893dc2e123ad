/*
 * Hosts the step-by-step product customizer. start packs the product, store and optional cart-item
 * data into intent extras and launches the screen for a result. The CustomizerHost from
 * createSupport reads those extras back, answers product-category questions through CartUtils and
 * the injected storage, and routes navigation back to this activity. In onCreate, a
 * CustomizerComponent built around a CustomizerModule injects the presenter and storage fields
 * before the base activity's own setup runs. The module also carries the product that
 * buildIngredientsPresenter sets just before the component builds an ingredients presenter from
 * it.
 */
package com.gallavex.mobile.subwayapp03.ui.customizer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderCartItemDetailResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;

import app.bread.BreadSelectionFragment;
import app.bread.ModifierOptionPresenter;
import app.combo.ProductCustomizerPresenter;
import app.customizer.extras.ProteinBowlCustomizerView;
import app.customizer.extras.ProteinBowlCustomizer;
import app.ingredients.IngredientsFragment;
import app.ingredients.IngredientsPresenter;
import modifier.ModifierActivityView;
import modifier.ModifierPresenter;
import app.mvp.BaseUpdateActivity;
import app.nutrition.NutritionPresenter;
import app.nutrition.NutritionScreen;
import app.customizer.CustomizerPickerScreen;
import app.customizer.CustomizerPresenter;
import pricing.PricingPresenter;
import pricing.PricingView;
import size.SizePresenter;
import size.SizeView;
import app.util.CartUtils;

import java.util.List;

/***
 * The view controller which is handling all the controllers/views of each step in building a product
 */
public class CustomizerActivity extends BaseUpdateActivity<CustomizerContract, CustomizerContract.CustomizerHost> {

    /**
     * Set by CustomizerComponent.injectInto during onCreate, not by this class; createPresenter
     * hands this same instance to the base activity.
     */
    public CustomizerContract presenter;

    /**
     * Injected together with presenter; the host's category checks, store country and calorie
     * rounding rules all read from it, so it must be set before any of those are called.
     */
    public Storage storage;

    /**
     * Kept after onCreate so buildIngredientsPresenter can ask it for new ingredients presenters
     * later.
     */
    private CustomizerComponent component;
    /**
     * The same module instance the component was built with; writing its product field changes
     * what the component's next getPresenter call uses.
     */
    private CustomizerComponent.CustomizerModule module;

    /**
     * Starts the customizer for a product, prefilled from an existing cart item when one is given.
     */
    public static void start(Activity activity,
                             MasterProductGroupItem product,
                             String baseUrl,
                             int storeId,
                             String disclaimer,
                             OrderCartItemDetailResponse.CartItemDetail cartItem,
                             final String productName,
                             String imageUrl,
                             int masterProductId) {
        // Each key written here is read back by a matching getter in createSupport, so a key
        // renamed on one side must be renamed on the other.
        final Intent intent = new Intent(activity, CustomizerActivity.class);

        intent.putExtra("product", product);
        intent.putExtra("baseUrl", baseUrl);
        // storeId is stored under the groupId key; getGroupId and every CartUtils category check
        // read this value.
        intent.putExtra("groupId", storeId);
        intent.putExtra("disclaimer", disclaimer);
        intent.putExtra("productName", productName);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("MASTER_PRODUCT_ID", masterProductId);

        // With no cart item, the cartItemId, cartItemOptions and cartItemCombo extras are absent,
        // and their getters return null.
        if (cartItem != null) {
            intent.putExtra("cartItemId", cartItem.cartItemId);
            intent.putExtra("cartItemOptions", cartItem.options);

            // The combo is optional even for an existing cart item, so cartItemCombo is only
            // present when the item has one.
            if(cartItem.selectedCombo != null){
                intent.putExtra("cartItemCombo", cartItem.selectedCombo);
            }
        }

        // The calling activity gets this request code back in onActivityResult when the customizer
        // finishes.
        activity.startActivityForResult(intent, 666);
    }

    /***
     * The main back pressed ux flow
     */
    @Override
    public void onBackPressed() {

        // While a ProductCustomizerPresenter is the current step, back refreshes that step and the
        // activity stays open.
        if (presenter.getCurrentChild() instanceof ProductCustomizerPresenter) {
            ((ProductCustomizerPresenter) presenter.getCurrentChild()).refreshView();
        } else {
            // Any other step gets the default back behaviour, which finishes the activity.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The component is created and injected before super.onCreate, so presenter and storage
        // are already set when the base class starts; createPresenter returns the injected field
        // and would return null without this order.
        component = CustomizerComponent.ComponentFactory.create(this, module = new CustomizerComponent.CustomizerModule(this));

        super.onCreate(savedInstanceState);
    }

    @Override
    public CustomizerContract.CustomizerHost createSupport() {
        // A new anonymous host is returned on each call; it keeps no state of its own and rereads
        // intent extras on every getter call, so changes to the intent show up in later reads.
        return new CustomizerContract.CustomizerHost() {
            @Override
            public MasterProductGroupItem getProduct() {
                return (MasterProductGroupItem) getIntent().getParcelableExtra("product");
            }

            @Override
            public int getMasterProductId() {
                // Returns -1 when the extra is missing.
                return getIntent().getIntExtra("MASTER_PRODUCT_ID", -1);
            }

            @Override
            public int getGroupId() {
                // Returns -1 when the extra is missing; the CartUtils checks below are then made
                // with -1.
                return getIntent().getIntExtra("groupId", -1);
            }

            @Override
            public OrderFreshCartSummaryResponse.CartItem getCartItem() {
                return getIntent().getParcelableExtra("cartItem");
            }

            @Override
            public String getCartItemId() {
                return getIntent().getStringExtra("cartItemId");
            }

            @Override
            public String getBuildName() {
                return getIntent().getStringExtra("buildName");
            }

            @Override
            public String getProductName() {
                return getIntent().getStringExtra("productName");
            }

            @Override
            public String getCartId() {
                return getIntent().getStringExtra("cartId");
            }

            @Override
            public int getQty() {
                // Returns 1 when the intent carries no qty extra.
                return getIntent().getIntExtra("qty", 1);
            }

            @Override
            public String getBaseUrl() {
                return getIntent().getStringExtra("baseUrl");
            }

            @Override
            public void finishActivity() {
                finish();
            }

            @Override
            public void goBack() {
                // Routes through onBackPressed, so a ProductCustomizerPresenter step is refreshed
                // instead of the activity closing.
                onBackPressed();
            }

            @Override
            public IngredientsPresenter buildIngredientsPresenter(MasterProductGroupItem product) {
                // Order matters: the product must be on the module first, because the component's
                // getPresenter reads it from the module and fails on null.
                module.product = product;
                // Each call builds a new IngredientsPresenter and a new ingredients view; nothing
                // is reused between calls.
                return component.getPresenter();
            }

            @Override
            public Object getActivity() {
                return CustomizerActivity.this;
            }

            @Override
            public OrderFreshCartSummaryResponse.Combo getCartItemCombo() {
                return getIntent().getParcelableExtra("cartItemCombo");
            }

            @Override
            public boolean isPersonalPizza() {
                // This check and the ones below all pass the intent's group id and the injected
                // storage to CartUtils.
                return CartUtils.isPersonalPizza(storage, getGroupId());
            }


            @Override
            public boolean isSignatureWrapCategory() {
                return CartUtils.isSignatureWrapCategory(storage, getGroupId());
            }
            @Override
            public boolean isSignatureWrap() {
                return CartUtils.isSignatureWrap(storage, getGroupId());
            }
            @Override
            public boolean isMinis() {
                return CartUtils.isMinis(storage, getGroupId());
            }

            @Override
            public String getImageUrl() {
                return getIntent().getStringExtra("imageUrl");
            }

            @Override
            public boolean isGrilledPanini() {
                return CartUtils.isGrilledPanini(storage, getGroupId());
            }

            @Override
            public boolean isSpecialCategory() {
                return CartUtils.isSpecialCategory(storage, getGroupId());
            }

            @Override
            public boolean isChoppedSalad() {
                return CartUtils.isChoppedSalad(storage, getGroupId());
            }

            @Override
            public boolean isUncategorized() {
                return CartUtils.isUncategorized(storage, getGroupId());
            }

            @Override
            public boolean isProteinBowl() {
                return CartUtils.isProteinBowl(storage, getGroupId());
            }

            @Override
            public boolean isMightyMelt() {
                return CartUtils.isMightyMelt(storage, getGroupId());
            }

            @Override
            public boolean isMeltBuildInUs() {
                // Unlike the other checks, this uses the product's build id rather than the group
                // id.
                return CartUtils.isMeltBuildInUs(storage, Integer.valueOf(getProduct().getBuild().getId()));
            }

            /**
             * Modifier items of an existing cart item, as passed in by {@link #start}.
             */
            @Override
            public List<ModifierOptions> getCartItemOptions() {
                // Holds the options of the cart item that start was given, or null when start had
                // no cart item.
                return getIntent().getParcelableArrayListExtra("cartItemOptions");
            }

            @Override
            public void openCheckoutCart() {
                OrderActivity.openCheckoutCart(CustomizerActivity.this);
            }

            @Override
            public Storage getStorage() {
                return storage;
            }

            @Override
            public String getStoreCountry() {
                return storage.getStoreCountry();
            }

            @Override
            public List<RoundingRule> getRoundingRules() {
                return storage.getStoreCaloriesRoundingRules();
            }
        };
    }

    @Override
    public CustomizerContract createPresenter() {
        // Returns the field set by injection in onCreate; this method creates nothing itself.
        return presenter;
    }

    /**
     * Implemented by CustomizerComponents; injectInto fills presenter and storage, and
     * getPresenter builds an ingredients presenter from the module's current product.
     */
    public interface CustomizerComponent {

        CustomizerActivity injectInto(CustomizerActivity controller);

        IngredientsPresenter getPresenter();

        /**
         * Makes each view the presenters need, each bound to the activity passed to the
         * constructor, and holds the product used for the ingredients presenter.
         */
        class CustomizerModule {

            /**
             * Null until buildIngredientsPresenter sets it; ProductFactory.get rejects null.
             */
            private MasterProductGroupItem product;

            private String label = "";

            private Activity activity;

            public CustomizerModule(Activity activity) {
                this.activity = activity;
            }

            public NutritionPresenter.NutritionScreenCallbacks createNutritionViewProvider() {
                return new NutritionScreen(activity);
            }

            public PricingPresenter.View createPricingViewProvider() {
                return new PricingView(activity);
            }

            public ProteinBowlCustomizer.ProteinBowlCustomizerView createProteinBowlViewProvider() {
                return new ProteinBowlCustomizerView(activity);
            }

            public CustomizerPresenter.CustomizerPickerView createCustomizerPickerViewProvider() {
                return new CustomizerPickerScreen(activity);
            }

            public SizePresenter.View createSizeViewProvider() {
                return new SizeView(activity);
            }

            public ModifierPresenter.ModifierView createModifiersViewProvider() {
                return new ModifierActivityView(activity);
            }

            public ModifierOptionPresenter.PresenterHost createPresenterHost() {
                return new BreadSelectionFragment(activity);
            }

            public MasterProductGroupItem getProduct() {
                return product;
            }

            public CustomizerContract.CustomizerViewContract createViewProvider() {
                return new CustomizerView(activity);
            }

            public IngredientsPresenter.IngredientsView createIngredientsViewProvider() {
                return new IngredientsFragment(activity);
            }
        }

        class ComponentFactory {

            /**
             * Builds the component from the application-wide services and the given module, then
             * injects the activity's fields before returning.
             */
            public static CustomizerComponent create(CustomizerActivity activity, CustomizerModule module) {
                final CustomizerComponent component = CustomizerComponents.createBuilder()
                        .setApplicationComponent(SubwayApplication.getServices())
                        .setModule(module)
                        .build();

                // After this call the activity's presenter and storage fields are set.
                component.injectInto(activity);

                return component;
            }
        }

    }

}
