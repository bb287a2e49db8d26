// Stand-in for the missing parts of the PDF SDK's rights module (com.zaltero.sdk.rights): plain helpers written
// from their callers in this package. Not the vendor's code.
package com.zaltero.sdk.rights;

/**
 * Follows one protection operation: begin when it starts, end once when its last callback has run,
 * release when the starter lets go. It is done when it has both ended and been released.
 */
class OperationTracker {
    private boolean begun;
    private boolean ended;
    private boolean released;

    synchronized void begin() {
        begun = true;
        ended = false;
        released = false;
    }

    synchronized void end() {
        ended = true;
        notifyAll();
    }

    synchronized void release() {
        released = true;
    }

    synchronized boolean isDone() {
        return begun && ended && released;
    }
}
