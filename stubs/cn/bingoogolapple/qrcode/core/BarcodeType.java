// Stand-in for BGAQRCode's ZXing scanner view (cn.bingoogolapple.qrcode), the served version lacks this API: the
// camera preview with torch; there is no barcode decoder on the class path here, so no code is ever read
// (decoding a picture answers null). Methods keep the one-letter names their callers use.
package cn.bingoogolapple.qrcode.core;

/** Which kinds of codes to look for. */
public enum BarcodeType {
    ALL, ONE_DIMENSION, TWO_DIMENSION, ONLY_QR_CODE
}
