package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * A bluetooth printer: name, MAC, printer version, and its state in the device lists
 * (connectStatus as BluetoothPrinterManager reports it, 0 = not connected).
 */
public class BluetoothDeviceInfo implements Serializable {
    public String device_name;
    public String device_mac;
    public int version;
    public int connectStatus;
    public boolean autoConnect;
    public boolean isSelect;
}
