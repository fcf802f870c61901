package com.dalteza.irecovery;

import android.app.Application;

import io.realm.Realm;

/**
 * The application. Prefs, AppData, Toasty and RecoveryAct reach resources and preferences through
 * getInstance(), which is set when the app is created.
 */
public class App extends Application {

    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Realm.init(this);
    }
}
