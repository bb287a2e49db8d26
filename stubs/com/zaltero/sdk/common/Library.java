// Stand-in for the Zaltero PDF SDK (com.zaltero.sdk), which cannot be had here: no PDF engine and no licence
// are present, so the licence check fails and no document opens (open reports an error to the listeners);
// the view, listeners and helpers do their plain work. Only the members the app calls.
package com.zaltero.sdk.common;

import com.zaltero.sdk.PDFException;

/** The engine's set-up with the licence serial and key. */
public class Library {
    /**
     * Checks the licence. @return 0 when accepted, 7 (invalid licence) otherwise: with no engine
     * present no licence can be verified, so none is accepted
     */
    public static int initialize(String sn, String key) {
        return PDFException.e_ErrInvalidLicense;
    }
}
