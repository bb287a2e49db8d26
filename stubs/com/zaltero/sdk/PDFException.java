// Stand-in for the Zaltero PDF SDK (com.zaltero.sdk), which cannot be had here: no PDF engine and no licence
// are present, so the licence check fails and no document opens (open reports an error to the listeners);
// the view, listeners and helpers do their plain work. Only the members the app calls.
package com.zaltero.sdk;

public class PDFException extends Exception {
    /** Error codes: unknown, file, format, password, handler, certificate, unknown state, invalid licence. */
    public static final int e_ErrUnknown = 6;
    public static final int e_ErrInvalidLicense = 7;

    private final int lastError;

    public PDFException(int lastError, String message) {
        super(message);
        this.lastError = lastError;
    }

    public int getLastError() {
        return lastError;
    }
}
