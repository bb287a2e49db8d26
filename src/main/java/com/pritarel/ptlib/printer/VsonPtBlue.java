/*
 * Drives a Bluetooth printer over an RFCOMM socket. A BLE scan collects named devices, and connect
 * opens the socket on a worker thread. A read loop forwards each incoming frame to a main-looper
 * Handler, which decodes it in handleResponse, while a writer thread drains sendQueue and wraps
 * each payload as AA AA, length, payload, 55 55. A print job streams one row per packet: each
 * large packet written posts sendNextPageIfReady, and printer replies move dataOffset, pause or
 * resume the job. Flags such as busy, paused, printing and dataOffset are shared between the
 * reader, the writer and the main thread, and listener callbacks run only on the Handler through
 * the codes named by the msg* fields.
 */
package com.pritarel.ptlib.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import v2.ScanListener;
import v2.ConnectListener;
import v2.PrintListener;
import v2.ResultListener2;
import v2.StateListener;

/**
 * 蓝牙打印连接函数
 * scan:startScanAsync(ScanListener scanListener)
 * connect:connect(Context context, String mac, ConnectListener listener)
 * print:setPrintData(...)/startPrint(...)
 * disconnectBle()
 * remove it from memory:
 * VsonPtBlue.getInstance().release();
 */
public class VsonPtBlue {

    /**
     * Set true only by a status frame (first field "01", more than 9 fields) in handleResponse,
     * and cleared by disconnectAndReset; isConnected returns it, so a socket counts as connected
     * only once the printer has answered.
     */
    public static boolean connectedFlag;
    /**
     * Created by getInstance; release sets it back to null so the next getInstance builds a fresh
     * object.
     */
    public static VsonPtBlue instance;
    public static final int CONNECT_TIMEOUT_MS = 10 * 1000;
    public static final int MSG_CONNECT_FAILED = 1;
    /**
     * Becomes CONNECTED right after socket.connect succeeds and goes back to FREE in disconnect
     * and at the start of startConnect; enqueue refuses packets unless it is CONNECTED.
     */
    public static ConnectionState connectionState = ConnectionState.FREE;
    /**
     * Entries are "name@address" strings with duplicates skipped; startScan empties the list each
     * time.
     */
    public List<String> scannedDevices;
    public ScanCallback leScanCallback;
    public BluetoothAdapter.LeScanCallback legacyScanCallback;
    public String macAddress;
    public String deviceName;
    public Context context;
    public List<ScanFilter> scanFilters;
    public ScanFilter.Builder scanFilterBuilder;
    public ScanSettings.Builder scanSettingsBuilder;
    /**
     * Rows of the current job, one packet per row; null when no job is pending, which makes
     * sendNextBlock and sendPrintParams return early.
     */
    public byte[][] printData;
    public int pageMode;
    public boolean paperOut;
    public boolean coverOpen;
    public boolean lowBattery;
    public boolean paperJam;
    public BluetoothSocket socket;
    /**
     * Written by connectSocket on one worker thread and used by the writer loop on another, hence
     * volatile.
     */
    public volatile OutputStream outputStream;
    public ScanListener scanListener;
    public ConnectListener connectListener;
    public ResultListener2 resultListener;
    public PrintListener printListener;
    public StateListener stateListener;
    public final int msgConnectFailed;
    public final int msgConnected;
    public final int msgResponse;
    public final int msgPrepare;
    public final int msgPrintStart;
    public final int msgFinish;
    public final int msgOffline;
    public final int msgOnline;
    public final int msgCommandResult;
    public final int msgPaperJam;
    public final int msgCoverOpen;
    public final int msgPaperOut;
    public final int msgDisconnected;
    public final int msgError;
    public final int msgResult;
    public final int msgComplete;
    /**
     * Main-looper handler; every listener callback and every delayed task below runs on it.
     */
    public Handler handler;
    public Runnable pageCheckTask;
    public Runnable idleTask;
    public Runnable resumeTask;
    /**
     * 10000 for a bonded device and 40000 otherwise; connectSocket and connectTimeoutTask compare
     * it with 10000 to tell the two cases apart.
     */
    public long connectTimeoutMs;
    public long connectStartTime;
    public Runnable connectTimeoutTask;
    public boolean scanning;
    public BroadcastReceiver bondReceiver;
    /**
     * Set while a job is streaming; sendPing, sendCutCommand, requestStatus, sendRangeCheck and
     * sendStartPrint(false) then report error 345 through onError instead of sending.
     */
    public boolean busy;
    public boolean idleReported;
    public Runnable statusQueryTask;
    public boolean waitingAck;
    public Runnable ackTimeoutTask;
    public boolean paused;
    /**
     * Printer width in dots, taken from the status frame (default 384); setPrintData divides by it
     * to get blocksPerRow.
     */
    public int lineWidthDots;
    /**
     * True only after startPrint: rows are then sent raw, no print-parameter packet is sent,
     * trailing zero bytes of the last row are cut, and the end marker 0x82 0x82 replaces
     * pageCheckTask.
     */
    public boolean trimPages;
    public int totalPageCount;
    /**
     * Progress through printData in blocks, so the row index is dataOffset / blocksPerRow; the
     * printer's a5, a4 and 81 replies overwrite it so sending resumes where the printer asks.
     */
    public int dataOffset;
    public int lastOffset;
    public int maxDensity;
    public int density;
    /**
     * Blocks held by one row; dataOffset advances by this much per row sent.
     */
    public int blocksPerRow;
    public boolean printing;
    public boolean useDelay;
    public int delayMs;
    public int model;
    public int paperMode;
    /**
     * Loop flags for the writer and reader threads; disconnect clears both so each loop ends on
     * its next pass.
     */
    public volatile boolean writing;
    public volatile boolean reading;
    public ExecutorService workerPool;
    /**
     * LinkedBlockingQueue filled by enqueue on any thread and polled without blocking by the
     * writer thread.
     */
    public Queue<byte[]> sendQueue;
    public BluetoothAdapter bluetoothAdapter;

    public static ConnectionState getConnectionState() {
        return connectionState;
    }

    private void cancelDiscovery() {
        BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            this.bluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * Double-checked creation under the class lock, so two callers racing here do not each
     * construct an instance.
     */
    public static VsonPtBlue getInstance() {
        if (instance == null) {
            synchronized (VsonPtBlue.class) {
                if (instance == null) {
                    instance = new VsonPtBlue();
                }
            }
        }
        return instance;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private List<ScanFilter> getScanFilters() {
        if (this.scanFilters == null) {
            this.scanFilters = new ArrayList<>();
            this.scanFilterBuilder = new ScanFilter.Builder();
            this.scanFilters.add(this.scanFilterBuilder.build());
        }
        return this.scanFilters;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private ScanSettings getScanSettings() {
        if (this.scanSettingsBuilder == null) {
            this.scanSettingsBuilder = new ScanSettings.Builder();
            this.scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
            this.scanSettingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
            this.scanSettingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        }
        return this.scanSettingsBuilder.build();
    }

    /***
     * 关闭蓝牙
     */
    public void disconnectBle() {
        try {
            Log.e("Test-->>", "disConnectBle--->>>");
            disconnectAndReset();
        } catch (Exception e) {
            System.err.println("--->" + e.toString());
        }
        System.gc();
    }

    public void refreshConnection() {
        if (!TextUtils.isEmpty(macAddress)) {
            isConnected();
        }
    }

    /***
     * 释放所有资源
     */
    public void release() {
        try {
            macAddress = null;
            disconnectAndReset();
            instance = null;
            dataOffset = 0;
            printData = null;
            ExecutorService pool = workerPool;
            if (pool != null && !pool.isShutdown()) {
                workerPool.shutdownNow();
            }

            /*** 关闭广播 */
            BroadcastReceiver receiver = bondReceiver;
            if (receiver != null) {
                Context ctx = context;
                if (ctx != null) {
                    ctx.getApplicationContext().unregisterReceiver(receiver);
                    // The receiver reference is cleared only when a context was stored, so without
                    // a context it stays set.
                    bondReceiver = null;
                }
            }
        } catch (Exception e) {
        }
    }

    /***
     * 连接状态检查
     */
    public void sendPing(StateListener listener) {
        if (busy) {
            Message msg = Message.obtain();
            msg.what = 16;
            msg.arg1 = 345;
            handler.sendMessage(msg);
            return;
        }
        idleReported = false;
        this.stateListener = listener;
        if (!TextUtils.isEmpty(macAddress) && isConnected()) {
            // Removes any earlier pending check so only one 5 s timer is armed at a time.
            handler.removeCallbacks(statusQueryTask);
            byte[] packet = new byte[1];
            packet[0] = (byte) 0xAC;
            enqueue(packet);
            handler.postDelayed(statusQueryTask, 5000);
        } else {
            if (listener != null) {
                listener.onOffline();
            }
        }
    }

    /**
     * Queues the one-byte command 0x06, or reports error 345 while busy; an "06" reply later
     * reaches onCommandResult.
     */
    public void sendCutCommand() {
        if (busy) {
            Message msg = Message.obtain();
            msg.what = 16;
            msg.arg1 = 345;
            handler.sendMessage(msg);
            return;
        }
        byte[] packet = new byte[1];
        packet[0] = (byte) 0x06;
        enqueue(packet);
    }

    /*** 查看当前蓝牙是否连接 */
    public boolean isConnected() {
        return connectedFlag;
    }


    /***
     * 主动重置连接
     */
    public void disconnectAndReset() {
        disconnect(true);
        /***
         * 发送异常关闭通知
         */
        if (connectedFlag) {
            handler.sendEmptyMessage(15);
        }
        // Resets the shared printer configuration as well, so width, model and paper settings must
        // be learned again from the next status frame.
        VsonPtConfig.reset();
        connectedFlag = false;
        printing = false;
        busy = false;
        if (!TextUtils.isEmpty(macAddress)) {
            refreshConnection();
        }
    }

    /**
     * Builds the framed rows for a job and starts it. The row count is input rows times repeatQty,
     * minus changePrintLine, plus blankRows. Density codes map as 0→24, 1→32 and 2→maxDensity, and
     * other values pass through unchanged. reduceDensity subtracts 5, so code 1 becomes 27.
     */
    public void setPrintData(int repeatQty, int curDensity, int changePrintLine, int blankRows, byte[][] printData, PrintListener printListener) {
        if (busy) {
            return;
        }
        int points = VsonPtConfig.reduceDensity ? 5 : 0;
        int realCurDensity = curDensity;
        switch (curDensity) {
            case 0:
                realCurDensity = 24 - points;
                break;
            case 1:
                realCurDensity = 32 - points;
                break;
            case 2:
                realCurDensity = this.maxDensity - points;
                break;
        }
        this.density = realCurDensity;
        // Every input row is taken to have the length of the first row; a 4-byte row holds only a
        // header and no dots, so nothing is printed.
        int length = printData[0].length;
        if (length == 4) {
            return;
        }
        // Number of lineWidthDots-wide blocks in a row's payload after the 4 header bytes.
        // Example: 196-byte rows on a 384-dot printer give (192 × 8) / 384 = 4.
        this.blocksPerRow = ((length - 4) * 8) / this.lineWidthDots;
        // changePrintLine is subtracted only when copies are repeated, and blankRows are kept only
        // for continuous paper.
        if (repeatQty <= 1) {
            changePrintLine = 0;
        }
        if (VsonPtConfig.labelPaperType != VsonPtConfig.LabelPaperType.continuous) {
            blankRows = 0;
        }
        // Example: 10 input rows, 3 copies, changePrintLine 2 and no blank rows give 10 × 3 − 2 =
        // 28 output rows.
        byte[][] newRawData = new byte[(printData.length * repeatQty) - changePrintLine + blankRows][length];
        this.printData = newRawData;
        int totalPageCount = 0;
        // Output row i copies input row i % printData.length, so repeated copies cycle through the
        // input; when changePrintLine is above zero the last copy is cut short by that many rows.
        for (int i = 0; i < newRawData.length; i++) {
            for (int j = 0; j < length; j++) {
                if (j == 0) {
                    // row header: 0x03, running page count (little endian), then row data from index 3
                    String blocksHex = String.format("%04x", Integer.valueOf(totalPageCount));
                    newRawData[i][0] = (byte) 3;
                    newRawData[i][1] = (byte) (Integer.parseInt(blocksHex.substring(2, 4), 16) & 255);
                    newRawData[i][2] = (byte) (Integer.parseInt(blocksHex.substring(0, 2), 16) & 255);
                    // Adds byte 3 of the matching input row, also for trailing blank rows.
                    // Example: if every input row has 4 there, output row 1 gets header 04 00 and
                    // row 64 gets 00 01, which is 256.
                    totalPageCount += printData[i % printData.length][3];
                    // The last blankRows rows get byte 3 set to 1 and stay zero after it; j jumps
                    // to 4 and the copy below is skipped for them.
                    if (i >= newRawData.length - blankRows) {
                        newRawData[i][3] = (byte) 1;
                        j = 4;
                    } else {
                        // j = 3 makes the copy below start at byte 3, so the input's own byte 3
                        // and the rest of its data are kept after the 3-byte header.
                        j = 3;
                    }
                }
                if (i < newRawData.length - blankRows) {
                    newRawData[i][j] = printData[i % printData.length][j];
                }
            }
        }
        this.totalPageCount = totalPageCount;
        this.printListener = printListener;
        this.paused = false;
        // Empties the queue so packets left over from an earlier job are not written into this
        // one.
        this.sendQueue.clear();
        // Requests a status frame now and sends the start command 300 ms later; the status reply
        // goes through applyStatusFrame, which fires onPrepare and sends the print parameters
        // while dataOffset is 0.
        if (isConnected()) {
            requestStatus();
            handler.postDelayed(() -> {
                sendStartPrint(false);
            }, 300);
        } else {
            disconnectAndReset();
        }
    }

    /**
     * Raw job: each entry of data goes out as one packet as it is, blocksPerRow 1 makes dataOffset
     * equal the row index, and trimPages selects the raw ending. busy is not checked here.
     */
    public void startPrint(byte[][] data, PrintListener listener) {
        printData = data;
        totalPageCount = data.length;
        blocksPerRow = 1;
        printListener = listener;
        paused = false;
        trimPages = true;
        sendQueue.clear();
        if (isConnected()) {
            startSending();
        } else {
            disconnectAndReset();
        }
    }

    /**
     * Cancels pending page checks and idle resends, then, unless the printer is already printing,
     * sends the next row after 100 ms and fires onPrintStart (message 6) when no row has gone out
     * yet.
     */
    private void startSending() {
        handler.removeCallbacks(pageCheckTask);
        handler.removeCallbacks(idleTask);
        if (!printing) {
            paused = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dataOffset == 0) {
                        handler.sendEmptyMessage(6);
                    }
                    sendNextPageIfReady();
                }
            }, 100);
        }
    }

    /**
     * Ignored while a scan is running; the scan itself starts on a new thread.
     */
    public void startScanAsync(ScanListener scanListener) {
        if (scanning) {
            return;
        }
        this.scanListener = scanListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                startScan();
            }
        }).start();
    }

    /**
     * Works only while the adapter is enabled, and drops any current connection first. With an LE
     * scanner the scan runs until finishScan, which is scheduled after 6 s only when a
     * scanListener is set. Without a scanner it cancels classic discovery, fetches the default
     * adapter again and retries on the handler after 500 ms.
     */
    private void startScan() {
        try {
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                // Kept false until the scanner starts, so onDeviceFound ignores any results that
                // arrive during the reset below.
                scanning = false;
                if (scannedDevices == null) {
                    scannedDevices = new ArrayList<>();
                } else {
                    scannedDevices.clear();
                }

                disconnectAndReset();
                connectedFlag = false;
                if (leScanCallback == null) {
                    leScanCallback = new ScanCallback() {
                        @Override
                        public void onScanResult(int callbackType, ScanResult result) {
                            onDeviceFound(result.getDevice());
                        }
                    };
                }
                /***
                 * 部分手机获取不到BluetoothLeScanner
                 */
                if (bluetoothAdapter.getBluetoothLeScanner() != null) {
                    scanning = true;
                    bluetoothAdapter.getBluetoothLeScanner().startScan(getScanFilters(), getScanSettings(), leScanCallback);
                    if (scanListener != null) {
                        scanListener.onScanStarted();
                    }
                    if (scanListener != null) {
                        // Only this timer ends the scan on its own; without a listener the scan
                        // continues until stopLeScan is called or a stray result arrives while
                        // scanning is false.
                        handler.postDelayed(() -> finishScan(), 6000);
                    }
                    return;
                }
                cancelDiscovery();
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startScan();
                    }
                }, 500);
            }
        } catch (Exception e) {
            System.err.println("--->" + e.toString());
        }
    }

    /**
     * Does nothing if the scan has already stopped; otherwise stops it and passes on the collected
     * "name@address" list.
     */
    private void finishScan() {
        if (!scanning) {
            return;
        }
        stopLeScan();
        if (scanListener != null) {
            scanListener.onScanFinished(scannedDevices);
        }
    }

    /**
     * Called from the scan callbacks on a binder thread. A result that arrives while not scanning
     * stops the scanner; devices with no name or address, or whose name the listener rejects, are
     * dropped. The list update and callback run on the handler, which checks scanning again
     * because the scan may end before the post runs.
     */
    void onDeviceFound(BluetoothDevice device) {
        if (!scanning) {
            stopLeScan();
            return;
        }
        if (device == null) {
            return;
        }
        final String name = device.getName();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (TextUtils.isEmpty(device.getAddress())) {
            return;
        }
        if (!scanning) {
            return;
        }
        if (scanListener != null && !scanListener.accept(name)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!scanning) {
                    return;
                }
                String deviceString = name + "@" + device.getAddress();
                if (!scannedDevices.contains(deviceString)) {
                    scannedDevices.add(deviceString);
                }
                if (scanListener != null) {
                    scanListener.onDeviceFound(device);
                }
            }
        });
    }

    /**
     * Reads the remote device's name; VsonPtConfig.deviceName keeps only the text before the first
     * '#', so "ABC#12" becomes "ABC".
     */
    private void updateDeviceName() {
        if (TextUtils.isEmpty(macAddress)) {
            return;
        }
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        deviceName = bluetoothAdapter.getRemoteDevice(macAddress).getName();
        VsonPtConfig.deviceName = !TextUtils.isEmpty(deviceName) && deviceName.contains("#") ? deviceName.split("#")[0] : deviceName;
    }

    /**
     * Model 0x30 and above supports gap labels. From Android 11 (API R) write pacing is turned on,
     * and paperMode 1 sets a 20 ms delay, but a model of 0x30 or above in paperMode 1 overrides
     * that to 10 ms. Below R that same combination turns pacing off. Example: API 30, paperMode 1,
     * model 0x31 gives useDelay true and 10 ms.
     */
    private void applyPrinterModel(int paperMode, int model) {
        this.paperMode = paperMode;
        this.model = model;
        VsonPtConfig.gapSupported = false;
        if (model >= 0x30) {
            VsonPtConfig.gapSupported = true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            useDelay = true;
            if (paperMode == 1) {
                delayMs = 20;
            }
        }
        if (model >= 0x30) {
            if (paperMode == 1) {
                useDelay = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    useDelay = true;
                    delayMs = 10;
                }
            }
        }
    }

    /**
     * Fields are two-digit hex strings, and 16-bit values arrive little-endian, so the high field
     * is put first before parsing: "80" at 3 and "01" at 4 give "0180" = 384 dots.
     */
    private void applyStatusFrame(String[] response) {
        Integer.parseInt(response[2].concat(response[1]), 0x10);
        lineWidthDots = Integer.parseInt(response[4].concat(response[3]), 0x10);
        pageMode = Integer.parseInt(response[5], 0x10);
        paperOut = Integer.parseInt(response[6], 0x10) == 1;
        coverOpen = Integer.parseInt(response[7], 0x10) == 1;
        lowBattery = Integer.parseInt(response[8], 0x10) == 1;
        paperJam = Integer.parseInt(response[9], 0x10) == 1;
        VsonPtConfig.printerWidth = lineWidthDots;
        VsonPtConfig.macAddress = macAddress;
        // A 12-field frame also carries paper mode and model at fields 10 and 11; a 13-field frame
        // is used here only for the extended-status flag at field 12.
        if (response.length == 12) {
            int paperModeTemp = Integer.parseInt(response[0xa], 0x10);
            int modelTemp = Integer.parseInt(response[0xb], 0x10);
            applyPrinterModel(paperModeTemp, modelTemp);
            VsonPtConfig.paperMode = paperModeTemp;
            VsonPtConfig.printerModel = modelTemp;
        }
        if (response.length == 13) {
            VsonPtConfig.extendedStatus = Integer.parseInt(response[0xc], 0x10) == 1;
        }
        // When idle, each status frame fires onConnected (message 2) 200 ms later, after the width
        // is written again.
        if (!printing) {
            handler.postDelayed(() -> {
                VsonPtConfig.printerWidth = lineWidthDots;
                handler.sendEmptyMessage(2);
            }, 200);
        }
        // Cover open, low battery or paper jam pause the job and return before the paper-out and
        // page-mode handling; low battery sends no message of its own.
        if (coverOpen || lowBattery || paperJam) {
            paused = true;
            printing = false;
            if (coverOpen) {
                Message msg = Message.obtain();
                msg.what = 13;
                msg.arg1 = Integer.parseInt(response[7], 0x10);
                handler.sendMessage(msg);
            }
            if (paperJam) {
                Message msg = Message.obtain();
                msg.what = 12;
                msg.arg1 = Integer.parseInt(response[9], 0x10);
                handler.sendMessage(msg);
            }
            return;
        }
        // Paper out only notifies the listener; the job state is left as it is.
        if (paperOut) {
            Message msg = Message.obtain();
            msg.what = 14;
            msg.arg1 = Integer.parseInt(response[6], 0x10);
            handler.sendMessage(msg);
        }
        // Page mode 0 with printing set means the printer has finished: fire onFinish, clear the
        // offsets and the data, and release busy. Without printing, a job whose first row has not
        // been sent fires onPrepare and sends the parameters; a job part-way through asks for
        // status again and sends the parameters 500 ms later. Raw jobs skip the parameters.
        if (pageMode == 0) {
            if (printing) {
                printing = false;
                handler.sendEmptyMessage(8);
                dataOffset = 0;
                busy = false;
                printData = null;
                if (VsonPtConfig.clearAfterPrint) {
                    VsonPtConfig.clearPrintCache();
                }
                lastOffset = 0;
                System.gc();
            } else {
                if (printData == null) {
                    return;
                }
                if (dataOffset == 0) {
                    handler.sendEmptyMessage(5);
                    handler.post(() -> {
                        if (!trimPages) {
                            sendPrintParams(totalPageCount, dataOffset, lastOffset, density);
                        }
                    });
                } else {
                    requestStatus();
                    handler.postDelayed(() -> {
                        if (!trimPages) {
                            sendPrintParams(totalPageCount, dataOffset, lastOffset, density);
                        }
                    }, 500);
                }
            }
        } else {
            // Nonzero page mode without data asks for status again; while printing it re-arms
            // idleTask so the start command goes out again 1 s after the latest status.
            if (printData == null) {
                requestStatus();
                return;
            }
            if (printing) {
                handler.removeCallbacks(idleTask);
                handler.postDelayed(idleTask, 1000);
            } else {
                handler.post(() -> {
                    if (!trimPages) {
                        sendPrintParams(totalPageCount, dataOffset, lastOffset, density);
                    }
                });
            }
        }
    }

    /**
     * Runs only with a MAC set, no open socket and no scan running. It tells the listener whether
     * pairing or a plain connect is starting, arms connectTimeoutTask and runs the blocking
     * connectSocket on the worker pool.
     */
    private void startConnect() {
        if (!TextUtils.isEmpty(macAddress) && socket == null && !scanning) {
            if (bluetoothAdapter == null) {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(macAddress);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (macAddress != null && remoteDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                        if (connectListener != null) {
                            connectListener.onPairing();
                        }
                    } else {
                        if (connectListener != null) {
                            connectListener.onConnecting();
                        }
                    }
                }
            });
            // Reset so the CONNECTED state set by connectSocket belongs to this attempt.
            connectionState = ConnectionState.FREE;
            // unpaired devices get a longer timeout to allow for pairing
            connectTimeoutMs = remoteDevice.getBondState() != BluetoothDevice.BOND_BONDED ? 40000L : 10000L;
            connectStartTime = System.currentTimeMillis();
            if (workerPool == null) {
                workerPool = Executors.newCachedThreadPool();
            }
            try {
                // Fixed RFCOMM service UUID; the same value is used again when a connect is
                // retried.
                BluetoothSocket newSocket = remoteDevice.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
                if (newSocket != null) {
                    Log.d("Printer->", "--prepare to connect: ".concat(macAddress));
                    handler.postDelayed(connectTimeoutTask, connectTimeoutMs);
                    socket = newSocket;
                    workerPool.execute(() -> connectSocket(remoteDevice));
                } else {
                    disconnect(true);
                    handler.sendEmptyMessage(MSG_CONNECT_FAILED);
                }
            } catch (IOException e) {
                disconnect(true);
                handler.sendEmptyMessage(MSG_CONNECT_FAILED);
            }
        }
    }

    /**
     * Runs only while the adapter is enabled, so with the adapter off scanning stays true and
     * onScanStopped is not called.
     */
    private void stopLeScan() {
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null && leScanCallback != null) {
                bluetoothAdapter.getBluetoothLeScanner().stopScan(leScanCallback);
            }
            cancelDiscovery();
            if (scanListener != null) {
                scanListener.onScanStopped();
            }
            scanning = false;
        }
    }

    /**
     * Runs on a worker thread: connects, starts the writer, sends the start command, then loops
     * reading frames until reading is cleared or a read fails. A failed connect is retried every
     * 500 ms within a time window. Outside that window it returns without a message, leaving
     * connectTimeoutTask to report the failure.
     */
    private void connectSocket(BluetoothDevice bluetoothDevice) {
        InputStream inputStream;
        ConnectionState connectionStateCurrent;
        try {
            cancelDiscovery();
            socket.connect();
            handler.removeCallbacks(connectTimeoutTask);
            connectionState = connectionStateCurrent = ConnectionState.CONNECTED;
        } catch (Exception e) {
            System.err.println((System.currentTimeMillis() - connectStartTime) + "--pair---->>" + e.toString() + "--" + connectTimeoutMs);
            // retry while still inside the allowed connect window
            if ((connectTimeoutMs > 10000 && System.currentTimeMillis() - connectStartTime < 30000) ||
                    (connectTimeoutMs == 10000 && (float) (System.currentTimeMillis() - connectStartTime) < 8000f)) {
                // Closes only the failed socket and keeps the worker pool, which the retry below
                // needs.
                disconnect(false);
                BluetoothSocket retrySocket;
                try {
                    retrySocket = socket = bluetoothDevice.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
                } catch (IOException e1) {
                    disconnect(true);
                    handler.sendEmptyMessage(MSG_CONNECT_FAILED);
                    return;
                }
                if (retrySocket != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (workerPool == null) {
                                workerPool = Executors.newCachedThreadPool();
                            }
                            workerPool.execute(() -> connectSocket(bluetoothDevice));
                        }
                    }, 500);
                } else {
                    handler.removeCallbacks(connectTimeoutTask);
                    handler.sendEmptyMessage(MSG_CONNECT_FAILED);
                }
            }
            return;
        }
        try {
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        } catch (IOException ioException) {
            disconnect(true);
            handler.sendEmptyMessage(MSG_CONNECT_FAILED);
            return;
        }
        reading = false;
        // If disconnect ran while the streams were being opened, connectionState no longer matches
        // the CONNECTED value just set, so the attempt is abandoned.
        if (connectionStateCurrent != connectionState || inputStream == null) {
            disconnect(true);
            handler.sendEmptyMessage(MSG_CONNECT_FAILED);
            return;
        } else {
            // Starts the writer only if none is running, so a second connect does not add a second
            // thread draining the same queue.
            if (!writing) {
                Executor pool = workerPool;
                if (pool != null) {
                    pool.execute(() -> sendQueuedPackets());
                }
            }
        }
        // Starts the handshake; connectedFlag is set only when a status frame arrives, and the
        // check 2 s later fails the connection if none has come while the read loop is still
        // running.
        sendStartPrint(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!connectedFlag && reading) {
                    disconnect(true);
                    handler.sendEmptyMessage(MSG_CONNECT_FAILED);
                }
            }
        }, 2000);
        // Set after the 2 s check is posted; that check also tests reading, so it stays silent if
        // the loop has already ended.
        reading = true;

        while (reading) {
            try {
                // Busy-polls available() and reads everything buffered as one chunk; -86 is 0xAA
                // as a signed byte, and only chunks longer than 5 bytes that start with two of
                // them are passed to the handler as message 4.
                int available = inputStream.available();
                if (available > 0) {
                    byte[] bArr = new byte[available];
                    // frames start with 0xAA 0xAA
                    if (inputStream.read(bArr) > 0x5 && bArr[0x0] == -86 && bArr[0x0] == bArr[0x1]) {
                        Message msg = Message.obtain();
                        msg.what = 0x4;
                        msg.obj = bArr;
                        handler.sendMessage(msg);
                    }
                }
            } catch (IOException e) {
                disconnectAndReset();
                break;
            }
        }
        // Closes the socket once the loop ends; socket is set to null even if close fails, so
        // startConnect can open a new one.
        BluetoothSocket current = socket;
        if (current != null) {
            try {
                current.close();
                socket = null;
            } catch (IOException localIOException1) {
                socket = null;
            }
        }
    }

    /**
     * Queues the one-byte status request 4, whose reply is a status frame; while busy it reports
     * error 345 instead.
     */
    private void requestStatus() {
        if (busy) {
            Message message = Message.obtain();
            message.what = 16;
            message.arg1 = 345;
            handler.sendMessage(message);
            return;
        }
        byte[] packet = new byte[1];
        packet[0] = (byte) 4;
        enqueue(packet);
    }

    /**
     * Runs 5 s after sendPing; unless an "ac" reply came in time, it drops the connection and
     * fires onOffline (message 9).
     */
    private void checkIdleStatus() {
        if (!idleReported) {
            disconnectAndReset();
            handler.sendEmptyMessage(0x9);
        }
    }

    /*** 手动蓝牙连接 */
    private void connectMac(String mac, ConnectListener connectListener) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        this.connectListener = connectListener;
        try {
            macAddress = mac;
            startConnect();
        } catch (Exception e) {
            System.err.println("connect-error-->" + e.toString());
        }
    }

    /**
     * Refuses packets unless the socket is CONNECTED, posting onConnectFailed and returning false;
     * accepted packets are written by the writer thread in queue order.
     */
    private boolean enqueue(byte[] bArr) {
        if (connectionState != ConnectionState.CONNECTED) {
            handler.sendEmptyMessage(MSG_CONNECT_FAILED);
            return false;
        }
        sendQueue.add(bArr);
        return true;
    }

    /**
     * With isPrint true the busy check is skipped, which lets pageCheckTask and idleTask send the
     * start command in the middle of a job.
     */
    private void sendStartPrint(boolean isPrint) {
        if (busy && !isPrint) {
            Message msg = Message.obtain();
            msg.what = 16;
            msg.arg1 = 345;
            handler.sendMessage(msg);
            return;
        }
        enqueue(new byte[]{1});
    }

    /**
     * Layout: 0x02, total (16-bit little-endian), offset (16-bit little-endian), lastOffset, label
     * type (2 for gap paper, otherwise 1), density, then label length and gap × 10 for gap paper
     * only. Example: total 300, offset 0, density 39 gives 02 2c 01 00 00 00 01 27.
     */
    private void sendPrintParams(int totalCount, int offset, int lastOffset, int density) {
        if (printData == null) {
            return;
        }
        boolean isGap = VsonPtConfig.gapSupported && VsonPtConfig.labelPaperType == VsonPtConfig.LabelPaperType.gap;
        int labelType = isGap ? 2 : 1;
        String totalHex = String.format("%04x", totalCount);
        String offsetHex = String.format("%04x", offset);
        String lastOffsetHex = String.format("%02x", lastOffset);
        String gapTypeHex = String.format("%02x", labelType);
        String densityHex = String.format("%02x", density);
        String printLenHex = String.format("%02x", VsonPtConfig.labelLength);
        String gapDotHex = String.format("%02x", (int) (VsonPtConfig.gapLength * 10));
        byte[] cmd = isGap ? new byte[10] : new byte[8];
        cmd[0] = 2;
        cmd[1] = (byte) (Integer.parseInt(totalHex.substring(2, 4), 16) & 0xff);
        cmd[2] = (byte) (Integer.parseInt(totalHex.substring(0, 2), 16) & 0xff);
        cmd[3] = (byte) (Integer.parseInt(offsetHex.substring(2, 4), 16) & 0xff);
        cmd[4] = (byte) (Integer.parseInt(offsetHex.substring(0, 2), 16) & 0xff);
        cmd[5] = (byte) (Integer.parseInt(lastOffsetHex, 16) & 0xff);
        cmd[6] = (byte) (Integer.parseInt(gapTypeHex, 16) & 0xff);
        cmd[7] = (byte) (Integer.parseInt(densityHex, 16) & 0xff);
        if (isGap) {
            cmd[8] = (byte) (Integer.parseInt(printLenHex, 16) & 0xff);
            cmd[9] = (byte) (Integer.parseInt(gapDotHex, 16) & 0xff);
        }
        enqueue(cmd);
    }

    /**
     * Sends one row and moves dataOffset on by blocksPerRow, so with 4 blocks per row an offset of
     * 8 sends row 2 and becomes 12. Nothing is sent while the printer reports a jam, open cover,
     * low battery or pause.
     */
    private void sendNextBlock() {
        if (printData == null || paperJam || coverOpen || lowBattery || paused) {
            return;
        }
        busy = true;
        // Only raw jobs (blocksPerRow 1, so dataOffset is the row index) trim the last row.
        if (!trimPages || dataOffset != printData.length - 1) {
            enqueue(printData[dataOffset / blocksPerRow]);
        } else {
            // drop trailing zero bytes of the last page
            byte[] page = printData[dataOffset / blocksPerRow];
            int end = 0;
            // Scans back to the last nonzero byte but stops above index 0, so a row that is all
            // zeros after its first byte goes out as a 1-byte packet.
            for (int i = page.length - 1; i > 0; i--) {
                if (page[i] != 0) {
                    end = i;
                    break;
                }
            }
            enqueue(Arrays.copyOf(page, end + 1));
        }
        dataOffset += blocksPerRow;
    }


    /**
     * Does nothing while the printer reports printing. When all rows are queued, raw jobs send the
     * end marker 0x82 0x82 (-0x7e is 0x82 as a signed byte), and other jobs schedule pageCheckTask
     * after 2 s; otherwise one more row is sent. The writer calls this after each large packet, so
     * rows go out one per write.
     */
    public void sendNextPageIfReady() {
        if (printing) {
            return;
        }
        printing = false;
        boolean hasNext = (printData == null || dataOffset / blocksPerRow >= printData.length) ? false : true;
        if (printData == null || !hasNext) {
            if (paused) {
                return;
            } else if (printData != null && !hasNext) {
                handler.removeCallbacks(pageCheckTask);
                handler.removeCallbacks(idleTask);
                if (trimPages) {
                    enqueue(new byte[]{-0x7e, -0x7e});
                } else {
                    handler.postDelayed(pageCheckTask, 2000);
                }
                return;
            } else {
                return;
            }
        }
        if (paused) {
            return;
        }
        sendNextBlock();
        return;
    }

    /**
     * Writer loop on a worker thread. poll does not block, so the loop spins while the queue is
     * empty, and it ends once writing is cleared or the pool is gone. Any write failure resets the
     * whole connection.
     */
    private void sendQueuedPackets() {
        if (workerPool == null) {
            return;
        }
        if (outputStream == null) {
            return;
        }
        writing = true;
        while (writing && workerPool != null) {
            byte[] data = sendQueue.poll();
            if (data == null) {
                continue;
            }
            try {
                // frame: AA AA <len> <payload> 55 55
                byte[] framed = new byte[data.length + 5];
                framed[0] = (byte) 0xAA;
                framed[1] = (byte) 0xAA;
                // The length is one byte, so the payload length is stored modulo 256.
                framed[2] = (byte) data.length;
                for (int i = 3; i < data.length + 3; i++) {
                    framed[i] = data[i - 3];
                }
                for (int i = data.length + 3; i < framed.length; i++) {
                    framed[i] = (byte) 0x55;
                }
                outputStream.write(framed);
                outputStream.flush();

                // Payloads longer than 23 bytes, or exactly 16, count as print rows: after the
                // optional pacing delay the next row is requested, so short commands such as the
                // 8-byte parameter packet do not move the job on.
                if (data.length > 23 ||
                        data.length == 16) {
                    try {
                        if (useDelay && delayMs > 0) {
                            Thread.sleep(delayMs);
                        }
                        handler.post(() -> sendNextPageIfReady());
                    } catch (InterruptedException e) {
                    }
                }

            } catch (Exception e2) {
                disconnectAndReset();
                break;
            }
        }
        // The stream is closed when the loop ends, and outputStream ends up null whether or not
        // close succeeds.
        if (outputStream != null) {
            try {
                outputStream.flush();
                outputStream.close();
            } catch (IOException localIOException) {
                outputStream = null;
            }
        }
        outputStream = null;
    }

    /**
     * Receives the payload as lowercase two-digit hex strings, and the first field picks the
     * handling. Status, a5, a4, 81 and 04 frames change job position or state; d1 to d3 report
     * printer faults; ac, ad, 06, 80 and 82 are forwarded to listeners. a8, and d1 or d2 reporting
     * the fault cleared, continue sending through the call at the end.
     */
    public void handleResponse(final String[] bArr) {
        if (bArr == null) {
            return;
        }
        // Only a status frame sets connectedFlag, which completes the handshake started in
        // connectSocket.
        if ("01".equals(bArr[0x0]) && bArr.length > 9) {
            connectedFlag = true;
            applyStatusFrame(bArr);
            updateDeviceName();
        } else if (bArr.length == 2 && "07".equals(bArr[0x0])) {
            "01".equals(bArr[1]);
            "00".equals(bArr[1]);
        } else if ("a5".equals(bArr[0x0])) {
            if (paused) {
                return;
            }
            // Example a5 00 01 08 00 02: remaining 0x0100 = 256, dataOffset 8, lastOffset 2. If
            // more can be sent and the printer is not printing, sending resumes after 100 ms; if
            // the printer reports 0, the job pauses and resumeTask continues it after 500 ms.
            int remaining = Integer.parseInt(bArr[2].concat(bArr[1]), 0x10);
            dataOffset = Integer.parseInt(bArr[4].concat(bArr[3]), 0x10);
            lastOffset = Integer.parseInt(bArr[5], 0x10);
            handler.removeCallbacks(pageCheckTask);
            handler.removeCallbacks(idleTask);
            if (remaining > 0 && !printing) {
                paused = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dataOffset == 0) {
                            handler.sendEmptyMessage(6);
                        }
                        sendNextPageIfReady();
                    }
                }, 100);
            } else if (remaining == 0) {
                if (!paused) {
                    handler.removeCallbacks(resumeTask);
                    handler.postDelayed(resumeTask, 500);
                }
                paused = true;
            }
            busy = true;
            printing = false;
        } else if ("a4".equals(bArr[0x0])) {
            if (paused) {
                return;
            }
            // The printer sets the restart position itself. Sending pauses, write pacing is
            // switched on, pending tasks are dropped, and resumeTask continues from that position
            // 100 ms later.
            dataOffset = Integer.parseInt(bArr[2].concat(bArr[1]), 0x10);
            lastOffset = Integer.parseInt(bArr[3], 0x10);
            printing = false;
            paused = true;
            busy = true;
            useDelay = true;
            handler.removeCallbacks(resumeTask);
            handler.removeCallbacks(pageCheckTask);
            handler.removeCallbacks(idleTask);
            handler.postDelayed(resumeTask, 100);
        } else if ("a7".equals(bArr[0x0])) {
            if (paused) {
                return;
            }
            paused = true;
        } else {
            Message message;
            if ("a8".equals(bArr[0x0])) {
                if (!paused) {
                    return;
                }
                printing = false;
                busy = true;
                paused = false;
            } else if ("04".equals(bArr[0x0])) {
                // Status "00" ends a paused job that had started: onFinish fires and the job state
                // is cleared; page mode and offset go to 0 in any case.
                if ("00".equals(bArr[1])) {
                    if (paused && dataOffset != 0) {
                        handler.sendEmptyMessage(8);
                        printData = null;
                        dataOffset = 0;
                        busy = false;
                        paused = false;
                        lastOffset = 0;
                        if (VsonPtConfig.clearAfterPrint) {
                            VsonPtConfig.clearPrintCache();
                        }
                        System.gc();
                    }
                    pageMode = 0;
                    dataOffset = 0;
                }
                return;
            } else if ("ac".equals(bArr[0x0])) {
                // Reply to sendPing: cancels the offline timer and fires onOnline (message 10).
                idleReported = true;
                handler.removeCallbacks(statusQueryTask);
                VsonPtConfig.printerWidth = lineWidthDots;
                handler.sendEmptyMessage(10);
                return;
            } else if ("ad".equals(bArr[0x0])) {
                // Error code for onError; arg2 is the third field when the frame has exactly three
                // fields, otherwise -1.
                message = Message.obtain();
                message.what = 16;
                message.arg1 = Integer.parseInt(bArr[1], 0x10);
                int parse = bArr.length != 3 ? -1 : Integer.parseInt(bArr[2], 0x10);
                message.arg2 = parse;
                handler.sendMessage(message);
                return;
            } else if ("06".equals(bArr[0x0])) {
                message = Message.obtain();
                message.what = 11;
                message.arg1 = Integer.parseInt(bArr[1], 0x10);
                message.arg2 = Integer.parseInt(bArr[2], 0x10);
                handler.sendMessage(message);
                return;
            } else if ("d1".equals(bArr[0x0])) {
                message = Message.obtain();
                message.what = 12;
                message.arg1 = Integer.parseInt(bArr[1], 0x10);
                // Jam cleared (field 1 not 1) sets printing false and falls through to send the
                // next row; a jam returns with sending stopped.
                paperJam = message.arg1 == 1;
                handler.sendMessage(message);
                if (paperJam) {
                    return;
                }
                printing = false;
            } else if ("d2".equals(bArr[0x0])) {
                message = Message.obtain();
                message.what = 13;
                message.arg1 = Integer.parseInt(bArr[1], 0x10);
                coverOpen = message.arg1 == 1;
                handler.sendMessage(message);
                if (coverOpen) {
                    return;
                }
                printing = false;
            } else if ("d3".equals(bArr[0x0])) {
                message = Message.obtain();
                message.what = 14;
                message.arg1 = Integer.parseInt(bArr[1], 0x10);
                paperOut = message.arg1 == 1;
                handler.sendMessage(message);
                return;
            } else if ("80".equals(bArr[0x0])) {
                // Reply to sendRangeCheck: setting waitingAck stops the 3 s timeout from reporting
                // false, the result is true when field 1 is 1, and a 0 pauses the job.
                waitingAck = true;
                handler.removeCallbacks(ackTimeoutTask);
                message = Message.obtain();
                message.what = 17;
                message.arg1 = Integer.parseInt(bArr[1], 0x10);
                paused = message.arg1 == 0;
                handler.sendMessage(message);
                return;
            } else if ("81".equals(bArr[0x0])) {
                // Fields 1 to 4 form a 32-bit little-endian position that becomes both dataOffset
                // and lastOffset; sending then resumes at once through resumeTask.
                dataOffset = lastOffset = Integer.parseInt(bArr[4].concat(bArr[3]).concat(bArr[2]).concat(bArr[1]), 0x10);
                printing = false;
                paused = true;
                busy = true;
                useDelay = true;
                handler.removeCallbacks(resumeTask);
                handler.removeCallbacks(pageCheckTask);
                handler.removeCallbacks(idleTask);
                handler.post(resumeTask);
                return;
            } else {
                // Reply to the raw end marker 0x82 0x82: fires onComplete (message 18); any other
                // unknown frame is ignored.
                if ("82".equals(bArr[0x0]) && bArr.length == 2 && "82".equals(bArr[1])) {
                    message = Message.obtain();
                    message.what = 18;
                    handler.sendMessage(message);
                }
                return;
            }
            // Reached only through a8 and the cleared d1 and d2 cases; the other branches return
            // earlier.
            sendNextPageIfReady();
        }
    }

    /**
     * Packet: 0x80, the low byte of type, then start and end as 32-bit big-endian, unlike the
     * little-endian fields elsewhere. Example: start 0x1000 becomes 00 00 10 00. The ack timer
     * reports onResult(false) after 3 s unless an 80 reply arrives first.
     */
    public void sendRangeCheck(int type, long start, long end, ResultListener2 listener) {
        if (busy) {
            Message msg = Message.obtain();
            msg.what = 16;
            msg.arg1 = 345;
            handler.sendMessage(msg);
            return;
        }
        waitingAck = false;
        resultListener = listener;
        String hexStart = String.format("%08x", Long.valueOf(start));
        String hexEnd = String.format("%08x", Long.valueOf(end));
        byte[] packet = new byte[10];
        packet[0] = (byte) 0x80;
        packet[1] = (byte) (type & 0xff);
        packet[2] = (byte) (Integer.parseInt(hexStart.substring(0, 2), 0x10) & 0xff);
        packet[3] = (byte) (Integer.parseInt(hexStart.substring(2, 4), 0x10) & 0xff);
        packet[4] = (byte) (Integer.parseInt(hexStart.substring(4, 6), 0x10) & 0xff);
        packet[5] = (byte) (Integer.parseInt(hexStart.substring(6, 8), 0x10) & 0xff);
        packet[6] = (byte) (Integer.parseInt(hexEnd.substring(0, 2), 0x10) & 0xff);
        packet[7] = (byte) (Integer.parseInt(hexEnd.substring(2, 4), 0x10) & 0xff);
        packet[8] = (byte) (Integer.parseInt(hexEnd.substring(4, 6), 0x10) & 0xff);
        packet[9] = (byte) (Integer.parseInt(hexEnd.substring(6, 8), 0x10) & 0xff);
        enqueue(packet);
        handler.removeCallbacks(ackTimeoutTask);
        handler.postDelayed(ackTimeoutTask, 3000);
    }

    /**
     * Rejects an empty or malformed address; checkBluetoothAddress accepts only upper-case hex. If
     * already connected to the same MAC it only resends the start command, and a different MAC
     * drops the current link first.
     */
    public void connect(Context context, String mac, ConnectListener listener) {
        if (TextUtils.isEmpty(mac)) {
            throw new IllegalArgumentException("mac address is null or empty!");
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            throw new IllegalArgumentException("mac address is not correct! make sure it's upper case!");
        }


        if (!TextUtils.isEmpty(macAddress) && isConnected()) {
            if (mac.equals(macAddress)) {
                sendStartPrint(false);
                return;
            }
            disconnectAndReset();
        }
        // The receiver is registered once, on the application context that release unregisters
        // from. It only acts for the current MAC: bond changes go to the listener, and an ACL
        // disconnect of a connected printer resets the link.
        if (bondReceiver == null) {
            bondReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (action != null && device != null && device.getAddress().equals(macAddress)) {
                        if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                            if (connectListener != null) {
                                connectListener.onBondStateChanged(device.getBondState());
                            }
                        } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                            if (isConnected()) {
                                disconnectAndReset();
                            }
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            context.getApplicationContext().registerReceiver(bondReceiver, intentFilter);
        }
        this.context = context;
        connectMac(mac, listener);
    }

    /**
     * Clearing writing and reading ends both loops on their next pass, and closing the socket ends
     * any blocking socket I/O. With shutdownPool false, as in a connect retry, the pool is kept
     * for the next attempt; otherwise it is shut down with shutdownNow and dropped.
     */
    public void disconnect(boolean shutdownPool) {
        writing = false;
        reading = false;
        VsonPtConfig.gapSupported = false;
        VsonPtConfig.extendedStatus = false;
        connectionState = ConnectionState.FREE;
        BluetoothSocket current = socket;
        if (current != null) {
            try {
                current.close();
                socket = null;
            } catch (IOException localIOException1) {
                socket = null;
            }
        }
        if (shutdownPool) {
            ExecutorService pool = workerPool;
            if (pool != null) {
                pool.shutdownNow();
            }
            workerPool = null;
        }
        System.gc();
    }

    /**
     * The msg* fields name the what codes that the methods send to the handler built here;
     * listener callbacks therefore run on the main thread.
     */
    public VsonPtBlue() {
        msgConnectFailed = 1;
        msgConnected = 2;
        msgResponse = 4;
        msgPrepare = 5;
        msgPrintStart = 6;
        msgFinish = 8;
        msgOffline = 9;
        msgOnline = 10;
        msgCommandResult = 11;
        msgPaperJam = 12;
        msgCoverOpen = 13;
        msgPaperOut = 14;
        msgDisconnected = 15;
        msgError = 16;
        msgResult = 17;
        msgComplete = 18;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        if (connectListener != null) {
                            connectListener.onConnectFailed();
                        }
                        break;
                    case 2:
                        if (connectListener != null) {
                            connectListener.onConnected(deviceName);
                        }
                        break;
                    case 4: {
                        byte[] bytes = (byte[]) msg.obj;
                        // bytes[2] is the payload length as a signed byte, so lengths above 127
                        // read as negative and, like lengths that run past the chunk, are dropped.
                        // Example: AA AA 02 07 01 55 55 gives ["07", "01"].
                        if (bytes != null && bytes.length >= 5) {
                            int length = bytes[2];
                            if (length <= 0 || length + 3 > bytes.length) {
                                return;
                            }
                            String[] args = new String[length];
                            for (int i = 3; i < length + 3; i++) {
                                args[i - 3] = String.format("%02x", Byte.valueOf(bytes[i]));
                            }
                            handleResponse(args);
                            break;
                        }
                        return;
                    }
                    case 5:
                        if (printListener != null) {
                            printListener.onPrepare();
                        }
                        break;
                    case 6:
                        if (printListener != null) {
                            printListener.onPrintStart();
                        }
                        break;
                    case 8:
                        if (printListener != null) {
                            printListener.onFinish();
                        }
                        VsonPtConfig.printContent = null;
                        System.gc();
                        break;
                    case 9:
                        if (stateListener != null) {
                            stateListener.onOffline();
                        }
                        break;
                    case 10:
                        if (stateListener != null) {
                            stateListener.onOnline();
                        }
                        break;
                    case 11:
                        if (connectListener != null) {
                            connectListener.onCommandResult(msg.arg1 == 1, msg.arg2);
                        }
                        break;
                    case 12:
                        if (connectListener != null) {
                            connectListener.onPaperJamChanged(paperJam);
                        }
                        break;
                    case 13:
                        if (connectListener != null) {
                            connectListener.onCoverOpenChanged(coverOpen);
                        }
                        break;
                    case 14:
                        if (connectListener != null) {
                            connectListener.onPaperOutChanged(paperOut);
                        }
                        break;
                    case 15:
                        if (connectListener != null) {
                            connectListener.onDisconnected();
                        }
                        break;
                    case 16: {
                        // Error codes passed to onError: 6 becomes 2, 345 (busy) stays 345, and
                        // any other code becomes 1.
                        int arg = 1;
                        if (msg.arg1 == 6) {
                            arg = 2;
                        } else if (msg.arg1 == 345) {
                            arg = 345;
                        }
                        if (connectListener != null) {
                            connectListener.onError(arg, msg.arg2);
                        }
                        break;
                    }
                    case 17:
                        if (resultListener != null) {
                            resultListener.onResult(msg.arg1 == 1);
                        }
                        break;
                    case 18:
                        if (resultListener != null) {
                            resultListener.onComplete();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // Runs 2 s after the last row of a non-raw job is queued: if every row has gone, it marks
        // printing and sends the start command; if a reply has moved dataOffset back, it sends
        // more rows.
        pageCheckTask = new Runnable() {
            @Override
            public void run() {
                if (!paused && printData != null) {
                    if (dataOffset / blocksPerRow >= printData.length) {
                        printing = true;
                        sendStartPrint(true);
                    } else {
                        busy = true;
                        sendNextPageIfReady();
                    }
                }
            }
        };
        // Runs 1 s after the latest nonzero-page-mode status while printing, and resends the start
        // command unless the job is paused or the link is down.
        idleTask = new Runnable() {
            @Override
            public void run() {
                if (printing && isConnected() && !paused) {
                    sendStartPrint(true);
                }
            }
        };
        // Acts only if still paused, so a resume that has already happened is not repeated.
        resumeTask = new Runnable() {
            @Override
            public void run() {
                if (!paused) {
                    return;
                }
                paused = false;
                sendNextPageIfReady();
            }
        };
        connectTimeoutMs = 10000L;
        connectStartTime = 0L;
        // Fires only if the socket never reached CONNECTED: a bonded attempt (10 s) reports
        // onConnectFailed, and an unbonded one (40 s) reports onPairTimeout.
        connectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                if (connectionState != ConnectionState.CONNECTED) {
                    disconnect(true);
                    if (connectTimeoutMs != 10000L) {
                        if (connectListener != null) {
                            connectListener.onPairTimeout();
                        }
                    } else {
                        handler.sendEmptyMessage(MSG_CONNECT_FAILED);
                    }
                }
            }
        };
        scanning = false;
        bondReceiver = null;
        busy = false;
        idleReported = false;
        statusQueryTask = () -> checkIdleStatus();
        waitingAck = false;
        // Reports a failed result only if no 80 reply has arrived since sendRangeCheck cleared
        // waitingAck.
        ackTimeoutTask = new Runnable() {
            @Override
            public void run() {
                if (!waitingAck && resultListener != null) {
                    resultListener.onResult(false);
                }
            }
        };
        paused = false;
        lineWidthDots = 384;
        trimPages = false;
        totalPageCount = 0;
        dataOffset = 0;
        lastOffset = 0;
        maxDensity = 39;
        density = 39;
        blocksPerRow = 4;
        printing = false;
        useDelay = false;
        delayMs = 5;
        model = 0;
        paperMode = 0;
        writing = false;
        reading = false;
        // Created here once; disconnect(true) drops it, and startConnect creates a new one before
        // connecting.
        workerPool = Executors.newCachedThreadPool();
        sendQueue = new LinkedBlockingQueue<>();
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
    }

    /**
     * CONNECTED only from a successful socket.connect until the next disconnect; enqueue depends
     * on it.
     */
    public enum ConnectionState {
        CONNECTED,
        FREE
    }

}
