package product

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.mvp.BaseDialogView
import app.mvp.BasePresenter
import app.product.AllergenPresenter
import com.gallavex.mobile.emea.tuki.R

/**
 * The product's supplier information: its allergens, what it contains and its nutrition, each
 * under its heading ("-" when the product gives none).
 */
class ProductViewImpl(activity: Activity) :
    BaseDialogView<AllergenPresenter?>(activity), BasePresenter.BaseView2 {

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
        return scrollView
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
