/*
 * Posts a face photo and an ID-card photo together to the v1 face-check path of the cloud service
 * and returns whatever text CloudCall.postPair gives back. The bitmap and file-path variants
 * differ only in what CloudCall.base64 encodes. The secure variants use faceid/verify/v1/secure
 * instead of faceid/verify/v1.
 */
package idverify;

import android.graphics.Bitmap;

import com.gardanex.utils.CloudCall;

/** Face and ID-card check, first version of the cloud service. */
public class FaceIdVerifierV1 {

    /**
     * No argument is checked here, and the face and card encodings go to postPair in that order.
     */
    public static String verifyFaceIdBitmaps(Bitmap face, Bitmap card, String appId, String signature) {
        return CloudCall.postPair("faceid/verify/v1", CloudCall.base64(face), CloudCall.base64(card), appId, signature);
    }

    public static String verifyFaceIdFiles(String facePath, String cardPath, String appId, String signature) {
        return CloudCall.postPair("faceid/verify/v1", CloudCall.base64(facePath), CloudCall.base64(cardPath), appId, signature);
    }

    public static String verifyFaceIdBitmapsSecure(Bitmap face, Bitmap card, String appId, String signature) {
        return CloudCall.postPair("faceid/verify/v1/secure", CloudCall.base64(face), CloudCall.base64(card), appId, signature);
    }

    public static String verifyFaceIdFilesSecure(String facePath, String cardPath, String appId, String signature) {
        return CloudCall.postPair("faceid/verify/v1/secure", CloudCall.base64(facePath), CloudCall.base64(cardPath), appId, signature);
    }
}
