// Stand-in for the Microsoft rights management SDK (com.microsoft.rightsmanagement), which cannot be had here:
// no rights service is reachable, so no licence is granted: protected content stays closed and nothing is
// protected; every creation ends in onFailure. Only the members the app calls.
package com.microsoft.rightsmanagement;

import android.content.Context;

import com.microsoft.rightsmanagement.exceptions.ProtectionException;

public interface CreationCallback<T> {
    Context getContext();

    void onSuccess(T t);

    void onFailure(ProtectionException e);

    void onCancel();
}
