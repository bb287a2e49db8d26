// Stand-in for BGAQRCode's ZXing scanner view (cn.bingoogolapple.qrcode), the served version lacks this API: the
// camera preview with torch; pictures and, while spotting, preview frames are decoded with zxing's reader.
// Methods have the library's names; the torch flag is named for its use.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
