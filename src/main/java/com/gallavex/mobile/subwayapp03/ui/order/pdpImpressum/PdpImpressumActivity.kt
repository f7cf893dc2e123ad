/*
 * Shows allergen or product information for an item handed over as a JSON string in the launching
 * intent. Each launcher puts one of two extras. onCreate injects the presenter through a Dagger
 * subcomponent before the base activity starts. The presenter then pulls the item back through the
 * ProductView returned by createSupport, which parses the matching extra with Gson.
 */
package com.gallavex.mobile.subwayapp03.ui.order.pdpImpressum

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.gallavex.mobile.subwayapp03.SubwayApplication
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.Choice
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import app.mvp.BaseUpdateActivity
import app.mvp.BasePresenter
import app.product.AllergenPresenter
import product.ProductViewImpl

class PdpImpressumActivity :
    BaseUpdateActivity<AllergenPresenter, AllergenPresenter.ProductView>() {
    @Inject
    lateinit var presenter: AllergenPresenter
    /**
     * Caches of the last parsed extras. Each stays null until its getter finds a non-empty extra.
     */
    private var masterProductGroupItem: MasterProductGroupItem? = null
    private var choice: Choice? = null

    /**
     * Both launchers use plain startActivity, so no result is returned. Each sets only its own
     * extra, which leaves the other getter to return null.
     */
    companion object PdpImpressumLauncher {
        @JvmStatic
        fun openWithProductInfo(predecessor: Activity, masterProductGroupItem: String) {
            val intent = Intent(predecessor, PdpImpressumActivity::class.java)
            intent.putExtra("master_product_group_item_info", masterProductGroupItem)
            predecessor.startActivity(intent)
        }

        @JvmStatic
        fun openWithMiamInfo(predecessor: Activity, store: String) {
            val intent = Intent(predecessor, PdpImpressumActivity::class.java)
            intent.putExtra("miam_info", store)
            predecessor.startActivity(intent)
        }
    }

    /**
     * Binds the generic presenter view to a ProductViewImpl wrapping this activity.
     */
    @Module
    class PdpImpressumModule(private val activity: Activity) {
        @Provides
        fun provideView(): BasePresenter.PresenterView {
            return ProductViewImpl(activity)
        }
    }

    @Subcomponent(modules = [PdpImpressumModule::class])
    interface PdpImpressumComponent {
        fun inject(pdpImpressumActivity: PdpImpressumActivity): PdpImpressumActivity

        object PdpImpressumComponentFactory {
            fun createComponent(activity: PdpImpressumActivity): PdpImpressumComponent {
                val component =
                    DaggerPdpImpressumComponent.builder().setApplicationComponent(SubwayApplication.getServices())
                        .setSubcomponent(PdpImpressumModule(activity)).build()
                component.inject(activity)
                return component
            }
        }
    }

    override fun createPresenter(): AllergenPresenter {
        return presenter
    }

    override fun createSupport(): AllergenPresenter.ProductView {
        return object : AllergenPresenter.ProductView {
            /**
             * Goes through back handling instead of finish, so any back behaviour of the activity
             * also runs.
             */
            override fun close() {
                onBackPressed()
            }

            /**
             * Re-reads and re-parses the extra on every call, overwriting the cache. When the
             * extra is missing or empty, for example after openWithMiamInfo, the cached value is
             * returned, which is null unless an earlier call parsed one. getChoice follows the
             * same pattern for its own extra.
             */
            override fun getMasterProductItem(): MasterProductGroupItem? {
                val masterProductGroupItemInfo =
                    intent.getStringExtra("master_product_group_item_info")
                if (masterProductGroupItemInfo != null && masterProductGroupItemInfo.isNotEmpty()) {
                    masterProductGroupItem = Gson().fromJson(
                        masterProductGroupItemInfo,
                        MasterProductGroupItem::class.java
                    )
                }
                return masterProductGroupItem
            }

            override fun getChoice(): Choice? {
                val miamInfo = intent.getStringExtra("miam_info")
                if (miamInfo != null && miamInfo.isNotEmpty()) {
                    choice = Gson().fromJson(miamInfo, Choice::class.java)
                }
                return choice
            }

            override fun getActivity(): Any {
                return this@PdpImpressumActivity
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        PdpImpressumComponent.PdpImpressumComponentFactory.createComponent(
            this
        )
        super.onCreate(bundle)
    }
}
