/*
 * Encodes three image files with CloudCall.base64 and posts them as baseImage, eyeImage and
 * subjectImage to the eyeshield path or its secure variant, returning the service's answer text.
 */
package service;

import com.gardanex.utils.CloudCall;

import org.json.JSONException;
import org.json.JSONObject;

/** Eye-protection check of a photo (base, eye and subject images) through the cloud service. */
public class EyeShieldUtils {

    public static String shieldEye(String baseImagePath, String eyeImagePath, String subjectImagePath, String appId, String signature) {
        return call("eyeshield", baseImagePath, eyeImagePath, subjectImagePath, appId, signature);
    }

    public static String shieldEyeSecure(String baseImagePath, String eyeImagePath, String subjectImagePath, String appId, String signature) {
        return call("eyeshield/secure", baseImagePath, eyeImagePath, subjectImagePath, appId, signature);
    }

    private static String call(String path, String base, String eye, String subject, String appId, String signature) {
        // The paths are checked for null before any encoding, so a missing argument is reported by
        // paramError rather than imageError.
        if (base == null || eye == null || subject == null || appId == null || signature == null) {
            return CloudCall.paramError();
        }
        String b = CloudCall.base64(base);
        String e = CloudCall.base64(eye);
        String s = CloudCall.base64(subject);
        // All three images are encoded first. If any encoding comes back null, the call ends with
        // imageError and nothing is posted.
        if (b == null || e == null || s == null) {
            return CloudCall.imageError();
        }
        JSONObject body = new JSONObject();
        try {
            body.put("baseImage", b);
            body.put("eyeImage", e);
            body.put("subjectImage", s);
        } catch (JSONException ignored) {
        }
        return CloudCall.post(path, body, appId, signature);
    }
}
