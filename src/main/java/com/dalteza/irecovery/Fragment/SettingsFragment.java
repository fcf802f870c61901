/*
 * Builds the settings screen, a list of labelled rows. Three rows hold editable profile values
 * (name, email and sobriety date), and four rows open other screens. onCreateView binds the rows
 * and takes each row's value field out of it. setupUI then labels the rows and loads the saved
 * values from Prefs, and only after that attaches the listeners, so loading does not write back.
 * From then on every keystroke in the name or email field is saved straight to Prefs. The sobriety
 * date can only be changed through a date picker, whose choice is written to both the row and
 * Prefs.
 */
package com.dalteza.irecovery.Fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalteza.irecovery.Activity.AboutUsActivity;
import com.dalteza.irecovery.Activity.ChangePasscodeActivity;
import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.Activity.NotificationActivity;
import com.dalteza.irecovery.Activity.OpenSourceLicenseActivity;
import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.Constants;
import com.dalteza.irecovery.Util.DateHelper;
import com.dalteza.irecovery.Util.KeyboardHelper;
import com.dalteza.irecovery.Util.Prefs;

import java.util.Calendar;
import java.util.Date;

public class SettingsFragment extends MainFragment {

    public SettingsFragment() {}

    public static SettingsFragment newInstance() { return new SettingsFragment(); }

    @BindView(R.id.btnName) RelativeLayout btnName;
    @BindView(R.id.btnEmail) RelativeLayout btnEmail;
    @BindView(R.id.btnSobDate) RelativeLayout btnSobDate;
    @BindView(R.id.btnNotifications) RelativeLayout btnNotifications;
    @BindView(R.id.btnSecurity) RelativeLayout btnSecurity;
    @BindView(R.id.btnAboutUs) RelativeLayout btnAboutUs;
    @BindView(R.id.btnLicenses) RelativeLayout btnLicenses;
    @BindView(R.id.txtVersionNumber) TextView txtVersionNumber;
    /**
     * These three are set in onCreateView from child 1 of their rows, not by ButterKnife, so they
     * are null until the view exists.
     */
    EditText editName;
    EditText editEmail;
    EditText editSobDate;

    private TextView txtSobriety;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentType = MainActivity.CurrentScreen.SETTINGS;
        mActivity.setTitle(getString(R.string.settings_title));
    }

    //====================================================================================
    //== Life Cycle
    //====================================================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must run first: btnName, btnEmail and btnSobDate stay null until ButterKnife
        // fills them, and the next three lines read their children.
        ButterKnife.bind(this, v);

        // Each row layout is assumed to hold its label at child 0 and its value EditText at child
        // 1; any other layout makes these casts throw ClassCastException.
        editName = (EditText)btnName.getChildAt(1);
        editEmail = (EditText)btnEmail.getChildAt(1);
        editSobDate = (EditText)btnSobDate.getChildAt(1);

        setupUI();

        return v;
    }

    //====================================================================================
    //== UI setup
    //====================================================================================

    private void setupUI() {
        labelListItems();
        configureEditFields();
        setVersionNumber();

        // txtSobriety is child 1 of btnSobDate, the same view as editSobDate seen as a TextView.
        // It is assigned after setListeners, which works because the date listener reads it only
        // when the row is clicked.
        txtSobriety = (TextView)btnSobDate.getChildAt(1);
    }

    private void labelListItems() {
        label(btnName, getString(R.string.settings_name));
        label(btnEmail, getString(R.string.settings_email));
        label(btnSobDate, getString(R.string.settings_sobriety_date));
        label(btnNotifications, getString(R.string.settings_notifications));
        label(btnSecurity, getString(R.string.settings_security));
        label(btnAboutUs, getString(R.string.settings_about_us));
        label(btnLicenses, getString(R.string.settings_licenses));
    }

    /**
     * Sets the text of child 0, which every row must hold as a TextView.
     */
    private void label(ViewGroup v, String label) {
        ((TextView)v.getChildAt(0)).setText(label);
    }

    /**
     * Fills the three fields from Prefs; the sobriety date comes back as a ready-made string, so
     * the field shows whatever text was stored.
     */
    private void setProfileValues() {
        editName.setText( Prefs.getUserName() );
        editEmail.setText( Prefs.getUserEmail() );
        editSobDate.setText( Prefs.getSobrietyDateString() );
    }

    //====================================================================================
    //== Edit Fields Setup
    //====================================================================================

    private void configureEditFields() {
        // CAP_WORDS asks the keyboard to capitalise each word of the name, and the email variation
        // asks for an email-style keyboard; neither one validates the input.
        editName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        editEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        // Values are loaded before setListeners runs. In the other order, setText would fire the
        // TextWatchers and write the values back to Prefs every time the screen opens.
        setProfileValues();
        setListeners();
    }

    //====================================================================================
    //== Button actions
    //====================================================================================

    @OnClick(R.id.btnNotifications)
    public void openNotificationSettings() {
        mActivity.setDoNotFinish();
        // All four screens use the same request code, so a result cannot tell which screen returned.
        startActivityForResult(new Intent(mActivity, NotificationActivity.class), Constants.REQUEST_CODE_NEW_ACTIVITY);
    }

    @OnClick(R.id.btnSecurity)
    public void openChangePasscode() {
        mActivity.setDoNotFinish();
        startActivityForResult(new Intent(mActivity, ChangePasscodeActivity.class), Constants.REQUEST_CODE_NEW_ACTIVITY);
    }

    @OnClick(R.id.btnAboutUs)
    public void openAboutUs() {
        mActivity.setDoNotFinish();
        startActivityForResult(new Intent(mActivity, AboutUsActivity.class), Constants.REQUEST_CODE_NEW_ACTIVITY);
    }

    @OnClick(R.id.btnLicenses)
    public void showLicenses() {
        mActivity.setDoNotFinish();
        startActivityForResult(new Intent(mActivity, OpenSourceLicenseActivity.class), Constants.REQUEST_CODE_NEW_ACTIVITY);
    }

    private void setListeners() {

        // Saves the whole name on every edit, so typing "Ann" writes "A", then "An", then "Ann".
        // There is no separate save step, and an emptied field stores an empty string.
        editName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                Prefs.setUserName(editName.getText().toString());
            }
        });

        editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // GO, NEXT and DONE all end editing: focus leaves the field, the soft keyboard is
                // hidden, and true tells the framework the action was consumed. Any other action
                // returns false, so default handling runs.
                boolean handled = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_NEXT:
                    case EditorInfo.IME_ACTION_DONE:
                        v.clearFocus();
                        KeyboardHelper.hideSoftKeyboard(mActivity);
                        editName.clearFocus();
                        handled = true;
                        break;
                }
                return handled;
            }
        });

        // Uses the same per-keystroke save as the name field, with no check of the email format.
        editEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                Prefs.setUserEmail(editEmail.getText().toString());
            }
        });

        editEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_NEXT:
                    case EditorInfo.IME_ACTION_DONE:
                        v.clearFocus();
                        KeyboardHelper.hideSoftKeyboard(mActivity);
                        editEmail.clearFocus();
                        handled = true;
                        break;
                }
                return handled;
            }
        });

        /// Prevent editing sobriety date
        editSobDate.setFocusable(false);
        // Both flags are cleared so neither touch nor keyboard navigation can focus the field.
        // Taps still reach the click listener below, which is the only way to change the date.
        editSobDate.setFocusableInTouchMode(false);
        editSobDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                KeyboardHelper.hideSoftKeyboard(mActivity);

                // start from the saved date, or today if none is set
                String dateString = txtSobriety.getText().toString();
                Calendar cal = Calendar.getInstance();
                Date showDate;

                // An empty row means no saved date, so the picker opens on today; otherwise the
                // stored text is parsed with DateHelper.stringToDate_MM_dd_yyyy.
                if (!dateString.isEmpty())
                    showDate = DateHelper.stringToDate_MM_dd_yyyy(dateString);
                else
                    showDate = new Date();

                cal.setTime(showDate);

                int year = cal.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based (January is 0), the same base DatePickerDialog
                // expects, so no adjustment is needed here.
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                txtSobriety.setText((monthOfYear + 1) + "-"
                                        + dayOfMonth + "-" + year);

                                // The saved value is read back from the view text, so Prefs holds
                                // exactly the string the row shows.
                                Prefs.setSobrietyDate(txtSobriety.getText().toString());
                            }
                        }, year, month, day);

                /// handle 80 year limit, limit to today as well
                Calendar minCal = Calendar.getInstance();
                minCal.setTimeInMillis(System.currentTimeMillis());
                // The earliest allowed date is this moment moved back 80 years: on day D of year
                // Y, the earliest date is day D of year Y-80.
                minCal.add(Calendar.YEAR, -80);

                datePickerDialog.getDatePicker().setMinDate( minCal.getTime().getTime() );
                // The latest allowed date is now, so a future sobriety date cannot be picked.
                datePickerDialog.getDatePicker().setMaxDate( System.currentTimeMillis() );

                // Only taps outside the dialog are blocked; the back button can still dismiss it,
                // which leaves the date unchanged.
                datePickerDialog.setCanceledOnTouchOutside(false);
                datePickerDialog.show();
            }
        });
    }

    //====================================================================================
    //== Version Number
    //====================================================================================

    private void setVersionNumber() {
        // The version text is the fixed string "1.0" inserted into the settings_version format,
        // not read from the package.
        txtVersionNumber.setText( getString(R.string.settings_version, "1.0") );
    }
}
