/*
 * postImage and postPair first check the app id and signature, then the images, and answer a
 * failed check locally with an error JSON string. Only after both checks do they build the body
 * and hand it to post. post adds the device's uid and sends the body through HttpUtils.post to the
 * address that url builds, returning the server's text or null. The base64 helpers turn a bitmap
 * or a file into the image strings and give null on failure, so the later check answers with
 * imageError.
 */
package com.gardanex.utils;

import android.graphics.Bitmap;

import com.gardanex.ResultValue;

import org.json.JSONException;
import org.json.JSONObject;

import cloud.CloudManager;
import cloud.ErrorResponse;

/**
 * One call of the cloud recognition service: a JSON body (with the device's uid) posted to
 * SERVICE/rt/ws/v1/PATH/recg?key=APPID&whitelist=SIGNATURE on the app's server setting. Images
 * go as Base64 JPEG; a missing argument or an unreadable image is answered locally.
 */
public class CloudCall {

    /**
     * E.g. path "card" gives BASE/ocrcloud/rt/ws/v1/card/recg?key=ID&whitelist=SIG; appId and
     * signature are appended without URL encoding.
     */
    public static String url(String path, String appId, String signature) {
        return zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/" + path + "/recg?key=" + appId
                + "&whitelist=" + signature;
    }

    public static String post(String path, JSONObject body, String appId, String signature) {
        try {
            // This writes into the caller's JSONObject, so that body object still carries uid
            // after the call.
            body.put("uid", CloudManager.deviceKey);
        } catch (JSONException ignored) {
        }
        return HttpUtils.post(url(path, appId, signature), body.toString());
    }

    public static String imageError() {
        JSONObject json = new JSONObject();
        try {
            // The code and message come from the IMAGE_DATA_IS_ERROE constant, so the answer has
            // the shape {"code":-1002,"result":...}.
            json.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
            json.put("result", ResultValue.IMAGE_DATA_IS_ERROE.getType());
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public static String paramError() {
        return ErrorResponse.buildParamError();
    }

    public static String base64(Bitmap bitmap) {
        return bitmap == null ? null : ImageUtils.bitmapToBase64(bitmap);
    }

    public static String base64(String path) {
        try {
            // A missing or unreadable file gives null, and postImage or postPair then answers with
            // imageError.
            return path == null ? null : ImageUtils.encodeBase64(EyeShieldUtils.readBytes(path));
        } catch (Exception e) {
            return null;
        }
    }

    /** Posts two images (template and target) to path. */
    public static String postPair(String path, String first, String second, String appId, String signature) {
        // The argument check comes before the image check, so a null appId together with a null
        // image is answered with paramError.
        if (appId == null || signature == null) {
            return paramError();
        }
        if (first == null || second == null) {
            return imageError();
        }
        JSONObject body = new JSONObject();
        try {
            body.put("templateImage", first);
            body.put("targetImage", second);
        } catch (JSONException ignored) {
        }
        return post(path, body, appId, signature);
    }

    /** Posts one image to path. */
    public static String postImage(String path, String image, String appId, String signature) {
        if (appId == null || signature == null) {
            return paramError();
        }
        if (image == null) {
            return imageError();
        }
        JSONObject body = new JSONObject();
        try {
            body.put("image", image);
        } catch (JSONException ignored) {
        }
        return post(path, body, appId, signature);
    }
}
