// Stand-in for the Microsoft rights management SDK screens (com.microsoft.rightsmanagement.ui), which cannot
// be had here: with no rights service there is nothing to ask or show, so each screen answers onCancel at once.
package com.microsoft.rightsmanagement.ui;

import android.app.Activity;
import android.content.Intent;

import com.microsoft.rightsmanagement.UserPolicy;

import java.util.Collection;

/** Shows the rights of a policy; answers 1 when the user asks to change it. */
public final class UserPolicyViewerActivity {
    public static void show(int requestCode, Activity activity, UserPolicy policy, Collection<String> rights,
                            int flags, CompletionCallback<Integer> callback) {
        callback.onCancel();
    }

    public static void onActivityResult(int resultCode, Intent data) {
    }
}
