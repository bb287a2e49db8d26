/*
 * Posts one text as the body field text to nlp/translate or nlp/translate/secure through a shared
 * call, and returns the service's answer text.
 */
package service;

import com.gardanex.utils.CloudCall;

import org.json.JSONException;
import org.json.JSONObject;

/** Translates a text through the cloud service. */
public class TextTranslator {

    public static String translate(String text, String appId, String signature) {
        return call("nlp/translate", text, appId, signature);
    }

    public static String translateSecure(String text, String appId, String signature) {
        return call("nlp/translate/secure", text, appId, signature);
    }

    private static String call(String path, String text, String appId, String signature) {
        // A null text, appId or signature returns CloudCall.paramError without a request. An empty
        // text is still sent.
        if (text == null || appId == null || signature == null) {
            return CloudCall.paramError();
        }
        JSONObject body = new JSONObject();
        try {
            body.put("text", text);
        } catch (JSONException ignored) {
        }
        return CloudCall.post(path, body, appId, signature);
    }
}
