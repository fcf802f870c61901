/*
 * Tests the history graph opened from the main menu: records are stored for chosen days, then the
 * weekly rows and chart entries are compared with totals the test works out itself. The helpers
 * rebuild Monday-to-Sunday weeks. day picks a date some months back, mondayOf moves it to its
 * week's Monday, firstMonday gives the first row's start, and weeksBetween turns two Mondays into
 * a row index. Tab 0 covers this month and tab 1 the month two before through this one.
 */
package com.dalteza.irecovery;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.Util.FragAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HistoryGraphTest extends AppTestCase {

    /** Selects a tab of the history graph and returns its page. */
    private static View tab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // Idling lets the selection move the pager and create the page's view before it is read.
        idle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        return ((Fragment) ((FragAdapter) pager.getAdapter()).getItem(position)).getView();
    }

    /** Each weekly row as {week label, points text}. */
    private static List<String[]> rows(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerWeekly);
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out; the
            // tall screen set in AppTestCase keeps every row laid out.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(new String[] {((TextView) row.findViewById(R.id.txtWeek)).getText().toString(),
                    ((TextView) row.findViewById(R.id.txtWeeklyPoints)).getText().toString()});
        }
        return rows;
    }

    private static Calendar day(int monthsAgo, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // Moving to the 1st first keeps the month shift independent of today's day. A negative
        // dayOfMonth then picks that month's last day, e.g. day(0, -1) is this month's last day.
        c.set(Calendar.DATE, 1);
        c.add(Calendar.MONTH, -monthsAgo);
        c.set(Calendar.DATE, dayOfMonth < 0 ? c.getActualMaximum(Calendar.DATE) : dayOfMonth);
        return c;
    }

    /** The Monday, at midnight, of the Monday-to-Sunday week holding the day. */
    private static Calendar mondayOf(Calendar day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so (dow + 5) % 7 is the days since Monday:
        // Monday 2 gives 0, Sunday 1 gives 6, Saturday 7 gives 5.
        c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return c;
    }

    /** The first week's Monday: the Monday of the Monday-to-Sunday week holding the 1st. */
    private static Calendar firstMonday(int monthsAgo) {
        return mondayOf(day(monthsAgo, 1));
    }

    private static int weeksBetween(Calendar from, Calendar to) {
        // Rounding absorbs a daylight-saving shift, since midnights a week apart can be 167 or 169
        // hours apart.
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / (7 * 86400000.0));
    }

    @Test
    public void thisMonthListsAndChartsWeeklyTotals() {
        // The days are the 2nd, today and the month's last day, stored with counts 1, 2 and 3, so
        // they carry 7, 14 and 21 points.
        Calendar[] days = {day(0, 2), Calendar.getInstance(), day(0, -1)};
        Calendar start = firstMonday(0);
        // One slot per week, from the first Monday through the week that holds the month's last
        // day.
        int[] expected = new int[weeksBetween(start, mondayOf(days[2])) + 1];
        for (int i = 0; i < days.length; i++) {
            storeRecord(days[i].getTime(), sevenPointAct(), i + 1);
            expected[weeksBetween(start, mondayOf(days[i]))] += 7 * (i + 1);
        }

        MainActivity main = openFromMenu(R.id.btnHistoryGraph);
        View page = tab(main, 0);

        List<String[]> rows = rows(page);
        List<Entry> entries = ((LineChart) page.findViewById(R.id.graph)).getData().getDataSet().getEntries();
        assertEquals(expected.length, rows.size());
        // The chart holds one entry more than there are weeks; only the first expected.length
        // entries are compared.
        assertEquals(expected.length + 1, entries.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(main.getString(R.string.points_tracker_detail_points, expected[i]), rows.get(i)[1]);
            assertEquals(expected[i], entries.get(i).getY(), 0);
        }
        Calendar now = Calendar.getInstance();
        assertEquals(main.getResources().getStringArray(R.array.months_full)[now.get(Calendar.MONTH)]
                + " " + now.get(Calendar.YEAR), text(page, R.id.txtGraphMonthYear));

        // The pager may drop a page's view and build it again for the same fragment.
        Fragment child = ((FragAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        FragmentManager pages = child.getFragmentManager();
        // Detaching and reattaching destroys and rebuilds the fragment's view. The equal row count
        // afterwards shows the rebuilt list is neither empty nor doubled.
        pages.beginTransaction().detach(child).commitNow();
        pages.beginTransaction().attach(child).commitNow();
        assertEquals(expected.length, ((RecyclerView) child.getView().findViewById(R.id.recyclerWeekly)).getAdapter().getItemCount());
    }

    @Test
    public void firstWeekHoldsThe1stWhicheverDayTheLocalesWeekStartsOn() {
        Calendar first = day(0, 1);
        String[] weekdays = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};
        Locale before = Locale.getDefault();
        // The u-fw extension makes the default locale's week start on the 1st's own weekday, e.g.
        // a 1st on a Thursday gives en-US-u-fw-thu. The first row must still hold the 1st's 7
        // points.
        Locale.setDefault(Locale.forLanguageTag("en-US-u-fw-" + weekdays[first.get(Calendar.DAY_OF_WEEK) - 1]));
        try {
            storeRecord(first.getTime(), sevenPointAct(), 1);
            MainActivity main = openFromMenu(R.id.btnHistoryGraph);
            assertEquals(main.getString(R.string.points_tracker_detail_points, 7), rows(tab(main, 0)).get(0)[1]);
        } finally {
            // Restoring in finally keeps later tests in the same JVM on the old locale, even when
            // the assertion fails.
            Locale.setDefault(before);
        }
    }

    @Test
    public void threeMonthTabBucketsMondayToSundayWithLabelsAndTitle() {
        Calendar monday = mondayOf(Calendar.getInstance());
        Calendar sunday = (Calendar) monday.clone();
        sunday.add(Calendar.DATE, 6);
        Calendar lastSunday = (Calendar) monday.clone();
        // lastSunday is the day before this week's Monday, so it must fall in the previous row.
        lastSunday.add(Calendar.DATE, -1);
        storeRecord(monday.getTime(), sevenPointAct(), 1);
        storeRecord(sunday.getTime(), sevenPointAct(), 2);
        storeRecord(lastSunday.getTime(), sevenPointAct(), 5);

        MainActivity main = openFromMenu(R.id.btnHistoryGraph);
        View page = tab(main, 1);
        List<String[]> rows = rows(page);

        String[] abbrev = main.getResources().getStringArray(R.array.months_abbrev);
        List<String> expectedLabels = new ArrayList<>();
        Calendar end = mondayOf(day(0, -1));
        // Labels read month and day of the Monday, then the Sunday's day, with the Sunday's month
        // added only when the week crosses a month, e.g. a week from the 27th to the 2nd names
        // both months.
        for (Calendar week = firstMonday(2); !week.after(end); week.add(Calendar.DATE, 7)) {
            Calendar weekEnd = (Calendar) week.clone();
            weekEnd.add(Calendar.DATE, 6);
            boolean sameMonth = week.get(Calendar.MONTH) == weekEnd.get(Calendar.MONTH);
            expectedLabels.add(abbrev[week.get(Calendar.MONTH)] + " " + week.get(Calendar.DATE) + " - "
                    + (sameMonth ? "" : abbrev[weekEnd.get(Calendar.MONTH)] + " ") + weekEnd.get(Calendar.DATE));
        }
        List<String> labels = new ArrayList<>();
        for (String[] row : rows) labels.add(row[0]);
        assertEquals(expectedLabels, labels);

        int thisWeek = weeksBetween(firstMonday(2), monday);
        // This week holds Monday's 7 and Sunday's 14, so 21; the row before holds lastSunday's 5 ×
        // 7 = 35. thisWeek is never 0, because the first Monday lies about two months back.
        assertEquals(main.getString(R.string.points_tracker_detail_points, 21), rows.get(thisWeek)[1]);
        assertEquals(main.getString(R.string.points_tracker_detail_points, 35), rows.get(thisWeek - 1)[1]);

        String[] full = main.getResources().getStringArray(R.array.months_full);
        Calendar now = Calendar.getInstance();
        // The title runs from the month two before this one to this month.
        assertEquals(full[day(2, 1).get(Calendar.MONTH)] + " - " + full[now.get(Calendar.MONTH)] + " "
                + now.get(Calendar.YEAR), text(page, R.id.txtGraphMonthYear));
    }
}
