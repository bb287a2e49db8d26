package zhl.common.oauth;

import android.content.Context;

import zhl.common.utils.JsonHp;
import zhl.common.utils.PreferenceUtil;

/** Keeps the signed-in user's token in the preferences, so that it outlives the process. */
public class TokenManager {
    private static final String KEY_TOKEN = "KEY_OAUTH_TOKEN";
    private final Context context;

    private TokenManager(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static TokenManager getInstance(Context context) {
        return new TokenManager(context);
    }

    /** Stores the token and makes it the current one. */
    public void saveToken(TokenEntity token) {
        PreferenceUtil.putString(context, KEY_TOKEN, token == null ? "" : JsonHp.getGson().toJson(token));
        OauthApplicationLike.setCurrentToken(token);
    }

    /** The stored token, or null. */
    public TokenEntity getToken() {
        String json = PreferenceUtil.getString(context, KEY_TOKEN, "");
        return json == null || json.isEmpty() ? null : JsonHp.getGson().fromJson(json, TokenEntity.class);
    }

    public void clearToken() {
        PreferenceUtil.remove(context, KEY_TOKEN);
        OauthApplicationLike.setCurrentToken(null);
    }
}
