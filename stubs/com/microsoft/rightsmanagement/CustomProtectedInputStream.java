// Stand-in for the Microsoft rights management SDK (com.microsoft.rightsmanagement), which cannot be had here:
// no rights service is reachable, so no licence is granted: protected content stays closed and nothing is
// protected; every creation ends in onFailure. Only the members the app calls.
package com.microsoft.rightsmanagement;

import java.io.InputStream;

/** Reads protected bytes in the clear under a policy. */
public abstract class CustomProtectedInputStream extends InputStream {

    public static IAsyncControl create(UserPolicy policy, InputStream backing, long contentLength,
                                       CreationCallback<CustomProtectedInputStream> callback) {
        return Failure.fail(callback);
    }
}
