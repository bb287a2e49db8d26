/*
 * Shows an image from a local file path, or the launcher icon in debug mode, and prints it on a
 * Bluetooth printer when the print button is pressed. onCreate inflates the layout, registers a
 * Bluetooth state receiver, then reads the intent extras, registers a connect listener and loads
 * the image, in that order. Printing asks for location permission, pings the printer, scales the
 * image to the printer width, then rasterizes and sends it on a background thread. The print
 * button is disabled while printing and restored on finish, disconnect, Bluetooth off or a failed
 * ping. The image file is deleted when the screen goes away, except in debug mode.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pritarel.ptlib.printer.VsonPtBlue;
import com.pritarel.ptlib.printer.VsonPtConfig;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.BluetoothDeviceInfo;
import com.pelbelor.xxxx.aphone.common.util.BluetoothPrinterManager;
import com.pelbelor.xxxx.aphone.databinding.ActivityPreviewPrintBinding;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import v2.ConnectListener;
import v2.PrintListener;
import v2.StateListener;

public class PreviewPrintActivity extends BaseStatisticsActivity {

    /**
     * Intent extra holding the path of the image file; it is read only when the debug flag is
     * false.
     */
    private static final String BITMAP_PATH_EXTRA_KEY = "KEY_BITMAP_LOCAL_PATH";

    private static final String IS_DEBUG_EXTRA_KEY = "KEY_IS_DEBUG";

    /**
     * Set from the intent in initMetadata. When true, the screen shows a bundled drawable, prints
     * the crop view's image and never deletes a file.
     */
    private boolean isDebug = false;

    /**
     * Decoded from bitmapPath in normal mode. In debug mode it is replaced by the crop view's
     * image at print time, and before sending it is replaced by its scaled copy.
     */
    private Bitmap bitmap = null;

    private ActivityPreviewPrintBinding binding;

    private String bitmapPath;

    /**
     * Resets the print button when Bluetooth is switched off. A missing state extra defaults to 0,
     * which does not match STATE_OFF, so such broadcasts are ignored.
     */
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            if (state == BluetoothAdapter.STATE_OFF) {
                //断开连接
                toast("已断开连接");
                VsonPtBlue.getInstance().release();
                binding.tvPrint.setText("立即打印");
                binding.tvPrint.setClickable(true);
            }
        }
    };

    /**
     * Only onDisconnected acts: it resets the print button so a new print can start. The other
     * callbacks are empty. The listener is registered in initMetadata and removed in onDestroy.
     */
    private ConnectListener printListener = new ConnectListener() {
        @Override
        public void onCanUseChanged(boolean canUse) {

        }

        @Override
        public void onCanUseTypeChanged(boolean canUse, int type) {

        }

        @Override
        public void onQuantity(int quantity) {

        }

        @Override
        public void onConnected() {

        }

        @Override
        public void onReady() {

        }

        @Override
        public void onVoltage(String voltage) {

        }

        @Override
        public void onStatusChanged(boolean status) {

        }

        @Override
        public void onDisconnected() {
            toast("已断开连接");
            binding.tvPrint.setText("立即打印");
            binding.tvPrint.setClickable(true);
        }

        @Override
        public void onPlugChanged(boolean plug) {

        }

        @Override
        public void onConnectFailed() {

        }

        @Override
        public void onStateChanged(int state, int code) {

        }

        @Override
        public void onConnecting() {

        }
    };

    @Override
    public void initComponentEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.tvPrint.setOnClickListener(this);
        binding.ivCropImage.setEnableCrop(false);
    }

    @Override
    public void initComponentValue() {
        // Relies on initMetadata having already set isDebug and bitmapPath; onCreate calls it
        // first to make sure of this.
        if (isDebug) {
            binding.ivCropImage.setImageResource(R.drawable.icon_launcher);
        } else {
            // loadBitmap returns null for a missing or undecodable file. That null later reaches
            // startPrint, which resets the button without printing.
            bitmap = loadBitmap(bitmapPath);
            binding.ivCropImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key deletes the file here and then finishes. onDestroy tries again, but the
        // exists check makes the second attempt do nothing.
        if (!isDebug) deleteLocalFile(bitmapPath);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishing without going through onBackPressed leaves the file deletion to
                // onDestroy.
                finish();
                break;
            case R.id.tv_print:
                AnalyticsEvents.logPersonalCenterPrinterClick();
                // startPrint is handed to the permission request as a Runnable instead of being
                // called here.
                PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        "定位权限", "定位蓝牙设备", new Runnable() {
                            @Override
                            public void run() {
                                startPrint();
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_preview_print, null, false);
        setContentView(binding.getRoot());

        IntentFilter bluetoothStateFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered after binding is set, so the receiver can update the button, and unregistered
        // in onDestroy.
        registerReceiver(bluetoothStateReceiver, bluetoothStateFilter);

        initMetadata();
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        BluetoothPrinterManager.removeConnectListener(printListener);
        unregisterReceiver(bluetoothStateReceiver);
        if (!isDebug) {
            deleteLocalFile(bitmapPath);
        }
        super.onDestroy();
    }

    /**
     * Opens the screen in normal mode; the file at path is deleted when the screen closes.
     */
    public static void start(Context context, String path) {
        Intent starter = new Intent(context, PreviewPrintActivity.class);
        starter.putExtra(BITMAP_PATH_EXTRA_KEY, path);
        context.startActivity(starter);
    }

    /**
     * Sends only the debug flag, with no image path.
     */
    public static void start(Context context, boolean isDebug) {
        Intent starter = new Intent(context, PreviewPrintActivity.class);
        starter.putExtra(IS_DEBUG_EXTRA_KEY, isDebug);
        context.startActivity(starter);
    }

    /**
     * Ignores a missing file and the result of delete, so repeated calls are harmless.
     */
    private void deleteLocalFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Returns null when the file cannot be opened or decoded. The stream is closed in finally
     * whether or not decoding succeeds.
     */
    private Bitmap loadBitmap(String path) {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(path));
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    private void initMetadata() {
        isDebug = getIntent().getBooleanExtra(IS_DEBUG_EXTRA_KEY, false);
        if (!isDebug) {
            bitmapPath = getIntent().getStringExtra(BITMAP_PATH_EXTRA_KEY);
        }
        BluetoothPrinterManager.addConnectListener(printListener);
    }

    private void startPrint() {
        // Disabled first so repeat taps cannot start a second ping. It is re-enabled when the
        // printer is unavailable, when there is nothing to print, or when printing finishes or the
        // connection drops.
        binding.tvPrint.setClickable(false);
        VsonPtBlue.getInstance().sendPing(new StateListener() {

            @Override
            public void onUnavailable() { //连接不可用，重新选择设备
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvPrint.setClickable(true);
                        // Opens DeviceListActivity when any bound device is known, otherwise
                        // ConnectDeviceActivity; a null list counts as none.
                        List<BluetoothDeviceInfo> boundDevices = BluetoothPrinterManager.getBoundDevices(context);
                        if(boundDevices != null && boundDevices.size() > 0) {
                            DeviceListActivity.start(context);
                        } else {
                            ConnectDeviceActivity.start(context);
                        }
                    }
                });
            }

            @Override
            public void onAvailable() {
                binding.tvPrint.setText("打印中...");

                if (isDebug) {
                    // In debug mode the printed image is taken from the crop view on each print,
                    // not from a file.
                    bitmap = binding.ivCropImage.getCroppedImage();
                }

                // Scales to the printer width, keeping the aspect ratio with integer division. For
                // a printer width of 400, an 800x1200 image becomes 400x600 and a 300x100 image
                // becomes 400x133.
                if (bitmap != null && VsonPtConfig.printerWidth != bitmap.getWidth()) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, VsonPtConfig.printerWidth, bitmap.getHeight() * VsonPtConfig.printerWidth / bitmap.getWidth(), true);
                }
                // Copied into a final local so the background thread can use it.
                final Bitmap printBitmap = bitmap;
                if (printBitmap != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int mWidth = VsonPtConfig.skipLength(1, 0.00f);
                            byte[][] date_sum = printimage.BitmapRasterizer.rasterize(printBitmap, mWidth);
                            // The PrintListener callbacks keep the button disabled while preparing
                            // or printing, and re-enable it with a toast on finish.
                            VsonPtBlue.getInstance().setPrintData(1, 0, mWidth, VsonPtConfig.toDots(10.0f), date_sum, new PrintListener() {
                                @Override
                                public void onPrepare() {
                                    binding.tvPrint.setText("打印中...");
                                    binding.tvPrint.setClickable(false);
                                }

                                @Override
                                public void onPrinting() {
                                    binding.tvPrint.setText("打印中...");
                                    binding.tvPrint.setClickable(false);
                                }

                                @Override
                                public void onFinish() {
                                    toast("打印完成");
                                    binding.tvPrint.setText("立即打印");
                                    binding.tvPrint.setClickable(true);
                                }
                            });
                        }
                    }).start();
                } else {
                    // There is no image to print, so the button is reset straight away.
                    binding.tvPrint.setText("立即打印");
                    binding.tvPrint.setClickable(true);
                }
            }
        });
    }
}
