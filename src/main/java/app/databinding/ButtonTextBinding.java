package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

/**
 * Binds a title, a subtitle and a button. With no variables to bind, the only work is applying
 * fonts once.
 */
public class ButtonTextBinding extends PairTextBinding {

    public static final h1.g_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ButtonTextBinding(h1.e_2 bindingComponent, View view) {
        // 4 is the view array size; the highest slot read is 3, the button.
        this(bindingComponent, view, h1.g_2.w(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public ButtonTextBinding(h1.e_2 bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0,

                (TextView) objArr[1],

                (TextView) objArr[2],

                (Button)objArr[3]
        );
        titleText.setTag(null);
        subtitleText.setTag(null);
        rootLayout =(RelativeLayout)objArr[0];
        rootLayout.setTag(null);
        actionButton.setTag(null
        );

        E(view);
        t();
    }


    @Override
    public boolean s() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void t() {
        synchronized (this) {
            // 0x4 is the only bit i() checks, so a full rebind just applies the fonts again.
            mDirtyFlags = 0x4L;
        }
        z();
    }


    @Override
    public void i() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x4L) != 0) {

            FontUtils.applyFont(titleText,titleText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(subtitleText,subtitleText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(actionButton,actionButton.getResources().getString(R.string.graphik_cond_medium));

        }
    }

}
