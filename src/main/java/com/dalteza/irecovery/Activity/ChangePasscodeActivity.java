/*
 * Lets the user replace the stored passcode in three steps on one number pad: confirm the current
 * passcode, type a new one, then retype it. The current step is not kept in a field. It is read
 * back from the title text, so each title string also serves as a state marker. Every pad
 * submission arrives in onPasscodeEntered. It checks the entry against Prefs, holds the first new
 * entry in mPasscode, and saves through Prefs only when the retype matches.
 */
package com.dalteza.irecovery.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.Prefs;
import com.dalteza.irecovery.Util.Toasty;
import com.dalteza.irecovery.View.NumberPad;

public class ChangePasscodeActivity extends BaseActivity implements NumberPad.NumpadListener {

    private NumberPad numberPad;
    private TextView textTitle;
    private ImageButton btnToolbarLeft;
    private String mPasscode = "";
    /**
     * Counts mismatched retypes since the new passcode was entered. It goes back to zero when it
     * reaches two.
     */
    private int mNumTries = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_passcode);

        btnToolbarLeft = findViewById(R.id.btnToolbarLeft);
        textTitle = findViewById(R.id.textTitle);
        numberPad = findViewById(R.id.numberPad);

        btnToolbarLeft.setImageResource(R.drawable.ic_close);
        textTitle.setText(R.string.change_passcode_enter_current_passcode);
        btnToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onPasscodeEntered(String passcode) {
        // The branch is picked by comparing the shown title with string resources. Changing those
        // strings, or setting the title anywhere else, changes which step runs.
        if (textTitle.getText().equals(getString(R.string.change_passcode_enter_current_passcode))) {
            if (passcode.equals(Prefs.getPasscode())) {
                // Setting this title is what moves the flow to the next step.
                textTitle.setText(getString(R.string.change_passcode_create_new_passcode));
                numberPad.clearPasscode();
            } else {
                Toast.makeText(ChangePasscodeActivity.this, "Invalid Passcode", Toast.LENGTH_SHORT).show();
                numberPad.clearPasscode();
            }
        } else if (textTitle.getText().equals(getString(R.string.change_passcode_create_new_passcode))) {
            // Holds the first entry of the new passcode until the retype is compared with it.
            mPasscode = passcode;
            textTitle.setText(getString(R.string.change_passcode_retype_passcode));
            numberPad.clearPasscode();
        } else {
            // Reached only while the title shows the retype prompt.
            if (passcode.equals(mPasscode)) {
                Prefs.savePasscode(passcode);
                Toasty.s("New passcode saved");
                finish();
            } else {
                // The increment happens before the check. The first mismatch makes 1, so the user
                // retries. The second makes 2, so the flow returns to the new-passcode step and
                // the count resets; mPasscode is overwritten by the next new entry.
                if (++mNumTries < 2) {
                    Toast.makeText(ChangePasscodeActivity.this, "Passcodes do not match.\nPlease try again.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ChangePasscodeActivity.this, "Number of" +
                            " attempts exceeded.\nPlease create a new passcode.", Toast.LENGTH_LONG).show();
                    textTitle.setText(getString(R.string.change_passcode_create_new_passcode));
                    mNumTries = 0;
                }
                // The pad is cleared in both mismatch cases.
                numberPad.clearPasscode();
            }
        }
    }
}
