package com.dalteza.irecovery.Fragment;

import android.support.v4.app.Fragment;

/**
 * A fragment with a title, which FragAdapter shows on its tab.
 */
public class BaseFragment extends Fragment {

    private String mTitle;

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
