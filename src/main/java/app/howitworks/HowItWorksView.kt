/*
 * Shows a dialog explaining how the feature works, with its texts and links taken from the stored
 * how-it-works configuration. createView inflates the layout, wires two dismiss controls, copies
 * the storage reference from the presenter and then fills the content. Each of the two underlined
 * link texts first calls a tracking method on the presenter and then asks it to open the matching
 * URL. populateContent reads the storage field, so it must run after storage is assigned.
 */
package app.howitworks

import android.app.Activity
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import app.databinding.HeaderBindingBase
import app.mvp.BaseDialogView
import com.gallavex.mobile.emea.tuki.R
import com.gallavex.mobile.subwayapp03.model.storage.Storage
import com.gallavex.mobile.subwayapp03.ui.howitworks.HowItWorksPresenter
import androidx.databinding.DataBindingUtil

class HowItWorksView(activity : Activity) : BaseDialogView<HowItWorksPresenter>(activity), HowItWorksPresenter.HowItWorksView {
    lateinit var binding : HeaderBindingBase
    var storage : Storage? = null

    override fun createView() : View {
        // binding is lateinit, so setupCloseButton and populateContent throw if they are called
        // before this assignment.
        binding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.how_it_works_layout, null, false)
        
        binding.leftIcon.setOnClickListener{
            this.presenter?.dismiss()
        }
        // Storage is read from the presenter once, when the view is created; a null presenter or
        // storage leaves every text below null or empty.
        storage = presenter?.storage
        populateContent()
        setupCloseButton()
        return binding.root
    }
    
    fun setupCloseButton() {
        binding.backButton.visibility = View.VISIBLE
        binding.backButton.setOnClickListener{
            this.presenter?.dismiss()
        }
    }

    fun populateContent() {
        // A null configuration makes each safe call yield null, which clears the text views
        // instead of failing.
        val howItWorksConfig = storage?.howItWorksConfiguration
        binding.badgeText.text = howItWorksConfig?.title1
        binding.footerText.text = howItWorksConfig?.title2
        binding.helperText.text = howItWorksConfig?.title3
        binding.titleText.text = howItWorksConfig?.description1
        binding.subtitleText.text = howItWorksConfig?.description2
        binding.rightText.text = howItWorksConfig?.description3
        
        // A null CTA becomes empty text, and the underline spans the whole string from 0 to its
        // length.
        val learnMoreText = SpannableString(howItWorksConfig?.learnMoreCTA ?: "")
        learnMoreText.setSpan(UnderlineSpan(), 0, learnMoreText.length, 0)
        binding.leftText.text = learnMoreText
        
        val termsText = SpannableString(howItWorksConfig?.termsOfUseCTA ?: "")
        termsText.setSpan(UnderlineSpan(), 0, termsText.length, 0)
        binding.centerText.text = termsText
        
        // The listener captures the configuration read in this call, and it tracks the tap before
        // opening the link, even when the URL is null.
        binding.leftText.setOnClickListener { 
            this.presenter?.trackSeeFaqs()
            this.presenter?.openLink(howItWorksConfig?.learnMoreURL)
        }
        binding.centerText.setOnClickListener { 
            this.presenter?.trackTermsOfUse()
            this.presenter?.openLink(howItWorksConfig?.termsOfUseURL)
        }
    }
}
