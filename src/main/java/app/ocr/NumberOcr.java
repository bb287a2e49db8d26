/*
 * Sends images of digits to the OCR cloud number endpoint and returns the service reply. Public
 * recognize methods turn a Bitmap or a file path into base64 and answer locally with an image-data
 * error object when encoding yields null. Otherwise they delegate to requestNumber or
 * requestNumberSecure, which build the JSON body and post it. Both request methods take the fixed
 * code query value from getAppCode. Only JSONException is caught, so other exceptions reach the
 * caller.
 */
package app.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;

import com.gardanex.ResultValue;
import com.gardanex.utils.HttpUtils;
import com.gardanex.utils.ImageUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cloud.CloudManager;
import cloud.ErrorResponse;

public class NumberOcr {

    /**
     * Supplies the fixed code query parameter, so both request methods share one value.
     */
    private static String getAppCode() {
        return "3d901313-5b21-4c7c-9fc2-5dbcddcf0d42";
    }

    public static String recognizeNumber(Bitmap inBitmap, String key, String whiteList) {
        // Any null argument yields ErrorResponse.buildParamError() before the bitmap is encoded.
        if(inBitmap == null || key == null || whiteList == null) {
            return ErrorResponse.buildParamError();
        }

        try {
            String imageBase64 = ImageUtils.bitmapToBase64(inBitmap);

            // When encoding yields null, a {"code", "result"} object from
            // ResultValue.IMAGE_DATA_IS_ERROE is returned and no request is sent.
            if(imageBase64 != null) {
                return requestNumber(imageBase64, key, whiteList);
            }else {
                JSONObject resObj = new JSONObject();
                resObj.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
                resObj.put("result", ResultValue.IMAGE_DATA_IS_ERROE
                        .getType());

                return resObj.toString();
            }
        }catch(JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String recognizeNumberFile(String imagePath, String key, String whiteList) {
        if(imagePath == null || key == null || whiteList == null) {
            return ErrorResponse.buildParamError();
        }

        try {
            Options options = new Options();
            // Bounds-only decode fills outWidth and outHeight without allocating the bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            // Target is 960x640; an inSampleSize of 2 decodes a 1920x1280 image at 960x640.
            options.inSampleSize = ImageUtils.calculateInSampleSize(options, 960, 640);
            // Cleared so that the next decodeFile call returns pixels.
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            String imageBase64 = ImageUtils.bitmapToBase64(bitmap);

            if(imageBase64 != null) {
                return requestNumber(imageBase64, key, whiteList);
            }else {
                JSONObject resObj = new JSONObject();
                resObj.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
                resObj.put("result", ResultValue.IMAGE_DATA_IS_ERROE
                        .getType());

                return resObj.toString();
            }
        }catch(JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same flow as recognizeNumber, sending through requestNumberSecure.
     */
    public static String recognizeNumberSecure(Bitmap inBitmap, String key, String whiteList) {
        if(inBitmap == null || key == null || whiteList == null) {
            return ErrorResponse.buildParamError();
        }

        try {
            String imageBase64 = ImageUtils.bitmapToBase64(inBitmap);

            if(imageBase64 != null) {
                return requestNumberSecure(imageBase64, key, whiteList);
            }else {
                JSONObject resObj = new JSONObject();
                resObj.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
                resObj.put("result", ResultValue.IMAGE_DATA_IS_ERROE
                        .getType());

                return resObj.toString();
            }
        }catch(JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same two-pass decode as recognizeNumberFile, sending through requestNumberSecure.
     */
    public static String recognizeNumberFileSecure(String imagePath, String key, String whiteList) {
        if(imagePath == null || key == null || whiteList == null) {
            return ErrorResponse.buildParamError();
        }

        try {
            Options options = new Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            options.inSampleSize = ImageUtils.calculateInSampleSize(options, 960, 640);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            String imageBase64 = ImageUtils.bitmapToBase64(bitmap);

            if(imageBase64 != null) {
                return requestNumberSecure(imageBase64, key, whiteList);
            }else {
                JSONObject resObj = new JSONObject();
                resObj.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
                resObj.put("result", ResultValue.IMAGE_DATA_IS_ERROE
                        .getType());

                return resObj.toString();
            }
        }catch(JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /* requests */

    public static String requestNumber(String imageBase64, String key, String whiteList)
            throws JSONException {
        // The body holds the device key read from CloudManager at call time, the color mode
        // "original" and the base64 image.
        JSONObject postObj = new JSONObject();
        postObj.put("uid", CloudManager.deviceKey);
        postObj.put("color", "original");
        postObj.put("image", imageBase64);

        // The key and whitelist are URL-encoded into the query string; the app code
        // comes from getAppCode.
        String requestResult = HttpUtils
                .httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/number/recg?key="
                                + Uri.encode(key) + "&code=" + getAppCode()
                                + "&whitelist="
                                + Uri.encode(whiteList),
                        postObj.toString());

        return requestResult;
    }

    public static String requestNumberSecure(String imageBase64, String key, String whiteList)
            throws JSONException {
        // Unlike requestNumber, this method checks its own arguments, so a direct call with any
        // null input returns the parameter-error string.
        if(imageBase64 == null || key == null || whiteList == null) {
            return ErrorResponse.buildParamError();
        }

        JSONObject postObj = new JSONObject();
        postObj.put("uid", CloudManager.deviceKey);
        postObj.put("color", "original");
        postObj.put("image", imageBase64);

        // URL and body match requestNumber, and the raw response text is returned unchanged.
        String requestResult = HttpUtils
                .httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/number/recg?key="
                                + Uri.encode(key) + "&code=" + getAppCode()
                                + "&whitelist="
                                + Uri.encode(whiteList),
                        postObj.toString());

        return requestResult;
    }

}
