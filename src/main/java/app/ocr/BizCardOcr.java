package app.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import cloud.CloudManager;
import cloud.ErrorResponse;

import com.gardanex.ResultValue;
import com.gardanex.utils.BitmapUtil;
import com.gardanex.utils.HttpUtil;
import com.gardanex.utils.ImageUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BizCardOcr {

    /**
     * Businesscard recognition over HTTP.
     *
     * @param lang      Language code
     * @param bm        Bitmap
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeBizCard(String lang, Bitmap bm, String lancode, String whitelist) {
        if (lang == null || bm == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        try {
            String imageData = null;
            bm = ImageUtil.process(bm);
            imageData = BitmapUtil.toBase64(bm);
            if (imageData != null) {
                result = requestBizCard(lang, imageData, lancode, whitelist);
            } else {
                JSONObject object = new JSONObject();
                object.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
                object.put("result", ResultValue.IMAGE_DATA_IS_ERROE.getType());
                result = object.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

    /**
     * Businesscard recognition over HTTP.
     *
     * @param lang      Language code
     * @param path      File path
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeBizCardFile(String lang, String path, String lancode,
                                              String whitelist) {
        if (lang == null || path == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        try {
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, op);
            op.inSampleSize = BitmapUtil.calculateInSampleSize(op, 960, 640);
            op.inJustDecodeBounds = false;
            Bitmap bm = BitmapFactory.decodeFile(path, op);
            String imageData = null;

            bm = ImageUtil.process(bm);
            imageData = BitmapUtil.toBase64(bm);
            if (imageData != null) {
                result = requestBizCard(lang, imageData, lancode, whitelist);
            } else {
                JSONObject object = new JSONObject();
                object.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
                object.put("result", ResultValue.IMAGE_DATA_IS_ERROE.getType());
                result = object.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Businesscard recognition over HTTPS.
     *
     * @param lang      Language code
     * @param bm        Bitmap
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeBizCardSecure(String lang, Bitmap bm, String lancode,
                                                String whitelist) {
        if (lang == null || bm == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        try {
            String imageData = null;
            bm = ImageUtil.process(bm);
            imageData = BitmapUtil.toBase64(bm);
            if (imageData != null) {
                result = requestBizCardSecure(lang, imageData, lancode, whitelist);
            } else {
                JSONObject object = new JSONObject();
                object.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
                object.put("result", ResultValue.IMAGE_DATA_IS_ERROE.getType());
                result = object.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Businesscard recognition over HTTPS.
     *
     * @param lang      Language code
     * @param path      File path
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string, or null on failure
     */
    public static String recognizeBizCardFileSecure(String lang, String path, String lancode,
                                                    String whitelist) {
        if (lang == null || path == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        String result = null;
        try {
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, op);
            op.inSampleSize = BitmapUtil.calculateInSampleSize(op, 960, 640);
            op.inJustDecodeBounds = false;
            Bitmap bm = BitmapFactory.decodeFile(path, op);
            String imageData = null;

            bm = ImageUtil.process(bm);
            imageData = BitmapUtil.toBase64(bm);
            if (imageData != null) {
                result = requestBizCardSecure(lang, imageData, lancode, whitelist);
            } else {
                JSONObject object = new JSONObject();
                object.put("code", ResultValue.IMAGE_DATA_IS_ERROE.getCode());
                object.put("result", ResultValue.IMAGE_DATA_IS_ERROE.getType());
                result = object.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Maps a language to its service code; defaults to the "chns" code.
     *
     * @param lancode Language code
     * @return service code for the language
     */
    private static String languageCode(String lancode) {
        String code = "YOUR_BCARD_CHNS_CODE";
        if (lancode == null || lancode.equals("") || lancode.equals("chns")) {
            code = "YOUR_BCARD_CHNS_CODE";
        } else if (lancode.equals("chnt")) {
            code = "YOUR_BCARD_CHNT_CODE";
        } else if (lancode.equals("en")) {
            code = "YOUR_BCARD_EN_CODE";
        } else if (lancode.equals("auto")) {
            code = "YOUR_BCARD_AUTO_CODE";
        }
        return code;
    }

    /**
     * Request a businesscard recognition over HTTP.
     *
     * @param lang      Language code
     * @param data      Encoded image
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string
     * @throws JSONException
     */

    public static String requestBizCard(String lang, String data, String lancode,
                                        String whitelist) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("uid", CloudManager.deviceKey);
        object.put("lang", lang);
        object.put("color", "original");
        object.put("image", data);
        String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/bcard/recg?key=" + Uri.encode(lancode)
                + "&code=" + languageCode(lang) + "&whitelist=" + Uri.encode(whitelist);
        return HttpUtil.post(requestUrl,
                object.toString());
    }

    /**
     * Request a businesscard recognition over HTTPS.
     *
     * @param lang      Language code
     * @param data      Encoded image
     * @param lancode   API key
     * @param whitelist Whitelist
     * @return JSON string
     * @throws JSONException
     */

    public static String requestBizCardSecure(String lang, String data, String lancode,
                                              String whitelist) throws JSONException {
        if (lang == null || data == null || lancode == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        JSONObject object = new JSONObject();
        object.put("uid", CloudManager.deviceKey);
        object.put("lang", lang);
        object.put("color", "original");
        object.put("image", data);
        String requestUrl = zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/bcard/recg?key=" + Uri.encode(lancode)
                + "&code=" + languageCode(lang) + "&whitelist=" + Uri.encode(whitelist);
        return HttpUtil.postHttps(requestUrl,
                object.toString());
    }

}
