/*
 * Checks the main screen through a launched MainActivity: the sobriety time, this week's point
 * total and the day bars, all built from stored prefs and records; the slide-up menu swapping
 * screens and its back handling; and how a bar's height and colour follow its points. Each test
 * stores its data before openMain, so the screen has it when it opens.
 */
package com.dalteza.irecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.Fragment.SettingsFragment;
import com.dalteza.irecovery.Util.DateHelper;
import com.dalteza.irecovery.Util.Prefs;
import com.dalteza.irecovery.View.BarGraph;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;

import java.util.Calendar;

public class HomeTest extends AppTestCase {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsSobrietyTimeAndThisWeeksPoints() {
        // A sobriety date 400 days back must show as 1 year and 13 months, as asserted below.
        Calendar sober = Calendar.getInstance();
        sober.add(Calendar.DATE, -400);
        Prefs.setSobrietyDate(DateHelper.dateToString_MM_dd_yyyy(sober.getTime()));
        // With Monday as the first day, setting DAY_OF_WEEK to Monday moves to the Monday of the
        // current week, and stepping back one day then lands on the Sunday of the week before.
        Calendar monday = Calendar.getInstance();
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Two of the 7-point act make 14 points on Monday, while the Sunday's 35 points must stay
        // out of the week's total.
        storeRecord(monday.getTime(), sevenPointAct(), 2);
        monday.add(Calendar.DATE, -1);
        storeRecord(monday.getTime(), sevenPointAct(), 5); // last Sunday: not this week

        MainActivity main = openMain();

        assertEquals("1", text(main, R.id.textYears));
        assertEquals("13", text(main, R.id.textMonths));
        assertEquals(main.getString(R.string.home_label_point_count, 14, 80), text(main, R.id.txtPoints));
        // Bars are 9 pixels per point plus 8, so 14 points give 134 and an empty Tuesday gives 8.
        assertEquals(14 * 9 + 8, main.findViewById(R.id.barMonday).getLayoutParams().height);
        assertEquals(8, main.findViewById(R.id.barTuesday).getLayoutParams().height);
    }

    @Test
    public void menuSwapsScreensAndBackClosesMenuThenReturnsHome() {
        MainActivity main = openMain();
        SlidingUpPanelLayout drawer = main.findViewById(R.id.navDrawer);

        click(main, R.id.btnMenu);
        settleMenu(main);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, drawer.getPanelState());
        click(main, R.id.btnSettings);
        settleMenu(main);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frameLayoutFragment);
        assertTrue(shown instanceof SettingsFragment);
        assertEquals(main.getString(R.string.settings_title), text(main, R.id.textTitle));

        click(main, R.id.btnMenu);
        settleMenu(main);
        // With the menu open, the first back only collapses it, and Settings stays shown.
        main.onBackPressed();
        settleMenu(main);
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, drawer.getPanelState());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayoutFragment) instanceof SettingsFragment);

        // The next back removes the fragment, which empties the frame and brings back the home
        // title.
        main.onBackPressed();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.frameLayoutFragment));
        assertEquals(main.getString(R.string.home_title), text(main, R.id.textTitle));
    }

    @Test
    public void barHeightAndColourFollowPoints() {
        MainActivity main = openMain();
        BarGraph bar = main.findViewById(R.id.barMonday);
        // Rows are {points, height, colour}. Heights follow 9 × points + 8, but 45 points give
        // 278, the same as 30 points, so a bar draws no taller than that. The colour is blue grey
        // below 10 points, light blue from 10 and the third colour from 20.
        int[][] cases = {{0, 8, R.color.blue_grey}, {9, 89, R.color.blue_grey}, {10, 98, R.color.light_blue},
                {20, 188, R.color.super_awesome}, {45, 278, R.color.super_awesome}};
        for (int[] c : cases) {
            bar.setPoints(c[0]);
            assertEquals(c[1], bar.getLayoutParams().height);
            assertEquals(main.getResources().getColor(c[2]),
                    ((android.graphics.drawable.ColorDrawable) bar.getBackground()).getColor());
        }
    }
}
