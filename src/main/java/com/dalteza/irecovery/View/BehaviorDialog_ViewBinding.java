/*
 * Binds the dialog's views in one constructor pass: each view is found in the given root, cast to
 * its expected type and stored in a target field. The three type images, the add button and the
 * close button also get debounced listeners that call back into the target. The kept view
 * references and the target are the state shared with unbind, which must follow construction; it
 * nulls the target's fields, then detaches every listener it set.
 */
package com.dalteza.irecovery.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteza.irecovery.R;

/**
 * Wires the BehaviorDialog layout's views into the target's fields and click methods. Unbind
 * reverses this and may run only once.
 */
public class BehaviorDialog_ViewBinding implements Unbinder {
  private BehaviorDialog target;

  /**
   * Kept so unbind can detach the click listeners. The close button has no target field, so this
   * is its only reference.
   */
  private View imgViewRedView;
  private View imgViewYellowView;
  private View imgViewGreenView;
  private View btnAddView;
  private View btnXView;

  /**
   * Every lookup below throws if the id is absent from source or the view has another type, so
   * renaming or retyping a view in the layout fails here at bind time instead of later.
   */
  @UiThread
  public BehaviorDialog_ViewBinding(final BehaviorDialog target, View source) {
    this.target = target;

    View view;
    // The view serves both a field and a click method, so it is found once and then cast
    // separately; the quoted text names both in any error.
    view = Utils.findRequiredView(source, R.id.imgViewRed, "field 'imgViewRed' and method 'selectType'");
    target.imgViewRed = Utils.castView(view, R.id.imgViewRed, "field 'imgViewRed'", ImageView.class);
    imgViewRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three type images share selectType and pass the tapped view, whose id tells them
        // apart.
        target.selectType(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewYellow, "field 'imgViewYellow' and method 'selectType'");
    target.imgViewYellow = Utils.castView(view, R.id.imgViewYellow, "field 'imgViewYellow'", ImageView.class);
    imgViewYellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectType(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewGreen, "field 'imgViewGreen' and method 'selectType'");
    target.imgViewGreen = Utils.castView(view, R.id.imgViewGreen, "field 'imgViewGreen'", ImageView.class);
    imgViewGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectType(clickedView);
      }
    });
    target.txtBehaviorTypeTitle = Utils.findRequiredViewAsType(source, R.id.txtBehaviorTypeTitle, "field 'txtBehaviorTypeTitle'", TextView.class);
    target.txtBehaviorDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.txtBehaviorDescriptionTitle, "field 'txtBehaviorDescriptionTitle'", TextView.class);
    target.editDescription = Utils.findRequiredViewAsType(source, R.id.editDescription, "field 'editDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'addBehavior'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    btnAddView = view;
    // Debounced, so a quick double tap calls addBehavior once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addBehavior();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.imgViewSelectedBehavior = Utils.findRequiredViewAsType(source, R.id.imgViewSelectedBehavior, "field 'imgViewSelectedBehavior'", ImageView.class);
    // Only a click method is bound here, so the view is never cast and the target gets no field.
    view = Utils.findRequiredView(source, R.id.btnX, "method 'close'");
    btnXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BehaviorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means any later unbind sees null and throws.
    this.target = null;

    target.imgViewRed = null;
    target.imgViewYellow = null;
    target.imgViewGreen = null;
    target.txtBehaviorTypeTitle = null;
    target.txtBehaviorDescriptionTitle = null;
    target.editDescription = null;
    target.btnAdd = null;
    target.txtTitle = null;
    target.imgViewSelectedBehavior = null;

    // Detaching goes through the kept views because the target's fields are already null and the
    // close button never had one. Removing the listeners drops the anonymous classes' hold on the
    // target, so a view that outlives the dialog does not keep it reachable.
    imgViewRedView.setOnClickListener(null);
    imgViewRedView = null;
    imgViewYellowView.setOnClickListener(null);
    imgViewYellowView = null;
    imgViewGreenView.setOnClickListener(null);
    imgViewGreenView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnXView.setOnClickListener(null);
    btnXView = null;
  }
}
