/*
 * Attaches the fragment's numberPad field to the NumberPad view with id numberPad in the source
 * view, and detaches it again on unbind.
 */
package com.dalteza.irecovery.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalteza.irecovery.R;
import com.dalteza.irecovery.View.NumberPad;

public class EnterPasscodeFragment_ViewBinding implements Unbinder {
  private EnterPasscodeFragment target;

  @UiThread
  public EnterPasscodeFragment_ViewBinding(EnterPasscodeFragment target, View source) {
    this.target = target;

    target.numberPad = Utils.findRequiredViewAsType(source, R.id.numberPad, "field 'numberPad'", NumberPad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterPasscodeFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberPad = null;
  }
}
