/*
 * A two-button alert built on the generic dialog layout. Subclasses fill it in by overriding the
 * empty setup hooks for title, body and the two buttons. show first passes the dialog to
 * navigation, then runs the hooks, then makes visible each view that ended up with text.
 */
package com.norvavo.android.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvavo.android.R;

public class AlertDialog extends ApplauseDialog {
    public TextView title;
    public TextView body;

    public Button rightBtn;
    public Button leftBtn;

    /**
     * ApplauseDialog's constructor calls this, so it runs before this class's own constructor
     * body. These fields must keep no initializers, or the lookups stored here would be set back
     * to null afterwards.
     */
    @Override
    public void attachViews() {
        super.attachViews();
        title = (TextView) findViewById(R.id.applause_generic_dialog_title);
        body = (TextView) findViewById(R.id.applause_generic_dialog_body);
        rightBtn = (Button) findViewById(R.id.applause_generic_dialog_right_btn);
        leftBtn = (Button) findViewById(R.id.applause_generic_dialog_left_btn);
    }

    /**
     * The hooks run after super.show(), so the dialog is already handed to NavigationCenter when
     * texts and listeners are set.
     */
    @Override
    public void show() {
        super.show();
        setupTitle(title);
        setupBody(body);
        setupRightButton(rightBtn);
        setupLeftButton(leftBtn);

        showIfSet(title);
        showIfSet(body);
        showIfSet(rightBtn);
        showIfSet(leftBtn);
    }

    /**
     * This only ever makes a view visible. A view left with empty text keeps the visibility the
     * layout gave it.
     */
    public void showIfSet(TextView textView) {
        if (!TextUtils.isEmpty(textView.getText())) {
            textView.setVisibility(View.VISIBLE);
        }
    }

    public AlertDialog(Context context) {
        super(context, R.layout.applause_dialog_generic);
    }

    /**
     * The four setup hooks are empty here and exist to be overridden; a subclass that leaves one
     * alone leaves that view without text.
     */
    public void setupTitle(TextView title) {
    }

    public void setupBody(TextView body) {
    }

    public void setupRightButton(Button button) {
    }

    public void setupLeftButton(Button button) {
    }

    /**
     * The two colours come from colour-state resources, so a button's text colour can change with
     * its pressed or enabled state.
     */
    public ColorStateList getNegativeColor() {
        return getResources().getColorStateList(R.color.applause_dialog_button_text_negative);
    }

    public ColorStateList getPositiveColor() {
        return getResources().getColorStateList(R.color.applause_dialog_button_text_positive);
    }

}
