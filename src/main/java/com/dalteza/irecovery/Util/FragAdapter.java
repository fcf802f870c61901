/*
 * Serves a caller-supplied list of BaseFragment pages to a ViewPager: each position indexes that
 * one list for both the page and its tab title, and the page count is the list size.
 */
package com.dalteza.irecovery.Util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalteza.irecovery.Fragment.BaseFragment;

import java.util.List;

/**
 * Pages over a fixed list of fragments; each page's title is its fragment's title.
 */
public class FragAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;

    public FragAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its fragment manager has no fragment for the
        // position yet, then reuses the returned one.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragments.get(position).getTitle();
    }
}
