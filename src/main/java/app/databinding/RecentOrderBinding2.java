/*
 * Styles the action area of a recent-order sheet from five booleans. Setters set one dirty bit
 * each (1 canReorder, 2 expanded, 4 useExpandedStyle, 8 canReorderAll, 0x20 showActionLayout) and
 * request a rebind; invalidateAll sets 0x40 as a full refresh. executeBindings folds the four
 * reorder and style inputs into one effective style that chooses colours, backgrounds, fonts, caps
 * and the visibility of payButton and divider together, while showActionLayout alone sets
 * footerLayout's visibility. setLoading, setCollapsed, setEnabled and setVisible only store a
 * field and trigger nothing.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.common.MaxHeightRestrictedRecyclerView;

import app.util.FontUtils;

public class RecentOrderBinding2 extends BaseCheckoutBinding {
    public boolean mCanReorder;
    public boolean mCanReorderAll;
    public boolean mExpanded;
    public boolean mShowActionLayout;
    public boolean mUseExpandedStyle;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views take slots 8 to 14; slots 1 to 7 are the views with bound expressions and slot
     * 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final RelativeLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.recent_order_bottom_sheet, 8);
        sViewsWithIds.put(R.id.recent_order_layout, 9);
        sViewsWithIds.put(R.id.error_modal_image_close, 10);
        sViewsWithIds.put(R.id.rl_unavailable_items, 11);
        sViewsWithIds.put(R.id.list_unavailable_items, 12);
        sViewsWithIds.put(R.id.recent_order_bottom_button_container, 13);
        sViewsWithIds.put(R.id.start_new_order_button_layout, 14);
    }

    public RecentOrderBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 15 slots, 0 to 14.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    public void setCanReorder(boolean canReorder) {
        mCanReorder = canReorder;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to read and clear the word,
            // so a change arriving between passes is kept for the next one.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setCanReorderAll(boolean canReorderAll) {
        mCanReorderAll = canReorderAll;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    public void setUseExpandedStyle(boolean useExpandedStyle) {
        mUseExpandedStyle = useExpandedStyle;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    public void setShowActionLayout(boolean showActionLayout) {
        mShowActionLayout = showActionLayout;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean canReorder = mCanReorder;
        boolean expanded = mExpanded;
        boolean expandedStyle = mUseExpandedStyle;
        boolean canReorderAll = mCanReorderAll;
        boolean showActionLayout = mShowActionLayout;
        // 0x4f covers canReorder, expanded, useExpandedStyle, canReorderAll and full refresh;
        // showActionLayout (0x20) is not part of it.
        long styleFlags = dirtyFlags & 0x4fL;
        // Bit 0x10000000 marks an expanded sheet for the steps below and is set only here, so a
        // collapsed sheet skips all reorder checks.
        if (styleFlags != 0L && styleFlags != 0L) {
            if (expanded) {
                dirtyFlags |= 0x10000000L;
            } else {
                dirtyFlags |= 0x8000000L;
            }
        }
        int secondaryVisibility = View.GONE;
        // 0x60 is showActionLayout or full refresh; footerLayout becomes GONE when
        // showActionLayout is false and VISIBLE otherwise.
        long actionFlags = dirtyFlags & 0x60L;
        int actionLayoutVisibility;
        if (actionFlags != 0L) {
            if (actionFlags != 0L) {
                dirtyFlags |= showActionLayout ? 65536L : 32768L;
            }
            if (!showActionLayout) {
                actionLayoutVisibility = View.GONE;
            } else {
                actionLayoutVisibility = View.VISIBLE;
            }
        } else {
            actionLayoutVisibility = View.VISIBLE;
        }
        long expandedFlags = dirtyFlags & 0x10000000L;
        boolean cannotReorderAll;
        // Only for an expanded sheet; bit 0x800000 means every item can be reordered, and that is
        // the only case where canReorder is consulted.
        if (expandedFlags != 0L) {
            cannotReorderAll = !canReorderAll;
            if (expandedFlags != 0L) {
                if (cannotReorderAll) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            cannotReorderAll = false;
        }
        boolean partialReorder;
        if ((dirtyFlags & 0x800000L) != 0L) {
            partialReorder = !canReorder;
        } else {
            partialReorder = false;
        }
        long partialFlags = dirtyFlags & 0x10000000L;
        // For an expanded sheet partialReorder ends up as !canReorderAll || !canReorder, otherwise
        // false; canReorderAll true with canReorder false gives true.
        if (partialFlags != 0L) {
            if (cannotReorderAll) {
                partialReorder = true;
            }
            if (partialFlags != 0L) {
                dirtyFlags |= partialReorder ? 1024L : 512L;
            }
        } else {
            partialReorder = false;
        }
        // A partial reorder forces the expanded style even when useExpandedStyle is false; a
        // collapsed sheet resets it to false.
        if ((0x10000000L & dirtyFlags) != 0L) {
            if (partialReorder) {
                expandedStyle = true;
            }
        } else {
            expandedStyle = false;
        }
        long bindFlags = dirtyFlags & 0x4fL;
        int actionTextColor;
        Drawable actionBackground;
        String actionFont;
        Drawable primaryBackground;
        boolean actionAllCaps;
        int primaryTextColor;
        if (bindFlags != 0L) {
            // The net effective style is expanded && (useExpandedStyle || partialReorder);
            // expanded true, both reorder flags true and useExpandedStyle false gives false, so
            // the compact style is used.
            if (!expanded) {
                expandedStyle = false;
            }
            if (bindFlags != 0L) {
                long flagsWithStyle;
                long backgroundFlag;
                if (expandedStyle) {
                    flagsWithStyle = dirtyFlags | 0x100L | 0x1000L | 0x4000L | 0x40000L | 0x100000L | 0x400000L;
                    backgroundFlag = 67108864L;
                } else {
                    flagsWithStyle = dirtyFlags | 0x80L | 0x800L | 0x2000L | 0x20000L | 0x80000L | 0x200000L;
                    backgroundFlag = 33554432L;
                }
                dirtyFlags = flagsWithStyle | backgroundFlag;
            }
            // Expanded style: footerText black in regular font without caps on a plain
            // footerLayout background, with payButton and divider shown; compact style: footerText
            // green in condensed medium caps on the green-bordered white background, with
            // payButton and divider GONE.
            TextView actionText = footerText;
            actionTextColor = expandedStyle ? ViewDataBinding.getColorFromResource(actionText, R.color.black)
                    : ViewDataBinding.getColorFromResource(actionText, R.color.kelley_green);
            if (expandedStyle) {
                secondaryVisibility = View.VISIBLE;
            }
            // Starts as the expanded-style drawable for checkoutButton; only the compact branch
            // swaps in the green rounded background, and checkoutButton's text is green when
            // expanded and white when compact.
            int primaryBackgroundRes = R.drawable.bg_button_green_border_white_background;
            Context context = footerLayout.getContext();
            actionBackground = expandedStyle ? AppCompatResources.getDrawable(context, R.drawable.plain_background)
                    : AppCompatResources.getDrawable(context, R.drawable.bg_button_green_border_white_background);
            primaryTextColor = expandedStyle ? ViewDataBinding.getColorFromResource(checkoutButton, R.color.kelley_green)
                    : ViewDataBinding.getColorFromResource(checkoutButton, R.color.white);
            Resources resources = footerText.getResources();
            actionFont = expandedStyle ? resources.getString(R.string.graphik_regular)
                    : resources.getString(R.string.graphik_cond_medium);
            actionAllCaps = !expandedStyle;
            Context primaryContext;
            if (expandedStyle) {
                primaryContext = checkoutButton.getContext();
            } else {
                primaryContext = checkoutButton.getContext();
                primaryBackgroundRes = R.drawable.bg_button_green_background_corner_5;
            }
            primaryBackground = AppCompatResources.getDrawable(primaryContext, primaryBackgroundRes);
        } else {
            actionBackground = null;
            actionFont = null;
            primaryBackground = null;
            secondaryVisibility = View.VISIBLE;
            actionTextColor = 0;
            primaryTextColor = 0;
            actionAllCaps = false;
        }
        // Fonts for headerText, payButton, checkoutButton and totalText are set only on a full
        // refresh; footerText's font depends on the style and is set in the next block.
        if ((dirtyFlags & 0x40L) != 0L) {
            TextView messageText = headerText;
            FontUtils.applyFont(messageText, messageText.getResources().getString(R.string.graphik_regular));
            Button secondaryButton = payButton;
            FontUtils.applyFont(secondaryButton, secondaryButton.getResources().getString(R.string.graphik_cond_medium));
            Button button = checkoutButton;
            FontUtils.applyFont(button, button.getResources().getString(R.string.graphik_cond_medium));
            TextView titleText = totalText;
            FontUtils.applyFont(titleText, titleText.getResources().getString(R.string.graphik_bold));
        }
        // Every style-dependent property is written in one block from the same expandedStyle
        // value, so the views always show a single style together.
        if ((dirtyFlags & 0x4fL) != 0L) {
            payButton.setVisibility(secondaryVisibility);
            ViewBindingAdapter.setBackground(footerLayout, actionBackground);
            divider.setVisibility(secondaryVisibility);
            footerText.setTextColor(actionTextColor);
            FontUtils.applyFont(footerText, actionFont);
            ViewBindingAdapter.setBackground(checkoutButton, primaryBackground);
            checkoutButton.setTextColor(primaryTextColor);
            // setAllCaps is applied only when the reported build SDK is at least 14.
            if (ViewDataBinding.getBuildSdkInt() >= 14) {
                footerText.setAllCaps(actionAllCaps);
            }
        }
        // footerLayout's visibility is set after its background and follows showActionLayout
        // regardless of style.
        if ((dirtyFlags & 0x60L) != 0L) {
            footerLayout.setVisibility(actionLayoutVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x40; the masks 0x4f, 0x60 and 0x40 all include it, so
            // every view is restyled.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    public RecentOrderBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes local field count 0 and views in its own parameter order; each cast
        // matches a slot, e.g. slot 12 is the unavailable-items list and slot 10 the close image
        // from sViewsWithIds.
        super(bindingComponent, view, 0, (TextView) bindings[2], (Button) bindings[3], (ImageView) bindings[10],
                (MaxHeightRestrictedRecyclerView) bindings[12], (LinearLayout) bindings[13], (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[9], (RelativeLayout) bindings[5], (View) bindings[7], (TextView) bindings[6],
                (RelativeLayout) bindings[11], (Button) bindings[4], (LinearLayout) bindings[14], (TextView) bindings[1]);
        headerText.setTag(null);
        payButton.setTag(null);
        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);
        footerLayout.setTag(null);
        divider.setTag(null);
        footerText.setTag(null);
        checkoutButton.setTag(null);
        totalText.setTag(null);
        setRootTag(view);
        // Leaves 0x40 pending so the first pass applies fonts, style and footer visibility.
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        // Stored only; no dirty bit or rebind, so executeBindings does not react to it.
        this.loading = loading;
    }

    @Override
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
