package v2;

/**
 * Events of a printer connection. The printer library reports pairing, connecting, connected
 * (with the device name), failure, disconnection, command results, paper and cover states and
 * errors; each has a default that passes it on to the other names listeners of the app use
 * (onConnected/connected, onFailed/onConnectFailed/connectFail, onResult, onStatusChanged, ...),
 * so a listener overrides only those it handles.
 */
public interface ConnectListener {
    default void onPairing() {
    }

    default void onPairTimeout() {
        onTimeout();
        onFailed();
    }

    default void onConnecting() {
    }

    default void onConnected(String deviceName) {
        onConnected();
        connected(deviceName);
        onReady();
    }

    default void onConnected() {
        onConnectResult(true);
    }

    default void onReady() {
    }

    default void onConnectFailed() {
        onFailed();
    }

    default void onFailed() {
        connectFail();
        onConnectError();
        onConnectResult(false);
    }

    default void connectFail() {
    }

    default void onDisconnected() {
    }

    default void onCommandResult(boolean ok, int code) {
        onResult(ok);
        onCodeReceived(ok ? 1 : 0, code);
        onStatusReceived(ok, code);
    }

    default void onResult(boolean ok) {
    }

    default void onCodeReceived(int code, int extra) {
    }

    default void onPaperJamChanged(boolean jammed) {
        onStatusChanged(!jammed);
    }

    default void onCoverOpenChanged(boolean open) {
        onStatusChanged(!open);
    }

    default void onPaperOutChanged(boolean out) {
        onStatusChanged(!out);
    }

    default void onStatusChanged(boolean ok) {
        onCanUseChanged(ok);
    }

    default void onError(int error, int code) {
        onMessage("error " + error + ", " + code);
        onStateChanged(error, code);
    }

    default void onMessage(String message) {
    }

    default void onStateChanged(int state, int code) {
    }

    default void onBondStateChanged(int bondState) {
    }

    default void onProgressChanged(int progress, int total) {
    }

    /** A status answer of the printer (success, status code). */
    default void onStatusReceived(boolean ok, int status) {
        onPrinterState(status);
    }

    default void onPrinterState(int state) {
    }

    /** Bluetooth was switched on or off. */
    default void onEnabledChanged(boolean enabled) {
        onEnableChanged(enabled);
        onStateChanged(enabled);
        onBluetoothStateChanged(enabled);
    }

    default void onEnableChanged(boolean enabled) {
    }

    default void onStateChanged(boolean enabled) {
    }

    default void onBluetoothStateChanged(boolean enabled) {
    }

    default void onValueChanged(int value) {
        onValueReceived(value);
    }

    default void onValueReceived(int value) {
    }

    default void onConnectResult(boolean success) {
    }

    default void onConnectError() {
    }

    default void connected(String address) {
    }

    default void onTimeout() {
    }

    /** The printer became usable (or not): paper, cover and jam all fine. */
    default void onCanUseChanged(boolean canUse) {
    }

    default void onCanUseTypeChanged(boolean canUse, int type) {
    }

    default void onFinished() {
    }

    default void onPrintResult(boolean success) {
    }

    default void bluetoothInit() {
    }

    default void onSearching() {
    }

    default void searchingStop() {
    }

    default void onScanStateChanged(boolean scanning) {
    }

    default void onScanFinished() {
    }

    default void onDeviceFound(String device) {
    }

    default void onConnectStateChanged(int type, int cause) {
    }

    default void onConnectTypeChanged(boolean connected, int connectType) {
    }

    default void onReconnect(boolean reconnecting) {
    }

    default void onDisconnectReason(int code) {
    }

    default void onDpiChanged() {
    }

    default void onPadForbidden(boolean forbidden) {
    }

    default void onFlagChanged(boolean flag) {
    }

    default void onElectricityChanged(boolean charging, int percent) {
    }

    default void onQuantity(int quantity) {
    }

    default void onVoltage(String voltage) {
    }

    default void onPlugChanged(boolean plugged) {
    }

    default void onStatusChanged(int currentStatus, int lastStatus) {
    }
}
