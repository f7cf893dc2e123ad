/*
 * Turns touches on a row of star image children into a whole-star rating and reports each change
 * to an optional listener. onSizeChanged records the bar width and the pixels per star, which
 * getPositionForX uses to map a touch x to a star count. Down and move events show that count as
 * pressed, and the up event shows it as selected; both store it in rating and notify.
 * RatingSavedState carries the rating through state saving, and restoring reselects the stars,
 * which notifies again.
 */
package com.norvavo.android.ui.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ApplauseRatingBar extends LinearLayout implements View.OnTouchListener {

    int rating = 0;
    int width = 0;
    /**
     * Pixels per star from integer division; any leftover pixels lie past the last full star.
     */
    int widthPerStar;
    OnRatingChangeListener onRatingChangeListener = null;
    
    public ApplauseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    /**
     * Divides x by the star width and rounds any remainder up. With width 500 and five stars of
     * 100 pixels, x = 250 gives 2 plus a remainder of 50, so 3, and x = 200 gives exactly 2; with
     * width 503, x = 503 gives 6, which is capped at 5.
     */
    public int getPositionForX(float x) {
        int position;
        // Touches left of the bar count as one star, whereas x exactly 0 divides to 0.
        if(x < 0) {
            position = 1;
        } else if(x > width) {
            position = getChildCount();
        } else {
            // determine the position from the pixel count
            position = (int)x / widthPerStar;
            // if there are any remainder pixels, increment.
            position += (int)x % widthPerStar > 0 ? 1 : 0;
            // leftover pixels past the last full star still belong to the last star
            position = Math.min(position, getChildCount());
        }
        
        return position;
    }
    
    /**
     * Fires on every press and selection change, so a drag can report the same value many times.
     */
    public void notifyListener() {
        if(this.onRatingChangeListener != null) {
            this.onRatingChangeListener.onRatingChanged(this.rating);
        }
    }

    @Override 
    public void onFinishInflate () { 
        super.onFinishInflate();
        // determine how many pixels for every star
        widthPerStar = width / this.getChildCount();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof RatingSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        RatingSavedState ss = (RatingSavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());
        
        this.setSelectedStars(ss.rating);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        RatingSavedState ss = new RatingSavedState(superState);
        ss.rating = this.rating;
        return ss;
    }

    @Override
    public void onSizeChanged (int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // record the full width and then determine how many pixels for each star
        width = w;
        widthPerStar = w / this.getChildCount();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //what cell for the x
        int rating = this.getPositionForX(event.getX());
        if(event.getAction() == MotionEvent.ACTION_UP) {
            this.setSelectedStars(rating);
        } else if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            this.setPressedStars(rating);
        } else if(event.getAction() == MotionEvent.ACTION_CANCEL) {
            // on cancel, go back to the current rating.
            this.setSelectedStars(this.rating);
        }
        
        // Consuming the down event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Each child must be an ImageView or the cast fails; selected is cleared so only the pressed
     * look shows.
     */
    public void setPressedStars(int rating) {
        for(int i = 0; i < this.getChildCount(); i++) {
            ImageView image = (ImageView)getChildAt(i);
            image.setSelected(false);
            image.setPressed(i < rating);
        }
        this.rating = rating;
        this.notifyListener();
    }

    /**
     * Out-of-range values are ignored without notifying; 0 clears every star.
     */
    public void setRating(int rating) {
        if(rating < 0 || rating > this.getChildCount()) return;
        this.setSelectedStars(rating);
    }

    public void setSelectedStars(int rating) {
        for(int i = 0; i < this.getChildCount(); i++) {
            ImageView image = (ImageView)getChildAt(i);
            image.setPressed(false);
            image.setSelected(i < rating);
        }
        this.rating = rating;
        this.notifyListener();
    }

    private void init(){
        this.setOnTouchListener(this);
    }

    /**
     * Returning false leaves the event unconsumed, so onTouchEvent still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public void setOnRatingBarChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public static interface OnRatingChangeListener {
        public void onRatingChanged(int rating);
    }

    public static class RatingSavedState extends BaseSavedState {
        public int rating;

        public static final Parcelable.Creator<RatingSavedState> CREATOR =
                new Parcelable.Creator<RatingSavedState>() {
                    @Override
                    public RatingSavedState createFromParcel(Parcel source) {
                        return new RatingSavedState(source);
                    }

                    @Override
                    public RatingSavedState[] newArray(int size) {
                        return new RatingSavedState[size];
                    }
                };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Written after the parent's data, in the order the parcel constructor reads it back.
            dest.writeInt(rating);
        }

        public RatingSavedState(Parcelable superState) {
            super(superState);
        }

        public RatingSavedState(Parcel in) {
            super(in);
            this.rating = in.readInt();
        }
    }
}
