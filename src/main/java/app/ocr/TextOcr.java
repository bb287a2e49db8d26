/*
 * Sends an image to the OCR cloud's text recognition endpoint and returns the server's reply
 * string. Bitmap and file entry points encode the image to Base64 and forward it to a plain or
 * secure sender. That sender builds the JSON body and posts it with HttpUtils.httpPost or
 * httpsPost to one fixed path under AppConfig.getBaseUrl(). The lang argument is sent unchanged in
 * the body and is also mapped by langCode to the code query value.
 */
package app.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.gardanex.ResultValue;
import com.gardanex.utils.HttpUtils;
import com.gardanex.utils.ImageUtils;

import cloud.CloudManager;
import cloud.ErrorResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class TextOcr {

    // Unknown or missing languages fall back to the simplified Chinese code
    private static String langCode(String lang) {
        // Matching is exact, so "EN" keeps the default code while the body's lang field still
        // carries "EN" as given.
        String code = "74e51a88-41ec-413e-b162-bd031fe0407e";
        if (lang != null && !lang.equals("")) {
            if (lang.equals("chns")) {
                code = "74e51a88-41ec-413e-b162-bd031fe0407e";
            } else if (lang.equals("chnt")) {
                code = "4060d49a-acf8-4897-9f61-5540bda01ed9";
            } else if (lang.equals("en")) {
                code = "fe8b94d8-f34a-4804-abf0-4d1d072797cf";
            }
        }
        return code;
    }

    /**
     * Does no null checks; recognizeTextBitmap and recognizeTextFile check before calling. If lang
     * is null, put drops the lang key and langCode returns the default. A JSONException propagates
     * to the caller.
     */
    public static String recognizeTextBase64(String lang, String imageData, String serverUrl, String accountKey) throws JSONException {

        JSONObject jobject = new JSONObject();
        jobject.put("uid", CloudManager.deviceKey);
        jobject.put("lang", lang);
        // Text requests send color "original", where the table requests send an empty string.
        jobject.put("color", "original");
        jobject.put("image", imageData);
        // Unlike the table calls, the path is fixed and only code varies with lang. serverUrl goes
        // in key and accountKey in whitelist, both passed through Uri.encode.
        return HttpUtils.httpPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/text/recg" + "?key=" + Uri.encode(serverUrl) + "&code=" + langCode(lang) + "&whitelist=" + Uri.encode(accountKey)
                , jobject.toString());

    }

    public static String recognizeTextBase64Secure(String lang,
                                                   String imageData,
                                                   String serverUrl,
                                                   String accountKey) throws JSONException {
        // Any null argument returns the param error before the body is built; an empty lang passes
        // and gets the default code.
        if (lang != null
                && imageData != null
                && serverUrl != null
                && accountKey != null) {
            JSONObject jobject = new JSONObject();
            jobject.put("uid", CloudManager.deviceKey);
            jobject.put("lang", lang);
            jobject.put("color", "original");
            jobject.put("image", imageData);

            // Same URL and body as recognizeTextBase64, sent with httpsPost instead.
            return HttpUtils.httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/text/recg" + "?key=" + Uri.encode(serverUrl) + "&code=" + langCode(lang) + "&whitelist=" + Uri.encode(accountKey)
                    , jobject.toString());
        } else {
            return ErrorResponse.buildParamError();
        }
    }

    /**
     * Returns the server reply, the param error for a null argument, or an IMAGE_DATA_IS_ERROE
     * object when encoding yields null. It returns null after a JSONException from the sender or
     * from building the error object.
     */
    public static String recognizeTextBitmap(String lang, Bitmap bitmap, String serverUrl, String accountKey) {
        if (lang != null
                && bitmap != null
                && serverUrl != null
                && accountKey != null) {
            try {
                String imageData = ImageUtils.bitmapToBase64(bitmap);
                if (imageData != null) {
                    return recognizeTextBase64(lang, imageData, serverUrl, accountKey);
                } else {
                    JSONObject obj = new JSONObject();
                    obj.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
                    obj.put("result", ResultValue.IMAGE_DATA_IS_ERROE.getType());
                    return obj.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

        } else {
            return ErrorResponse.buildParamError();
        }
    }

    public static String recognizeTextFile(String lang, String imageFilePath, String serverUrl, String accountKey) {
        if (lang != null
                && imageFilePath != null
                && serverUrl != null
                && accountKey != null) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Dimensions-only pass: decodeFile fills outWidth and outHeight without allocating
                // pixels, and its return value is unused.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imageFilePath, options);
                // Sets how much the second decode shrinks the image; a value of 2 halves each
                // side, so a 1920x1280 photo loads as 960x640.
                options.inSampleSize = ImageUtils.calculateInSampleSize(options, 960,640);

                // Cleared so the second decode returns a real bitmap; if it were left set, no
                // pixels would be loaded.
                options.inJustDecodeBounds = false;

                // A missing or undecodable file makes decodeFile return null; only the encoded
                // string is checked afterwards.
                String imageData = ImageUtils.bitmapToBase64(BitmapFactory.decodeFile(imageFilePath, options));
                if (imageData != null) {
                    return recognizeTextBase64(lang, imageData, serverUrl, accountKey);
                } else {
                    JSONObject obj = new JSONObject();
                    obj.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
                    obj.put("result", ResultValue.IMAGE_DATA_IS_ERROE.getType());
                    return obj.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

        } else {
            return ErrorResponse.buildParamError();
        }
    }

    /**
     * Same steps as recognizeTextBitmap, forwarding to the secure sender.
     */
    public static String recognizeTextBitmapSecure(String lang, Bitmap bitmap, String serverUrl, String accountKey) {
        if (lang != null
                && bitmap != null
                && serverUrl != null
                && accountKey != null) {
            try {
                String imageData = ImageUtils.bitmapToBase64(bitmap);
                if (imageData != null) {
                    return recognizeTextBase64Secure(lang, imageData, serverUrl, accountKey);
                } else {
                    JSONObject obj = new JSONObject();
                    obj.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
                    obj.put("result", ResultValue.IMAGE_DATA_IS_ERROE.getType());
                    return obj.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

        } else {
            return ErrorResponse.buildParamError();
        }
    }

    /**
     * Same two-pass decode as recognizeTextFile, forwarding to the secure sender.
     */
    public static String recognizeTextFileSecure(String lang, String imageFilePath, String serverUrl, String accountKey) {
        if (lang != null
                && imageFilePath != null
                && serverUrl != null
                && accountKey != null) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imageFilePath, options);
                options.inSampleSize = ImageUtils.calculateInSampleSize(options, 960,640);

                options.inJustDecodeBounds = false;

                String imageData = ImageUtils.bitmapToBase64(BitmapFactory.decodeFile(imageFilePath, options));
                if (imageData != null) {
                    return recognizeTextBase64Secure(lang, imageData, serverUrl, accountKey);
                } else {
                    JSONObject obj = new JSONObject();
                    obj.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
                    obj.put("result", ResultValue.IMAGE_DATA_IS_ERROE.getType());
                    return obj.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

        } else {
            return ErrorResponse.buildParamError();
        }
    }
}
