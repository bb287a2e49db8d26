// Stand-in for the Microsoft rights management SDK screens (com.microsoft.rightsmanagement.ui), which cannot
// be had here: with no rights service there is nothing to ask or show, so each screen answers onCancel at once.
package com.microsoft.rightsmanagement.ui;

import android.content.Intent;

/** Lets the user pick a protection policy. */
public final class PolicyPickerActivity {
    public static void onActivityResult(int resultCode, Intent data) {
    }
}
