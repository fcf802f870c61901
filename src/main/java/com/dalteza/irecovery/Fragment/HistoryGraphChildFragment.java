/*
 * Sums daily record points into Monday-to-Sunday weeks, from the 1st of the month mNumMonths back
 * through the end of the current month, then lists the weeks and plots them as a line chart.
 * newInstance stores the month count in the arguments and onCreate reads it back. onViewCreated
 * loads the month names and runs getMonthlyPoints, which fills mMasterList with one label and
 * points pair per week, hands it to a WeeklyBreakdownAdapter, and passes it through defineLabels
 * to drawGraph. The list rows, axis labels and chart points therefore share one week order.
 */
package com.dalteza.irecovery.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.Adapter.WeeklyBreakdownAdapter;
import com.dalteza.irecovery.Model.DailyRecord;
import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.Constants;
import com.dalteza.irecovery.Util.DateHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HistoryGraphChildFragment extends BaseFragment {
    @BindView(R.id.graph)               LineChart           graph;
    @BindView(R.id.recyclerWeekly)      RecyclerView        recyclerWeekly;
    @BindView(R.id.txtGraphMonthYear)   TextView            txtGraphMonthYear;

    /**
     * One entry per week in date order: the week's label, then its point total as a decimal
     * string.
     */
    private List<List<String>> mMasterList = new ArrayList<>();
    /**
     * Months counted back from the current one; 0 means only this month, which defineLabels treats
     * apart.
     */
    private int mNumMonths;
    private MainActivity mActivity;
    private RealmResults<DailyRecord> mRecords;
    private String[] mMonthAbbrevs;
    private String[] mMonthsFull;
    /**
     * Last label the axis formatter returned; it persists across formatter calls, so a label equal
     * to the one returned just before comes out blank.
     */
    private String mLastLabel = "";

    public static HistoryGraphChildFragment newInstance(int numMonths) {
        HistoryGraphChildFragment frag = new HistoryGraphChildFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("numMonths", numMonths);
        frag.setArguments(bundle);

        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments mNumMonths keeps its default of 0.
        if (getArguments() != null) {
            mNumMonths = getArguments().getInt("numMonths");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_history_graph_child, container, false);

        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be a MainActivity, since getMonthlyPoints queries its Realm.
        mActivity = (MainActivity)getActivity();
        // Both arrays are indexed by Calendar.MONTH, 0 to 11, so each needs twelve entries.
        mMonthAbbrevs = getResources().getStringArray(R.array.months_abbrev);
        mMonthsFull = getResources().getStringArray(R.array.months_full);

        getMonthlyPoints();
    }

    /**
     * With a month count above zero the title reads start month, a dash, end month and year;
     * otherwise it reads the single month and year, both with full month names.
     */
    private void labelGraphTitle(int startMonthIndex, int endMonthIndex, int year) {
        if (mNumMonths > 0)
            txtGraphMonthYear.setText(mMonthsFull[startMonthIndex] + " - " + mMonthsFull[endMonthIndex] + " " + year);
        else
            txtGraphMonthYear.setText(mMonthsFull[startMonthIndex] + " " + year);
    }

    private void getMonthlyPoints() {
        // A view built again for the same fragment starts the weeks afresh.
        mMasterList.clear();
        Calendar calMonthStart = Calendar.getInstance();
        int indexEndMonth = calMonthStart.get(Calendar.MONTH);

        Log.v("HISTORY GRAPH", "TODAY IS               " + DateHelper.dateToString_MM_dd_yyyy(calMonthStart.getTime()));

        // Moving to the 1st before subtracting months keeps the month arithmetic from clamping a
        // day such as the 31st.
        calMonthStart.set(Calendar.DATE, 1);
        Log.v("HISTORY GRAPH", "DATE CHANGED TO 1st  " + DateHelper.dateToString_MM_dd_yyyy(calMonthStart.getTime()));

        calMonthStart.add(Calendar.MONTH, -mNumMonths);
        Log.v("HISTORY GRAPH", "SUBTRACT MONTHS        " + DateHelper.dateToString_MM_dd_yyyy(calMonthStart.getTime()));

        // Snaps to the Monday of the Monday-to-Sunday week that contains the 1st, whatever the
        // locale's first weekday. That Monday can fall in the previous month.
        calMonthStart.setFirstDayOfWeek(Calendar.MONDAY);
        calMonthStart.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Log.v("HISTORY GRAPH", "DAY OF WEEK CHANGED TO " + DateHelper.dateToString_MM_dd_yyyy(calMonthStart.getTime()));

        // The title month is counted back from today, because the Monday snap may have moved the
        // start into the previous month.
        int indexStartMonth = (indexEndMonth + 12 - mNumMonths) % 12;
        // Zeroing the time puts the start at midnight, so the range and first week take in the
        // whole of that Monday.
        calMonthStart.set(Calendar.HOUR_OF_DAY, 0);
        calMonthStart.set(Calendar.MINUTE, 0);
        calMonthStart.set(Calendar.SECOND, 0);
        calMonthStart.set(Calendar.MILLISECOND, 0);
        Log.v("HISTORY GRAPH", "FINAL START DATE: " + DateHelper.dateToString_MM_dd(calMonthStart.getTime()));

        Calendar calMonthEnd = Calendar.getInstance();
        calMonthEnd.set(Calendar.DATE, calMonthEnd.getActualMaximum(Calendar.DATE));
        calMonthEnd.set(Calendar.HOUR_OF_DAY, 23);
        calMonthEnd.set(Calendar.MINUTE, 59);
        calMonthEnd.set(Calendar.SECOND, 59);
        Log.v("HISTORY GRAPH", "END DATE                " + DateHelper.dateToString_MM_dd_yyyy(calMonthEnd.getTime()));

        // When the month ends midweek, the end moves a week forward and then to the Sunday of that
        // week as the default locale counts weeks, so the last week runs past the month's end.
        if (calMonthEnd.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            calMonthEnd.add(Calendar.WEEK_OF_MONTH, 1);
            calMonthEnd.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            Log.v("HISTORY GRAPH", "END DATE CHANGED TO " + DateHelper.dateToString_MM_dd_yyyy(calMonthEnd.getTime()));
        }

        long diffInMillis = calMonthEnd.getTimeInMillis() - calMonthStart.getTimeInMillis();
        int diff = (int)TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS);

        // The start index wraps across a year, e.g. current index 1 with 3 months gives (1 + 12 -
        // 3) % 12 = 10; the year shown is the current one.
        labelGraphTitle(indexStartMonth, indexEndMonth, Calendar.getInstance().get(Calendar.YEAR));

        // calWeekEnd trails the start by six days, so each pass covers Monday to Sunday; both then
        // move seven days together.
        Calendar calWeekEnd = Calendar.getInstance();
        calWeekEnd.setTime(calMonthStart.getTime());
        calWeekEnd.add(Calendar.DATE, 6);

        // One query covers the whole range, and each week filters these results instead of
        // querying the database again.
        mRecords = mActivity.getRealm().where(DailyRecord.class)
                .between(Constants.REALM_KEY_RECORD_DATE, calMonthStart.getTime(), calMonthEnd.getTime()).findAllSorted(Constants.REALM_KEY_RECORD_DATE);

        int weeklyPoints;
        // Runs while the week's Monday is before the end; with the 1st a Monday and the end on the
        // Sunday after a Tuesday 30th, the weeks start on the 1st, 8th, 15th, 22nd and 29th.
        while (calMonthStart.compareTo(calMonthEnd) < 0) {
            Log.v("HISTORY GRAPH", "Evaluating: " + DateHelper.dateToString_MM_dd(calMonthStart.getTime()) + " to " + DateHelper.dateToString_MM_dd(calWeekEnd.getTime()));

            RealmResults<DailyRecord> weeklyRecord = mRecords.where()
                    .between(Constants.REALM_KEY_RECORD_DATE, calMonthStart.getTime(), calWeekEnd.getTime()).findAllSorted(Constants.REALM_KEY_RECORD_DATE);

            weeklyPoints = 0;

            for (DailyRecord record : weeklyRecord)
                weeklyPoints += record.getPointTotal();

            List<String> weeklyList = new ArrayList<>();

            // A week that crosses months names both, e.g. with abbreviations Mar and Apr "Mar 30 -
            // Apr 5", otherwise "Apr 6 - 12"; defineLabels cuts these strings at fixed offsets.
            if (calMonthStart.get(Calendar.MONTH) != calWeekEnd.get(Calendar.MONTH)) {
                weeklyList.add(mMonthAbbrevs[calMonthStart.get(Calendar.MONTH)] + " " + calMonthStart.get(Calendar.DATE) + " - " + mMonthAbbrevs[(calWeekEnd.get(Calendar.MONTH))] + " " + calWeekEnd.get(Calendar.DATE));
            }
            else {
                weeklyList.add(mMonthAbbrevs[calMonthStart.get(Calendar.MONTH)] + " " + calMonthStart.get(Calendar.DATE) + " - " + calWeekEnd.get(Calendar.DATE));
            }

            // Stored as text; the adapter and drawGraph parse it back.
            weeklyList.add(weeklyPoints + "");
            mMasterList.add(weeklyList);

            calWeekEnd.add(Calendar.DATE, 7);
            calMonthStart.add(Calendar.DATE, 7);
        }

        WeeklyBreakdownAdapter adapter = new WeeklyBreakdownAdapter(mActivity, mMasterList);
        recyclerWeekly.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerWeekly.setAdapter(adapter);

        // Stepping back once makes calWeekEnd the last listed week's Sunday, which names the
        // trailing point in defineLabels.
        calWeekEnd.add(Calendar.DATE, -7);
        drawGraph(defineLabels(calWeekEnd));
    }

    /**
     * Returns one x-axis label per week plus one for the trailing point drawGraph adds, so the
     * array is one longer than mMasterList.
     */
    private String[] defineLabels(Calendar calendarLastDate) {
        String lastMonth = "";
        String nextMonth = "";
        int weeksPerMonth = mNumMonths == 0 ? mMasterList.size() : mMasterList.size() / mNumMonths;
        String[] dates;

        if (mNumMonths == 0) {
            dates = new String[mMasterList.size() + 1];
            Calendar c = Calendar.getInstance();
            String currentMonthAbbrev = mMonthAbbrevs[c.get(Calendar.MONTH)];

            // For this month, a week in the current month shows its starting day: characters 3 to
            // 6 of "Apr 13 - 19" give " 13", and of "Apr 6 - 12" give " 6 ", spaces kept.
            for (int x = 0; x < dates.length; x++) {
                if (x < mMasterList.size()) {
                    // substring(0,3) expects a three-character month abbreviation. A week starting
                    // in another month is shown as the previous month's one-based number over the
                    // day, e.g. in April (index 3) "3/30", and in January "12/29".
                    if (!currentMonthAbbrev.equals(mMasterList.get(x).get(0).substring(0,3)))
                        dates[x] = (c.get(Calendar.MONTH) == 0 ? 12 : c.get(Calendar.MONTH)) + "/" + mMasterList.get(x).get(0).substring(4,6);
                    else
                        dates[x] = mMasterList.get(x).get(0).substring(3,6);
                } else {
                    // Calendar months are zero-based, so month index 4 and day 5 give "5/5".
                    dates[x] = calendarLastDate.get(Calendar.MONTH) + 1 + "/" + calendarLastDate.get(Calendar.DATE);
                }
            }

            return dates;
        }

        // Over several months a week shows its month's abbreviation only where the month starts:
        // the first week only when the next week shares its month, later weeks only when the
        // previous week's differs. Weeks starting Jan 29, Feb 5 and Feb 12 give "", "Feb", "".
        dates = new String[mMasterList.size() + 1];

        for (int x = 0; x < dates.length; x++) {
            if (x < mMasterList.size()) {
                String monthLabel = mMasterList.get(x).get(0).substring(0, 3);

                lastMonth = (x != 0) ? mMasterList.get(x-1).get(0).substring(0,3) : lastMonth;
                // With a single week nextMonth stays "", so that week gets no label.
                nextMonth = (x != mMasterList.size()-1) ? mMasterList.get(x+1).get(0).substring(0,3) : nextMonth;

                if (x == 0) {
                    dates[x] = (monthLabel.equals(nextMonth)) ? monthLabel : "";
                } else {
                    dates[x] = (monthLabel.equals(lastMonth)) ? "" : monthLabel;
                }
            } else {
                // The trailing point takes the month of the last week's Sunday.
                dates[x] = mMonthAbbrevs[calendarLastDate.get(Calendar.MONTH)];
            }
        }

        return dates;
    }

    private void drawGraph(final String[] labels) {
        List<Entry> entries = new ArrayList<>();

        // One point per week at x equal to its index, plus a final point at zero under the extra
        // label.
        for (int x = 0; x < labels.length; x++) {
            if (x < mMasterList.size())
                entries.add(new Entry(x, Float.parseFloat(mMasterList.get(x).get(1))));
            else
                entries.add(new Entry(x, 0));
        }

        LineDataSet set = new LineDataSet(entries, "Points");
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setDrawFilled(true);
        set.setFillColor(ContextCompat.getColor(mActivity, R.color.light_blue));

        // For this month every label comes straight from the array; for 3 or 6 months, a label
        // equal to the one last returned is blanked through mLastLabel; any other month count
        // gives blank labels.
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String formattedValue = "";

                switch (mNumMonths) {
                    case Constants.HISTORY_GRAPH_THIS_MONTH:
                        formattedValue = labels[(int) value];
                        break;
                    case Constants.HISTORY_GRAPH_LAST_3_MONTHS:
                    case Constants.HISTORY_GRAPH_LAST_6_MONTHS:
                        if (!labels[((int) value)].equals(mLastLabel)) {
                            mLastLabel = labels[((int) value)];
                            formattedValue = mLastLabel;
                        }
                        break;
                }

                return formattedValue;
            }
        };

        LineData lineData = new LineData(set);

        // Add lines for the target and minimum points.
        LimitLine limitLineTarget = new LimitLine(Constants.MAXIMUM_WEEKLY_POINTS, "TARGET");
        limitLineTarget.enableDashedLine(8, 8, 8);
        limitLineTarget.setTextColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
        limitLineTarget.setLineColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
        limitLineTarget.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);

        LimitLine limitLineMin = new LimitLine(70, "MIN");
        limitLineMin.setLineColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
        limitLineMin.setTextColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
        limitLineMin.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLineMin.enableDashedLine(8, 8, 8);

        // The left axis keeps both limit lines but hides its labels, grid and zero line.
        YAxis leftAxis = graph.getAxisLeft();
        leftAxis.addLimitLine(limitLineTarget);
        leftAxis.addLimitLine(limitLineMin);
        leftAxis.setDrawGridLines(false);
        leftAxis.setLabelCount(80, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLabels(false);

        YAxis.AxisDependency yDependency = YAxis.AxisDependency.LEFT;

        // Granularity 1 with a forced count of labels.length puts one label at each week index,
        // which the formatter casts back to an array index.
        XAxis xAxis = graph.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(labels.length, true);
        xAxis.setDrawAxisLine(false);
        xAxis.setValueFormatter(formatter);

        graph.getAxisRight().setEnabled(false);
        graph.setDescription(null);
        graph.setData(lineData);
        graph.getLegend().setEnabled(false);
        graph.animateXY(2000, 2000);
        graph.setDrawGridBackground(false);

        // The x range of the data equals the week count, so the whole span up to the trailing
        // point stays in view, while the y axis spans at least 100 points.
        int limitX = mMasterList.size();
        graph.setVisibleXRangeMinimum(limitX);
        graph.setVisibleYRangeMinimum(100f, yDependency);
        graph.invalidate();
    }
}
