/*
 * Shows and edits the points recorded for a single day. onCreate reads the week, day and date from
 * the intent bundle and sets the title; loadData then fetches that date's DailyRecord from the
 * inherited mRealm, shows its total and rebuilds five lists, one per activity type. Tapping add
 * opens a SelectActFragment over the content. Callbacks from the fragment and the dialogs arrive
 * here, and the activity either writes to Realm (saving points, adding or deleting a custom act)
 * or forwards the event to the fragment held in mSelectActFragment. Each save is followed by
 * loadData, so the screen shows the stored record.
 */
package com.dalteza.irecovery.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalteza.irecovery.Adapter.DailyRecordAdapter;
import com.dalteza.irecovery.Adapter.RecoveryActAdapter;
import com.dalteza.irecovery.Adapter.RecoveryActRealmAdapter;
import com.dalteza.irecovery.Fragment.SelectActFragment;
import com.dalteza.irecovery.Model.DailyRecord;
import com.dalteza.irecovery.Model.DailyRecordKVPair;
import com.dalteza.irecovery.Model.RecoveryAct;
import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.Constants;
import com.dalteza.irecovery.Util.DateHelper;
import com.dalteza.irecovery.View.CustomActDialog;
import com.dalteza.irecovery.View.DeleteCustomActDialog;
import com.dalteza.irecovery.View.PointsDialog;

import io.realm.RealmList;

import java.util.Calendar;

public class PointsDetailActivity extends BaseActivity
    implements
    SelectActFragment.OnFragmentInteractionListener,
    PointsDialog.PointsDialogListener,
    CustomActDialog.CustomActivityListener,
    RecoveryActAdapter.RecyclerClickListener,
    RecoveryActRealmAdapter.RecyclerClickListener,
    DeleteCustomActDialog.DeleteActivityListener {
    @BindView(R.id.textTitle) TextView txtTitle;
    @BindView(R.id.btnAdd) ImageView btnAdd;
    @BindView(R.id.btnToolbarLeft) ImageButton btnBack;
    @BindView(R.id.recyclerRecovery) RecyclerView recyclerRecovery;
    @BindView(R.id.recyclerSpiritual) RecyclerView recyclerSpiritual;
    @BindView(R.id.recyclerPsychological) RecyclerView recyclerPsychological;
    @BindView(R.id.recyclerPhysical) RecyclerView recyclerPhysical;
    @BindView(R.id.recyclerCustom) RecyclerView recyclerCustom;
    @BindView(R.id.txtDailyPointTotal) TextView txtDailyPointTotal;

    private DailyRecordAdapter mRecoveryAdapter, mSpiritualAdapter, mPsychologicalAdapter, mPhysicalAdapter, mCustomAdapter;
    /**
     * Identifies this day's DailyRecord. It is matched against REALM_KEY_RECORD_DATE_STRING in
     * each lookup and parsed by DateHelper in getWeeksRecords.
     */
    private String mDate;
    /**
     * Null until the date has a record; updateRealm creates one on the first save.
     */
    private DailyRecord mTodaysRecord;
    /**
     * The record's point total cast to int, or 0 when there is no record.
     */
    private int mDailyPointTotal;
    private SelectActFragment mSelectActFragment;
    private String mWeek;
    private String mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_detail);
        ButterKnife.bind(this);
        btnBack.setImageResource(R.drawable.ic_back_arrow);
        // After a re-creation the restored act selection screen, if any, takes the callbacks.
        mSelectActFragment = (SelectActFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);

        // The bundle and its three keys are required: a missing bundle throws NullPointerException
        // here, and a null week makes the switch in setTitle throw.
        Bundle b = getIntent().getBundleExtra("EXTRA_KEY_DATE_BUNDLE");
        mWeek = b.getString(Constants.BUNDLE_KEY_WEEK);
        mDay = b.getString(Constants.BUNDLE_KEY_DAY);
        mDate = b.getString(Constants.BUNDLE_KEY_DATE);

        setTitle(mWeek, mDay);

        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadData() {
        // findFirst gives null when nothing matches. The total then shows 0, and each adapter
        // receives null.
        mTodaysRecord = mRealm.where(DailyRecord.class).equalTo(Constants.REALM_KEY_RECORD_DATE_STRING, mDate).findFirst();

        mDailyPointTotal = (mTodaysRecord != null ) ? (int) mTodaysRecord.getPointTotal() : 0;
        setPointTotal();
        updateLists();
    }

    /**
     * Returns null until the day has a record, so callers must check for null.
     */
    public RealmList<DailyRecordKVPair> getTodaysRecords() {
        if(mTodaysRecord == null) {
            return null;
        } else {
            return mTodaysRecord.getPointMap();
        }
    }

    /**
     * The pairs recorded on each day of the Monday-to-Sunday week holding the date, or null when
     * that week has no record.
     */
    public RealmList<DailyRecordKVPair> getWeeksRecords() {
        RealmList<DailyRecordKVPair> weeksRecords = new RealmList<>();
        Calendar cal = Calendar.getInstance();
        // Example: for a date falling on a Wednesday, cal moves back to the Monday two days
        // earlier. The loop then runs one Realm lookup for each day from Monday to Sunday.
        cal.setTime(DateHelper.stringToDate_MM_dd_yyyy(mDate));
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        for (int i = 0; i < 7; i++) {
            DailyRecord record = mRealm.where(DailyRecord.class).equalTo(Constants.REALM_KEY_RECORD_DATE_STRING, DateHelper.dateToString_MM_dd_yyyy(cal.getTime())).findFirst();
            if (record != null) weeksRecords.addAll(record.getPointMap());
            cal.add(Calendar.DATE, 1);
        }
        // An empty list becomes null, so a week with no records looks the same to callers as
        // getTodaysRecords with no record.
        return weeksRecords.isEmpty() ? null : weeksRecords;
    }

    /**
     * Rebuilds the lists of today's records on the screen, one per activity type.
     */
    private void updateLists() {
        // Layout managers and adapters are replaced on every call, so each save rebuilds all five
        // lists from mTodaysRecord instead of updating rows in place.
        recyclerRecovery.setLayoutManager(new LinearLayoutManager(this));
        recyclerSpiritual.setLayoutManager(new LinearLayoutManager(this));
        recyclerPsychological.setLayoutManager(new LinearLayoutManager(this));
        recyclerPhysical.setLayoutManager(new LinearLayoutManager(this));
        recyclerCustom.setLayoutManager(new LinearLayoutManager(this));
        // All five adapters share the same record, which may be null, and each is given one type
        // to show.
        mRecoveryAdapter = new DailyRecordAdapter(this, mTodaysRecord, RecoveryAct.Type.RECOVERY);
        mSpiritualAdapter = new DailyRecordAdapter(this, mTodaysRecord, RecoveryAct.Type.SPIRITUAL);
        mPsychologicalAdapter = new DailyRecordAdapter(this, mTodaysRecord, RecoveryAct.Type.PSYCHOLOGICAL);
        mPhysicalAdapter = new DailyRecordAdapter(this, mTodaysRecord, RecoveryAct.Type.PHYSICAL);
        mCustomAdapter = new DailyRecordAdapter(this, mTodaysRecord, RecoveryAct.Type.CUSTOM);

        recyclerRecovery.setAdapter(mRecoveryAdapter);
        recyclerSpiritual.setAdapter(mSpiritualAdapter);
        recyclerPsychological.setAdapter(mPsychologicalAdapter);
        recyclerPhysical.setAdapter(mPhysicalAdapter);
        recyclerCustom.setAdapter(mCustomAdapter);
    }

    /**
     * Sets the title of the toolbar
     * @param week  "WEEK_CURRENT" or "WEEK_LAST"; selects the title format. Other values leave
     *              the title unchanged.
     * @param day   the day shown in the title
     */
    private void setTitle(String week, String day) {

        // A switch on a null String throws NullPointerException.
        switch (week) {
            case Constants.WEEK_CURRENT:
                txtTitle.setText(getString(R.string.points_tracker_detail_title_this_week, day));
                break;
            case Constants.WEEK_LAST:
                txtTitle.setText(getString(R.string.points_tracker_detail_title_last_week, day));
                break;
            default:
                break;
        }
    }

    private void setPointTotal() {
        // The concatenation turns the int into text. Passing the int to setText directly would
        // treat it as a string resource id.
        txtDailyPointTotal.setText("" + mDailyPointTotal);
    }

    @OnClick(R.id.btnAdd)
    public void addPoints() {
        // Creates a new fragment on every tap; the callbacks below forward to the most recent one,
        // so they expect this to have run, or onCreate to have found a restored one.
        mSelectActFragment = SelectActFragment.newInstance();
        getSupportFragmentManager()
            .beginTransaction()
            .add(android.R.id.content, mSelectActFragment)
            .addToBackStack(null)
            .commit();
    }

    @OnClick(R.id.btnToolbarLeft)
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onSavePressed(RealmList<DailyRecordKVPair> pointsMap) {
        // The write comes first and the reload second, so the total and the lists reflect what was
        // stored, including a record that was just created.
        updateRealm(pointsMap);
        loadData();
    }

    /**
     * Update the DailyRecord with points the user has added/changed/removed
     * @param pointsMap The points per activity to store in the record
     */
    private void updateRealm(RealmList<DailyRecordKVPair> pointsMap) {
        DailyRecord record = mRealm.where(DailyRecord.class).equalTo(Constants.REALM_KEY_RECORD_DATE_STRING, mDate).findFirst();
        // For a new record, a single transaction creates it, sets its date and applies every pair.
        // For an existing record, each pair is written in its own transaction.
        if(record == null) {
            mRealm.beginTransaction();
            record = mRealm.createObject(DailyRecord.class);
            record.setDateString(mDate);

            for(DailyRecordKVPair pair : pointsMap) {
                record.setPoints(pair.getAct(), pair.getQuantity());
            }
            mRealm.commitTransaction();

        } else {
            for(DailyRecordKVPair pair : pointsMap) {
                mRealm.beginTransaction();
                record.setPoints(pair.getAct(), pair.getQuantity());
                mRealm.insertOrUpdate(record);
                mRealm.commitTransaction();
            }
        }
    }

    @Override
    public void onClosePressed() {
        onBackPressed();
    }

    @Override
    public void onPointsAdded(RecoveryAct recoveryAct, int points) {
        // Forwards to the fragment. mSelectActFragment must have been set by addPoints or found in
        // onCreate, or this throws NullPointerException. The same holds for the other forwarding
        // callbacks below.
        mSelectActFragment.onPointsAdded(recoveryAct, points);
    }

    @Override
    public void onCustomActivityAdded(String actTitle, int pointValue) {
             // The custom act is stored in a single transaction with a weekly maximum of 0 and an
             // empty question.
             mRealm.beginTransaction();
             RecoveryAct act = mRealm.createObject(RecoveryAct.class);
             act.setActivityType(RecoveryAct.Type.CUSTOM);
             act.setTitle(actTitle);
             act.setPointValue(pointValue);
             act.setMaxPerWeek(0);
             act.setQuestion("");
             mRealm.commitTransaction();
    }

    @Override
    public void onRecoveryActClicked(RecoveryAct.Type type, int adapterPosition, RecoveryAct recoveryAct, int points) {
        mSelectActFragment.onRecoveryActClicked(type, adapterPosition, recoveryAct, points);
    }


    @Override
    public void onDeleteActivityPressed(RecoveryAct act) {
        mRealm.beginTransaction();
        // The act is found by title inside the transaction. When several acts share the title, the
        // first match is deleted; when none matches, realmAct is null and deleteFromRealm throws
        // NullPointerException.
        RecoveryAct realmAct = mRealm.where(RecoveryAct.class).equalTo(Constants.REALM_KEY_ACTIVITY_TITLE, act.getTitle()).findFirst();
        realmAct.deleteFromRealm();
        mRealm.commitTransaction();

        // The fragment is notified after the commit. onCloseDialogPressed sends the same notice
        // when the dialog closes without deleting anything.
        mSelectActFragment.onDeleteActivityResponseReceived();
    }

    @Override
    public void onCloseDialogPressed() {
        mSelectActFragment.onDeleteActivityResponseReceived();
    }
}
