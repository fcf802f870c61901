// Plain stand-in for the chart library's LimitLine.
package com.github.mikephil.charting.components;

public class LimitLine {
    public enum LimitLabelPosition { LEFT_TOP, RIGHT_BOTTOM }

    private final float limit;
    private final String label;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    /**
     * These styling calls are ignored, unlike the library's.
     */
    public void enableDashedLine(float line, float space, float phase) { }
    public void setTextColor(int color) { }
    public void setLineColor(int color) { }
    public void setLabelPosition(LimitLabelPosition p) { }
}
