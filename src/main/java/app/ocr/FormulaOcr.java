/*
 * Sends a formula image to the OCR cloud service and returns the service's reply as a string. Each
 * public recognize method turns its input into base64 through BitmapUtils and ImageUtils, then
 * hands it to requestFormula or requestFormulaSecure, which post a JSON body over HTTPS. The input
 * is either an in-memory Bitmap or a file decoded in two passes at reduced size. Every request
 * reads the static CloudManager.deviceKey at call time. Callers can receive a parameter-error
 * string, an image-data error object, the raw HTTP response text, or null when an exception is
 * caught.
 */
package app.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;

import com.gardanex.ResultValue;
import com.pelbelor.xxxx.aphone.util.BitmapUtils;
import com.gardanex.utils.HttpUtils;
import com.gardanex.utils.ImageUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cloud.CloudManager;
import cloud.ErrorResponse;

public class FormulaOcr {

    /**
     * Null checks come first, so no encoding or network work happens for missing arguments; any
     * null among the three yields ErrorResponse.buildParamError() rather than an exception.
     */
    public static String recognizeBitmap(Bitmap inBitmap, String key, String whiteList) {
        if(inBitmap == null || key == null || whiteList == null) {
            return ErrorResponse.buildParamError();
        }

        try {
            byte[] bytes = BitmapUtils.toByteArray(inBitmap);
            String imageBase64 = ImageUtils.encodeBase64(bytes);

            // A null base64 string means the bitmap could not be encoded. The method then answers
            // locally with a JSON object of the form {"code": ..., "result": ...} built from
            // ResultValue.IMAGE_DATA_IS_ERROE, and no request is sent.
            if(imageBase64 != null) {
                return requestFormula(imageBase64, key, whiteList);
            }else {
                JSONObject resObj = new JSONObject();
                resObj.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
                resObj.put("result", ResultValue.IMAGE_DATA_IS_ERROE
                        .getType());

                return resObj.toString();
            }
        }catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String recognizeFile(String imagePath, String key, String whiteList) {
        if(imagePath == null || key == null || whiteList == null) {
            return ErrorResponse.buildParamError();
        }

        try {
            Options options = new Options();
            // First pass: with inJustDecodeBounds set, decodeFile only fills options.outWidth and
            // outHeight and allocates no pixels, which is what calculateInSampleSize needs to
            // measure.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            // The 1280x720 target is larger than the 960x640 used by the other OCR classes. An
            // inSampleSize of 2 decodes a 4000x3000 photo at 2000x1500, cutting memory and upload
            // size by about four.
            options.inSampleSize = ImageUtils.calculateInSampleSize(options, 1280, 720);
            // The flag must be cleared before the second decode, otherwise decodeFile would again
            // return no bitmap.
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            byte[] bytes = BitmapUtils.toByteArray(bitmap);
            String imageBase64 = ImageUtils.encodeBase64(bytes);

            if(imageBase64 != null) {
                return requestFormula(imageBase64, key, whiteList);
            }else {
                JSONObject resObj = new JSONObject();
                resObj.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
                resObj.put("result", ResultValue.IMAGE_DATA_IS_ERROE
                        .getType());

                return resObj.toString();
            }
        }catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /* secure requests */

    public static String recognizeBitmapSecure(Bitmap inBitmap, String key, String whiteList) {
        // Same flow as recognizeBitmap, but the encoded image goes to requestFormulaSecure.
        if(inBitmap == null || key == null || whiteList == null) {
            return ErrorResponse.buildParamError();
        }

        try {
            byte[] bytes = BitmapUtils.toByteArray(inBitmap);
            String imageBase64 = ImageUtils.encodeBase64(bytes);

            if(imageBase64 != null) {
                return requestFormulaSecure(imageBase64, key, whiteList);
            }else {
                JSONObject resObj = new JSONObject();
                resObj.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
                resObj.put("result", ResultValue.IMAGE_DATA_IS_ERROE
                        .getType());

                return resObj.toString();
            }
        }catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same two-pass decode at 1280x720 as recognizeFile, then forwards to requestFormulaSecure.
     */
    public static String recognizeFileSecure(String imagePath, String key, String whiteList) {
        if(imagePath == null || key == null || whiteList == null) {
            return ErrorResponse.buildParamError();
        }

        try {
            Options options = new Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            options.inSampleSize = ImageUtils.calculateInSampleSize(options, 1280, 720);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            byte[] bytes = BitmapUtils.toByteArray(bitmap);
            String imageBase64 = ImageUtils.encodeBase64(bytes);

            if(imageBase64 != null) {
                return requestFormulaSecure(imageBase64, key, whiteList);
            }else {
                JSONObject resObj = new JSONObject();
                resObj.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
                resObj.put("result", ResultValue.IMAGE_DATA_IS_ERROE
                        .getType());

                return resObj.toString();
            }
        }catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /* requests */

    public static String requestFormula(String imageBase64, String key, String whiteList)
            throws JSONException {
        // The body carries the device key, the "original" color mode and the base64 image. The key
        // and whitelist are URL-encoded into the query string.
        JSONObject postObj = new JSONObject();
        // CloudManager.deviceKey is static state held outside this class; it is read here on every
        // request, not cached.
        postObj.put("uid", CloudManager.deviceKey);
        postObj.put("color", "original");
        postObj.put("image", imageBase64);

        // Example: key "a b&c" is sent as key=a%20b%26c, so reserved characters in key or
        // whitelist cannot split the query string. The base URL from AppConfig and the fixed code
        // parameter complete the address, and the response text is returned unchanged.
        String requestResult = HttpUtils
                .httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/formula/recg?key="
                                + Uri.encode(key) + "&code=fb177e48-fc6b-4d43-9a60-e4487db4cd20&whitelist="
                                + Uri.encode(whiteList),
                        postObj.toString());

        return requestResult;
    }

    /**
     * Builds the same body and URL as requestFormula; a JSONException from put propagates to the
     * recognize methods, whose catch blocks turn it into null.
     */
    public static String requestFormulaSecure(String imageBase64, String key, String whiteList)
            throws JSONException {
        JSONObject postObj = new JSONObject();
        postObj.put("uid", CloudManager.deviceKey);
        postObj.put("color", "original");
        postObj.put("image", imageBase64);

        String requestResult = HttpUtils
                .httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/formula/recg?key="
                                + Uri.encode(key) + "&code=fb177e48-fc6b-4d43-9a60-e4487db4cd20&whitelist="
                                + Uri.encode(whiteList),
                        postObj.toString());

        return requestResult;
    }

}
