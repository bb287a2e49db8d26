/*
 * Wraps a large set of static cloud-service calls behind instance methods. The calls cover OCR for
 * bank cards, licences, ID cards, driver and vehicle cards, passports, business cards, tables,
 * text, formulas and numbers; face and ID verification; face analysis; sentiment; template
 * matching; classification; and translation. Nearly every method forwards its arguments unchanged,
 * adds the stored appId and credential as the last two arguments, and returns the service's string
 * result as is. The credential is built once in a constructor from the package signature and name
 * and never changes afterward. Services are grouped, with most offering a Bitmap form, a file-path
 * form, and a Secure-named variant of each.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.gardanex.face.FaceRequest;
import com.gardanex.utils.AppContextHolder;

import idverify.FaceIdVerifier;
import idverify.FaceIdVerifierV1;
import idverify.IdCardOcrVerifier;
import nlp.SentimentAnalyzer;
import nlp.TemplateMatcher;
import nlp.TextClassifier;
import service.TextTranslator;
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

public class GardanexCloudClient {
    private static final String logTag="ZHLHWCloudManager";
    /**
     * Kept from construction; the shown code reads it only in the constructors, to get the package
     * name and signature.
     */
    private Context context;
    /**
     * Passed as the second-to-last argument of each service call below.
     */
    private String appId;
    /**
     * Set only by the three-argument constructor; the two-argument constructor leaves it null.
     */
    private String secretKey;
    private String credential;

    /**
     * credential is the signature fingerprint of the package, then ";", then the package name itself.
     * This ties every request to the installing package.
     */
    public GardanexCloudClient(Context context, String appId, String secretKey) {
        this.context = context;
        this.appId = appId;
        this.secretKey = secretKey;

        // The package name is used twice: to look up the signature and as the suffix of the
        // credential.
        String packageName=context.getPackageName();

        AppContextHolder fSign=new AppContextHolder(this.context);
        // Computed once here. No method reassigns it later, so every request from this instance
        // carries the same value.
        credential=fSign.getSignature(packageName)+";"+packageName;
        Log.i("HWCloudManager",credential);
    }
    /**
     * Same as the three-argument constructor, except that secretKey is not set.
     */
    public GardanexCloudClient(Context context, String appId) {
        this.context = context;
        this.appId = appId;

        String packageName=context.getPackageName();

        AppContextHolder fSign=new AppContextHolder(this.context);
        credential=fSign.getSignature(packageName)+";"+packageName;
        Log.i("HWCloudManager",credential);
    }
    /**
     * This method and the seven after it forward to BankCardOcr. The first four use its
     * cropped-card calls and the last four its full-card calls. Within each group come the plain
     * Bitmap and file forms, then their Secure forms.
     */
    public String recognizeTextImage(Bitmap imgBmp){
        String result=BankCardOcr.recognizeCroppedBankCard(imgBmp,appId,credential);
        return result;
    }
    /**
     * Url variants pass the string path straight through; this class itself does no file or
     * network access.
     */
    public String recognizeTextUrl(String imgUrl){
        String result=BankCardOcr.recognizeCroppedBankCardFile(imgUrl,appId,credential);
        return result;
    }
    public String recognizeTextBlock(Bitmap imgBmp){
        String result=BankCardOcr.recognizeCroppedBankCardSecure(imgBmp,appId,credential);
        return result;
    }
    public String recognizeTextBlockUrl(String imgUrl){
        String result=BankCardOcr.recognizeCroppedBankCardFileSecure(imgUrl,appId,credential);
        return result;
    }
    public String recognizeTextLines(Bitmap imgBmp){
        String result=BankCardOcr.recognizeBankCard(imgBmp,appId,credential);
        return result;
    }
    public String recognizeTextLinesUrl(String imgUrl){
        String result=BankCardOcr.recognizeBankCardFile(imgUrl,appId,credential);
        return result;
    }
    public String recognizeTextWords(Bitmap imgBmp){
        String result=BankCardOcr.recognizeBankCardSecure(imgBmp,appId,credential);
        return result;
    }
    public String recognizeTextWordsUrl(String imgUrl){
        String result=BankCardOcr.recognizeBankCardFileSecure(imgUrl,appId,credential);
        return result;
    }
    /**
     * These four go to BusinessLicenseOcr: the plain Bitmap and file calls first, then their
     * Secure counterparts.
     */
    public String recognizeTextRegion(Bitmap imgBmp){
        String result=BusinessLicenseOcr.recognizeBusinessLicense(imgBmp,appId,credential);
        return result;
    }
    public String recognizeTextRegionUrl(String imgUrl){
        String result=BusinessLicenseOcr.recognizeBusinessLicenseFile(imgUrl,appId,credential);
        return result;
    }
    public String recognizeTextTable(Bitmap imgBmp){
        String result=BusinessLicenseOcr.recognizeBusinessLicenseSecure(imgBmp,appId,credential);
        return result;
    }
    public String recognizeTextTableUrl(String imgUrl){
        String result=BusinessLicenseOcr.recognizeBusinessLicenseFileSecure(imgUrl,appId,credential);
        return result;
    }

    /**
     * FaceIdVerifier calls take the face image before the card image, and each method here passes
     * them in that order. This method and the next use the Bitmap forms, plain then Secure.
     */
    public String verifyFaceBitmaps(Bitmap faceBmp,Bitmap cardBmp){
        String result= FaceIdVerifier.verifyFaceIdBitmaps(faceBmp,cardBmp,appId,credential);
        return result;
    }
    public String verifyFaceSecond(Bitmap faceBmp,Bitmap cardBmp){
        String result= FaceIdVerifier.verifyFaceIdBitmapsSecure(faceBmp,cardBmp,appId,credential);
        return result;
    }
    /**
     * The two file-path FaceIdVerifier forms come in the opposite order: verifyFaceThird uses the
     * Secure call, verifyFaceText the plain one.
     */
    public String verifyFaceThird(String faceUrl,String cardUrl){
        String result= FaceIdVerifier.verifyFaceIdFilesSecure(faceUrl,cardUrl,appId,credential);
        return result;
    }
    public String verifyFaceText(String faceUrl,String cardUrl){
        String result= FaceIdVerifier.verifyFaceIdFiles(faceUrl,cardUrl,appId,credential);
        return result;
    }
    /**
     * These four use FaceIdVerifierV1 instead of FaceIdVerifier, with the same face-then-card
     * order: plain Bitmap, plain file, Secure Bitmap, then Secure file in verifySignature.
     */
    public String verifyFaceFourth(Bitmap faceBmp,Bitmap cardBmp){
        String result= FaceIdVerifierV1.verifyFaceIdBitmaps(faceBmp,cardBmp,appId,credential);
        return result;
    }
    public String verifyFaceFifth(String faceUrl,String cardUrl){
        String result= FaceIdVerifierV1.verifyFaceIdFiles(faceUrl,cardUrl,appId,credential);
        return result;
    }
    public String verifyFaceSixth(Bitmap faceBmp,Bitmap cardBmp){
        String result= FaceIdVerifierV1.verifyFaceIdBitmapsSecure(faceBmp,cardBmp,appId,credential);
        return result;
    }
    public String verifySignature(String faceUrl,String cardUrl){
        String result= FaceIdVerifierV1.verifyFaceIdFilesSecure(faceUrl,cardUrl,appId,credential);
        return result;
    }

    /**
     * IdCardOcrVerifier offers Bitmap and file forms, each with a Secure variant.
     * recognizeCardText uses the Secure file call, while recognizeCardTextAlt uses the plain one.
     */
    public String recognizeCardImage(Bitmap cardBmp){
        String result= IdCardOcrVerifier.verifyIdCardBitmap(cardBmp,appId,credential);
        return result;
    }
    public String recognizeCardText(String cardUrl){
        String result= IdCardOcrVerifier.verifyIdCardFileSecure(cardUrl,appId,credential);
        return result;
    }
    public String recognizeCardImageAlt(Bitmap cardBmp){
        String result= IdCardOcrVerifier.verifyIdCardBitmapSecure(cardBmp,appId,credential);
        return result;
    }
    public String recognizeCardTextAlt(String cardUrl){
        String result= IdCardOcrVerifier.verifyIdCardFile(cardUrl,appId,credential);
        return result;
    }

    /**
     * From here through recognizeReceiptUrl the methods alternate between IdCardOcr and
     * DriverCardOcr, with the same call shape in each adjacent pair. The sequence is cropped
     * Bitmap, cropped file, cropped Secure Bitmap, cropped Secure file, then the uncropped calls
     * in the same order.
     */
    public String recognizeSealImage(Bitmap imgBmp){
        String result= IdCardOcr.recognizeCroppedIdCard(imgBmp,appId,credential);
        return result;
    }
    public String recognizeStampImage(Bitmap imgBmp){
        String result= DriverCardOcr.recognizeCroppedDriverCard(imgBmp,appId,credential);
        return result;
    }
    public String recognizeSealText(String imgUrl){
        String result= IdCardOcr.recognizeCroppedIdCardFile(imgUrl,appId,credential);
        return result;
    }
    public String recognizeStampText(String imgUrl){
        String result= DriverCardOcr.recognizeCroppedDriverCardFile(imgUrl,appId,credential);
        return result;
    }
    public String recognizeSignatureImage(Bitmap imgBmp){
        String result= IdCardOcr.recognizeCroppedIdCardSecure(imgBmp,appId,credential);
        return result;
    }
    public String recognizeWatermarkImage(Bitmap imgBmp){
        String result= DriverCardOcr.recognizeCroppedDriverCardSecure(imgBmp,appId,credential);
        return result;
    }
    public String recognizeSignatureText(String imgUrl){
        String result= IdCardOcr.recognizeCroppedIdCardFileSecure(imgUrl,appId,credential);
        return result;
    }
    public String recognizeWatermarkText(String imgUrl){
        String result= DriverCardOcr.recognizeCroppedDriverCardFileSecure(imgUrl,appId,credential);
        return result;
    }
    public String recognizeLicenseImage(Bitmap imgBmp){
        String result= IdCardOcr.recognizeIdCard(imgBmp,appId,credential);
        return result;
    }
    public String recognizeTicketImage(Bitmap imgBmp){
        String result= DriverCardOcr.recognizeDriverCard(imgBmp,appId,credential);
        return result;
    }
    public String recognizeTicketText(String imgUrl){
        // recognizeTicketText is the IdCardOcr half of its pair and recognizeLicenseText the
        // DriverCardOcr half; choose by the service each one calls.
        String result= IdCardOcr.recognizeIdCardFile(imgUrl,appId,credential);
        return result;
    }
    public String recognizeLicenseText(String imgUrl){
        String result= DriverCardOcr.recognizeDriverCardFile(imgUrl,appId,credential);
        return result;
    }
    public String recognizeFormImage(Bitmap imgBmp){
        String result= IdCardOcr.recognizeIdCardSecure(imgBmp,appId,credential);
        return result;
    }
    public String recognizeReceiptImage(Bitmap imgBmp){
        String result= DriverCardOcr.recognizeDriverCardSecure(imgBmp,appId,credential);
        return result;
    }
    public String recognizeFormText(String imgUrl){
        String result= IdCardOcr.recognizeIdCardFileSecure(imgUrl,appId,credential);
        return result;
    }
    public String recognizeReceiptUrl(String imgUrl){
        String result= DriverCardOcr.recognizeDriverCardFileSecure(imgUrl,appId,credential);
        return result;
    }

    /**
     * BizCardOcr calls take an extra key string first, passed through unchanged: the Bitmap and
     * file forms, then their Secure versions.
     */
    public String matchTemplateImage(String key,Bitmap imgBmp){
        String result= BizCardOcr.recognizeBizCard(key,imgBmp,appId,credential);
        return result;
    }
    public String matchTemplateText(String key,String imgUrl){
        String result= BizCardOcr.recognizeBizCardFile(key,imgUrl,appId,credential);
        return result;
    }
    public String extractKeywordsImage(String key,Bitmap imgBmp){
        String result= BizCardOcr.recognizeBizCardSecure(key,imgBmp,appId,credential);
        return result;
    }
    public String extractEntities(String key,String imgUrl){
        String result= BizCardOcr.recognizeBizCardFileSecure(key,imgUrl,appId,credential);
        return result;
    }

    /**
     * FormulaOcr backs these four: Bitmap, file, Secure Bitmap, Secure file.
     */
    public String ocrHandwrittenImage(Bitmap imgBmp){
        String result= FormulaOcr.recognizeBitmap(imgBmp,appId,credential);
        return result;
    }
    public String ocrHandwrittenUrl(String imgUrl){
        String result= FormulaOcr.recognizeFile(imgUrl,appId,credential);
        return result;
    }
    public String ocrPrintedImage(Bitmap imgBmp){
        String result= FormulaOcr.recognizeBitmapSecure(imgBmp,appId,credential);
        return result;
    }
    public String ocrPrintedUrl(String imgUrl){
        String result= FormulaOcr.recognizeFileSecure(imgUrl,appId,credential);
        return result;
    }

    /**
     * TableOcr and TextOcr calls take a vCode string before the image, passed through unchanged.
     * The plain TableOcr pair is here; its Secure pair is recognizeTableImage and
     * recognizeTableText further down.
     */
    public String recognizeReceiptWithImage(String vCode,Bitmap vImg){
        String result= TableOcr.recognizeTableBitmap(vCode,vImg,appId,credential);
        return result;
    }
    public String recognizeReceiptText(String vCode,String urlPath){
        String result= TableOcr.recognizeTableFile(vCode,urlPath,appId,credential);
        return result;
    }
    /**
     * TextOcr's plain Bitmap and file forms come first; its Secure pair follows under the
     * recognizePassport names.
     */
    public String recognizeHandwriting(String vCode,Bitmap vImg){
        String result= TextOcr.recognizeTextBitmap(vCode,vImg,appId,credential);
        return result;
    }
    public String recognizeHandwritingText(String vCode,String urlPath){
        String result= TextOcr.recognizeTextFile(vCode,urlPath,appId,credential);
        return result;
    }
    public String recognizePassport(String vCode,Bitmap vImg){
        String result= TextOcr.recognizeTextBitmapSecure(vCode,vImg,appId,credential);
        return result;
    }
    public String recognizePassportText(String vCode,String urlPath){
        String result= TextOcr.recognizeTextFileSecure(vCode,urlPath,appId,credential);
        return result;
    }
    /**
     * The eight VehicleCardOcr methods run cropped, then uncropped, each as Bitmap, file, Secure
     * Bitmap, Secure file.
     */
    public String recognizeInvoice(Bitmap vImg){
        String result= VehicleCardOcr.recognizeCroppedVehicleCardBitmap(vImg,appId,credential);
        return result;
    }
    public String recognizeInvoiceText(String file){
        String result= VehicleCardOcr.recognizeCroppedVehicleCardFile(file,appId,credential);
        return result;
    }
    public String recognizeMeter(Bitmap vImg){
        String result= VehicleCardOcr.recognizeCroppedVehicleCardBitmapSecure(vImg,appId,credential);
        return result;
    }
    public String recognizeMeterText(String file){
        String result= VehicleCardOcr.recognizeCroppedVehicleCardFileSecure(file,appId,credential);
        return result;
    }
    public String recognizeQrCode(Bitmap vImg){
        String result= VehicleCardOcr.recognizeVehicleCardBitmap(vImg,appId,credential);
        return result;
    }
    public String recognizeQrCodeText(String file){
        String result= VehicleCardOcr.recognizeVehicleCardFile(file,appId,credential);
        return result;
    }
    public String recognizeBusinessCard(Bitmap vImg){
        String result= VehicleCardOcr.recognizeVehicleCardBitmapSecure(vImg,appId,credential);
        return result;
    }
    public String recognizeBusinessCardText(String file){
        String result= VehicleCardOcr.recognizeVehicleCardFileSecure(file,appId,credential);
        return result;
    }
    public String recognizeTableImage(String vCode,Bitmap vImg){
        String result= TableOcr.recognizeTableBitmapSecure(vCode,vImg,appId,credential);
        return result;
    }
    public String recognizeTableText(String vCode,String urlPath){
        String result= TableOcr.recognizeTableFileSecure(vCode,urlPath,appId,credential);
        return result;
    }

    /**
     * From here to compareFaceStrings each method forwards to one FaceRequest method. The Bitmap form
     * comes before the file or URL form.
     */
    public String detectFaceQuality(Bitmap vImg){
        // FaceRequest offers each operation as an Http-named and an Https-named call. This pair
        // uses the Http-named age calls.
        String faceJson=FaceRequest.estimateAgeHttp(vImg,appId,credential);
        return faceJson;
    }
    public String detectFaceQualityUrl(String imgUrl){
        String result=FaceRequest.estimateAgeFilePathHttp(imgUrl,appId,credential);
        return result;
    }
    /**
     * detectFaceMask and its Url form use the Https-named age calls.
     */
    public String detectFaceMask(Bitmap vImg){
        String faceJson=FaceRequest.estimateAgeHttps(vImg,appId,credential);
        return faceJson;
    }
    public String detectFaceMaskUrl(String imgUrl){
        String result=FaceRequest.estimateAgeFilePathHttps(imgUrl,appId,credential);
        return result;
    }
    /**
     * vGroup follows the image and is passed through to the pose calls. The WithImage and WithText
     * methods use the Http-named calls; searchFaceSecond and searchFaceThird use the Https-named
     * ones.
     */
    public String searchFaceWithImage(Bitmap vImg,String vGroup){
        String faceJson=FaceRequest.detectPoseHttp(vImg,vGroup,appId,credential);
        return faceJson;
    }
    public String searchFaceWithText(String imgUrl,String vGroup){
        String result= FaceRequest.detectPoseFilePathHttp(imgUrl,vGroup,appId,credential);
        return result;
    }
    public String searchFaceSecond(Bitmap vImg,String vGroup){
        String faceJson=FaceRequest.detectPoseHttps(vImg,vGroup,appId,credential);
        return faceJson;
    }
    public String searchFaceThird(String imgUrl,String vGroup){
        String result= FaceRequest.detectPoseFilePathHttps(imgUrl,vGroup,appId,credential);
        return result;
    }
    /**
     * This liveness pair uses the Https-named calls; detectFaceAttributes and detectFaceUrl below
     * use the Http-named ones.
     */
    public String detectFaceLiveness(Bitmap vImg){
        String faceJson=FaceRequest.detectLivenessHttps(vImg,appId,credential);
        return faceJson;
    }
    public String detectFaceLivenessUrl(String imgUrl){
        String result= FaceRequest.detectLivenessFilePathHttps(imgUrl,appId,credential);
        return result;
    }
    public String detectFaceAttributes(Bitmap vImg){
        String faceJson=FaceRequest.detectLivenessHttp(vImg,appId,credential);
        return faceJson;
    }
    public String detectFaceUrl(String imgUrl){
        String result= FaceRequest.detectLivenessFilePathHttp(imgUrl,appId,credential);
        return result;
    }
    /**
     * Both images go through in caller order. The first two pairs use the compareFaces calls
     * (Http, then Https); the last two pairs use the verifyIdCard calls (Http, then Https).
     */
    public String compareFaces(Bitmap bitmap1, Bitmap bitmap2){
        String faceJson=FaceRequest.compareFacesHttp(bitmap1,bitmap2,appId,credential);
        return faceJson;
    }
    public String compareFaceUrls(String url1, String url2){
        String result= FaceRequest.compareFilePathsHttp(url1,url2,appId,credential);
        return result;
    }
    public String compareFacesSecond(Bitmap bitmap1, Bitmap bitmap2){
        String faceJson=FaceRequest.compareFacesHttps(bitmap1,bitmap2,appId,credential);
        return faceJson;
    }
    public String compareFaceUrlsSecond(String url1, String url2){
        String result= FaceRequest.compareFilePathsHttps(url1,url2,appId,credential);
        return result;
    }
    public String compareFacesThird(Bitmap bitmap1, Bitmap bitmap2){
        String faceJson=FaceRequest.verifyIdCardHttp(bitmap1,bitmap2,appId,credential);
        return faceJson;
    }
    public String compareFaceFiles(String url1, String url2){
        String result= FaceRequest.verifyIdCardFilePathsHttp(url1,url2,appId,credential);
        return result;
    }
    public String compareFacesFourth(Bitmap bitmap1, Bitmap bitmap2){
        String faceJson=FaceRequest.verifyIdCardHttps(bitmap1,bitmap2,appId,credential);
        return faceJson;
    }
    public String compareFaceStrings(String url1, String url2){
        String result= FaceRequest.verifyIdCardFilePathsHttps(url1,url2,appId,credential);
        return result;
    }

    /**
     * NumberOcr backs the four methods from here: Bitmap, file, Secure Bitmap, Secure file.
     */
    public String recognizeBankCard(Bitmap vImg){
        String faceJson=NumberOcr.recognizeNumber(vImg,appId,credential);
        return faceJson;
    }
    public String recognizeBankCardUrl(String imgUrl){
        String result= NumberOcr.recognizeNumberFile(imgUrl,appId,credential);
        return result;
    }
    public String recognizeIdCard(Bitmap vImg){
        String faceJson=NumberOcr.recognizeNumberSecure(vImg,appId,credential);
        return faceJson;
    }
    public String recognizeIdCardUrl(String imgUrl){
        String result= NumberOcr.recognizeNumberFileSecure(imgUrl,appId,credential);
        return result;
    }
    /**
     * PassportOcr backs the next four methods in the same Bitmap, file, Secure Bitmap, Secure file
     * order.
     */
    public String recognizeDriverLicense(Bitmap vImg){
        String faceJson=PassportOcr.recognizePassport(vImg,appId,credential);
        return faceJson;
    }
    public String recognizePassportFile(String imgUrl){
        String result= PassportOcr.recognizePassportFile(imgUrl,appId,credential);
        return result;
    }
    public String recognizeVehicleLicense(Bitmap vImg){
        String faceJson=PassportOcr.recognizePassportSecure(vImg,appId,credential);
        return faceJson;
    }
    public String recognizeVehicleLicenseUrl(String imgUrl){
        String result= PassportOcr.recognizePassportFileSecure(imgUrl,appId,credential);
        return result;
    }

    /**
     * SentimentAnalyzer is called with a single text plus a domainId, with a pair of texts, or in
     * two batch forms that always take exactly five text arguments.
     */
    public String analyzeSentiment(String vTxt,String domainId){
        String result= SentimentAnalyzer.analyze(vTxt,domainId,appId,credential);
        return result;
    }
    public String analyzeSentimentPair(String vTxt1,String vTxt2){
        String result= SentimentAnalyzer.analyzePair(vTxt1,vTxt2,appId,credential);
        return result;
    }
    public String analyzeTextBatch(
            String vTxt1,String vTxt2,String vTxt3,String vTxt4,String vTxt5
    ){
        String result= SentimentAnalyzer.analyzeBatch(vTxt1,vTxt2,vTxt3,vTxt4,vTxt5,appId,credential);
        return result;
    }
    public String analyzeTextBatchAlt(
            String vTxt1,String vTxt2,String vTxt3,String vTxt4,String vTxt5
    ){
        String result= SentimentAnalyzer.analyzeBatchAlt(vTxt1,vTxt2,vTxt3,vTxt4,vTxt5,appId,credential);
        return result;
    }

    /**
     * TemplateMatcher offers match, which takes a text and a domainId, and matchText, which takes
     * two texts.
     */
    public String matchTemplate(String vTxt,String domainId){
        String result= TemplateMatcher.match(vTxt,domainId,appId,credential);
        return result;
    }
    public String matchTemplateAlt(String vTxt1,String vTxt2){
        String result= TemplateMatcher.matchText(vTxt1,vTxt2,appId,credential);
        return result;
    }

    /**
     * Both TextClassifier forms receive the three strings in the caller's order.
     */
    public String classifyText(String vTxt1,String vTxt2,String vTxt3){
        String result= TextClassifier.classify(vTxt1,vTxt2,vTxt3,appId,credential);
        return result;
    }
    public String classifyTextAlt(String vTxt1,String vTxt2,String vTxt3){
        String result= TextClassifier.classifyAlt(vTxt1,vTxt2,vTxt3,appId,credential);
        return result;
    }

    /**
     * TextTranslator receives the text as given; translateTextUrl uses the secure call.
     */
    public String translateText(String vTxt){
        String result= TextTranslator.translate(vTxt,appId,credential);
        return result;
    }
    public String translateTextUrl(String vTxt){
        String result= TextTranslator.translateSecure(vTxt,appId,credential);
        return result;
    }

    public String getEmptyText(){
        return "";
    }

    /** Reads the handwriting in the picture file at imagePath (lang "en", "chns" ...). */
    public String recognize(String lang, String imagePath) {
        // Makes the same call as recognizeHandwritingText: lang fills the vCode position of
        // TextOcr.recognizeTextFile.
        return TextOcr.recognizeTextFile(lang, imagePath, appId, credential);
    }

    /** As recognize; type names the kind of writing, which the service tells by the language. */
    public String recognizeWithType(String type, String lang, String imagePath) {
        return recognize(lang, imagePath);
    }
}
