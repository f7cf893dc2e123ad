/*
 * Binds a reward card layout that holds a seek bar to two observed inputs: an expanded flag stored
 * in enabledState and a label stored in tag. setExpanded and setLabel set dirty bits 16 and 2048,
 * and invalidateAll sets bit 2097152. executeBindings takes and clears the mask under the lock. It
 * hides the points and token layouts, the value text and the divider while expanded is true, and
 * it hides minText when the label is empty. Fonts for four text views are applied only on the
 * full-rebind bit. The other setters store their values without marking any bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardView;
import androidx.databinding.DataBindingComponent;

public class RewardCardBinding extends SeekBarBinding {
    public boolean enabledState;
    public DashboardView.Listener listener;
    public boolean loggedIn;
    public int maxTokens;
    public String message;
    public int points;
    public String pointsText;
    public boolean pointsVisible;
    public boolean rewardAvailable;
    public int rewardCount;
    public String rewardTitle;
    public boolean showProgress;
    public int tokenCount;
    public String tokenText;
    public boolean tokensVisible;

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Slots 8 and 9 are found by view id. The 10-slot bindings array covers indexes 0 to 9.
        VIEW_IDS.put(R.id.reward_cardview, 8);
        VIEW_IDS.put(R.id.progress_loyalty_token, 9);
    }

    public final RelativeLayout rootLayout;
    public final RelativeLayout pointsLayout;
    public final RelativeLayout tokenLayout;
    /**
     * Bits: 16 expanded, 2048 label, 2097152 full rebind. executeBindings tests 2097168 (16 plus
     * full) and 2099200 (2048 plus full).
     */
    public long dirtyFlags = -1L;

    public RewardCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    public RewardCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatSeekBar) bindings[9],
                (TextView) bindings[4],
                (CardView) bindings[8],
                (TextView) bindings[2],
                (View) bindings[7],
                (TextView) bindings[1],
                (TextView) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pointsLayout = (RelativeLayout) bindings[3];
        this.pointsLayout.setTag(null);
        this.tokenLayout = (RelativeLayout) bindings[5];
        this.tokenLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.dividerView.setTag(null);
        this.minText.setTag(null);
        this.maxText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean expanded = this.enabledState;
        String textTmp = this.tag;
        int hiddenVisibility = 8;
        int isEmpty = 0;
        // Example: setExpanded(true) sets bit 16, so collapsed is false and isVisible becomes
        // View.GONE, hiding the four views below. With neither bit set, isVisible defaults to
        // VISIBLE but is not applied, since the visibility block tests the same mask.
        long expandedDirty = dirtyFlags & 2097168L;
        int isVisible;
        if (expandedDirty != 0) {
            boolean collapsed = !expanded;
            if (expandedDirty != 0) {
                dirtyFlags |= collapsed ? 33554432L : 16777216L;
            }
            if (!collapsed) {
                isVisible = View.GONE;
            } else {
                isVisible = View.VISIBLE;
            }
        } else {
            isVisible = View.VISIBLE;
        }
        // hiddenVisibility is 8, the value of View.GONE, so isEmpty ends as 8 for an empty label
        // and 0 (View.VISIBLE) otherwise. The bits ORed in here are not tested later in this pass.
        long labelDirty = dirtyFlags & 2099200L;
        if (labelDirty != 0) {
            boolean isTagEmpty;
            if (textTmp != null) {
                isTagEmpty = textTmp.equals("");
            } else {
                isTagEmpty = false;
            }
            if (labelDirty != 0) {
                dirtyFlags |= isTagEmpty ? 8388608L : 4194304L;
            }
            // an empty label hides its text, a missing one does not
            isEmpty = !isTagEmpty ? 0 : hiddenVisibility;
        }
        if ((2097168 & dirtyFlags) != 0) {
            this.pointsLayout.setVisibility(isVisible);
            this.tokenLayout.setVisibility(isVisible);
            this.valueText.setVisibility(isVisible);
            this.dividerView.setVisibility(isVisible);
        }
        // Fonts go only with the full-rebind bit, that is, on the first pass after construction or
        // after a later invalidateAll.
        if ((2097152 & dirtyFlags) != 0) {
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.valueText, this.valueText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.minText, this.minText.getResources().getString(R.string.graphik_lcg_black));
            FontUtils.applyFont(this.maxText, this.maxText.getResources().getString(R.string.graphik_cond_medium));
        }
        // Only minText's visibility depends on the label. Its text is not set here.
        if ((2099200 & dirtyFlags) != 0) {
            this.minText.setVisibility(isEmpty);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2097152L;
        }
        requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.enabledState = expanded;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.tag = label;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setTokenCount(int tokenCount) {
        this.tokenCount = tokenCount;
    }

    public void setTokenText(String tokenText) {
        this.tokenText = tokenText;
    }

    public void setRewardAvailable(boolean rewardAvailable) {
        this.rewardAvailable = rewardAvailable;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setListener(DashboardView.Listener listener) {
        this.listener = listener;
    }

    public void setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
    }

    public void setMaxTokens(int maxTokens) {
        this.maxTokens = maxTokens;
    }

    public void setPointsText(String pointsText) {
        this.pointsText = pointsText;
    }

    public void setPointsVisible(boolean pointsVisible) {
        this.pointsVisible = pointsVisible;
    }

    public void setTokensVisible(boolean tokensVisible) {
        this.tokensVisible = tokensVisible;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void setCheckedState(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public void setHighlighted(boolean isHighlighted) {
        this.isHighlighted = isHighlighted;
    }

    @Override
    public void setAnimated(boolean isAnimated) {
        this.isAnimated = isAnimated;
    }

    @Override
    public void setSelectedItem(DashboardView.TokenState selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public void setEnabledState(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    @Override
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public void setHintText(String hint) {
        this.hint = hint;
    }

    @Override
    public void setStep(int step) {
        this.step = step;
    }
}
