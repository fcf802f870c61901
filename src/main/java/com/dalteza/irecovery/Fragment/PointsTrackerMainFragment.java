/*
 * Hosts two tabs of weekly points, this week and last week, each a PointsTrackerChildFragment
 * created with a different week string. onCreateView builds both children and gives them titles.
 * It hands them in order to a FragAdapter on the child fragment manager and connects the tab bar
 * to the pager. onResume sets the screen title.
 */
package com.dalteza.irecovery.Fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.Constants;
import com.dalteza.irecovery.Util.FragAdapter;

import java.util.ArrayList;
import java.util.List;

public class PointsTrackerMainFragment extends MainFragment
{
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;

    private MainActivity mActivity;
    /**
     * Both children are rebuilt each time onCreateView runs, so these fields hold the instances
     * for the current view.
     */
    private PointsTrackerChildFragment mCurrentWeekFragment;
    private PointsTrackerChildFragment mLastWeekFragment;
    private FragAdapter mFragAdapter; //local handle to attached adapter

    public PointsTrackerMainFragment()
    {
        // Required empty public constructor
    }

    public static PointsTrackerMainFragment newInstance()
    {
        return new PointsTrackerMainFragment();
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        // Marks this screen as the points tracker in the inherited screen-type field.
        mFragmentType = MainActivity.CurrentScreen.POINTS_TRACKER;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        View v = inflater.inflate( R.layout.fragment_points_tracker_main, container, false);
        ButterKnife.bind(this, v);

        //setup view pager tabs
        mCurrentWeekFragment = PointsTrackerChildFragment.newInstance( Constants.WEEK_CURRENT ); //current week
        // Only WEEK_LAST shifts back a week.
        mLastWeekFragment = PointsTrackerChildFragment.newInstance( Constants.WEEK_LAST ); //last week
        mCurrentWeekFragment.setTitle( getString( R.string.points_tracker_this_week ) );
        mLastWeekFragment.setTitle( getString( R.string.points_tracker_last_week ) );

        // List order decides page order: index 0 is the current week, the page the pager opens on,
        // and index 1 is last week.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add( mCurrentWeekFragment );
        fragments.add( mLastWeekFragment );

        // The child fragment manager ties the two week pages to this fragment's lifecycle rather
        // than to the activity's.
        mFragAdapter = new FragAdapter( getChildFragmentManager(), fragments );
        viewPager.setAdapter( mFragAdapter );
        // Builds one tab per adapter page and keeps tab selection and swipes between pages in
        // step.
        tabLayout.setupWithViewPager( viewPager );

        return v;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Set on every resume so the title is restored whenever this screen returns to the front.
        setTitle( getString( R.string.points_tracker_title ) );
    }
}
