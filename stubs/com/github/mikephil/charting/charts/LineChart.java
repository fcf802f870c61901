// Plain stand-in for the chart library's LineChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint();
    private LineData data;
    private float minYRange;

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public LineData getData() { return data; }
    public void setData(LineData d) { data = d; }
    public void setDescription(String text) { }
    public void setDrawGridBackground(boolean draw) { }
    public void setVisibleXRangeMinimum(float min) { }
    public void setVisibleYRangeMinimum(float min, YAxis.AxisDependency axis) { minYRange = min; }
    /**
     * Redraws at once with no animation, unlike the library, which animates both axes over the
     * given milliseconds.
     */
    public void animateXY(int durationX, int durationY) { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        IAxisValueFormatter formatter = xAxis.getValueFormatter();
        List<Entry> entries = data == null ? null : data.getDataSet().getEntries();
        // Draws nothing without an X value formatter, unlike the library, which falls back to a
        // default one; axes, grid, legend and limit lines are never drawn here.
        if (entries == null || entries.isEmpty() || formatter == null) return;
        int n = entries.size();
        float maxY = minYRange;
        for (Entry e : entries) maxY = Math.max(maxY, e.getY());
        float text = paint.getTextSize(), bottom = getHeight() - 2 * text;
        float scaleY = maxY > 0 ? bottom / maxY : 0, stepX = n > 1 ? getWidth() / (n - 1f) : 0;

        Path line = new Path();
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            Entry e = entries.get(i);
            float y = bottom - e.getY() * scaleY;
            if (i == 0) line.moveTo(0, y); else line.lineTo(i * stepX, y);
            String label = formatter.getFormattedValue(e.getX(), xAxis);
            if (label != null) canvas.drawText(label, i * stepX, getHeight() - text / 2, paint);
        }
        if (data.getDataSet().isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo((n - 1) * stepX, bottom);
            fill.lineTo(0, bottom);
            paint.setColor(data.getDataSet().getFillColor());
            canvas.drawPath(fill, paint);
            paint.setColor(0xFF000000);
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
    }
}
