/*
 * Holds two process-wide static values, the Application and the current UserInfo, which
 * setApplication and setUserInfo must store before the matching getter is called; otherwise each
 * getter throws a RuntimeException. UserInfo is a plain mutable id and name pair.
 */
package app.bits;

import android.app.Application;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * 里面存储着一些全局的数据。包括Application,UserInfo
 */

public class GlobalData {

    /**
     * Held weakly, so getApplication can return null once the Application is no longer strongly
     * reachable, even after it was set.
     */
    private static WeakReference<Application> appRef;
    private static UserInfo userInfo;

    public static class UserInfo{

        private long id;

        private String name;

        public UserInfo(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public long getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(long id) {
            this.id = id;
        }
    }

    public static Application getApplication() {
        if (appRef == null) {
            throw new RuntimeException("需要调用LiveGlobalData.init()初始化live_lib");
        }
        return appRef.get();
    }

    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            throw new RuntimeException("需要调用LiveGlobalData.setUserInfo()设置用户信息");
        }
        return userInfo;
    }

    public static void setApplication(@NonNull Application app) {
        appRef = new WeakReference<>(app);
    }

    /**
     * Passing null returns the holder to the unset state, so getUserInfo throws again.
     */
    public static void setUserInfo(UserInfo userInfo) {
        GlobalData.userInfo = userInfo;
    }
}
