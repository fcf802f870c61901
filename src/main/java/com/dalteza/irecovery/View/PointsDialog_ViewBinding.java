/*
 * Binds a PointsDialog's view fields to views found under a source view and routes taps on the
 * close image and the add button to target.close() and target.addPoints(). The constructor must
 * run before unbind; unbind clears every bound field and detaches both listeners, and a second
 * call throws IllegalStateException because target is already null. Each lookup is required, so a
 * missing id makes Utils throw, naming the quoted field and method.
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

public class PointsDialog_ViewBinding implements Unbinder {
  private PointsDialog target;

  /**
   * Holds the clickable view itself so unbind can still remove its listener after target's field
   * has been nulled.
   */
  private View imgViewCloseView;

  private View btnAddView;

  @UiThread
  public PointsDialog_ViewBinding(PointsDialog target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView plus castView rather than findRequiredViewAsType because the untyped
    // view is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.imgViewClose, "field 'imgViewClose' and method 'close'");
    target.imgViewClose = Utils.castView(view, R.id.imgViewClose, "field 'imgViewClose'", ImageView.class);
    imgViewCloseView = view;
    // The debouncing listener ignores rapid repeated taps, so one burst of taps does not call
    // close several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.txtActivityTitle = Utils.findRequiredViewAsType(source, R.id.txtActivityTitle, "field 'txtActivityTitle'", TextView.class);
    target.txtActivitySubtitle = Utils.findRequiredViewAsType(source, R.id.txtActivitySubtitle, "field 'txtActivitySubtitle'", TextView.class);
    // The field txtPointLimit is filled from the view whose id is txtPointsPerWeek.
    target.txtPointLimit = Utils.findRequiredViewAsType(source, R.id.txtPointsPerWeek, "field 'txtPointLimit'", TextView.class);
    target.txtPointsPerActivity = Utils.findRequiredViewAsType(source, R.id.txtPointsPerActivity, "field 'txtPointsPerActivity'", TextView.class);
    target.editActivityFrequency = Utils.findRequiredViewAsType(source, R.id.editActivityFrequency, "field 'editActivityFrequency'", EditText.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'addPoints'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPoints();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy before nulling this.target so the fields can still be cleared, and the
    // null check makes unbind usable once only.
    PointsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgViewClose = null;
    target.txtActivityTitle = null;
    target.txtActivitySubtitle = null;
    target.txtPointLimit = null;
    target.txtPointsPerActivity = null;
    target.editActivityFrequency = null;
    target.txtError = null;
    target.btnAdd = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the dialog.
    imgViewCloseView.setOnClickListener(null);
    imgViewCloseView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
