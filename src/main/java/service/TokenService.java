/*
 * Posts credentials to the cloud token paths and returns the service's answer text for the caller
 * to parse. fetchToken sends accessKey and accessSecret, while refreshToken sends the current
 * token with its refresh token. Each method needs all four of its arguments non-null, otherwise it
 * returns CloudCall.paramError.
 */
package service;

import com.gardanex.utils.CloudCall;

import org.json.JSONException;
import org.json.JSONObject;

/** Access tokens of the cloud service: fetched with a key and secret, refreshed with the refresh token. */
public class TokenService {

    public static String fetchToken(String aKey, String aSecret, String appId, String signature) {
        if (aKey == null || aSecret == null || appId == null || signature == null) {
            return CloudCall.paramError();
        }
        JSONObject body = new JSONObject();
        try {
            body.put("accessKey", aKey);
            body.put("accessSecret", aSecret);
        } catch (JSONException ignored) {
        }
        return CloudCall.post("token/fetch", body, appId, signature);
    }

    /**
     * Both the current token and the refresh token go in the body. The answer is neither parsed
     * nor stored here, so the caller must keep whatever tokens it returns.
     */
    public static String refreshToken(String token, String refreshToken, String appId, String signature) {
        if (token == null || refreshToken == null || appId == null || signature == null) {
            return CloudCall.paramError();
        }
        JSONObject body = new JSONObject();
        try {
            body.put("token", token);
            body.put("refreshToken", refreshToken);
        } catch (JSONException ignored) {
        }
        return CloudCall.post("token/refresh", body, appId, signature);
    }
}
