// Stand-in for the SingEngine speech evaluation SDK (com.xs / com.constraint), which cannot be had here: no
// engine is present, so creating one ends the session with an error and gives no score.
package com.constraint;

/** How a session ended: a code (0 done) and a message. */
public class ResultBody {
    private final int code;
    private final String message;

    public ResultBody(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
