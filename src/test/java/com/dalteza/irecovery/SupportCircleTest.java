/*
 * Robolectric tests of the support circle screen, which adds contacts chosen in the system contact
 * picker, stores them in the default Realm and offers call, text and message-all actions. A test
 * content provider registered before each test answers the screen's query for the picked phone row
 * from the PHONES table. The pick helper clicks Add, takes the picker intent the screen started
 * for a result, and replies with a phone URI whose last segment selects the row. The permission
 * test follows the READ_CONTACTS request, which the screen makes only for a contact with a photo
 * that it cannot yet read.
 */
package com.dalteza.irecovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.Model.SupportContact;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class SupportCircleTest extends AppTestCase {

    /** The contacts provider's phone rows, by id: name, number, photo URI. */
    private static final String[][] PHONES = {{},
            {"Sam", "555-0101", null},
            {"Lee", "555-0202", null},
            {"Pat", "555-0303", "content://com.android.contacts/contacts/3/photo"}};

    /** Plays the contacts provider: answers a query on .../phones/<id> with that row. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are whatever the caller asked for, so one row serves any
            // projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            int id = Integer.parseInt(uri.getLastPathSegment());
            // An unknown id yields a cursor with no rows, which the screen treats as adding
            // nothing.
            if (id >= PHONES.length) return cursor;
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                switch (column) {
                    case ContactsContract.Contacts.DISPLAY_NAME: row.add(PHONES[id][0]); break;
                    case ContactsContract.CommonDataKinds.Phone.NUMBER: row.add(PHONES[id][1]); break;
                    case ContactsContract.Contacts.PHOTO_URI:
                    // Both photo columns return the same URI, which is null for contacts without a
                    // photo.
                    case ContactsContract.Contacts.PHOTO_THUMBNAIL_URI: row.add(PHONES[id][2]); break;
                    // Any other requested column, such as an id column, gets the row id.
                    default: row.add(id);
                }
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void contactsProvider() {
        // Registering under the contacts authority routes the screen's ContentResolver queries on
        // contact URIs to Contacts.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
    }

    /** Taps Add and answers the picker with phone row id and the given result code. */
    private static ShadowActivity.IntentForResult pick(MainActivity main, int id, int resultCode) {
        click(main, R.id.btnAdd);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // For id 2 the result data is the phone content URI with /2 appended, which Contacts reads
        // back through getLastPathSegment.
        Uri phone = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "" + id);
        shadowOf(main).receiveResult(picker.intent, resultCode, new Intent().setData(phone));
        // idle runs the result handling and any posted list updates before the caller checks them.
        idle();
        return picker;
    }

    private static View row(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recyclerContacts);
        // A fixed 720 by 2000 px layout gives the list room to lay out the added rows, so
        // getChildAt finds them by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.getChildAt(position);
    }

    private static int storedCount() {
        return Realm.getDefaultInstance().where(SupportContact.class).findAll().size();
    }

    @Test
    public void pickContactsThenCallTextAndMessageAll() {
        MainActivity main = openFromMenu(R.id.btnSupportCircle);
        ShadowActivity.IntentForResult picker = pick(main, 1, Activity.RESULT_OK);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, picker.intent.getData());
        assertEquals(1295, picker.requestCode);
        pick(main, 2, Activity.RESULT_OK);

        SupportContact sam = Realm.getDefaultInstance().where(SupportContact.class).equalTo("name", "Sam").findFirst();
        assertEquals("555-0101", sam.getPhone());
        assertEquals(2, storedCount());
        assertEquals(View.GONE, main.findViewById(R.id.linearLayoutEmpty).getVisibility());
        View first = row(main, 0);
        assertEquals("Sam", ((TextView) first.findViewById(R.id.txtContactName)).getText().toString());

        click(first.findViewById(R.id.imgViewCallContact));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // Calling opens the dialer with the number rather than placing the call, and texting opens
        // an smsto: view.
        assertEquals("tel:555-0101", call.getDataString());
        click(first.findViewById(R.id.imgViewMessageContact));
        Intent text = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, text.getAction());
        assertEquals("smsto:555-0101", text.getDataString());

        click(main, R.id.btnMessageAll);
        Intent all = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, all.getAction());
        // Each number is followed by a comma and a space, the last one included, so two contacts
        // give two separators.
        assertEquals("sms:555-0101, 555-0202, ", all.getDataString());

        // A fresh open reads the contacts back from Realm in the order they were picked.
        MainActivity reopened = openFromMenu(R.id.btnSupportCircle);
        assertEquals("Lee", ((TextView) row(reopened, 1).findViewById(R.id.txtContactName)).getText().toString());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.btnMessageAll).getVisibility());
        assertEquals(View.GONE, reopened.findViewById(R.id.linearLayoutEmpty).getVisibility());
    }

    @Test
    public void pickerResultsThatAddNothing() {
        MainActivity main = openFromMenu(R.id.btnSupportCircle);
        // A cancelled picker adds nothing, and neither does an id with no provider row.
        pick(main, 1, Activity.RESULT_CANCELED);
        pick(main, 9, Activity.RESULT_OK); // no such row
        assertEquals(0, storedCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayoutEmpty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btnMessageAll).getVisibility());
    }

    @Test
    public void readContactsIsAskedOnlyForAPhotoAndItsAnswerIsHandled() {
        String[] permission = {Manifest.permission.READ_CONTACTS};
        MainActivity main = openFromMenu(R.id.btnSupportCircle);
        // No permission request is made for a contact without a photo, nor when READ_CONTACTS is
        // already granted.
        pick(main, 1, Activity.RESULT_OK); // no photo
        assertNull(shadowOf(main).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        pick(main, 3, Activity.RESULT_OK); // photo, already granted
        assertNull(shadowOf(main).getLastRequestedPermission());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permission);
        // With the permission denied, picking the contact with a photo asks for it with request
        // code 1212 and still stores the contact and its photo URI.
        pick(main, 3, Activity.RESULT_OK);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1212, request.requestCode);
        assertArrayEquals(permission, request.requestedPermissions);
        assertEquals("content://com.android.contacts/contacts/3/photo", Realm.getDefaultInstance()
                .where(SupportContact.class).equalTo("name", "Pat").findFirst().getPhotoURI().toString());

        // A denied answer shows a toast explaining why the permission is needed.
        main.onRequestPermissionsResult(1212, permission, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("The READ CONTACTS permission is required in order to view a contact's profile picture.",
                ShadowToast.getTextOfLatestToast());

        final int[] redraws = {0};
        RecyclerView list = main.findViewById(R.id.recyclerContacts);
        // The observer is added after the denial, so it counts only changes caused by the granted
        // answer.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { redraws[0]++; }
        });
        // A granted answer notifies the adapter of a change once and shows no further toast.
        main.onRequestPermissionsResult(1212, permission, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, redraws[0]);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
