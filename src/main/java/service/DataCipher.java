/*
 * Posts data to the cloud cipher paths and returns the service's answer text. encrypt and decrypt
 * share call, which sends data and key and requires all four of its inputs. The two sign methods
 * share sign, which sends data with four extra fields and differs only by path. A required null
 * returns CloudCall.paramError before any request is made.
 */
package service;

import com.gardanex.utils.CloudCall;

import org.json.JSONException;
import org.json.JSONObject;

/** Encryption and signing of data through the cloud service. */
public class DataCipher {

    public static String encrypt(String data, String key, String appId, String signature) {
        return call("cipher/encrypt", data, key, appId, signature);
    }

    public static String decrypt(String data, String key, String appId, String signature) {
        return call("cipher/decrypt", data, key, appId, signature);
    }

    public static String signData(String data, String first, String second, String third, String fourth, String appId, String signature) {
        return sign("cipher/sign", data, first, second, third, fourth, appId, signature);
    }

    public static String signDataSecure(String data, String first, String second, String third, String fourth, String appId, String signature) {
        return sign("cipher/sign/secure", data, first, second, third, fourth, appId, signature);
    }

    private static String call(String path, String data, String key, String appId, String signature) {
        if (data == null || key == null || appId == null || signature == null) {
            return CloudCall.paramError();
        }
        JSONObject body = new JSONObject();
        try {
            body.put("data", data);
            body.put("key", key);
        } catch (JSONException ignored) {
        }
        return CloudCall.post(path, body, appId, signature);
    }

    private static String sign(String path, String data, String first, String second, String third, String fourth,
                               String appId, String signature) {
        // Only data, appId and signature are required here. first to fourth may be null, and a
        // null one is dropped from the body because JSONObject.put removes the key for a null
        // value, so the service then receives fewer fields.
        if (data == null || appId == null || signature == null) {
            return CloudCall.paramError();
        }
        JSONObject body = new JSONObject();
        try {
            body.put("data", data);
            body.put("first", first);
            body.put("second", second);
            body.put("third", third);
            body.put("fourth", fourth);
        } catch (JSONException ignored) {
        }
        return CloudCall.post(path, body, appId, signature);
    }
}
