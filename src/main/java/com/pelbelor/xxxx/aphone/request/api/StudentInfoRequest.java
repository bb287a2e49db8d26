/*
 * Fetches the student's info as an OldUserEntity through postUser. In the result callback it
 * copies the memberInfo of the cached user from OwnApplicationLike onto the newly parsed entity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.OldUserEntity;

import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：学生信息接口类
 *
 * @ClassName: StudentInfoRequest
 */
public class StudentInfoRequest extends BaseRequest {
    public StudentInfoRequest() {

    }

    public static Request2 buildStudentInfoRequest() {
        HashMap<String, Object> jo = new HashMap<>();
        jo.put("op_path", "information.userinfo.getstudentinfov3");
        Request2 mRequest = new ReaderResult(OldUserEntity.class).postUser(jo);
        mRequest.setResultCallback(new Request2.Callback() {
            @Override
            public void onResult(AbsResult result) {
                // The copy is skipped when there is no result object or no cached user. getR() is
                // not checked here, only that getT() is non-null.
                if (result.getT() != null && OwnApplicationLike.getUserInfo() != null) {
                    ((OldUserEntity) result.getT()).memberInfo = OwnApplicationLike.getUserInfo().memberInfo;
                }
            }
        });
        return mRequest;
    }

    @Override
    public Request2 buildRequest(Object... args) {
        return buildStudentInfoRequest();
    }

}
