/*
 * Hosts the home screen and shows each other screen as one child fragment in frameLayoutFragment,
 * picked from a sliding menu panel. mCurrentScreen and mChildFragment together record which screen
 * is in front. Dialog, adapter, contact-picker and permission callbacks are passed on by casting
 * mChildFragment to the fragment type the callback belongs to, so each callback assumes its screen
 * is showing. On resume, and whenever the child is removed, the home view is rebuilt: seven bar
 * graphs and a weekly point total from DailyRecord rows in Realm, plus the time elapsed since the
 * sobriety date in Prefs. The activity finishes itself on stop unless setDoNotFinish was called
 * first.
 */
package com.dalteza.irecovery.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalteza.irecovery.Adapter.BehaviorAdapter;
import com.dalteza.irecovery.Fragment.HistoryGraphMainFragment;
import com.dalteza.irecovery.Fragment.MainFragment;
import com.dalteza.irecovery.Fragment.PointsTrackerMainFragment;
import com.dalteza.irecovery.Fragment.RecoveryPlanFragment;
import com.dalteza.irecovery.Fragment.SettingsFragment;
import com.dalteza.irecovery.Fragment.SupportCircleFragment;
import com.dalteza.irecovery.Model.Behavior;
import com.dalteza.irecovery.Model.DailyRecord;
import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.Constants;
import com.dalteza.irecovery.Util.DateHelper;
import com.dalteza.irecovery.Util.Prefs;
import com.dalteza.irecovery.View.BarGraph;
import com.dalteza.irecovery.View.BehaviorDialog;
import com.dalteza.irecovery.View.DeleteBehaviorDialog;
import com.dalteza.irecovery.View.NumberPad;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity implements NumberPad.NumpadListener,
        BehaviorDialog.BehaviorListener, DeleteBehaviorDialog.DeleteBehaviorListener,
        BehaviorAdapter.EditBehaviorListener {

    /**
     * HOME means no child fragment is shown. mCurrentScreen stays null until a menu button other
     * than home is pressed, the child is popped, or setCurrentScreen is called.
     */
    public enum CurrentScreen {HOME, RECOVERY_PLAN, SUPPORT_CIRCLE, POINTS_TRACKER, HISTORY_GRAPH,
        SETTINGS}

    @BindView(R.id.btnMenu) RelativeLayout btnMenu;
    @BindView(R.id.btnToolbarRight) ImageView btnToolbarRight;
    @BindView(R.id.txtSave) TextView txtSave;
    @BindView(R.id.txtCancel) TextView txtCancel;
    @BindView(R.id.frameLayoutFragment) FrameLayout frameLayoutFragment;
    @BindView(R.id.navDrawer) SlidingUpPanelLayout navDrawer;
    @BindView(R.id.textTitle) TextView txtTitle;
    @BindView(R.id.textSeconds) TextView txtSeconds;
    @BindView(R.id.textMinutes) TextView txtMinutes;
    @BindView(R.id.textHours) TextView txtHours;
    @BindView(R.id.textDays) TextView txtDays;
    @BindView(R.id.textMonths) TextView txtMonths;
    @BindView(R.id.textYears) TextView txtYears;
    @BindView(R.id.txtPoints) TextView txtPoints;
    @BindView(R.id.linearLayoutMenuButtons) LinearLayout linearLayoutMenuButtons;
    @BindView(R.id.linearLayoutBars) LinearLayout linearLayoutBars;
    @BindView(R.id.barMonday) BarGraph barMonday;
    @BindView(R.id.barTuesday) BarGraph barTuesday;
    @BindView(R.id.barWednesday) BarGraph barWednesday;
    @BindView(R.id.barThursday) BarGraph barThursday;
    @BindView(R.id.barFriday) BarGraph barFriday;
    @BindView(R.id.barSaturday) BarGraph barSaturday;
    @BindView(R.id.barSunday) BarGraph barSunday;

    private FragmentManager mFragManager;
    /**
     * The single fragment shown over the home view, or null on home. The casts in the callbacks
     * below rely on its runtime type.
     */
    private MainFragment mChildFragment;
    /**
     * Weekly total rebuilt by getGraphData. It is reset at the start of each rebuild so that
     * repeated refreshes do not add up.
     */
    private int mPoints = 0;
    /**
     * While false, onStop finishes the activity. setDoNotFinish sets it, and onActivityResult
     * clears it again.
     */
    private boolean mDoNotFinish = false;

    private CurrentScreen mCurrentScreen;

    /**
     * Each menu button except home sets the screen, builds a new fragment and sets the title, then
     * falls through to the replace below. Pressing the button of the screen already showing only
     * collapses the panel, so that fragment is not rebuilt.
     */
    View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnHome:
                    btnToolbarRight.setVisibility(View.GONE);
                    // Home removes the child instead of replacing it and returns before the
                    // replace step.
                    popFragment();
                    collapseMenu();
                    return;
                case R.id.btnRecoveryPlan:
                    // Recovery plan is the only screen that shows the right toolbar button, which
                    // opens behavior edit mode. Unlike the other cases, it is made visible before
                    // the same-screen check.
                    btnToolbarRight.setVisibility(View.VISIBLE);
                    if (mCurrentScreen == CurrentScreen.RECOVERY_PLAN) {
                        collapseMenu();
                        return;
                    }
                    mCurrentScreen = CurrentScreen.RECOVERY_PLAN;
                    mChildFragment = RecoveryPlanFragment.newInstance();
                    setTitle(getString(R.string.recovery_plan_title));
                    break;
                case R.id.btnSupportCircle:
                    if (mCurrentScreen == CurrentScreen.SUPPORT_CIRCLE) {
                        collapseMenu();
                        return;
                    }
                    btnToolbarRight.setVisibility(View.GONE);
                    mCurrentScreen = CurrentScreen.SUPPORT_CIRCLE;
                    mChildFragment = SupportCircleFragment.newInstance();
                    setTitle(getString(R.string.menu_support_circle));
                    break;
                case R.id.btnPointsTracker:
                    if (mCurrentScreen == CurrentScreen.POINTS_TRACKER) {
                        collapseMenu();
                        return;
                    }
                    btnToolbarRight.setVisibility(View.GONE);
                    mCurrentScreen = CurrentScreen.POINTS_TRACKER;
                    mChildFragment = PointsTrackerMainFragment.newInstance();
                    setTitle(getString(R.string.points_tracker_title));
                    break;
                case R.id.btnHistoryGraph:
                    if (mCurrentScreen == CurrentScreen.HISTORY_GRAPH) {
                        collapseMenu();
                        return;
                    }
                    btnToolbarRight.setVisibility(View.GONE);
                    mCurrentScreen = CurrentScreen.HISTORY_GRAPH;
                    mChildFragment = HistoryGraphMainFragment.newInstance();
                    setTitle(getString(R.string.history_graph_title));
                    break;
                case R.id.btnSettings:
                    if (mCurrentScreen == CurrentScreen.SETTINGS) {
                        collapseMenu();
                        return;
                    }
                    btnToolbarRight.setVisibility(View.GONE);
                    mCurrentScreen = CurrentScreen.SETTINGS;
                    mChildFragment = SettingsFragment.newInstance();
                    setTitle(getString(R.string.settings_title));
                    break;
                default:
                    break;
            }
            if (mChildFragment != null) {
                // replace() swaps out whichever child was there, so only one child fragment is
                // ever attached to the frame.
                mFragManager.beginTransaction().replace(R.id.frameLayoutFragment, mChildFragment).commit();
            }
            collapseMenu();
        }
    };

    /**
     * Enters behavior edit mode. The cast holds because btnToolbarRight is made visible only for
     * the recovery plan screen. While editing, the menu button is hidden, the drawer is disabled
     * and only txtSave is shown.
     */
    View.OnClickListener editBehaviorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((RecoveryPlanFragment)mChildFragment).enableBehaviorEditMode(true);
            btnToolbarRight.setVisibility(View.GONE);
            btnMenu.setVisibility(View.GONE);
            navDrawer.setEnabled(false);
            txtSave.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Shared by txtSave and txtCancel, so cancel leaves edit mode the same way save does. It
     * restores every control that editBehaviorClickListener hid.
     */
    View.OnClickListener saveBehaviorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((RecoveryPlanFragment)mChildFragment).enableBehaviorEditMode(false);
            btnToolbarRight.setVisibility(View.VISIBLE);
            btnMenu.setVisibility(View.VISIBLE);
            navDrawer.setEnabled(true);
            txtSave.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept for setupMenu and for the visible-frame measurement in the
        // layout listener.
        View v = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        setContentView(v);
        ButterKnife.bind(this);

        setupMenu(v);
        mFragManager = getSupportFragmentManager();
        // Runs on every layout pass. When more than 15% of the root height lies below the visible
        // frame, a soft keyboard is taken to be open and the drawer is disabled. Example: root
        // 2000 px and visible bottom 1200 give 800 > 300, so the drawer is disabled. Otherwise it
        // is enabled unless behavior edit mode has hidden the menu button.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                v.getWindowVisibleDisplayFrame(r);

                int screenHeight = v.getRootView().getHeight();

                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    setNavDrawerEnabled(false);
                }
                else {
                    setNavDrawerEnabled(btnMenu.getVisibility() == View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so the points and elapsed times are current each time the
        // screen comes back.
        getGraphData();
        setSobrietyTimes();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any stop ends the activity unless setDoNotFinish was called. Because onActivityResult
        // resets the flag, one call covers a single round trip to another activity.
        if (!mDoNotFinish)
            finish();
    }

    protected void setupMenu(View v) {
        txtTitle.setText(getString(R.string.home_title));
        // Only LinearLayout children are wired as menu buttons. menuClickListener then tells them
        // apart by view id.
        for (int i = 0; i < linearLayoutMenuButtons.getChildCount(); i++) {
            if (linearLayoutMenuButtons.getChildAt(i) instanceof LinearLayout)
                linearLayoutMenuButtons.getChildAt(i).setOnClickListener(menuClickListener);
        }
        // The open/close toggle is attached to the whole sliding panel layout.
        navDrawer.setOnClickListener(hamburgerClickListener);
        btnToolbarRight.setOnClickListener(editBehaviorClickListener);
        txtCancel.setOnClickListener(saveBehaviorClickListener);
        txtSave.setOnClickListener(saveBehaviorClickListener);
    }

    /**
     * Returns true only when a child fragment was removed. onBackPressed treats false as being on
     * home already.
     */
    private boolean popFragment() {
        boolean isPop = false;
        if (mChildFragment != null) {
            mFragManager.beginTransaction().remove(mChildFragment).commit();
            mChildFragment = null;
            mCurrentScreen = CurrentScreen.HOME;
            // Home has no edit button, and back from behavior edit mode leaves that mode too.
            btnToolbarRight.setVisibility(View.GONE);
            btnMenu.setVisibility(View.VISIBLE);
            txtSave.setVisibility(View.GONE);
            setTitle(getString(R.string.home_title));
            // The home graphs and timers are rebuilt, since the home view is in front again.
            getGraphData();
            setSobrietyTimes();
            isPop = true;
        }
        return isPop;
    }

    private View.OnClickListener hamburgerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // In any panel state other than collapsed or expanded, the click does nothing.
            if (navDrawer.getPanelState().equals(SlidingUpPanelLayout.PanelState.COLLAPSED))
                expandMenu();
            else if (navDrawer.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED))
                collapseMenu();
        }
    };

    private void expandMenu() {
        navDrawer.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    private void collapseMenu() {
        navDrawer.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * This String overload handles String arguments in place of Activity.setTitle(CharSequence),
     * and writes to the custom toolbar TextView.
     */
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void onPasscodeEntered(String passcode) {
        // numpad uses this
    }

    /**
     * Sets the value the menu compares against. If it is set to a screen, that screen's menu
     * button will only collapse the panel.
     */
    public void setCurrentScreen(CurrentScreen fragmentType) {
        mCurrentScreen = fragmentType;
    }

    public CurrentScreen getCurrentScreen() {
        return mCurrentScreen;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu, then pops a child back to home. Only from home does it
        // fall through to the default handling.
        if (navDrawer.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            collapseMenu();
        } else if (!popFragment()) {
            super.onBackPressed();
        }
    }

    /**
     * Fills the Monday-to-Sunday bars for the current week and sums them. Example: records
     * totaling 10 on Monday and 5 on Wednesday, with no others, give bars 10, 0, 5, 0, 0, 0, 0 and
     * a shown total of 15.
     */
    private void getGraphData() {
        resetPoints();
        List<BarGraph> bars = Arrays.asList(barMonday, barTuesday, barWednesday, barThursday, barFriday, barSaturday, barSunday);
        DailyRecord record;
        int points;
        Calendar cal = Calendar.getInstance();
        // With Monday as the first day of the week, setting DAY_OF_WEEK to Monday moves the date
        // to the Monday of the current week. The time of day is kept, but lookups use only the
        // date string.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        for (int i = 0; i< 7; i++) {
            // Each day is matched by the date string DateHelper builds from cal. Only the first
            // record found for that string is used.
            record = mRealm.where(DailyRecord.class).equalTo(Constants.REALM_KEY_RECORD_DATE_STRING, DateHelper.dateToString_MM_dd_yyyy(cal.getTime())).findFirst();
            // A day with no record counts as zero. The stored total is cast to int.
            points = record == null ? 0 : (int)record.getPointTotal();
            mPoints += points;
            drawBarGraph(bars.get(i), points);
            // Adding to DAY_OF_WEEK works like adding a day and rolls across month and year ends.
            cal.add(Calendar.DAY_OF_WEEK, 1);
        }
        // The text shows the week's total beside the constant weekly maximum.
        txtPoints.setText(getString(R.string.home_label_point_count, mPoints, Constants.MAXIMUM_WEEKLY_POINTS));
    }

    private void drawBarGraph(BarGraph barGraph, int points) {
        barGraph.setPoints(points);
    }

    private void resetPoints() {
        mPoints = 0;
    }

    /**
     * Each field shows the whole elapsed time in that unit, not a remainder. Months are taken as
     * 30 days, and years as 12 such months. Example: 90,061,000 ms gives 90061 s, 1501 min, 25 h,
     * 1 day, 0 months, 0 years. A sobriety date in the future gives negative values.
     */
    private void setSobrietyTimes() {
        Date sobrietyDate = Prefs.getSobrietyDate();
        Date now = new Date();
        long millis = now.getTime() - sobrietyDate.getTime();
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        int hours = (int) (minutes / 60);
        int days = hours / 24;
        int months = days / 30;
        int years = months / 12;
        txtSeconds.setText(seconds + "");
        txtMinutes.setText(minutes + "");
        txtHours.setText(hours + "");
        txtDays.setText(days + "");
        txtMonths.setText(months + "");
        txtYears.setText(years + "");
    }

    /**
     * These callbacks and the delete/edit ones below cast mChildFragment to RecoveryPlanFragment.
     * They hold only while the recovery plan screen is showing.
     */
    @Override
    public void onBehaviorModified(Behavior behavior, Behavior.Type type, String description) {
        ((RecoveryPlanFragment)mChildFragment).onBehaviorModified(behavior, type, description);
    }

    @Override
    public void onBehaviorAdded(Behavior behavior) {
        ((RecoveryPlanFragment)mChildFragment).onBehaviorAdded(behavior);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning result clears the flag, so the next stop finishes the activity again.
        mDoNotFinish = false;
        switch(requestCode) {
            case Constants.REQUEST_CODE_PICK_CONTACT:
                // Only a successful pick is passed on. The cast assumes the support circle screen
                // is still the child.
                if (resultCode == Activity.RESULT_OK) {
                    ((SupportCircleFragment)mChildFragment).onContactSelected(data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // Both the grant and the denial go to the support circle fragment. An empty result
            // array, as when the request is cancelled, counts as a denial.
            case Constants.REQUEST_CODE_READ_CONTACTS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    ((SupportCircleFragment)mChildFragment).onReadContactsPermissionGranted();

                } else {
                    // permission denied
                    ((SupportCircleFragment)mChildFragment).onReadContactsPermissionDenied();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDeleteBehaviorPressed(Behavior behavior) {
        // Deletes, inside a Realm write transaction, the first stored behavior with the same type
        // string and description. When duplicates exist, only one of them is removed.
        mRealm.beginTransaction();
        mRealm.where(Behavior.class).equalTo(Constants.REALM_KEY_BEHAVIOR_TYPE, behavior.getBehaviorType().toString()).equalTo(Constants.REALM_KEY_BEHAVIOR_DESCRIPTION, behavior.getDescription()).findFirst().deleteFromRealm();
        mRealm.commitTransaction();
        ((RecoveryPlanFragment)mChildFragment).onDeleteDialogResponseReceived();
    }

    /**
     * Closing the dialog sends the fragment the same response as a delete, but leaves the data
     * untouched.
     */
    @Override
    public void onCloseDialogPressed() {
        ((RecoveryPlanFragment)mChildFragment).onDeleteDialogResponseReceived();
    }

    @Override
    public void openEditBehaviorDialog(Behavior b) {
        ((RecoveryPlanFragment)mChildFragment).editBehavior(b);
    }

    @Override
    public void openDeleteBehaviorDialog(Behavior b) {
        ((RecoveryPlanFragment)mChildFragment).openDeleteBehaviorDialog(b);
    }

    /**
     * Call this before starting an activity that should come back here; otherwise onStop finishes
     * this one.
     */
    public void setDoNotFinish(){mDoNotFinish=true;}

    /**
     * Called by the layout listener to disable the drawer while a keyboard appears to be open.
     */
    public void setNavDrawerEnabled(boolean b) { navDrawer.setEnabled(b); }

}
