/*
 * Realm-persisted support contact with a name, a phone number and an optional photo. The photo is
 * stored as a string and exposed as an android.net.Uri, and both setter overloads write the same
 * field.
 */
package com.dalteza.irecovery.Model;

import android.net.Uri;

import io.realm.RealmObject;

/**
 * Model for a support contact for the app.
 */

public class SupportContact extends RealmObject {

    private String name;
    private String phone;
    private String photoURI;

    public SupportContact() {
    }

    public SupportContact( String name, String phone, String photoURI ) {
        setName( name );
        setPhone( phone );
        setPhotoURI( photoURI );
    }

    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone( String phone ) {
        this.phone = phone;
    }

    /**
     * Parses the stored string on each call, so every call returns a new Uri. A missing photo
     * stays null instead of throwing.
     */
    public Uri getPhotoURI() {

        if( photoURI == null ) {
            return null;
        } else {
            return Uri.parse( photoURI );
        }

    }

    /**
     * A null Uri clears the photo, and any other Uri is kept as its toString form.
     */
    public void setPhotoURI( Uri uri ) {

        if( uri == null ) {
            this.photoURI = null;
        } else {
            this.photoURI = uri.toString();
        }

    }

    /**
     * Stores the string as given, without checking that it parses as a Uri.
     */
    public void setPhotoURI( String s ) {
        this.photoURI = s;
    }
}
