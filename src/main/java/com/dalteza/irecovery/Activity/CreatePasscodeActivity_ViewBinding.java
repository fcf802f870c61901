package com.dalteza.irecovery.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalteza.irecovery.R;
import com.dalteza.irecovery.View.NonSwipeableViewPager;

/**
 * Binds CreatePasscodeActivity's toolbar title and its non-swipeable pager. unbind() clears both
 * fields again.
 */
public class CreatePasscodeActivity_ViewBinding implements Unbinder {
  private CreatePasscodeActivity target;

  @UiThread
  public CreatePasscodeActivity_ViewBinding(CreatePasscodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePasscodeActivity_ViewBinding(CreatePasscodeActivity target, View source) {
    this.target = target;

    // The pager must be the custom NonSwipeableViewPager in the layout; a plain ViewPager fails
    // the type check here.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'txtTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePasscodeActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.viewPager = null;
  }
}
