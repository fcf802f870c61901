/*
 * Wires PointsTrackerChildFragment to its inflated layout. The constructor looks up each bound
 * view by id, casts it to the declared type and stores it in the fragment's fields. It also hooks
 * all seven day buttons to showDailyDetail through debounced click listeners. It keeps its own
 * reference to each button so that unbind can later clear those listeners along with every field
 * it set; unbind can run only once.
 */
package com.dalteza.irecovery.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteza.irecovery.R;

public class PointsTrackerChildFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private PointsTrackerChildFragment target;

  /**
   * This and the next six fields each hold one day button, so unbind can remove its click listener
   * even after the fragment's own fields are nulled.
   */
  private View view2131624164;

  private View view2131624165;

  private View view2131624166;

  private View view2131624167;

  private View view2131624168;

  private View view2131624169;

  private View view2131624170;

  @UiThread
  public PointsTrackerChildFragment_ViewBinding(final PointsTrackerChildFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for each button lookup before the view is cast and stored.
    View view;
    // Required lookups throw if the id is absent from the layout, so a layout mismatch surfaces at
    // bind time instead of later as a null field.
    target.txtWeeklyPoints = Utils.findRequiredViewAsType(source, R.id.txtWeeklyPoints, "field 'txtWeeklyPoints'", TextView.class);
    target.txtPointsRemaining = Utils.findRequiredViewAsType(source, R.id.txtPointsRemaining, "field 'txtPointsRemaining'", TextView.class);
    target.progressPoints = Utils.findRequiredViewAsType(source, R.id.progressPoints, "field 'progressPoints'", ProgressBar.class);
    target.linearLayoutDays = Utils.findRequiredViewAsType(source, R.id.linearLayoutDays, "field 'linearLayoutDays'", LinearLayout.class);
    // Looked up as a plain View first so that the same object can be cast into the fragment field
    // and also given the click listener; the description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btnMonday, "field 'btnMonday' and method 'showDailyDetail'");
    target.btnMonday = Utils.castView(view, R.id.btnMonday, "field 'btnMonday'", RelativeLayout.class);
    view2131624164 = view;
    // The debounced listener forwards the tapped view itself, and showDailyDetail switches on its
    // id to pick the day.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showDailyDetail(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTuesday, "field 'btnTuesday' and method 'showDailyDetail'");
    target.btnTuesday = Utils.castView(view, R.id.btnTuesday, "field 'btnTuesday'", RelativeLayout.class);
    view2131624165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showDailyDetail(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWednesday, "field 'btnWednesday' and method 'showDailyDetail'");
    target.btnWednesday = Utils.castView(view, R.id.btnWednesday, "field 'btnWednesday'", RelativeLayout.class);
    view2131624166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showDailyDetail(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnThursday, "field 'btnThursday' and method 'showDailyDetail'");
    target.btnThursday = Utils.castView(view, R.id.btnThursday, "field 'btnThursday'", RelativeLayout.class);
    view2131624167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showDailyDetail(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFriday, "field 'btnFriday' and method 'showDailyDetail'");
    target.btnFriday = Utils.castView(view, R.id.btnFriday, "field 'btnFriday'", RelativeLayout.class);
    view2131624168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showDailyDetail(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaturday, "field 'btnSaturday' and method 'showDailyDetail'");
    target.btnSaturday = Utils.castView(view, R.id.btnSaturday, "field 'btnSaturday'", RelativeLayout.class);
    view2131624169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showDailyDetail(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSunday, "field 'btnSunday' and method 'showDailyDetail'");
    target.btnSunday = Utils.castView(view, R.id.btnSunday, "field 'btnSunday'", RelativeLayout.class);
    view2131624170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showDailyDetail(clickedView);
      }
    });
    // These two views are only stored; no listener is attached to them.
    target.txtDayName = Utils.findRequiredViewAsType(source, R.id.txtDayName, "field 'txtDayName'", TextView.class);
    target.txtDailyPoints = Utils.findRequiredViewAsType(source, R.id.txtDailyPoints, "field 'txtDailyPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsTrackerChildFragment target = this.target;
    // Guards against a second call, since the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the fragment.
    this.target = null;

    // Nulling the fragment's view fields stops it from holding on to views after its layout is
    // gone.
    target.txtWeeklyPoints = null;
    target.txtPointsRemaining = null;
    target.progressPoints = null;
    target.linearLayoutDays = null;
    target.btnMonday = null;
    target.btnTuesday = null;
    target.btnWednesday = null;
    target.btnThursday = null;
    target.btnFriday = null;
    target.btnSaturday = null;
    target.btnSunday = null;
    target.txtDayName = null;
    target.txtDailyPoints = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, and the
    // stored view is then released too.
    view2131624164.setOnClickListener(null);
    view2131624164 = null;
    view2131624165.setOnClickListener(null);
    view2131624165 = null;
    view2131624166.setOnClickListener(null);
    view2131624166 = null;
    view2131624167.setOnClickListener(null);
    view2131624167 = null;
    view2131624168.setOnClickListener(null);
    view2131624168 = null;
    view2131624169.setOnClickListener(null);
    view2131624169 = null;
    view2131624170.setOnClickListener(null);
    view2131624170 = null;
  }
}
