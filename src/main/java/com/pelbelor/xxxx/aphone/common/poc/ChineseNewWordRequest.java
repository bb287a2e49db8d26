/*
 * Fetches the new characters for one se_id through postChinese, decoding the reply as a list of
 * StrokeOrderUnitCharEntity.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.StrokeOrderUnitCharEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;
import java.util.List;

public class ChineseNewWordRequest extends RequestFactory {

    public static Request2 build(int seId) {
        HashMap<String, Object> req = new HashMap<>();
        req.put("se_id", seId);
        req.put("op_path", "cn.book.getcnnewwordbyseid");
        // The anonymous TypeToken subclass keeps the List element type at runtime, which a plain
        // class literal cannot carry because of erasure.
        TypeToken<List<StrokeOrderUnitCharEntity>> type = new TypeToken<List<StrokeOrderUnitCharEntity>>() {
        };
        return new ReaderResult<List<StrokeOrderUnitCharEntity>>(type).postChinese(req);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // args[0] must be an Integer, and anything else fails the cast.
        return build((int) args[0]);
    }
}
