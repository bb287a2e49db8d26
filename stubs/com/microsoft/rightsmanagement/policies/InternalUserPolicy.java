// Stand-in for the Microsoft rights management SDK (com.microsoft.rightsmanagement), which cannot be had here:
// no rights service is reachable, so no licence is granted: protected content stays closed and nothing is
// protected; every creation ends in onFailure. Only the members the app calls.
package com.microsoft.rightsmanagement.policies;

import com.microsoft.rightsmanagement.UserPolicy;

import java.util.Collection;

/** A policy whose rights can be listed. */
public abstract class InternalUserPolicy extends UserPolicy {
    public abstract Collection<String> getUserRights();
}
