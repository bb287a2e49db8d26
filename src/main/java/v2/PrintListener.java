package v2;

/** Progress of one print job: prepared, data sent/printing, finished. */
public interface PrintListener {
    default void onPrepare() {
    }

    /** The data goes to the printer (onTransfer, onPrinting). */
    default void onPrintStart() {
        onTransfer();
        onPrinting();
    }

    default void onTransfer() {
    }

    default void onPrinting() {
    }

    default void onFinish() {
    }
}
