package com.dalteza.irecovery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.Model.AppData;
import com.dalteza.irecovery.Model.DailyRecord;
import com.dalteza.irecovery.Model.RecoveryAct;
import com.dalteza.irecovery.Util.DateHelper;
import com.dalteza.irecovery.Util.Prefs;

import io.realm.Realm;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Date;

/**
 * Shared set-up: a signed-up user (Prefs survive across tests in one JVM, so each test sets them)
 * and small steps a user takes: clicking and opening a screen from MainActivity's menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
public abstract class AppTestCase {

    @Before
    public void signedUpUser() {
        Prefs.saveUserInfo("Ann", "ann@example.com", "01-15-2020");
        Prefs.savePasscode("1234");
    }

    /** Runs what the main thread has queued, with a second of time for animations to finish. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The class name of the activity started next, or null when none was. */
    protected static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    protected static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /**
     * Lets the sliding menu finish moving. Robolectric draws no frames, so this plays the
     * renderer's part: each frame the panel scrolls on, as it does while being drawn.
     */
    protected static void settleMenu(MainActivity main) {
        View drawer = main.findViewById(R.id.navDrawer);
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        idle();
    }

    /** Opens a screen through MainActivity's sliding menu. */
    protected static MainActivity openFromMenu(int menuButton) {
        MainActivity main = openMain();
        click(main, R.id.btnMenu);
        settleMenu(main);
        click(main, menuButton);
        settleMenu(main);
        return main;
    }

    /** Stores a day's record with the given preset act done count times, as the app saves it. */
    protected static DailyRecord storeRecord(Date day, RecoveryAct act, int count) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        DailyRecord record = realm.createObject(DailyRecord.class);
        record.setDateString(DateHelper.dateToString_MM_dd_yyyy(day));
        record.setPoints(act, count);
        realm.commitTransaction();
        return record;
    }

    /** The first preset recovery act: 7 points, no daily or weekly maximum. */
    protected static RecoveryAct sevenPointAct() {
        return AppData.recoveryActs.get(0);
    }
}
