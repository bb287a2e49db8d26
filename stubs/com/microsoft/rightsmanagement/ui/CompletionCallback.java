// Stand-in for the Microsoft rights management SDK screens (com.microsoft.rightsmanagement.ui), which cannot
// be had here: with no rights service there is nothing to ask or show, so each screen answers onCancel at once.
package com.microsoft.rightsmanagement.ui;

public interface CompletionCallback<T> {
    void onSuccess(T t);

    void onCancel();
}
