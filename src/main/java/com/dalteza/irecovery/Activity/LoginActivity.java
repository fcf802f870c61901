/*
 * Gates entry to MainActivity behind the stored passcode. Each number pad submission is compared
 * with Prefs.getPasscode(). On a match it opens MainActivity and finishes; otherwise it shows an
 * error and clears the pad for another try.
 */
package com.dalteza.irecovery.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.Prefs;
import com.dalteza.irecovery.Util.Toasty;
import com.dalteza.irecovery.View.NumberPad;

public class LoginActivity extends AppCompatActivity implements NumberPad.NumpadListener {

    @BindView(R.id.numberPad) NumberPad numberPad;
    @BindView(R.id.textTitle) TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        txtTitle.setText(getString(R.string.login_title));
    }

    @Override
    public void onPasscodeEntered(String passcode) {
        if (passcode.equals(Prefs.getPasscode())) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            // Finishing removes the login screen, so back from MainActivity does not return here.
            finish();
        } else {
            // There is no attempt limit: any number of wrong entries just clears the pad again.
            Toasty.s(getString(R.string.login_error_invalid_code));
            numberPad.clearPasscode();
        }
    }
}
