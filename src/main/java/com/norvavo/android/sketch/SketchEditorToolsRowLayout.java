/*
 * Builds a row of tool buttons, one for each SketchTool passed to initTools, and forwards taps to
 * the presenter. Each button is backed by a SketchToolItem held in toolbarItems. updateView walks
 * that list to refresh each button's selection state and icon.
 */
package com.norvavo.android.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SketchEditorToolsRowLayout extends LinearLayout {

    private LayoutInflater layoutInflater;
    private SketchEditorPresenter presenter;
    private List<SketchToolItem> toolbarItems = new ArrayList<SketchToolItem>();

    public SketchEditorToolsRowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SketchEditorToolsRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        layoutInflater = inflater;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void initTools(SketchTool... tools) {
        final LayoutInflater inflater = layoutInflater;
        // Clearing both the child views and the item list lets initTools be called again without
        // duplicating buttons, and keeps toolbarItems in step with the children.
        removeAllViews();
        toolbarItems.clear();

        for (final SketchTool tool : tools) {
            final SketchToolItem item = new SketchToolItem(inflater, tool);
            toolbarItems.add(item);
            View view = item.inflateView(this);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The presenter field is read when the tap happens, not when the listener is
                    // built, so a setPresenter call made after initTools still takes effect.
                    item.selectTool(presenter);
                }
            });
            addView(view);
        }
    }

    public void updateView(SketchTool selectedTool) {
        for (SketchToolItem toolbarItem : toolbarItems) {
            toolbarItem.updateSelection(selectedTool);
        }
    }

    public void setPresenter(SketchEditorPresenter presenter) {
        this.presenter = presenter;
    }
}
