/*
 * A FrameLayout used as an in-app dialog. Its constructor injects NavigationCenter and a Context,
 * then inflates the given layout into itself. Showing and dismissing go through NavigationCenter
 * rather than a window. saveState and restoreState use a BundleWrapper; the defaults here save
 * nothing and restore nothing, and subclasses can override them.
 */
package com.norvavo.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.navigation.NavigationCenter;

@SuppressLint("ViewConstructor")
public class ApplauseDialog extends FrameLayout {

    /**
     * Both fields are package-private so the generated members injector can assign them.
     */
    NavigationCenter navigationCenter;

    Context context;

    public int resId;

    public ApplauseDialog(Context context, int resId) {
        super(context);
        this.resId = resId;
        // Injection has to come before attachViews, because attachViews and the margin getters
        // read the injected context field. Without it they would throw a NullPointerException.
        DaggerInjector.get().inject(this);

        attachViews();
    }

    public BundleWrapper saveState() {
        return new BundleWrapper();
    }

    public void restoreState(BundleWrapper bundle) {
    }

    /**
     * removeAllViews first, so calling this again replaces the content instead of stacking a
     * second copy.
     */
    public void attachViews() {
        removeAllViews();
        FrameLayout frame = new FrameLayout(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null root ignores the layout's own root parameters, so the content is
        // sized only by lp below: it fills the parent, inset by the margins.
        View content = inflater.inflate(resId, null);

        this.addView(frame);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        int horizontalMargin = getHorizontalMargin();
        int verticalMargin = getVerticalMargin();
        lp.setMargins(horizontalMargin, verticalMargin,
                horizontalMargin, verticalMargin);
        this.addView(content, lp);

        // Swallows clicks so they do not reach the views behind the dialog
        content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public void onCancelled() {

    }

    public void show() {
        navigationCenter.showDialog(this);
    }

    public void removeFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(ApplauseDialog.this);
        }
    }

    public void dismiss() {
        navigationCenter.dismissDialog(this);

    }

    /**
     * getDimension returns float pixels, and the cast truncates them; for example 16.8 px becomes
     * 16.
     */
    public int getHorizontalMargin() {
        return (int) context.getResources().getDimension(
                R.dimen.applause_dialog_horizontal_margin);
    }

    public int getVerticalMargin() {
        return (int) context.getResources().getDimension(
                R.dimen.applause_dialog_vertical_margin);
    }

}
