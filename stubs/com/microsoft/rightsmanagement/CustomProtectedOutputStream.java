// Stand-in for the Microsoft rights management SDK (com.microsoft.rightsmanagement), which cannot be had here:
// no rights service is reachable, so no licence is granted: protected content stays closed and nothing is
// protected; every creation ends in onFailure. Only the members the app calls.
package com.microsoft.rightsmanagement;

import java.io.OutputStream;

/** Writes protected bytes under a policy. */
public abstract class CustomProtectedOutputStream extends OutputStream {

    public static IAsyncControl create(OutputStream backing, UserPolicy policy,
                                       CreationCallback<CustomProtectedOutputStream> callback) {
        return Failure.fail(callback);
    }
}
