// Stand-in for the missing parts of the PDF SDK's rights module (com.zaltero.sdk.rights): plain helpers written
// from their callers in this package. Not the vendor's code.
package com.zaltero.sdk.rights;

import android.content.Context;
import android.content.SharedPreferences;

import com.microsoft.rightsmanagement.AuthenticationRequestCallback;
import com.zaltero.sdk.PDFViewCtrl;

/**
 * Hands the rights service the user's sign-in, and remembers for each email the address that
 * policies were issued to.
 */
class PolicyStore implements AuthenticationRequestCallback {
    private static final String PREFS = "rms_policy_store";

    private final SharedPreferences prefs;
    private final PDFViewCtrl viewCtrl;

    PolicyStore(Context context, PDFViewCtrl viewCtrl) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.viewCtrl = viewCtrl;
    }

    void saveIssuedTo(String email, String issuedTo) {
        prefs.edit().putString(email, issuedTo).apply();
    }
}
