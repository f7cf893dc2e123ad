/*
 * Binds six boolean settings onto a delivery-options layout. Each setter stores its value in a
 * field, sets one bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and
 * clears those bits and updates only the views whose bits are set. Three flags control whether the
 * pickup, delivery and action layouts are visible, and three choose between two drawables for the
 * primary, secondary and tertiary button backgrounds. Bit 0x40 stands for a full invalidate and is
 * part of every mask, so invalidateAll rebinds everything and is also the only path that applies
 * fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.util.FontUtils;

public class DeliveryOptionsBinding extends SettingsBinding  {
    /**
     * Read by executeBindings and set through setBordered, which marks bit 0x8; it controls
     * whether deliveryOptionLayout is visible.
     */
    public boolean bordered;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 11 to 18 of the bindings array that mapBindings fills. The
        // constructor casts slots by these same numbers, so a slot changed here must also be
        // changed in the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.iv_close, 11);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.rl_in_store_pickup, 12);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.iv_in_store_pickup, 13);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.separator_1, 14);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.iv_curbside_pickup, 15);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.separator_2, 16);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.rl_delivery, 17);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.iv_delivery, 18);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then replaces it with 0x40 alone. Bits 0x1 to 0x20 each belong
     * to one setter and 0x40 to invalidateAll; every access is guarded by this object's monitor.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout pickupOptionLayout;
    public final android.widget.LinearLayout deliveryOptionLayout;

    public DeliveryOptionsBinding(DataBindingComponent bindingComponent, View view) {
        // 19 is the size of the bindings array, one slot per mapped view; indices 0 to 18 are each
        // cast in the other constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }
    public DeliveryOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped views to the superclass in the order its constructor takes them. Slots
        // 5 and 8 are not passed and are kept here as the two option layouts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag on each bound view once its slot has been read, then tags the root with
        // this binding and schedules the first full bind.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.pickupOptionLayout = (android.widget.LinearLayout) bindings[5];
        this.pickupOptionLayout.setTag(null);
        this.deliveryOptionLayout = (android.widget.LinearLayout) bindings[8];
        this.deliveryOptionLayout.setTag(null);
        this.iconView.setTag(null);
        this.priceView.setTag(null);
        this.actionLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.hintView.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Must come last: it sets 0x40 and requests a rebind, so every view, fonts included, is
        // bound once all fields above are assigned.
        invalidateAll();
    }

    @Override
    public void setCompact(boolean Compact) {
        this.showAction = Compact;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    @Override
    public void setOutlined(boolean Outlined) {
        this.showSubtitle = Outlined;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }
    @Override
    public void setRounded(boolean Rounded) {
        this.showIcon = Rounded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }
    @Override
    public void setBordered(boolean Bordered) {
        this.bordered = Bordered;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    @Override
    public void setShadowed(boolean Shadowed) {
        this.showDivider = Shadowed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    @Override
    public void setFilled(boolean Filled) {
        this.showBadge = Filled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showSubtitle = this.showSubtitle;
        boolean showIcon = this.showIcon;
        boolean showDivider = this.showDivider;
        boolean bordered = this.bordered;
        boolean showAction = this.showAction;
        boolean showBadge = this.showBadge;
        int ShowSubtitleVISIBLEGONE = 0;


        // Mask 0x41 matches bit 0x1 from setOutlined or bit 0x40 from invalidateAll.
        if ((dirtyFlags & 0x41L) != 0) {


            if((dirtyFlags & 0x41L) != 0) {
                if(showSubtitle) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // The visibility is computed here and applied near the end, after fonts, under the
            // same 0x41 mask.
            ShowSubtitleVISIBLEGONE = showSubtitle ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        android.graphics.drawable.Drawable primaryButtonShowIconShadowBottomDrawableBackgroundSodiumWarningOkBtnBgBackgroundDisabledBtnBg = null;
        android.graphics.drawable.Drawable secondaryButtonShowDividerShadowMiddleDrawableBackgroundSodiumWarningOkBtnBgBackgroundDisabledBtnBg = null;
        android.graphics.drawable.Drawable tertiaryButtonShowBadgeShadowTopDrawableBackgroundSodiumWarningOkBtnBgBackgroundDisabledBtnBg = null;
        int BorderedVISIBLEGONE = 0;
        int ShowActionVISIBLEGONE = 0;

        if ((dirtyFlags & 0x42L) != 0) {


            if((dirtyFlags & 0x42L) != 0) {
                if(showIcon) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


            // Each drawable is loaded through AppCompatResources using the button's own context.
            if(showIcon) {
                primaryButtonShowIconShadowBottomDrawableBackgroundSodiumWarningOkBtnBgBackgroundDisabledBtnBg = AppCompatResources.getDrawable(primaryButton.getContext(), com.gallavex.mobile.emea.tuki.R.drawable.sodium_warning_ok_btn_bg);
            } else {
                primaryButtonShowIconShadowBottomDrawableBackgroundSodiumWarningOkBtnBgBackgroundDisabledBtnBg = AppCompatResources.getDrawable(primaryButton.getContext(), com.gallavex.mobile.emea.tuki.R.drawable.disabled_btn_bg);
            }
        }

        if ((dirtyFlags & 0x44L) != 0) {


            if((dirtyFlags & 0x44L) != 0) {
                if(showDivider) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            if(showDivider) {
                secondaryButtonShowDividerShadowMiddleDrawableBackgroundSodiumWarningOkBtnBgBackgroundDisabledBtnBg = AppCompatResources.getDrawable(secondaryButton.getContext(), com.gallavex.mobile.emea.tuki.R.drawable.sodium_warning_ok_btn_bg);
            } else {
                secondaryButtonShowDividerShadowMiddleDrawableBackgroundSodiumWarningOkBtnBgBackgroundDisabledBtnBg = AppCompatResources.getDrawable(secondaryButton.getContext(), com.gallavex.mobile.emea.tuki.R.drawable.disabled_btn_bg);
            }
        }

        // Mask 0x48 matches setBordered or a full invalidate.
        if ((dirtyFlags & 0x48L) != 0) {


            if((dirtyFlags & 0x48L) != 0) {
                if(bordered) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            BorderedVISIBLEGONE = bordered ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x50L) != 0) {


            if((dirtyFlags & 0x50L) != 0) {
                if(showAction) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            ShowActionVISIBLEGONE = showAction ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x60L) != 0) {


            if((dirtyFlags & 0x60L) != 0) {
                if(showBadge) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


            if(showBadge) {
                tertiaryButtonShowBadgeShadowTopDrawableBackgroundSodiumWarningOkBtnBgBackgroundDisabledBtnBg = AppCompatResources.getDrawable(tertiaryButton.getContext(), com.gallavex.mobile.emea.tuki.R.drawable.sodium_warning_ok_btn_bg);
            } else {
                tertiaryButtonShowBadgeShadowTopDrawableBackgroundSodiumWarningOkBtnBgBackgroundDisabledBtnBg = AppCompatResources.getDrawable(tertiaryButton.getContext(), com.gallavex.mobile.emea.tuki.R.drawable.disabled_btn_bg);
            }
        }

        // Fonts are set only on a full invalidate. No setter sets 0x40, so passes triggered by
        // setters never reapply them.
        if ((dirtyFlags & 0x40L) != 0) {

            // Each font name is a string resource looked up through the view's own resources and
            // handed to FontUtils: graphik_regular for the text views, graphik_cond_medium for the
            // buttons and graphik_bold for hintView.
            FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.subtitleView, this.subtitleView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.priceView, this.priceView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.primaryButton, this.primaryButton.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
            FontUtils.applyFont(this.secondaryButton, this.secondaryButton.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
            FontUtils.applyFont(this.tertiaryButton, this.tertiaryButton.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
            FontUtils.applyFont(this.hintView, this.hintView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_bold));
        }
        // When a mask does not match, its local keeps the default 0, but that value is never
        // written, because the same mask guards this write.
        if ((dirtyFlags & 0x41L) != 0) {

            this.pickupOptionLayout.setVisibility(ShowSubtitleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.deliveryOptionLayout.setVisibility(BorderedVISIBLEGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.actionLayout.setVisibility(ShowActionVISIBLEGONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // ViewBindingAdapter.setBackground puts the chosen drawable on the view as its
            // background.
            ViewBindingAdapter.setBackground(this.primaryButton, primaryButtonShowIconShadowBottomDrawableBackgroundSodiumWarningOkBtnBgBackgroundDisabledBtnBg);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            ViewBindingAdapter.setBackground(this.secondaryButton, secondaryButtonShowDividerShadowMiddleDrawableBackgroundSodiumWarningOkBtnBgBackgroundDisabledBtnBg);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            ViewBindingAdapter.setBackground(this.tertiaryButton, tertiaryButtonShowBadgeShadowTopDrawableBackgroundSodiumWarningOkBtnBgBackgroundDisabledBtnBg);
        }
    }
}
