// Stand-in for the Microsoft rights management SDK (com.microsoft.rightsmanagement), which cannot be had here:
// no rights service is reachable, so no licence is granted: protected content stays closed and nothing is
// protected; every creation ends in onFailure. Only the members the app calls.
package com.microsoft.rightsmanagement;

import java.io.IOException;
import java.io.InputStream;

/** Reads a protected file in the clear, once its licence is granted. */
public abstract class ProtectedFileInputStream extends InputStream {

    public abstract UserPolicy getUserPolicy();

    /** Opens a protected file for the user: the licence needs the rights service, none is reachable. */
    public static IAsyncControl create(InputStream protectedStream, String userId, AuthenticationRequestCallback auth,
                                       ConsentCallback consent, int policyAcquisitionFlags,
                                       CreationCallback<ProtectedFileInputStream> callback) {
        return Failure.fail(callback);
    }

    @Override
    public abstract int read(byte[] b, int off, int len) throws IOException;
}
