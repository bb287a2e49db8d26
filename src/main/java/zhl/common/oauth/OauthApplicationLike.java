package zhl.common.oauth;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestSender;
import zhl.common.request.RequestItem;

/**
 * The sign-in state of the application: the application context, the current token and the user
 * it belongs to. The application creates one (the app's subclass) when it starts, which makes it
 * the instance and reads the stored token back.
 */
public class OauthApplicationLike {

    public static OauthApplicationLike instance;
    private static Application application;
    private static volatile TokenEntity token;

    public OauthApplicationLike(Application app) {
        instance = this;
        application = app;
        token = TokenManager.getInstance(app).getToken();
    }

    public Application getApplication() {
        return application;
    }

    /** The application. */
    public static Application getInstance() {
        return application;
    }

    public static Context getOauthApplicationContext() {
        return application;
    }

    static void setCurrentToken(TokenEntity t) {
        token = t;
    }

    /** The current token; one with no access_token when nobody is signed in. */
    public static TokenEntity getToken() {
        TokenEntity t = token;
        return t != null ? t : new TokenEntity();
    }

    public static boolean isLogin() {
        TokenEntity t = token;
        return t != null && t.access_token != null && !t.access_token.isEmpty();
    }

    /** The signed-in user's id, 0 when nobody is signed in. */
    public static long getCurrentUserId() {
        TokenEntity t = token;
        return t == null ? 0 : t.user_id;
    }

    public static long getUserId() {
        return getCurrentUserId();
    }

    public static long getUserIdLong() {
        return getCurrentUserId();
    }

    public static long getLoginUserId() {
        return getCurrentUserId();
    }

    public static String getUserIdString() {
        return String.valueOf(getCurrentUserId());
    }

    public static String getLoginAccount() {
        TokenEntity t = token;
        return t == null ? null : t.account;
    }

    /** Forgets the token: nobody is signed in afterwards. */
    public static void logout(Context context) {
        TokenManager.getInstance(context == null ? application : context).clearToken();
    }

    /**
     * Signs in with account and password at the server (op_path oauth.token.password), on the
     * calling thread, which must not be the main thread. On success the token is stored and
     * result holds true; otherwise it holds false with the server's code and message.
     */
    public static AbsResult<Boolean> loginOauth(Context context, String account, String password,
                                                AbsResult<Boolean> result, boolean remember) {
        Map<String, Object> params = new HashMap<>();
        params.put("op_path", "oauth.token.password");
        params.put("grant_type", "password");
        params.put("username", account);
        params.put("password", password);
        AbsResult<TokenEntity> reply = new AbsResult<>(TokenEntity.class);
        RequestItem<TokenEntity> request = new RequestItem<>("oauth", params, false, reply);
        try {
            RequestSender.perform(request);
        } catch (Exception e) {
            result.setR(false);
            result.setMsg(e.getMessage());
            result.setT(false);
            return result;
        }
        result.setR(reply.getR());
        result.setCode(reply.getCode());
        result.setMsg(reply.getMsg());
        TokenEntity t = reply.getT();
        if (reply.getR() && t != null) {
            if (t.account == null) {
                t.account = account;
            }
            t.accessLogin = 1;
            t.currentTimestamp = System.currentTimeMillis() / 1000;
            TokenManager.getInstance(context).saveToken(t);
            result.setT(true);
        } else {
            result.setT(false);
        }
        return result;
    }

    /** Token helpers of the sign-in screens. */
    public static class TokenHelper {
        /** Makes the token the current one (stored too when save is set). */
        public static void setToken(Context context, boolean save, TokenEntity t) {
            if (save) {
                TokenManager.getInstance(context).saveToken(t);
            } else {
                setCurrentToken(t);
            }
        }

        /**
         * Asks the server whose token this is (op_path oauth.token.userid), on the calling
         * thread; 0 when the server does not say.
         */
        public static long requestUserId(Context context, String accessToken) {
            Map<String, Object> params = new HashMap<>();
            params.put("op_path", "oauth.token.userid");
            params.put("access_token", accessToken);
            AbsResult<Long> reply = new AbsResult<>(Long.class);
            try {
                RequestSender.perform(new RequestItem<>("oauth", params, false, reply));
            } catch (Exception e) {
                return 0;
            }
            return reply.getR() && reply.getT() != null ? reply.getT() : 0;
        }
    }

    /** Sign-in with a token got elsewhere. */
    public static class AuthHelper {
        public static void loginWithToken(Context context, boolean save, TokenEntity t) {
            TokenHelper.setToken(context, save, t);
        }
    }
}
