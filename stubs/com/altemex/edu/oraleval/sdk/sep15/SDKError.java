// Stand-in for the Altemex spoken-English evaluation SDK (com.altemex.edu.oraleval.sdk.sep15), which cannot be
// had here: no evaluation server is reachable, so a session that starts ends with a connect error through the
// callbacks; nothing is recorded or scored. Only the members the app calls.
package com.altemex.edu.oraleval.sdk.sep15;

/** An error of a session: its kind, code and, for network errors, the HTTP status and message. */
public class SDKError {
    public enum Category {
        Network, Device, Unknown_word
    }

    public final Category category;
    public final int errno;
    public final Exception exp;
    public int httpResponseCode;
    public String httpErrorMessage;

    public SDKError(Category category, int errno, Exception exception) {
        this.category = category;
        this.errno = errno;
        this.exp = exception;
        this.httpErrorMessage = exception == null ? null : exception.getMessage();
    }

    @Override
    public String toString() {
        return "SDKError{" + category + ", " + errno + ", " + httpResponseCode + ", " + httpErrorMessage + "}";
    }
}
