/*
 * Hosts three pages of the weekly points history, for this month, the last three months and the
 * last six, in a ViewPager whose tabs follow the TabLayout. Each onCreateView builds fresh child
 * fragments, gives each its month count and title, and hands them in tab order to a FragAdapter on
 * the child fragment manager.
 */
package com.dalteza.irecovery.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class HistoryGraphMainFragment extends MainFragment {
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.tabLayout) TabLayout tabLayout;

    private HistoryGraphChildFragment mCurrentMonthFragment;
    private HistoryGraphChildFragment mLast3MonthsFragment;
    private HistoryGraphChildFragment mLast6MonthsFragment;

    private MainActivity mActivity;
    private FragAdapter mFragAdapter;

    public static HistoryGraphMainFragment newInstance() {
        return new HistoryGraphMainFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_history_graph_main, container, false);

        ButterKnife.bind(this, v);

        // Each child reads its month count from its arguments in its own onCreate, so the count
        // has to pass through newInstance.
        mCurrentMonthFragment = HistoryGraphChildFragment.newInstance(Constants.HISTORY_GRAPH_THIS_MONTH);
        mLast3MonthsFragment = HistoryGraphChildFragment.newInstance(Constants.HISTORY_GRAPH_LAST_3_MONTHS);
        mLast6MonthsFragment = HistoryGraphChildFragment.newInstance(Constants.HISTORY_GRAPH_LAST_6_MONTHS);

        // Titles are set before the adapter is built; setupWithViewPager later takes the tab text
        // from the adapter's page titles.
        mCurrentMonthFragment.setTitle(getString(R.string.history_graph_tab_this_month));
        mLast3MonthsFragment.setTitle(getString(R.string.history_graph_last_3_months));
        mLast6MonthsFragment.setTitle(getString(R.string.history_graph_last_6_months));

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(mCurrentMonthFragment);
        fragments.add(mLast3MonthsFragment);
        fragments.add(mLast6MonthsFragment);

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        mFragAdapter = new FragAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(mFragAdapter);
        // With three pages a limit of 2 keeps every page alive once created, so switching tabs
        // does not rebuild a child's view or rerun its queries.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        return v;
    }
}
