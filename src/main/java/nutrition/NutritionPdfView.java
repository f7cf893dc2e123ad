/*
 * Dialog view that shows a nutrition page inside a WebView. createView inflates the layout and
 * keeps its binding. loadWebPage, which the presenter calls when it starts, configures the WebView
 * and loads the address the presenter picks.
 */
package nutrition;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import app.databinding.WebBinding;
import app.mvp.BaseDialogView;
import com.gallavex.mobile.emea.tuki.R;

public class NutritionPdfView extends BaseDialogView<NutritionPresenter> implements NutritionPresenter.NutritionView {

    public WebBinding binding;

    public NutritionPdfView(Activity activity) {
        super(activity);
    }

    /**
     * createView must have run first, since this method reads binding. The settings and the client
     * are applied before loadUrl so that they govern the first load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void loadWebPage() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.setWebViewClient(new WebViewClient());

        binding.webView.loadUrl(getPresenter().getNutritionUrl());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View createView() {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.ingredients_list_pdf, null, false);
        return binding.getRoot();
    }
}
