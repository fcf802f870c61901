/*
 * Shows short (s) or long (l) toast messages through the application context, so callers need no
 * Context of their own.
 */
package com.dalteza.irecovery.Util;

import android.widget.Toast;

import com.dalteza.irecovery.App;

public class Toasty {

    public static void s(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void l(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_LONG).show();
    }
}
