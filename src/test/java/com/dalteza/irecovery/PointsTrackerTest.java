/*
 * Robolectric tests of the weekly points tracker: they store scored records on chosen days of this
 * week and last, open the tracker from the main menu, then read the current pager page's day rows
 * and weekly totals. The helpers find that page through the tracker fragment's child fragment
 * manager, so page must be called again after switching tabs. The totals follow a weekly goal of
 * 80: remaining is 80 minus the week's points and stops at 0, and the progress bar stops at 80.
 */
package com.dalteza.irecovery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.Activity.PointsDetailActivity;
import com.dalteza.irecovery.Model.AppData;
import com.dalteza.irecovery.Util.DateHelper;

import org.junit.Test;

import java.util.Calendar;

public class PointsTrackerTest extends AppTestCase {

    /** Monday of this week plus the given days, as the tracker counts weeks (Monday first). */
    private static Calendar monday(int plusDays) {
        Calendar cal = Calendar.getInstance();
        // Without a Monday-first week, setting DAY_OF_WEEK on a Sunday would jump forward to the
        // next Monday; with it, Sunday belongs to the week that began six days earlier, so
        // monday(-1) is last week's Sunday.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        cal.add(Calendar.DATE, plusDays);
        return cal;
    }

    /** The tracker page shown in the pager: its whole view. */
    private static View page(MainActivity main) {
        Fragment tracker = main.getSupportFragmentManager().findFragmentById(R.id.frameLayoutFragment);
        View root = tracker.getView();
        int item = ((android.support.v4.view.ViewPager) root.findViewById(R.id.viewPager)).getCurrentItem();
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
        // so this finds the fragment for the tab now selected.
        return tracker.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + item).getView();
    }

    private static ViewGroup day(View page, int index) {
        return (ViewGroup) ((ViewGroup) page.findViewById(R.id.linearLayoutDays)).getChildAt(index);
    }

    private static String dayPoints(View page, int index) {
        // Child 3 of a day row holds its points text; child 0 holds the day name.
        return ((TextView) day(page, index).getChildAt(3)).getText().toString();
    }

    @Test
    public void trackerShowsEachWeeksPointsAndOpensADay() {
        storeRecord(monday(0).getTime(), sevenPointAct(), 2);                    // 14
        storeRecord(monday(2).getTime(), AppData.psychologicalActs.get(0), 3);   // 5 x 3 = 15
        storeRecord(monday(-1).getTime(), sevenPointAct(), 1);                   // last Sunday: 7

        MainActivity main = openFromMenu(R.id.btnPointsTracker);
        View page = page(main);
        assertEquals("Monday", ((TextView) day(page, 0).getChildAt(0)).getText().toString());
        assertEquals("Sunday", ((TextView) day(page, 6).getChildAt(0)).getText().toString());
        String[] expected = {"14", "0", "15", "0", "0", "0", "0"};
        for (int i = 0; i < 7; i++) assertEquals("day " + i, expected[i], dayPoints(page, i));
        // Monday's 14 plus Wednesday's 15 gives 29, and the Sunday record belongs to last week so
        // it is left out; 80 minus 29 leaves 51.
        assertEquals("29", text(page, R.id.txtWeeklyPoints));
        assertEquals(29, ((ProgressBar) page.findViewById(R.id.progressPoints)).getProgress());
        assertEquals("51", text(page, R.id.txtPointsRemaining));

        // Tapping Wednesday starts the detail screen with a bundle naming the week, the weekday
        // and the date in the DateHelper format.
        click(day(page, 2));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PointsDetailActivity.class.getName(), intent.getComponent().getClassName());
        Bundle b = intent.getBundleExtra("EXTRA_KEY_DATE_BUNDLE");
        assertEquals("WEEK_CURRENT", b.getString("BUNDLE_KEY_WEEK"));
        assertEquals("Wednesday", b.getString("BUNDLE_KEY_DAY"));
        assertEquals(DateHelper.dateToString_MM_dd_yyyy(monday(2).getTime()), b.getString("BUNDLE_KEY_DATE"));

        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Child 0 of a TabLayout is its tab strip, and child 1 of that strip is the second tab,
        // which shows last week.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        page = page(main);
        assertEquals("7", dayPoints(page, 6));
        assertEquals("0", dayPoints(page, 0));
        assertEquals("7", text(page, R.id.txtWeeklyPoints));
        // Last week holds only the 7-point Sunday, so 80 minus 7 leaves 73.
        assertEquals("73", text(page, R.id.txtPointsRemaining));

        click(day(page, 6));
        b = shadowOf(main).getNextStartedActivity().getBundleExtra("EXTRA_KEY_DATE_BUNDLE");
        assertEquals("WEEK_LAST", b.getString("BUNDLE_KEY_WEEK"));
        assertEquals(DateHelper.dateToString_MM_dd_yyyy(monday(-1).getTime()), b.getString("BUNDLE_KEY_DATE"));
    }

    @Test
    public void weekOverEightyCapsProgressAndLeavesNoneRemaining() {
        storeRecord(monday(0).getTime(), sevenPointAct(), 10);   // 70
        storeRecord(monday(6).getTime(), sevenPointAct(), 2);    // 14

        View page = page(openFromMenu(R.id.btnPointsTracker));

        // 70 plus 14 gives 84: the text shows the full sum, while the bar is held at its maximum
        // of 80 and remaining stops at 0 instead of going to minus 4.
        assertEquals("84", text(page, R.id.txtWeeklyPoints));
        assertEquals(80, ((ProgressBar) page.findViewById(R.id.progressPoints)).getProgress());
        assertEquals("0", text(page, R.id.txtPointsRemaining));
    }
}
