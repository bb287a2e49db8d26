/*
 * Submits the content of a QR code scan as the scan parameter and decodes the reply as a
 * MessageEn.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class QrScanSubmitRequest extends RequestFactory {
    public static Request2 build(String scan) {
        HashMap<String, Object> req = new HashMap<>();
        // The scanned string is passed on unchanged, with no parsing or length limit applied here.
        req.put("scan", scan);
        req.put("op_path", "qrcode.scan.submitqrcodescaninfo");
        TypeToken<MessageEn> type = new TypeToken<MessageEn>() {
        };
        return new ReaderResult<MessageEn>(type).postEdu(req);
    }
    @Override
    public Request2 createRequest(Object... args) {
        // args[0] must be a String or null.
        return build((String)args[0]);
    }
}
