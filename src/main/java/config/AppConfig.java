/*
 * Apart from the EVENT_LABEL constant, the frame's settings are public static fields that any
 * class reads and writes directly, without locking, so a value set by one class is seen by all
 * others. Values start as empty strings, false, 0, 1.0f or empty lists, except tokenKey,
 * freePageCount, useXunFei and useXunFeiEngine. Nothing here checks values, so readers get these
 * defaults until something assigns them. The static getters only return fields, some of them under
 * two names.
 */
package config;

import com.velvalix.frame.diandu.bean.MathPractice;
import com.velvalix.frame.diandu.bean.MathVideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the point-reading frame: set by PRSDKManager.init / PRConfig and by the reading
 * screen for the open book, read everywhere in the frame.
 */
public class AppConfig {
    /** Label sent with the evaluate-page report events. */
    public static final String EVENT_LABEL = "diandu";

    // sdk set-up
    public static String appKey = "";
    public static String appVersion = "";
    public static String xunFeiId = "";
    public static String orderId = "";
    public static String userId = "";
    public static String accessToken = "";
    /** Preference key the shared download token is cached under. */
    public static String tokenKey = "pr_token";
    public static String bookDir = "";
    public static String bookRootDir = "";
    public static String cacheDir = "";
    public static String libDir = "";
    public static String urlQuery = "";
    public static boolean testUrl = false;
    public static boolean isTestEnv = false;
    public static boolean debug = false;
    public static boolean debugMode = false;
    public static boolean loadSo = false;
    public static boolean loadSoFirst = false;
    public static boolean useNewApi = false;
    public static boolean useSigned = false;
    public static boolean useAltEndpoint = false;
    public static boolean isPad = false;
    public static boolean canRotate = false;
    public static boolean landscape = false;
    public static boolean orientationLocked = false;
    public static boolean immersiveMode = false;
    public static boolean customDialog = false;
    public static boolean showPractice = false;
    public static boolean showFeedback = false;
    public static boolean selfEvaluate = false;
    public static boolean useShareDialog = false;
    public static boolean sdkShareEnabled = false;
    public static String sharePermissionParam = "";
    public static int defaultValue = 0;
    /** MD5 of the app keys that open books online. */
    public static String netTypeA = "";
    public static String netTypeB = "";
    public static String netTypeC = "";

    // evaluation engines
    public static boolean useXunFei = true;
    public static boolean useYQ = false;
    public static boolean useCustom = false;
    public static boolean useXunFeiEngine = true;
    public static boolean useYiqiEngine = false;
    public static boolean keepEngineAlive = false;
    public static String language = "";
    public static String productType = "";

    // the open book
    public static String bookId = "";
    public static String productId = "";
    public static String productCode = "";
    public static String subjectId = "";
    public static String subjectCode = "";
    public static String modifyTime = "";
    public static String eventParam = "";
    public static int exPages = 0;
    public static int titlePages = 0;
    public static int pageOffset = 0;
    public static int pageBase = 0;
    public static int startPage = 0;
    public static int secondPartStartPage = 0;
    /**
     * Defaults to 4 rather than 0, unlike the other page counts here.
     */
    public static int freePageCount = 4;
    public static boolean limitFreePages = false;
    public static boolean isBuy = false;
    public static boolean isPurchased = false;
    public static boolean isPageLocked = false;
    public static boolean isBanPage = false;
    public static boolean isPlayPage = false;
    public static boolean isExperienceMode = false;
    public static boolean isLoggedIn = false;
    public static boolean isPracticeAllowed = false;
    public static boolean fullVersion = false;
    public static boolean autoPlayPending = false;
    /**
     * All three speeds start at 1.0f.
     */
    public static float speed = 1.0f;
    public static float playSpeed = 1.0f;
    public static float readSpeed = 1.0f;
    /**
     * Both lists start empty rather than null. Each is one shared mutable list, so items added
     * through any reference are seen by every reader until the field is reassigned.
     */
    public static List<MathVideoBean> mathVideos = new ArrayList<>();
    public static List<MathPractice> mathPractices = new ArrayList<>();

    public static String getAppKey() {
        return appKey;
    }

    /**
     * Returns appKey, the same value as getAppKey. There is no separate app id field.
     */
    public static String getAppId() {
        return appKey;
    }

    public static String getUserId() {
        return userId;
    }

    /** Recordings are kept per account: the user id. */
    public static String getAccountKey() {
        // Returns userId, so getUserId and getAccountKey give the same value.
        return userId;
    }

    /**
     * getAccessToken and getToken both return accessToken.
     */
    public static String getAccessToken() {
        return accessToken;
    }

    public static String getToken() {
        return accessToken;
    }
}
