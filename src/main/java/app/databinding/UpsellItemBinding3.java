/*
 * Binds an item row of a button and four text views, filling two of the texts from title and
 * subtitle and hiding each one when its string is empty. setTitle and setSubtitle store the value,
 * set their own dirty bit under the lock, notify observers and request a rebind, while
 * invalidateAll sets a full-rebind bit. executeBindings takes and clears the flags, then applies
 * fonts, text or visibility for each bit that is set, so a title change leaves the subtitle view
 * untouched.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UpsellItemBinding3 extends AccountDetailsBinding2 {

    public static final IncludedLayouts includedLayouts = null;

    /**
     * Four views with ids but no binding tags are placed at slots 6 to 9 of the ten-slot array;
     * slots 0 to 5 are tagged.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.upsell_item_layout, 6);
        sViewsWithIds.put(R.id.img_miam, 7);
        sViewsWithIds.put(R.id.price_and_calories, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    /**
     * Slot 0, the root, is kept here because the base constructor does not take it.
     */
    public final RelativeLayout rootLayout;
    public UpsellItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }

    public UpsellItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (View) bindings[9]
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            );
        this.accountButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountName.setTag(null);
        this.accountEmail.setTag(null);
        this.accountPhone.setTag(null);
        this.accountStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit and is part of both masks in executeBindings, so a
                // full rebind also reapplies the title and subtitle.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {

        this.title = Title;
        synchronized(this) {
            // Bit 0x10 marks a title change and is tested through mask 0x110.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {

        this.subtitle = Subtitle;
        synchronized(this) {
            // Bit 0x4 marks a subtitle change and is tested through mask 0x104.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a setter running now can be applied
        // in this pass and again in the rebind it requests.
        java.lang.String subtitle = this.subtitle;
        int accountNameVisibility = 0;
        java.lang.String title = this.title;
        int accountPhoneVisibility = 0;
        if ((dirtyFlags & 0x104L) != 0) {

                    // read TextUtils.isEmpty(subtitle)
                    boolean subtitleEmpty = false;
                    // TextUtils.isEmpty treats null and a zero-length string alike, so both lead
                    // to GONE below.
                    subtitleEmpty = TextUtils.isEmpty(subtitle);


                    if ((dirtyFlags & 0x104L) != 0) {
                        if (subtitleEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE
                    accountPhoneVisibility = (subtitleEmpty) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x110L) != 0) {

                    // read TextUtils.isEmpty(title)
                    boolean titleEmpty = false;
                    // The same rule applies to the title, which drives accountName rather than
                    // accountPhone.
                    titleEmpty = TextUtils.isEmpty(title);


                    if ((dirtyFlags & 0x110L) != 0) {
                        if (titleEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
                    accountNameVisibility = (titleEmpty) ? View.GONE : View.VISIBLE;
        }
        // Fonts for all five views are set only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {

            FontUtils.applyFont(this.accountButton, this.accountButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.accountName, this.accountName.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.accountEmail, this.accountEmail.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.accountPhone, this.accountPhone.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.accountStatus, this.accountStatus.getResources().getString(R.string.graphik_medium));
        }
        // For example, setTitle("Menu") after the first bind leaves flags at 0x10, so accountName
        // gets the text and VISIBLE while the subtitle block at 0x104 is skipped.
        if ((dirtyFlags & 0x110L) != 0) {

            TextViewBindingAdapter.setText(this.accountName, title);
            this.accountName.setVisibility(accountNameVisibility);
        }
        // On a full rebind both this block and the title block run, so both texts refresh from the
        // fields.
        if ((dirtyFlags & 0x104L) != 0) {

            TextViewBindingAdapter.setText(this.accountPhone, subtitle);
            this.accountPhone.setVisibility(accountPhoneVisibility);
        }
    }
}
