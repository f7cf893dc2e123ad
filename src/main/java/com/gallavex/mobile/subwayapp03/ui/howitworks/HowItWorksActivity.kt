/*
 * Hosts the how-it-works screen. onCreate first builds a Dagger subcomponent that injects the
 * presenter and the analytics manager, then hands over to the base activity, which takes the
 * presenter from createPresenter and the navigator from createSupport. The presenter handles
 * navigation only through that navigator, which either finishes the activity or opens a link in a
 * tinted custom tab.
 */
package com.gallavex.mobile.subwayapp03.ui.howitworks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.gallavex.mobile.emea.tuki.R
import com.gallavex.mobile.subwayapp03.SubwayApplication
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import app.howitworks.HowItWorksView
import javax.inject.Inject
import androidx.core.content.ContextCompat
import app.mvp.BaseUpdateActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

class HowItWorksActivity :
    BaseUpdateActivity<HowItWorksPresenter, HowItWorksPresenter.HowItWorksNavigator>() {
    @Inject
    lateinit var presenter: HowItWorksPresenter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Starts the screen for a result with request code 102, so the predecessor's onActivityResult
     * receives that code when this activity finishes.
     */
    companion object HowItWorksLauncher {
        @JvmStatic
        fun start(predecessor: Activity) {
            val intent = Intent(predecessor, HowItWorksActivity::class.java)
            predecessor.startActivityForResult(intent, 102)
        }
    }

    /**
     * Supplies the view the presenter is built with, wrapping the activity passed in at
     * construction.
     */
    @Module
    class HowItWorksModule(private val activity: Activity) {
        @Provides
        fun provideView(): HowItWorksPresenter.HowItWorksView {
            return HowItWorksView(this.activity)
        }
    }

    @Subcomponent(modules = [HowItWorksModule::class])
    interface HowItWorksComponent {
        fun inject(howItWorksActivity: HowItWorksActivity): HowItWorksActivity

        object HowItWorksComponentFactory {
            fun createComponent(
                howItWorksActivity: HowItWorksActivity,
                activityModule: HowItWorksModule
            ): HowItWorksComponent {
                // Builds the component on top of the application-wide services and injects the
                // activity at once, so callers only need the returned component if they want to
                // keep it.
                val component =
                    com.gallavex.mobile.subwayapp03.ui.howitworks.HowItWorksComponentFactory.builder().setApplicationComponent(SubwayApplication.getServices())
                        .setActivityModule(activityModule).build()
                component.inject(howItWorksActivity)
                return component
            }
        }
    }

    override fun createPresenter(): HowItWorksPresenter {
        return presenter
    }

    override fun createSupport(): HowItWorksPresenter.HowItWorksNavigator {
        return object : HowItWorksPresenter.HowItWorksNavigator {
            override fun close() {
                finish()
            }

            override fun getActivity(): Any {
                return this@HowItWorksActivity
            }

            /**
             * Builds a custom tab with the app's green toolbar colours and slide animations, first
             * aimed at a single browser package. Any exception from that launch clears the package
             * and retries with whatever handler the system picks, and a failure on the retry
             * propagates to the caller.
             */
            override fun openUrl(url: String?) {
                val howItWorksActivity = this@HowItWorksActivity
                val intentBuilder = CustomTabsIntent.Builder()
                val colorsBuilder = CustomTabColorSchemeParams.Builder()
                colorsBuilder.setToolbarColor(ContextCompat.getColor(howItWorksActivity, R.color.green))
                colorsBuilder.setSecondaryToolbarColor(ContextCompat.getColor(howItWorksActivity, R.color.darkgreen))
                intentBuilder.setDefaultColorSchemeParams(colorsBuilder.build())
                intentBuilder.setStartAnimations(howItWorksActivity, R.anim.slide_in_right, R.anim.slide_out_right)
                intentBuilder.setExitAnimations(
                    howItWorksActivity,
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right
                )
                val customTabsIntent = intentBuilder.build()
                // Prefer Chrome; fall back to any handler if it cannot be launched.
                customTabsIntent.intent.setPackage("com.android.chrome")
                try {
                    customTabsIntent.launchUrl(howItWorksActivity, Uri.parse(url))
                } catch (e: Exception) {
                    customTabsIntent.intent.setPackage(null)
                    customTabsIntent.launchUrl(howItWorksActivity, Uri.parse(url))
                }
            }
        }
    }

    /**
     * The component is created before super.onCreate so the lateinit presenter is already set if
     * the base class asks createPresenter for it during onCreate. Reading it while unset would
     * throw UninitializedPropertyAccessException.
     */
    override fun onCreate(bundle: Bundle?) {
        HowItWorksComponent.HowItWorksComponentFactory.createComponent(
            this,
            HowItWorksModule(this)
        )
        super.onCreate(bundle)
    }
}
