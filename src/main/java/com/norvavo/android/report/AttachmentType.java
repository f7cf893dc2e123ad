package com.norvavo.android.report;

/**
 * Where a report attachment can come from.
 */
public enum AttachmentType {
    SCREENSHOT,
    CAMERA,
    VIDEO,
    GALLERY_IMAGE,
    GALLERY_VIDEO
}
