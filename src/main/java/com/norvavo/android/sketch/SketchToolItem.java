/*
 * Binds one SketchTool to an inflated ImageView in the tools row and reports taps to the
 * presenter. It also refreshes the view's selected state and icon from the currently selected
 * tool. inflateView must run before updateSelection, because updateSelection writes to imageView.
 */
package com.norvavo.android.sketch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvavo.android.R;

public class SketchToolItem {
    public final LayoutInflater inflater;
    public final SketchTool tool;
    public ImageView imageView;
    
    public SketchToolItem(LayoutInflater inflater, SketchTool tool) {
        this.inflater = inflater;
        this.tool = tool;
    }
    
    public void updateSelection(SketchTool selectedTool) {
        int iconRes = tool.getIconRes();
        boolean isSelected;
        // A selector stands for its whole group. When HIGHLIGHT is active, BRUSH_SELECTOR shows as
        // selected with the highlight icon; when ARROW is active, it is unselected and falls back
        // to its own icon.
        switch (tool) {
            case BRUSH_SELECTOR:
                isSelected = selectedTool.isPaintTool();
                iconRes = selectedTool.isPaintTool() ? selectedTool.getIconRes() : tool.getIconRes();
                break;
            case SHAPES_SELECTOR:
                isSelected = selectedTool.isShapeTool();
                iconRes = selectedTool.isShapeTool() ? selectedTool.getIconRes() : tool.getIconRes();
                break;
            default:
                isSelected = selectedTool == tool;
                break;
        }
        imageView.setSelected(isSelected);
        imageView.setImageResource(iconRes);
    }

    public View inflateView(ViewGroup viewGroup) {
        // Passing false means the inflated view is not attached here; the caller adds it itself.
        imageView = (ImageView) inflater.inflate(
                R.layout.applause_sketch_tool_view,
                viewGroup,
                false);
        return imageView;
    }

    public void selectTool(SketchEditorPresenter presenter) {
        presenter.toolSelected(tool);
    }

}
