/*
 * Connects SelectActFragment's fields to views in its inflated layout and routes clicks from three
 * of them. The left toolbar button calls goBack, the right toolbar button calls savePoints, and
 * the create-custom text calls openCustomActDialog, each through a debouncing listener. unbind
 * clears the fragment's fields and detaches those listeners, and may be called only once; a second
 * call throws IllegalStateException.
 */
package com.dalteza.irecovery.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteza.irecovery.R;

public class SelectActFragment_ViewBinding implements Unbinder {
  private SelectActFragment target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * fragment's fields are set to null.
   */
  private View btnToolbarLeftView;
  private View btnToolbarRightView;
  private View txtCreateCustomView;

  @UiThread
  public SelectActFragment_ViewBinding(final SelectActFragment target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each view that needs both a field and a click handler.
    // findRequiredView throws if the id is absent, and castView checks the view's type.
    view = Utils.findRequiredView(source, R.id.btnToolbarLeft, "field 'btnClose' and method 'goBack'");
    target.btnClose = Utils.castView(view, R.id.btnToolbarLeft, "field 'btnClose'", ImageButton.class);
    btnToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'txtTitle'", TextView.class);
    // The right toolbar button is bound as a TextView to match btnSave's declared type; a
    // different view type in the layout makes castView throw.
    view = Utils.findRequiredView(source, R.id.btnToolbarRight, "field 'btnSave' and method 'savePoints'");
    target.btnSave = Utils.castView(view, R.id.btnToolbarRight, "field 'btnSave'", TextView.class);
    btnToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePoints();
      }
    });
    target.recyclerRecovery = Utils.findRequiredViewAsType(source, R.id.recyclerRecovery, "field 'recyclerRecovery'", RecyclerView.class);
    target.recyclerSpiritual = Utils.findRequiredViewAsType(source, R.id.recyclerSpiritual, "field 'recyclerSpiritual'", RecyclerView.class);
    target.recyclerPsychological = Utils.findRequiredViewAsType(source, R.id.recyclerPsychological, "field 'recyclerPsychological'", RecyclerView.class);
    target.recyclerPhysical = Utils.findRequiredViewAsType(source, R.id.recyclerPhysical, "field 'recyclerPhysical'", RecyclerView.class);
    target.recyclerCustom = Utils.findRequiredViewAsType(source, R.id.recyclerCustom, "field 'recyclerCustom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtCreateCustom, "field 'txtCreateCustom' and method 'openCustomActDialog'");
    target.txtCreateCustom = Utils.castView(view, R.id.txtCreateCustom, "field 'txtCreateCustom'", TextView.class);
    txtCreateCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCustomActDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectActFragment target = this.target;
    // Moving target into a local and setting the field to null makes repeat calls fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.txtTitle = null;
    target.btnSave = null;
    target.recyclerRecovery = null;
    target.recyclerSpiritual = null;
    target.recyclerPsychological = null;
    target.recyclerPhysical = null;
    target.recyclerCustom = null;
    target.txtCreateCustom = null;

    // Listeners are removed through the saved views because the matching fragment fields were
    // already set to null above.
    btnToolbarLeftView.setOnClickListener(null);
    btnToolbarLeftView = null;
    btnToolbarRightView.setOnClickListener(null);
    btnToolbarRightView = null;
    txtCreateCustomView.setOnClickListener(null);
    txtCreateCustomView = null;
  }
}
