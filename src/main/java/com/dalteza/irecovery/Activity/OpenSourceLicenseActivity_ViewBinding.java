/*
 * Connects an OpenSourceLicenseActivity to its views. The back button and the title are found by
 * id and stored in the activity's fields, and clicks on the button call goBack through a
 * debouncing listener. unbind, which may run only once, nulls the fields and detaches that
 * listener.
 */
package com.dalteza.irecovery.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteza.irecovery.R;

public class OpenSourceLicenseActivity_ViewBinding implements Unbinder {
  private OpenSourceLicenseActivity target;

  /**
   * Keeps the back button so unbind can still remove its listener after the activity's fields are
   * nulled.
   */
  private View view2131624238;

  @UiThread
  public OpenSourceLicenseActivity_ViewBinding(OpenSourceLicenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenSourceLicenseActivity_ViewBinding(final OpenSourceLicenseActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast second because the same view both fills btnBack and
    // receives the click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.btnToolbarLeft, "field 'btnBack' and method 'goBack'");
    target.btnBack = Utils.castView(view, R.id.btnToolbarLeft, "field 'btnBack'", ImageButton.class);
    view2131624238 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the current one has been
    // handled, so a fast double tap does not run goBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenSourceLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    view2131624238.setOnClickListener(null);
    view2131624238 = null;
  }
}
