/*
 * Shows the user's saved support contacts, read from the activity's Realm, in a list. An
 * empty-state panel and a message-all button are shown or hidden depending on whether any contacts
 * exist. Adding a contact launches the system phone picker through the activity. Picked data
 * passed to onContactSelected is queried from the contacts provider and stored as a new
 * SupportContact inside a Realm transaction. If that contact has a photo, READ_CONTACTS is
 * requested; the granted and denied handlers here refresh the list or show a toast. Message all
 * opens an SMS draft addressed to every stored phone number.
 */
package com.dalteza.irecovery.Fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.Adapter.ContactAdapter;
import com.dalteza.irecovery.Model.SupportContact;
import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.Constants;
import com.dalteza.irecovery.Util.Toasty;

import io.realm.RealmResults;

public class SupportCircleFragment extends MainFragment {

    public SupportCircleFragment() {}

    public static SupportCircleFragment newInstance() { return new SupportCircleFragment(); }

    @BindView(R.id.btnAdd) ImageView btnAdd;
    @BindView(R.id.btnMessageAll) Button btnMessageAll;
    @BindView(R.id.recyclerContacts) RecyclerView recyclerContacts;
    @BindView(R.id.linearLayoutEmpty) LinearLayout linearLayoutEmpty;
    /**
     * Created in loadSavedContacts; onCreateView, messageAll and the permission handlers all read
     * it.
     */
    private ContactAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentType = MainActivity.CurrentScreen.SUPPORT_CIRCLE;
        mActivity.setTitle(getString(R.string.menu_support_circle));
    }

    //====================================================================================
    //== Life Cycle
    //====================================================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_support_circle, container, false);
        ButterKnife.bind(this, v);

        // Must run before the count check below, which reads mAdapter.
        loadSavedContacts();

        // The empty panel is only hidden here, never shown, so its visible state comes from the
        // layout.
        if (mAdapter.getItemCount()>0) {
            linearLayoutEmpty.setVisibility(View.GONE);
        }

        return v;
    }

    //====================================================================================
    //== Load Saved Contacts
    //====================================================================================

    private void loadSavedContacts() {

        // findAll returns every stored SupportContact with no filter or sort, so rows appear in
        // the order Realm returns them.
        RealmResults<SupportContact> contacts = mActivity.getRealm().where(SupportContact.class).findAll();
        mAdapter = new ContactAdapter(getActivity(), contacts, true);
        recyclerContacts.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerContacts.setAdapter(mAdapter);

        // With no contacts the button keeps its layout visibility; onContactSelected shows it once
        // a contact is added.
        if (contacts.size()>0)
            btnMessageAll.setVisibility(View.VISIBLE);
    }

    //====================================================================================
    //== Permissions
    //====================================================================================

    private final static int REQUEST_READ_CONTACTS = 1212;

    private boolean checkContactsPermission() {
        // Below Android 6.0 permissions are granted at install, so only API 23 and up checks at
        // runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (mActivity.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // The request goes through the activity, so the answer arrives in the activity's
                // permission callback with code 1212. Returning false means the permission is not
                // held yet.
                mActivity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
                return false;
            } else
                return true;
        } else
            return true;
    }

    //====================================================================================
    //== Actions
    //====================================================================================

    @OnClick(R.id.btnAdd)
    public void addContact() {
        selectContact();
    }

    public void selectContact() {
        // Picking from the phone data URI returns a single phone row, so the result carries one
        // number rather than a whole contact.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        mActivity.setDoNotFinish();
        // Started through the activity, so the result reaches the activity, not this fragment.
        mActivity.startActivityForResult(intent, Constants.REQUEST_CODE_PICK_CONTACT);
    }

    public void onReadContactsPermissionGranted() {
        // Rebinds every row once access has been granted.
        mAdapter.notifyDataSetChanged();
    }

    public void onReadContactsPermissionDenied() {
        Toasty.l("The READ CONTACTS permission is required in order to view a contact's profile picture.");
    }

    @OnClick(R.id.btnMessageAll)
    public void messageAll() {

        // Each number is followed by ", ", so two contacts with numbers 555 and 777 give "sms:555,
        // 777, ". With no contacts the URI is just "sms:".
        StringBuilder sb = new StringBuilder();

        for(int i=0; i<mAdapter.getItemCount(); i++) {
            sb.append(mAdapter.getItem(i).getPhone());
            sb.append(", ");
        }

        // ACTION_VIEW with an sms: URI opens a messaging app with the recipients filled in.
        Intent send = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + sb.toString()));
        mActivity.setDoNotFinish();
        mActivity.startActivityForResult(send, Constants.REQUEST_CODE_NEW_ACTIVITY);
    }

    /**
     * Saves the picked contact. Any failure, such as null data or an empty cursor, is caught and
     * printed, and a toast tells the user the contact was not added.
     */
    public void onContactSelected(Intent data) {
        try {
            Uri uri = data.getData();

            String[] projection = new String[]{
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
                ContactsContract.Contacts.PHOTO_URI};

            // Queries the picked row itself, so the cursor holds that row with the five projected
            // columns.
            Cursor cursor = mActivity.getContentResolver().query(uri, projection, null, null,
                    null);

            cursor.moveToFirst();

            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String phoneNo = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

            String strThumbnailURI = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
            String strPhotoURI = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));

            // Both photo columns can be null for a contact without a picture, so each is parsed
            // only when present.
            Uri thumbnailURI = strThumbnailURI==null? null : Uri.parse(strThumbnailURI);
            Uri photoURI = strPhotoURI==null? null: Uri.parse(strPhotoURI);

            cursor.close();

            // The write is wrapped in a transaction because Realm objects can only be created
            // inside one.
            mActivity.getRealm().beginTransaction();
            SupportContact newContact = mActivity.getRealm().createObject(SupportContact.class);
            newContact.setName(name);
            newContact.setPhone(phoneNo);

            // The full-size photo is preferred. The thumbnail is stored only when no full photo
            // exists, and null is stored when neither exists.
            newContact.setPhotoURI(photoURI==null? thumbnailURI : photoURI);

            mActivity.getRealm().commitTransaction();

            // Permission is asked for only when the contact has a picture to show.
            if (thumbnailURI != null || photoURI != null) {
                checkContactsPermission();
            }

            // Both views are set directly because the list now holds at least one contact.
            btnMessageAll.setVisibility(View.VISIBLE);
            linearLayoutEmpty.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
            Toasty.s("The contact could not be added.");
        }

    }
}
