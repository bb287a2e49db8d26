/*
 * Holds a user's membership list and member status; each PurviewInfo gives one membership's code,
 * name, expiry timestamp and whether the feature is usable.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

/**
 * 会员权限实体
 */
public class UserPurviewEntity implements Serializable {
    /**
     * Java deserialization does not rerun the userId initializer, so a deserialized copy keeps the
     * id it was saved with rather than calling getCurrentUserId again.
     */
    private static final long serialVersionUID = -9132205310425806613L;

    /**
     * 会员列表信息
     */
    public List<PurviewInfo> purview_info_list;

    /**
     * 会员状态
     */
    public int member_type;

    /**
     * 用户id
     */
    public long userId = OauthApplicationLike.getCurrentUserId();


    /**
     * Has its own serialVersionUID, versioned separately from the outer entity.
     */
    public static class PurviewInfo implements Serializable {
        private static final long serialVersionUID = 4505014584925516795L;
        /**
         * 会员id
         */
        public String code;

        /**
         * 过期时间  时间戳
         */
        public int expired_time;

        /**
         * 会员名字
         */
        public String name;

        /**
         * 功能是否可用
         */
        public int status;
    }
}
