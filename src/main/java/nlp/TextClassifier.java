/*
 * Sends exactly three texts, in order, as one array through SentimentAnalyzer.texts. classifyAlt
 * differs only in posting to nlp/classify/secure, and any null text, app id or signature yields
 * paramError.
 */
package nlp;

/** Classifies texts through the cloud service; answers the service's JSON. */
public class TextClassifier {

    public static String classify(String text1, String text2, String text3, String appId, String signature) {
        return SentimentAnalyzer.texts("nlp/classify", appId, signature, text1, text2, text3);
    }

    public static String classifyAlt(String text1, String text2, String text3, String appId, String signature) {
        return SentimentAnalyzer.texts("nlp/classify/secure", appId, signature, text1, text2, text3);
    }
}
