/*
 * Wraps the printer library's singleton client behind static methods and keeps per-user printer
 * records in preferences. Two private dispatcher objects are the only callbacks handed to the
 * client: scanDispatcher for scans and connectDispatcher for connections. They relay the client's
 * events to the listeners registered in their own lists, so screens subscribe with the add methods
 * and unsubscribe with the remove methods. Every preference key is the current user id string
 * followed by a fixed key or a MAC address, so bound devices, the last MAC and custom names are
 * kept per user. Bound devices live in one delimited string that saveBoundDevices writes and
 * getBoundDevices parses.
 */
package com.pelbelor.xxxx.aphone.common.util;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.pritarel.ptlib.printer.VsonPtBlue;
import com.pritarel.ptlib.printer.VsonPtConfig;
import com.pelbelor.xxxx.aphone.common.entity.BluetoothDeviceInfo;

import java.util.ArrayList;
import java.util.List;

import v2.ConnectListener;
import v2.ScanListener;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.PreferenceUtil;

/**
 * 蓝牙打印机相关的操作封装。
 */

public class BluetoothPrinterManager {

    /**
     * Separates device records in the stored bound-device string; see saveBoundDevices for the
     * layout.
     */
    public static final String DEVICE_SEPARATOR = "&";
    /**
     * Separates the name, MAC and version fields within one stored device record.
     */
    public static final String FIELD_SEPARATOR = "@";
    /**
     * Written to clear a stored value; getBoundDevices treats the resulting empty string as having
     * no bound devices.
     */
    public static final String EMPTY_NAME = "";
    /**
     * Fallback returned by getDeviceName when no custom name was saved for a MAC; the scan filter
     * also matches it.
     */
    public static final String DEFAULT_DEVICE_NAME = "Zhixiaofu_P1";
    /**
     * Suffix of the bound-device preference key; the full key is the user id string followed by
     * this text.
     */
    public static final String BOUNDED_DEVICE_LIST_KEY = "KEY_BOUNDED_DEVICE_LIST";
    /**
     * Suffix of the last-connected-MAC key, prefixed with the user id string like the other keys.
     */
    public static final String LAST_CONNECT_MAC_KEY = "KEY_LAST_CONNECT_DEVICE_MAC";
    /**
     * Holds the last status code reported through onStatusReceived.
     */
    public static int connectStatus;
    /**
     * Cleared by scanDispatcher when a scan stops or finishes.
     */
    public static boolean scanning = false;
    /*
    蓝牙事件监听
     */
    private static List<ScanListener> scanListeners = new ArrayList<>();
    /**
     * The single scan callback given to the client; it decides which advertised names count as
     * printers and passes scan events to scanListeners in registration order.
     */
    private static ScanListener scanDispatcher = new ScanListener() {
        @Override
        public boolean isTargetDevice(String s) {
            // Null or empty names are rejected before any string check, which would otherwise
            // throw on null.
            if (TextUtils.isEmpty(s)) {
                return false;
            }
            // Any name containing the marker text passes, for example the default name itself or
            // that prefix followed by a serial.
            return s.equals(DEFAULT_DEVICE_NAME) || s.contains("Zhixiaofu") || s.startsWith("Zhixiaofu");
        }

        @Override
        public void onDeviceFound(BluetoothDevice bluetoothDevice) {
            for (ScanListener listener : scanListeners) {
                listener.onDeviceFound(bluetoothDevice);
            }
        }

        @Override
        public void onScanStopped() {
            // Cleared before notifying, so a listener that reads scanning from inside its callback
            // already sees false.
            scanning = false;
            for (ScanListener listener : scanListeners) {
                listener.onScanStopped();
            }
        }

        @Override
        public void onScanFinished(List<String> list) {
            // As in onScanStopped, the flag is cleared before any listener runs.
            scanning = false;
            for (ScanListener listener : scanListeners) {
                listener.onScanFinished(list);
            }
        }

        @Override
        public void onScanStarted() {
            for (ScanListener listener : scanListeners) {
                listener.onScanStarted();
            }
        }
    };

    /*
    蓝牙连接监听
     */
    private static List<ConnectListener> connectListeners = new ArrayList<>();
    /**
     * The single connection callback given to the client in connectDispatcher's caller
     * connectDevice; events are relayed to connectListeners in registration order, and
     * onStatusReceived also records the code in connectStatus.
     */
    private static ConnectListener connectDispatcher = new ConnectListener() {
        @Override
        public void onConnected() {
            for (ConnectListener listener : connectListeners) {
                listener.onConnected();
            }
        }

        @Override
        public void onDisconnected() {
            for (ConnectListener listener : connectListeners) {
                listener.onDisconnected();
            }
        }

        @Override
        public void onProgressChanged(int i, int i1) {
            for (ConnectListener listener : connectListeners) {
                listener.onProgressChanged(i, i1);
            }
        }

        @Override
        public void onResult(boolean b) {
            for (ConnectListener listener : connectListeners) {
                listener.onResult(b);
            }
        }

        @Override
        public void onFailed() {
            for (ConnectListener listener : connectListeners) {
                listener.onFailed();
            }
        }

        @Override
        public void onMessage(String s) {
            for (ConnectListener listener : connectListeners) {
                listener.onMessage(s);
            }
        }

        @Override
        public void onStatusChanged(boolean b) {
            for (ConnectListener listener : connectListeners) {
                listener.onStatusChanged(b);
            }
        }

        @Override
        public void onFinished() {
            for (ConnectListener listener : connectListeners) {
                listener.onFinished();
            }
        }

        @Override
        public void onEnabledChanged(boolean b) {
            for (ConnectListener listener : connectListeners) {
                listener.onEnabledChanged(b);
            }
        }

        @Override
        public void onValueChanged(int i) {

        }

        @Override
        public void onStatusReceived(boolean b, int i) {
            // Stored before forwarding, so listeners and any later reader of connectStatus see the
            // newest code.
            connectStatus = i;
            for (ConnectListener listener : connectListeners) {
                listener.onStatusReceived(b, i);
            }
        }

        @Override
        public void onConnecting() {
            for (ConnectListener listener : connectListeners) {
                listener.onConnecting();
            }
        }
    };

    // ---------------------------------- public methods ----------------------------------

    /**
     * 注册蓝牙连接状态监听
     */
    public static void addConnectListener(ConnectListener listener) {
        // There is no duplicate check, so adding the same listener twice makes it receive each
        // event twice, and removeConnectListener removes one entry per call.
        connectListeners.add(listener);
    }

    /**
     * 注册扫描状态监听
     */
    public static void addScanListener(ScanListener listener) {
        // Same rules as addConnectListener: duplicates are kept and each one is called.
        scanListeners.add(listener);
    }

    /**
     * 连接指定设备
     */
    public static void connectDevice(Context context, String macAddress) {
        // The client gets connectDispatcher rather than a caller's listener, so results reach
        // every registered connect listener; register with addConnectListener before connecting.
        VsonPtBlue.getInstance().connect(context, macAddress, connectDispatcher);
    }

    public static void startScan() {
        VsonPtBlue.getInstance().disconnectBle();
    }

    public static void stopScan() {
        VsonPtBlue.getInstance().release();
    }

    /**
     * 扫描蓝牙设备
     */
    public static void registerScanCallback() {
        // Starts an asynchronous scan whose events arrive through scanDispatcher, so add scan
        // listeners first.
        VsonPtBlue.getInstance().startScanAsync(scanDispatcher);
    }

    /**
     * 获取已绑定设备
     */
    public static List<BluetoothDeviceInfo> getBoundDevices(Context context) {
        // Reads the per-user string, e.g. "P1@AA:BB@2&P2@CC:DD@1". An absent or empty value makes
        // this return null rather than an empty list, so callers must check for null.
        String boundStr = PreferenceUtil.getString(context, OauthApplicationLike.getUserIdString() + BOUNDED_DEVICE_LIST_KEY);
        if (!TextUtils.isEmpty(boundStr)) {
            List<BluetoothDeviceInfo> deviceList = new ArrayList<>();
            String[] deviceStrs = boundStr.split(DEVICE_SEPARATOR);
            for (int i = 0; i < deviceStrs.length; i++) {
                String deviceStr = deviceStrs[i];
                // For "P1@AA:BB@2" the split gives ["P1", "AA:BB", "2"]; index 1 becomes the MAC
                // and index 2 the version, and index 0 is not read.
                String[] deviceFields = deviceStr.split(FIELD_SEPARATOR);
                BluetoothDeviceInfo deviceInfo = new BluetoothDeviceInfo();
                deviceInfo.device_mac = deviceFields[1];
                // The name comes from the separate per-MAC preference, falling back to the default
                // name, and not from the stored first field.
                deviceInfo.device_name = getDeviceName(context, deviceInfo.device_mac);
                // Integer.valueOf throws NumberFormatException if the third field is not an
                // integer.
                deviceInfo.version = Integer.valueOf(deviceFields[2]);
                deviceList.add(deviceInfo);
            }
            return deviceList;
        }
        return null;
    }

    /**
     * 获取已经连接的蓝牙
     */
    public static BluetoothDeviceInfo getConnectedDevice(Context context) {
        // Null when the client reports no connection; otherwise the fields come from the client's
        // static configuration.
        BluetoothDeviceInfo connectedDevice = null;
        if (VsonPtBlue.getInstance().isConnected()) {
            connectedDevice = new BluetoothDeviceInfo();
            connectedDevice.device_mac = VsonPtConfig.macAddress;
            connectedDevice.version = VsonPtConfig.printerModel;
            connectedDevice.device_name = getDeviceName(context, VsonPtConfig.macAddress);
            connectedDevice.connectStatus = 6;
        }
        return connectedDevice;
    }

    public static String getConnectedMac() {
        String connectedMac = null;
        // Returns null rather than a saved MAC when there is no live connection.
        if (VsonPtBlue.getInstance().isConnected()) {
            connectedMac = VsonPtConfig.macAddress;
        }
        return connectedMac;
    }

    /**
     * 切断已有连接
     */
    public static void disconnect() {
        VsonPtBlue.getInstance().sendCutCommand();
    }

    public static String getLastConnectMac(Context context) {
        // Returns the empty string, not null, when no MAC was saved for the current user.
        return PreferenceUtil.getStringOrDefault(context, OauthApplicationLike.getUserIdString() + LAST_CONNECT_MAC_KEY, EMPTY_NAME);
    }

    public static String getDeviceName(Context context, String macAddress) {
        // The key is the user id plus the MAC, the same key saveDeviceName writes; a device with
        // no saved name gets the default name.
        return PreferenceUtil.getStringOrDefault(context, OauthApplicationLike.getUserIdString() + macAddress, DEFAULT_DEVICE_NAME);
    }

    /**
     * 保存连接的设备到已经绑定到列表
     */
    public static void saveBoundDevice(Context context, BluetoothDeviceInfo device) {
        // Reads the whole list, changes it and writes it back. A MAC that is already present keeps
        // its position and version, and only its name is replaced.
        List<BluetoothDeviceInfo> deviceList = getBoundDevices(context);
        if (deviceList != null) {
            for (BluetoothDeviceInfo deviceInfo : deviceList) {
                if (deviceInfo.device_mac.equals(device.device_mac)) {
                    deviceInfo.device_name = device.device_name;
                    saveBoundDevices(context, deviceList);
                    // Returning here skips the append below, so this method never stores a MAC
                    // twice.
                    return;
                }
            }
            deviceList.add(device);
        } else {
            // When nothing is stored yet, the device starts a new one-element list.
            deviceList = new ArrayList<>();
            deviceList.add(device);
        }
        saveBoundDevices(context, deviceList);
    }

    /**
     * 删除指定绑定设备
     */
    public static void removeBoundDevice(Context context, String macAddress) {
        List<BluetoothDeviceInfo> deviceList = getBoundDevices(context);
        // When nothing is stored there is nothing to rewrite, so preferences are left untouched.
        if (deviceList != null && deviceList.size() > 0) {
            for (BluetoothDeviceInfo deviceInfo : deviceList) {
                if (deviceInfo.device_mac.equals(macAddress)) {
                    deviceList.remove(deviceInfo);
                    // Breaking right after remove stops the for-each iterator from throwing
                    // ConcurrentModificationException, and only the first entry with that MAC is
                    // removed.
                    break;
                }
            }
            // Written back even if no MAC matched; when the last device was removed,
            // saveBoundDevices stores an empty string.
            saveBoundDevices(context, deviceList);
        }
    }

    public static boolean isConnected() {
        return VsonPtBlue.getInstance().isConnected();
    }

    /**
     * 移除指定的蓝牙连接监听
     */
    public static void removeConnectListener(ConnectListener listener) {
        // Stops at the first equal entry; returning right after remove keeps the for-each iterator
        // from throwing ConcurrentModificationException on its next step.
        if (connectListeners.size() > 0) {
            for (ConnectListener listener1 : connectListeners) {
                if (listener1.equals(listener)) {
                    connectListeners.remove(listener1);
                    return;
                }
            }
        }
    }

    /**
     * 移除指定的蓝牙扫描监听
     */
    public static void removeScanListener(ScanListener listener) {
        // Same first-match removal as removeConnectListener.
        if (scanListeners.size() > 0) {
            for (ScanListener listener2 : scanListeners) {
                if (listener2.equals(listener)) {
                    scanListeners.remove(listener2);
                    return;
                }
            }
        }
    }

    /**
     * Serializes name@mac@version records joined by &, so devices ("A","M1",1) and ("B","M2",2)
     * give "A@M1@1&B@M2@2".
     */
    public static void saveBoundDevices(Context context, List<BluetoothDeviceInfo> deviceList) {
        String boundDeviceListKey = OauthApplicationLike.getUserIdString() + BOUNDED_DEVICE_LIST_KEY;

        if (deviceList != null && deviceList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < deviceList.size(); i++) {
                BluetoothDeviceInfo deviceInfo = deviceList.get(i);
                stringBuilder.append(deviceInfo.device_name);
                stringBuilder.append(FIELD_SEPARATOR);
                stringBuilder.append(deviceInfo.device_mac);
                stringBuilder.append(FIELD_SEPARATOR);
                stringBuilder.append(deviceInfo.version);

                // The separator goes only between records, so the string never starts or ends with
                // &.
                if (i != deviceList.size() - 1) {
                    stringBuilder.append(DEVICE_SEPARATOR);
                }
            }
            PreferenceUtil.putString(context, boundDeviceListKey, stringBuilder.toString().trim());
        } else {
            // A null or empty list stores the empty string, which getBoundDevices reads back as
            // null.
            PreferenceUtil.putString(context, boundDeviceListKey, EMPTY_NAME);
        }
    }

    public static void clearLastConnectMac(Context context) {
        // Stores the empty string, which getLastConnectMac returns just as it does for a value
        // that was never saved.
        PreferenceUtil.putString(context, OauthApplicationLike.getUserIdString() + LAST_CONNECT_MAC_KEY, EMPTY_NAME);
    }

    public static void saveLastConnectMac(Context context, String macAddress) {
        String lastConnectMacKey = OauthApplicationLike.getUserIdString() + LAST_CONNECT_MAC_KEY;
        PreferenceUtil.putString(context, lastConnectMacKey, macAddress);
    }

    public static void saveDeviceName(Context context, String macAddress, String name) {
        // Same key that getDeviceName reads, so the name shows up in the next getBoundDevices or
        // getConnectedDevice result.
        String deviceNameKey = OauthApplicationLike.getUserIdString() + macAddress;
        PreferenceUtil.putString(context, deviceNameKey, name);
    }
}
