/*
 * Receives network broadcasts, logs each action with all its extras, and logs the Wi-Fi on/off
 * state for WIFI_STATE_CHANGED_ACTION. It posts a WifiStateChangeEvent on the default EventBus
 * only when the NetworkInfo carried by the intent changes between CONNECTED and DISCONNECTED. The
 * connected field holds the last such state this receiver instance saw, so repeated broadcasts of
 * the same state post nothing.
 */
package com.velvalix.frame.diandu.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;

import com.velvalix.frame.diandu.event.WifiStateChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangedReceiver extends BroadcastReceiver {

    private WifiStateChangeEvent wifiStateEvent;
    /**
     * Starts false, so the first DISCONNECTED broadcast posts no event and the first CONNECTED one
     * does.
     */
    private boolean connected;

    private String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The wifi_state extra is read with getInt so it logs as a number.
            if (key.equals("wifi_state")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        Log.i("NetworkChangedReceiver", "actioin:" + action);
        Log.i("NetworkChangedReceiver", "==>" + bundleToString(bundle));
        // A fresh event is built for every broadcast, starting as not connected with state 10,
        // before the network info is checked.
        wifiStateEvent = new WifiStateChangeEvent(false);
        wifiStateEvent.setState(10);
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            //这个监听wifi的打开与关闭，与wifi的连接无关
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
            Log.i("WIFI状态", "wifiState:" + wifiState);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    Log.i("WIFI状态", "wifiState:WIFI_STATE_DISABLED");
                    break;

                case WifiManager.WIFI_STATE_DISABLING:
                    Log.i("WIFI状态", "wifiState:WIFI_STATE_DISABLING");
                    break;

                case WifiManager.WIFI_STATE_ENABLED:
                    Log.i("WIFI状态", "wifiState:WIFI_STATE_ENABLED");
                    break;

                case WifiManager.WIFI_STATE_ENABLING:
                    Log.i("WIFI状态", "wifiState:WIFI_STATE_ENABLING");
                    break;

                case WifiManager.WIFI_STATE_UNKNOWN:
                    Log.i("WIFI状态", "wifiState:WIFI_STATE_UNKNOWN");
                    break;
            }
        }

        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        // Broadcasts without network info, such as the Wi-Fi on/off change, stop here and never
        // post an event.
        if (info == null) {
            return;
        }
        // States other than DISCONNECTED and CONNECTED, such as CONNECTING, fall through without
        // touching the connected flag or posting.
        if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
            if (connected) {
                wifiStateEvent.setConnected(false);
                EventBus.getDefault().post(wifiStateEvent);
            }
            connected = false;
            Log.i("NetworkChangedReceiver", "wifi断开");
        } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
            if (!connected) {
                wifiStateEvent.setConnected(true);
                EventBus.getDefault().post(wifiStateEvent);
            }
            connected = true;
            Log.i("NetworkChangedReceiver", "连接到wifi ");
        }
    }
}
