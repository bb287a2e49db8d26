// Stand-in for the missing parts of the PDF SDK's rights module (com.zaltero.sdk.rights): plain helpers written
// from their callers in this package. Not the vendor's code.
package com.zaltero.sdk.rights;

import android.content.Context;
import android.content.SharedPreferences;

/** The rights user's settings, kept in the app's preferences: the email signed in with. */
class UserSettings {
    private static final String PREFS = "rms_user_settings";
    private static final String KEY_EMAIL = "email";

    private final SharedPreferences prefs;

    UserSettings(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    String getEmail() {
        return prefs.getString(KEY_EMAIL, "");
    }

    void setEmail(String email) {
        prefs.edit().putString(KEY_EMAIL, email).apply();
    }
}
