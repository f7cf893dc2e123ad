/*
 * Binds one certificate row. Three setters store the certificate, its number and a selected flag,
 * and each one sets its own bit in a shared dirty mask and requests a rebind. executeBindings
 * later reads and clears that mask under the object lock and refreshes only the views whose inputs
 * changed. Bit 1 tracks the number, bit 2 the certificate and bit 4 the selection, while bit 8,
 * set by invalidateAll, forces a full pass and is the only trigger for applying fonts.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.util.FontUtils;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

public class CertificateItemBinding2 extends CertificateItemBinding  {

    public static final IncludedLayouts includes;
    /**
     * Maps the ticket_icon_unapplied id to slot 10 so mapBindings can place that view, which has
     * no binding tag, in the bindings array.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set, but the constructor's closing invalidateAll replaces it with 8
     * before any binding pass runs.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public CertificateItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 11 slots: index 0 is the root layout, indices 1 to 9 are
        // tagged views and index 10 is the icon found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    static {
        includes = null;
        // Views without binding expressions, mapped to their index in the bindings array
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ticket_icon_unapplied, 10);
    }

    /**
     * Sets bit 4, which drives the top-row background, the check box and the start image;
     * requestRebind schedules the pass rather than running it here.
     */
    @Override
    public void setSelectedState(boolean selected) {
        mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Sets bit 2, which drives only the visibility of the top and bottom rows.
     */
    @Override
    public void setCertificate(Certificate certificate) {
        mCertificate = certificate;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Stores into mCertificateCode and sets bit 1, which drives only the value and date texts.
     */
    @Override
    public void setCertificateNumber(String certificateNumber) {
        mCertificateCode = certificateNumber;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    /**
     * The mask is copied and zeroed in one locked step, so a setter that runs during the pass sets
     * a fresh bit and causes another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String certificateNumber = this.mCertificateCode;
        Certificate certificate = this.mCertificate;
        boolean selected = this.mSelected;
        String valueText;
        String dateText;
        // Mask 9 means the number changed or a full pass was requested; both texts are built by
        // formatting a string resource with the number.
        if ((dirtyFlags & 9L) != 0L) {
            valueText = this.mValueText.getResources().getString(R.string.myway_rewards_expiry_date, certificateNumber);
            dateText = this.mDateText.getResources().getString(R.string.myway_rewards_expiry_date, certificateNumber);
        } else {
            dateText = null;
            valueText = null;
        }
        // Mask 0xa means the certificate changed or a full pass was requested. For example, an
        // unused certificate gives top row GONE and bottom row VISIBLE, while a used or null
        // certificate gives top row VISIBLE and bottom row GONE.
        long certificateFlags = dirtyFlags & 0xaL;
        int topRowVisibility;
        int bottomRowVisibility;
        if (certificateFlags != 0L) {
            boolean certUnused;
            if (certificate != null) {
                certUnused = certificate.isUnusedCert();
            } else {
                certUnused = false;
            }
            if (certificateFlags != 0L) {
                dirtyFlags |= certUnused ? 512L : 256L;
            }
            topRowVisibility = View.GONE;
            bottomRowVisibility = certUnused ? View.VISIBLE : View.GONE;
            boolean certUsed = !certUnused;
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= certUsed ? 128L : 64L;
            }
            if (certUsed) {
                topRowVisibility = View.VISIBLE;
            }
        } else {
            topRowVisibility = View.VISIBLE;
            bottomRowVisibility = View.VISIBLE;
        }
        // Mask 0xc means the selection changed or a full pass was requested. When selected, the
        // top row gets the reward background; otherwise the background is set to null, and the
        // start image gets the reward icon in both cases.
        long selectedFlags = dirtyFlags & 0xcL;
        Drawable certificateImage;
        Drawable topRowBackground;
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                long flagsWithState;
                long drawableFlag;
                if (selected) {
                    flagsWithState = dirtyFlags | 0x20L | 0x800L;
                    drawableFlag = 8192L;
                } else {
                    flagsWithState = dirtyFlags | 0x10L | 0x400L;
                    drawableFlag = 4096L;
                }
                dirtyFlags = flagsWithState | drawableFlag;
            }
            certificateImage = AppCompatResources.getDrawable(this.mStartImage.getContext(), R.drawable.icon_reward);
            topRowBackground = selected ? AppCompatResources.getDrawable(this.mTopRow.getContext(), R.drawable.checkout_manage_reward_background) : null;
        } else {
            topRowBackground = null;
            selected = false;
            certificateImage = null;
        }
        // Only invalidateAll sets bit 8, so fonts are loaded once per full pass and not on every
        // data change.
        if ((dirtyFlags & 8L) != 0L) {
            FontUtils.applyFont(this.mTitle, this.mTitle.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.mValueText, this.mValueText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mDateText, this.mDateText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mStatusText, this.mStatusText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.mAmountText, this.mAmountText.getResources().getString(R.string.graphik_medium));
        }

        if ((dirtyFlags & 0xcL) != 0L) {
            ViewBindingAdapter.setBackground(this.mTopRow, topRowBackground);
            CompoundButtonBindingAdapter.setChecked(this.mCheckBox, selected);
            ImageViewBindingAdapter.setImageDrawable(this.mStartImage, certificateImage);
        }

        if ((dirtyFlags & 0xaL) != 0L) {
            this.mTopRow.setVisibility(topRowVisibility);
            this.mBottomRow.setVisibility(bottomRowVisibility);
        }

        if ((dirtyFlags & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.mValueText, valueText);
            TextViewBindingAdapter.setText(this.mDateText, dateText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigning 8 instead of ORing it in is enough, because bit 8 satisfies every mask that
     * executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Each slot is cast to the type the parent constructor expects, so a layout with a different
     * view type at any of these indices fails here with ClassCastException.
     */
    public CertificateItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[9], (LinearLayout) bindings[1], (LinearLayout) bindings[6],
                (CheckBox) bindings[5], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[3],
                (TextView) bindings[7], (ImageView) bindings[2], (ImageView) bindings[10]);
        this.mTitle.setTag((Object)null);
        this.mTopRow.setTag((Object)null);
        this.mBottomRow.setTag((Object)null);
        this.mCheckBox.setTag((Object)null);
        this.mValueText.setTag((Object)null);
        this.mDateText.setTag((Object)null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.mStatusText.setTag((Object)null);
        this.mAmountText.setTag((Object)null);
        this.mStartImage.setTag((Object)null);
        // invalidateAll comes after every field is assigned, so the first scheduled pass finds all
        // views in place.
        this.setRootTag(root);
        this.invalidateAll();
    }

}
