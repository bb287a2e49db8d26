/*
 * Continues a file decrypt once the user's email address is known, whether it came from the email
 * screen or from saved settings. On success it starts opening the protected input with a
 * ConsentCallbackImpl for consent prompts and a FileInputStreamCallback that does the copy. Both
 * keep a reference back to this object to reach the controller, tracker, streams and result
 * callback, and the cancel and failure paths here end the tracker.
 */
package com.zaltero.sdk.rights;

import com.zaltero.sdk.R;
import com.microsoft.rightsmanagement.ConsentCallback;
import com.microsoft.rightsmanagement.CreationCallback;
import com.microsoft.rightsmanagement.ProtectedFileInputStream;
import com.microsoft.rightsmanagement.ui.CompletionCallback;

import java.io.FileInputStream;
import java.io.FileOutputStream;

class DecryptEmailCallback implements CompletionCallback<String> {
    final PolicyController controller;
    final OperationTracker tracker;
    /**
     * The address passed to decryptFile; onSuccess's parameter of the same name shadows it, so the
     * SDK gets the received address while FileInputStreamCallback still reads this one.
     */
    final String email;
    final FileOutputStream output;
    final ResultCallback callback;
    final FileInputStream input;

    DecryptEmailCallback(PolicyController controller, OperationTracker tracker, String email, FileOutputStream output, ResultCallback callback, FileInputStream input) {
        this.controller = controller;
        this.tracker = tracker;
        this.email = email;
        this.output = output;
        this.callback = callback;
        this.input = input;
    }

    @Override
    public void onSuccess(String email) {

        // Posted with important false, so postStatus drops it.
        controller.postStatus(new PolicyController.ProtectionStatus(PolicyController.ProtectionState.Completed,
                controller.context.getString(R.string.email_id_was_recieved), false));
        try {
            ConsentCallback consentCallback = new ConsentCallbackImpl(this);
            CreationCallback<ProtectedFileInputStream> protectedInputStreamCreated = new FileInputStreamCallback(this, email);

            controller.postStatus(new PolicyController.ProtectionStatus(PolicyController.ProtectionState.Starting,
                    controller.context.getString(R.string.rv_sign_waiting), true));

            // Exceptions thrown while starting creation, including from getPolicyStore, are caught
            // below, posted as Faulted and end the tracker.
            ProtectedFileInputStream.create(input, email, controller.getPolicyStore(), consentCallback, 0, protectedInputStreamCreated);
        } catch (Exception ex) {
            ex.printStackTrace();
            controller.postStatus(new PolicyController.ProtectionStatus(PolicyController.ProtectionState.Faulted, ex.getMessage(), true));
            tracker.end();
        }

    }

    @Override
    public void onCancel() {
        controller.postStatus(new PolicyController.ProtectionStatus(PolicyController.ProtectionState.Cancelled,
                controller.context.getString(R.string.email_activity_cancelled), false));
        tracker.end();
    }

}
