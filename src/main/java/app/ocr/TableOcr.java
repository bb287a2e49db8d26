/*
 * Sends a table image to the OCR cloud's table endpoints and returns the server's reply string.
 * Bitmap and file entry points encode the image to Base64 with ImageUtils and pass it to a plain
 * or secure sender. That sender builds a JSON body and posts it with HttpUtils.httpPost or
 * httpsPost. The mode string picks both the endpoint path and the code query value. Apart from
 * recognizeTableBase64, a null argument returns ErrorResponse.buildParamError(), and an image that
 * encodes to null returns an IMAGE_DATA_IS_ERROE object.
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

public class TableOcr {

    // Unknown or missing modes fall back to the plain-text table code
    private static String modeCode(String mode) {
        // Matching is exact and case-sensitive, so "JSON" or "Text" also get this default.
        String code = "0d3b7d23-915a-4c6f-9886-6312440aba51";
        if (mode != null && !mode.equals("")) {
            if (mode.equals("text")) {
                code = "0d3b7d23-915a-4c6f-9886-6312440aba51";
            } else if (mode.equals("json")) {
                code = "95738911-8f66-49af-813d-75e9fe4b1ec2";
            } else if (mode.equals("superjson")) {
                code = "540ab4a3-fa83-4fe2-b188-3edbac684d3f";
            }
        }
        return code;
    }

    // Unknown or missing modes yield the plain-text table code instead of a URL
    private static String secureTableUrl(String mode) {
        // AppConfig.getBaseUrl() is called on each lookup, so its current value is used; for
        // example, "superjson" gives the base plus /ocrcloud/rt/ws/v1/ocr/table/enhancedjson/recg.
        String url = "0d3b7d23-915a-4c6f-9886-6312440aba51";
        if (mode != null && !mode.equals("")) {
            if (mode.equals("text")) {
                url = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/table/text/recg";
            } else if (mode.equals("json")) {
                url = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/table/json/recg";
            } else if (mode.equals("superjson")) {
                url = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/table/enhancedjson/recg";
            }
        }
        return url;
    }

    // Unknown or missing modes yield the plain-text table code instead of a URL
    private static String tableUrl(String mode) {
        // Builds the same strings as secureTableUrl; an edit to one set of paths must be copied to
        // the other to keep the plain and secure senders on the same endpoints.
        String url = "0d3b7d23-915a-4c6f-9886-6312440aba51";
        if (mode != null && !mode.equals("")) {
            if (mode.equals("text")) {
                url = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/table/text/recg";
            } else if (mode.equals("json")) {
                url = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/table/json/recg";
            } else if (mode.equals("superjson")) {
                url = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/table/enhancedjson/recg";
            }
        }
        return url;
    }

    /**
     * Does no null checks of its own; recognizeTableBitmap and recognizeTableFile check before
     * calling. The body always carries an empty lang and color, and a JSONException from put
     * propagates to the caller.
     */
    public static String recognizeTableBase64(String mode, String imageData, String serverUrl, String accountKey) throws JSONException {
        JSONObject jobject = new JSONObject();
        // If deviceKey is null, org.json's put removes the key, so the body is sent without a uid.
        jobject.put("uid", CloudManager.deviceKey);
        jobject.put("lang", "");
        jobject.put("color", "");
        jobject.put("image", imageData);

        // serverUrl goes in the key parameter and accountKey in whitelist, each through Uri.encode
        // so characters such as & or = cannot break the query; the path and the code both come
        // from the same mode.
        return HttpUtils.httpPost(tableUrl(mode) + "?key=" + Uri.encode(serverUrl) + "&code=" + modeCode(mode) + "&whitelist=" + Uri.encode(accountKey)
                , jobject.toString());
    }

    /**
     * Returns the param error before building anything when an argument is null; an empty mode
     * still passes and takes the lookup defaults. Otherwise it matches recognizeTableBase64 but
     * uses secureTableUrl and httpsPost.
     */
    public static String recognizeTableBase64Secure(String mode, String imageData, String serverUrl, String accountKey) throws JSONException {
        if (serverUrl != null
                && accountKey != null
                && imageData != null
                && mode != null) {
            JSONObject jobject = new JSONObject();
            jobject.put("uid", CloudManager.deviceKey);
            jobject.put("lang", "");
            jobject.put("color", "");
            jobject.put("image", imageData);

            return HttpUtils.httpsPost(secureTableUrl(mode) + "?key=" + Uri.encode(serverUrl) + "&code=" + modeCode(mode) + "&whitelist=" + Uri.encode(accountKey)
                    , jobject.toString());
        } else {
            return ErrorResponse.buildParamError();
        }
    }

    /**
     * Besides the server reply, it can return three things. It returns the param error for a null
     * argument and an IMAGE_DATA_IS_ERROE object with code and result fields when encoding yields
     * null. It returns null when a JSONException escapes the sender or the building of the error
     * object.
     */
    public static String recognizeTableBitmap(String mode, Bitmap bitmap, String serverUrl, String accountKey) {
        if (serverUrl != null
                && accountKey != null
                && bitmap != null
                && mode != null) {
            try {
                String imageData = ImageUtils.bitmapToBase64(bitmap);
                if (imageData != null) {
                    return recognizeTableBase64(mode, imageData, serverUrl, accountKey);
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
     * Decodes in two passes: the first reads only the dimensions into options, and the second
     * loads the image at the computed inSampleSize. A sample size of 4 turns a 3840x2560 file into
     * a 960x640 bitmap with a sixteenth of the pixels.
     */
    public static String recognizeTableFile(String mode, String imageFilePath, String serverUrl, String accountKey) {
        if (serverUrl != null
                && accountKey != null
                && imageFilePath != null
                && mode != null) {
            try {

                BitmapFactory.Options options = new BitmapFactory.Options();
                // With this flag, decodeFile allocates no pixels; its return value is unused and
                // the call only fills outWidth and outHeight.
                options.inJustDecodeBounds = true;
                // Calculate inSampleSize
                BitmapFactory.decodeFile(imageFilePath, options);
                options.inSampleSize = ImageUtils.calculateInSampleSize(options, 960,640);

                // Must be cleared before the second decode, or that call would also return no
                // bitmap.
                options.inJustDecodeBounds = false;

                // decodeFile returns null for a missing or undecodable file; only the encoded
                // string is checked, not the bitmap.
                String imageData = ImageUtils.bitmapToBase64(BitmapFactory.decodeFile(imageFilePath, options));
                if (imageData != null) {
                    return recognizeTableBase64(mode, imageData, serverUrl, accountKey);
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
     * Same steps as recognizeTableBitmap, forwarding to the secure sender.
     */
    public static String recognizeTableBitmapSecure(String mode, Bitmap bitmap, String serverUrl, String accountKey) {
        if (serverUrl != null
                && accountKey != null
                && bitmap != null
                && mode != null) {
            try {
                String imageData = ImageUtils.bitmapToBase64(bitmap);
                if (imageData != null) {
                    return recognizeTableBase64Secure(mode, imageData, serverUrl, accountKey);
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
     * Same two-pass decode as recognizeTableFile, forwarding to the secure sender.
     */
    public static String recognizeTableFileSecure(String mode, String imageFilePath, String serverUrl, String accountKey) {
        if (serverUrl != null
                && accountKey != null
                && imageFilePath != null
                && mode != null) {
            try {

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // Calculate inSampleSize
                BitmapFactory.decodeFile(imageFilePath, options);
                options.inSampleSize = ImageUtils.calculateInSampleSize(options, 960,640);

                options.inJustDecodeBounds = false;

                String imageData = ImageUtils.bitmapToBase64(BitmapFactory.decodeFile(imageFilePath, options));
                if (imageData != null) {
                    return recognizeTableBase64Secure(mode, imageData, serverUrl, accountKey);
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
