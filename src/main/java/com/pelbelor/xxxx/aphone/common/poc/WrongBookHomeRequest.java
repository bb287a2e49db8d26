/*
 * Requests the wrong-answer notebook home data and decodes an RspWrongBookEntity. The map carries
 * only the operation path.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.RspWrongBookEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class WrongBookHomeRequest extends RequestFactory {
    @Override
    public Request2 createRequest(Object... params) {
        HashMap<String, Object> req = new HashMap<>();
        req.put("op_path", "exercise.notebook.getnoteerrorhome");
        TypeToken<RspWrongBookEntity> type = new TypeToken<RspWrongBookEntity>() {
        };
        return new ReaderResult<RspWrongBookEntity>(type).postEdu(req);
    }
}
