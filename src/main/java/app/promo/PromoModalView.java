/*
 * Shows a full-screen promo modal from a NewPromoModalWindow and routes its close and CTA taps to
 * PromoPresenter. createView inflates the layout, wires the close icon and schedules a larger
 * touch area for it once its parent is laid out. showPromoWindow then fills in the texts, colors,
 * CTA and posted Glide image loads from the window it is given.
 */
package app.promo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.method.ScrollingMovementMethod;
import android.view.TouchDelegate;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;

import androidx.databinding.DataBindingUtil;

import app.databinding.CardListItemBinding;
import app.util.StringUtils;
import app.util.ViewUtils;

import app.mvp.BaseFormDelegate;

public class PromoModalView extends BaseFormDelegate<PromoPresenter> implements PromoPresenter.PromoScreenCallbacks {

    public PromoModalView(Activity loginActivity) {
        super(loginActivity);
    }

    public CardListItemBinding binding;
    @Override
    public View createView() {
        this.binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.full_screen_promo_modal,null,false);
        // Must come after the inflate, because it reads binding.leftIcon.
        adjustTouchAreaWhenLaidOut();
        binding.leftIcon.setOnClickListener((v) -> onCloseClicked(v));
        return this.binding.getRoot();
    }

    public final void adjustTouchAreaWhenLaidOut() {
        // Defer until the close icon's parent has been laid out
        final View parent = (View) binding.leftIcon.getParent();
        parent.post(() -> {
            adjustCloseTouchArea();
        });
    }

    /**
     * Runs from a post, so getHitRect reports laid-out bounds in parent coordinates. The rect then
     * grows by 30dp up, 16dp down, 30dp right and 20dp left. At 480 dpi the scale is 3, so the top
     * moves up 90 px and the bottom down 48 px. Each compound assignment casts the float result
     * back to int.
     */
    private void adjustCloseTouchArea() {
        Rect hitRect = new Rect();
        final View closeButton = binding.leftIcon;
        closeButton.getHitRect(hitRect);
        hitRect.top -=dpToPx(30F, getActivity());
        hitRect.bottom += dpToPx(16,getActivity());
        hitRect.right += dpToPx(30F, getActivity());
        hitRect.left -=dpToPx(20F, getActivity());
        // A view holds one touch delegate, so this replaces any delegate the parent already had.
        TouchDelegate touchDelegate = new TouchDelegate(hitRect, closeButton);
        if (closeButton.getParent() instanceof View) {
            ((View) closeButton.getParent()).setTouchDelegate(touchDelegate);
        }
    }

    private void onCloseClicked(View v) {
        getPresenter().onDismissClicked();
    }

    @Override
    public void showPromoWindow(NewPromoModalWindow promoWindow) {
        // post runs the Glide load later on the UI thread instead of inside this call.
        if (!StringUtils.isNullOrEmpty(promoWindow.getPromoImageUrl())) {
            binding.rightIcon.post(() -> {
                loadPromoImage(promoWindow);
            });
        }
        if (!StringUtils.isNullOrEmpty(promoWindow.getPromoImageUrl())) {
            binding.leftIcon.post(() -> {
                loadCloseIcon(promoWindow);
            });
        }

        // parseColor accepts forms such as #RRGGBB, #AARRGGBB or a name like red.
        if (!StringUtils.isNullOrEmpty(promoWindow.getFullScreenConfiguration().getBackgroundColor())) {
            binding.contentLayout.setBackgroundColor(Color.parseColor(promoWindow.getFullScreenConfiguration().getBackgroundColor()));
        }
        binding.titleText.setText(promoWindow.getPromoHeaderText());
        // A missing or malformed header or text color leaves the default text color in place,
        // whereas the background color must be valid once it is given.
        ViewUtils.setTextColor(binding.titleText, promoWindow.getPromoHeaderTextColor());
        binding.subtitleText.setText(promoWindow.getPromoSubHeaderText());
        ViewUtils.setTextColor(binding.subtitleText, promoWindow.getPromoSubHeaderTextColor());
        binding.footerText.setText(promoWindow.getPromoTermsAndConditionsText());
        ViewUtils.setTextColor(binding.footerText, promoWindow.getPromoTermsAndConditionsTextColor());
        // Lets long terms text scroll inside the TextView itself.
        binding.footerText.setMovementMethod(new ScrollingMovementMethod());
        // The listener captures this window, but only its deep link reaches the presenter. The
        // presenter tracks the click with texts from its own promoWindow field.
        binding.actionButton.setOnClickListener((v) -> {
            onCtaClicked(promoWindow, v);
        });
        binding.actionButton.setText(promoWindow.getPromoCTAText());
    }
    private void loadPromoImage(NewPromoModalWindow promoWindow) {
        ViewUtils.loadGlideImage(this.binding.rightIcon, promoWindow.getPromoImageUrl());
    }
    private void loadCloseIcon(NewPromoModalWindow promoWindow) {
        ViewUtils.loadGlideImage(this.binding.leftIcon, promoWindow.getCloseIconUrl());
    }

    private void onCtaClicked(NewPromoModalWindow promoWindow, View v) {
        getPresenter().onPromoCtaClicked(promoWindow.getPromoCTADeepLink());
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * The scale is densityDpi divided by the 160 dpi baseline, left unrounded: 16dp is 48.0 px at
     * 480 dpi and 42.0 px at 420 dpi.
     */
    public static float dpToPx(float dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }
}
