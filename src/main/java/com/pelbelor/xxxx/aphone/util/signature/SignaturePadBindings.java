package com.pelbelor.xxxx.aphone.util.signature;

import androidx.databinding.BindingAdapter;

import com.pelbelor.xxxx.aphone.ui.signature.SignaturePad;

/** DataBinding 辅助类：为 SignaturePad 设置监听器 */
public final class SignaturePadBindings {

    /**
     * Bind all listeners using the binding attributes.
     *
     * @param signaturePad     the signature pad to bind
     * @param onStartSigning   the listener to alert of start of signing
     * @param onSigned         the listener to alert of signing being done
     * @param onClear          the listener to alert of signature being cleared
     */
    @BindingAdapter(requireAll = false, value = {"onStartSigning", "onSigned", "onClear"})
    public static void bindAll(SignaturePad signaturePad,
                               final OnStartSigningListener onStartSigning,
                               final OnSignedListener onSigned,
                               final OnClearListener onClear) {
        // Installs a single SignaturePadListener that forwards to whichever listeners were
        // supplied. With requireAll = false, attributes left unset arrive as null and are skipped
        // in each callback.
        signaturePad.setOnSignedListener(new SignaturePad.SignaturePadListener() {
            @Override
            public void onStartSigning() {
                // Null means the layout did not bind onStartSigning, so the event is dropped.
                if (onStartSigning != null) {
                    onStartSigning.onStartSigning();
                }
            }

            @Override
            public void onSigned() {
                if (onSigned != null) {
                    onSigned.onSigned();
                }
            }

            @Override
            public void onClear() {
                if (onClear != null) {
                    onClear.onClear();
                }
            }
        });
    }

    /**
     * A listener to alert binders that the user has started drawing.
     */
    public interface OnStartSigningListener {

        /**
         * Called when the user starts drawing on the canvas.
         */
        void onStartSigning();
    }

    /**
     * A listener to alert binders that the user has finished signing.
     */
    public interface OnSignedListener {

        /**
         * Called when the user finishes drawing on the canvas.
         */
        void onSigned();
    }

    /**
     * A listener to alert binders that the user has cleared the signature.
     */
    public interface OnClearListener {

        /**
         * Called when the user clears their signature on the canvas.
         */
        void onClear();
    }

    /**
     * Bind a listener for starting to sign.
     *
     * @param signaturePad   the signature pad to bind
     * @param onStartSigning the listener to bind
     */
    @BindingAdapter("onStartSigning")
    public static void bindOnStartSigning(SignaturePad signaturePad, OnStartSigningListener onStartSigning) {
        // Passes null for the other two listeners. The pad then gets a listener that forwards only
        // the start-of-signing event.
        bindAll(signaturePad, onStartSigning, null, null);
    }

    /**
     * Bind a signed listener.
     *
     * @param signaturePad the signature pad to bind
     * @param onSigned     the listener to bind
     */
    @BindingAdapter("onSigned")
    public static void bindOnSigned(SignaturePad signaturePad, OnSignedListener onSigned) {
        // Passes null for the other two listeners, so only the signed event is forwarded.
        bindAll(signaturePad, null, onSigned, null);
    }

    /**
     * Bind a clear listener.
     *
     * @param signaturePad the signature pad to bind
     * @param onClear      the listener to bind
     */
    @BindingAdapter("onClear")
    public static void bindOnClear(SignaturePad signaturePad, OnClearListener onClear) {
        // Passes null for the other two listeners, so only the clear event is forwarded.
        bindAll(signaturePad, null, null, onClear);
    }
}
