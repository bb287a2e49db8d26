package com.pelbelor.xxxx.aphone;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.RequestManager2;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldLifecycleManager;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.RequestFactory;
import zhl.common.utils.JsonHp;
import zhl.common.utils.LogUtil;
import zhl.common.utils.PreferenceUtil;

/**
 * The program's state over the oauth state: the signed-in user with the books chosen per
 * subject, the English edition, the SMS wait, and the start-up of the request table and of the
 * third-party SDKs. The application creates it and calls {@link #onCreate()} when it starts.
 */
public class OwnApplicationLike extends OauthApplicationLike {

    private static final String KEY_USER = "KEY_OWN_USER_INFO";
    private static final String KEY_EDITION_ID = "KEY_EDITION_ID";
    private static final String API_CODES = "com.pelbelor.xxxx.aphone.request.api.ApiCodeRegistry";

    /** The version whose guide pages have been seen; a stored KEY_IS_FIRST_IN that differs shows them again. */
    public static String NEED_UPDATE = "";
    /** Log lines kept in memory for upload. */
    public static final StringBuffer buffer = new StringBuffer();

    private static UserEntity user;
    private static int waitTime;
    private static boolean appCreated;

    private boolean thirdSDKInit;

    public OwnApplicationLike(Application application) {
        super(application);
    }

    /** Reads the stored user back and binds the request codes to their request classes. */
    public void onCreate() {
        Application app = getInstance();
        try {
            NEED_UPDATE = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            NEED_UPDATE = "";
        }
        if (NEED_UPDATE == null) {
            NEED_UPDATE = "";
        }
        try {
            RequestFactory.setApiCodes(Class.forName(API_CODES));
        } catch (ClassNotFoundException e) {
            // A build without the request table: requests by code fail when created.
            LogUtil.error("OwnApplicationLike", "no request table " + API_CODES);
        }
        String json = PreferenceUtil.getString(app, KEY_USER, "");
        user = json.isEmpty() ? null : JsonHp.getGson().fromJson(json, UserEntity.class);
        app.registerActivityLifecycleCallbacks(EyeShieldLifecycleManager.getInstance().setApplication(app));
        Hawk.init(app).build();
        RequestManager2.init(app);
        FrescoHelper.initFresco(app);
        com.pelbelor.xxxx.aphone.data.AppConfig.createAppDirectories();
        appCreated = true;
    }

    /** Whether the third-party SDKs have been started (after the user agreed to the policy). */
    public boolean isThirdSDKInit() {
        return thirdSDKInit;
    }

    /** Starts the third-party SDKs; their stand-ins need no set-up beyond this. */
    public void initThird() {
        thirdSDKInit = true;
    }

    /** The signed-in user, or an empty one when nobody is signed in. */
    public static UserEntity getUserInfo() {
        UserEntity u = user;
        return u != null ? u : new UserEntity();
    }

    /** Makes the user the signed-in one and stores it. */
    public static void loginUser(UserEntity entity) {
        user = entity;
        PreferenceUtil.putString(getOauthApplicationContext(), KEY_USER,
                entity == null ? "" : JsonHp.getGson().toJson(entity));
    }

    /** Signs out: the user and the token are forgotten. */
    public static void loginOut(Context context) {
        user = null;
        PreferenceUtil.remove(context, KEY_USER);
        logout(context);
    }

    /** The user's book of the subject; an empty book of the subject when the user has none. */
    public static NewUserBookInfoEntity getBook(int subjectId) {
        UserEntity u = user;
        if (u != null && u.books != null) {
            for (NewUserBookInfoEntity b : u.books) {
                if (b != null && b.subject_id == subjectId) {
                    return b;
                }
            }
        }
        NewUserBookInfoEntity empty = new NewUserBookInfoEntity();
        empty.subject_id = subjectId;
        return empty;
    }

    public static int getEditionId() {
        return PreferenceUtil.getInt(getOauthApplicationContext(), KEY_EDITION_ID, 0);
    }

    public static void setEditionId(int editionId) {
        PreferenceUtil.putInt(getOauthApplicationContext(), KEY_EDITION_ID, editionId);
    }

    // This build is the general flavour: none of the regional or single-product flavours.

    public static boolean isHYW() {
        return false;
    }

    public static boolean isOnlyHYW() {
        return false;
    }

    public static boolean isRenJiao() {
        return false;
    }

    public static boolean isZheJiao() {
        return false;
    }

    /** Seconds left before another SMS code may be asked for. */
    public static int getWaitTime() {
        return waitTime;
    }

    public static void setWaitTime(int seconds) {
        waitTime = seconds;
    }

    /** True from start-up until the home screen has done its first-start work. */
    public static boolean isIsAppCreated() {
        return appCreated;
    }

    public static void setIsAppCreated(boolean created) {
        appCreated = created;
    }

    public static void runOnUIThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void runOnUIThreadDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    public static String getStr(int resId) {
        return getOauthApplicationContext().getString(resId);
    }

    public static Drawable getAppDrawable(int resId) {
        return getOauthApplicationContext().getDrawable(resId);
    }
}
