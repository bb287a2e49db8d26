/*
 * Sends two photos, a face and an ID card, to the cloud service and returns its answer text
 * unchanged. Each method encodes both images with CloudCall.base64, from bitmaps or from file
 * paths, and posts them as one pair under the app id and signature. The secure variants differ
 * only in posting to the path that ends in secure.
 */
package idverify;

import android.graphics.Bitmap;

import com.gardanex.utils.CloudCall;

/** Checks that a face photo and an ID-card photo show the same person (cloud service). */
public class FaceIdVerifier {

    public static String verifyFaceIdBitmaps(Bitmap face, Bitmap card, String appId, String signature) {
        return CloudCall.postPair("faceid/verify", CloudCall.base64(face), CloudCall.base64(card), appId, signature);
    }

    public static String verifyFaceIdFiles(String facePath, String cardPath, String appId, String signature) {
        return CloudCall.postPair("faceid/verify", CloudCall.base64(facePath), CloudCall.base64(cardPath), appId, signature);
    }

    public static String verifyFaceIdBitmapsSecure(Bitmap face, Bitmap card, String appId, String signature) {
        return CloudCall.postPair("faceid/verify/secure", CloudCall.base64(face), CloudCall.base64(card), appId, signature);
    }

    public static String verifyFaceIdFilesSecure(String facePath, String cardPath, String appId, String signature) {
        return CloudCall.postPair("faceid/verify/secure", CloudCall.base64(facePath), CloudCall.base64(cardPath), appId, signature);
    }
}
