package com.dalteza.irecovery.Fragment;

import android.content.Context;

import com.dalteza.irecovery.Activity.MainActivity;

/**
 * A screen that MainActivity swaps into its frame. mActivity is set on attach, before onCreate.
 */
public class MainFragment extends BaseFragment {

    protected MainActivity mActivity;
    protected MainActivity.CurrentScreen mFragmentType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MainActivity) context;
    }

    /**
     * Also shows the title in MainActivity's toolbar.
     */
    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        mActivity.setTitle(title);
    }
}
