/*
 * Checks the screen for one day's points, opened for Wednesday 03-06-2024 of the current week. It
 * covers the day total and per-act rows read from Realm records, and the act selection screen the
 * Add button lays over them. It also covers the count dialog with its daily and weekly maxima, and
 * custom acts being made and swiped away. Saving writes back to a single DailyRecord per date.
 * Records are written straight into Realm to set up each case and read back by their date string
 * after saving. Counts picked on the selection screen reach the day only when its toolbar's right
 * button is tapped.
 */
package com.dalteza.irecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalteza.irecovery.Activity.PointsDetailActivity;
import com.dalteza.irecovery.Model.AppData;
import com.dalteza.irecovery.Model.DailyRecord;
import com.dalteza.irecovery.Model.RecoveryAct;
import com.dalteza.irecovery.Util.DateHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PointsDetailTest extends AppTestCase {

    /**
     * In MM-dd-yyyy form, the form DateHelper reads and records are queried by; this date is a
     * Wednesday.
     */
    private static final String DATE = "03-06-2024";

    private static PointsDetailActivity openDetail() {
        return detail().get();
    }

    private static ActivityController<PointsDetailActivity> detail() {
        Bundle b = new Bundle();
        // These keys and values must match what PointsDetailActivity reads from its intent, or the
        // title and date come out wrong.
        b.putString("BUNDLE_KEY_WEEK", "WEEK_CURRENT");
        b.putString("BUNDLE_KEY_DAY", "Wednesday");
        b.putString("BUNDLE_KEY_DATE", DATE);
        Intent intent = new Intent().putExtra("EXTRA_KEY_DATE_BUNDLE", b);
        // Returns the controller rather than the activity, so a test can recreate the screen.
        return Robolectric.buildActivity(PointsDetailActivity.class, intent).setup().visible();
    }

    /** Taps Add and returns the act selection screen laid over the activity. */
    private static View openSelect(PointsDetailActivity detail) {
        click(detail, R.id.btnAdd);
        // The selection screen is a fragment placed in the content root, over the day's own views.
        return detail.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    private static View row(View parent, int recyclerId, int position) {
        RecyclerView recycler = parent.findViewById(recyclerId);
        // Lets pending layout run first, because findViewHolderForAdapterPosition returns null for
        // rows that are not laid out yet.
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps an act, types the count in PointsDialog and taps Add; returns the dialog. */
    private static Dialog addCount(View select, int recyclerId, int position, String count) {
        click(row(select, recyclerId, position));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.editActivityFrequency)).setText(count);
        click(dialog.findViewById(R.id.btnAdd));
        return dialog;
    }

    private static RealmResults<DailyRecord> records() {
        // Queries by the same date string, so each test sees only the records of its one day.
        return Realm.getDefaultInstance().where(DailyRecord.class).equalTo("dateString", DATE).findAll();
    }

    private static RealmResults<RecoveryAct> customActs() {
        return Realm.getDefaultInstance().where(RecoveryAct.class).equalTo("activityType", "CUSTOM").findAll();
    }

    private static void add(DailyRecord record, RecoveryAct act, int count) {
        Realm realm = Realm.getDefaultInstance();
        // Realm allows changes to stored objects only inside a write transaction.
        realm.beginTransaction();
        record.setPoints(act, count);
        realm.commitTransaction();
    }

    @Test
    public void dayShowsSavedPointsAndSavingAddedActsReloadsTotal() {
        DailyRecord record = storeRecord(DateHelper.stringToDate_MM_dd_yyyy(DATE), sevenPointAct(), 2);
        // Spiritual act 0 once gives 3 points; with the 14 from two of the 7-point act, the day
        // total is 17.
        add(record, AppData.spiritualActs.get(0), 1);   // 3 points
        PointsDetailActivity detail = openDetail();
        View root = detail.findViewById(android.R.id.content);
        assertEquals("Wednesday, this week", text(root, R.id.textTitle));
        assertEquals("17", text(root, R.id.txtDailyPointTotal));
        assertEquals(sevenPointAct().getTitle(), text(row(root, R.id.recyclerRecovery, 0), R.id.txtActivityTitle));
        assertEquals("14", text(row(root, R.id.recyclerRecovery, 0), R.id.txtActivityPoints));
        assertEquals("3", text(row(root, R.id.recyclerSpiritual, 0), R.id.txtActivityPoints));

        View select = openSelect(detail);
        // The selection list offers all seven recovery acts, not only those done that day.
        assertEquals(7, ((RecyclerView) select.findViewById(R.id.recyclerRecovery)).getAdapter().getItemCount());
        assertEquals(AppData.recoveryActs.get(2).getTitle(), text(row(select, R.id.recyclerRecovery, 2), R.id.txtActivityTitle));
        // Recovery act 2 scores 2 points, so a count of 3 adds 6. A valid count closes the dialog
        // and shows the count on the row.
        Dialog dialog = addCount(select, R.id.recyclerRecovery, 2, "3");   // 2 points x 3
        assertFalse(dialog.isShowing());
        assertEquals("3", text(row(select, R.id.recyclerRecovery, 2), R.id.txtViewActivityCount));
        // Saving closes the overlay and reloads the day: 17 + 6 = 23, with the new act second in
        // the recovery list.
        click(select.findViewById(R.id.btnToolbarRight));

        assertNull(detail.getSupportFragmentManager().findFragmentById(android.R.id.content));
        assertEquals("23", text(root, R.id.txtDailyPointTotal));
        assertEquals("6", text(row(root, R.id.recyclerRecovery, 1), R.id.txtActivityPoints));
        assertEquals(1, records().size());
        // There is still one record for the date, now with three acts in its point map.
        assertEquals(3, records().get(0).getPointMap().size());
    }

    @Test
    public void firstSaveCreatesTheDayAndSavingAnActAgainOverwritesIt() {
        PointsDetailActivity detail = openDetail();
        View root = detail.findViewById(android.R.id.content);
        assertEquals("0", text(root, R.id.txtDailyPointTotal));

        // Each save replaces the act's stored value rather than adding to it: 2 × 7 = 14, then 1 ×
        // 7 = 7, not 21. The stored quantity equals the points, not the count.
        String[][] rounds = {{"2", "14"}, {"1", "7"}};   // count of the 7-point act, day total
        for (String[] round : rounds) {
            View select = openSelect(detail);
            addCount(select, R.id.recyclerRecovery, 0, round[0]);
            click(select.findViewById(R.id.btnToolbarRight));
            assertEquals(round[1], text(root, R.id.txtDailyPointTotal));
            assertEquals(1, records().size());
            assertEquals(1, records().get(0).getPointMap().size());
            assertEquals(Integer.parseInt(round[1]), records().get(0).getPointMap().get(0).getQuantity());
        }
    }

    @Test
    public void actsCanStillBeAddedAfterTheScreenIsRecreated() {
        ActivityController<PointsDetailActivity> controller = detail();
        openSelect(controller.get());
        // The overlay fragment must come back after recreation and still accept counts.
        controller.recreate();
        View select = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        addCount(select, R.id.recyclerRecovery, 0, "2");
        assertEquals("2", text(row(select, R.id.recyclerRecovery, 0), R.id.txtViewActivityCount));
    }

    @Test
    public void pointsDialogChecksCountAgainstTheActsMaximum() {
        // This week (from Monday the 4th): the 1-point spiritual act allowed 7 times a week, done
        // 3 times on Monday and 2 today; the 3-point physical act allowed twice a week, done once
        // on Monday and once on the Sunday before, in the week before.
        DailyRecord monday = storeRecord(DateHelper.stringToDate_MM_dd_yyyy("03-04-2024"), AppData.spiritualActs.get(2), 3);
        add(monday, AppData.physicalActs.get(4), 1);
        // Monday 03-04 starts the week, so this Sunday 03-03 record belongs to the week before and
        // does not count toward this week's maximum.
        storeRecord(DateHelper.stringToDate_MM_dd_yyyy("03-03-2024"), AppData.physicalActs.get(4), 1);
        storeRecord(DateHelper.stringToDate_MM_dd_yyyy(DATE), AppData.spiritualActs.get(2), 2);
        View select = openSelect(openDetail());
        // Each refused count keeps the dialog open and the row's count hidden, and then the
        // accepted count closes it. Spiritual act 2 has 3 + 2 done: 3 more would make 8, over 7,
        // while 2 more makes 7. Physical act 4 has 1 done this week: 2 more would make 3, over 2.
        // An empty count shows the dialog's own error instead of a toast.
        Object[][] cases = {
                // recycler, position, refused count, accepted count, toast for the refusal
                {R.id.recyclerRecovery, 4, "", "1", null},                        // no count
                {R.id.recyclerRecovery, 3, "3", "2", "daily maximum of 2"},       // 2 a day
                {R.id.recyclerSpiritual, 2, "3", "2", "weekly maximum of 7"},     // 5 done, 7 a week
                {R.id.recyclerPhysical, 4, "2", "1", "weekly maximum of 2"},      // 1 done, 2 a week
                {R.id.recyclerRecovery, 1, "2", "1", "weekly maximum of 1"},      // none done, 1 a week
                {R.id.recyclerRecovery, 0, null, "50", null},                     // no maximum
        };
        for (Object[] c : cases) {
            int recycler = (Integer) c[0];
            int position = (Integer) c[1];
            Dialog dialog;
            // A null refused count means the case has only an accepted count.
            if (c[2] != null) {
                dialog = addCount(select, recycler, position, (String) c[2]);
                assertTrue("refused " + c[2], dialog.isShowing());
                assertEquals(View.GONE, row(select, recycler, position).findViewById(R.id.txtViewActivityCount).getVisibility());
                if (c[4] == null) {
                    assertEquals(View.VISIBLE, dialog.findViewById(R.id.txtError).getVisibility());
                } else {
                    assertTrue(ShadowToast.getTextOfLatestToast().contains((String) c[4]));
                }
                ((TextView) dialog.findViewById(R.id.editActivityFrequency)).setText((String) c[3]);
                click(dialog.findViewById(R.id.btnAdd));
            } else {
                dialog = addCount(select, recycler, position, (String) c[3]);
            }
            assertFalse("accepted " + c[3], dialog.isShowing());
            assertEquals(c[3], text(row(select, recycler, position), R.id.txtViewActivityCount));
        }
    }

    @Test
    public void customActIsCreatedOnceListedAndSwipedAway() {
        View select = openSelect(openDetail());
        RecyclerView recycler = select.findViewById(R.id.recyclerCustom);
        // The same name is entered twice. The second time is refused with a toast, and the dialog
        // stays open.
        for (int attempt = 0; attempt < 2; attempt++) {
            click(select.findViewById(R.id.txtCreateCustom));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.editActivityName)).setText("Walk the dog");
            // btn3 in this dialog picks the act's point value, stored as 3 below.
            click(dialog.findViewById(R.id.btn3));
            click(dialog.findViewById(R.id.btnAdd));
            assertEquals(attempt == 1, dialog.isShowing());   // the second is refused
        }
        assertEquals("This activity already exists - check if you have disabled it",
                ShadowToast.getTextOfLatestToast());
        assertEquals(1, customActs().size());
        assertEquals(3, customActs().get(0).getPointValue());
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("Walk the dog", text(row(select, R.id.recyclerCustom, 0), R.id.txtActivityTitle));

        // A second act, scored, keeps its count when the first is swiped away.
        click(select.findViewById(R.id.txtCreateCustom));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editActivityName)).setText("Yoga");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn3));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnAdd));
        addCount(select, R.id.recyclerCustom, 1, "2");

        // Swiping opens a dialog that names the act and asks to confirm before deleting.
        swipeLeft(recycler, row(select, R.id.recyclerCustom, 0));
        Dialog delete = ShadowDialog.getLatestDialog();
        assertEquals("Walk the dog", ((TextView) delete.findViewById(R.id.txtActivityName)).getText().toString());
        click(delete.findViewById(R.id.btnDelete));
        assertEquals(1, customActs().size());
        assertEquals(1, recycler.getAdapter().getItemCount());
        // Yoga moves up to position 0 and keeps its count of 2.
        assertEquals("Yoga", text(row(select, R.id.recyclerCustom, 0), R.id.txtActivityTitle));
        assertEquals("2", text(row(select, R.id.recyclerCustom, 0), R.id.txtViewActivityCount));
        click(select.findViewById(R.id.btnToolbarRight));
        // Yoga's 3 points × 2 are stored as 6.
        assertEquals(6, records().get(0).getPointMap().get(0).getQuantity());
    }

    @Test
    public void customActNeedsANameAndPoints() {
        View select = openSelect(openDetail());
        click(select.findViewById(R.id.txtCreateCustom));
        Dialog dialog = ShadowDialog.getLatestDialog();
        int highlighted = dialog.getContext().getResources().getColor(R.color.dusty_orange);
        // Rows are {name typed, title that must be highlighted}. With no name the type title is
        // marked; with a name but no points the points title is marked. Both keep the dialog open
        // and store nothing.
        int[][] cases = {{0, R.id.txtActivityTypeTitle}, {1, R.id.txtActivityPointsTitle}};   // {named?, title marked}
        for (int[] c : cases) {
            if (c[0] == 1) ((TextView) dialog.findViewById(R.id.editActivityName)).setText("Yoga");
            click(dialog.findViewById(R.id.btnAdd));
            assertTrue(dialog.isShowing());
            assertEquals(highlighted, ((TextView) dialog.findViewById(c[1])).getCurrentTextColor());
            assertEquals(0, customActs().size());
        }
    }

    /** Drags a row from its right edge most of the way left, as a finger does. */
    private static void swipeLeft(RecyclerView recycler, View row) {
        long t = android.os.SystemClock.uptimeMillis();
        // Drags along the middle of the row's height.
        float y = row.getTop() + row.getHeight() / 2f;
        // Starts at 90% of the width. Ten moves of 8% each bring it to 10%, and lifting there ends
        // a left drag of 80% of the row.
        float x = row.getWidth() * 0.9f;
        recycler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            recycler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10,
                    android.view.MotionEvent.ACTION_MOVE, x - i * row.getWidth() * 0.08f, y, 0));
        }
        recycler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110,
                android.view.MotionEvent.ACTION_UP, x - row.getWidth() * 0.8f, y, 0));
        // Lets the swipe's result, such as the delete dialog, be shown before returning.
        idle();
    }
}
