/*
 * Builds the paged request for printing modules under a catalog.
 * getNewPrintingModuleListByCatalogId puts nine caller values plus a fixed business_id of 5 into
 * the map, posts through postEdu and parses the reply as a list of PrintEntity. createRequest
 * expects exactly those nine values by position.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.print.PrintEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 根据目录获取栏目模块列表
 */
public class GetNewPrintingModuleListRequest extends RequestFactory {
    @Override
    public Request2 createRequest(Object... args) {
        // The positions are book type, catalog, edition, grade, search text (the only String, at
        // args[4]), subject, volume, page number and page size. A null in any Integer slot fails
        // on unboxing.
        return getNewPrintingModuleListByCatalogId((Integer) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3],
                (String) args[4], (Integer) args[5], (Integer) args[6], (Integer) args[7], (Integer) args[8]);
    }

    public Request2 getNewPrintingModuleListByCatalogId(int book_type, int catalog_id, int edition_id, int grade_id,
                                                        String search_content, int subject_id, int volume, int page_no, int page_size) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("book_type", book_type);
        // Callers cannot set business_id; every request from this class carries 5.
        map.put("business_id", 5);
        map.put("page_no", page_no);
        map.put("page_size", page_size);
        map.put("subject_id", subject_id);
        map.put("catalog_id", catalog_id);
        map.put("edition_id", edition_id);
        map.put("search_content", search_content);
        map.put("volume", volume);
        map.put("grade_id", grade_id);
        map.put("op_path", "printing.resource.getnewprintingmodulelistbycatalogid");
        TypeToken token = new TypeToken<List<PrintEntity>>() {
        };
        return new ReaderResult<List<PrintEntity>>(token).postEdu(map);
    }
}
