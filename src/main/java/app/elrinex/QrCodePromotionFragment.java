/*
 * Shows a promotion's QR code and detail card text in a dialog view. createView inflates the
 * layout into binding, and every other method writes to that binding, so createView has to run
 * before them. The presenter calls showPromotionDetails and then waitForLayout. waitForLayout
 * waits for the thumbnail to be measured and then asks the presenter for a QR bitmap of that size.
 * The bitmap comes back through showQrCode, where null opens an alert instead.
 */
package app.elrinex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.ListItemBinding;
import app.mvp.BaseDialogView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.DefaultDetailCardConfig;

public class QrCodePromotionFragment extends BaseDialogView<QrCodePromotionPresenter> implements QrCodePromotionPresenter.QrCodePromotionView {

    /**
     * Null until createView runs; every later method dereferences it without a check.
     */
    public ListItemBinding binding;
    public QrCodePromotionFragment(final Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {
        // No parent is given and attachToRoot is false, so the inflated root comes back unattached
        // for the caller to place.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.deals_scan_qr_code, null, false);
        return binding.getRoot();
    }

    /**
     * Builds a new alert on each call, so repeated failures stack dialogs; OK only dismisses it.
     */
    public final void showNoBitmapDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.scantopay_dialog_title)
                .setMessage(R.string.deals_dialog_alert)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss()).create().show();
    }

    @Override
    public void showQrCode(final Bitmap qrCodeBitmap) {
        // Null arrives when ZXing encoding throws or when the presenter's Rx pipeline reports an
        // error.
        if (qrCodeBitmap == null) {
            showNoBitmapDialog();
            return;
        }
        binding.thumbnail.setImageBitmap(qrCodeBitmap);
    }

    @Override
    public void showPromotionDetails(final BasePromotion promotion) {
        // With no promotion or no card config nothing is bound, and the binding keeps whatever
        // values it already had.
        if (promotion == null) {
            return;
        }
        DefaultDetailCardConfig defaultDetailCardConfig = promotion.getDefaultDetailCardConfig();
        if (defaultDetailCardConfig == null) {
            return;
        }
        boolean showDetailCardTitle = defaultDetailCardConfig.getShowDetailCardTitle();
        boolean showRestOfTheCard;

        // The detail-card title flag goes into the binding's available variable for both promotion
        // kinds.
        binding.setAvailable(showDetailCardTitle);

        // Both branches fill the same binding variables from differently named getters; any other
        // BasePromotion subclass gets only the title flag.
        if (promotion instanceof PaydiantPromotion) {
            PaydiantPromotion paydiantPromotion = (PaydiantPromotion) promotion;
            String title = paydiantPromotion.getTitle();
            String desc = paydiantPromotion.getDescription();
            String legal = paydiantPromotion.getLegal();

            String disclaimerTitle = ((PaydiantPromotion) promotion).getDisclaimerTitle();

            showRestOfTheCard = defaultDetailCardConfig.getShowDetailCardDescription();

            binding.setItemPrice(title);
            // The description shows only when the config allows it and there is text; for example,
            // an allowed but null description still yields false.
            binding.setSelected(showRestOfTheCard && desc != null);
            binding.setItemName(desc);

            // Without a disclaimer title, the default terms-and-conditions string from resources
            // is used.
            if (disclaimerTitle != null){
                binding.setItemCode(disclaimerTitle);
            } else {
                binding.setItemCode(getActivity().getResources().getString(R.string.deals_details_terms_and_conditions_default_title));
            }

            // A null legal text leaves the item note as it was, not cleared.
            if (legal != null){
                binding.setItemNote(legal);
            }


        } else if (promotion instanceof AdobePromotion) {
            AdobePromotion adobePromotion = (AdobePromotion) promotion;
            String title = adobePromotion.getTitleDisplayText();
            String desc = adobePromotion.getDescriptionDisplayText();
            String legal = adobePromotion.getLegalDisclaimersDisplayText();

            String disclaimerTitle = ((AdobePromotion) promotion).getDisclaimerTitle();
            showRestOfTheCard = defaultDetailCardConfig.getShowDetailCardDescription();

            binding.setItemPrice(title);
            binding.setSelected(showRestOfTheCard && desc != null);
            binding.setItemName(desc);

            if (disclaimerTitle != null){
                binding.setItemCode(disclaimerTitle);
            } else {
                binding.setItemCode(getActivity().getResources().getString(R.string.deals_details_terms_and_conditions_default_title));
            }

            if (legal != null){
                binding.setItemNote(legal);
            }

        }
    }

    @Override
    public void waitForLayout() {
        ViewTreeObserver vto = binding.thumbnail.getViewTreeObserver();
        // Fires once before the next draw, when the thumbnail already has its measured width and
        // height.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The QR code is sized to the image view, so wait until it has been measured
                binding.thumbnail.getViewTreeObserver().removeOnPreDrawListener(this);
                int backgroundColor = ContextCompat.getColor(getActivity(), R.color.white);
                // The measured pixel size becomes the requested QR size, with white behind the
                // dark modules.
                getPresenter().generateQrForSize(binding.thumbnail.getWidth(), binding.thumbnail.getHeight(), backgroundColor);
                // Returning true lets this frame draw; the bitmap is set later on the main thread.
                return true;
            }
        });
    }

    @Override
    public String getTitle() {
        // May be null when no promotion or card config is set.
        return getPresenter().getDetailPageText();
    }
}
