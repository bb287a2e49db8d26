/*
 * Builds a request for the books linked to a scanned QR code within a subject. The reply is typed
 * as a List of QRCodeScanBookEntity, and the map is posted through ReaderResult.postEdu.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.QRCodeScanBookEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class QrCodeBookListRequest
    extends BaseRequest {
    /**
     * The QR code is taken as an int, so scanned text must be converted to a number first, and
     * values outside the int range cannot be passed.
     */
    public static Request2 buildBookListByQrCode(int qr_code, int subject_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("qr_code", qr_code);
        map.put("subject_id", subject_id);
        map.put("op_path", "qrcode.scan.getbooklistbyqrcode");
        TypeToken<List<QRCodeScanBookEntity>> typeToken = new TypeToken<List<QRCodeScanBookEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // The arguments are qr_code then subject_id, both boxed Integers.
        return buildBookListByQrCode((int) objects[0], (int) objects[1]);
    }
}
