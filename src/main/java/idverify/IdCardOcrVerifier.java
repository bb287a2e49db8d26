/*
 * Encodes one ID-card image, from a bitmap or a file path, with CloudCall.base64 and posts it
 * through CloudCall.postImage, returning the service's answer text as it comes. The secure
 * variants only change the path to idcard/verify/secure.
 */
package idverify;

import android.graphics.Bitmap;

import com.gardanex.utils.CloudCall;

/** Reads and checks an ID card photo (cloud service). */
public class IdCardOcrVerifier {

    /**
     * The arguments are passed on without any check here.
     */
    public static String verifyIdCardBitmap(Bitmap image, String appId, String signature) {
        return CloudCall.postImage("idcard/verify", CloudCall.base64(image), appId, signature);
    }

    public static String verifyIdCardFile(String path, String appId, String signature) {
        return CloudCall.postImage("idcard/verify", CloudCall.base64(path), appId, signature);
    }

    public static String verifyIdCardBitmapSecure(Bitmap image, String appId, String signature) {
        return CloudCall.postImage("idcard/verify/secure", CloudCall.base64(image), appId, signature);
    }

    public static String verifyIdCardFileSecure(String path, String appId, String signature) {
        return CloudCall.postImage("idcard/verify/secure", CloudCall.base64(path), appId, signature);
    }
}
