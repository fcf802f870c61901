// Plain stand-in for the chart library's YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { INSIDE_CHART }

    public enum AxisDependency { LEFT }

    private YAxisLabelPosition position;
    private boolean drawZeroLine;

    public void setPosition(YAxisLabelPosition p) { position = p; }
    /**
     * Stored only; nothing draws it.
     */
    public void setDrawZeroLine(boolean draw) { drawZeroLine = draw; }
}
