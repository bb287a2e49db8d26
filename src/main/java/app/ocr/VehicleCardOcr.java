/*
 * Sends vehicle card images to two OCR cloud endpoints, one for images already cropped to the card
 * and one for whole images, each with its own fixed code query value. Every method checks its
 * arguments for null, builds a JSON body of uid and Base64 image, and posts it. The Secure
 * variants use httpsPost and the rest use HttpUtils.httpPost, and each returns the reply string. A
 * null argument returns ErrorResponse.buildParamError(), and the file variants return
 * CloudCall.imageError() when the image encodes to null. A caught exception makes the result null.
 */
package app.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.gardanex.utils.CloudCall;
import com.gardanex.utils.HttpUtils;
import com.gardanex.utils.ImageUtils;

import cloud.CloudManager;
import cloud.ErrorResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleCardOcr {

    public static String recognizeCroppedVehicleCardBitmap(Bitmap img, String serverUrl, String accountKey) {
        // Stays null unless it is replaced by the reply or the param error, so a caught exception
        // makes the method return null.
        String result = null;
        if (img != null
                && serverUrl != null
                && accountKey != null) {
            try {
                String image = ImageUtils.bitmapToBase64(img);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uid", CloudManager.deviceKey);
                jsonObject.put("image", image);
                // The cropped path and its code literal recur in all four cropped methods and must
                // be changed together. serverUrl fills key and accountKey fills whitelist, each
                // through Uri.encode so an & or = in them cannot split the query.
                result = HttpUtils.httpPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/vehiclecard/cropped/recg"
                        + "?key=" + Uri.encode(serverUrl)
                        + "&code=" + "2bdab410-71b7-4f6d-9b91-8db27c9197e4"
                        + "&whitelist=" + Uri.encode(accountKey), jsonObject.toString());

            } catch (Exception e) {
                // Catches any Exception, including runtime ones from the post, and only logs it;
                // the Secure variants catch only JSONException, so other exceptions reach their
                // callers.
                e.printStackTrace();
            }
        } else {
            result = ErrorResponse.buildParamError();
        }
        return result;
    }

    /**
     * Same flow as the bitmap variant, except the image is first loaded from the path in two
     * decodes. The method returns early with CloudCall.imageError() when encoding yields null.
     */
    public static String recognizeCroppedVehicleCardFile(String imgFile, String serverUrl, String accountKey) {
        String result = null;
        if (imgFile != null
                && serverUrl != null
                && accountKey != null) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With this flag, the next decodeFile only fills outWidth and outHeight; its
                // return value is unused.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgFile, options);
                // A sample size of 4, for instance, loads a 3840x2560 file as 960x640, a sixteenth
                // of the pixels.
                options.inSampleSize = ImageUtils.calculateInSampleSize(options, 960, 640);
                // Decode bitmap with inSampleSize set
                options.inJustDecodeBounds = false;
                // decodeFile returns null for a missing or undecodable file; the check below looks
                // only at the encoded string.
                String image = ImageUtils.bitmapToBase64(BitmapFactory.decodeFile(imgFile, options));
                if (image == null) {
                    // Returns before result is used, so no request is sent; this error comes from
                    // CloudCall, not from the ResultValue objects that the table and text classes
                    // build.
                    return CloudCall.imageError();
                }
                JSONObject jsonObject = new JSONObject();
                // The body has the same shape in every method here: uid and image only, with no
                // lang or color fields.
                jsonObject.put("uid", CloudManager.deviceKey);
                jsonObject.put("image", image);
                result = HttpUtils.httpPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/vehiclecard/cropped/recg"
                        + "?key=" + Uri.encode(serverUrl)
                        + "&code=" + "2bdab410-71b7-4f6d-9b91-8db27c9197e4"
                        + "&whitelist=" + Uri.encode(accountKey), jsonObject.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            result = ErrorResponse.buildParamError();
        }
        return result;
    }

    /**
     * Differs from recognizeCroppedVehicleCardBitmap only in posting with httpsPost and catching
     * only JSONException.
     */
    public static String recognizeCroppedVehicleCardBitmapSecure(Bitmap img, String serverUrl, String accountKey) {
        String result = null;
        if (img != null
                && serverUrl != null
                && accountKey != null) {
            try {
                String image = ImageUtils.bitmapToBase64(img);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uid", CloudManager.deviceKey);
                jsonObject.put("image", image);
                result = HttpUtils.httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/vehiclecard/cropped/recg"
                        + "?key=" + Uri.encode(serverUrl)
                        + "&code=" + "2bdab410-71b7-4f6d-9b91-8db27c9197e4"
                        + "&whitelist=" + Uri.encode(accountKey), jsonObject.toString());

            } catch (JSONException e) {
                // Only a JSONException from put is caught here; other exceptions from encoding or
                // from httpsPost leave the method.
                e.printStackTrace();
            }
        } else {
            result = ErrorResponse.buildParamError();
        }
        return result;
    }

    /**
     * Secure form of recognizeCroppedVehicleCardFile: the same two-pass decode and early
     * imageError, then httpsPost, with only JSONException caught.
     */
    public static String recognizeCroppedVehicleCardFileSecure(String imgFile, String serverUrl, String accountKey) {
        String result = null;
        if (imgFile != null
                && serverUrl != null
                && accountKey != null) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgFile, options);
                options.inSampleSize = ImageUtils.calculateInSampleSize(options, 960, 640);
                // Decode bitmap with inSampleSize set
                options.inJustDecodeBounds = false;
                String image = ImageUtils.bitmapToBase64(BitmapFactory.decodeFile(imgFile, options));
                if (image == null) {
                    return CloudCall.imageError();
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uid", CloudManager.deviceKey);
                jsonObject.put("image", image);
                result = HttpUtils.httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/vehiclecard/cropped/recg"
                        + "?key=" + Uri.encode(serverUrl)
                        + "&code=" + "2bdab410-71b7-4f6d-9b91-8db27c9197e4"
                        + "&whitelist=" + Uri.encode(accountKey), jsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            result = ErrorResponse.buildParamError();
        }
        return result;
    }

    /**
     * Whole-image counterpart of recognizeCroppedVehicleCardBitmap: it posts to the
     * /ocr/vehiclecard/recg path with a different fixed code and otherwise takes the same steps.
     */
    public static String recognizeVehicleCardBitmap(Bitmap img, String serverUrl, String accountKey) {
        String result = null;
        if (img != null
                && serverUrl != null
                && accountKey != null) {
            try {
                String image = ImageUtils.bitmapToBase64(img);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uid", CloudManager.deviceKey);
                jsonObject.put("image", image);
                // This path and code literal recur in all four whole-image methods and must be
                // changed together.
                result = HttpUtils.httpPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/vehiclecard/recg"
                        + "?key=" + Uri.encode(serverUrl)
                        + "&code=" + "6e8d31e0-f55b-4c22-8bcb-1211fd42596d"
                        + "&whitelist=" + Uri.encode(accountKey), jsonObject.toString());

            } catch (Exception e) {
                // Logged and swallowed like every Exception here, leaving result null.
                e.printStackTrace();
            }
        } else {
            result = ErrorResponse.buildParamError();
        }
        return result;
    }

    /**
     * Loads the file with the two-pass decode, returns CloudCall.imageError() if encoding yields
     * null, then posts to the whole-image endpoint.
     */
    public static String recognizeVehicleCardFile(String imgFile, String serverUrl, String accountKey) {
        String result = null;
        if (imgFile != null
                && serverUrl != null
                && accountKey != null) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgFile, options);
                options.inSampleSize = ImageUtils.calculateInSampleSize(options, 960, 640);
                // Decode bitmap with inSampleSize set
                options.inJustDecodeBounds = false;
                String image = ImageUtils.bitmapToBase64(BitmapFactory.decodeFile(imgFile, options));
                if (image == null) {
                    // Early return: nothing is posted and result is never assigned.
                    return CloudCall.imageError();
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uid", CloudManager.deviceKey);
                jsonObject.put("image", image);
                result = HttpUtils.httpPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/vehiclecard/recg"
                        + "?key=" + Uri.encode(serverUrl)
                        + "&code=" + "6e8d31e0-f55b-4c22-8bcb-1211fd42596d"
                        + "&whitelist=" + Uri.encode(accountKey), jsonObject.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            result = ErrorResponse.buildParamError();
        }
        return result;
    }

    /**
     * Secure whole-image bitmap variant: it posts with httpsPost, and only a JSONException is
     * caught and logged.
     */
    public static String recognizeVehicleCardBitmapSecure(Bitmap img, String serverUrl, String accountKey) {
        String result = null;
        if (img != null
                && serverUrl != null
                && accountKey != null) {
            try {
                String image = ImageUtils.bitmapToBase64(img);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uid", CloudManager.deviceKey);
                jsonObject.put("image", image);
                result = HttpUtils.httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/vehiclecard/recg"
                        + "?key=" + Uri.encode(serverUrl)
                        + "&code=" + "6e8d31e0-f55b-4c22-8bcb-1211fd42596d"
                        + "&whitelist=" + Uri.encode(accountKey), jsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            result = ErrorResponse.buildParamError();
        }
        return result;
    }

    /**
     * Secure whole-image file variant: the same decode and imageError check as
     * recognizeVehicleCardFile, then httpsPost, catching only JSONException.
     */
    public static String recognizeVehicleCardFileSecure(String imgFile, String serverUrl, String accountKey) {
        String result = null;
        if (imgFile != null
                && serverUrl != null
                && accountKey != null) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgFile, options);
                options.inSampleSize = ImageUtils.calculateInSampleSize(options, 960, 640);
                // Decode bitmap with inSampleSize set
                options.inJustDecodeBounds = false;
                // A null encoding here short-circuits to imageError before any request is built.
                String image = ImageUtils.bitmapToBase64(BitmapFactory.decodeFile(imgFile, options));
                if (image == null) {
                    return CloudCall.imageError();
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uid", CloudManager.deviceKey);
                jsonObject.put("image", image);
                result = HttpUtils.httpsPost(zhl.common.utils.AppConfig.getBaseUrl() + "/ocrcloud/rt/ws/v1/ocr/vehiclecard/recg"
                        + "?key=" + Uri.encode(serverUrl)
                        + "&code=" + "6e8d31e0-f55b-4c22-8bcb-1211fd42596d"
                        + "&whitelist=" + Uri.encode(accountKey), jsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            result = ErrorResponse.buildParamError();
        }
        return result;
    }

}
