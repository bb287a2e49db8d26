// Stand-in for the Microsoft rights management SDK (com.microsoft.rightsmanagement), which cannot be had here:
// no rights service is reachable, so no licence is granted: protected content stays closed and nothing is
// protected; every creation ends in onFailure. Only the members the app calls.
package com.microsoft.rightsmanagement;

import com.microsoft.rightsmanagement.exceptions.ProtectionException;

/** Ends a creation at once with the failure that no rights service is reachable. */
final class Failure {
    static final String NOT_AVAILABLE = "rights management service not available";

    static <T> IAsyncControl fail(CreationCallback<T> callback) {
        callback.onFailure(new ProtectionException(NOT_AVAILABLE));
        return () -> false;
    }
}
