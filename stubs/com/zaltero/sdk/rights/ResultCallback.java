// Stand-in for the missing parts of the PDF SDK's rights module (com.zaltero.sdk.rights): plain helpers written
// from their callers in this package. Not the vendor's code.
package com.zaltero.sdk.rights;

/** The outcome of a protection operation: success and up to three values. */
public interface ResultCallback<A, B, C> {
    void onResult(boolean success, A a, B b, C c);
}
