/*
 * Builds the request that asks whether the user has set a password, decoding the reply as an
 * Integer. It also holds the storage keys and flag values that go with it.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 获取设置密码状态
 */
public class PasswordState extends BaseRequest {

    public static final String IF_SET_PWD_KEY = "IF_SET_PWD_KEY";
    public static final String SHOW_PASSWORD_TIP_KEY = "SHOW_PASSWORD_TIP_KEY";
    public static final String NEW_USER_FIRST_ENTER_APP_KEY = "NEW_USER_FIRST_ENTER_APP_KEY";


    //1:已设置密码；0:未设置密码
    public static final int IF_SET_PWD_YES = 1;
    public static final int IF_SET_PWD_NO = 0;

    //1:可以提示，0：不显示
    public static final int SHOW_TIP_YES = 1;
    public static final int SHOW_TIP_NO = 0;

    /**
     * Sends only the op_path; the user is not named in the parameters.
     */
    public static Request2 getPasswordState() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("op_path", "information.userinfo.getifhaspassword");
        TypeToken type = new TypeToken<Integer>() {
        };
        return new ReaderResult<Integer>(type)
                .postEdu(params);
    }

    /**
     * Appends the cached user's id to make the key per user; for example, id 42 gives
     * SHOW_PASSWORD_TIP_KEY42. A cached user must exist.
     */
    public static String getShowPasswordTipKey() {
        return SHOW_PASSWORD_TIP_KEY + OwnApplicationLike.getUserInfo().user_id;
    }

    @Override
    public Request2 create(Object... args) {
        return getPasswordState();
    }
}
