/*
 * Binds a PointsDetailActivity's views by id. The back and add buttons are found, stored and given
 * debouncing click listeners that call goBack and addPoints. The title, the five recycler views
 * and the total label are stored as fields. A missing id or a wrong view type makes the lookup
 * throw. unbind may run once; it nulls every field and removes both listeners, which is why the
 * two clickable views are also kept in fields here.
 */
package com.dalteza.irecovery.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteza.irecovery.R;

public class PointsDetailActivity_ViewBinding implements Unbinder {
  private PointsDetailActivity target;

  /**
   * The back button, kept so unbind can detach its listener.
   */
  private View view2131624238;

  /**
   * The add button, kept for the same reason.
   */
  private View view2131624090;

  @UiThread
  public PointsDetailActivity_ViewBinding(PointsDetailActivity target) {
    // Uses the decor view as the root, so the activity must call this only after setContentView;
    // onCreate does so.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsDetailActivity_ViewBinding(final PointsDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnToolbarLeft, "field 'btnBack' and method 'goBack'");
    target.btnBack = Utils.castView(view, R.id.btnToolbarLeft, "field 'btnBack'", ImageButton.class);
    view2131624238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'txtTitle'", TextView.class);
    target.recyclerRecovery = Utils.findRequiredViewAsType(source, R.id.recyclerRecovery, "field 'recyclerRecovery'", RecyclerView.class);
    target.recyclerSpiritual = Utils.findRequiredViewAsType(source, R.id.recyclerSpiritual, "field 'recyclerSpiritual'", RecyclerView.class);
    target.recyclerPsychological = Utils.findRequiredViewAsType(source, R.id.recyclerPsychological, "field 'recyclerPsychological'", RecyclerView.class);
    target.recyclerPhysical = Utils.findRequiredViewAsType(source, R.id.recyclerPhysical, "field 'recyclerPhysical'", RecyclerView.class);
    target.recyclerCustom = Utils.findRequiredViewAsType(source, R.id.recyclerCustom, "field 'recyclerCustom'", RecyclerView.class);
    // A single lookup fills btnAdd and also receives the click handler, so the error message names
    // both the field and addPoints.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'addPoints'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
    view2131624090 = view;
    // Each tap calls addPoints, which pushes a new SelectActFragment. Debouncing drops a repeat
    // tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPoints();
      }
    });
    target.txtDailyPointTotal = Utils.findRequiredViewAsType(source, R.id.txtDailyPointTotal, "field 'txtDailyPointTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.recyclerRecovery = null;
    target.recyclerSpiritual = null;
    target.recyclerPsychological = null;
    target.recyclerPhysical = null;
    target.recyclerCustom = null;
    target.btnAdd = null;
    target.txtDailyPointTotal = null;

    // Listeners are removed through the kept references because the activity's fields have already
    // been nulled above. The views then no longer hold the anonymous listeners, which reference
    // the activity.
    view2131624238.setOnClickListener(null);
    view2131624238 = null;
    view2131624090.setOnClickListener(null);
    view2131624090 = null;
  }
}
