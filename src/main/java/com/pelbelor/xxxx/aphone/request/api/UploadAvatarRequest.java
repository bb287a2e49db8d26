/*
 * Builds the avatar upload request. uploadAvatar takes the base64 string from a
 * SendUploadAvatarEntity, posts it through postUser and parses the reply with the
 * UploadAvatarEntity class; createRequest passes args[0] as that entity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.entity.SendUploadAvatarEntity;
import com.pelbelor.xxxx.aphone.entity.UploadAvatarEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 更改头像
 */

public class UploadAvatarRequest extends RequestFactory {

    public static Request2 uploadAvatar(SendUploadAvatarEntity sendUploadAvatarEntity) {
        HashMap<String, Object> map = new HashMap<>();
        // Only base64_str is read from the entity, and a null entity throws NullPointerException
        // here.
        map.put("base64_str", sendUploadAvatarEntity.base64_str);
        map.put("op_path", "information.userinfo.uploadavatar");
        return new ReaderResult<UploadAvatarEntity>(UploadAvatarEntity.class).postUser(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        return uploadAvatar((SendUploadAvatarEntity) args[0]);
    }
}
