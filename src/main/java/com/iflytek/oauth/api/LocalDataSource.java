/*
 * Stores and reads the login ticket per user in the DBCipherHelper User table, encrypting it with
 * AESEncryptor on save and decrypting it on read. Both directions derive the key from the same md5
 * seed, so changing one without the other makes stored tickets unreadable.
 */
package com.iflytek.oauth.api;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.iflytek.oauth.db.DBCipherHelper;
import com.iflytek.oauth.model.User;
import com.iflytek.oauth.utils.AESEncryptor;
import com.iflytek.oauth.utils.DeviceUtil;

import java.util.Date;
import java.util.List;

public class LocalDataSource {

    public static void deleteUser(Context context) {
        // Drops the whole User table, so every saved login is removed, not just one.
        DBCipherHelper.getInstance().dropTable(User.class);
    }

    public static User readTGT(Context context, String loginName) {
        ContentValues values = null;
        // With a null or empty name, values stays null and the query covers every user.
        if (!TextUtils.isEmpty(loginName)) {
            values = new ContentValues();
            values.put("loginName", loginName);
        }
        List<User> users = DBCipherHelper.getInstance().query(User.class, values, "", "updateTime desc", "");
        if (users != null && users.size() > 0) {
            // 只要第一个，按照更新时间倒序
            User user = users.get(0);
            String tgt = user.getTgt();
            user.setTgt(tgt);
            // If decryption throws, the returned user still carries the stored encrypted text.
            if (!TextUtils.isEmpty(tgt))
                try {
                    tgt = AESEncryptor.decrypt(context, DeviceUtil.md5("com.iflytek.oauth.encrypt.seeder"), tgt);
                    user.setTgt(tgt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            return user;
        }
        // When no rows are found, an empty User is returned rather than null.
        return new User();
    }

    public static void saveTGT(Context context, String loginName, String tgt) {
        User user = new User();
        user.setLoginName(loginName);
        user.setTgt(tgt);
        // If encryption throws, the plain ticket is stored instead.
        if (!TextUtils.isEmpty(tgt))
            try {
                tgt = AESEncryptor.encrypt(context, DeviceUtil.md5("com.iflytek.oauth.encrypt.seeder"), tgt);
                user.setTgt(tgt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        // Time in milliseconds, which readTGT sorts on to pick the latest login.
        user.setUpdateTime(new Date().getTime());
        DBCipherHelper.getInstance().insertOrUpdate(user);
    }
}
