/*
 * Wires a promo-code form's views to their superclass fields and applies fonts to eleven of them.
 * The layout yields 37 view slots. Slots 12 to 36 are found by the view ids listed in viewIndexes,
 * and the rest come from the layout's binding tags; the constructor clears the tag on twelve
 * views. There is only one dirty bit: invalidateAll sets it during construction, and
 * executeBindings clears it and sets the fonts, so nothing else here changes view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class PromoCodeBinding extends BaseFormBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id maps to a fixed slot. The view found there must match the cast applied to that slot
     * in the constructor, or construction fails with a ClassCastException.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final TextView titleText;
    // Bit 1: full rebind pending.
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.image_promo_code, 12);
        viewIndexes.put(R.id.ll_to_be_applied_promo_code, 13);
        viewIndexes.put(R.id.rl_bottom_border, 14);
        viewIndexes.put(R.id.rl_enter_promo_code, 15);
        viewIndexes.put(R.id.address1_text_input_layout, 16);
        viewIndexes.put(R.id.layout_find_participating_location, 17);
        viewIndexes.put(R.id.ll_applied_promo_code, 18);
        viewIndexes.put(R.id.card_miam, 19);
        viewIndexes.put(R.id.iv_promo, 20);
        viewIndexes.put(R.id.tv_remove, 21);
        viewIndexes.put(R.id.ll_non_qualifying_error, 22);
        viewIndexes.put(R.id.card_miam_non_qualifying_error, 23);
        viewIndexes.put(R.id.iv_promo_non_qualifying, 24);
        viewIndexes.put(R.id.tv_remove_non_qualifying, 25);
        viewIndexes.put(com.gallavex.mobile.emea.tuki.R.id.promo_code, 26);
        viewIndexes.put(com.gallavex.mobile.emea.tuki.R.id.status_text, 27);
        viewIndexes.put(com.gallavex.mobile.emea.tuki.R.id.status_icon, 28);
        viewIndexes.put(com.gallavex.mobile.emea.tuki.R.id.status_divider, 29);
        viewIndexes.put(com.gallavex.mobile.emea.tuki.R.id.status_button, 30);
        viewIndexes.put(com.gallavex.mobile.emea.tuki.R.id.message_text, 31);
        viewIndexes.put(com.gallavex.mobile.emea.tuki.R.id.message_icon, 32);
        viewIndexes.put(com.gallavex.mobile.emea.tuki.R.id.message_button, 33);
        viewIndexes.put(com.gallavex.mobile.emea.tuki.R.id.promo_error_text, 34);
        viewIndexes.put(com.gallavex.mobile.emea.tuki.R.id.promo_info_view, 35);
        viewIndexes.put(com.gallavex.mobile.emea.tuki.R.id.promo_success_view, 36);
    }

    public PromoCodeBinding(DataBindingComponent dataBindingComponent, View root) {
        // The 37 must cover the highest slot used, which is 36 here. A smaller count would leave
        // the later slots missing from the array.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 37, includes, viewIndexes));
    }

    public PromoCodeBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Every slot from 0 to 36 is used exactly once. Slots 0 and 6 are kept here as rootLayout
        // and titleText, and the other 35 are passed to the superclass by position. Their order
        // must therefore match the superclass constructor's parameters, and adding a slot means
        // changing both viewIndexes and this list.
        super(
                dataBindingComponent,
                root,
                0,
                (TextInputLayout) objArr[16],
                (CardView) objArr[19],
                (CardView) objArr[23],
                (AppCompatEditText) objArr[2],
                (ImageView) objArr[12],
                (ImageView) objArr[20],
                (ImageView) objArr[24],
                (LinearLayout) objArr[17],
                (LinearLayout) objArr[18],
                (LinearLayout) objArr[22],
                (LinearLayout) objArr[13],
                (LinearLayout) objArr[14],
                (RelativeLayout) objArr[15],
                (TextView) objArr[1],
                (TextView) objArr[7],
                (Button) objArr[3],
                (AppCompatTextView) objArr[5],
                (AppCompatTextView) objArr[11],
                (TextView) objArr[9],
                (AppCompatTextView) objArr[4],
                (TextView) objArr[10],
                (TextView) objArr[8],
                (ImageView) objArr[21],
                (ImageView) objArr[25]
            , (android.widget.TextView) objArr[26]
            , (android.widget.TextView) objArr[27]
            , (android.widget.ImageView) objArr[28]
            , (android.view.View) objArr[29]
            , (android.widget.Button) objArr[30]
            , (android.widget.TextView) objArr[31]
            , (android.widget.ImageView) objArr[32]
            , (android.widget.Button) objArr[33]
            , (android.widget.TextView) objArr[34]
            , (android.view.View) objArr[35]
            , (android.view.View) objArr[36]
            );
        // Once mapBindings has built the array the tags have done their job, so they are cleared.
        searchInput.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        rootLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) objArr[6];
        titleText = textView;
        textView.setTag(null);
        firstLabel.setTag(null);
        secondLabel.setTag(null);
        actionButton.setTag(null);
        firstTitle.setTag(null);
        secondTitle.setTag(null);
        thirdLabel.setTag(null);
        fourthTitle.setTag(null);
        fifthLabel.setTag(null);
        fifthTitle.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then sets the single dirty
        // bit so that the first pass applies the fonts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true before the first pass has run, or after invalidateAll until the next pass.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Font names come from string resources. The search input, titleText, fifthLabel and all
        // five titles get graphik_regular, firstLabel and the button get graphik_cond_medium, and
        // secondLabel and thirdLabel get graphik_medium.
        if ((flags & 1) != 0) {
            AppCompatEditText appCompatEditText = searchInput;
            FontUtils.applyFont(appCompatEditText, appCompatEditText.getResources().getString(R.string.graphik_regular));
            TextView textView = titleText;
            FontUtils.applyFont(textView, textView.getResources().getString(R.string.graphik_regular));
            TextView textView2 = firstLabel;
            FontUtils.applyFont(textView2, textView2.getResources().getString(R.string.graphik_cond_medium));
            TextView textView3 = secondLabel;
            FontUtils.applyFont(textView3, textView3.getResources().getString(R.string.graphik_medium));
            Button button = actionButton;
            FontUtils.applyFont(button, button.getResources().getString(R.string.graphik_cond_medium));
            AppCompatTextView appCompatTextView = firstTitle;
            FontUtils.applyFont(appCompatTextView, appCompatTextView.getResources().getString(R.string.graphik_regular));
            AppCompatTextView appCompatTextView2 = secondTitle;
            FontUtils.applyFont(appCompatTextView2, appCompatTextView2.getResources().getString(R.string.graphik_regular));
            TextView textView4 = thirdLabel;
            FontUtils.applyFont(textView4, textView4.getResources().getString(R.string.graphik_medium));
            AppCompatTextView appCompatTextView3 = fourthTitle;
            FontUtils.applyFont(appCompatTextView3, appCompatTextView3.getResources().getString(R.string.graphik_regular));
            TextView textView5 = fifthLabel;
            FontUtils.applyFont(textView5, textView5.getResources().getString(R.string.graphik_regular));
            TextView textView6 = fifthTitle;
            FontUtils.applyFont(textView6, textView6.getResources().getString(R.string.graphik_regular));
        }
    }
}
