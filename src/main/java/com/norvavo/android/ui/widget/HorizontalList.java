/*
 * Shows screenshot views from a ScreenshotsAdapter in a horizontally scrolling row. setAdapter
 * clears existing children, and then init builds a single horizontal LinearLayout holding one
 * clickable view per adapter item, because a HorizontalScrollView can host only one direct child.
 */
package com.norvavo.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvavo.android.R;
import com.norvavo.android.ui.ScreenshotsAdapter;

public class HorizontalList extends HorizontalScrollView {
    public HorizontalList(Context context) {
        super(context);
    }

    public HorizontalList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor only a placeholder image is added, so previews show something.
        if(isInEditMode()) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.applause_add_attachment);
            addView(imageView);
        }
    }

    public void init(ScreenshotsAdapter adapter) {
        LinearLayout listView = new LinearLayout(this.getContext());
        listView.setOrientation(LinearLayout.HORIZONTAL);
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        for(int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, listView);
            view.setClickable(true);
            listView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Calling init again without clearing first would add a second child, which
        // HorizontalScrollView rejects.
        this.addView(listView, this.getLayoutParams());
    }

    public void setAdapter(ScreenshotsAdapter adapter) {
        this.removeAllViews();
        this.init(adapter);
    }
}
