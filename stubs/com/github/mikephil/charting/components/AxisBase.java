// Plain stand-in for the chart library's AxisBase.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private final List<LimitLine> limitLines = new ArrayList<>();
    private IAxisValueFormatter valueFormatter;
    private boolean drawGridLines = true, drawAxisLine = true, drawLabels = true;
    private int labelCount = 6, axisLineColor;
    private float granularity;

    public void setValueFormatter(IAxisValueFormatter f) { valueFormatter = f; }
    /**
     * Null until set, unlike the library, which returns a default formatter.
     */
    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }
    public void addLimitLine(LimitLine line) { limitLines.add(line); }
    public List<LimitLine> getLimitLines() { return limitLines; }
    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }
    public void setDrawAxisLine(boolean draw) { drawAxisLine = draw; }
    public void setDrawLabels(boolean draw) { drawLabels = draw; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public void setGranularity(float g) { granularity = g; }
    /**
     * The force flag is ignored.
     */
    public void setLabelCount(int count, boolean force) { labelCount = count; }
}
