// Stand-in for the Microsoft rights management SDK (com.microsoft.rightsmanagement), which cannot be had here:
// no rights service is reachable, so no licence is granted: protected content stays closed and nothing is
// protected; every creation ends in onFailure. Only the members the app calls.
package com.microsoft.rightsmanagement;

import java.io.OutputStream;

/** Writes a protected file under a policy. */
public abstract class ProtectedFileOutputStream extends OutputStream {

    /** Starts protecting into the stream: the rights service is needed, none is reachable. */
    public static IAsyncControl create(OutputStream backing, UserPolicy policy, String originalFileExtension,
                                       CreationCallback<ProtectedFileOutputStream> callback) {
        return Failure.fail(callback);
    }
}
