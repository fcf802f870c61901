/*
 * Wires DeleteCustomActDialog's close icon and delete button to its close and deleteActivity
 * methods. Each view is kept so unbind can remove its listener. No dialog fields are set, so
 * unbind only clears listeners and may run once.
 */
package com.dalteza.irecovery.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteza.irecovery.R;

public class DeleteCustomActDialog_ViewBinding implements Unbinder {
  private DeleteCustomActDialog target;

  private View imgViewCloseView;
  private View btnDeleteView;

  @UiThread
  public DeleteCustomActDialog_ViewBinding(DeleteCustomActDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the description names the method in the message.
    view = Utils.findRequiredView(source, R.id.imgViewClose, "method 'close'");
    imgViewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'deleteActivity'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deleteActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw on the check above.
    target = null;

    // Removing the listener drops the anonymous class's hold on the dialog.
    imgViewCloseView.setOnClickListener(null);
    imgViewCloseView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
