package com.gallavex.mobile.subwayapp03.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Text input that shows no selection or insertion menu (no copy, cut or paste), as used for card
 * data. Typing and the cursor work as usual.
 */
public class NoMenuEditText extends TextInputEditText {

    public NoMenuEditText(Context context) {
        super(context);
        blockMenus();
    }

    public NoMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        blockMenus();
    }

    public NoMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        blockMenus();
    }

    private void blockMenus() {
        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the action mode, so no menu appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        setCustomSelectionActionModeCallback(noMenu);
        setCustomInsertionActionModeCallback(noMenu);
        setLongClickable(false);
    }
}
