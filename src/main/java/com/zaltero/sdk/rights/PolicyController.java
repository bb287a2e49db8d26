/*
 * Drives rights-protected content work for a PDF view: getting the user's email address, acquiring
 * a user policy from a publish license, encrypting and decrypting byte arrays and files, and
 * showing the policy viewer. Each operation starts an SDK call with a CreationCallback, keeps the
 * returned IAsyncControl in pendingOperation so cancel can stop it, and brackets the work with an
 * OperationTracker begun at the start. Results and errors become ProtectionStatus values sent
 * through postStatus, which delivers only important ones on the main thread. userPolicy and
 * userEmail are shared state that acquirePolicy and FileInputStreamCallback fill in and that
 * encryption and the viewer read.
 */
package com.zaltero.sdk.rights;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.R;
import com.microsoft.rightsmanagement.Consent;
import com.microsoft.rightsmanagement.ConsentCallback;
import com.microsoft.rightsmanagement.ConsentCompletionCallback;
import com.microsoft.rightsmanagement.CreationCallback;
import com.microsoft.rightsmanagement.CustomProtectedInputStream;
import com.microsoft.rightsmanagement.CustomProtectedOutputStream;
import com.microsoft.rightsmanagement.IAsyncControl;
import com.microsoft.rightsmanagement.ProtectedFileOutputStream;
import com.microsoft.rightsmanagement.UserPolicy;
import com.microsoft.rightsmanagement.exceptions.ProtectionException;
import com.microsoft.rightsmanagement.policies.InternalUserPolicy;
import com.microsoft.rightsmanagement.ui.CompletionCallback;
import com.microsoft.rightsmanagement.ui.ConsentActivity;
import com.microsoft.rightsmanagement.ui.EmailActivity;
import com.microsoft.rightsmanagement.ui.PolicyPickerActivity;
import com.microsoft.rightsmanagement.ui.UserPolicyViewerActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

class PolicyController {
    /**
     * Immutable status passed to the listener: state, message text, whether it is important enough
     * to deliver, and the content mode.
     */
    public static class ProtectionStatus {
        public ContentMode getMode() {
            return mode;
        }

        public ProtectionState getState() {
            return state;
        }

        ProtectionStatus(ProtectionState newState, String newMessage, boolean newImportant) {
            this(newState, newMessage, newImportant, ContentMode.None);
        }

        ProtectionStatus(ProtectionState newState, String newMessage, boolean newImportant, ContentMode newMode) {
            message = newMessage;
            state = newState;
            important = newImportant;
            mode = newMode;
        }

        private String message;
        private ContentMode mode;
        private ProtectionState state;
        /**
         * Checked by postStatus: statuses with false are neither delivered nor stored.
         */
        private boolean important;

        public String getMessage() {
            return message;
        }
    }

    public interface StatusListener {
        void onStatus(ProtectionStatus protectionStatus);
    }

    public enum ProtectionState {
        NotStarted, Starting, Running, Completed, Cancelled, Faulted
    }

    public enum ContentMode {
        Encrypted, Decrypted, None
    }

    /**
     * Starts with five right names, but showPolicyViewer clears it and refills it from the policy
     * before each use.
     */
    private LinkedHashSet<String> userRights = new LinkedHashSet<String>(Arrays.asList(
            "OWNER",
            "VIEW",
            "EDIT",
            "EXTRACT",
            "PRINT"));

    Context context;
    private Handler mainHandler;
    PDFViewCtrl viewCtrl;
    UserSettings settings;
    private PolicyStore policyStore;
    private StatusListener listener;
    /**
     * Holds the last important status posted while no listener was set; cleared whenever a status
     * reaches a listener.
     */
    private ProtectionStatus pendingStatus;

    /**
     * Set by acquirePolicy and FileInputStreamCallback; encryptStream protects with it and
     * showPolicyViewer displays it.
     */
    UserPolicy userPolicy;
    String userEmail;

    public PolicyController(Context ctx, PDFViewCtrl viewCtrl, UserSettings settings) {
        context = ctx;
        this.viewCtrl = viewCtrl;
        this.settings = settings;
    }

    public void prepareForUser(String email) {

    }

    private void proceedWithPolicy(String email, UserPolicy policy, boolean showPolicyViewer, Runnable onComplete) {
    }

    /**
     * The declared exceptions can only come from the PolicyStore constructor; if it throws,
     * policyStore stays null and the next call tries again.
     */
    public PolicyStore getPolicyStore() throws NoSuchAlgorithmException, InvalidKeySpecException, UnsupportedEncodingException {
        if (policyStore == null) {
            policyStore = new PolicyStore(context, viewCtrl);
        }
        return policyStore;
    }

    public Handler getMainHandler() {
        if (mainHandler == null) {
            // Runnables passed to post, as postStatus does, run directly without reaching
            // handleMessage; this override only runs a Runnable sent as a Message's obj, skipping
            // a null obj.
            mainHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    Runnable runnable = (Runnable) msg.obj;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            };
        }
        return mainHandler;
    }

    public UserPolicy getUserPolicy() {
        return userPolicy;
    }

    /**
     * Opens the SDK's policy viewer for the current userPolicy; nothing happens when there is no
     * policy or the view has no attached activity.
     */
    public void showPolicyViewer() {
        CompletionCallback<Integer> onComplete = new CompletionCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // A result of 1 calls start with showPolicyViewer true; other results and cancel
                // are ignored.
                if (integer == 1) {
                    start(true, null);
                }
            }

            @Override
            public void onCancel() {

            }
        };
        try {
            if (userPolicy == null) {
                return;
            }
            Activity activity = viewCtrl.getAttachedActivity();
            if (null == activity) {
                return;
            }
            userRights.clear();
            // Assumes the SDK's policy is an InternalUserPolicy; a ClassCastException is caught
            // below and posted as Faulted.
            userRights.addAll(((InternalUserPolicy)userPolicy).getUserRights());
            // Request code 3 is the handleActivityResult case for this viewer; the fourth argument
            // is 1 when the policy was issued to its owner, else 0.
            UserPolicyViewerActivity.show(3, activity, userPolicy, userRights,
                    userPolicy.isIssuedToOwner() ? 1 : 0, onComplete);
        } catch (Exception e) {
            e.printStackTrace();
            postStatus(new ProtectionStatus(ProtectionState.Faulted, e.getMessage(), true));
        }
    }

    /**
     * Gets an email address, from settings or by prompting, then passes it with the policy
     * captured at call time to proceedWithPolicy.
     */
    private void requestEmailThen(final boolean showPolicyViewer,
                                  final Runnable onComplete) {
        final UserPolicy policy = userPolicy;
        userEmail = settings.getEmail();
        if (StringUtils.isEmpty(userEmail)) {
            CompletionCallback<String> handler = new CompletionCallback<String>() {
                @Override
                public void onSuccess(String email) {
                    postStatus(new ProtectionStatus(ProtectionState.Completed, context.getString(R.string.email_id_was_recieved), false));
                    proceedWithPolicy(email, policy, showPolicyViewer, onComplete);
                }

                @Override
                public void onCancel() {
                    postStatus(new ProtectionStatus(ProtectionState.Cancelled, context.getString(R.string.email_activity_cancelled), false));
                }
            };
            postStatus(new ProtectionStatus(ProtectionState.Starting, context.getString(R.string.getting_user_email_id), false));
            try {
                // Request code 1 is the handleActivityResult case for EmailActivity; a failure to
                // show the screen is posted as Faulted.
                EmailActivity.show(1, viewCtrl.getAttachedActivity(),
                        handler, settings.getEmail());
            } catch (Exception e) {
                e.printStackTrace();
                postStatus(new ProtectionStatus(ProtectionState.Faulted, e.getMessage(), true));
            }
        } else {
            proceedWithPolicy(userEmail, policy, showPolicyViewer, onComplete);
        }
    }

    // Forwards activity results to the rights management UI activity that was started with the request code.
    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes outside 1 to 4 match no case and are ignored.
        switch (requestCode) {
            case 1:
                EmailActivity.onActivityResult(resultCode, data);
                break;
            case 2:
                PolicyPickerActivity.onActivityResult(resultCode, data);
                break;
            case 3:
                UserPolicyViewerActivity.onActivityResult(resultCode, data);
                break;
            case 4:
                ConsentActivity.onActivityResult(resultCode, data);
                break;
        }
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    /**
     * Set by the creation callbacks in encrypt and decrypt and read after tracker.release; both
     * methods share this one flag and reset it at the start.
     */
    private boolean succeeded;

    /**
     * Returns the protected bytes, or null when policy is null, when the protected stream was not
     * created and written before the flag is read, or when an exception is thrown.
     */
    public byte[] encrypt(UserPolicy policy, byte[] input_bytes) {
        if (policy == null) {
            return null;
        }
        final OperationTracker tracker = new OperationTracker();
        tracker.begin();

        ByteArrayOutputStream output = new ByteArrayOutputStream();

        // Reset so a success left by an earlier encrypt or decrypt is not taken as this call's
        // result.
        succeeded = false;

        try {
            pendingOperation = CustomProtectedOutputStream.create(output, policy, new CreationCallback<CustomProtectedOutputStream>() {
                @Override
                public void onSuccess(CustomProtectedOutputStream customProtectedOutputStream) {
                    // A null stream skips the write, leaves succeeded false and only ends the
                    // tracker.
                    if (customProtectedOutputStream != null) {
                        try {
                            customProtectedOutputStream.write(input_bytes);
                            customProtectedOutputStream.flush();
                            customProtectedOutputStream.close();
                            succeeded = true;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    tracker.end();
                }

                @Override
                public Context getContext() {
                    return PolicyController.this.context;
                }

                @Override
                public void onCancel() {
                    postStatus(new ProtectionStatus(ProtectionState.Cancelled,
                            context.getString(R.string.custom_protected_creation_was_cancelled), true));
                    tracker.end();
                }

                @Override
                public void onFailure(ProtectionException e) {
                    e.printStackTrace();
                    postStatus(new ProtectionStatus(ProtectionState.Faulted, e.getMessage(), true));
                    tracker.end();
                }
            });
            // succeeded is read right after this, so it reflects the write only if onSuccess has
            // already run by then.
            tracker.release();
            if (succeeded) {
                try {
                    output.flush();
                    // flush and close have no effect on a ByteArrayOutputStream, so the array
                    // holds everything the protected stream wrote.
                    return output.toByteArray();
                } finally {
                    output.close();
                }
            }
            return null;
        } catch (Exception ex) {
            tracker.end();
            ex.printStackTrace();
            postStatus(new ProtectionStatus(ProtectionState.Faulted, ex.getMessage(), true));
            return null;
        }
    }

    /**
     * Stops only the most recent operation, since every encrypt, decrypt, acquire and
     * encryptStream call overwrites pendingOperation; does nothing before the first one.
     */
    public void cancel() {
        IAsyncControl op = pendingOperation;
        if (op != null) {
            op.cancel();
        }
    }

    /**
     * Statuses not marked important are dropped here. The listener check happens when the runnable
     * runs on the main thread, not at post time, and with no listener the status goes to
     * pendingStatus, replacing any earlier one.
     */
    public void postStatus(final ProtectionStatus status) {
        if (status.important) {
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        pendingStatus = null;
                        listener.onStatus(status);
                    } else {
                        pendingStatus = status;
                    }
                }
            });
        }
    }

    public void start(boolean showPolicyViewer, Runnable onComplete) {
        requestEmailThen(showPolicyViewer, onComplete);
    }

    private IAsyncControl pendingOperation;

    /**
     * Acquires the user policy for publishLicense: gets the email address from settings or the
     * email screen, then calls UserPolicy.acquire, showing the consent screen if the SDK asks. On
     * success the policy, its issued-to address and the saved setting are updated.
     */
    public void acquirePolicy(final byte[] publishLicense) {
        final OperationTracker tracker = new OperationTracker();
        tracker.begin();
        final CompletionCallback<String> emailCallback = new CompletionCallback<String>() {
            @Override
            public void onCancel() {
                tracker.end();
                postStatus(new ProtectionStatus(ProtectionState.Cancelled, context.getString(R.string.email_activity_cancelled), false));
            }

            @Override
            public void onSuccess(final String email) {
                postStatus(new ProtectionStatus(ProtectionState.Completed, context.getString(R.string.email_id_was_recieved), false));
                try {
                    ConsentCallback consentCallback = new ConsentCallback() {
                        @Override
                        public void consents(Collection<Consent> consents, ConsentCompletionCallback consentCompletionCallback) {
                            CompletionCallback<Collection<Consent>> callback = new CompletionCallback<Collection<Consent>>() {
                                @Override
                                public void onSuccess(Collection<Consent> consentCollection) {
                                    try {
                                        consentCompletionCallback.submitConsentsWithConsentResults(consentCollection);
                                    } catch (ProtectionException e) {
                                        tracker.end();
                                        postStatus(new ProtectionStatus(ProtectionState.Faulted, e.getMessage(), true));
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    tracker.end();
                                    postStatus(new ProtectionStatus(ProtectionState.Cancelled, context.getString(R.string.consent_activity_was_cancelled), false));
                                }
                            };
                            // Request code 4 matches the ConsentActivity case in
                            // handleActivityResult, which is how the consent result comes back.
                            ConsentActivity.show(4, viewCtrl.getAttachedActivity(), consents, callback);
                        }
                    };

                    // A getPolicyStore exception is caught below, ends the tracker and is posted
                    // as Faulted.
                    pendingOperation = UserPolicy.acquire(publishLicense, email, getPolicyStore(), consentCallback, 0, new CreationCallback<UserPolicy>() {

                        @Override
                        public void onSuccess(UserPolicy userPolicy) {
                            // The SDK's issued-to address replaces the entered one, is saved with
                            // it through saveIssuedTo and becomes the saved setting for later
                            // calls.
                            userEmail = userPolicy.getIssuedTo();
                            try {
                                getPolicyStore().saveIssuedTo(email, userEmail);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            settings.setEmail(userEmail);
                            PolicyController.this.userPolicy = userPolicy;
                            tracker.end();
                        }

                        @Override
                        public Context getContext() {
                            return context;
                        }

                        @Override
                        public void onCancel() {
                            tracker.end();
                            postStatus(new ProtectionStatus(ProtectionState.Cancelled, context.getString(R.string.acquire_userPolicy_cancelled), true));
                        }

                        @Override
                        public void onFailure(ProtectionException e) {
                            tracker.end();
                            e.printStackTrace();
                            postStatus(new ProtectionStatus(ProtectionState.Faulted, e.getMessage(), true));
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                    tracker.end();
                    postStatus(new ProtectionStatus(ProtectionState.Faulted, ex.getMessage(), true));
                }
            }
        };
        // A saved address skips the email screen: emailCallback.onSuccess runs at once on this
        // thread with it.
        userEmail = settings.getEmail();
        if (StringUtils.isEmpty(userEmail)) {
            postStatus(new ProtectionStatus(ProtectionState.Starting, context.getString(R.string.getting_user_email_id), false));
            try {
                EmailActivity.show(1, viewCtrl.getAttachedActivity(),
                        emailCallback, settings.getEmail());
                tracker.release();
            } catch (Exception e) {
                e.printStackTrace();
                postStatus(new ProtectionStatus(ProtectionState.Faulted, e.getMessage(), true));
            }
        } else {
            emailCallback.onSuccess(userEmail);
            tracker.release();
        }
    }

    /**
     * Returns the plain bytes read from the protected form in be, or null when policy is null,
     * when reading did not finish before the flag is checked, or on an exception; a null be throws
     * inside the try and is posted as Faulted.
     */
    public byte[] decrypt(UserPolicy policy, final byte[] be) {
        if (null == policy) {
            return null;
        }
        final OperationTracker tracker = new OperationTracker();
        tracker.begin();
        succeeded = false;
        try {
            final ByteArrayOutputStream output = new ByteArrayOutputStream();
            // be.length is given as the size of the protected content.
            pendingOperation = CustomProtectedInputStream.create(policy, new ByteArrayInputStream(be), be.length, new CreationCallback<CustomProtectedInputStream>() {
                @Override
                public void onSuccess(CustomProtectedInputStream customProtectedInputStream) {
                    if (customProtectedInputStream != null) {
                        try {
                            // Reads in 8192 byte chunks until -1; a 20000 byte plaintext takes
                            // reads of 8192, 8192 and 3616 bytes if each read fills the buffer.
                            final byte[] buffer = new byte[8192];
                            int read;
                            while (-1 != (read = customProtectedInputStream.read(buffer))) {
                                output.write(buffer, 0, read);
                            }
                            // Set only after the whole stream is read; a mid-read exception leaves
                            // it false, so the caller gets null rather than partial output.
                            succeeded = true;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            try {
                                customProtectedInputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    tracker.end();
                }

                @Override
                public Context getContext() {
                    return context;
                }

                @Override
                public void onCancel() {
                    postStatus(new ProtectionStatus(ProtectionState.Cancelled,
                            context.getString(R.string.custom_protected_creation_was_cancelled), true));
                    tracker.end();
                }

                @Override
                public void onFailure(ProtectionException e) {
                    e.printStackTrace();
                    postStatus(new ProtectionStatus(ProtectionState.Faulted, e.getMessage(), true));
                    tracker.end();
                }
            });
            tracker.release();
            if (succeeded) {
                try {
                    output.flush();
                    return output.toByteArray();
                } finally {
                    output.close();
                }
            }
            return null;
        } catch (Exception ex) {
            tracker.end();
            ex.printStackTrace();
            postStatus(new ProtectionStatus(ProtectionState.Faulted, ex.getMessage(), true));
            return null;
        }
    }

    /**
     * Decrypts a protected file into output: gets the email address from settings or the email
     * screen, then DecryptEmailCallback opens the protected stream and FileInputStreamCallback
     * copies it and calls callback.
     */
    public void decryptFile(FileInputStream input, final FileOutputStream output, String email, final ResultCallback<Integer, Void, Void> callback) {
        prepareForUser(email);
        final String userEmail = email;
        final OperationTracker tracker = new OperationTracker();
        tracker.begin();
        CompletionCallback<String> emailCallback = new DecryptEmailCallback(this, tracker, userEmail, output, callback, input);
        // The email argument does not decide whether the screen is shown; only the saved setting
        // does, and that saved value is what DecryptEmailCallback's onSuccess receives.
        this.userEmail = settings.getEmail();
        if (StringUtils.isEmpty(this.userEmail)) {
            postStatus(new ProtectionStatus(ProtectionState.Starting, context.getString(R.string.getting_user_email_id), false));
            try {
                EmailActivity.show(1, viewCtrl.getAttachedActivity(),
                        emailCallback, settings.getEmail());
                tracker.release();
            } catch (Exception e) {
                e.printStackTrace();
                postStatus(new ProtectionStatus(ProtectionState.Faulted, e.getMessage(), true));
            }
        } else {
            emailCallback.onSuccess(this.userEmail);
            tracker.release();
        }
    }

    /**
     * Protects inputStream into outputStream with userPolicy; without a policy it first goes
     * through requestEmailThen, with encryptStream as the completion runnable.
     */
    public void encryptFile(FileInputStream inputStream, final FileOutputStream outputStream, final ResultCallback<Void, Void, Void> callback) {
        if (userPolicy == null) {
            requestEmailThen(false, new Runnable() {
                @Override
                public void run() {
                    encryptStream(inputStream, outputStream, callback);
                }
            });
        } else {
            encryptStream(inputStream, outputStream, callback);
        }
    }

    /**
     * Copies input through a ProtectedFileOutputStream created for userPolicy and reports true to
     * callback only when every byte is written and both streams are closed; failures report false.
     */
    private void encryptStream(final InputStream input, final OutputStream output, final ResultCallback<Void, Void, Void> callback) {
        final OperationTracker tracker = new OperationTracker();
        tracker.begin();
        CreationCallback<ProtectedFileOutputStream> protectedFileOutputStreamCreationCallback = new CreationCallback<ProtectedFileOutputStream>() {
            @Override
            public void onSuccess(ProtectedFileOutputStream dps) {
                byte[] buffer = new byte[16 * 1024];

                int bytesRead;
                try {
                    // Copies up to 16384 bytes per read; input is closed before dps is flushed and
                    // closed.
                    while ((bytesRead = input.read(buffer, 0, buffer.length)) != -1) {
                        dps.write(buffer, 0, bytesRead);
                    }
                    input.close();
                    dps.flush();
                    dps.close();
                    postStatus(new ProtectionStatus(ProtectionState.Completed, context.getString(R.string.content_protected), true, ContentMode.Decrypted));
                    if (callback != null) {
                        callback.onResult(true, null, null, null);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Each close has its own try so a failure closing input still lets dps be
                    // closed; this path posts no Faulted status, only the false result.
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        dps.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (callback != null) {
                        callback.onResult(false, null, null, null);
                    }
                }
                tracker.end();
            }

            @Override
            public void onFailure(ProtectionException e) {
                postStatus(new ProtectionStatus(ProtectionState.Faulted, e.getMessage(), true));
                tracker.end();
                if (callback != null) {
                    callback.onResult(false, null, null, null);
                }
            }

            @Override
            public void onCancel() {
                postStatus(new ProtectionStatus(ProtectionState.Cancelled,
                        context.getString(R.string.protected_fileoutputStream_creation_was_cancelled), true));
                tracker.end();
                if (callback != null) {
                    callback.onResult(false, null, null, null);
                }
            }

            @Override
            public Context getContext() {
                return PolicyController.this.context;
            }
        };
        try {
            // The ".pdf" argument goes to the SDK with the output; a failure to start creation
            // posts Faulted and reports false.
            pendingOperation = ProtectedFileOutputStream.create(output, userPolicy, ".pdf", protectedFileOutputStreamCreationCallback);
            tracker.release();
        } catch (Exception ex) {
            postStatus(new ProtectionStatus(ProtectionState.Faulted, ex.getMessage(), true));
            if (callback != null) {
                callback.onResult(false, null, null, null);
            }
        }
    }
}
