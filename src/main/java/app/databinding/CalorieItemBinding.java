/*
 * Binds one calorie card row: setters store a title, a status string and a count, set a dirty bit
 * each and request a rebind, and executeBindings later turns the collected bits into text and font
 * updates. Bit 1 is the title, 4 the status, 8 the count and 64 the full-rebind bit set by
 * invalidateAll, so every text branch also runs on a full rebind. The dirty word is read and
 * written only under the instance lock, so a bit set by a setter during a pass is kept for the
 * next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

public class CalorieItemBinding extends OrderCardItemBinding {
    /**
     * setSubtitle stores here without marking a dirty bit, and executeBindings does not read it.
     */
    public String label;
    public String statusText_value;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // Views with these ids fill slots 5 to 7; slot 0 is the root and slots 1 to 4, the text
        // views, are found by their tags.
        sViewsWithIds.put(R.id.addOn_card, 5);
        sViewsWithIds.put(R.id.pdp_list_item_layout, 6);
        sViewsWithIds.put(R.id.item_image, 7);
    }

    public CalorieItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.label = subtitle;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 8L;
        }

        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setStatus(String status) {
        this.statusText_value =status;
        synchronized (this) {
            dirtyFlags |= 4L;
        }

        notifyPropertyChanged(491);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        String statusText_value = this.statusText_value;
        int count = this.count;

        // Each mask pairs a field's bit with the full-rebind bit 64: 72 is 64+8 for count, 65 is
        // 64+1 for title, 68 is 64+4 for status. For example, after setCount(250) alone dirtyFlags
        // is 8, so only condCount is non-zero and only the count text is rebuilt.
        long condCount = dirtyFlags & 72L;
        long condTitle = dirtyFlags & 65L;
        long condStatus = dirtyFlags & 68L;

        String countText = null;

        if (condCount != 0) {
            // Uses the calories string resource as a format with the count as its one argument;
            // countText stays null when the count bit is clear, but it is only used under the same
            // condition.
            countText = String.format(this.titleText.getResources().getString(R.string.calories), count);
        }

        // Calorie count
        if (condCount != 0){
            TextViewBindingAdapter.setText(this.titleText, countText);
        }

        // Fonts are applied only when bit 64 is set, which only invalidateAll does: regular weight
        // for three views and medium for the status view.
        if ((dirtyFlags & 64L) != 0) {
            FontUtils.applyFont(titleText,titleText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(priceText,priceText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(detailText,detailText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(statusText,statusText.getResources().getString(R.string.graphik_medium));


        }

        if(condStatus != 0){
            TextViewBindingAdapter.setText(this.priceText,statusText_value);
        }

        if(condTitle != 0){
            TextViewBindingAdapter.setText(this.statusText, title);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which every branch of executeBindings also tests, so
            // the next pass refreshes every text and font at once.
            dirtyFlags = 64L;
        }

        requestRebind();
    }

    public CalorieItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[5],
                (TextView) bindings[4], (ImageView) bindings[7],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1],
                (RelativeLayout) bindings[6]);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.detailText.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must run after the views are assigned, since the rebind it schedules reads them.
        invalidateAll();
    }
}
