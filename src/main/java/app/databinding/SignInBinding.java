/*
 * Binds a sign-in screen that has no bound variables; its only runtime work is applying fonts to
 * six text views and buttons. The constructor maps the 16 binding slots, stores the ScrollView
 * root in mScrollRoot and passes the other views to the superclass. It then calls invalidateAll,
 * which sets bit 0x1 and requests the first pass. executeBindings consumes that bit and sets the
 * fonts, so later passes do nothing until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class SignInBinding extends VideoBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 7 to 15, including the background, the video view and the
        // guest container; slots 0 to 6 are the tagged views cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlBackground, 7);
        sViewsWithIds.put(R.id.promo_image, 8);
        sViewsWithIds.put(R.id.subway_reward_logo, 9);
        sViewsWithIds.put(R.id.launch_video, 10);
        sViewsWithIds.put(R.id.signInContainer, 11);
        sViewsWithIds.put(R.id.biometric_container, 12);
        sViewsWithIds.put(R.id.ic_biometric, 13);
        sViewsWithIds.put(R.id.continue_as_guest_layout, 14);
        sViewsWithIds.put(R.id.continue_as_guest_view, 15);
    }
    /**
     * The initial all-bits value is replaced by 0x1 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ScrollView mScrollRoot;

    public SignInBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public SignInBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.VideoView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        // Clears the binding tags on the six views and the root after mapBindings has found them.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.mScrollRoot = (android.widget.ScrollView) bindings[0];
        this.mScrollRoot.setTag(null);
        this.closeButton.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so an invalidateAll during the pass leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Buttons use graphik_cond_medium, the title graphik_medium, the subtitle
                // graphik_bold and the caption graphik_regular; each name is a string resource
                // passed to FontUtils.applyFont.
                FontUtils.applyFont(primaryButton, primaryButton.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
                FontUtils.applyFont(secondaryButton, secondaryButton.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
                FontUtils.applyFont(title, title.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_medium));
                FontUtils.applyFont(subtitle, subtitle.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_bold));
                FontUtils.applyFont(closeButton, closeButton.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
                FontUtils.applyFont(caption, caption.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True only between invalidateAll and the next executeBindings.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
