/*
 * Runs the settings screen for a daily reminder. A switch turns notifications on or off and shows
 * or hides the reminder row, and tapping the time row opens a time picker seeded from the
 * displayed time. The chosen time is written back to the label, saved through Prefs and passed to
 * PointReminderNotification to schedule a repeating alert. The label text is the state the two
 * paths share: openTimePicker parses it, so it must keep the "hours:minutes AM/PM" shape that
 * onTimeSet writes.
 */
package com.dalteza.irecovery.Activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.PointReminderNotification;
import com.dalteza.irecovery.Util.Prefs;
import com.dalteza.irecovery.Util.TimeHelper;

public class NotificationActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener {
    private TimePickerDialog timeDialog;
    @BindView(R.id.btnToolbarLeft) ImageButton btnBack;
    @BindView(R.id.textTitle) TextView txtTitle;
    @BindView(R.id.switchNotifications) Switch switchNotifications;
    @BindView(R.id.relativeLayoutReminder) RelativeLayout relativeLayoutReminder;
    @BindView(R.id.txtNotificationTime) TextView txtNotificationTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        btnBack.setImageResource(R.drawable.ic_back_arrow);
        txtTitle.setText(R.string.notifications_title);

        // The listener is attached before setChecked below. setChecked fires it only when the
        // saved value differs from the switch's current state; otherwise the reminder row keeps
        // the visibility the layout gives it.
        switchNotifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Prefs.turnNotificationsOn(isChecked);
                relativeLayoutReminder.setVisibility(isChecked ?
                    View.VISIBLE :
                    View.GONE);
            }
        });

        switchNotifications.setChecked(Prefs.areNotificationsOn());
        // The saved time string goes straight into the label, so openTimePicker depends on Prefs
        // holding the same "hours:minutes AM/PM" form.
        txtNotificationTime.setText(Prefs.getNotificationTime());
    }

    @OnClick(R.id.linearLayoutPointsAlertTime)
    public void openTimePicker() {
        // For example, "7:30 PM" splits into ["7:30", "PM"] and then into ["7", "30"]. A label
        // without the space or the colon throws ArrayIndexOutOfBoundsException, and non-digit
        // parts throw NumberFormatException.
        String[] timePieces = txtNotificationTime.getText().toString().split(" ");
        String ampm = timePieces[1];
        String[] hourMinutes = timePieces[0].split(":");
        int hour = Integer.parseInt(hourMinutes[0]);
        int minutes = Integer.parseInt(hourMinutes[1]);

        // 12 PM is noon and 12 AM is midnight
        if(ampm.equals("PM")) {
            if(hour != 12) {
                hour += 12;
            }
        } else if(hour == 12) {
            hour = 0;
        }

        // The dialog takes 24-hour values, and false makes it show a 12-hour clock. Worked through
        // the branch above: "12:15 AM" gives 0, "12:15 PM" stays 12, and "7:30 PM" gives 19.
        timeDialog = new TimePickerDialog(this, this, hour, minutes, false);
        timeDialog.show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The three 12-hour pieces are joined into the same form that openTimePicker parses back.
        String[] time = TimeHelper.convert24To12(hourOfDay, minute);
        txtNotificationTime.setText(time[0] + ":" +
            time[1] + " " +
            time[2]);
        Prefs.setNotificationTime(txtNotificationTime.getText().toString());

        PointReminderNotification notification = new PointReminderNotification(this);
        // Scheduling uses the picker's 24-hour values, not the text in the label.
        notification.scheduleRepeatingNotification(hourOfDay, minute);
    }

    @OnClick(R.id.btnToolbarLeft)
    public void goBack() {
        onBackPressed();
    }
}
