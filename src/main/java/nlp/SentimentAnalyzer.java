/*
 * Builds JSON request bodies for the cloud sentiment service and returns the text that
 * CloudCall.post answers. Single-text analysis sends text and domain_id. The pair and batch
 * methods share texts, which packs two or five texts into one array; TemplateMatcher and
 * TextClassifier reuse it too. A missing required input returns CloudCall.paramError without any
 * request.
 */
package nlp;

import com.gardanex.utils.CloudCall;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Sentiment analysis of texts through the cloud service; answers the service's JSON. */
public class SentimentAnalyzer {

    public static String analyze(String text, String domainId, String appId, String signature) {
        // domainId is not checked, and a null domainId is left out of the body, because
        // JSONObject.put with a null value removes the key.
        if (text == null || appId == null || signature == null) {
            return CloudCall.paramError();
        }
        JSONObject body = new JSONObject();
        // The keys are literals and the values are strings, which does not match the null-name or
        // non-finite-number cases in which put throws.
        try {
            body.put("text", text);
            body.put("domain_id", domainId);
        } catch (JSONException ignored) {
        }
        return CloudCall.post("nlp/sentiment", body, appId, signature);
    }

    public static String analyzePair(String text1, String text2, String appId, String signature) {
        return texts("nlp/sentiment/pair", appId, signature, text1, text2);
    }

    public static String analyzeBatch(String text1, String text2, String text3, String text4, String text5,
                                      String appId, String signature) {
        return texts("nlp/sentiment/batch", appId, signature, text1, text2, text3, text4, text5);
    }

    public static String analyzeBatchAlt(String text1, String text2, String text3, String text4, String text5,
                                         String appId, String signature) {
        return texts("nlp/sentiment/batch/secure", appId, signature, text1, text2, text3, text4, text5);
    }

    /** Posts the texts (in order) to path. */
    static String texts(String path, String appId, String signature, String... texts) {
        // Texts are checked one by one as they are added, and the first null returns paramError,
        // so no partial array is posted. Example: texts(path, id, sig, "a", null) adds "a" and
        // then returns paramError.
        if (appId == null || signature == null) {
            return CloudCall.paramError();
        }
        JSONArray array = new JSONArray();
        for (String text : texts) {
            if (text == null) {
                return CloudCall.paramError();
            }
            array.put(text);
        }
        JSONObject body = new JSONObject();
        try {
            body.put("texts", array);
        } catch (JSONException ignored) {
        }
        return CloudCall.post(path, body, appId, signature);
    }
}
