// Stand-in for BGAQRCode's ZXing scanner view (cn.bingoogolapple.qrcode), the served version lacks this API: the
// camera preview with torch; pictures and, while spotting, preview frames are decoded with zxing's reader.
// Methods have the library's names; the torch flag is named for its use.
package cn.bingoogolapple.qrcode.core;

/** Which kinds of codes to look for. */
public enum BarcodeType {
    ALL, ONE_DIMENSION, TWO_DIMENSION, ONLY_QR_CODE
}
