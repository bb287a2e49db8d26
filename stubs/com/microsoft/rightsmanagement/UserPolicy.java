// Stand-in for the Microsoft rights management SDK (com.microsoft.rightsmanagement), which cannot be had here:
// no rights service is reachable, so no licence is granted: protected content stays closed and nothing is
// protected; every creation ends in onFailure. Only the members the app calls.
package com.microsoft.rightsmanagement;

/** The rights a user holds on protected content. */
public abstract class UserPolicy {

    public abstract String getIssuedTo();

    public abstract boolean isIssuedToOwner();

    /** Gets the policy of a publishing licence from the rights service: none is reachable. */
    public static IAsyncControl acquire(byte[] publishLicense, String userId, AuthenticationRequestCallback auth,
                                        ConsentCallback consent, int policyAcquisitionFlags,
                                        CreationCallback<UserPolicy> callback) {
        return Failure.fail(callback);
    }
}
