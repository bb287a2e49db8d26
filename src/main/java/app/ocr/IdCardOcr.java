/*
 * Sends identity-card images, either a pre-cropped card or a full photo, to the OCR cloud service
 * and returns the raw reply string. Each method validates its arguments and turns a Bitmap or a
 * file path into base64 with ImageUtils.bitmapToBase64. It then builds a JSON body with the static
 * CloudManager.deviceKey and posts it through HttpUtils.httpsPost. Cropped and full-image methods
 * differ only in endpoint path and fixed code parameter. Plain and Secure methods differ in the
 * body fields and in which exceptions they catch, and file variants decode at reduced size in two
 * passes before encoding.
 */
package app.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;

import com.gardanex.utils.HttpUtils;
import com.gardanex.utils.ImageUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cloud.CloudManager;
import cloud.ErrorResponse;

public class IdCardOcr {

    // 身份证裁剪图文字识别
    public static String recognizeCroppedIdCard(Bitmap inBitmap, String key, String whiteList) {
        // Any null argument returns ErrorResponse.buildParamError() immediately, before encoding
        // or network work.
        if(inBitmap == null || key == null || whiteList == null) {
            return ErrorResponse.buildParamError();
        }

        try {
            // The bitmap is encoded in one step by ImageUtils.bitmapToBase64, and the result is
            // placed in the body under "image" as is.
            String imageBase64 = ImageUtils.bitmapToBase64(inBitmap);

            JSONObject postObj = new JSONObject();
            postObj.put("uid", CloudManager.deviceKey);
            // The plain variants send lang and color as empty strings, so both keys are present in
            // the body; the Secure variants leave both keys out.
            postObj.put("lang", "");
            postObj.put("color", "");
            postObj.put("image", imageBase64);

            // Key and whitelist pass through Uri.encode, so a whitelist such as "0-9 X" is sent as
            // 0-9%20X and cannot break the query. The code parameter is fixed for the cropped
            // endpoint.
            String requestResult = HttpUtils
                    .httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/idcard/cropped/recg?key="
                                    + Uri.encode(key) + "&code=56bc30ea-2229-4891-9c92-8a022f10889f&whitelist="
                                    + Uri.encode(whiteList),
                            postObj.toString());

            return requestResult;
        }catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * File variant of the cropped request: decodes the image at reduced size, then sends the same
     * body and URL as recognizeCroppedIdCard.
     */
    public static String recognizeCroppedIdCardFile(String imagePath, String key, String whiteList) {
        if(imagePath == null || key == null || whiteList == null) {
            return ErrorResponse.buildParamError();
        }

        try {
            Options options = new Options();
            // Bounds-only decode: decodeFile returns no bitmap and just fills outWidth and
            // outHeight for the size calculation that follows.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            // Target is 960x640; for example, an inSampleSize of 4 decodes a 3840x2560 image at
            // 960x640, a sixteenth of the pixels.
            options.inSampleSize = ImageUtils.calculateInSampleSize(options, 960, 640);
            // Cleared so that the second decodeFile call returns real pixels.
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            String imageBase64 = ImageUtils.bitmapToBase64(bitmap);

            JSONObject postObj = new JSONObject();
            postObj.put("uid", CloudManager.deviceKey);
            postObj.put("lang", "");
            postObj.put("color", "");
            postObj.put("image", imageBase64);

            String requestResult = HttpUtils
                    .httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/idcard/cropped/recg?key="
                                    + Uri.encode(key) + "&code=56bc30ea-2229-4891-9c92-8a022f10889f&whitelist="
                                    + Uri.encode(whiteList),
                            postObj.toString());

            return requestResult;
        }catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 身份证裁剪图文字识别，安全请求
    public static String recognizeCroppedIdCardSecure(Bitmap inBitmap, String key, String whiteList) {
        // The Secure variant omits lang and color from the body but uses the same endpoint, code
        // and query as the plain cropped request.
        if(inBitmap == null || key == null || whiteList == null) {
            return ErrorResponse.buildParamError();
        }

        try {
            String imageBase64 = ImageUtils.bitmapToBase64(inBitmap);

            JSONObject postObj = new JSONObject();
            postObj.put("uid", CloudManager.deviceKey);
            postObj.put("image", imageBase64);

            String requestResult = HttpUtils
                    .httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/idcard/cropped/recg?key="
                                    + Uri.encode(key) + "&code=56bc30ea-2229-4891-9c92-8a022f10889f&whitelist="
                                    + Uri.encode(whiteList),
                            postObj.toString());

            return requestResult;
        }catch(JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String recognizeCroppedIdCardFileSecure(String imagePath, String key, String whiteList) {
        // Combines the two-pass 960x640 decode of the file variant with the shorter Secure body
        // and the JSONException-only catch.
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

            JSONObject postObj = new JSONObject();
            postObj.put("uid", CloudManager.deviceKey);
            postObj.put("image", imageBase64);

            String requestResult = HttpUtils
                    .httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/idcard/cropped/recg?key="
                                    + Uri.encode(key) + "&code=56bc30ea-2229-4891-9c92-8a022f10889f&whitelist="
                                    + Uri.encode(whiteList),
                            postObj.toString());

            return requestResult;
        }catch(JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 身份证原图识别
    public static String recognizeIdCard(Bitmap inBitmap, String key, String whiteList) {
        // Full-photo request: same body as the cropped variant, sent to the idcard/recg path with
        // its own fixed code.
        if(inBitmap == null || key == null || whiteList == null) {
            return ErrorResponse.buildParamError();
        }

        try {
            String imageBase64 = ImageUtils.bitmapToBase64(inBitmap);

            JSONObject postObj = new JSONObject();
            postObj.put("uid", CloudManager.deviceKey);
            postObj.put("lang", "");
            postObj.put("color", "");
            postObj.put("image", imageBase64);

            // Only the path segment and the code value differ from the cropped URL; key and
            // whitelist are encoded the same way.
            String requestResult = HttpUtils
                    .httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/idcard/recg?key="
                                    + Uri.encode(key) + "&code=8d497db3-7341-4f1f-875a-2f5444884515&whitelist="
                                    + Uri.encode(whiteList),
                            postObj.toString());

            return requestResult;
        }catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * File variant of the full-photo request, decoded with the same 960x640 target before
     * encoding.
     */
    public static String recognizeIdCardFile(String imagePath, String key, String whiteList) {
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

            JSONObject postObj = new JSONObject();
            postObj.put("uid", CloudManager.deviceKey);
            postObj.put("lang", "");
            postObj.put("color", "");
            postObj.put("image", imageBase64);

            String requestResult = HttpUtils
                    .httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/idcard/recg?key="
                                    + Uri.encode(key) + "&code=8d497db3-7341-4f1f-875a-2f5444884515&whitelist="
                                    + Uri.encode(whiteList),
                            postObj.toString());

            return requestResult;
        }catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 身份证原图识别，安全请求
    public static String recognizeIdCardSecure(Bitmap inBitmap, String key, String whiteList) {
        // Secure full-photo request: the body holds only uid and image, and only a JSONException
        // becomes null.
        if(inBitmap == null || key == null || whiteList == null) {
            return ErrorResponse.buildParamError();
        }

        try {
            String imageBase64 = ImageUtils.bitmapToBase64(inBitmap);

            JSONObject postObj = new JSONObject();
            postObj.put("uid", CloudManager.deviceKey);
            postObj.put("image", imageBase64);

            String requestResult = HttpUtils
                    .httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/idcard/recg?key="
                                    + Uri.encode(key) + "&code=8d497db3-7341-4f1f-875a-2f5444884515&whitelist="
                                    + Uri.encode(whiteList),
                            postObj.toString());

            return requestResult;
        }catch(JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * File variant of recognizeIdCardSecure; any failure outside JSON building propagates to the
     * caller.
     */
    public static String recognizeIdCardFileSecure(String imagePath, String key, String whiteList) {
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

            JSONObject postObj = new JSONObject();
            postObj.put("uid", CloudManager.deviceKey);
            postObj.put("image", imageBase64);

            String requestResult = HttpUtils
                    .httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/idcard/recg?key="
                                    + Uri.encode(key) + "&code=8d497db3-7341-4f1f-875a-2f5444884515&whitelist="
                                    + Uri.encode(whiteList),
                            postObj.toString());

            return requestResult;
        }catch(JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

}
