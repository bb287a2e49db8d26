package nlp;

import com.gardanex.utils.CloudCall;

import org.json.JSONException;
import org.json.JSONObject;

/** Matches a text against the templates of a domain, or against a second text, through the cloud service. */
public class TemplateMatcher {

    public static String match(String text, String domainId, String appId, String signature) {
        if (text == null || appId == null || signature == null) {
            return CloudCall.paramError();
        }
        JSONObject body = new JSONObject();
        try {
            body.put("text", text);
            body.put("domain_id", domainId);
        } catch (JSONException ignored) {
        }
        return CloudCall.post("nlp/template", body, appId, signature);
    }

    public static String matchText(String text1, String text2, String appId, String signature) {
        return SentimentAnalyzer.texts("nlp/template/text", appId, signature, text1, text2);
    }
}
