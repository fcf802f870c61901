/*
 * Opens the default Realm in onCreate and closes it in onDestroy, so getRealm hands out a usable
 * instance only between those two calls; goTo starts another activity with an explicit intent.
 */
package com.dalteza.irecovery.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import io.realm.Realm;

/**
 * Holds the default Realm for the activity's lifetime; fragments reach it through getRealm().
 */
public class BaseActivity extends AppCompatActivity {

    protected Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the single getDefaultInstance from onCreate.
        mRealm.close();
    }

    public Realm getRealm() {
        return mRealm;
    }

    public void goTo(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }
}
