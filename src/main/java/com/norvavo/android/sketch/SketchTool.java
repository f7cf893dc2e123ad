/*
 * Lists the editor tools with the drawable each one shows, and groups them. BRUSH, HIGHLIGHT and
 * PIXELATE are paint tools; RECT, ROUND_RECT and CIRCLE are shape tools.
 */
package com.norvavo.android.sketch;

import com.norvavo.android.R;

public enum SketchTool {

    /**
     * The two selector entries reuse a group member's icon; SketchToolItem swaps in the selected
     * member's icon while one of them is active.
     */
    BRUSH_SELECTOR(R.drawable.applause_editor_icon_pencil),
    BRUSH(R.drawable.applause_editor_icon_pencil),
    HIGHLIGHT(R.drawable.applause_editor_icon_highlight),
    PIXELATE(R.drawable.applause_editor_icon_pixelate),
    ARROW(R.drawable.applause_editor_icon_arrow),
    SHAPES_SELECTOR(R.drawable.applause_editor_icon_rectangle),
    RECT(R.drawable.applause_editor_icon_rectangle),
    ROUND_RECT(R.drawable.applause_editor_icon_rounded_rectangle),
    CIRCLE(R.drawable.applause_editor_icon_circle),
    LABEL(R.drawable.applause_editor_icon_text),
    MORE(R.drawable.applause_editor_icon_ellipsis),
    /**
     * NOP carries 0 rather than a drawable id.
     */
    NOP(0);

    public int iconRes;

    private SketchTool(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }
    
    public boolean isPaintTool() {
        return (this == BRUSH || this == HIGHLIGHT || this == PIXELATE);
    }

    public boolean isShapeTool() {
        return (this == RECT || this == ROUND_RECT || this == CIRCLE);
    }
}
