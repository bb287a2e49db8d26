/*
 * Answers the rights SDK's consent request during a file decrypt by showing the consent screen and
 * handing the user's choice to a ConsentResultCallback.
 */
package com.zaltero.sdk.rights;

import com.microsoft.rightsmanagement.Consent;
import com.microsoft.rightsmanagement.ConsentCallback;
import com.microsoft.rightsmanagement.ConsentCompletionCallback;
import com.microsoft.rightsmanagement.ui.ConsentActivity;

import java.util.Collection;

class ConsentCallbackImpl implements ConsentCallback {
    final DecryptEmailCallback emailCallback;

    ConsentCallbackImpl(DecryptEmailCallback emailCallback) {
        this.emailCallback = emailCallback;
    }

    @Override
    public void consents(Collection<Consent> consents, ConsentCompletionCallback consentCompletionCallback) {
        ConsentResultCallback consentResultCallback = new ConsentResultCallback(this, consentCompletionCallback);
        // Request code 4 matches the case in PolicyController.handleActivityResult that feeds
        // results back to ConsentActivity.
        ConsentActivity.show(4, emailCallback.controller.viewCtrl.getAttachedActivity(), consents, consentResultCallback);
    }
}
