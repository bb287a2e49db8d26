// Stand-in for the Microsoft rights management SDK screens (com.microsoft.rightsmanagement.ui), which cannot
// be had here: with no rights service there is nothing to ask or show, so each screen answers onCancel at once.
package com.microsoft.rightsmanagement.ui;

import android.app.Activity;
import android.content.Intent;

import com.microsoft.rightsmanagement.Consent;

import java.util.Collection;

/** Asks the user to agree to the consents. */
public final class ConsentActivity {
    public static void show(int requestCode, Activity activity, Collection<Consent> consents,
                            CompletionCallback<Collection<Consent>> callback) {
        callback.onCancel();
    }

    public static void onActivityResult(int resultCode, Intent data) {
    }
}
