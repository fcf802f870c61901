/*
 * Connects a CustomActDialog to its inflated layout. The constructor looks up each required view
 * by id and stores it in the dialog's fields. It also attaches click listeners that forward taps
 * to the dialog's selectPoints, addActivity and close methods, and the five point buttons share
 * selectPoints. Each listener view is also kept here so unbind can detach it later. unbind may run
 * only once, and after it the dialog's view fields are null.
 */
package com.dalteza.irecovery.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteza.irecovery.R;

public class CustomActDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it as the marker that bindings are still live.
   */
  private CustomActDialog target;

  /**
   * Kept only so unbind can remove the listener; the dialog's own btn1 field refers to the same
   * view.
   */
  private View btn1View;
  private View btn2View;
  private View btn3View;
  private View btn4View;
  private View btn5View;
  private View btnAddView;
  private View imgViewCloseView;

  @UiThread
  public CustomActDialog_ViewBinding(CustomActDialog target, View source) {
    this.target = target;

    // Reused for each view that also gets a listener.
    View view;
    // A missing or wrongly typed view throws here, and the quoted description names the field in
    // the message. So a layout that drops this id fails when the dialog binds, not on first use.
    target.editActivityName = Utils.findRequiredViewAsType(source, R.id.editActivityName, "field 'editActivityName'", EditText.class);
    target.linearLayoutPointSelector = Utils.findRequiredViewAsType(source, R.id.linearLayoutPointSelector, "field 'linearLayoutPointSelector'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'selectPoints'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", FrameLayout.class);
    btn1View = view;
    // The anonymous listener captures the constructor's target parameter, not the field, so it
    // keeps the dialog reachable until unbind removes it. The debouncing base class ignores rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing the clicked view lets the one selectPoints handler tell btn1 through btn5 apart.
        target.selectPoints(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'selectPoints'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", FrameLayout.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectPoints(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'selectPoints'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", FrameLayout.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectPoints(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'selectPoints'");
    target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", FrameLayout.class);
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectPoints(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'selectPoints'");
    target.btn5 = Utils.castView(view, R.id.btn5, "field 'btn5'", FrameLayout.class);
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectPoints(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'addActivity'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addActivity();
      }
    });
    target.txtActivityTypeTitle = Utils.findRequiredViewAsType(source, R.id.txtActivityTypeTitle, "field 'txtActivityTypeTitle'", TextView.class);
    target.txtActivityPointsTitle = Utils.findRequiredViewAsType(source, R.id.txtActivityPointsTitle, "field 'txtActivityPointsTitle'", TextView.class);
    // The close icon has no field on the dialog; only its listener is bound, so unbind has no
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.imgViewClose, "method 'close'");
    imgViewCloseView = view;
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
    // A local copy is taken before the field is cleared so the dialog's view fields can still be
    // nulled below. A second call finds the field already null and throws.
    CustomActDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editActivityName = null;
    target.linearLayoutPointSelector = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btnAdd = null;
    target.txtActivityTypeTitle = null;
    target.txtActivityPointsTitle = null;

    // Removing each listener drops the anonymous class's reference to the dialog, and nulling the
    // view releases it from this binding.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    imgViewCloseView.setOnClickListener(null);
    imgViewCloseView = null;
  }
}
