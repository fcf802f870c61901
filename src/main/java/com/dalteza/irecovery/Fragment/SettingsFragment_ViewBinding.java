/*
 * Connects SettingsFragment to its inflated layout. The constructor finds each annotated view by
 * id and stores it in the fragment's field. It also wires the notifications, security, about-us
 * and licenses rows to the fragment's matching click methods. The four clickable views are kept
 * here too, so that unbind can detach their listeners and clear every reference the fragment
 * holds.
 */
package com.dalteza.irecovery.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalteza.irecovery.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on.
   */
  private View view2131624179;

  private View view2131624180;

  private View view2131624181;

  private View view2131624182;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the stated type; the quoted text
    // names the field in that error.
    target.btnName = Utils.findRequiredViewAsType(source, R.id.btnName, "field 'btnName'", RelativeLayout.class);
    target.btnEmail = Utils.findRequiredViewAsType(source, R.id.btnEmail, "field 'btnEmail'", RelativeLayout.class);
    target.btnSobDate = Utils.findRequiredViewAsType(source, R.id.btnSobDate, "field 'btnSobDate'", RelativeLayout.class);
    View view;
    // For a clickable row the view is found once, cast into the field, remembered, and given a
    // DebouncingOnClickListener, which ignores repeat clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.btnNotifications, "field 'btnNotifications' and method 'openNotificationSettings'");
    target.btnNotifications = Utils.castView(view, R.id.btnNotifications, "field 'btnNotifications'", RelativeLayout.class);
    view2131624179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNotificationSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSecurity, "field 'btnSecurity' and method 'openChangePasscode'");
    target.btnSecurity = Utils.castView(view, R.id.btnSecurity, "field 'btnSecurity'", RelativeLayout.class);
    view2131624180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChangePasscode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAboutUs, "field 'btnAboutUs' and method 'openAboutUs'");
    target.btnAboutUs = Utils.castView(view, R.id.btnAboutUs, "field 'btnAboutUs'", RelativeLayout.class);
    view2131624181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLicenses, "field 'btnLicenses' and method 'showLicenses'");
    target.btnLicenses = Utils.castView(view, R.id.btnLicenses, "field 'btnLicenses'", RelativeLayout.class);
    view2131624182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLicenses();
      }
    });
    target.txtVersionNumber = Utils.findRequiredViewAsType(source, R.id.txtVersionNumber, "field 'txtVersionNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields from the fragment gives null.
    target.btnName = null;
    target.btnEmail = null;
    target.btnSobDate = null;
    target.btnNotifications = null;
    target.btnSecurity = null;
    target.btnAboutUs = null;
    target.btnLicenses = null;
    target.txtVersionNumber = null;

    // Removing the listeners keeps these views from calling back into a fragment that is no longer
    // bound.
    view2131624179.setOnClickListener(null);
    view2131624179 = null;
    view2131624180.setOnClickListener(null);
    view2131624180 = null;
    view2131624181.setOnClickListener(null);
    view2131624181 = null;
    view2131624182.setOnClickListener(null);
    view2131624182 = null;
  }
}
