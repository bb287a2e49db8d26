/*
 * Fetches a page of exam papers filtered by subject, grade, term, edition and province, decoded as
 * a list of ExaminationPaperEntity. create unpacks seven positional arguments, six Integers and
 * one String, and passes them to an instance method.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ExaminationPaperEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class PaperListRequest extends BaseRequest {
    @Override
    public Request2 create(Object... params) {
        // The fifth argument is the province code String and all others are Integers. Putting
        // edition before term still runs, but it sends each value under the other key.
        return getPaperList((int) params[0], (int) params[1], (int) params[2], (int) params[3], (String) params[4], (int) params[5], (int) params[6]);
    }

    public Request2 getPaperList(int subject_id, int grade_id, int paper_term, int edition_id, String province_code, int page_no, int page_size) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("subject_id", subject_id);
        // edition_id goes out under the key paper_edition_id.
        requestParams.put("paper_edition_id", edition_id);
        requestParams.put("grade_id", grade_id);
        requestParams.put("term", paper_term);
        requestParams.put("province_code", province_code);
        requestParams.put("page_no", page_no);
        requestParams.put("page_size", page_size);
        requestParams.put("op_path", "resource.paper.getpaperlist");
        TypeToken typeToken = new TypeToken<List<ExaminationPaperEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(requestParams);
    }
}
