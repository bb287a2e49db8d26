package v2;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/**
 * Events of a printer scan. Every event has a default, so a listener overrides only those it
 * handles; accept asks isTargetDevice, which takes every named device unless overridden.
 */
public interface ScanListener {
    /** Whether a device of that name is a printer to list. */
    default boolean accept(String name) {
        return isTargetDevice(name);
    }

    default boolean isTargetDevice(String name) {
        return name != null && !name.isEmpty();
    }

    default void onScanStarted() {
    }

    default void onDeviceFound(BluetoothDevice device) {
    }

    default void onScanStopped() {
    }

    /** The scan ended; the printers found, each "name@mac". */
    default void onScanFinished(List<String> devices) {
        onDevicesScanned(devices);
        onScanFinished();
    }

    default void onDevicesScanned(List<String> devices) {
    }

    default void onScanFinished() {
    }

    default boolean filterDevice(String name) {
        return isTargetDevice(name);
    }
}
