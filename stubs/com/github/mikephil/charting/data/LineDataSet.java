// Plain stand-in for the chart library's LineDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    public enum Mode { CUBIC_BEZIER }

    private final List<Entry> entries;
    private boolean drawFilled;
    private int fillColor;

    public LineDataSet(List<Entry> entries, String label) { this.entries = entries; }

    public List<Entry> getEntries() { return entries; }
    /**
     * Mode, circles and values are ignored; lines here are always straight.
     */
    public void setMode(Mode m) { }
    public void setDrawCircles(boolean draw) { }
    public void setDrawValues(boolean draw) { }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setFillColor(int color) { fillColor = color; }
    public int getFillColor() { return fillColor; }
}
