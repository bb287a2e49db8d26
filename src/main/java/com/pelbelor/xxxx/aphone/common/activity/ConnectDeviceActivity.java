/*
 * Lists nearby Bluetooth printers, connects to the one the user taps and shows connection progress
 * in the list. onCreate registers a receiver for adapter on/off changes and adds the scan and
 * connect listeners to BluetoothPrinterManager. While Bluetooth is on, the screen either scans or,
 * when started with a MAC, adds that device straight to the list. Scan results replace deviceList,
 * which the adapter shares, and connect callbacks write a numeric status onto the selected entry;
 * on success that entry is saved as the last and bound device. The list also takes results from
 * the QR-scan and device-manage screens, and a banner above it is filled from a request.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonSyntaxException;
import com.pritarel.ptlib.printer.VsonPtBlue;
import com.pritarel.ptlib.printer.VsonPtConfig;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.DeviceAdapter;
import com.pelbelor.xxxx.aphone.common.entity.BluetoothDeviceInfo;
import com.pelbelor.xxxx.aphone.common.util.BluetoothPrinterManager;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.databinding.ActivityConnectDeviceBinding;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiTakePictureActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseAdEntity;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.util.OrderActivityLauncher;

import java.util.ArrayList;
import java.util.List;

import v2.ConnectListener;
import v2.ScanListener;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.JsonHp;
import zhl.common.utils.PreferenceUtil;

public class ConnectDeviceActivity extends BaseStatisticsActivity {

    /**
     * Intent key whose value decides whether a successful connection closes the screen; only
     * VALUE_PAGE_DEVICE_LIST does that.
     */
    public static final String KEY_FROM_WHERE = "KEY_FROM_WHERE";

    // 透传值
    public static final String VALUE_PAGE_DRAWER_FRAGMENT = "VALUE_PAGE_DRAWER_FRAGMENT";
    public static final String VALUE_PAGE_DEVICE_LIST = "VALUE_PAGE_DEVICE_LIST";


    private ActivityConnectDeviceBinding binding;
    // 蓝牙适配器
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothManager bluetoothManager;
    // 已连接的地址
    private String savedMac = "";
    /**
     * Created in initComponentEvent, so anything that refreshes the list must run after that call.
     */
    private DeviceAdapter deviceAdapter;
    /**
     * Backing list handed to DeviceAdapter. It is changed in place (cleared, appended, removed)
     * and then refreshed with notifyDataSetChanged, so it must stay the same object.
     */
    private List<BluetoothDeviceInfo> deviceList = new ArrayList<>();
    /**
     * Main-looper handler for the delayed connect, status and close steps.
     */
    private final android.os.Handler mHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Intent extra key carrying a MAC to add directly instead of scanning.
     */
    public static final String TAG = "macStr";

    /**
     * Set on back press and in onDestroy so that connect-failure callbacks arriving while leaving
     * show no toast.
     */
    private boolean exiting = false;

    /**
     * MAC from the TAG extra; when non-empty, Bluetooth being on adds this device instead of
     * starting a scan.
     */
    private String targetMac = "";

    /**
     * Overwritten in initMetadata by the KEY_FROM_WHERE extra, so it is null when the caller sets
     * none; updateConnectStatus checks for empty before comparing.
     */
    private String fromWhere = VALUE_PAGE_DRAWER_FRAGMENT;

    /**
     * 扫描回调
     */
    private ScanListener scanListener = new ScanListener() {
        /**
         * 扫描到的设备
         * @param devices   每一项的格式: 设备名称+@+设备mac地址
         */
        @Override
        public void onDevicesScanned(final List<String> devices) {
            // The update changes views and the shared list, so it is posted to the UI thread.
            runOnUiThread(()-> updateDevices(devices));
        }

        private void updateDevices(List<String> devices) {
            updateDeviceList(devices);
        }

        @Override
        public void onDeviceFound(BluetoothDevice device) {
        }

        @Override
        public boolean filterDevice(String name) {
            return false;
        }

        @Override
        public void onScanStarted() {
        }

        @Override
        public void onScanFinished() {
        }
    };

    /**
     * 连接状态的监听
     */
    private ConnectListener connectListener = new ConnectListener() {
        @Override
        public void onDisconnected() {
            // Status codes written onto the selected entry: 7 on disconnect, 2 on a failed
            // connect, 5 on a connect error, 6 on connect, 4 while connecting and 1 after a DPI
            // change. Entries start at 0.
            updateConnectStatus(7);
        }

        @Override
        public void onConnectFailed() {
            updateConnectStatus(2);
            hideLoadingDialog();
            // exiting is true only after back press or destroy, which suppresses this toast.
            if(!exiting) {
                toast("连接失败");
            }
        }

        @Override
        public void onConnectStateChanged(int type, int cause) {
        }

        @Override
        public void onReconnect(boolean isReconnect) {
        }

        // 连接失败
        @Override
        public void onConnectError() {
            updateConnectStatus(5);
            hideLoadingDialog();
            if(!exiting) {
                toast("连接失败");
            }
        }

        // 连接成功
        @Override
        public void onConnected(String mac) {
            // Status 6 is the only one that saves the device and can close the screen.
            updateConnectStatus(6);
        }

        @Override
        public void onScanStateChanged(boolean start) {
        }

        @Override
        public void onDpiChanged() {
            updateConnectStatus(1);
        }

        @Override
        public void onPadForbidden(boolean forbidPad) {
        }

        @Override
        public void onDisconnectReason(int code) {
        }

        @Override
        public void onConnectTypeChanged(boolean isConnect, int connectType) {
        }

        @Override
        public void onConnecting() {
            updateConnectStatus(4);
        }
    };

    /**
     * Puts the MAC into the list as an auto-connect entry with status 0. An existing entry with
     * the same MAC is reused, so no duplicate is added. The name is the one saved under the
     * current user id joined with the MAC, falling back to a fixed default. It then shows the list
     * and a loading dialog but does not call connectDevice itself.
     */
    private void addDevice(String mac) {
        String deviceName = PreferenceUtil.getString(mContext, OauthApplicationLike.getCurrentUserId() + mac, "Zhixiaofu_P1");
        boolean hasInList = false;
        for(BluetoothDeviceInfo deviceInfo : deviceList) {
            // MAC comparison is exact string equality, so the same address in different letter
            // case counts as a new device.
            if(deviceInfo.device_mac.equals(mac)) {
                hasInList = true;
                deviceInfo.connectStatus = 0;
                deviceInfo.autoConnect = true;
                break;
            }
        }
        if(!hasInList) {
            BluetoothDeviceInfo newDevice = new BluetoothDeviceInfo();
            newDevice.device_mac = mac;
            newDevice.device_name = deviceName;
            newDevice.autoConnect = true;
            newDevice.connectStatus = 0;
            deviceList.add(newDevice);
        }
        binding.llSearchFailed.setVisibility(View.GONE);
        binding.rvDevices.setVisibility(View.VISIBLE);
        deviceAdapter.notifyDataSetChanged();
        showLoadingDialog("设备连接中");
    }

    private void connectDevice(String mac) {
        // Uses the application context; the outcome is not returned here but reported through the
        // listeners registered with BluetoothPrinterManager.
        BluetoothPrinterManager.connectDevice(getApplicationContext(), mac);
    }


    private void loadBanners() {
        // Requests the banner list from RequestFactory with 200 and 80; a failed request changes
        // nothing on screen.
        execute(RequestFactory.create(200, 80), new RequestCallback() {
            @Override
            public void onSuccess(Request request, AbsResult absResult) {
                // Only a result whose getR is true is used. Its getT payload is cast to a list of
                // CourseAdEntity, and a null or empty list hides both banner containers.
                if (absResult.getR()) {
                    List<CourseAdEntity> data = (List<CourseAdEntity>) absResult.getT();
                    if(data != null && data.size() > 0){
                        binding.flBanner.setVisibility(View.VISIBLE);
                        binding.banner.setVisibility(View.VISIBLE);
                        binding.banner.setAdapter(new BannerImageAdapter<CourseAdEntity>(data) {
                            @Override
                            public void onBindView(BannerImageHolder holder, CourseAdEntity data, int position, int size) {
                                //图片加载自己实现
                                Glide.with(holder.itemView)
                                        .load(data.image_url)
                                        .into(holder.imageView);
                            }
                        });
                        binding.banner.setIndicator(new CircleIndicator(mContext));
                        binding.banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object o, int position) {
                                // Each ad's jump_op is a JSON string parsed into a JumpOpEntity
                                // and passed to OrderActivityLauncher. Malformed JSON is caught
                                // and only logged, and an ad without jump_op does nothing on tap.
                                try{
                                    CourseAdEntity adEntity =  (CourseAdEntity) o;
                                    if(adEntity != null){
                                        if(!TextUtils.isEmpty(adEntity.jump_op)){
                                            JumpOpEntity entity = JsonHp.getGson().fromJson(adEntity.jump_op, JumpOpEntity.class);
                                            if (entity != null) {
                                                OrderActivityLauncher.jumpByOpType(mContext, entity, false);
                                            }
                                        }
                                    }
                                }catch(JsonSyntaxException e){
                                    e.printStackTrace();
                                }
                            }
                        });

                    }else{
                        binding.flBanner.setVisibility(View.GONE);
                        binding.banner.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Request request, String s) {

            }
        });
    }

    /**
     * Rebuilds deviceList from scan strings of the form name@mac. The part after @ is the MAC, and
     * the name is the one saved for this user and MAC, falling back to the scanned name. Only the
     * entry whose MAC equals savedMac is marked auto-connect, and each entry starts unselected
     * with status 0. For example, "P1@AA:BB" with savedMac "AA:BB" gives MAC "AA:BB", the saved
     * name or "P1", and autoConnect true.
     */
    private void updateDeviceList(List<String> devices) {
        binding.llSearchDevices.setVisibility(View.GONE);
        binding.ivRefresh.setVisibility(View.VISIBLE);
        // Clearing first drops every entry missing from this scan, including one added by
        // addDevice or a current selection.
        deviceList.clear();
        if (devices != null && devices.size() > 0) {
            for (String device : devices) {
                if(!TextUtils.isEmpty(device)) {
                    String[] deviceInfo = device.split("@");
                    BluetoothDeviceInfo deviceModel = new BluetoothDeviceInfo();
                    deviceModel.device_mac = deviceInfo[1];
                    String mappedName = PreferenceUtil.getString(mContext, OauthApplicationLike.getCurrentUserId() + deviceModel.device_mac, deviceInfo[0]);
                    deviceModel.device_name = mappedName;
                    deviceModel.isSelect = false;
                    if (deviceModel.device_mac.equals(savedMac)) {
                        deviceModel.autoConnect = true;
                    } else {
                        deviceModel.autoConnect = false;
                    }
                    deviceModel.connectStatus = 0;
                    deviceList.add(deviceModel);
                }
            }
        }
        // An empty result swaps the list for the search-failed view.
        if(deviceList != null && deviceList.size() > 0) {
            binding.rvDevices.setVisibility(View.VISIBLE);
            binding.llSearchFailed.setVisibility(View.GONE);
            deviceAdapter.notifyDataSetChanged();
        } else {
            binding.rvDevices.setVisibility(View.GONE);
            binding.llSearchFailed.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the searching state and hides the refresh icon; found devices come back through
     * scanListener.onDevicesScanned.
     */
    private void startScan() {
        binding.llSearchDevices.setVisibility(View.VISIBLE);
        binding.ivRefresh.setVisibility(View.GONE);
        BluetoothPrinterManager.registerScanCallback();
    }

    /**
     * Applies a status to the selected entry and resets any other entry at connecting (4) or
     * connected (6) back to 0, so only one entry shows as active. It then refreshes the adapter.
     * All of this runs on the UI thread, so it can be called from any thread.
     */
    private void updateConnectStatus(final int status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (BluetoothDeviceInfo deviceInfo : deviceAdapter.getData()) {
                    if (deviceInfo.isSelect) {
                        deviceInfo.connectStatus = status;
                        // 6: 连接成功
                        if (status == 6) {
                            // The printer model from VsonPtConfig is stored on the entry before
                            // the entry is saved as the bound device, and its MAC becomes the
                            // last-connected one.
                            deviceInfo.version = VsonPtConfig.printerModel;
                            BluetoothPrinterManager.saveLastConnectMac(mContext, deviceInfo.device_mac);
                            BluetoothPrinterManager.saveBoundDevice(mContext, deviceInfo);
                            hideLoadingDialog();

                            // 从设备列表页进入时，连接成功后关闭当前页面
                            if (!TextUtils.isEmpty(fromWhere) &&
                                    fromWhere.equals(VALUE_PAGE_DEVICE_LIST)) {
                                // Closing waits 500 ms, after the adapter refresh at the end of
                                // this method has shown status 6.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 500);
                            }
                        } else if(status == 7) {
                            // 7: 断开连接
                            if(!BluetoothPrinterManager.scanning)
                                toast("已断开连接");
                        }
                    } else {
                        // 未选中的设备：连接中(4)或已连接(6)时重置为未连接(0)
                        if(deviceInfo.connectStatus == 4 ||
                                deviceInfo.connectStatus == 6) {
                            deviceInfo.connectStatus = 0;
                        }
                    }
                }
                deviceAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Switches between the open-Bluetooth prompt and the content. When enabled, a MAC passed in
     * the intent is added directly with the refresh icon shown; otherwise a scan starts after 500
     * ms.
     */
    private void onBluetoothStateChanged(boolean isEnable) {
        binding.llOpenBluetooth.setVisibility(isEnable ? View.GONE : View.VISIBLE);
        binding.llContent.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        if(isEnable) {//蓝牙已开启, 开始扫描
            if(!TextUtils.isEmpty(targetMac)) {
                binding.llSearchDevices.setVisibility(View.GONE);
                binding.ivRefresh.setVisibility(View.VISIBLE);
                addDevice(targetMac);
            } else {
                // The scan is posted on a view with a 500 ms delay rather than started inline.
                binding.llContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startScan();
                    }
                }, 500);
            }
        }
    }

    /**
     * Follows adapter on/off changes. Turning off releases the VsonPtBlue instance and shows the
     * prompt, turning on resumes through onBluetoothStateChanged, and other states are ignored.
     */
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, which matches no case and is ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (state) {
                case BluetoothAdapter.STATE_OFF://蓝牙关闭(10)
                    VsonPtBlue.getInstance().release();
                    onBluetoothStateChanged(false);
                    break;
                case BluetoothAdapter.STATE_ON://蓝牙打开(12)
                    onBluetoothStateChanged(true);
                    break;
                case BluetoothAdapter.ERROR:
                default:
                    break;
            }
        }
    };

    //---------------------------------------------------------------------------------------------

    private void initMetadata() {
        // Fills savedMac, fromWhere and the adapter that initComponentValue reads, so it must run
        // before that.
        savedMac = BluetoothPrinterManager.getLastConnectMac(mContext);

        fromWhere = getIntent().getStringExtra(KEY_FROM_WHERE);
        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        //获取蓝牙适配器
        bluetoothAdapter = bluetoothManager.getAdapter();
        // The listeners added here are removed in both onBackPressed and onDestroy.
        BluetoothPrinterManager.addConnectListener(connectListener);
        //注册搜索蓝牙监听
        BluetoothPrinterManager.addScanListener(scanListener);
    }

    /**
     * Opens without a MAC or KEY_FROM_WHERE, so the screen scans and stays open after a connection
     * succeeds.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, ConnectDeviceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes a MAC so that, once Bluetooth is on, that device is added without a scan.
     */
    public static void start(Context context, String macStr) {
        Intent intent = new Intent(context, ConnectDeviceActivity.class);
        intent.putExtra(TAG, macStr);
        context.startActivity(intent);
    }


    @Override
    @SuppressLint("MissingPermission")
    public void initComponentEvent() {
        binding.tvTitle.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvOpenBluetooth.setOnClickListener(this);
        binding.tvFAQ.setOnClickListener(this);
        binding.ivRefresh.setOnClickListener(this);
        binding.tvResearch.setOnClickListener(this);
        binding.tvScanToConnect.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvDevices.setLayoutManager(layoutManager);
        deviceAdapter = new DeviceAdapter(deviceList);
        // Connect and reconnect act the same. Every selection is cleared first, then the tapped
        // entry is selected, because updateConnectStatus finds its target only through isSelect.
        deviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //先把所有设备选中状态重置
                for(BluetoothDeviceInfo deviceModel:deviceAdapter.getData()){
                    deviceModel.isSelect = false;
                }
                // Taps on any other child view still clear all selections, but they select
                // nothing.
                final BluetoothDeviceInfo device = deviceAdapter.getItem(position);

                switch (view.getId()) {
                    // 连接，重连都一样效果
                    case R.id.tv_connect:
                    case R.id.tv_reconnect:
                        device.isSelect = true;
                        // 已有设备连接时，需先断开当前设备再连接
                        if (BluetoothPrinterManager.isConnected()) {
                            // 断开当前设备
                            BluetoothPrinterManager.disconnect();
                            // 缓冲一下再连接
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    connectDevice(device.device_mac);
                                }
                            }, 6000);
                            // With a device already connected, the current one is disconnected
                            // first. The new entry is marked connecting after 500 ms, and the
                            // connect call follows after 6000 ms.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    updateConnectStatus(4);
                                }
                            }, 500);

                        } else {
                            // 未连接的则可以直接连接上
                            connectDevice(device.device_mac);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        binding.rvDevices.setAdapter(deviceAdapter);
    }

    /**
     * Called from onCreate after initMetadata and initComponentEvent, which set bluetoothAdapter
     * and deviceAdapter that this path uses.
     */
    @Override
    public void initComponentValue() {
        loadBanners();
        onBluetoothStateChanged(bluetoothAdapter.isEnabled());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Rechecks the adapter after returning from a request to turn Bluetooth on.
            case REQUEST_CODE_OPEN_BLUETOOTH: {
                onBluetoothStateChanged(bluetoothAdapter.isEnabled());
                break;
            }
            // Device-manage results carry the MAC, a new name and a delete flag. Deleting clears
            // savedMac, removes the entry and clicks refresh to rescan; renaming updates the entry
            // in place. The loop breaks right after the change, so the list is not iterated again
            // after a removal.
            case REQUEST_CODE_DEVICE_MANAGE: {
                Bundle bundle = data.getExtras();
                String deviceMac = bundle.getString("device_mac");
                String deviceNewName = bundle.getString("device_new_name");
                boolean isDeleteDevice = bundle.getBoolean("delete_status", false);

                for(BluetoothDeviceInfo info : deviceList) {
                    if(info.device_mac.equals(deviceMac)){
                        if(isDeleteDevice) {
                            savedMac = "";
                            deviceList.remove(info);
                            binding.ivRefresh.performClick();
                        } else {
                            info.device_name = deviceNewName;
                            deviceAdapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }
                break;
            }
            // The QR-scan screen returns the MAC to add. With no MAC, state code 3 shows a
            // wrong-code toast and other codes do nothing.
            case REQUEST_CODE_SCAN_TO_CONNECT: {
                if (data == null || data.getExtras() == null) {
                    break;
                }
                Bundle bundle = data.getExtras();
                String targetMacAddr = bundle.getString("device_mac");
                int stateCode = bundle.getInt("state_code");
                if(!TextUtils.isEmpty(targetMacAddr)) {
                    // 添加到蓝牙列表
                    addDevice(targetMacAddr);
                } else {
                    if(stateCode == 3){
                        toast("二维码不正确");
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Marks the screen as leaving and removes both listeners before the default back handling;
        // onDestroy repeats the removal.
        exiting = true;
        if (connectListener != null) {
            BluetoothPrinterManager.removeConnectListener(connectListener);
        }
        if (scanListener != null) {
            BluetoothPrinterManager.removeScanListener(scanListener);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_refresh:
            case R.id.tv_research:
                binding.llSearchFailed.setVisibility(View.GONE);
                binding.rvDevices.setVisibility(View.VISIBLE);
                // scanning is set before a manual rescan; updateConnectStatus reads it and skips
                // the disconnect toast while it is true.
                BluetoothPrinterManager.scanning = true;
                startScan();
                break;
            case R.id.tv_open_bluetooth:
                //请求打开蓝牙
                if (bluetoothAdapter == null) {
                    return;
                }
                // Turns the adapter on directly with enable(); stateReceiver picks up the
                // resulting state change and updates the views.
                if (!bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.enable();
                }
                break;
            case R.id.tv_FAQ:
                WebPageLauncher.openNoConnectableDevices(mContext);
                break;
            case R.id.tv_scan_to_connect:
                Intent intent = new Intent(mContext, AiTakePictureActivity.class);
                Bundle bundle = new Bundle();
                // Opens the camera screen in connect-printer mode; its answer returns under
                // REQUEST_CODE_SCAN_TO_CONNECT.
                AiParaEntity scanPara = new AiParaEntity(AiFuncEnum.CONNECT_PRINT_DEVICE.getAiFunId());
                bundle.putSerializable("AI_PARA_KEY_TAKE_PICTURE", scanPara);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, REQUEST_CODE_SCAN_TO_CONNECT);
                break;
        }
    }

    //---------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_connect_device, null, false);
        View view = binding.getRoot();
        setContentView(view);
        // Read before initComponentValue, which uses targetMac to choose between adding a device
        // and scanning.
        targetMac = getIntent().getStringExtra(TAG);

        // Registered before the first state check so that later on/off changes are caught; it is
        // unregistered in onDestroy.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(stateReceiver, filter);

        // Order matters: initMetadata sets the adapter and listeners, and initComponentEvent
        // creates deviceAdapter. Only then can initComponentValue reach addDevice, which refreshes
        // deviceAdapter.
        initMetadata();
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        exiting = true;
        if (stateReceiver != null) {
            unregisterReceiver(stateReceiver);
        }
        if (connectListener != null) {
            BluetoothPrinterManager.removeConnectListener(connectListener);
        }
        if (scanListener != null) {
            BluetoothPrinterManager.removeScanListener(scanListener);
        }
        super.onDestroy();
    }

    //---------------------------------------------------------------------------------------------

    public final int REQUEST_CODE_OPEN_BLUETOOTH = 1001;
    /**
     * These request codes are final ints with constant values, which lets onActivityResult use
     * them as case labels.
     */
    public final int REQUEST_CODE_DEVICE_MANAGE = 1002;
    public final int REQUEST_CODE_SCAN_TO_CONNECT = 1003;

}
