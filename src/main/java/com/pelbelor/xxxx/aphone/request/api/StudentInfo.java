/*
 * Builds the request for the logged-in student's profile, choosing the v4 or v3 operation by the
 * app's package name. It attaches a callback that carries the cached member info over to the
 * freshly decoded UserEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import java.util.HashMap;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 获取学生信息
 */
public class StudentInfo extends BaseRequest {

    public static Request2 getStudentInfo() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        String appPkgName = OauthApplicationLike.getOauthApplicationContext().getApplicationContext().getPackageName();
        // Only the three listed package names use getstudentinfov4; every other package gets v3.
        if (appPkgName.equals("com.pelbelor.hyw.aphone")
                || appPkgName.equals("com.pelbelor.yhxx.aphone")
                || appPkgName.equals("com.pelbelor.huajiaoxx.aphone")
                ){
            params.put("op_path", "information.userinfo.getstudentinfov4");
        }else{
            params.put("op_path", "information.userinfo.getstudentinfov3");
        }

        // A Class, not a TypeToken, is enough here because UserEntity is not generic.
        Request2<UserEntity> request2 = new ReaderResult<UserEntity>(UserEntity.class)
                .postUser(params);
        request2.setCallback(new Request2.Callback<AbsResult<UserEntity>>() {
            @Override
            public void onResult(AbsResult<UserEntity> absResult) {
                // Both the decoded entity and the cached user must exist; otherwise memberInfo
                // stays as decoded.
                if (absResult.getT() != null && OwnApplicationLike.getUserInfo() != null) {
                    // keep the locally cached member info on the fresh user entity
                    absResult.getT().memberInfo = OwnApplicationLike.getUserInfo().memberInfo;
                }
            }
        });
        return request2;
    }

    @Override
    public Request2<UserEntity> create(Object... args) {
        // Arguments are ignored.
        return getStudentInfo();
    }
}
