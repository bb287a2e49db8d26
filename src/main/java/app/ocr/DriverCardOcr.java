/*
 * Sends driving license images to a remote recognition service and returns the reply text. There
 * are eight methods, split by input (bitmap or file path), endpoint (cropped or full) and
 * transport (post or postHttps). Each checks its arguments and Base64-encodes the image. It wraps
 * the image with CloudManager.deviceKey in JSON, then posts it to the AppConfig base URL plus a
 * drivercard path, with the key, a fixed code and the whitelist in the query. File variants shrink
 * the image with a bounds-only decode before the real one. Nothing is stored between calls.
 */
package app.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import cloud.CloudManager;
import cloud.ErrorResponse;

import com.gardanex.utils.BitmapUtil;
import com.gardanex.utils.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static methods only and no fields, so calls need no prior setup in this class and do not affect
 * each other.
 */
public class DriverCardOcr {

    /**
     * Cropped driving license recognition over HTTP.
     *
     * @param bm        Bitmap
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeCroppedDriverCard(Bitmap bm, String lancode, String whitelist) {
        // A null argument gives the ErrorResponse parameter-error string immediately, so a null
        // return means an exception was caught later, not bad input.
        if (bm == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        try {
            // The caller's bitmap is encoded as it is, with no scaling, unlike the file variants.
            String encodedImage = BitmapUtil.toBase64(bm);
            JSONObject object = new JSONObject();
            // The uid field takes the shared CloudManager.deviceKey as it is at this moment; the
            // image field holds the Base64 text.
            object.put("uid", CloudManager.deviceKey);
            object.put("image", encodedImage);
            // The key and whitelist go through Uri.encode so characters such as & or = cannot
            // split the query. For example, a whitelist of 1&2 is sent as 1%262. The code value is
            // a fixed literal tied to the cropped path.
            String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/drivercard/cropped/recg?key="
                    + Uri.encode(lancode) + "&code="
                    + "YOUR_DRIVERCARD_CROPPED_CODE"
                    + "&whitelist=" + Uri.encode(whitelist);
            // Plain HTTP post; whatever it returns becomes the result.
            result = HttpUtil.post(requestUrl,
                    object.toString());
        } catch (Exception e) {
            // All exceptions, checked or runtime, stop here and are only printed, leaving result
            // null.
            e.printStackTrace();
        }
        // Null after a caught exception; otherwise the HttpUtil.post return value.
        return result;

    }

    /**
     * Cropped driving license recognition over HTTP.
     *
     * @param path      File path
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeCroppedDriverCardFile(String path, String lancode,
                                                        String whitelist) {
        if (path == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        try {
            BitmapFactory.Options op = new BitmapFactory.Options();
            // This decode only reads the header into op.outWidth and op.outHeight; it allocates no
            // pixel buffer.
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, op);
            // The sample size comes from those bounds and a 960 by 640 target. Android divides
            // each side by it, so a value of 4 gives a quarter of the width and height.
            op.inSampleSize = BitmapUtil.calculateInSampleSize(op, 960, 640);
            // Clearing the flag is required; without it, the next decodeFile would again return no
            // bitmap.
            op.inJustDecodeBounds = false;
            // This is null when the file cannot be decoded, and it is passed on to the encoder
            // unchecked.
            Bitmap bitmap = BitmapFactory.decodeFile(path, op);
            String encodedImage = BitmapUtil.toBase64(bitmap);
            JSONObject object = new JSONObject();
            object.put("uid", CloudManager.deviceKey);
            object.put("image", encodedImage);
            String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/drivercard/cropped/recg?key="
                    + Uri.encode(lancode) + "&code="
                    + "YOUR_DRIVERCARD_CROPPED_CODE"
                    + "&whitelist=" + Uri.encode(whitelist);
            result = HttpUtil.post(requestUrl,
                    object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Cropped driving license recognition over HTTPS.
     *
     * @param bm        Bitmap
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeCroppedDriverCardSecure(Bitmap bm, String lancode,
                                                          String whitelist) {
        if (bm == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        try {
            String encodedImage = BitmapUtil.toBase64(bm);
            JSONObject object = new JSONObject();
            object.put("uid", CloudManager.deviceKey);
            object.put("image", encodedImage);
            String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/drivercard/cropped/recg?key="
                    + Uri.encode(lancode) + "&code="
                    + "YOUR_DRIVERCARD_CROPPED_CODE"
                    + "&whitelist=" + Uri.encode(whitelist);
            // Same body and URL as the HTTP cropped method; only the transport changes to
            // postHttps.
            result = HttpUtil.postHttps(requestUrl,
                    object.toString());
        } catch (JSONException e) {
            // Only JSONException is caught in the HTTPS methods; other runtime exceptions from
            // encoding or posting reach the caller.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Cropped driving license recognition over HTTPS.
     *
     * @param path      File path
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeCroppedDriverCardFileSecure(String path, String lancode,
                                                              String whitelist) {
        if (path == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        // The two-pass decode runs before the try block, so an exception during decoding reaches
        // the caller instead of being printed.
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, op);
        op.inSampleSize = BitmapUtil.calculateInSampleSize(op, 960, 640);
        op.inJustDecodeBounds = false;
        // May be null for an unreadable file; it is passed to encoding unchecked.
        Bitmap bitmap = BitmapFactory.decodeFile(path, op);
        try {
            String encodedImage = BitmapUtil.toBase64(bitmap);
            JSONObject object = new JSONObject();
            object.put("uid", CloudManager.deviceKey);
            object.put("image", encodedImage);
            String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/drivercard/cropped/recg?key="
                    + Uri.encode(lancode) + "&code="
                    + "YOUR_DRIVERCARD_CROPPED_CODE"
                    + "&whitelist=" + Uri.encode(whitelist);
            result = HttpUtil.postHttps(requestUrl,
                    object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Driving license recognition over HTTP.
     *
     * @param bm        Bitmap
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeDriverCard(Bitmap bm, String lancode, String whitelist) {
        if (bm == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        try {
            String encodedImage = BitmapUtil.toBase64(bm);
            JSONObject object = new JSONObject();
            object.put("uid", CloudManager.deviceKey);
            object.put("image", encodedImage);
            // The full-license endpoint uses its own path segment and fixed code, but the body
            // matches the cropped endpoint.
            String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/drivercard/recg?key="
                    + Uri.encode(lancode) + "&code="
                    + "YOUR_DRIVERCARD_CODE"
                    + "&whitelist=" + Uri.encode(whitelist);
            result = HttpUtil.post(requestUrl,
                    object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Driving license recognition over HTTP.
     *
     * @param path      File path
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeDriverCardFile(String path, String lancode, String whitelist) {
        if (path == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        try {
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, op);
            // Same 960 by 640 downsampling as the cropped file method, so both endpoints receive
            // file images of similar size.
            op.inSampleSize = BitmapUtil.calculateInSampleSize(op, 960, 640);
            op.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, op);
            String encodedImage = BitmapUtil.toBase64(bitmap);
            JSONObject object = new JSONObject();
            object.put("uid", CloudManager.deviceKey);
            object.put("image", encodedImage);
            // Query layout is the same as in recognizeDriverCard: escaped key, fixed code, escaped
            // whitelist.
            String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/drivercard/recg?key="
                    + Uri.encode(lancode) + "&code="
                    + "YOUR_DRIVERCARD_CODE" + "&whitelist=" + Uri.encode(whitelist);

            result = HttpUtil.post(requestUrl,
                    object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Driving license recognition over HTTPS.
     *
     * @param bm        Bitmap
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeDriverCardSecure(Bitmap bm, String lancode, String whitelist) {
        if (bm == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        try {
            String encodedImage = BitmapUtil.toBase64(bm);
            JSONObject object = new JSONObject();
            object.put("uid", CloudManager.deviceKey);
            object.put("image", encodedImage);
            String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/drivercard/recg?key="
                    + Uri.encode(lancode) + "&code="
                    + "YOUR_DRIVERCARD_CODE" + "&whitelist=" + Uri.encode(whitelist);

            // HTTPS counterpart of recognizeDriverCard, with the same path and code.
            result = HttpUtil.postHttps(requestUrl,
                    object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Driving license recognition over HTTPS.
     *
     * @param path      File path
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeDriverCardFileSecure(String path, String lancode,
                                                       String whitelist) {
        if (path == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        // Decoding again happens outside the try block, as in the cropped HTTPS file method.
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, op);
        op.inSampleSize = BitmapUtil.calculateInSampleSize(op, 960, 640);
        op.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, op);
        try {
            String encodedImage = BitmapUtil.toBase64(bitmap);
            JSONObject object = new JSONObject();
            object.put("uid", CloudManager.deviceKey);
            object.put("image", encodedImage);
            String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/drivercard/recg?key="
                    + Uri.encode(lancode) + "&code="
                    + "YOUR_DRIVERCARD_CODE" + "&whitelist=" + Uri.encode(whitelist);

            result = HttpUtil.postHttps(requestUrl,
                    object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null only after a caught JSONException; otherwise the value postHttps returned.
        return result;
    }


}
