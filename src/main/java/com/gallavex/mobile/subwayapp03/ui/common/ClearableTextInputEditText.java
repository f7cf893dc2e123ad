/*
 * An edit text that shows a clear icon on its left or right while it has focus and holds text;
 * tapping the icon empties the field. The view registers itself as its own touch, focus and text
 * listener, and keeps any caller's touch and focus listeners in fields so it can pass events on to
 * them. The icon is taken from the drawable already set on the chosen side, or from a default
 * resource, and is shown or hidden by rewriting only that compound drawable slot.
 */
package com.gallavex.mobile.subwayapp03.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.gallavex.mobile.emea.tuki.R;

import androidx.core.content.ContextCompat;

public class ClearableTextInputEditText extends TextInputEditText implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {
    /**
     * Bounds are set in updateClearIcon, because setCompoundDrawables draws a drawable at the
     * bounds it already has.
     */
    public Drawable clearIcon;
    public IconSide iconSide = IconSide.RIGHT;
    public OnImeBackListener imeBackListener;
    public OnFocusChangeListener userFocusListener;
    public OnTouchListener userTouchListener;

    public ClearableTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    /**
     * Returns whatever currently fills the icon side's slot, so a non-null result is read as "icon
     * shown".
     */
    private Drawable getDisplayedDrawable() {
        return iconSide != null ? getCompoundDrawables()[iconSide.drawableIndex] : null;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Checks focus so that text set from code while unfocused does not show the icon.
        if (isFocused()) {
            setClearIconVisible(!editable.toString().isEmpty());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setup() {
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        // Order matters: the icon is read from the slot before setClearIconVisible(false) empties
        // that slot.
        updateClearIcon();
        setClearIconVisible(false);
    }

    public final void updateClearIcon() {
        clearIcon = null;
        if (iconSide != null) {
            clearIcon = getCompoundDrawables()[iconSide.drawableIndex];
        }
        // Falls back to the default icon when the chosen side has no drawable or iconSide is null.
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_x_1);
        }

        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        // Makes the view tall enough for the icon, e.g. an icon 24 high with padding 8 and 8 gives
        // a minimum of 40.
        int suggestedMinHeight = clearIcon.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom();
        if (getSuggestedMinimumHeight() < suggestedMinHeight) {
            setMinimumHeight(suggestedMinHeight);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(!getText().toString().isEmpty());
        } else {
            setClearIconVisible(false);
        }

        // Caller's listener runs after the icon has been updated.
        if (userFocusListener != null) {
            userFocusListener.onFocusChange(view, hasFocus);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (getDisplayedDrawable() != null) {
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();
            // The hit area spans the full height and reaches from the icon's inner edge to the
            // view's outer edge: on the right with width 300, paddingRight 16 and icon width 24 it
            // covers x 260 to 300; on the left it covers 0 to paddingLeft plus icon width.
            int left = (iconSide == IconSide.LEFT) ? 0 : (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth());
            int right = (iconSide == IconSide.LEFT) ? (getPaddingLeft() + clearIcon.getIntrinsicWidth()) : getWidth();
            boolean iconTapped = touchX >= left && touchX <= right && touchY >= 0 && touchY <= (getBottom() - getTop());

            if (iconTapped) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                }
                // Every event inside the icon is consumed, not only ACTION_UP, so the tap does not
                // reach the text as a cursor move.
                return true;
            }
        }

        // Touches outside the icon go to the caller's listener; with none set, false lets normal
        // editing handle them.
        return userTouchListener != null && userTouchListener.onTouch(view, event);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] cds = getCompoundDrawables();
        boolean wasVisible = getDisplayedDrawable() != null;
        // Skips the call when nothing changes, which avoids needless relayout on each keystroke.
        if (visible != wasVisible) {
            Drawable x = visible ? clearIcon : null;
            // Calls the superclass directly so that the override below does not rerun
            // updateClearIcon and read back the slot just emptied.
            super.setCompoundDrawables(
                    iconSide == IconSide.LEFT ? x : cds[0],
                    cds[1],
                    iconSide == IconSide.RIGHT ? x : cds[2],
                    cds[3]
            );
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // A drawable set from outside on the icon side becomes the new clear icon.
        updateClearIcon();
    }

    /**
     * Provides an override to change text color. This is useful when validating text, for example.
     *
     * @param errorEnabled Should the text color be changed to error, or default?
     */
    public void setErrorEnabled(boolean errorEnabled) {
        setTextColor(errorEnabled ? ContextCompat.getColor(getContext(), R.color.red) : ContextCompat.getColor(getContext(), R.color.black));
    }

    /**
     * Defines where the clear text icon should show up. Default is on the Right.
     *
     * @param iconSide The location to show the clear text icon.
     */
    public void setIconLocation(IconSide iconSide) {
        this.iconSide = iconSide;
        updateClearIcon();
    }

    /**
     * Provides an override to capture IME Back events
     *
     * @param backListener The {@link OnImeBackListener} to add.
     */
    public void setOnEditTextImeBackListener(OnImeBackListener backListener) {
        imeBackListener = backListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        // Stores the caller's listener instead of replacing this view, which setup registered
        // through the superclass.
        userFocusListener = onFocusChangeListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        userTouchListener = onTouchListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Notifies on the back key's release only, before the input method handles it, passing the
        // current text.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (imeBackListener != null) {
                imeBackListener.onImeBack(this, getText().toString());
            }
        }
        return super.dispatchKeyEvent(event);
    }
    public void setClearTextListener(ClearTextListener clearTextListener) {

    }


    public interface OnImeBackListener {
        abstract void onImeBack(ClearableTextInputEditText edittext, String text);
    }

    public interface ClearTextListener{
    }
    /**
     * Each drawableIndex is a position in the left, top, right, bottom array of compound
     * drawables.
     */
    public enum IconSide {
        LEFT(0),
        RIGHT(2);

        public final int drawableIndex;

        IconSide(int drawableIndex) {
            this.drawableIndex = drawableIndex;
        }
    }
}
