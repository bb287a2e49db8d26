/*
 * Delivers the outcome of the consent screen back to the rights SDK, or ends the decrypt when that
 * fails or is cancelled. It reaches the operation's tracker and controller through the owning
 * ConsentCallbackImpl's DecryptEmailCallback.
 */
package com.zaltero.sdk.rights;

import com.zaltero.sdk.R;
import com.microsoft.rightsmanagement.Consent;
import com.microsoft.rightsmanagement.ConsentCompletionCallback;
import com.microsoft.rightsmanagement.exceptions.ProtectionException;
import com.microsoft.rightsmanagement.ui.CompletionCallback;

import java.util.Collection;

class ConsentResultCallback implements CompletionCallback<Collection<Consent>> {
    final ConsentCallbackImpl owner;
    final ConsentCompletionCallback completion;

    ConsentResultCallback(ConsentCallbackImpl owner, ConsentCompletionCallback completionCallback) {
        this.owner = owner;
        this.completion = completionCallback;
    }

    @Override
    public void onSuccess(Collection<Consent> consentCollection) {
        try {
            // Hands the user's answers to the SDK so it can go on opening the protected stream; a
            // ProtectionException here ends the operation as Faulted.
            completion.submitConsentsWithConsentResults(consentCollection);
        } catch (ProtectionException e) {
            owner.emailCallback.tracker.end();
            owner.emailCallback.controller.postStatus(new PolicyController.ProtectionStatus(PolicyController.ProtectionState.Faulted, e.getMessage(), true));
        }
    }

    @Override
    public void onCancel() {
        owner.emailCallback.tracker.end();
        // Posted with important false, so postStatus drops it and only the tracker end has an
        // effect on cancel.
        owner.emailCallback.controller.postStatus(new PolicyController.ProtectionStatus(PolicyController.ProtectionState.Cancelled, owner.emailCallback.controller.context.getString(R.string.consent_activity_was_cancelled), false));
    }
}
