/*
 * Collects a name, email and sobriety date, checks them, stores them through Prefs and moves on to
 * passcode creation. onCreate first checks Prefs: if an email is already stored, it starts
 * LoginActivity when a passcode exists or CreatePasscodeActivity when not, and finishes this
 * screen. The sobriety field opens a date picker on click or on focus. Two TextWatchers hide the
 * name and email errors as soon as those fields are edited. signUp saves and advances only when
 * fieldsAreValid passes, and that check stops at the first field that fails.
 */
package com.dalteza.irecovery.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.DateHelper;
import com.dalteza.irecovery.Util.KeyboardHelper;
import com.dalteza.irecovery.Util.Prefs;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public class SignUpActivity extends BaseActivity {

    @BindView(R.id.btnNext) Button btnNext;
    @BindView(R.id.editName) EditText editName;
    @BindView(R.id.editEmail) EditText editEmail;
    @BindView(R.id.txtSobriety) TextView txtSobriety;
    @BindView(R.id.txtErrorEmail) TextView txtErrorEmail;
    @BindView(R.id.txtErrorName) TextView txtErrorName;
    @BindView(R.id.txtErrorSobriety) TextView txtErrorSobriety;

    /**
     * Only onTextChanged does work: any edit to the name hides the name error, so a shown error
     * doesn't stay up while the user corrects it.
     */
    private TextWatcher clearNameErrorTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            txtErrorName.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Does the same for the email field. The error label hides on the first keystroke, before the
     * new text is checked again.
     */
    private TextWatcher clearEmailErrorTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            txtErrorEmail.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored email is treated as a finished sign-up. A stored passcode then decides between
        // login and passcode creation.
        if (Prefs.getUserEmail() != null) {
            if (Prefs.getPasscode() != null) {
                startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
            } else {
                startActivity(new Intent(SignUpActivity.this, CreatePasscodeActivity.class));
            }
            finish();
        }
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        // Watchers are attached after ButterKnife.bind, because the bound EditText fields are null
        // before it.
        editName.addTextChangedListener(clearNameErrorTextWatcher);
        editEmail.addTextChangedListener(clearEmailErrorTextWatcher);
    }

    /**
     * Reacts to focus as well as clicks. The soft keyboard is hidden first so it doesn't sit over
     * the dialog.
     */
    @OnFocusChange(R.id.txtSobriety)
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            KeyboardHelper.hideSoftKeyboard(this);
            showDatePicker();
        }
    }

    @OnClick(R.id.txtSobriety)
    public void showDatePicker() {
        // The picker opens on the date already shown in the field, or on today when the field is
        // empty.
        String dateString = txtSobriety.getText().toString();
        Calendar cal = Calendar.getInstance();
        Date date;
        if (!dateString.isEmpty()) {
            date = DateHelper.stringToDate_MM_dd_yyyy(dateString);
        } else {
            date = new Date();
        }
        cal.setTime(date);
        DatePickerDialog dialog = new DatePickerDialog(
                SignUpActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so June 5, 2020 arrives as month 5 and
                        // is written as "6-5-2020". Day and month are not zero-padded.
                        txtSobriety.setText((month + 1) + "-" + dayOfMonth + "-" + year);
                        txtErrorSobriety.setVisibility(View.GONE);
                    }
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );
        // The selectable range runs from 80 years before now up to now, so future dates and dates
        // older than 80 years cannot be chosen.
        Calendar minCal = Calendar.getInstance();
        minCal.setTimeInMillis(System.currentTimeMillis());
        minCal.add(Calendar.YEAR, -80);
        dialog.getDatePicker().setMinDate(minCal.getTime().getTime());
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Touching outside the dialog doesn't dismiss it; the user has to pick a date or cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @OnClick(R.id.btnNext)
    public void signUp() {
        // Stores the raw field texts, with the sobriety date in the M-d-yyyy form the picker
        // writes, then replaces this screen with passcode creation.
        if (fieldsAreValid()) {
            Prefs.saveUserInfo(
                    editName.getText().toString(),
                    editEmail.getText().toString(),
                    txtSobriety.getText().toString()
            );

            startActivity(new Intent(SignUpActivity.this, CreatePasscodeActivity.class));
            finish();
        }
    }

    /**
     * Checks name, then email, then sobriety date, and stops at the first failure. A one-character
     * name therefore shows only the name error, even when the email is also bad. The method
     * returns true only when all three pass.
     */
    private boolean fieldsAreValid() {
        boolean allClear = false;
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        // Name must be at least two characters
        if (editName.getText().toString().length() < 2) {
            txtErrorName.setVisibility(View.VISIBLE);
        } else {
            txtErrorName.setVisibility(View.GONE);
            // The email is matched in full against Patterns.EMAIL_ADDRESS, so an empty string
            // fails.
            if (!emailPattern.matcher(editEmail.getText().toString()).matches()) {
                txtErrorEmail.setVisibility(View.VISIBLE);
            } else {
                txtErrorEmail.setVisibility(View.GONE);
                // The date text is only checked for being non-empty.
                if (!txtSobriety.getText().toString().isEmpty()) {
                    txtErrorSobriety.setVisibility(View.GONE);
                    allClear = true;
                } else {
                    txtErrorSobriety.setVisibility(View.VISIBLE);
                }
            }
        }
        return allClear;
    }
}
