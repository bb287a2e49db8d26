package zhl.common.utils;

/**
 * Where the app's servers are. Every server and web address the library builds starts with
 * {@link #getBaseUrl()}, which is the one setting: the system property "zhl.api.base" (for
 * example http://127.0.0.1:8099, where the API stand-in of a run listens); without it, the
 * stand-in on this machine at port 8099.
 */
public class AppConfig {
    public static final String BASE_URL_PROPERTY = "zhl.api.base";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8099";

    /** Which server set the app talks to (chosen on the network settings screen). */
    public static int hostType = 1;
    /** 1 online, 2 test, 3 local. */
    public static int envType = 1;
    public static int env = 1;
    public static String localIp = "127.0.0.1";
    /** Debug build: web pages may be inspected. The released app is not one. */
    public static boolean isDebug = false;
    /** 1 when sign-in is limited to known devices. */
    public static int loginDeviceLimit = 0;
    public static int deviceLimitMode = 0;

    public static String getBaseUrl() {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            base = DEFAULT_BASE_URL;
        }
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    public static String getServerUrl() {
        return getBaseUrl();
    }

    public static String getWebBaseUrl() {
        return getBaseUrl();
    }

    public static String getWebHost() {
        return getBaseUrl();
    }

    public static String getPageBaseUrl() {
        return getBaseUrl();
    }

    public static String getAppBaseUrl() {
        return getBaseUrl();
    }

    public static String getH5BaseUrl() {
        return getBaseUrl();
    }

    /**
     * The object storage endpoint uploads go to: a bare host, as the BOS client takes it (a path
     * on the endpoint would come twice in the object addresses that generatePresignedUrl builds).
     */
    public static String getBosEndpoint() {
        return getBaseUrl();
    }

    /**
     * The OSS endpoint uploads go to: the base with the "/oss" path prefix (clients enable the custom
     * path prefix), which the API stand-in keeps objects under, path style (/oss/BUCKET/KEY).
     */
    public static String getOssEndpoint() {
        return getBaseUrl() + "/oss";
    }
}
