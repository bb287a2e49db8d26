// Stand-in for the Microsoft rights management SDK screens (com.microsoft.rightsmanagement.ui), which cannot
// be had here: with no rights service there is nothing to ask or show, so each screen answers onCancel at once.
package com.microsoft.rightsmanagement.ui;

import android.app.Activity;
import android.content.Intent;

/** Asks the user for the email to sign in to the rights service with. */
public final class EmailActivity {
    public static void show(int requestCode, Activity activity, CompletionCallback<String> callback, String email) {
        callback.onCancel();
    }

    public static void onActivityResult(int resultCode, Intent data) {
    }
}
