/*
 * Sends bank card images to a remote recognition service and returns the service's reply as a
 * string. There are eight methods: bitmap or file-path input, cropped or full-card endpoint, and
 * post or postHttps transport. Each one checks its arguments and Base64-encodes the image. It puts
 * the image and CloudManager.deviceKey into a JSON body, then posts it to the AppConfig base URL
 * with the key, a fixed code and the whitelist as query parameters. File variants downsample the
 * image first by decoding it twice. The class has no state of its own, so the methods need no
 * setup and no call order.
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
 * Every method reads the base URL and device key again at call time, so a change to either is seen
 * by the next call.
 */
public class BankCardOcr {

    /**
     * Cropped bankcard recognition over HTTP.
     *
     * @param bm        Bitmap
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeCroppedBankCard(Bitmap bm, String lancode, String whitelist) {
        // A null argument returns the ErrorResponse parameter-error string before any encoding or
        // network work. So a null return from this method means an exception was caught in the try
        // block, not that the arguments were bad.
        if (bm == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        try {
            // The bitmap is encoded at the size the caller gives. Unlike the file variants,
            // nothing here scales it down, so a large capture makes a correspondingly large
            // request body.
            String encodedImage = BitmapUtil.toBase64(bm);
            JSONObject object = new JSONObject();
            // The body carries exactly two fields: uid, taken from the shared
            // CloudManager.deviceKey, and image, holding the Base64 text.
            object.put("uid", CloudManager.deviceKey);
            object.put("image", encodedImage);
            // Uri.encode percent-escapes the key and the whitelist so reserved characters cannot
            // break the query string. For example, a whitelist of a&b is sent as a%26b and does
            // not start a new parameter. The code segment is a fixed literal for the cropped
            // endpoint.
            String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/bankcard/cropped/recg?key="
                    + Uri.encode(lancode) + "&code="
                    + "YOUR_BANKCARD_CROPPED_CODE"
                    + "&whitelist=" + Uri.encode(whitelist);
            // Plain HTTP post of the JSON text; its return value becomes this method's result
            // unchanged.
            result = HttpUtil.post(requestUrl,
                    object.toString());
        } catch (Exception e) {
            // Exceptions from encoding, building the JSON or posting are all caught here and only
            // printed, so result stays null.
            e.printStackTrace();
        }
        // Either null after a caught exception, or whatever HttpUtil.post returned.
        return result;
    }

    /**
     * Cropped bankcard recognition over HTTP.
     *
     * @param path      File path
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeCroppedBankCardFile(String path, String lancode, String whitelist) {
        if (path == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        try {
            BitmapFactory.Options op = new BitmapFactory.Options();
            // First pass: with inJustDecodeBounds set, decodeFile reads only the image header into
            // op.outWidth and op.outHeight and allocates no pixel memory.
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, op);
            // The sample size is chosen from those bounds against a 960 by 640 target. Android
            // applies it as a divisor on each side, so a value of 2 halves the width and the
            // height and keeps a quarter of the pixels.
            op.inSampleSize = BitmapUtil.calculateInSampleSize(op, 960, 640);
            // This must be cleared before the second decode; otherwise that call would again
            // return only bounds and no bitmap.
            op.inJustDecodeBounds = false;
            // BitmapFactory returns null if the file cannot be decoded, and that value goes
            // straight to the encoding step.
            Bitmap bitmap = BitmapFactory.decodeFile(path, op);
            String encodedImage = BitmapUtil.toBase64(bitmap);
            JSONObject object = new JSONObject();
            object.put("uid", CloudManager.deviceKey);
            object.put("image", encodedImage);
            String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/bankcard/cropped/recg?key="
                    + Uri.encode(lancode) + "&code="
                    + "YOUR_BANKCARD_CROPPED_CODE"
                    + "&whitelist=" + Uri.encode(whitelist);
            result = HttpUtil.post(requestUrl,
                    object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Cropped bankcard recognition over HTTPS.
     *
     * @param bm        Bitmap
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeCroppedBankCardSecure(Bitmap bm, String lancode,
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
            String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/bankcard/cropped/recg?key="
                    + Uri.encode(lancode) + "&code="
                    + "YOUR_BANKCARD_CROPPED_CODE"
                    + "&whitelist=" + Uri.encode(whitelist);
            // The body and URL are the same as in the HTTP cropped variant; only the transport
            // differs.
            result = HttpUtil.postHttps(requestUrl,
                    object.toString());
        } catch (JSONException e) {
            // The HTTPS variants catch only JSONException, so any other runtime exception thrown
            // while encoding or posting reaches the caller instead of leaving result null.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Cropped bankcard recognition over HTTPS.
     *
     * @param path      File path
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeCroppedBankCardFileSecure(String path, String lancode,
                                                            String whitelist) {
        if (path == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        // Here the two-pass decode runs before the try block, so an exception during decoding
        // reaches the caller rather than being printed.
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
            String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/bankcard/cropped/recg?key="
                    + Uri.encode(lancode) + "&code="
                    + "YOUR_BANKCARD_CROPPED_CODE"
                    + "&whitelist=" + Uri.encode(whitelist);
            result = HttpUtil.postHttps(requestUrl,
                    object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Bankcard recognition over HTTP.
     *
     * @param bm        Bitmap
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeBankCard(Bitmap bm, String lancode, String whitelist) {
        if (bm == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        try {
            String encodedImage = BitmapUtil.toBase64(bm);
            JSONObject object = new JSONObject();
            object.put("uid", CloudManager.deviceKey);
            object.put("image", encodedImage);
            // The full-card endpoint differs from the cropped one only in its path segment and its
            // fixed code value; the body is the same.
            String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/bankcard/recg?key="
                    + Uri.encode(lancode) + "&code="
                    + "YOUR_BANKCARD_CODE"
                    + "&whitelist=" + Uri.encode(whitelist);
            result = HttpUtil.post(requestUrl,
                    object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Bankcard recognition over HTTP.
     *
     * @param path      File path
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeBankCardFile(String path, String lancode, String whitelist) {
        if (path == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        try {
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, op);
            // Uses the same 960 by 640 downsampling as the cropped file variant, so both endpoints
            // receive file images of similar size.
            op.inSampleSize = BitmapUtil.calculateInSampleSize(op, 960, 640);
            op.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, op);
            String encodedImage = BitmapUtil.toBase64(bitmap);
            JSONObject object = new JSONObject();
            object.put("uid", CloudManager.deviceKey);
            object.put("image", encodedImage);
            String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/bankcard/recg?key="
                    + Uri.encode(lancode) + "&code="
                    + "YOUR_BANKCARD_CODE"
                    + "&whitelist=" + Uri.encode(whitelist);
            result = HttpUtil.post(requestUrl,
                    object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Bankcard recognition over HTTPS.
     *
     * @param bm        Bitmap
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeBankCardSecure(Bitmap bm, String lancode, String whitelist) {
        if (bm == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        try {
            String encodedImage = BitmapUtil.toBase64(bm);
            JSONObject object = new JSONObject();
            object.put("uid", CloudManager.deviceKey);
            object.put("image", encodedImage);
            String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/bankcard/recg?key="
                    + Uri.encode(lancode) + "&code="
                    + "YOUR_BANKCARD_CODE"
                    + "&whitelist=" + Uri.encode(whitelist);
            // HTTPS counterpart of recognizeBankCard, using the same full-card path and code.
            result = HttpUtil.postHttps(requestUrl,
                    object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Bankcard recognition over HTTPS.
     *
     * @param path      File path
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeBankCardFileSecure(String path, String lancode,
                                                     String whitelist) {
        if (path == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        // As in the cropped HTTPS file variant, decoding happens outside the try block.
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

            String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/bankcard/recg?key="
                    + Uri.encode(lancode) + "&code="
                    + "YOUR_BANKCARD_CODE"
                    + "&whitelist=" + Uri.encode(whitelist);
            result = HttpUtil.postHttps(requestUrl,
                    object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // result is null only when a JSONException was caught; otherwise it holds whatever
        // postHttps returned.
        return result;
    }


}
