package product

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarBinding2
import app.mvp.BaseDialogView
import app.mvp.BasePresenter
import app.product.AllergenPresenter
import com.gallavex.mobile.emea.tuki.R

/**
 * The product's supplier information under its title and back bar: its allergens, what it
 * contains and its nutrition, each under its heading ("-" when the product gives none).
 */
class ProductViewImpl(activity: Activity) :
    BaseDialogView<AllergenPresenter?>(activity), BasePresenter.PresenterView {

    private var allergensText: TextView? = null
    private var containsText: TextView? = null
    private var nutritionText: TextView? = null

    override fun createView(): View {
        val content = LinearLayout(activity)
        content.orientation = LinearLayout.VERTICAL
        allergensText = addSection(content, R.string.pdp_impressum_allergens)
        containsText = addSection(content, R.string.pdp_impressum_contains)
        nutritionText = addSection(content, R.string.pdp_impressum_nutrition)
        val scrollView = ScrollView(activity)
        scrollView.addView(content)
        // the page's title and back bar, as the app's other pages have it; back closes the page
        val toolbar: ToolbarBinding2 = DataBindingUtil.inflate(activity.layoutInflater, R.layout.toolbar_layout, null, false)
        toolbar.title.setText(R.string.pdp_product_information)
        toolbar.icon.setOnClickListener { presenter!!.navigator.close() }
        val page = LinearLayout(activity)
        page.orientation = LinearLayout.VERTICAL
        page.addView(toolbar.root)
        page.addView(scrollView)
        return page
    }

    override fun onViewCreated() {
        refreshView()
        presenter!!.trackProductDetailsView()
    }

    // AllergenPresenter.refreshView() asks the view to refresh.
    override fun onRefresh() {
        refreshView()
    }

    fun refreshView() {
        allergensText?.text = presenter!!.allergenText
        containsText?.text = presenter!!.containsText
        nutritionText?.text = presenter!!.nutritionText
    }

    private fun addSection(content: LinearLayout, titleRes: Int): TextView {
        val title = TextView(activity)
        title.setText(titleRes)
        title.setTypeface(title.typeface, Typeface.BOLD)
        content.addView(title)
        val body = TextView(activity)
        content.addView(body)
        return body
    }
}
