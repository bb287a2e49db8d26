/*
 * Builds the paged keyword search for printing modules. searchPrintingModuleList takes the same
 * nine values as the catalog listing request and adds a fixed business_id of 5 and a different
 * op_path. It posts through postEdu and parses the reply as a list of PrintListEntity rather than
 * PrintEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.print.PrintListEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 根据关键词搜索栏目模块
 */

public class SearchPrintingModuleRequest extends RequestFactory {
    @Override
    public Request2 createRequest(Object... args) {
        // There are nine positional arguments: book type, catalog, edition, grade, search text at
        // args[4], subject, volume, page number and page size. Fewer than nine throws
        // ArrayIndexOutOfBoundsException.
        return searchPrintingModuleList((Integer) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3],
                (String) args[4], (Integer) args[5], (Integer) args[6], (Integer) args[7], (Integer) args[8]);
    }

    public Request2 searchPrintingModuleList(int book_type, int catalog_id, int edition_id, int grade_id,
                                             String search_content, int subject_id, int volume, int page_no, int page_size) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("book_type", book_type);
        map.put("business_id", 5);
        map.put("subject_id", subject_id);
        map.put("edition_id", edition_id);
        // The search text is sent exactly as given, including null, with no trimming or quote
        // stripping.
        map.put("search_content", search_content);
        map.put("volume", volume);
        map.put("grade_id", grade_id);
        map.put("catalog_id", catalog_id);
        map.put("page_no", page_no);
        map.put("page_size", page_size);
        map.put("op_path", "printing.resource.getsearchprintingmodulelist");
        TypeToken token = new TypeToken<List<PrintListEntity>>() {
        };
        return new ReaderResult<List<PrintListEntity>>(token).postEdu(map);
    }
}
