/*
 * Binds the maintenance screen. The title, button label and message setters each set their own
 * dirty bit, notify observers and schedule a rebind. executeBindings then copies and clears the
 * flags under the lock and updates only the matching text views. Bit 0x20, set by invalidateAll
 * from the constructor, makes every text update run and is the only case that applies fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

public class MaintenanceBinding2 extends MaintenanceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the app bar, toolbar and centred logo are looked up by id, in slots 4 to 6; the
        // root and the three text views occupy slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout2, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.centeredLogo, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MaintenanceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6, the highest slot cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MaintenanceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Lookup tags on the root and the bound text views are cleared, and invalidateAll runs
        // last, once every field is set.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.retryButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits read: 0x1 title, 0x4 button label, 0x8 message, 0x20 full rebind. The -1L start value
     * is replaced by 0x20 in the constructor.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(437);
        super.requestRebind();
    }
    @Override
    public void setButtonLabel(@Nullable String ButtonLabel) {
        this.buttonLabel = ButtonLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(438);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(439);
        super.requestRebind();
    }
    /**
     * Stores the response only: no dirty bit, notification or rebind, and executeBindings never
     * reads it, so no view changes.
     */
    @Override
    public void setAppVersion(@Nullable com.gallavex.mobile.subwayapp03.model.platform.order.response.AppVersionContentResponse AppVersion) {
        this.appVersion = AppVersion;
    }
    /**
     * As with the app version, the value is kept but triggers no rebind and is not read when
     * binding.
     */
    @Override
    public void setMaintenancePage(@Nullable com.gallavex.mobile.subwayapp03.model.platform.order.response.MaintenancePageResponse MaintenancePage) {
        this.maintenancePage = MaintenancePage;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // title
        java.lang.String title = this.title;
        // buttonLabel
        java.lang.String buttonLabel = this.buttonLabel;
        // message
        java.lang.String message = this.message;

        // Example: setTitle alone leaves flags at 0x1, so 0x1 & 0x21 passes here while the button
        // and message checks fail, and those views keep their text.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Fonts need no variable, so they are set only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            app.util.FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_regular));
            app.util.FontUtils.applyFont(this.retryButton, this.retryButton.getResources().getString(R.string.graphik_cond_medium));
            app.util.FontUtils.applyFont(this.messageText, this.messageText.getResources().getString(R.string.graphik_lcg_black));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retryButton, buttonLabel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
        }
    }
}
