/*
 * Builds and shows a Snackbar pinned to the top of its parent, using settings collected in a
 * Builder. The Builder takes the anchor view, message, text color and background, plus optional
 * action type, animations, icon, action text and top margin. build copies all of these into a
 * SnackbarMessage. show creates the Snackbar, styles and positions it, adds an icon or an action
 * button, and keeps it in the snackbar field. dismiss uses that field and, when an exit animation
 * was loaded in show, waits for the animation to end; priority comes from the action type.
 */
package app.util;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.gallavex.mobile.emea.tuki.R;

import androidx.core.content.ContextCompat;

public class SnackbarMessage {
    private View anchorView = null;
    private String message = "";

    private int textColor;
    private int backgroundRes;
    private ActionType actionType = ActionType.NO_ACTION;
    private Priority priority = Priority.NORMAL;
    private int inAnimRes;
    private int outAnimRes;
    private String actionText = "";
    /**
     * Zero leaves the Snackbar's default action text color in place.
     */
    private int actionTextColor;
    private int iconRes;
    /**
     * Loaded in show only when both resource ids are non-zero. A non-null outAnimation is what
     * makes dismiss animate.
     */
    private Animation inAnimation, outAnimation;

    /**
     * Null before show and after a dismiss completes. isShown and dismiss depend on it.
     */
    private Snackbar snackbar;
    private int topMargin;

    /**
     * Copies every Builder field. priority was already derived in setActionType, so it is HIGH for
     * button or icon messages and NORMAL otherwise.
     */
    public SnackbarMessage(SnackbarMessage.Builder builder) {
        //required builder params
        anchorView = builder.view;
        message = builder.message;
        textColor = builder.textColor;
        backgroundRes = builder.backgroundRes;

        //optional builder params.
        actionType = builder.actionType;
        priority = builder.priority;
        inAnimRes = builder.inAnimRes;
        outAnimRes = builder.outAnimRes;
        actionText = builder.actionText;
        actionTextColor = builder.actionTextColor;
        iconRes = builder.iconRes;
        topMargin = builder.topMargin;

    }

    private void onIconClick(View v){

    }
    private void onActionClick(View v){
    }

    public static class Builder {
        private final View view;
        private final String message;
        private final int textColor;
        private final int backgroundRes;
        private int iconRes;
        private ActionType actionType = ActionType.NO_ACTION;
        private Priority priority = Priority.NORMAL;
        private int inAnimRes;
        private String actionText;
        private int outAnimRes;
        private int topMargin;
        private int actionTextColor;

        public Builder(View anchorView, String message, int textColor, int backgroundRes) {
            this.view = anchorView;
            this.message = message;
            this.textColor = textColor;
            this.backgroundRes = backgroundRes;
        }

        /**
         * Priority follows the action type: ACTION_BUTTON or ACTION_ICON give HIGH, and NO_ACTION
         * gives NORMAL. MEDIUM is not assigned by this method.
         */
        public Builder setActionType(ActionType actionType) {
            this.actionType = actionType;
            if (actionType == ActionType.ACTION_BUTTON || actionType == ActionType.ACTION_ICON) {
                priority = Priority.HIGH;
            } else {
                priority = Priority.NORMAL;
            }
            return this;
        }

        public Builder setTopMargin(int topMargin){
            this.topMargin = topMargin;
            return this;
        }

        /**
         * Both ids must be non-zero for show to use either one; passing only one turns animation
         * off.
         */
        public Builder setAnimations(int inAnimRes, int outAnimRes) {
            this.inAnimRes = inAnimRes;
            this.outAnimRes = outAnimRes;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setActionText(String actionText) {
            this.actionText = actionText;
            return this;
        }

        public SnackbarMessage build() {
            return new SnackbarMessage(this);
        }
    }

    public enum ActionType {
        NO_ACTION,
        /**
         * Action type to signify you are representing a button press
         * within the snackbar.
         */
        ACTION_BUTTON,
        /**
         * Action type to signify you are representing a button press
         * within the snackbar.
         */
        ACTION_ICON
    }

    public enum Priority {
        NORMAL,
        MEDIUM,
        HIGH
    }

    /**
     * Cancel the Snackbar after it has been shown.
     */
    public void dismiss() {
        // Calling dismiss before show, or after a dismiss has completed, does nothing.
        if (snackbar == null) {
            return;
        }
         // Without an exit animation, the Snackbar is dismissed and all references are cleared at
         // once.
         if (outAnimation == null) {
        snackbar.dismiss();
        snackbar = null;
        inAnimation = null;
        outAnimation = null;
        return;
        }
        final View view = snackbar.getView();
        // With an exit animation, the view is hidden and the Snackbar dismissed only when the
        // animation ends. Until then the snackbar field stays set, and isShown can still return
        // true.
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
        snackbar.dismiss();
        snackbar = null;
        inAnimation = null;
        outAnimation = null;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
        });
        view.startAnimation(outAnimation);
        }

    /**
     * Show the snackbar to the anchored view.
     */
    public void show() {
        // Each call creates a new Snackbar and replaces the field, so an earlier one can no longer
        // be reached by dismiss.
        snackbar = createSnackbar(anchorView, message, backgroundRes);
        View snackView = snackbar.getView();

        if (inAnimRes != 0 && outAnimRes != 0) {
            inAnimation = AnimationUtils.loadAnimation(anchorView.getContext(), inAnimRes);
            outAnimation = AnimationUtils.loadAnimation(anchorView.getContext(), outAnimRes);
            snackView.setAnimation(inAnimation);
            AccessibilityUtils.performClickDelayed(snackView, 0, 8, anchorView.getContext());

        }
        // At most one of icon or button is added; NO_ACTION adds neither.
        if (actionType == ActionType.ACTION_ICON) {
            ImageView imageView = addActionIcon(snackbar, iconRes);
            imageView.setOnClickListener(this::onIconClick);
        } else if (actionType == ActionType.ACTION_BUTTON) {
            TextView textView = showActionButton(snackbar, actionText);
            textView.setOnClickListener(this::onActionClick);
        }
        // createSnackbar set the duration to LENGTH_LONG, so the bar also hides on its own after
        // the long timeout.
        snackbar.show();
    }

    @NonNull
    private Snackbar createSnackbar(View view, String message, int backgroundRes) {
        // Created with LENGTH_INDEFINITE, but setDuration below replaces this with LENGTH_LONG,
        // which is the value that applies.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundResource(backgroundRes);
        // Either branch moves the bar to the top with the given margin. Outside a
        // CoordinatorLayout it is also stretched to full width.
        if (snackBarView.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = ((CoordinatorLayout.LayoutParams) snackBarView.getLayoutParams());
            params.gravity = Gravity.TOP;
            params.topMargin = topMargin;
            snackbar.getView().setLayoutParams(params);
        } else {
            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
            params.topMargin = topMargin;
            snackbar.getView().setLayoutParams(params);
        }
        snackbar.setDuration(BaseTransientBottomBar.LENGTH_LONG);
        TextView tv = snackBarView.findViewById(R.id.snackbar_text);
        // Loads a medium-weight font file from the app's assets each time a Snackbar is created.
        Typeface typefaceSubwayMedium = Typeface.createFromAsset(snackBarView.getContext().getAssets(), "fonts/SubwaySansLCGApp-Medium.ttf");
        tv.setTypeface(typefaceSubwayMedium);
        tv.setTextColor(ContextCompat.getColor(view.getContext(), textColor));
        tv.setTextColor(ContextCompat.getColor(view.getContext(), textColor));
        // Long messages wrap to at most five lines.
        tv.setMaxLines(5);
        // A color resource of zero is skipped, since zero is not a valid resource id.
        if(actionTextColor != 0) {
            snackbar.setActionTextColor(ContextCompat.getColor(view.getContext(), actionTextColor));
        }
        return snackbar;
    }

    @NonNull
    private TextView showActionButton(Snackbar snackbar, String actionText) {
        // Reuses the Snackbar's own action TextView, made visible and given the text.
        TextView snackBarBtn = snackbar.getView().findViewById(R.id.snackbar_action);
        snackBarBtn.setVisibility(View.VISIBLE);
        snackBarBtn.setText(actionText);
        return snackBarBtn;
    }

    @NonNull
    private ImageView addActionIcon(Snackbar snackbar, int iconRes) {
        // The icon is added to the action view's parent SnackbarContentLayout and fills its
        // height. It is hidden from accessibility services, so only the bar's text is announced.
        TextView snackBarBtn = snackbar.getView().findViewById(R.id.snackbar_action);
        ImageView iconImage = new ImageView(snackbar.getContext());
        iconImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iconImage.setImageResource(iconRes);
        iconImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ((SnackbarContentLayout) snackBarBtn.getParent()).addView(iconImage, lp);
        return iconImage;
    }

    public Priority getPriority() {
        return priority;
    }

    /**
     * True only while a Snackbar exists and the library reports it as shown.
     */
    public boolean isShown() {
        return snackbar != null && snackbar.isShown();
    }
}
