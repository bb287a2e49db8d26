/*
 * Adapts the legacy LE scan callback to VsonPtBlue by passing only the found device to
 * onDeviceFound and dropping the signal strength and scan record.
 */
package com.pritarel.ptlib.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public class LeScanForwarder implements BluetoothAdapter.LeScanCallback {

    public final VsonPtBlue blue;

    public LeScanForwarder(VsonPtBlue blue) {
        this.blue = blue;
    }

    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        blue.onDeviceFound(bluetoothDevice);
    }
}
