/*
 * Lists the Bluetooth printers bound on this device, shows the connected one in a separate header
 * with a battery icon, and lets the user connect, manage or add devices. The device data comes
 * from BluetoothPrinterManager. connectionListener receives its callbacks, and
 * onConnectStatusChanged rebuilds displayedDevices and the header on the UI thread for each status
 * code. boundDevices holds every bound device, while displayedDevices backs the adapter and in
 * most rebuilds leaves out connectedDevice. Results from the manage and add-device screens reload
 * the lists; when neither a connected device nor a listed device is left, the screen opens
 * ConnectDeviceActivity and finishes.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritarel.ptlib.printer.VsonPtBlue;
import com.pritarel.ptlib.printer.VsonPtConfig;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.BoundedDeviceAdapter;
import com.pelbelor.xxxx.aphone.common.dialog.ConnectBluetoothToastDialog;
import com.pelbelor.xxxx.aphone.common.dialog.ConnectFailToastDialog;
import com.pelbelor.xxxx.aphone.common.entity.BluetoothDeviceInfo;
import com.pelbelor.xxxx.aphone.common.ui.DialogButtonListener;
import com.pelbelor.xxxx.aphone.common.util.BluetoothPrinterManager;
import com.pelbelor.xxxx.aphone.databinding.ActivityDeviceListBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import v2.ConnectListener;

public class DeviceListActivity extends BaseStatisticsActivity {

    /**
     * Public request code. A result with this code reconnects to targetMac if Bluetooth is on by
     * then.
     */
    public static final int DEVICE_LIST_PAGE_REQUEST_CODE_OPEN_BLUETOOTH = 3004;

    private ActivityDeviceListBinding binding;

    /**
     * Set by updateDeviceView. initComponentValue reads it, so it reflects the header only after
     * initComponentEvent has run.
     */
    private int electricityIconRes;

    private BluetoothManager bluetoothManager;

    /**
     * Device shown in the header. Most list rebuilds keep it out of displayedDevices so it does
     * not appear twice.
     */
    private BluetoothDeviceInfo connectedDevice;

    /**
     * Loaded from BluetoothPrinterManager. Status callbacks write connectStatus into these
     * entries, and displayedDevices is refilled from this list.
     */
    private List<BluetoothDeviceInfo> boundDevices;

    /**
     * Backing list handed to BoundedDeviceAdapter. It is changed in place and never reassigned, so
     * each change needs notifyDataSetChanged.
     */
    private List<BluetoothDeviceInfo> displayedDevices = new ArrayList<BluetoothDeviceInfo>();

    private BoundedDeviceAdapter deviceAdapter;

    private static final int REQUEST_CODE_DEVICE_MANAGE = 3001;

    private static final int REQUEST_CODE_ADD_DEVICE = 3002;

    /**
     * Registered in initMetadata and removed in onDestroy. Each callback that changes the screen
     * calls onConnectStatusChanged with its own code: 1 searching, 2 search stopped, 4 connecting,
     * 5 failed, 6 connected, 7 Bluetooth init.
     */
    private ConnectListener connectionListener = new ConnectListener() {
        /**
         * 蓝牙初始化
         */
        @Override
        public void bluetoothInit() {
            onConnectStatusChanged(7);
        }

        @Override
        public void onCodeReceived(int code, int extra) {
        }

        @Override
        public void onStateChanged(boolean enable) {

        }

        /**
         * 连接失败
         */
        @Override
        public void connectFail() {
            onConnectStatusChanged(5); // 连接失败

            // The failure dialog appears only while the screen is resumed and not suppressed. Any
            // failure that skips the dialog resets skipConnectFailDialog, so the suppression set
            // after adding a device covers a single failure.
            if (isResumed && !skipConnectFailDialog) {
                showConnectFailDialog();
            } else {
                skipConnectFailDialog = false;
            }
        }

        /**
         * 连接成功
         */
        @Override
        public void connected(String address) {
            onConnectStatusChanged(6);
        }

        @Override
        public void onEnableChanged(boolean enable) {

        }

        /**
         * 连接中
         */
        @Override
        public void onConnecting() {
            onConnectStatusChanged(4);
        }

        /**
         * 搜索结束
         */
        @Override
        public void searchingStop() {
            onConnectStatusChanged(2); // 搜索结束
        }

        @Override
        public void onFlagChanged(boolean flag) {

        }

        @Override
        public void onValueReceived(int value) {
        }

        /**
         * 获得状态信息
         *
         * @param success
         * @param status
         */
        @Override
        public void onStatusReceived(boolean success, int status) {
            // The status is stored in BluetoothPrinterManager.connectStatus, which
            // refreshDeviceView reads later, and drawn only while a device is in the header;
            // otherwise it is dropped.
            if (connectedDevice != null) {
                BluetoothPrinterManager.connectStatus = status;
                updateDeviceView(connectedDevice, status);
            }
        }

        /**
         * 正在搜索
         */
        @Override
        public void onSearching() {
            onConnectStatusChanged(1);// 正在搜索
        }
    };

    /**
     * MAC the user last asked to connect, or the one reported on a successful connect. Status
     * codes other than 6 and 7 are written to the bound entry with this MAC.
     */
    private String targetMac;

    /**
     * Set by onResume and cleared by onPause, so the connect-fail dialog is not shown while the
     * screen is in the background.
     */
    private boolean isResumed = false;

    private boolean skipConnectFailDialog = false;

    /**
     * Returns false when the system returned no BluetoothManager.
     */
    private boolean isBluetoothEnabled() {
        if (null != bluetoothManager) {
            return bluetoothManager.getAdapter().isEnabled();
        }
        return false;
    }

    private void connectToDevice(String deviceMac) {
        BluetoothPrinterManager.connectDevice(getApplicationContext(), deviceMac);
    }

    private void showEnableBluetoothDialog() {
        ConnectBluetoothToastDialog dialog = ConnectBluetoothToastDialog.newInstance();
        dialog.setListener(new DialogButtonListener() {
            @Override
            public void onButtonClick(View v, DialogFragment dialogFragment) {
                switch (v.getId()) {
                    case R.id.tv_right:
                        // The right button turns Bluetooth on directly through the adapter; a
                        // device without an adapter does nothing.
                        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (mBluetoothAdapter == null) {
                            return;
                        }
                        // 蓝牙未开启时直接开启
                        if (!mBluetoothAdapter.isEnabled()) {
                            mBluetoothAdapter.enable();
                        }
                        break;
                }
            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    private void showConnectFailDialog() {
        ConnectFailToastDialog dialog = ConnectFailToastDialog.newInstance();
        dialog.setListener(new DialogButtonListener() {
            @Override
            public void onButtonClick(View v, DialogFragment dialogFragment) {
            }
        });

        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Uses the last battery status stored in BluetoothPrinterManager.
     */
    private void refreshDeviceView(BluetoothDeviceInfo deviceInfo) {
        updateDeviceView(deviceInfo, BluetoothPrinterManager.connectStatus);
    }

    /**
     * A null device shows the no-device panel. Otherwise the status is bucketed in steps of 20: 35
     * falls in (20, 40] and gets the 20-40 icon, while 0, negatives and anything above 100 fall
     * through to the 80-100 icon.
     */
    private void updateDeviceView(BluetoothDeviceInfo deviceInfo, int status) {
        if (deviceInfo != null) {
            binding.flConnectDevice.setVisibility(View.VISIBLE);
            binding.flNoConnectDevice.setVisibility(View.GONE);
            binding.tvDeviceName.setText(deviceInfo.device_name);

            if (status > 0 && status <= 20) {
                electricityIconRes = R.drawable.icon_electricity_0_20;
            } else if (20 < status && status <= 40) {
                electricityIconRes = R.drawable.icon_electricity_20_40;
            } else if (40 < status && status <= 60) {
                electricityIconRes = R.drawable.icon_electricity_40_60;
            } else if (60 < status && status <= 80) {
                electricityIconRes = R.drawable.icon_electricity_60_80;
            } else if (80 < status && status <= 100) {
                electricityIconRes = R.drawable.icon_electricity_80_100;
            } else {
                electricityIconRes = R.drawable.icon_electricity_80_100;
            }

            binding.ivElectricity.setImageResource(electricityIconRes);
        } else {
            binding.flConnectDevice.setVisibility(View.GONE);
            binding.flNoConnectDevice.setVisibility(View.VISIBLE);
        }
    }

    private void onConnectStatusChanged(int status) {
        // Callbacks are posted to the UI thread before this code touches the lists, the adapter
        // and the binding.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status == 7) {
                    // 清除已连接设备，所有已绑定设备标记为此状态
                    connectedDevice = null;
                    Iterator<BluetoothDeviceInfo> iterator = boundDevices.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().connectStatus = status;
                    }

                    displayedDevices.clear();
                    displayedDevices.addAll(boundDevices);
                } else if (status == 6) {
                    // 已连接设备显示在上方，其余设备显示在列表中
                    targetMac = BluetoothPrinterManager.getConnectedMac();
                    // Rebuilds displayedDevices from boundDevices without the entry whose MAC
                    // matches the connected MAC. If none matches, connectedDevice stays null and
                    // every bound device is listed.
                    displayedDevices.clear();
                    connectedDevice = null;
                    for (BluetoothDeviceInfo device : boundDevices) {
                        if (device.device_mac.equals(targetMac)) {
                            device.connectStatus = status;
                            connectedDevice = device;
                            continue;
                        }
                        displayedDevices.add(device);
                    }

                    if (connectedDevice != null) {
                        // The printer model from VsonPtConfig goes into the version field, which
                        // the manage screen receives as KEY_DEVICE_ELECTRICITY. The MAC and the
                        // device are saved before disconnect is called.
                        connectedDevice.version = VsonPtConfig.printerModel;
                        BluetoothPrinterManager.saveLastConnectMac(activityContext, connectedDevice.device_mac);
                        BluetoothPrinterManager.saveBoundDevice(activityContext, connectedDevice);
                        BluetoothPrinterManager.disconnect();
                    }
                } else {
                    // Other codes mark only the first bound entry whose MAC equals targetMac, then
                    // list every bound device, including connectedDevice if it is still set.
                    displayedDevices.clear();
                    Iterator<BluetoothDeviceInfo> iterator = boundDevices.iterator();
                    while (iterator.hasNext()) {
                        BluetoothDeviceInfo device = iterator.next();
                        if (device.device_mac.equals(targetMac)) {
                            device.connectStatus = status;
                            break;
                        }
                    }

                    displayedDevices.addAll(boundDevices);
                }

                // The header refresh runs after the adapter update and shows whatever
                // connectedDevice the branch left.
                deviceAdapter.notifyDataSetChanged();
                refreshDeviceView(connectedDevice);
            }
        });
    }

    /**
     * A device reported as connected is disconnected at once, while connectedDevice keeps it for
     * the header. The listener is added last, after boundDevices is loaded, because the status
     * callbacks iterate that list.
     */
    private void initMetadata() {
        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        connectedDevice = BluetoothPrinterManager.getConnectedDevice(activityContext);
        if (connectedDevice != null) {
            BluetoothPrinterManager.disconnect();
        }
        boundDevices = BluetoothPrinterManager.getBoundDevices(activityContext);
        displayedDevices.addAll(boundDevices);

        // 已连接设备不在已绑定设备列表中重复显示
        if (connectedDevice != null && displayedDevices != null && displayedDevices.size() > 0) {
            // The break right after remove is needed: advancing the for-each iterator over a
            // changed ArrayList throws ConcurrentModificationException. Only the first matching
            // MAC is removed.
            for (BluetoothDeviceInfo bluetoothDeviceInfo : displayedDevices) {
                if (connectedDevice.device_mac.equals(bluetoothDeviceInfo.device_mac)) {
                    displayedDevices.remove(bluetoothDeviceInfo);
                    break;
                }
            }
        }

        BluetoothPrinterManager.addConnectListener(connectionListener);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DeviceListActivity.class);

        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.flDeviceSetting.setOnClickListener(this);
        binding.tvAddDevice.setOnClickListener(this);

        refreshDeviceView(connectedDevice);

        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvBoundedDevice.setLayoutManager(linearLayout);

        // The adapter shares displayedDevices, so rebuilding that list and calling
        // notifyDataSetChanged refreshes the rows.
        deviceAdapter = new BoundedDeviceAdapter(displayedDevices);
        deviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BluetoothDeviceInfo device = (BluetoothDeviceInfo) adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.fl_device_setting:
                        Intent intent = new Intent(activityContext, DeviceManageActivity.class);
                        intent.putExtra("KEY_DEVICE_MAC", device.device_mac);
                        intent.putExtra("KEY_DEVICE_ELECTRICITY", device.version);
                        startActivityForResult(intent, REQUEST_CODE_DEVICE_MANAGE);
                        break;
                    case R.id.tv_reconnect:
                    case R.id.tv_connect:
                        // targetMac is set before anything else, so the status callbacks and the
                        // open-Bluetooth result can find this device.
                        targetMac = device.device_mac;
                        if (isBluetoothEnabled()) {
                            // 已连接时延时后再连接所选设备
                            if (BluetoothPrinterManager.isConnected()) {
                                // If a device is already connected, a scan starts, the row shows
                                // connecting (code 4) after 500 ms, and the actual connect runs
                                // 6000 ms after the tap. Both runnables are posted to uiHandler.
                                BluetoothPrinterManager.startScan();

                                uiHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        connectToDevice(device.device_mac);
                                    }
                                }, 6000);

                                uiHandler.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        onConnectStatusChanged(4);
                                    }
                                }, 500);
                            } else {
                                connectToDevice(device.device_mac);
                            }
                        } else {
                            // The dialog only turns the adapter on; connecting again takes another
                            // tap.
                            showEnableBluetoothDialog();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        binding.rvBoundedDevice.setAdapter(deviceAdapter);
    }

    @Override
    public void initComponentValue() {
        // electricityIconRes was set by refreshDeviceView in initComponentEvent, so this
        // low-battery toast depends on that call order in onCreate. With no connected device the
        // field stays 0 and no toast appears.
        if(electricityIconRes == R.drawable.icon_electricity_0_20){
            toast("电量不足，请及时充电");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_device_setting:
                Intent intent = new Intent(activityContext, DeviceManageActivity.class);
                // Passes the header device's MAC and its version field, which holds the printer
                // model, to the manage screen.
                intent.putExtra("KEY_DEVICE_MAC", connectedDevice.device_mac);
                intent.putExtra("KEY_DEVICE_ELECTRICITY", connectedDevice.version);
                startActivityForResult(intent, REQUEST_CODE_DEVICE_MANAGE);
                break;
            case R.id.tv_add_device:
                Intent addDeviceIntent = new Intent(activityContext, ConnectDeviceActivity.class);
                // The extra tells ConnectDeviceActivity it was opened from this list; its result
                // comes back as REQUEST_CODE_ADD_DEVICE.
                addDeviceIntent.putExtra("KEY_FROM_WHERE", "VALUE_PAGE_DEVICE_LIST");
                startActivityForResult(addDeviceIntent, REQUEST_CODE_ADD_DEVICE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_device_list,null,false);
        setContentView(binding.getRoot());

        initMetadata();

        initComponentEvent();

        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy, so the manager stops calling back into
        // this activity.
        if (connectionListener != null) {
            BluetoothPrinterManager.removeConnectListener(connectionListener);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // If Bluetooth was turned off while the screen was away and a device is shown, the printer
        // link is reset.
        if (!bluetoothManager.getAdapter().isEnabled() && connectedDevice != null) {
            VsonPtBlue.getInstance().disconnectAndReset();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than manage, add-device and open-Bluetooth are ignored, and no
        // branch checks resultCode.
        if (requestCode != REQUEST_CODE_DEVICE_MANAGE) {
            if (requestCode == REQUEST_CODE_ADD_DEVICE) {
                // 下一次连接失败时不弹出弹框
                skipConnectFailDialog = true;

                // After a device is added, the state is reloaded from the manager and the
                // connected device is dropped from the list, then the manager disconnects.
                connectedDevice = BluetoothPrinterManager.getConnectedDevice(activityContext);

                // Refilled in place, so boundDevices stays the same list object.
                boundDevices.clear();
                boundDevices.addAll(BluetoothPrinterManager.getBoundDevices(activityContext));

                // The list is rebuilt only when the reload is non-empty; otherwise
                // displayedDevices keeps its old rows.
                if (boundDevices != null && boundDevices.size() > 0) {
                    displayedDevices.clear();
                    displayedDevices.addAll(boundDevices);
                }

                // 已连接设备不在已绑定设备列表中重复显示
                if (connectedDevice != null && displayedDevices != null && displayedDevices.size() > 0) {
                    for (BluetoothDeviceInfo bluetoothDeviceInfo : displayedDevices) {
                        if (connectedDevice.device_mac.equals(bluetoothDeviceInfo.device_mac)) {
                            displayedDevices.remove(bluetoothDeviceInfo);
                            break;
                        }
                    }
                }

                deviceAdapter.notifyDataSetChanged();
                BluetoothPrinterManager.disconnect();
            } else if (requestCode == DEVICE_LIST_PAGE_REQUEST_CODE_OPEN_BLUETOOTH) {
                if (isBluetoothEnabled()) {
                    if (!TextUtils.isEmpty(targetMac)) {
                        // Reconnects to the device that was chosen while Bluetooth was off.
                        connectToDevice(targetMac);
                    }
                }
            }
        } else {
            // data and its extras are used without null checks, so the manage screen must return
            // device_mac, and also device_new_name and delete_status where they apply.
            Bundle bundle = data.getExtras();
            String deviceMac = bundle.getString("device_mac");
            String deviceNewName = bundle.getString("device_new_name");
            boolean isDeletedDevice = bundle.getBoolean("delete_status", false); // 是否是删除设备

            if (isDeletedDevice) {
                // boundDevices is replaced by a fresh list. The connected device is then removed
                // from the displayed copy only.
                boundDevices = BluetoothPrinterManager.getBoundDevices(activityContext);

                displayedDevices.clear();

                if (connectedDevice != null) {
                    // 删除的不是已连接设备, 列表中去掉已连接设备后显示
                    if (!connectedDevice.device_mac.equals(deviceMac)) {
                        // Every bound device is listed except the first one whose MAC matches the
                        // connected device.
                        displayedDevices.addAll(boundDevices);
                        for (BluetoothDeviceInfo bluetoothDeviceInfo : displayedDevices) {
                            if (bluetoothDeviceInfo.device_mac.equals(connectedDevice.device_mac)) {
                                displayedDevices.remove(bluetoothDeviceInfo);
                                break;
                            }
                        }
                    } else {
                        // 删除设备是当前连接设备, 清除已连接设备
                        connectedDevice = null;

                        displayedDevices.addAll(boundDevices);
                    }
                } else {
                    if (boundDevices != null && boundDevices.size() > 0) {
                        displayedDevices.addAll(boundDevices);
                    }
                }
            } else {
                // 修改已连接设备的名称
                if (connectedDevice != null && connectedDevice.device_mac.equals(deviceMac)) {
                    // The connected device's name is read again from the manager, while a listed
                    // device takes device_new_name from the extras.
                    connectedDevice.device_name = BluetoothPrinterManager.getDeviceName(activityContext, connectedDevice.device_mac);
                    binding.tvDeviceName.setText(connectedDevice.device_name);
                } else {
                    // 修改展示列表中的对应mac的设备名称
                    for (BluetoothDeviceInfo bluetoothDeviceInfo : displayedDevices) {
                        if (bluetoothDeviceInfo.device_mac.equals(deviceMac)) {
                            bluetoothDeviceInfo.device_name = deviceNewName;
                            break;
                        }
                    }
                }
            }

            // The header is refreshed before the adapter so that both reflect the updated
            // connectedDevice.
            refreshDeviceView(connectedDevice);
            deviceAdapter.notifyDataSetChanged();

            // 1.已绑定列表没有设备 2.没有连接的设备  则启动连接蓝牙页
            if (connectedDevice == null && (displayedDevices == null || displayedDevices.size() == 0)) {
                connectedDevice = null;
                // Opens the add-device flow and closes this list, since nothing is left to show.
                Intent intent = new Intent(activityContext, ConnectDeviceActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }
}
