/*
 * Builds the request that reads card details from an image, sending the given value unchanged as
 * img_url and expecting an OCRResultEntity.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.pelbelor.xxxx.aphone.entity.OCRResultEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class GetCardInfoByImgRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... params) {
        // No cast is done, so any object, including null, reaches img_url.
        return build(params[0]);
    }

    public Request2 build(Object img){
        HashMap<String, Object> map = new HashMap<>();
        map.put("img_url", img);
        map.put("op_path","pay.member.getcardinfobyimg");

        return new ReaderResult<>(OCRResultEntity.class).postEdu(map);
    }
}
