/*
 * Looks up the views of a MainActivity by resource id and stores them in the activity's fields,
 * then clears those fields again on unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any root it is given. Every lookup goes through
 * Utils.findRequiredViewAsType, which throws when the id is absent under the root or the view has
 * another type, so binding stops at the first such view. unbind may run once per binding, because
 * it clears the target reference first and a second call then throws.
 */
package com.dalteza.irecovery.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalteza.irecovery.R;
import com.dalteza.irecovery.View.BarGraph;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so the activity's content layout must
    // already be set before this runs or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The string argument only names the field in the error message raised when the view is
    // missing or has the wrong type.
    target.txtSeconds = Utils.findRequiredViewAsType(source, R.id.textSeconds, "field 'txtSeconds'", TextView.class);
    target.txtMinutes = Utils.findRequiredViewAsType(source, R.id.textMinutes, "field 'txtMinutes'", TextView.class);
    target.txtHours = Utils.findRequiredViewAsType(source, R.id.textHours, "field 'txtHours'", TextView.class);
    target.txtDays = Utils.findRequiredViewAsType(source, R.id.textDays, "field 'txtDays'", TextView.class);
    target.txtMonths = Utils.findRequiredViewAsType(source, R.id.textMonths, "field 'txtMonths'", TextView.class);
    target.txtYears = Utils.findRequiredViewAsType(source, R.id.textYears, "field 'txtYears'", TextView.class);
    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txtPoints, "field 'txtPoints'", TextView.class);
    // The seven day bars are bound in order from Monday to Sunday, and each view must be a
    // BarGraph.
    target.barMonday = Utils.findRequiredViewAsType(source, R.id.barMonday, "field 'barMonday'", BarGraph.class);
    target.barTuesday = Utils.findRequiredViewAsType(source, R.id.barTuesday, "field 'barTuesday'", BarGraph.class);
    target.barWednesday = Utils.findRequiredViewAsType(source, R.id.barWednesday, "field 'barWednesday'", BarGraph.class);
    target.barThursday = Utils.findRequiredViewAsType(source, R.id.barThursday, "field 'barThursday'", BarGraph.class);
    target.barFriday = Utils.findRequiredViewAsType(source, R.id.barFriday, "field 'barFriday'", BarGraph.class);
    target.barSaturday = Utils.findRequiredViewAsType(source, R.id.barSaturday, "field 'barSaturday'", BarGraph.class);
    target.barSunday = Utils.findRequiredViewAsType(source, R.id.barSunday, "field 'barSunday'", BarGraph.class);
    target.linearLayoutBars = Utils.findRequiredViewAsType(source, R.id.linearLayoutBars, "field 'linearLayoutBars'", LinearLayout.class);
    target.navDrawer = Utils.findRequiredViewAsType(source, R.id.navDrawer, "field 'navDrawer'", SlidingUpPanelLayout.class);
    target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btnMenu, "field 'btnMenu'", RelativeLayout.class);
    target.linearLayoutMenuButtons = Utils.findRequiredViewAsType(source, R.id.linearLayoutMenuButtons, "field 'linearLayoutMenuButtons'", LinearLayout.class);
    target.frameLayoutFragment = Utils.findRequiredViewAsType(source, R.id.frameLayoutFragment, "field 'frameLayoutFragment'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'txtTitle'", TextView.class);
    target.btnToolbarRight = Utils.findRequiredViewAsType(source, R.id.btnToolbarRight, "field 'btnToolbarRight'", ImageView.class);
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    target.txtSave = Utils.findRequiredViewAsType(source, R.id.txtSave, "field 'txtSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released, so a
    // second call finds null and throws IllegalStateException instead of repeating the work.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to its views. This binding set no listeners, so
    // there is nothing else to detach.
    target.txtSeconds = null;
    target.txtMinutes = null;
    target.txtHours = null;
    target.txtDays = null;
    target.txtMonths = null;
    target.txtYears = null;
    target.txtPoints = null;
    target.barMonday = null;
    target.barTuesday = null;
    target.barWednesday = null;
    target.barThursday = null;
    target.barFriday = null;
    target.barSaturday = null;
    target.barSunday = null;
    target.linearLayoutBars = null;
    target.navDrawer = null;
    target.btnMenu = null;
    target.linearLayoutMenuButtons = null;
    target.frameLayoutFragment = null;
    target.txtTitle = null;
    target.btnToolbarRight = null;
    target.txtCancel = null;
    target.txtSave = null;
  }
}
