/*
 * Shows one week of daily point totals, Monday to Sunday, either the current week or the one
 * before, depending on the week string passed in its arguments. Each time the fragment resumes,
 * updateData walks a calendar across the seven days and reads each day's DailyRecord from the
 * activity's Realm by its formatted date. It writes the day name and points into the matching
 * child of the day row and adds the points to a running weekly total, which drives the progress
 * bar and the remaining-points text. The computed dates are kept in mDates so that a tap on a day
 * can open the detail screen for that exact date.
 */
package com.dalteza.irecovery.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.Activity.PointsDetailActivity;
import com.dalteza.irecovery.Model.DailyRecord;
import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.Constants;
import com.dalteza.irecovery.Util.DateHelper;

import io.realm.RealmResults;

import java.util.Calendar;

public class PointsTrackerChildFragment extends BaseFragment
{
    /**
     * Key under which newInstance stores the week string and onCreate reads it back.
     */
    private static final String ARG_WEEK = "ARG_WEEK";

    @BindView(R.id.txtWeeklyPoints) TextView txtWeeklyPoints;
    @BindView(R.id.txtPointsRemaining) TextView txtPointsRemaining;
    @BindView(R.id.progressPoints) ProgressBar progressPoints;
    @BindView(R.id.linearLayoutDays) LinearLayout linearLayoutDays;
    @BindView(R.id.btnMonday) RelativeLayout btnMonday;
    @BindView(R.id.btnTuesday) RelativeLayout btnTuesday;
    @BindView(R.id.btnWednesday) RelativeLayout btnWednesday;
    @BindView(R.id.btnThursday) RelativeLayout btnThursday;
    @BindView(R.id.btnFriday) RelativeLayout btnFriday;
    @BindView(R.id.btnSaturday) RelativeLayout btnSaturday;
    @BindView(R.id.btnSunday) RelativeLayout btnSunday;
    @BindView(R.id.txtDayName) TextView txtDayName;
    @BindView(R.id.txtDailyPoints) TextView txtDailyPoints;

    private MainActivity mActivity;
    /**
     * Running sum of the seven daily totals; updateData zeroes it before each pass so that
     * repeated resumes do not pile up.
     */
    private int mWeeklyPoints = 0;
    /**
     * Constants.WEEK_LAST shifts the dates back seven days; any other value shows the current
     * week.
     */
    private String mWeek;
    /**
     * Index 0 is Monday through index 6 Sunday, filled by updateData and read by showDailyDetail.
     */
    private String[] mDates = new String[7]; //holds dates for buttons

    public PointsTrackerChildFragment()
    {
        // Required empty public constructor
    }

    /**
     * Stores the week string in the fragment arguments, so the value survives the system
     * recreating the fragment.
     */
    public static PointsTrackerChildFragment newInstance( String week )
    {
        PointsTrackerChildFragment fragment = new PointsTrackerChildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_WEEK, week);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        if ( getArguments() != null )
        {
            mWeek = getArguments().getString( ARG_WEEK );
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        View v = inflater.inflate(R.layout.fragment_points_tracker_child, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState )
    {
        super.onViewCreated(view, savedInstanceState);

        // Kept as MainActivity because updateData needs its Realm and showDailyDetail needs
        // setDoNotFinish; onViewCreated runs before onResume, so the handle is set before
        // updateData uses it.
        mActivity = (MainActivity) getActivity();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Recomputed on every resume, so returning from the detail screen shows any changed
        // totals.
        updateData();
    }

    private void updateData()
    {
        mWeeklyPoints = 0; //reset for updating

        //get current date
        Calendar cal = Calendar.getInstance();
        // With Monday as the first day, the DAY_OF_WEEK set that follows picks the Monday that
        // starts the current Monday-to-Sunday week.
        cal.setFirstDayOfWeek( Calendar.MONDAY );

        //set day of week to be Monday
        cal.set( Calendar.DAY_OF_WEEK, Calendar.MONDAY );

        //add 1 min
        cal.add( Calendar.MINUTE, 1 );

        //if looking at last week data, just remove one week from current time
        if ( mWeek.equals( Constants.WEEK_LAST ) )
        {
            // Example: a week whose Monday falls on day 14 of a month starts the last-week loop on
            // day 7.
            cal.add( Calendar.DAY_OF_WEEK, -7 ); //remove 7 days from current date
        }

        // Expected to list the names Monday first, matching the loop index and the order of the
        // day views in linearLayoutDays.
        String[] dayNames = getResources().getStringArray( R.array.days_full );

        //loop through weekly buttons and update the dates and day name,
        //then get total points for the day
        for ( int i = 0; i < 7; i++ )
        {
            // Saved so that a later tap sends this exact date string, in the same format used to
            // look up the record.
            mDates[ i ] = DateHelper.dateToString_MM_dd_yyyy( cal.getTime() );
            // The i-th child of the day row is taken as the view for day i, so the layout's
            // children must be in Monday-to-Sunday order.
            ViewGroup btnDay = (ViewGroup) linearLayoutDays.getChildAt( i );
            // Matches records whose stored date string equals this day's formatted date; an empty
            // result means no points were logged that day.
            RealmResults<DailyRecord> record = mActivity.getRealm().where( DailyRecord.class ).equalTo( Constants.REALM_KEY_RECORD_DATE_STRING, DateHelper.dateToString_MM_dd_yyyy( cal.getTime() ) ).findAll();

            setDayLabel( btnDay, dayNames[ i ] );
            // Only the first matching record counts, with its total cast to int; a day with no
            // record shows 0 and adds 0.
            setDailyPoints( btnDay, record.size() > 0 ? (int) record.get( 0 ).getPointTotal() : 0 );

            //increment day by one to get next
            cal.add( Calendar.DAY_OF_WEEK, 1 );
        }
    }

    /**
     * Child 0 of a day view holds the day name.
     */
    private void setDayLabel( ViewGroup v, String day )
    {
        ( (TextView) v.getChildAt( 0 ) ).setText( day );
    }

    /**
     * Child 3 of a day view holds the points; each call also feeds the weekly total, so the seven
     * calls of one pass together produce the week's sum.
     */
    private void setDailyPoints( ViewGroup v, int points )
    {
        ( (TextView) v.getChildAt( 3 ) ).setText( "" + points );
        addToWeeklyPointTotal( points );
    }

    private void addToWeeklyPointTotal( int points )
    {
        // The weekly views are rewritten after every day, so they show the full week only once the
        // seventh day has been added.
        mWeeklyPoints += points;
        txtWeeklyPoints.setText( "" + mWeeklyPoints );

        //don't allow points to exceed 80
        progressPoints.setProgress( mWeeklyPoints > Constants.MAXIMUM_WEEKLY_POINTS ? Constants.MAXIMUM_WEEKLY_POINTS : mWeeklyPoints );
        // Example with a cap of 80: a total of 95 fills the bar to 80 and shows 0 remaining, while
        // a total of 30 fills it to 30 and shows 50 remaining.
        txtPointsRemaining.setText( mWeeklyPoints > Constants.MAXIMUM_WEEKLY_POINTS ? "0" : "" + ( Constants.MAXIMUM_WEEKLY_POINTS - mWeeklyPoints ) ); //display 0 if over 80
    }

    /**
     * One handler serves all seven day buttons; each case sends the day name and the date at the
     * same index, Monday 0 through Sunday 6.
     */
    @OnClick( { R.id.btnMonday, R.id.btnTuesday, R.id.btnWednesday, R.id.btnThursday, R.id.btnFriday, R.id.btnSaturday, R.id.btnSunday } )
    public void showDailyDetail( View v )
    {
        String[] days = getResources().getStringArray( R.array.days_full );
        Bundle b = new Bundle();
        // The detail screen gets the week string alongside the day and the date.
        b.putString( Constants.BUNDLE_KEY_WEEK, mWeek );

        switch ( v.getId() )
        {
            case R.id.btnMonday:
                b.putString( Constants.BUNDLE_KEY_DAY, days[ 0 ] );
                b.putString( Constants.BUNDLE_KEY_DATE, mDates[ 0 ] );
                break;
            case R.id.btnTuesday:
                b.putString( Constants.BUNDLE_KEY_DAY, days[ 1 ] );
                b.putString( Constants.BUNDLE_KEY_DATE, mDates[ 1 ] );
                break;
            case R.id.btnWednesday:
                b.putString( Constants.BUNDLE_KEY_DAY, days[ 2 ] );
                b.putString( Constants.BUNDLE_KEY_DATE, mDates[ 2 ] );
                break;
            case R.id.btnThursday:
                b.putString( Constants.BUNDLE_KEY_DAY, days[ 3 ] );
                b.putString( Constants.BUNDLE_KEY_DATE, mDates[ 3 ] );
                break;
            case R.id.btnFriday:
                b.putString( Constants.BUNDLE_KEY_DAY, days[ 4 ] );
                b.putString( Constants.BUNDLE_KEY_DATE, mDates[ 4 ] );
                break;
            case R.id.btnSaturday:
                b.putString( Constants.BUNDLE_KEY_DAY, days[ 5 ] );
                b.putString( Constants.BUNDLE_KEY_DATE, mDates[ 5 ] );
                break;
            case R.id.btnSunday:
                b.putString( Constants.BUNDLE_KEY_DAY, days[ 6 ] );
                b.putString( Constants.BUNDLE_KEY_DATE, mDates[ 6 ] );
                break;
        }

        Intent intent = new Intent(getActivity(), PointsDetailActivity.class);
        // Day, date and week travel together as one bundle under this extra key.
        intent.putExtra( "EXTRA_KEY_DATE_BUNDLE", b );
        mActivity.setDoNotFinish(); //set flag to not finish main activity
        // Started for a result with the shared request code; coming back resumes this fragment,
        // and onResume then reloads the week.
        startActivityForResult( intent, Constants.REQUEST_CODE_NEW_ACTIVITY );
    }
}
