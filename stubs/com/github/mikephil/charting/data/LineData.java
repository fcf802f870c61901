// Plain stand-in for the chart library's LineData.
package com.github.mikephil.charting.data;

public class LineData {
    private final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) { this.dataSet = dataSet; }
    public LineDataSet getDataSet() { return dataSet; }
}
