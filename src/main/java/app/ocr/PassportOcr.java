/*
 * Sends passport images to the OCR cloud passport endpoint and returns the raw reply string. Each
 * method validates its arguments and converts a Bitmap, or a file decoded in two passes at a
 * 960x640 target, to base64 with ImageUtils.bitmapToBase64. It then wraps the image in a JSON body
 * with the static CloudManager.deviceKey and posts it via HttpUtils.httpsPost. Plain methods add
 * empty lang and color fields and turn any exception into null; Secure methods send only uid and
 * image and catch only JSONException.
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

public class PassportOcr {

    // 护照识别
    public static String recognizePassport(Bitmap inBitmap, String key, String whiteList) {
        // A null argument returns ErrorResponse.buildParamError() without encoding or network
        // work.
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

            // Key and whitelist go through Uri.encode, so a key such as "k=1" is sent as k%3D1;
            // the code value is fixed for this endpoint.
            String requestResult = HttpUtils
                    .httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/passport/recg?key="
                                    + Uri.encode(key) + "&code=48aa4d87-5e12-42a9-82cd-4abb75577039&whitelist="
                                    + Uri.encode(whiteList),
                            postObj.toString());

            return requestResult;
        }catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String recognizePassportFile(String imagePath, String key, String whiteList) {
        // File variant: decodes at reduced size, then sends the same body as recognizePassport.
        if(imagePath == null || key == null || whiteList == null) {
            return ErrorResponse.buildParamError();
        }

        try {
            Options options = new Options();
            // Bounds-only first pass: no pixels are allocated, and only outWidth and outHeight are
            // filled.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            // For example, an inSampleSize of 2 decodes a 2560x1920 scan at 1280x960.
            options.inSampleSize = ImageUtils.calculateInSampleSize(options, 960, 640);
            // Must be reset, or the second decode would also return no bitmap.
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            String imageBase64 = ImageUtils.bitmapToBase64(bitmap);

            JSONObject postObj = new JSONObject();
            postObj.put("uid", CloudManager.deviceKey);
            postObj.put("lang", "");
            postObj.put("color", "");
            postObj.put("image", imageBase64);

            String requestResult = HttpUtils
                    .httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/passport/recg?key="
                                    + Uri.encode(key) + "&code=48aa4d87-5e12-42a9-82cd-4abb75577039&whitelist="
                                    + Uri.encode(whiteList),
                            postObj.toString());

            return requestResult;
        }catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 护照识别，安全请求
    public static String recognizePassportSecure(Bitmap inBitmap, String key, String whiteList) {
        // Secure variant: the body has only uid and image, and runtime exceptions propagate
        // because only JSONException is caught.
        if(inBitmap == null || key == null || whiteList == null) {
            return ErrorResponse.buildParamError();
        }

        try {
            String imageBase64 = ImageUtils.bitmapToBase64(inBitmap);

            JSONObject postObj = new JSONObject();
            postObj.put("uid", CloudManager.deviceKey);
            postObj.put("image", imageBase64);

            String requestResult = HttpUtils
                    .httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/passport/recg?key="
                                    + Uri.encode(key) + "&code=48aa4d87-5e12-42a9-82cd-4abb75577039&whitelist="
                                    + Uri.encode(whiteList),
                            postObj.toString());

            return requestResult;
        }catch(JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String recognizePassportFileSecure(String imagePath, String key, String whiteList) {
        // Combines the two-pass decode with the Secure body and the JSONException-only catch.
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
                    .httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/passport/recg?key="
                                    + Uri.encode(key) + "&code=48aa4d87-5e12-42a9-82cd-4abb75577039&whitelist="
                                    + Uri.encode(whiteList),
                            postObj.toString());

            return requestResult;
        }catch(JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

}
