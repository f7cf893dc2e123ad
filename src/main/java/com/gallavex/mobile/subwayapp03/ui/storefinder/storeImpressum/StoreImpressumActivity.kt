/*
 * Shows an ROStore or an Impressum that the caller passed as a JSON string extra. onCreate injects
 * the presenter through a Dagger subcomponent before the base activity starts. The presenter then
 * reads the data through the ImpressumView from createSupport, whose getters parse the extras with
 * Gson, and closes the screen through the same view.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder.storeImpressum

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.gallavex.mobile.subwayapp03.SubwayApplication
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Impressum
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import app.mvp.BaseUpdateActivity
import app.mvp.BasePresenter
import impressum.ImpressumPresenter
import impressum.ImpressumFragment

class StoreImpressumActivity :
    BaseUpdateActivity<ImpressumPresenter, ImpressumPresenter.ImpressumView>() {
    @Inject
    lateinit var presenter: ImpressumPresenter
    /**
     * Hold the last parsed store and Impressum. Each is null until its getter sees a non-empty
     * extra.
     */
    private var store: ROStore? = null
    private var impressum: Impressum? = null

    /**
     * Each launcher sets only its own extra and starts without a result, so on a given launch one
     * getter yields a parsed object and the other returns null.
     */
    companion object StoreImpressumLauncher {
        @JvmStatic
        fun openWithStore(predecessor: Activity, store: String) {
            val intent = Intent(predecessor, StoreImpressumActivity::class.java)
            intent.putExtra("store_info", store)
            predecessor.startActivity(intent)
        }

        @JvmStatic
        fun openWithImpressum(predecessor: Activity, impressum: String) {
            val intent = Intent(predecessor, StoreImpressumActivity::class.java)
            intent.putExtra("impressum_info", impressum)
            predecessor.startActivity(intent)
        }
    }

    /**
     * Provides an ImpressumFragment built from the activity as the presenter's view.
     */
    @Module
    class StoreImpressumModule(private val activity: Activity) {
        @Provides
        fun provideView(): BasePresenter.PresenterView {
            return ImpressumFragment(activity)
        }
    }

    @Subcomponent(modules = [StoreImpressumModule::class])
    interface StoreImpressumComponent {
        fun inject(storeImpressumActivity: StoreImpressumActivity): StoreImpressumActivity

        object StoreImpressumComponentFactory {
            fun createComponent(activity: StoreImpressumActivity): StoreImpressumComponent {
                val component =
                    DaggerStoreImpressumComponent.builder().appComponent(SubwayApplication.getServices())
                        .activityModule(StoreImpressumModule(activity)).build()
                component.inject(activity)
                return component
            }
        }
    }

    override fun createPresenter(): ImpressumPresenter {
        return presenter
    }

    override fun createSupport(): ImpressumPresenter.ImpressumView {
        return object : ImpressumPresenter.ImpressumView {
            override fun close() {
                onBackPressed()
            }

            /**
             * Parses the store extra anew on each call and caches it. A missing or empty extra, as
             * after openWithImpressum, returns the cache, which is null unless set before. A
             * malformed string makes Gson throw.
             */
            override fun getStore(): ROStore? {
                val storeInfo = intent.getStringExtra("store_info")
                if (storeInfo != null && storeInfo.isNotEmpty()) {
                    store = Gson().fromJson(storeInfo, ROStore::class.java)
                }
                return store
            }

            /**
             * Same rule for the Impressum extra: a launch via openWithStore leaves it absent, so
             * this returns null.
             */
            override fun getImpressum(): Impressum? {
                val impressumInfo = intent.getStringExtra("impressum_info")
                if (impressumInfo != null && impressumInfo.isNotEmpty()) {
                    impressum = Gson().fromJson(impressumInfo, Impressum::class.java)
                }
                return impressum
            }

            override fun getActivity(): Any {
                return this@StoreImpressumActivity
            }
        }
    }

    /**
     * Injection comes before super.onCreate so the presenter is set before the base class may ask
     * for it.
     */
    override fun onCreate(bundle: Bundle?) {
        StoreImpressumComponent.StoreImpressumComponentFactory.createComponent(
            this
        )
        super.onCreate(bundle)
    }
}
