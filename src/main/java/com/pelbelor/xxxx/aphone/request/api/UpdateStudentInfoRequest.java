/*
 * Builds a request that updates one user-info field by key and value, then merges the returned
 * user into the stored user info. updateStudentInfo sets a type flag from the key, posts through
 * postUser with UserEntity as the result class, and installs a handler. The handler copies profile
 * fields onto the object from OwnApplicationLike.getUserInfo() and makes that object the request's
 * result.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 更新用户信息的接口
 */

public class UpdateStudentInfoRequest extends RequestFactory {
    public static Request2 updateStudentInfo(String key, String value, String remark) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("value", value);
        map.put("remark", remark);
        map.put("op_path", "information.userinfo.updatestudentinfo");
        // type is 1 for school_id or grade_id, compared after trimming and ignoring case, and 0
        // otherwise; " Grade_ID " gives 1 and "real_name" gives 0. A null key throws
        // NullPointerException here.
        if (key.trim().equalsIgnoreCase("school_id")
                || key.trim().equalsIgnoreCase("grade_id")) {
            map.put("type", 1);
        } else {
            map.put("type", 0);
        }

        Request2 request2 = new ReaderResult<UserEntity>(UserEntity.class).postUser(map);
        request2.setResultHandler(new Request2.ResultHandler() {
            @Override
            public void handle(AbsResult result) {
                // The merge runs only when both the returned and the stored user exist. Only the
                // listed id, avatar, name, sex, birthday, phone and region fields are copied, so
                // other stored fields such as class_info keep their old values.
                UserEntity userEntity = (UserEntity) result.getT();
                UserEntity userEntity1 = OwnApplicationLike.getUserInfo();
                if (userEntity1 != null && userEntity != null) {
                    userEntity1.user_id = userEntity.user_id;
                    userEntity1.avatar_id = userEntity.avatar_id;
                    userEntity1.avatar_url = userEntity.avatar_url;
                    userEntity1.real_name = userEntity.real_name;
                    userEntity1.sex = userEntity.sex;
                    userEntity1.birthday = userEntity.birthday;
                    userEntity1.birthday_str = userEntity.birthday_str;
                    userEntity1.phone = userEntity.phone;
                    userEntity1.province_code = userEntity.province_code;
                    userEntity1.province_name = userEntity.province_name;
                    userEntity1.city_code = userEntity.city_code;
                    userEntity1.city_name = userEntity.city_name;
                    userEntity1.area_code = userEntity.area_code;
                    userEntity1.area_name = userEntity.area_name;
                }
                // The result is replaced by the stored user even when the server returned nothing,
                // so callers receive the stored object rather than the parsed reply. If no user is
                // stored, the result becomes null.
                result.setT(userEntity1);
            }
        });
        return request2;
    }

    @Override
    public Request2 createRequest(Object... args) {
        return updateStudentInfo((String) args[0], (String) args[1], (String) args[2]);
    }
}
