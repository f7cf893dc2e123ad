/*
 * Holds the promotion that QrCodePromotionFragment shows and turns its QR data into a bitmap. Call
 * setPromotion before onStart; otherwise the view gets null and shows no details. onStart pushes
 * the details to the view and asks it to wait for layout. The view then calls generateQrForSize
 * with its measured size. That builds the data string, encodes it with ZXing on an io thread, and
 * hands the bitmap, or null on failure, to the view's showQrCode on the main thread.
 */
package app.elrinex;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.mvp.TitledBasePresenter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.DefaultDetailCardConfig;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

/**
 * Presenter for a promotion's detail screen that renders the promotion's QR code data as a bitmap.
 */
public class QrCodePromotionPresenter extends TitledBasePresenter<QrCodePromotionPresenter.QrCodePromotionView, Object> {

    public final Storage storage;
    public BasePromotion promotion;
    public boolean promotionLoaded = false;

    /**
     * The view has to bind details, display a bitmap or its absence, and call generateQrForSize
     * once it knows its size.
     */
    public interface QrCodePromotionView extends TitledBasePresenter.TitledView {
        void showQrCode(Bitmap qrCodeBitmap);
        void showPromotionDetails(BasePromotion promotion);
        void waitForLayout();
    }

    public QrCodePromotionPresenter(final QrCodePromotionView view, final Storage storage) {
        super(view);
        this.storage = storage;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Details are bound first; the QR request follows only after layout, so the image view
        // size is known.
        getView().showPromotionDetails(promotion);
        getView().waitForLayout();
    }

    /**
     * Encodes merTagData as a QR code and paints dark modules black and all other pixels
     * backgroundColor; returns null if ZXing rejects the input or fails to encode.
     */
    public static Bitmap createQrBitmap(final String merTagData,
                                        final int reqWidth,
                                        final int reqHeight,
                                        final int backgroundColor,
                                        final String contentsToEncode) {
        BitMatrix result;
        try {
            // With null hints ZXing uses its defaults; the returned matrix can be larger than
            // requested when the requested size is too small for the code.
            result = new MultiFormatWriter().encode(merTagData, BarcodeFormat.QR_CODE, reqWidth, reqHeight, null);
        } catch (IllegalArgumentException illegalArgumentException) {
            return null;
        } catch (WriterException exceptionWhenWriterEncodsQrCode) {
            return null;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        // The pixels are row-major: a 200×200 matrix gives 40000 entries, and row y starts at
        // index y*200.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : backgroundColor;
            }
        }

        // ARGB_8888 keeps the alpha channel of backgroundColor and the opaque black.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Errors are mapped to a null bitmap so the view shows its alert instead of an empty image.
     */
    private void onQrError(final Throwable err) {
        showQrBitmap(null);
    }

    public void generateQrForSize(final int maxWidth, final int maxHeight, final int backgroundColor) {
        String merTagData = buildQrData();
        generateQrCode(merTagData, maxWidth, maxHeight, backgroundColor);
    }

    /**
     * subscribeOn puts the map step on the io scheduler, and observeOn moves both callbacks to the
     * main thread, where the view may touch its image view.
     */
    public final void generateQrCode(final String merTagData, final int reqWidth, final int reqHeight, final int backgroundColor) {
        // Encodes the data asynchronously; the view gets the bitmap, or null on failure
        rx.Observable.just(merTagData)
                .map(contentsToEncode -> createQrBitmap(merTagData, reqWidth, reqHeight, backgroundColor, contentsToEncode))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(this::showQrBitmap,
                        this::onQrError);
    }

    public void showQrBitmap(final Bitmap qrCodeBitmap) {
        getView().showQrCode(qrCodeBitmap);
    }

    /**
     * Only an AdobePromotion supplies QR data. For any other promotion, or none,
     * StringBuilder.append(null) appends the four characters "null", and that text is what gets
     * encoded.
     */
    public final String buildQrData() {
        StringBuilder sb = new StringBuilder();
        String merTagData = null;
        if (promotion != null
                && promotion instanceof AdobePromotion) {
            merTagData = ((AdobePromotion) promotion).getQRCodeData();
        }
        return sb.append(merTagData).toString();
    }

    public void setPromotion(final BasePromotion promotion) {
        this.promotion = promotion;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Returns null when either the promotion or its card config is missing, and the view uses that
     * as its title.
     */
    public String getDetailPageText() {
        if (promotion != null) {
            DefaultDetailCardConfig defaultDetailCardConfig = promotion.getDefaultDetailCardConfig();
            if (defaultDetailCardConfig != null) {
                return defaultDetailCardConfig.getDetailPageDisplayText();
            }
        }
        return null;
    }
}
