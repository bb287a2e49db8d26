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
    }

    default void connected(String address) {
    }

    default void onReady() {
    }

    default void onConnectFailed() {
        onFailed();
        connectFail();
    }

    default void onFailed() {
    }

    default void connectFail() {
    }

    default void onDisconnected() {
    }

    default void onCommandResult(boolean ok, int code) {
        onResult(ok);
        onCodeReceived(ok ? 1 : 0, code);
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
}
