/*
 * Sets up the first passcode on two pages of a NonSwipeableViewPager. Page 0 takes the new
 * passcode and page 1 takes the retype. Each page is its own EnterPasscodeFragment, and pad
 * submissions reach onPasscodeEntered, which picks its step from the current page index. A
 * page-change listener keeps the title in step with whichever page is showing. A matching retype
 * saves through Prefs and opens MainActivity. A second mismatch in a row returns to page 0 with
 * both entries cleared and the state reset.
 */
package com.dalteza.irecovery.Activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalteza.irecovery.Fragment.BaseFragment;
import com.dalteza.irecovery.Fragment.EnterPasscodeFragment;
import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.FragAdapter;
import com.dalteza.irecovery.Util.Prefs;
import com.dalteza.irecovery.View.NonSwipeableViewPager;
import com.dalteza.irecovery.View.NumberPad;

import java.util.ArrayList;

public class CreatePasscodeActivity extends BaseActivity implements NumberPad.NumpadListener {

    @BindView(R.id.textTitle) TextView txtTitle;
    @BindView(R.id.viewPager) NonSwipeableViewPager viewPager;

    /**
     * Page 1 fragment, kept so its entry can be cleared after every mismatch.
     */
    private EnterPasscodeFragment mConfirmPasscodeFragment;
    /**
     * Page 0 fragment, cleared only when the attempt limit sends the user back to the start.
     */
    private EnterPasscodeFragment mEnterPasscodeFragment;
    private FragAdapter mFragAdapter;
    /**
     * First entry, held until the page 1 retype is compared with it.
     */
    private String mPasscode = "";
    /**
     * Mismatched retypes since the last reset, with a limit of two.
     */
    private int mNumTries = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_passcode);
        ButterKnife.bind(this);

        // setup the view pager and fragments
        txtTitle.setText(getString(R.string.create_passcode_title));
        mEnterPasscodeFragment = EnterPasscodeFragment.newInstance();
        mConfirmPasscodeFragment = EnterPasscodeFragment.newInstance();
        // Page order matters: positions 0 and 1 here are the values that onPageSelected and
        // onPasscodeEntered switch on.
        ArrayList<BaseFragment> pages = new ArrayList<BaseFragment>();
        pages.add(mEnterPasscodeFragment);
        pages.add(mConfirmPasscodeFragment);
        mFragAdapter = new FragAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(mFragAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // don't care
            }

            @Override
            public void onPageSelected(int position) {
                // The title follows the page here rather than in onPasscodeEntered. That way both
                // the forward move and the reset back to page 0 update it.
                switch (position) {
                    case 0:
                        txtTitle.setText(R.string.create_passcode_title);
                        break;
                    case 1:
                        txtTitle.setText(R.string.create_passcode_retype_passcode);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // don't care
            }
        });

    }

    @Override
    public void onPasscodeEntered(String passcode) {
        // The current page tells which step this entry belongs to.
        switch (viewPager.getCurrentItem()) {
            case 0:
                mPasscode = passcode;
                // Moving to page 1 fires onPageSelected, which switches the title to the retype
                // prompt.
                viewPager.setCurrentItem(1);
                break;
            case 1:
                // If the passcodes match, save and exit
                if (passcode.equals(mPasscode)) {
                    Prefs.savePasscode(mPasscode);
                    // finish() follows starting MainActivity, so this screen leaves the back
                    // stack.
                    goTo(MainActivity.class);
                    finish();
                } else {
                    // Otherwise, let the user type it again or reset and start over.
                    if (++mNumTries < 2) {
                        Toast.makeText(CreatePasscodeActivity.this, "Passcodes do not match.\nPlease try again.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Second mismatch: go back to page 0, clear its entry, and reset the
                        // counter and first entry, so the next entry starts a fresh pair.
                        Toast.makeText(CreatePasscodeActivity.this, "Number of" +
                                " attempts exceeded.\nPlease create a new passcode.", Toast.LENGTH_SHORT).show();
                        viewPager.setCurrentItem(0);
                        mEnterPasscodeFragment.clearPasscode();
                        mNumTries = 0;
                        mPasscode = "";
                    }
                    // Runs for both the first and second mismatch, so the retype page is always
                    // empty afterwards.
                    mConfirmPasscodeFragment.clearPasscode();
                }
                break;
            default:
                break;
        }
    }
}
