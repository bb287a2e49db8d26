package com.iflytek.oauth.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.iflytek.oauth.IUIListener;

/**
 * Receives the result of the browser login (ACTION_LOGIN_COMPLETE: "response" or "error") and
 * hands it to the listener, then unregisters itself.
 */
public class LoginReceiver extends BroadcastReceiver {
    private final IUIListener listener;

    public LoginReceiver(IUIListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String error = intent.getStringExtra("error");
        if (listener != null) {
            if (error != null) {
                listener.onLoginFailed(error);
            } else {
                listener.onLoginComplete(intent.getStringExtra("response"));
            }
        }
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException ignored) {
            // already unregistered
        }
    }
}
