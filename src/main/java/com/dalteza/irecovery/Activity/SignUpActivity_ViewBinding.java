package com.dalteza.irecovery.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteza.irecovery.R;

/**
 * Binds SignUpActivity's form fields. Clicks on the next button go to signUp(); the sobriety date
 * field sends clicks to showDatePicker() and focus changes to onFocusChange().
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * Both listened-to views are kept so unbind() can detach their listeners.
   */
  private View btnNextView;

  private View txtSobrietyView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and its click handler; the message names both if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'signUp'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // Debounced, so a quick double tap saves and starts the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtSobriety, "field 'txtSobriety', method 'showDatePicker', and method 'onFocusChange'");
    target.txtSobriety = Utils.castView(view, R.id.txtSobriety, "field 'txtSobriety'", TextView.class);
    txtSobrietyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePicker();
      }
    });
    // Focus changes are not debounced; both the view and the new focus state are passed on.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    target.txtErrorEmail = Utils.findRequiredViewAsType(source, R.id.txtErrorEmail, "field 'txtErrorEmail'", TextView.class);
    target.txtErrorName = Utils.findRequiredViewAsType(source, R.id.txtErrorName, "field 'txtErrorName'", TextView.class);
    target.txtErrorSobriety = Utils.findRequiredViewAsType(source, R.id.txtErrorSobriety, "field 'txtErrorSobriety'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind() throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.editName = null;
    target.editEmail = null;
    target.txtSobriety = null;
    target.txtErrorEmail = null;
    target.txtErrorName = null;
    target.txtErrorSobriety = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    txtSobrietyView.setOnClickListener(null);
    txtSobrietyView.setOnFocusChangeListener(null);
    txtSobrietyView = null;
  }
}
