/*
 * Attaches a RecoveryPlanFragment's views once its layout exists. The constructor looks up the
 * add-behavior image, three recycler views and the empty-state layout in the source view and
 * stores them on the fragment. Clicks on the image go to addBehavior through a debouncing
 * listener. unbind reverses this and works only once.
 */
package com.dalteza.irecovery.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteza.irecovery.R;

public class RecoveryPlanFragment_ViewBinding implements Unbinder {
  private RecoveryPlanFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still remove the click listener after
   * it has set that field to null.
   */
  private View imgViewAddBehaviorView;

  @UiThread
  public RecoveryPlanFragment_ViewBinding(final RecoveryPlanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgViewAddBehavior, "field 'imgViewAddBehavior' and method 'addBehavior'");
    target.imgViewAddBehavior = Utils.castView(view, R.id.imgViewAddBehavior, "field 'imgViewAddBehavior'", ImageView.class);
    imgViewAddBehaviorView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap calls addBehavior
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBehavior();
      }
    });
    target.recyclerRed = Utils.findRequiredViewAsType(source, R.id.recyclerRed, "field 'recyclerRed'", RecyclerView.class);
    target.recyclerYellow = Utils.findRequiredViewAsType(source, R.id.recyclerYellow, "field 'recyclerYellow'", RecyclerView.class);
    target.recyclerGreen = Utils.findRequiredViewAsType(source, R.id.recyclerGreen, "field 'recyclerGreen'", RecyclerView.class);
    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayoutEmpty, "field 'linearLayoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoveryPlanFragment target = this.target;
    // Because target was moved into a local and the field set to null, a second unbind fails here
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgViewAddBehavior = null;
    target.recyclerRed = null;
    target.recyclerYellow = null;
    target.recyclerGreen = null;
    target.linearLayoutEmpty = null;

    imgViewAddBehaviorView.setOnClickListener(null);
    imgViewAddBehaviorView = null;
  }
}
