/*
 * Receives the opened protected input for a file decrypt, records the policy it carries on the
 * controller, and copies the plaintext into the output stream held by the DecryptEmailCallback.
 * Success posts a Completed status and reports the granted permissions to the caller's
 * ResultCallback; errors close both streams and post Faulted without calling it. Every path ends
 * the shared tracker.
 */
package com.zaltero.sdk.rights;

import android.content.Context;

import com.zaltero.sdk.R;
import com.microsoft.rightsmanagement.CreationCallback;
import com.microsoft.rightsmanagement.ProtectedFileInputStream;
import com.microsoft.rightsmanagement.exceptions.ProtectionException;

class FileInputStreamCallback implements CreationCallback<ProtectedFileInputStream> {
    final DecryptEmailCallback emailCallback;
    /**
     * The address used to open the stream, which can differ from emailCallback.email; it is passed
     * to saveIssuedTo together with the issued-to address.
     */
    final String email;

    FileInputStreamCallback(DecryptEmailCallback emailCallback, String email) {
        this.emailCallback = emailCallback;
        this.email = email;
    }

    @Override
    public void onSuccess(ProtectedFileInputStream is) {
        try {
            emailCallback.controller.prepareForUser(emailCallback.email);
            emailCallback.controller.userPolicy = is.getUserPolicy();
            // A null policy leaves the stored address and settings untouched, but the content is
            // still copied.
            if (emailCallback.controller.userPolicy != null) {
                emailCallback.controller.userEmail = emailCallback.controller.userPolicy.getIssuedTo();
                try {
                    emailCallback.controller.getPolicyStore().saveIssuedTo(email, emailCallback.controller.userEmail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emailCallback.controller.settings.setEmail(emailCallback.controller.userEmail);
            }
            byte[] buffer = new byte[16 * 1024];

            int bytesRead;
            // Reads up to 16384 bytes at a time until read returns -1; a 40000 byte plaintext
            // takes reads of 16384, 16384 and 7232 bytes if each read fills the buffer.
            while ((bytesRead = is.read(buffer, 0, buffer.length)) != -1) {
                emailCallback.output.write(buffer, 0, bytesRead);
            }

            emailCallback.output.flush();
            emailCallback.output.close();
            is.close();
            emailCallback.controller.postStatus(new PolicyController.ProtectionStatus(PolicyController.ProtectionState.Completed,
                    emailCallback.controller.context.getString(R.string.content_was_consumed), true, PolicyController.ContentMode.Decrypted));
            if (emailCallback.callback != null) {
                // Permissions come from the policy stored above, which may be null.
                emailCallback.callback.onResult(true, StringUtils.toPermissions(emailCallback.controller.userPolicy), null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Each close has its own try so a failure closing the output still lets the protected
            // stream be closed.
            try {
                emailCallback.output.close();
            } catch (Exception ignored) {
            }
            try {
                is.close();
            } catch (Exception ignored) {
            }
            emailCallback.controller.postStatus(new PolicyController.ProtectionStatus(PolicyController.ProtectionState.Faulted, e.getMessage(), true));

        }
        emailCallback.tracker.end();
    }

    @Override
    public void onFailure(ProtectionException e) {
        emailCallback.controller.postStatus(new PolicyController.ProtectionStatus(PolicyController.ProtectionState.Faulted, e.getMessage(), true));
        emailCallback.tracker.end();
    }

    @Override
    public void onCancel() {
        emailCallback.controller.postStatus(new PolicyController.ProtectionStatus(PolicyController.ProtectionState.Cancelled,
                emailCallback.controller.context.getString(R.string.protected_fileInputStream_creation_was_cancelled), true));
        emailCallback.tracker.end();
    }

    @Override
    public Context getContext() {
        return emailCallback.controller.context;
    }

}
