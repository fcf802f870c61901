package com.dalteza.irecovery.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteza.irecovery.R;

/**
 * Binds NotificationActivity's toolbar, switch and reminder row. Back-button clicks go to goBack()
 * and clicks on the alert-time row to openTimePicker().
 */
public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * Both click views are kept so unbind() can detach their listeners. The alert-time row has no
   * target field, so this is its only reference.
   */
  private View btnToolbarLeftView;

  private View linearLayoutPointsAlertTimeView;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.btnToolbarLeft, "field 'btnBack' and method 'goBack'");
    target.btnBack = Utils.castView(view, R.id.btnToolbarLeft, "field 'btnBack'", ImageButton.class);
    btnToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'txtTitle'", TextView.class);
    target.switchNotifications = Utils.findRequiredViewAsType(source, R.id.switchNotifications, "field 'switchNotifications'", Switch.class);
    target.relativeLayoutReminder = Utils.findRequiredViewAsType(source, R.id.relativeLayoutReminder, "field 'relativeLayoutReminder'", RelativeLayout.class);
    target.txtNotificationTime = Utils.findRequiredViewAsType(source, R.id.txtNotificationTime, "field 'txtNotificationTime'", TextView.class);
    // This view is bound only to a method, so there is no target field to set here or clear in
    // unbind.
    view = Utils.findRequiredView(source, R.id.linearLayoutPointsAlertTime, "method 'openTimePicker'");
    linearLayoutPointsAlertTimeView = view;
    // Debounced, so a quick double tap opens one time picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTimePicker();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind() throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.switchNotifications = null;
    target.relativeLayoutReminder = null;
    target.txtNotificationTime = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    btnToolbarLeftView.setOnClickListener(null);
    btnToolbarLeftView = null;
    linearLayoutPointsAlertTimeView.setOnClickListener(null);
    linearLayoutPointsAlertTimeView = null;
  }
}
