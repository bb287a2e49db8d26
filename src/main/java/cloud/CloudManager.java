/*
 * Fronts cloud OCR, face, translation, cipher, signing and token services: each public method
 * hands its own arguments plus the stored appId and signature to one static method of a service
 * class and returns that method's string unchanged. Each instance computes signature once, from
 * the app's package signature and package name, and then sets the static deviceKey from an MD5
 * fingerprint of device identifiers. Paired methods differ only in which static variant they
 * reach, such as Http or Https, Secure, V1 or Cropped, and in taking a Bitmap or a file path.
 */
package cloud;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.gardanex.face.FaceRequest;
import com.gardanex.utils.AppContextHolder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import service.DataCipher;
import service.EyeShieldUtils;
import service.TextTranslator;
import service.TokenService;

import app.ocr.BankCardOcr;
import app.ocr.BizCardOcr;
import app.ocr.BusinessLicenseOcr;
import app.ocr.DriverCardOcr;
import app.ocr.FormulaOcr;
import app.ocr.IdCardOcr;
import app.ocr.NumberOcr;
import app.ocr.PassportOcr;
import app.ocr.TableOcr;
import app.ocr.TextOcr;
import app.ocr.VehicleCardOcr;

import idverify.FaceIdVerifier;
import idverify.FaceIdVerifierV1;
import idverify.IdCardOcrVerifier;

public class CloudManager {

	/**
	 * Log tag used when the constructors print the computed signature.
	 */
	private static final String TAG = "HWCloudManager";
	private Context context;
	/**
	 * Application id sent unchanged with every forwarded service call.
	 */
	private String appId;
	private String secret;
	/**
	 * Package signature and package name joined by ';', built once in the constructor and sent
	 * with every service call alongside appId.
	 */
	private String signature;
	/**
	 * Static, so each newly built CloudManager overwrites the value that every reader of this
	 * field sees; it holds the 32-character upper-case hex fingerprint.
	 */
	public static String deviceKey;

	/**
	 * Stores the credentials, builds signature, logs it, then fingerprints the device, which reads
	 * the telephony, Wi-Fi and Bluetooth system services through context.
	 */
	public CloudManager(Context context, String appId, String secret) {
		this.context = context;
		this.appId = appId;
		this.secret = secret;
		String packageName = context.getPackageName();
		AppContextHolder appContextHolder = new AppContextHolder(context);
		// For a package named pkg.demo this yields the getSignature result followed by
		// ';pkg.demo'.
		signature = appContextHolder.getSignature(packageName) + ";" + packageName;
		Log.i(TAG, signature);
		// Runs last because deviceFingerprint reads the context field set above; on Android
		// getDeviceId throws SecurityException without the phone-state permission, and nothing
		// here catches it, so the constructor would fail.
		deviceKey = deviceFingerprint();
	}

	/**
	 * Compares the faces in two in-memory bitmaps; whatever string FaceRequest returns, including
	 * any error payload, reaches the caller as-is.
	 */
	public String compareFaces(Bitmap bitmap1, Bitmap bitmap2) {
		return FaceRequest.compareFacesHttps(bitmap1, bitmap2, appId, signature);
	}

	/**
	 * Reads the ID card image from a file path instead of a Bitmap.
	 */
	public String verifyIdCardFileSecure(String pathName) {
		return IdCardOcrVerifier.verifyIdCardFileSecure(pathName, appId, signature);
	}

	public String compareFilePathsHttps(String path1, String path2) {
		return FaceRequest.compareFilePathsHttps(path1, path2, appId, signature);
	}

	/**
	 * Number recognition on a Bitmap; the File and Secure siblings below take a path or reach the
	 * Secure variant with the same credentials.
	 */
	public String recognizeNumber(Bitmap bitmap) {
		return NumberOcr.recognizeNumber(bitmap, appId, signature);
	}

	public String verifyIdCardHttp(Bitmap name, Bitmap idCard) {
		return FaceRequest.verifyIdCardHttp(name, idCard, appId, signature);
	}

	public String recognizeNumberFile(String pathName) {
		return NumberOcr.recognizeNumberFile(pathName, appId, signature);
	}

	public String verifyIdCardFilePathsHttp(String namePath, String idCardPath) {
		return FaceRequest.verifyIdCardFilePathsHttp(namePath, idCardPath, appId, signature);
	}

	public String recognizeNumberSecure(Bitmap bitmap) {
		return NumberOcr.recognizeNumberSecure(bitmap, appId, signature);
	}

	public String recognizeNumberFileSecure(String pathName) {
		return NumberOcr.recognizeNumberFileSecure(pathName, appId, signature);
	}

	/**
	 * Takes two bitmaps in the order name image, then ID card image, and keeps that order when
	 * forwarding.
	 */
	public String verifyIdCardHttps(Bitmap name, Bitmap idCard) {
		return FaceRequest.verifyIdCardHttps(name, idCard, appId, signature);
	}

	public String verifyIdCardFilePathsHttps(String namePath, String idCardPath) {
		return FaceRequest.verifyIdCardFilePathsHttps(namePath, idCardPath, appId, signature);
	}

	/**
	 * Passport recognition, offered in four forms: Bitmap or path, each plain or Secure.
	 */
	public String recognizePassport(Bitmap bitmap) {
		return PassportOcr.recognizePassport(bitmap, appId, signature);
	}

	/**
	 * Age estimation on one Bitmap; the FilePath twins read the image from a path instead.
	 */
	public String estimateAgeHttp(Bitmap bitmap) {
		return FaceRequest.estimateAgeHttp(bitmap, appId, signature);
	}

	public String recognizePassportFile(String pathName) {
		return PassportOcr.recognizePassportFile(pathName, appId, signature);
	}

	public String estimateAgeFilePathHttp(String pathName) {
		return FaceRequest.estimateAgeFilePathHttp(pathName, appId, signature);
	}

	public String recognizePassportSecure(Bitmap bitmap) {
		return PassportOcr.recognizePassportSecure(bitmap, appId, signature);
	}

	public String estimateAgeHttps(Bitmap bitmap) {
		return FaceRequest.estimateAgeHttps(bitmap, appId, signature);
	}

	public String recognizePassportFileSecure(String pathName) {
		return PassportOcr.recognizePassportFileSecure(pathName, appId, signature);
	}

	public String estimateAgeFilePathHttps(String pathName) {
		return FaceRequest.estimateAgeFilePathHttps(pathName, appId, signature);
	}

	/**
	 * lang is forwarded unchecked; which language codes are accepted is decided by TableOcr.
	 */
	public String recognizeTableBitmap(final String lang, final Bitmap bitmap) {
		return TableOcr.recognizeTableBitmap(lang, bitmap, appId, signature);
	}

	/**
	 * V1 methods reach FaceIdVerifierV1 and the unsuffixed ones FaceIdVerifier, with identical
	 * arguments in the same order.
	 */
	public String verifyFaceIdFilesSecureV1(String file1, String file2) {
		return FaceIdVerifierV1.verifyFaceIdFilesSecure(file1, file2, appId, signature);
	}

	public String verifyFaceIdBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
		return FaceIdVerifier.verifyFaceIdBitmaps(bitmap1, bitmap2, appId, signature);
	}

	public String recognizeTableFile(final String lang, final String pathName) {
		return TableOcr.recognizeTableFile(lang, pathName, appId, signature);
	}

	public String recognizeTableBitmapSecure(final String lang, final Bitmap bitmap) {
		return TableOcr.recognizeTableBitmapSecure(lang, bitmap, appId, signature);
	}

	public String verifyFaceIdFiles(String file1, String file2) {
		return FaceIdVerifier.verifyFaceIdFiles(file1, file2, appId, signature);
	}

	public String recognizeTableFileSecure(final String lang, final String pathName) {
		return TableOcr.recognizeTableFileSecure(lang, pathName, appId, signature);
	}

	public String verifyFaceIdBitmapsSecure(Bitmap bitmap1, Bitmap bitmap2) {
		return FaceIdVerifier.verifyFaceIdBitmapsSecure(bitmap1, bitmap2, appId, signature);
	}

	/**
	 * Plain text recognition; lang comes first, as with the table methods.
	 */
	public String recognizeTextBitmap(final String lang, final Bitmap bitmap) {
		return TextOcr.recognizeTextBitmap(lang, bitmap, appId, signature);
	}

	public String verifyFaceIdFilesSecure(String file1, String file2) {
		return FaceIdVerifier.verifyFaceIdFilesSecure(file1, file2, appId, signature);
	}

	public String recognizeTextFile(final String lang, final String fileName) {
		return TextOcr.recognizeTextFile(lang, fileName, appId, signature);
	}

	public String verifyFaceIdBitmapsV1(Bitmap bitmap1, Bitmap bitmap2) {
		return FaceIdVerifierV1.verifyFaceIdBitmaps(bitmap1, bitmap2, appId, signature);
	}

	public String recognizeTextBitmapSecure(final String lang, final Bitmap bitmap) {
		return TextOcr.recognizeTextBitmapSecure(lang, bitmap, appId, signature);
	}

	public String verifyFaceIdFilesV1(String file1, String file2) {
		return FaceIdVerifierV1.verifyFaceIdFiles(file1, file2, appId, signature);
	}

	public String recognizeTextFileSecure(final String lang, final String fileName) {
		return TextOcr.recognizeTextFileSecure(lang, fileName, appId, signature);
	}

	public String verifyFaceIdBitmapsSecureV1(Bitmap bitmap1, Bitmap bitmap2) {
		return FaceIdVerifierV1.verifyFaceIdBitmapsSecure(bitmap1, bitmap2, appId, signature);
	}

	/**
	 * Cropped variants call the recognizer's Cropped methods, and the uncropped ones below call
	 * its plain methods.
	 */
	public String recognizeCroppedVehicleCardBitmap(Bitmap bitmap) {
		return VehicleCardOcr.recognizeCroppedVehicleCardBitmap(bitmap, appId, signature);
	}

	/**
	 * Liveness check on a single Bitmap; the Http and Https twins take the same arguments.
	 */
	public String detectLivenessHttp(Bitmap bitmap1) {
		return FaceRequest.detectLivenessHttp(bitmap1, appId, signature);
	}

	public String recognizeCroppedVehicleCardFile(String pathName) {
		return VehicleCardOcr.recognizeCroppedVehicleCardFile(pathName, appId, signature);
	}

	public String detectLivenessFilePathHttp(String pathName) {
		return FaceRequest.detectLivenessFilePathHttp(pathName, appId, signature);
	}

	public String recognizeCroppedVehicleCardBitmapSecure(Bitmap bitmap) {
		return VehicleCardOcr.recognizeCroppedVehicleCardBitmapSecure(bitmap, appId, signature);
	}

	public String recognizeCroppedVehicleCardFileSecure(String pathName) {
		return VehicleCardOcr.recognizeCroppedVehicleCardFileSecure(pathName, appId, signature);
	}

	public String detectLivenessHttps(Bitmap bitmap1) {
		return FaceRequest.detectLivenessHttps(bitmap1, appId, signature);
	}

	public String detectLivenessFilePathHttps(String pathName) {
		return FaceRequest.detectLivenessFilePathHttps(pathName, appId, signature);
	}

	public String recognizeVehicleCardBitmap(Bitmap bitmap) {
		return VehicleCardOcr.recognizeVehicleCardBitmap(bitmap, appId, signature);
	}

	public String recognizeVehicleCardFile(String pathName) {
		return VehicleCardOcr.recognizeVehicleCardFile(pathName, appId, signature);
	}

	/**
	 * outputLandmark is forwarded as a string; its accepted values are set by FaceRequest.
	 */
	public String detectPoseHttp(Bitmap bitmap1, String outputLandmark) {
		return FaceRequest.detectPoseHttp(bitmap1, outputLandmark, appId, signature);
	}

	public String recognizeVehicleCardBitmapSecure(Bitmap bitmap) {
		return VehicleCardOcr.recognizeVehicleCardBitmapSecure(bitmap, appId, signature);
	}

	public String detectPoseFilePathHttp(String pathName, String outputLandmark) {
		return FaceRequest.detectPoseFilePathHttp(pathName, outputLandmark, appId, signature);
	}

	public String recognizeVehicleCardFileSecure(String pathName) {
		return VehicleCardOcr.recognizeVehicleCardFileSecure(pathName, appId, signature);
	}

	public String detectPoseHttps(Bitmap bitmap1, String outputLandmark) {
		return FaceRequest.detectPoseHttps(bitmap1, outputLandmark, appId, signature);
	}

	public String detectPoseFilePathHttps(String pathName, String outputLandmark) {
		return FaceRequest.detectPoseFilePathHttps(pathName, outputLandmark, appId, signature);
	}

	/**
	 * Bank card recognition; cropped and uncropped forms each come as Bitmap, file, Secure and
	 * file Secure.
	 */
	public String recognizeCroppedBankCard(Bitmap bitmap) {
		return BankCardOcr.recognizeCroppedBankCard(bitmap, appId, signature);
	}

	/**
	 * Translation of text, which goes unchanged to TextTranslator.
	 */
	public String translateText(final String text) {
		return TextTranslator.translate(text, appId, signature);
	}

	public String recognizeCroppedBankCardFile(String pathName) {
		return BankCardOcr.recognizeCroppedBankCardFile(pathName, appId, signature);
	}

	public String translateSecure(final String text) {
		return TextTranslator.translateSecure(text, appId, signature);
	}

	public String recognizeCroppedBankCardSecure(Bitmap bitmap) {
		return BankCardOcr.recognizeCroppedBankCardSecure(bitmap, appId, signature);
	}

	/**
	 * Despite the generic name, this and recognizeFile and their Secure forms route to FormulaOcr.
	 */
	public String recognizeBitmap(final Bitmap bitmap) {
		return FormulaOcr.recognizeBitmap(bitmap, appId, signature);
	}

	public String recognizeCroppedBankCardFileSecure(String pathName) {
		return BankCardOcr.recognizeCroppedBankCardFileSecure(pathName, appId, signature);
	}

	public String recognizeFile(final String path) {
		return FormulaOcr.recognizeFile(path, appId, signature);
	}

	public String recognizeBankCard(Bitmap bitmap) {
		return BankCardOcr.recognizeBankCard(bitmap, appId, signature);
	}

	public String recognizeBitmapSecure(final Bitmap bitmap) {
		return FormulaOcr.recognizeBitmapSecure(bitmap, appId, signature);
	}

	public String recognizeBankCardFile(String pathName) {
		return BankCardOcr.recognizeBankCardFile(pathName, appId, signature);
	}

	public String recognizeFileSecure(final String path) {
		return FormulaOcr.recognizeFileSecure(path, appId, signature);
	}

	public String recognizeBankCardSecure(Bitmap bitmap) {
		return BankCardOcr.recognizeBankCardSecure(bitmap, appId, signature);
	}

	/**
	 * Concatenates the device id, a 13-digit build summary, the Android ID, the Wi-Fi MAC and the
	 * Bluetooth address, MD5-hashes the result and returns the 16-byte digest as 32 upper-case hex
	 * characters.
	 */
	public String deviceFingerprint() {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		// Prefixing with an empty string turns a null id into the text 'null' instead of throwing.
		String tmDevice = "" + tm.getDeviceId();

		// Each of the 13 Build fields contributes the last digit of its length: a BRAND of length
		// 7 adds '7' and a MODEL of length 12 adds '2'. The leading empty string makes + join the
		// digits as text rather than add them.
		String m_szDevIDShort = "" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
				+ (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
				+ (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)
				+ (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
				+ (Build.TYPE.length() % 10) + (Build.USER.length() % 10);

		// A null Android ID or MAC joins the long id as the text 'null'.
		String m_szAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		String m_szWLANMAC = wm.getConnectionInfo().getMacAddress();

		BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		BluetoothAdapter adapter = bluetoothManager.getAdapter();
		// Defaults to empty, so a device without a Bluetooth adapter adds nothing to the id.
		String m_szBTMAC = "";
		if (adapter != null) {
			m_szBTMAC = adapter.getAddress();
		}

		// Order matters: changing the order or any single piece changes the resulting hash.
		String m_szLongID = tmDevice + m_szDevIDShort + m_szAndroidID + m_szWLANMAC + m_szBTMAC;
		MessageDigest m = null;
		try {
			// Every Java platform must provide MD5, so the catch below is not expected to run.
			m = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		m.update(m_szLongID.getBytes(), 0, m_szLongID.length());
		byte p_md5Data[] = m.digest();
		String m_szUniqueID = new String();
		for (int i = 0; i < p_md5Data.length; i++) {
			// Masking turns a negative byte such as -1 into 255, so toHexString gives 'ff' rather
			// than 'ffffffff'.
			int b = (0xFF & p_md5Data[i]);
			// Values 0 to 15 print as a single hex digit, so a leading '0' keeps every byte at two
			// characters; for example, 10 becomes '0a'.
			if (b <= 0xF)
				m_szUniqueID += "0";
			m_szUniqueID += Integer.toHexString(b); // hex string
		}
		// Upper-casing turns '0aff...' into '0AFF...'; the length stays 32 characters.
		m_szUniqueID = m_szUniqueID.toUpperCase();
		return m_szUniqueID;
	}

	public String recognizeBankCardFileSecure(String pathName) {
		return BankCardOcr.recognizeBankCardFileSecure(pathName, appId, signature);
	}

	/**
	 * key is passed to DataCipher with appId and signature; no encryption happens in this class.
	 */
	public String encryptData(final String data, final String key) {
		return DataCipher.encrypt(data, key, appId, signature);
	}

	public String decryptData(final String data, final String key) {
		return DataCipher.decrypt(data, key, appId, signature);
	}

	/**
	 * Business licence recognition in Bitmap, file, Secure and file Secure forms.
	 */
	public String recognizeBusinessLicense(Bitmap bitmap) {
		return BusinessLicenseOcr.recognizeBusinessLicense(bitmap, appId, signature);
	}

	public String recognizeBusinessLicenseFile(String pathName) {
		return BusinessLicenseOcr.recognizeBusinessLicenseFile(pathName, appId, signature);
	}

	public String recognizeBusinessLicenseSecure(Bitmap bitmap) {
		return BusinessLicenseOcr.recognizeBusinessLicenseSecure(bitmap, appId, signature);
	}

	public String recognizeBusinessLicenseFileSecure(String pathName) {
		return BusinessLicenseOcr.recognizeBusinessLicenseFileSecure(pathName, appId, signature);
	}

	/**
	 * The four extra strings are forwarded in the order given; their meaning is set by
	 * DataCipher.signData.
	 */
	public String signData(String data, String first, String second, String third, String fourth) {
		return DataCipher.signData(data, first, second, third, fourth, appId, signature);
	}

	public String signDataSecure(String data, String first, String second, String third, String fourth) {
		return DataCipher.signDataSecure(data, first, second, third, fourth, appId, signature);
	}

	/**
	 * Gets a token with caller-supplied credentials; no token is kept here, so refreshToken needs
	 * the caller to pass both strings back.
	 */
	public String fetchToken(final String aKey, final String aSecret) {
		return TokenService.fetchToken(aKey, aSecret, appId, signature);
	}

	/**
	 * outputLanguage comes first and is forwarded unchecked, as are the card image and path in the
	 * siblings.
	 */
	public String recognizeBizCard(final String outputLanguage, final Bitmap bizCard) {
		return BizCardOcr.recognizeBizCard(outputLanguage, bizCard, appId, signature);
	}

	public String refreshToken(final String tokenString, final String refreshToken) {
		return TokenService.refreshToken(tokenString, refreshToken, appId, signature);
	}

	public String recognizeBizCardFile(final String outputLanguage, final String bizCardFilePath) {
		return BizCardOcr.recognizeBizCardFile(outputLanguage, bizCardFilePath, appId, signature);
	}

	/**
	 * Takes three image file paths and forwards them in the same order: base, eye, subject.
	 */
	public String shieldEye(final String baseImagePath, final String eyeImagePath, final String subjectImagePath) {
		return EyeShieldUtils.shieldEye(baseImagePath, eyeImagePath, subjectImagePath, appId, signature);
	}

	public String recognizeBizCardSecure(final String outputLanguage, final Bitmap bizCard) {
		return BizCardOcr.recognizeBizCardSecure(outputLanguage, bizCard, appId, signature);
	}

	public String recognizeBizCardFileSecure(final String outputLanguage, final String bizCardFilePath) {
		return BizCardOcr.recognizeBizCardFileSecure(outputLanguage, bizCardFilePath, appId, signature);
	}

	public String shieldEyeSecure(final String baseImagePath, final String eyeImagePath,
			final String subjectImagePath) {
		return EyeShieldUtils.shieldEyeSecure(baseImagePath, eyeImagePath, subjectImagePath, appId, signature);
	}

	/**
	 * ID card recognition; the cropped methods go to IdCardOcr's Cropped calls and the uncropped
	 * ones further down to its plain calls.
	 */
	public String recognizeCroppedIdCard(Bitmap bitmap) {
		return IdCardOcr.recognizeCroppedIdCard(bitmap, appId, signature);
	}

	/**
	 * Driver card recognition, mirroring the ID card set for cropped and uncropped input.
	 */
	public String recognizeCroppedDriverCard(Bitmap bitmap) {
		return DriverCardOcr.recognizeCroppedDriverCard(bitmap, appId, signature);
	}

	public String recognizeCroppedIdCardFile(String pathName) {
		return IdCardOcr.recognizeCroppedIdCardFile(pathName, appId, signature);
	}

	public String recognizeCroppedDriverCardFile(String pathName) {
		return DriverCardOcr.recognizeCroppedDriverCardFile(pathName, appId, signature);
	}

	public String recognizeCroppedIdCardSecure(Bitmap bitmap) {
		return IdCardOcr.recognizeCroppedIdCardSecure(bitmap, appId, signature);
	}

	public String recognizeCroppedDriverCardSecure(Bitmap bitmap) {
		return DriverCardOcr.recognizeCroppedDriverCardSecure(bitmap, appId, signature);
	}

	public String recognizeCroppedIdCardFileSecure(String pathName) {
		return IdCardOcr.recognizeCroppedIdCardFileSecure(pathName, appId, signature);
	}

	public String recognizeCroppedDriverCardFileSecure(String pathName) {
		return DriverCardOcr.recognizeCroppedDriverCardFileSecure(pathName, appId, signature);
	}

	public String recognizeIdCard(Bitmap bitmap) {
		return IdCardOcr.recognizeIdCard(bitmap, appId, signature);
	}

	public String recognizeIdCardFile(String pathName) {
		return IdCardOcr.recognizeIdCardFile(pathName, appId, signature);
	}

	public String recognizeDriverCard(Bitmap bitmap) {
		return DriverCardOcr.recognizeDriverCard(bitmap, appId, signature);
	}

	public String recognizeIdCardSecure(Bitmap bitmap) {
		return IdCardOcr.recognizeIdCardSecure(bitmap, appId, signature);
	}

	public String recognizeDriverCardFile(String pathName) {
		return DriverCardOcr.recognizeDriverCardFile(pathName, appId, signature);
	}

	public String recognizeIdCardFileSecure(String pathName) {
		return IdCardOcr.recognizeIdCardFileSecure(pathName, appId, signature);
	}

	public String recognizeDriverCardSecure(Bitmap bitmap) {
		return DriverCardOcr.recognizeDriverCardSecure(bitmap, appId, signature);
	}

	public String recognizeDriverCardFileSecure(String pathName) {
		return DriverCardOcr.recognizeDriverCardFileSecure(pathName, appId, signature);
	}

	/**
	 * ID card verification from a Bitmap, distinct from the IdCardOcr recognition methods above.
	 */
	public String verifyIdCardBitmap(Bitmap idCard) {
		return IdCardOcrVerifier.verifyIdCardBitmap(idCard, appId, signature);
	}

	/**
	 * Http form of compareFaces, with the same two-bitmap argument order.
	 */
	public String compareFacesHttp(Bitmap bitmap1, Bitmap bitmap2) {
		return FaceRequest.compareFacesHttp(bitmap1, bitmap2, appId, signature);
	}

	public String verifyIdCardFile(String pathName) {
		return IdCardOcrVerifier.verifyIdCardFile(pathName, appId, signature);
	}

	public String compareFilePathsHttp(String path1, String path2) {
		return FaceRequest.compareFilePathsHttp(path1, path2, appId, signature);
	}

	public String verifyIdCardBitmapSecure(Bitmap idCard) {
		return IdCardOcrVerifier.verifyIdCardBitmapSecure(idCard, appId, signature);
	}

	/**
	 * Same steps as the three-argument constructor, except that secret stays null.
	 */
	public CloudManager(Context context, String appId) {
		this.context = context;
		this.appId = appId;
		String packageName = context.getPackageName();
		AppContextHolder appContextHolder = new AppContextHolder(context);
		signature = appContextHolder.getSignature(packageName) + ";" + packageName;
		Log.i(TAG, signature);
		deviceKey = deviceFingerprint();
	}

}
