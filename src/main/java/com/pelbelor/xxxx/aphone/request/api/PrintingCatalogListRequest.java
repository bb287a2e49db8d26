/*
 * Fetches a printing catalog list filtered by book type, subject, edition, volume, grade and an
 * optional search text, posted through postEdu and typed as a list of PrintEntity. createRequest
 * maps nine positional arguments onto getPrintingCatalogList.
 */
package com.pelbelor.xxxx.aphone.request.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.print.PrintEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 *
 * 自适应打印教材目录接口
 *
 */
public class PrintingCatalogListRequest extends RequestApi {
    @Override
    public Request2 createRequest(Object... objects) {
        // Order matters: exercise_type, book_type, edition_id, grade_id, search_content,
        // subject_id, volume, tableOfContent_id, businessId; index 4 must be a String or null,
        // every other slot an Integer.
        return getPrintingCatalogList((int)objects[0], (int)objects[1], (int)objects[2],
                (int)objects[3], (String)objects[4], (int)objects[5],
                (int)objects[6], (int)objects[7],(int)objects[8]);
    }

    public Request2 getPrintingCatalogList(int exercise_type, int book_type,
                                           int edition_id, int grade_id, String search_content,
                                           int subject_id, int volume, int tableOfContent_id,
                                           int businessId) {

        Map<String, Object> params = new HashMap<>();
        params.put("book_type", book_type);
        params.put("business_id", 5);
        params.put("subject_id", subject_id);
        params.put("edition_id", edition_id);
        // search_content is left out of the map when null or empty, so no empty filter is sent.
        if (!TextUtils.isEmpty(search_content))
            params.put("search_content", search_content);
        params.put("volume", volume);
        params.put("grade_id", grade_id);
        params.put("op_path", "printing.resource.getnewprintingcataloglist");

        TypeToken<List<PrintEntity>> typeToken = new TypeToken<List<PrintEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }

}
