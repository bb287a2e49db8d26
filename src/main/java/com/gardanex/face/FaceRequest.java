/*
 * Builds JSON requests for a remote face service, posts them, and returns the server's reply as a
 * string. Each public method follows one path. It rejects null arguments with
 * ErrorResponse.buildParamError() and turns the image input into Base64, using ImageUtils.toBase64
 * for a Bitmap or EyeShieldUtils.readBytes plus Android Base64 for a file path. It puts the result
 * into a JSONObject and sends it with HttpUtils.sendHttp or sendHttps to a URL made from
 * AppConfig.getBaseUrl(), an operation path, and the key and whitelist query values. The
 * path-based age, liveness and pose methods first run checkImageFile, which limits file size and
 * pixel count. An exception yields null rather than an error JSON, so callers must handle null, a
 * local error JSON with code and result fields, or the server text.
 */
package com.gardanex.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import cloud.CloudManager;
import cloud.ErrorResponse;

import com.gardanex.ResultValue;
import com.gardanex.utils.CloudCall;
import com.gardanex.utils.EyeShieldUtils;
import com.gardanex.utils.GetRjTermInfoRequest;
import com.gardanex.utils.HttpUtils;
import com.gardanex.utils.ImageUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * All members are static and there are no fields, so calls are independent of each other apart
 * from the static CloudManager.deviceKey and the configured base URL that they read.
 */
public class FaceRequest {

    /**
     * 比较两张人脸
     * 
     * @param src
     *            模板人脸图片
     * @param dst
     *            目标人脸图片
     */
    public static String compareFacesHttp(Bitmap src, Bitmap dst, String key, String whitelist) {
        // All four arguments must be non-null, because key and whitelist are concatenated directly
        // into the query string, where a null would become the text "null".
        if (src == null || dst == null || key == null || whitelist == null) {
            // Missing arguments get the reply from ErrorResponse.buildParamError(), and no
            // encoding or network call happens.
            return ErrorResponse.buildParamError();
        }
        // Everything after the argument check is in one try block. An exception from encoding,
        // JSON building or sending makes the method return null instead of an error JSON.
        try {
            // The template is encoded first and the target second, matching the templateImage and
            // targetImage keys set below.
            String fileOneBase64 = ImageUtils.toBase64(src);
            String fileTwoBase64 = ImageUtils.toBase64(dst);

            // If either encoding yields null, no request is sent and a local IMAGE_DATA_IS_ERROE
            // reply is built instead.
            if (fileOneBase64 != null && fileTwoBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("templateImage", fileOneBase64);
                params.put("targetImage", fileTwoBase64);
                // The URL is the base URL plus the face/121/recg path, the caller's key, a fixed
                // code value and the whitelist. The JSON body is posted with sendHttp and the
                // response string is returned unchanged.
                String data = HttpUtils.sendHttp(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/121/recg?key=" + key
                                + "&code=YOUR_FACE_COMPARE_CODE&whitelist=" + whitelist,
                        params.toString());
                return data;
            } else {
                // This reply has the same two-field shape as checkImageFile's errors: code from
                // ResultValue.getCode() and result from getType().
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            // The stack trace goes to standard error and the caller receives null, which it must
            // test for separately from JSON error replies.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 比较两张人脸
     * 
     * @param src
     *            模板人脸图片路径
     * @param dst
     *            目标人脸图片路径
     */
    public static String compareFilePathsHttp(String src, String dst, String key, String whitelist) {
        // Unlike the path variants for age, liveness and pose, this method does not call
        // checkImageFile, so files of any size or resolution are read and sent.
        if (src == null || dst == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            // Each file is read whole into memory and encoded with Base64.DEFAULT, which inserts
            // line breaks into the output. The Bitmap variants use ImageUtils.toBase64 instead.
            byte[] dataTemplate = EyeShieldUtils.readBytes(src);
            String fileOneBase64 = Base64.encodeToString(dataTemplate, Base64.DEFAULT);

            byte[] dataTarget = EyeShieldUtils.readBytes(dst);
            String fileTwoBase64 = Base64.encodeToString(dataTarget, Base64.DEFAULT);

            if (fileOneBase64 != null && fileTwoBase64 != null) {

                JSONObject params = new JSONObject();
                // The path-based requests add uid from CloudManager.deviceKey, read at call time,
                // which the Bitmap comparison methods leave out. With org.json, a null value
                // leaves the uid key out of the body.
                params.put("uid", CloudManager.deviceKey);
                params.put("templateImage", fileOneBase64);
                params.put("targetImage", fileTwoBase64);
                // The endpoint and query are the same as in compareFacesHttp; only the image
                // source and the added uid differ.
                String data = HttpUtils.sendHttp(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/121/recg?key=" + key
                                + "&code=YOUR_FACE_COMPARE_CODE&whitelist=" + whitelist,
                        params.toString());
                return data;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 比较两张人脸
     * 
     * @param src
     *            模板人脸图片
     * @param dst
     *            目标人脸图片
     */
    public static String compareFacesHttps(Bitmap src, Bitmap dst, String key, String whitelist) {
        // Mirrors compareFacesHttp step for step, with the same body and no uid; only the sender
        // method differs.
        if (src == null || dst == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            String fileOneBase64 = ImageUtils.toBase64(src);
            String fileTwoBase64 = ImageUtils.toBase64(dst);
            if (fileOneBase64 != null && fileTwoBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("templateImage", fileOneBase64);
                params.put("targetImage", fileTwoBase64);

                // The URL text is built exactly as in the HTTP variant, so only the call to
                // HttpUtils.sendHttps distinguishes the two.
                String data = HttpUtils.sendHttps(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/121/recg?key=" + key
                                + "&code=YOUR_FACE_COMPARE_CODE&whitelist=" + whitelist,
                        params.toString());

                return data;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 比较两张人脸
     * 
     * @param src
     *            模板人脸图片路径
     * @param dst
     *            目标人脸图片路径
     */
    public static String compareFilePathsHttps(String src, String dst, String key, String whitelist) {
        // Path counterpart of compareFacesHttps: it reads both files, adds uid and sends with
        // sendHttps, with no size or resolution check.
        if (src == null || dst == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            // The template is read before the target. If reading the template throws, the target
            // file is not touched and null is returned.
            byte[] dataTemplate = EyeShieldUtils.readBytes(src);
            String fileOneBase64 = Base64.encodeToString(dataTemplate, Base64.DEFAULT);

            byte[] dataTarget = EyeShieldUtils.readBytes(dst);
            String fileTwoBase64 = Base64.encodeToString(dataTarget, Base64.DEFAULT);

            if (fileOneBase64 != null && fileTwoBase64 != null) {

                JSONObject params = new JSONObject();
                params.put("uid", CloudManager.deviceKey);
                params.put("templateImage", fileOneBase64);
                params.put("targetImage", fileTwoBase64);
                String data = HttpUtils.sendHttps(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/121/recg?key=" + key
                                + "&code=YOUR_FACE_COMPARE_CODE&whitelist=" + whitelist,
                        params.toString());
                return data;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 人证合一认证
     * 
     * @param face
     *            人脸图片
     * @param idcard
     *            身份证图片
     */
    public static String verifyIdCardHttp(Bitmap face, Bitmap idcard, String key, String whitelist) {
        // Takes the face image first and the ID card image second, but the JSON keys are set by
        // role, so swapping the arguments would send each image under the other key.
        if (face == null || idcard == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            // fileOneBase64 holds the face and fileTwoBase64 the ID card, which is the reverse of
            // the order they are put into params below. Key order inside the JSON object has no
            // effect.
            String fileOneBase64 = ImageUtils.toBase64(face);
            String fileTwoBase64 = ImageUtils.toBase64(idcard);

            if (fileOneBase64 != null && fileTwoBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("idcardImage", fileTwoBase64);
                params.put("faceImage", fileOneBase64);
                // Posts to the faceid/recg path with its own fixed code value; key and whitelist
                // are appended the same way as in the comparison methods.
                String data = HttpUtils.sendHttp(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/faceid/recg?key=" + key
                                + "&code=YOUR_FACE_ID_CODE&whitelist=" + whitelist,
                        params.toString());

                return data;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 人证合一认证
     * 
     * @param face
     *            人脸图片路径
     * @param idcard
     *            身份证图片路径
     */
    public static String verifyIdCardFilePathsHttp(String face, String idcard, String key, String whitelist) {
        // Reads the face file and then the ID card file in full, without checkImageFile, and adds
        // uid before sending with sendHttp.
        if (face == null || idcard == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            // dataTemplate and dataTarget reuse the comparison methods' names; here they hold the
            // face bytes and the ID card bytes.
            byte[] dataTemplate = EyeShieldUtils.readBytes(face);
            String fileOneBase64 = Base64.encodeToString(dataTemplate, Base64.DEFAULT);
            byte[] dataTarget = EyeShieldUtils.readBytes(idcard);
            String fileTwoBase64 = Base64.encodeToString(dataTarget, Base64.DEFAULT);

            if (fileOneBase64 != null && fileTwoBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("uid", CloudManager.deviceKey);
                params.put("idcardImage", fileTwoBase64);
                params.put("faceImage", fileOneBase64);

                String data = HttpUtils.sendHttp(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/faceid/recg?key=" + key
                                + "&code=YOUR_FACE_ID_CODE&whitelist=" + whitelist,
                        params.toString());

                return data;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 人证合一认证
     * 
     * @param face
     *            人脸图片
     * @param idcard
     *            身份证图片
     */
    public static String verifyIdCardHttps(Bitmap face, Bitmap idcard, String key, String whitelist) {
        // Same body and endpoint as verifyIdCardHttp, sent with HttpUtils.sendHttps; Bitmap input
        // again carries no uid.
        if (face == null || idcard == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            String fileOneBase64 = ImageUtils.toBase64(face);
            String fileTwoBase64 = ImageUtils.toBase64(idcard);
            if (fileOneBase64 != null && fileTwoBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("idcardImage", fileTwoBase64);
                params.put("faceImage", fileOneBase64);

                String data = HttpUtils.sendHttps(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/faceid/recg?key=" + key
                                + "&code=YOUR_FACE_ID_CODE&whitelist=" + whitelist,
                        params.toString());
                return data;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 人证合一认证
     * 
     * @param face
     *            人脸图片路径
     * @param idcard
     *            身份证图片路径
     */
    public static String verifyIdCardFilePathsHttps(String face, String idcard, String key, String whitelist) {
        // HTTPS form of verifyIdCardFilePathsHttp, with the same JSON keys and uid and likewise no
        // size or resolution check.
        if (face == null || idcard == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            byte[] dataTemplate = EyeShieldUtils.readBytes(face);
            String fileOneBase64 = Base64.encodeToString(dataTemplate, Base64.DEFAULT);
            byte[] dataTarget = EyeShieldUtils.readBytes(idcard);
            String fileTwoBase64 = Base64.encodeToString(dataTarget, Base64.DEFAULT);
            if (fileOneBase64 != null && fileTwoBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("uid", CloudManager.deviceKey);
                params.put("idcardImage", fileTwoBase64);
                params.put("faceImage", fileOneBase64);

                String data = HttpUtils.sendHttps(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/faceid/recg?key=" + key
                                + "&code=YOUR_FACE_ID_CODE&whitelist=" + whitelist,
                        params.toString());
                return data;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 估算年龄
     * 
     * @param image
     *            图片数据
     */
    public static String estimateAgeHttp(Bitmap image, String key, String whitelist) {
        // Single-image request: the encoded bitmap is the only field, under data, so Bitmap input
        // carries neither uid nor any size limit.
        if (image == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            String fileBase64 = ImageUtils.toBase64(image);
            if (fileBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("data", fileBase64);
                // Targets the age/recg path with its own fixed code value, and the reply is passed
                // back untouched.
                String data = HttpUtils.sendHttp(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/age/recg?key=" + key
                                + "&code=YOUR_FACE_AGE_CODE&whitelist=" + whitelist,
                        params.toString());
                return data;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 估算年龄
     * 
     * @param image
     *            图片路径
     */
    public static String estimateAgeFilePathHttp(String image, String key, String whitelist) {
        // Only this and the other path-based age, liveness and pose methods validate the file
        // before upload.
        if (image == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {

            // checkImageFile runs before the bytes are read for upload. Its error JSON is returned
            // as it is, and a null result means the file passed.
            String ret = checkImageFile(image);
            // GetRjTermInfoRequest.isNull decides whether ret counts as empty; only in that case
            // does the method go on to read and send the file.
            if (!GetRjTermInfoRequest.isNull(ret)) {
                return ret;
            }

            // The file is read again here after checkImageFile decoded it, so the upload carries
            // the original file bytes rather than a re-encoded bitmap.
            byte[] data = EyeShieldUtils.readBytes(image);
            String fileBase64 = Base64.encodeToString(data, Base64.DEFAULT);
            if (fileBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("uid", CloudManager.deviceKey);
                params.put("data", fileBase64);

                String dataTemp = HttpUtils.sendHttp(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/age/recg?key=" + key
                                + "&code=YOUR_FACE_AGE_CODE&whitelist=" + whitelist,
                        params.toString());
                return dataTemp;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 估算年龄
     * 
     * @param image
     *            图片数据
     */
    public static String estimateAgeHttps(Bitmap image, String key, String whitelist) {
        // HTTPS twin of estimateAgeHttp, with the same data-only body and no validation of the
        // bitmap.
        if (image == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            String fileBase64 = ImageUtils.toBase64(image);
            if (fileBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("data", fileBase64);
                String data = HttpUtils.sendHttps(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/age/recg?key=" + key
                                + "&code=YOUR_FACE_AGE_CODE&whitelist=" + whitelist,
                        params.toString());
                return data;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 估算年龄
     * 
     * @param image
     *            图片路径
     */
    public static String estimateAgeFilePathHttps(String image, String key, String whitelist) {
        // Same checks and body as estimateAgeFilePathHttp, uid included, sent through sendHttps.
        if (image == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            // A missing file reports length 0 from File.length(), so it fails the size check here
            // and gets the size error JSON instead of an exception on read.
            String ret = checkImageFile(image);
            if (!GetRjTermInfoRequest.isNull(ret)) {
                return ret;
            }
            byte[] data = EyeShieldUtils.readBytes(image);
            String fileBase64 = Base64.encodeToString(data, Base64.DEFAULT);

            if (fileBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("uid", CloudManager.deviceKey);
                params.put("data", fileBase64);
                String dataTemp = HttpUtils.sendHttps(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/age/recg?key=" + key
                                + "&code=YOUR_FACE_AGE_CODE&whitelist=" + whitelist,
                        params.toString());
                return dataTemp;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 活体检测
     * 
     * @param image
     *            图片数据
     */
    public static String detectLivenessHttp(Bitmap image, String key, String whitelist) {
        // The body matches estimateAgeHttp's, so only the endpoint path tells the server which
        // check to run.
        if (image == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            String fileBase64 = ImageUtils.toBase64(image);
            if (fileBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("data", fileBase64);

                // Posts to the kpl/recg path with its own fixed code value.
                String data = HttpUtils.sendHttp(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/kpl/recg?key=" + key
                                + "&code=YOUR_FACE_KPL_CODE&whitelist=" + whitelist,
                        params.toString());
                return data;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 活体检测
     * 
     * @param image
     *            图片路径
     */
    public static String detectLivenessFilePathHttp(String image, String key, String whitelist) {
        // Liveness counterpart of estimateAgeFilePathHttp: validate, read, add uid, send with
        // sendHttp.
        if (image == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            // A size or resolution failure returns before any network call is made.
            String ret = checkImageFile(image);
            if (!GetRjTermInfoRequest.isNull(ret)) {
                return ret;
            }
            byte[] data = EyeShieldUtils.readBytes(image);
            String fileBase64 = Base64.encodeToString(data, Base64.DEFAULT);
            if (fileBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("uid", CloudManager.deviceKey);
                params.put("data", fileBase64);
                String dataTemp = HttpUtils.sendHttp(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/kpl/recg?key=" + key
                                + "&code=YOUR_FACE_KPL_CODE&whitelist=" + whitelist,
                        params.toString());
                return dataTemp;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 活体检测
     * 
     * @param image
     *            图片数据
     */
    public static String detectLivenessHttps(Bitmap image, String key, String whitelist) {
        // Same as detectLivenessHttp apart from using sendHttps; the body holds only data.
        if (image == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            String fileBase64 = ImageUtils.toBase64(image);
            if (fileBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("data", fileBase64);

                String data = HttpUtils.sendHttps(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/kpl/recg?key=" + key
                                + "&code=YOUR_FACE_KPL_CODE&whitelist=" + whitelist,
                        params.toString());
                return data;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 活体检测
     * 
     * @param image
     *            图片路径
     */
    public static String detectLivenessFilePathHttps(String image, String key, String whitelist) {
        // Validates with checkImageFile, adds uid and sends to kpl/recg with sendHttps.
        if (image == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            // The file is decoded once by the check and then read again as raw bytes for the
            // upload.
            String ret = checkImageFile(image);
            if (!GetRjTermInfoRequest.isNull(ret)) {
                return ret;
            }
            byte[] data = EyeShieldUtils.readBytes(image);
            String fileBase64 = Base64.encodeToString(data, Base64.DEFAULT);
            if (fileBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("uid", CloudManager.deviceKey);
                params.put("data", fileBase64);
                String dataTemp = HttpUtils.sendHttps(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/kpl/recg?key=" + key
                                + "&code=YOUR_FACE_KPL_CODE&whitelist=" + whitelist,
                        params.toString());
                return dataTemp;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 姿态检测
     * 
     * @param image
     *            图片数据
     * @param instruction
     *            检测姿态项
     */
    public static String detectPoseHttp(Bitmap image, String instruction, String key, String whitelist) {
        // instruction is not part of the null check, so a null instruction still reaches the
        // request. org.json's put drops a key whose value is null, so the body then has only uid
        // and data.
        if (image == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            String fileBase64 = ImageUtils.toBase64(image);
            if (fileBase64 != null) {
                JSONObject params = new JSONObject();
                // Pose is the only operation whose Bitmap variants also send uid, read from
                // CloudManager.deviceKey at call time.
                params.put("uid", CloudManager.deviceKey);
                params.put("data", fileBase64);
                // instruction is passed through as given; no value is checked here, so any
                // rejection comes back in the server's reply.
                params.put("instruction", instruction);

                // Posts to the pose/recg path with its own fixed code value and returns the reply
                // unchanged.
                String data = HttpUtils.sendHttp(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/pose/recg?key=" + key
                                + "&code=YOUR_FACE_POSE_CODE&whitelist=" + whitelist,
                        params.toString());
                return data;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 姿态检测
     * 
     * @param image
     *            图片路径
     * @param instruction
     *            检测姿态项
     */
    public static String detectPoseFilePathHttp(String image, String instruction, String key, String whitelist) {
        // As in detectPoseHttp, instruction may be null and is then left out of the body.
        if (image == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            // Runs the same size and resolution check as the age and liveness path variants before
            // reading the file.
            String ret = checkImageFile(image);
            if (!GetRjTermInfoRequest.isNull(ret)) {
                return ret;
            }
            byte[] data = EyeShieldUtils.readBytes(image);
            String fileBase64 = Base64.encodeToString(data, Base64.DEFAULT);
            if (fileBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("uid", CloudManager.deviceKey);
                params.put("data", fileBase64);
                params.put("instruction", instruction);
                String dataTemp = HttpUtils.sendHttp(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/pose/recg?key=" + key
                                + "&code=YOUR_FACE_POSE_CODE&whitelist=" + whitelist,
                        params.toString());
                return dataTemp;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 姿态检测
     * 
     * @param image
     *            图片数据
     * @param instruction
     *            检测姿态项
     */
    public static String detectPoseHttps(Bitmap image, String instruction, String key, String whitelist) {
        // Same body as detectPoseHttp, including uid and instruction, sent with sendHttps.
        if (image == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            String fileBase64 = ImageUtils.toBase64(image);
            if (fileBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("uid", CloudManager.deviceKey);
                params.put("data", fileBase64);
                params.put("instruction", instruction);

                String data = HttpUtils.sendHttps(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/pose/recg?key=" + key
                                + "&code=YOUR_FACE_POSE_CODE&whitelist=" + whitelist,
                        params.toString());
                return data;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 姿态检测
     * 
     * @param image
     *            图片路径
     * @param instruction
     *            检测姿态项
     */
    public static String detectPoseFilePathHttps(String image, String instruction, String key, String whitelist) {
        // Path, HTTPS form of pose detection: validate the file, then send uid, data and
        // instruction.
        if (image == null || key == null || whitelist == null) {
            return ErrorResponse.buildParamError();
        }
        try {
            // Returns the check's error JSON directly, so the caller sees the same codes as from
            // the other path-based methods.
            String ret = checkImageFile(image);
            if (!GetRjTermInfoRequest.isNull(ret)) {
                return ret;
            }
            byte[] data = EyeShieldUtils.readBytes(image);
            String fileBase64 = Base64.encodeToString(data, Base64.DEFAULT);
            if (fileBase64 != null) {
                JSONObject params = new JSONObject();
                params.put("uid", CloudManager.deviceKey);
                params.put("data", fileBase64);
                params.put("instruction", instruction);

                String dataTemp = HttpUtils.sendHttps(
                        zhl.common.utils.AppConfig.getBaseUrl() + "/facecloud/rt/ws/v1/face/pose/recg?key=" + key
                                + "&code=YOUR_FACE_POSE_CODE&whitelist=" + whitelist,
                        params.toString());
                return dataTemp;
            } else {
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_DATA_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                return json.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 校验图片文件大小与分辨率，合格时返回 null，否则返回错误结果 JSON
     */
    static String checkImageFile(String path) throws Exception {
        // response stays null unless a check below fails, and null is how callers tell a passing
        // file from a failing one.
        String response = null;
        // The method throws Exception from JSON building, and every caller calls it inside its try
        // block, so such a failure becomes a null return there.
        File imgFile = new File(path);
        // File.length() returns 0 for a path that does not exist, so such a path falls below the
        // lower bound and yields the size error.
        long length = imgFile.length();
        // Accepts 51200 through 1258292 bytes inclusive, which the log text describes as 50K to
        // 1.2M. For example, a 40000-byte file fails with IMAGE_DATA_SIZE_IS_ERROE and is never
        // decoded.
        if (length > 1258292 || length < 51200) {
            Log.e("faceservice", "picture size required 50K ~ 1.2M");
            JSONObject json = new JSONObject();
            ResultValue type = ResultValue.IMAGE_DATA_SIZE_IS_ERROE;
            json.put("code", type.getCode());
            json.put("result", type.getType());
            response = json.toString();
        } else {
            // Decoding happens only after the byte-size test passes. A file that cannot be decoded
            // gives null, and CloudCall.imageError() then supplies the reply.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return CloudCall.imageError();
            }
            // Width and height are read before the bitmap is recycled, since it is needed only for
            // its dimensions.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int pixel = width * height;
            // Recycling frees the decoded pixels at once instead of holding them until the bitmap
            // is garbage-collected.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            // The pixel count must lie in 61490 through 3916490 inclusive. For example, 640×480
            // gives 307200 and passes, while 2000×2000 gives 4000000 and fails with
            // IMAGE_SIZE_IS_ERROE, a different code from the byte-size failure.
            if (pixel > 3916490 || pixel < 61490) {
                Log.e("faceservice", "picture resolution is unexpected");
                JSONObject json = new JSONObject();
                ResultValue type = ResultValue.IMAGE_SIZE_IS_ERROE;
                json.put("code", type.getCode());
                json.put("result", type.getType());
                response = json.toString();
            }
        }
        // Returns null when both checks pass, the error JSON when either fails, or, earlier,
        // imageError's result when decoding fails.
        return response;
    }
}
