/*
 * Connects SupportCircleFragment to its layout. The constructor finds the add image, message-all
 * button, contact list and empty panel by id, stores them in the fragment, and routes clicks on
 * the first two to addContact and messageAll. unbind clears those fields and detaches both
 * listeners, and it may run only once.
 */
package com.dalteza.irecovery.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteza.irecovery.R;

public class SupportCircleFragment_ViewBinding implements Unbinder {
  private SupportCircleFragment target;

  private View view2131624090;

  private View view2131624185;

  @UiThread
  public SupportCircleFragment_ViewBinding(final SupportCircleFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once, cast into the field, and remembered in view2131624090 so unbind can
    // later remove this same listener.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'addContact'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
    view2131624090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMessageAll, "field 'btnMessageAll' and method 'messageAll'");
    target.btnMessageAll = Utils.castView(view, R.id.btnMessageAll, "field 'btnMessageAll'", Button.class);
    view2131624185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageAll();
      }
    });
    // Throws if the id is missing or the view is not a RecyclerView; the quoted text names the
    // field in the error.
    target.recyclerContacts = Utils.findRequiredViewAsType(source, R.id.recyclerContacts, "field 'recyclerContacts'", RecyclerView.class);
    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayoutEmpty, "field 'linearLayoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportCircleFragment target = this.target;
    // A second call finds target null and throws, so cleanup runs exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAdd = null;
    target.btnMessageAll = null;
    target.recyclerContacts = null;
    target.linearLayoutEmpty = null;

    // Detaching the listeners stops later clicks from calling into a fragment whose fields are now
    // null.
    view2131624090.setOnClickListener(null);
    view2131624090 = null;
    view2131624185.setOnClickListener(null);
    view2131624185 = null;
  }
}
