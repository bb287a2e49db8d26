/*
 * Shows one paired Bluetooth printer, identified by the MAC address passed in the launching
 * intent, and lets the user rename or delete it. On creation it reads the intent extras and the
 * printer library's stored MAC to decide whether this device is the connected one, then fills the
 * views. It registers a connection listener that keeps the battery text current until onDestroy
 * removes it. Each exit path hands the parent screen the MAC, the current displayed name and a
 * deleted flag through setResult.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.pritarel.ptlib.printer.VsonPtConfig;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.DeleteToastDialog;
import com.pelbelor.xxxx.aphone.common.dialog.ModifyDeviceNameDialog;
import com.pelbelor.xxxx.aphone.common.ui.DialogButtonListener;
import com.pelbelor.xxxx.aphone.common.util.BluetoothPrinterManager;
import com.pelbelor.xxxx.aphone.databinding.ActivityDeviceManageBinding;

import v2.ConnectListener;

public class DeviceManageActivity extends BaseStatisticsActivity {

    public static final String KEY_DEVICE_MAC = "KEY_DEVICE_MAC";//传过来蓝牙的MAC地址
    public static final String KEY_DEVICE_ELECTRICITY = "KEY_DEVICE_ELECTRICITY";//跟mac地址一起传过来的数值，显示在版本栏

    private ActivityDeviceManageBinding binding;
    private String connectedMac, deviceMac, deviceName, electricityText;//当前连接的蓝牙MAC地址，传过来的设备MAC地址，设备名称，电量
    private int deviceState = 0;//设备连接状态
    private boolean isConnected;//是否已连接

    //监听蓝牙的连接状态
    private ConnectListener statusListener = new ConnectListener() {
        @Override
        public void onElectricityChanged(boolean b, int i) {
            // The int is shown as a percentage, so 80 appears as "80%".
            binding.tvElectricQuantity.setText(i + "%");//电量更新
        }

        @Override
        public void onConnecting() {
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onStatusChanged(int currentStatus, int lastStatus) {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onConnectResult(boolean isSuccess) {
        }

        @Override
        public void onDeviceFound(String s) {
        }

        @Override
        public void onPrintResult(boolean b) {
        }

        @Override
        public void onTimeout() {
        }

        @Override
        public void onBluetoothStateChanged(boolean isSuccess) {
        }

        @Override
        public void onPrinterState(int state) {
        }

        @Override
        public void onScanFinished() {
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, DeviceManageActivity.class));
    }

    //初始化元数据
    private void initMetadata() {
        // Registered before any state is read so battery updates reach this screen from the start;
        // onDestroy removes the same instance.
        BluetoothPrinterManager.addConnectListener(statusListener);

        connectedMac = VsonPtConfig.macAddress;
        deviceMac = getIntent().getStringExtra(KEY_DEVICE_MAC);

        // The device counts as connected only when a stored MAC exists and matches the passed one
        // exactly. For example, stored "AA" with passed "BB" gives false. A missing intent extra
        // also gives false, because equals(null) returns false.
        if (TextUtils.isEmpty(connectedMac)) {//之前MAC地址都不存在，肯定没连接设备
            isConnected = false;
        } else {
            if (connectedMac.equals(deviceMac)) {
                isConnected = true;//是否已连接
            } else {
                isConnected = false;//是否已连接
            }
        }

        // A missing extra defaults to 0, so the text becomes "0".
        electricityText = String.valueOf(getIntent().getIntExtra(KEY_DEVICE_ELECTRICITY, 0));//电量
        deviceName = BluetoothPrinterManager.getDeviceName(context, deviceMac);//根据MAC地址找设备名称

        if (isConnected) {//如果已连接，获取设备连接状态
            // The manager's live status is copied only for the connected device; any other device
            // keeps 0.
            deviceState = BluetoothPrinterManager.connectStatus;
        } else {
            deviceState = 0;
        }
    }

    //退出时通知上面页面的设备
    private void finishWithResult(boolean isDelete) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("device_mac", deviceMac);//设备mac地址
        // The name is taken from the view rather than the field, so a rename made on this screen
        // is reported, trimmed of spaces.
        bundle.putString("device_new_name", binding.tvDeviceName.getText().toString().trim());//设备名称
        bundle.putBoolean("delete_status", isDelete);//是否被删除
        intent.putExtras(bundle);
        // The parent screen receives this data under result code 2002.
        setResult(2002, intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = (ActivityDeviceManageBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_device_manage, null, false);
        setContentView(binding.getRoot());
        // This must run first because the next two calls read isConnected, deviceMac and
        // deviceName, which it sets.
        initMetadata();
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        BluetoothPrinterManager.removeConnectListener(statusListener);
        super.onDestroy();
    }

    @Override
    public void initComponentEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.flRename.setOnClickListener(this);//重命名
        binding.tvDeleteDevice.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        binding.vConnectStatusPoint.setBackgroundResource(isConnected ? R.drawable.bg_6ccd50_r3 : R.drawable.bg_c3c3c3_r3);
        binding.tvConnectStatusText.setText(isConnected ? "已连接" : "未连接");
        binding.tvDeviceMac.setText(deviceMac);
        binding.tvDeviceName.setText(deviceName);
        binding.tvVersion.setText(electricityText);

        if (isConnected) {
            BluetoothPrinterManager.disconnect();
        } else {
            // Without a connection no battery update will arrive, so a placeholder is shown
            // instead.
            binding.tvElectricQuantity.setText("---");
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed closes the screen.
        finishWithResult(false);//返回时通知上一页面
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_rename) {//修改设备的名称
            ModifyDeviceNameDialog dialog = ModifyDeviceNameDialog.newInstance(deviceName);
            dialog.setClickListener(new DialogButtonListener() {
                @Override
                public void onButtonClick(View view, DialogFragment dialogFragment) {
                    // Only the right-hand button applies the rename; any other button leaves the
                    // name unchanged.
                    if (view.getId() == R.id.tv_right) {
                        String newName = (String) view.getTag();//获取到修改后的名称
                        // The name is stored under the MAC, so it persists for this device after
                        // the screen closes.
                        BluetoothPrinterManager.saveDeviceName(context, deviceMac, newName);//保存MAC地址对应的设备名称
                        // The field and the view are both updated, so a reopened rename dialog and
                        // the returned result show the new name.
                        deviceName = newName;
                        binding.tvDeviceName.setText(newName);
                    }
                }
            });
            dialog.showDialog(getSupportFragmentManager());
        } else if (id == R.id.iv_back) {
            finishWithResult(false);
            finish();
        } else if (id == R.id.tv_delete_device) {
            DeleteToastDialog deleteToastDialog = DeleteToastDialog.newInstance();
            deleteToastDialog.setListener(new DialogButtonListener() {
                @Override
                public void onButtonClick(View view, DialogFragment dialogFragment) {
                    // Only the right-hand button confirms; on confirm the stored last-connected
                    // MAC and the binding are cleared, the name is reset, and the parent is told
                    // the device was deleted.
                    if (view.getId() == R.id.tv_right) {
                        if (isConnected) {
                            BluetoothPrinterManager.startScan();
                        }
                        BluetoothPrinterManager.clearLastConnectMac(context);
                        //移除已绑定的设备
                        BluetoothPrinterManager.removeBoundDevice(context, deviceMac);
                        //设备名称重置为默认名称
                        BluetoothPrinterManager.saveDeviceName(context, deviceMac, "Zhixiaofu_P1");
                        //通知页面删除
                        finishWithResult(true);
                        // The result is set before finishing so the parent receives delete_status
                        // true.
                        finish();
                    }
                }
            });
            deleteToastDialog.showDialog(getSupportFragmentManager());
        }
    }
}
