/*
 * Inflates the passcode page and binds its number pad with ButterKnife; clearPasscode forwards to
 * that pad, so it needs onCreateView to have run first.
 */
package com.dalteza.irecovery.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalteza.irecovery.R;
import com.dalteza.irecovery.View.NumberPad;

/**
 * One passcode page: a number pad that reports to the hosting activity.
 */
public class EnterPasscodeFragment extends BaseFragment {

    @BindView(R.id.numberPad) NumberPad numberPad;

    public static EnterPasscodeFragment newInstance() {
        return new EnterPasscodeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_enter_passcode, container, false);
        // Binding fills numberPad; before this runs, numberPad is null and clearPasscode would
        // fail.
        ButterKnife.bind(this, v);
        return v;
    }

    public void clearPasscode() {
        numberPad.clearPasscode();
    }
}
