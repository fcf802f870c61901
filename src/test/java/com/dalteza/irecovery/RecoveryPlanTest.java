/*
 * Robolectric tests of the recovery plan screen, where behaviors of three colours are added,
 * edited and deleted through dialogs and stored in the default Realm. Each test opens the screen
 * from the main menu and works through ShadowDialog.getLatestDialog, so a dialog helper must run
 * right after the click that opened that dialog. The list helpers force a measure and layout of
 * the RecyclerView before reading its children, because a list that has not been laid out has
 * none. Edit mode, entered with the toolbar's right button and left with Save or Back, decides
 * whether rows open the edit dialog, show delete icons and lock the navigation drawer.
 */
package com.dalteza.irecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.Model.Behavior;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecoveryPlanTest extends AppTestCase {

    /** Fills the open BehaviorDialog (0 = no colour) and presses its Add/Save button. */
    private static Dialog fillBehaviorDialog(int colour, String description) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The colour argument is the id of a colour button in the dialog; 0 leaves the current
        // choice untouched, which keeps any colour picked in an earlier call on the same dialog.
        if (colour != 0) click(dialog.findViewById(colour));
        ((EditText) dialog.findViewById(R.id.editDescription)).setText(description);
        click(dialog.findViewById(R.id.btnAdd));
        return dialog;
    }

    private static RecyclerView list(MainActivity main, int id) {
        RecyclerView list = main.findViewById(id);
        // An exact width of 720 px with unbounded height lets the list lay out its rows as child
        // views, so getChildAt can reach them.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    private static List<String> rows(MainActivity main, int id) {
        RecyclerView list = list(main, id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.txtBehaviorDescription)).getText().toString());
        }
        return texts;
    }

    private static View row(MainActivity main, int list, int viewId) {
        // Only the first row of the list is read; callers use it on lists holding one behavior.
        return list(main, list).getChildAt(0).findViewById(viewId);
    }

    private static int storedCount() {
        // Counts stored behaviors of all colours, which shows whether an edit replaced a record or
        // added a new one.
        return Realm.getDefaultInstance().where(Behavior.class).findAll().size();
    }

    @Test
    public void addEditAndSaveBehaviors() {
        MainActivity main = openFromMenu(R.id.btnRecoveryPlan);
        View empty = main.findViewById(R.id.linearLayoutEmpty);
        assertEquals(View.VISIBLE, empty.getVisibility());

        click(main, R.id.imgViewAddBehavior);
        Dialog added = fillBehaviorDialog(R.id.imgViewRed, "Skipping meetings");
        assertFalse(added.isShowing());
        // The red button maps to the stored type RED.
        assertEquals("Skipping meetings", Realm.getDefaultInstance().where(Behavior.class)
                .equalTo("behaviorType", "RED").findFirst().getDescription());
        assertEquals(Arrays.asList("Skipping meetings"), rows(main, R.id.recyclerRed));
        assertEquals(View.GONE, empty.getVisibility());

        click(row(main, R.id.recyclerRed, R.id.txtBehaviorDescription)); // not in edit mode: no dialog
        // The latest dialog is still the add dialog, so the tap outside edit mode opened nothing.
        assertSame(added, ShadowDialog.getLatestDialog());

        click(main, R.id.btnToolbarRight);
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtSave).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btnMenu).getVisibility());
        assertFalse(main.findViewById(R.id.navDrawer).isEnabled());   // stays locked after layout
        assertEquals(View.VISIBLE, row(main, R.id.recyclerRed, R.id.imgDelete).getVisibility());

        // In edit mode the same tap opens the edit dialog; choosing green moves the behavior from
        // the red list to the green one, and the store still holds a single record.
        click(row(main, R.id.recyclerRed, R.id.txtBehaviorDescription));
        fillBehaviorDialog(R.id.imgViewGreen, "Calling my sponsor");
        assertEquals(Arrays.asList(), rows(main, R.id.recyclerRed));
        assertEquals(Arrays.asList("Calling my sponsor"), rows(main, R.id.recyclerGreen));
        assertEquals(1, storedCount());

        // Save leaves edit mode and returns the toolbar, the drawer and the delete icons to their
        // normal state.
        click(main, R.id.txtSave);
        assertEquals(View.GONE, main.findViewById(R.id.txtSave).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnMenu).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnToolbarRight).getVisibility());
        assertTrue(main.findViewById(R.id.navDrawer).isEnabled());
        assertEquals(View.GONE, row(main, R.id.recyclerGreen, R.id.imgDelete).getVisibility());
    }

    @Test
    public void backFromEditModeReturnsHomeWithHomesToolbar() {
        MainActivity main = openFromMenu(R.id.btnRecoveryPlan);
        click(main, R.id.btnToolbarRight);
        // Back from edit mode goes all the way to the home screen and restores the home toolbar,
        // rather than only leaving edit mode.
        main.onBackPressed();
        idle();
        assertEquals(main.getString(R.string.home_title), ((TextView) main.findViewById(R.id.textTitle)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.btnToolbarRight).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.txtSave).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnMenu).getVisibility());
        assertTrue(main.findViewById(R.id.navDrawer).isEnabled());
    }

    @Test
    public void deleteIconRemovesBehaviorAndEmptyLayoutShowsWhenAllListsAreEmpty() {
        MainActivity main = openFromMenu(R.id.btnRecoveryPlan);
        click(main, R.id.imgViewAddBehavior);
        fillBehaviorDialog(R.id.imgViewRed, "Skipping meetings");
        click(main, R.id.imgViewAddBehavior);
        fillBehaviorDialog(R.id.imgViewYellow, "Feeling tired");
        click(main, R.id.btnToolbarRight);
        View empty = main.findViewById(R.id.linearLayoutEmpty);

        // The confirm dialog names the behavior about to be removed.
        click(row(main, R.id.recyclerRed, R.id.imgDelete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Skipping meetings", ((TextView) confirm.findViewById(R.id.txtBehaviorName)).getText().toString());
        click(confirm.findViewById(R.id.imgViewClose)); // closing keeps it
        assertEquals(2, storedCount());

        click(row(main, R.id.recyclerRed, R.id.imgDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete));
        assertEquals(Arrays.asList(), rows(main, R.id.recyclerRed));
        assertEquals(Arrays.asList("Feeling tired"), rows(main, R.id.recyclerYellow));
        // With the yellow behavior left, the empty layout stays hidden; it shows only once all
        // lists are empty.
        assertEquals(View.GONE, empty.getVisibility());

        click(row(main, R.id.recyclerYellow, R.id.imgDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete));
        assertEquals(0, storedCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void behaviorDialogNeedsTypeThenDescription() {
        MainActivity main = openFromMenu(R.id.btnRecoveryPlan);
        click(main, R.id.imgViewAddBehavior);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView typeTitle = dialog.findViewById(R.id.txtBehaviorTypeTitle);
        TextView descriptionTitle = dialog.findViewById(R.id.txtBehaviorDescriptionTitle);
        int orange = main.getResources().getColor(R.color.dusty_orange);
        int grey = main.getResources().getColor(R.color.blue_grey);

        // With no colour chosen, only the type title turns orange and nothing is saved; the
        // description title is not flagged while the type is missing.
        fillBehaviorDialog(0, "Isolating");
        assertEquals(orange, typeTitle.getCurrentTextColor());
        assertFalse(orange == descriptionTitle.getCurrentTextColor());
        assertEquals(0, storedCount());

        // Once a colour is chosen, the type title goes back to grey and the empty description is
        // flagged next, with the dialog kept open.
        fillBehaviorDialog(R.id.imgViewYellow, "");
        assertEquals(grey, typeTitle.getCurrentTextColor());
        assertEquals(orange, descriptionTitle.getCurrentTextColor());
        assertEquals(0, storedCount());
        assertTrue(dialog.isShowing());

        // Passing 0 keeps the yellow picked above, so this call saves and closes the dialog and
        // the behavior lands in the yellow list.
        fillBehaviorDialog(0, "Isolating");
        assertEquals(grey, descriptionTitle.getCurrentTextColor());
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Isolating"), rows(main, R.id.recyclerYellow));
    }
}
