/*
 * Enumerates four report severities. Each pairs a numeric value and a lowercase wire string with
 * the label, drawable and color resources used to show it. fromInt and fromString map numbers or
 * text back to a constant and fall back to LOW for anything unrecognised. The drawable and color
 * getters resolve the stored resource ids through the injected Resources on every call.
 */
package com.norvavo.android.protocol.model;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;

public enum Severity {

    /**
     * Each numeric value equals the constant's ordinal, which fromInt relies on by indexing
     * values() directly; reordering or inserting constants changes that mapping.
     */
    LOW(0, "low", R.string.applause_severity_low, R.drawable.applause_report_seekbar_low, R.drawable.applause_report_seekbar_thumb_low, R.color.applause_report_severity_low),
    MEDIUM(1, "medium", R.string.applause_severity_medium, R.drawable.applause_report_seekbar_medium, R.drawable.applause_report_seekbar_thumb_medium, R.color.applause_report_severity_medium),
    HIGH(2, "high", R.string.applause_severity_high, R.drawable.applause_report_seekbar_high, R.drawable.applause_report_seekbar_thumb_high, R.color.applause_report_severity_high),
    CRITICAL(3, "critical", R.string.applause_severity_critical, R.drawable.applause_report_seekbar_critical, R.drawable.applause_report_seekbar_thumb_critical, R.color.applause_report_severity_critical);

    private int value;
    private int labelRes;
    private int backgroundDrawable;
    private int thumbDrawable;
    private int textColor;
    private String valueStr;

    Severity(int value, String valueStr, int labelRes, int backgroundDrawable, int thumbDrawable, int textColor) {
        this.value = value;
        this.valueStr = valueStr;
        this.labelRes = labelRes;
        this.backgroundDrawable = backgroundDrawable;
        this.thumbDrawable = thumbDrawable;
        this.textColor = textColor;
    }

    /**
     * Out-of-range input falls back to LOW: -1 and 4 both give LOW, while 2 gives HIGH.
     */
    public static Severity fromInt(final int severity) {
        if (severity < 0) {
            return LOW;
        }

        if (severity >= values().length) {
            return LOW;
        }
        return Severity.values()[severity];
    }

    /**
     * Matching ignores case, so "High" gives HIGH; null, empty or unknown text gives LOW.
     */
    public static Severity fromString(final String severity) {
        if (TextUtils.isEmpty(severity)) {
            return LOW;
        }

        for (Severity t : Severity.values()) {
            if (severity.equalsIgnoreCase(t.getValueStr())) {
                return t;
            }
        }

        return LOW;
    }

    public Drawable getProgressDrawable() {
        return DaggerInjector.get().getResources().getDrawable(backgroundDrawable);
    }

    public int getTextColor() {
        return DaggerInjector.get().getResources().getColor(textColor);
    }

    public Drawable getThumbDrawable() {
        return DaggerInjector.get().getResources().getDrawable(thumbDrawable);
    }

    public static Severity getDefault() {
        return LOW;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public int getValue() {
        return value;
    }

    public String getValueStr() {
        return valueStr;
    }
}
