/*
 * Builds the module list request from an SMReq, reading the grade id, VIP status and volume from
 * user helpers rather than from the request. A nonzero menu_id selects the menu-based operation
 * with menu_id and volume. A menu_id of 0 selects the book-based operation with book_id. The
 * response is typed as a list of SMInfo via postEdu.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SMInfo;
import com.pelbelor.xxxx.aphone.qiaokao.req.SMReq;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class SMInfoRequest extends BaseRequest {


    @Override
    public Request2 build(Object... objects) {

        HashMap<String,Object> params = new HashMap<>(4);
        SMReq smReq = (SMReq) objects[0];

        params.put("grade_id", UserPeriodHelper.getGradeId());

        // if_vip is sent as 1 or 0 rather than a boolean, based on membership for the current
        // period.
        if(MembershipUtil.hasVipForType(UserPeriodHelper.getPeriod())){
            params.put("if_vip",1);
        }else {
            params.put("if_vip",0);
        }
        if(smReq.menu_id != 0){
            params.put("menu_id",smReq.menu_id);
            params.put("volume",UserPeriodHelper.getVolume());
            params.put("op_path", "appmenu/menu/getrecommendsolutionmodules");
        }else {
            params.put("book_id",smReq.book_id);
            params.put("op_path", "appmenu/menu/getbookrecommendsolutionmodules");
        }
        TypeToken<List<SMInfo>> typeToken = new TypeToken<List<SMInfo>>() {
        };
        Request2 request = new ReaderResult(typeToken).postEdu(params);
        return request;
    }

}
