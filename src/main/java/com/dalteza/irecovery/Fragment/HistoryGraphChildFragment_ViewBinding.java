package com.dalteza.irecovery.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalteza.irecovery.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binds HistoryGraphChildFragment's line chart, weekly list and month title; unbind clears them
 * again.
 */
public class HistoryGraphChildFragment_ViewBinding implements Unbinder {
  private HistoryGraphChildFragment target;

  @UiThread
  public HistoryGraphChildFragment_ViewBinding(HistoryGraphChildFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has another
    // type.
    target.graph = Utils.findRequiredViewAsType(source, R.id.graph, "field 'graph'", LineChart.class);
    target.recyclerWeekly = Utils.findRequiredViewAsType(source, R.id.recyclerWeekly, "field 'recyclerWeekly'", RecyclerView.class);
    target.txtGraphMonthYear = Utils.findRequiredViewAsType(source, R.id.txtGraphMonthYear, "field 'txtGraphMonthYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryGraphChildFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.graph = null;
    target.recyclerWeekly = null;
    target.txtGraphMonthYear = null;
  }
}
