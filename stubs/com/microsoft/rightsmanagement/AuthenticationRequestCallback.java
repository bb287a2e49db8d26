// Stand-in for the Microsoft rights management SDK (com.microsoft.rightsmanagement), which cannot be had here:
// no rights service is reachable, so no licence is granted: protected content stays closed and nothing is
// protected; every creation ends in onFailure. Only the members the app calls.
package com.microsoft.rightsmanagement;

/** Supplies the user's sign-in to the rights service; no service is reached here, so none is asked. */
public interface AuthenticationRequestCallback {
}
