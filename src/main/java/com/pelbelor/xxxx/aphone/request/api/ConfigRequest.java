/*
 * Fetches one English-subject configuration entry by key from postPublic, with the reply read as a
 * SpokenConfigEntity. Once a successful result arrives, the callback stamps that entity with the
 * tag the caller passed in.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class ConfigRequest extends BaseRequest {


    /**
     * These constants are the known values for the key argument of buildConfigRequest.
     */
    public static final String memberRedirectButtonKey = "member_redirect_button";
    public static final String homeMemberIconKey = "home_member_icon_v2";
    public static final String appShareUrlTitleKey = "app_share_url_title";
    public static final String handWriteModeKey = "hand_write_mode";
    public static final String showPasswordTipKey = "show_password_tip";

    public static Request2 buildConfigRequest(String key, String tag) {
        HashMap<String, Object> jo = new HashMap<>();
        jo.put("key", key);
        jo.put("op_path", "config.common.getconfig");
        // subject_id is always the English subject id from SubjectEnum, whatever key is asked for.
        jo.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        TypeToken resultType = new TypeToken<SpokenConfigEntity>() {
        };
        Request2 mRequest = new ReaderResult(resultType).postPublic(jo);
        // 请求成功后给结果打上调用方传入的标记
        mRequest.setResultCallback(new Request2.Callback() {
            @Override
            public void onResult(AbsResult result) {
                // The tag is set only when getR() is true, and the cast assumes getT() holds the
                // SpokenConfigEntity named by resultType.
                if (result.getR()) {
                    ((SpokenConfigEntity) result.getT()).tag = tag;
                }
            }
        });
        return mRequest;
    }

    @Override
    public Request2 buildRequest(Object... args) {
        // args[0] is the config key and args[1] the tag, and both are cast to String.
        return buildConfigRequest((String)args[0],(String)args[1]);
    }
}
