/*
 * Fills a SocializeShareEntity for sharing a practice record and returns the same, changed object.
 * Every fill method builds the URL from the record id, with a signed query and the English subject
 * id. It then fills the numbered placeholders of the incoming title and content with the app name
 * and other text, sets the large launcher drawable, clears image_url and finally calls
 * ShareUrlParams.appendShareParams.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.data.GradeEnum;
import com.pelbelor.xxxx.aphone.data.VolumeEnum;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.net.URLEncoder;

import text.HtmlUtil;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.CryptoUtils;

public class ShareContentUtil {

    /**
     * Unlike the other fill methods, title and content are replaced outright rather than filled
     * from templates; pkResult goes in the middle of the sentence.
     */
    public static SocializeShareEntity fillPassShare(SocializeShareEntity shareEntity, int recordId, String pkResult) {
        shareEntity.share_url = ShareContentUtil.buildRecordShareUrl(recordId, shareEntity.share_url);
        shareEntity.title = "过关咯！";
        shareEntity.content = "过关咯！我在“" + OauthApplicationLike.getOauthApplicationContext().getResources().getString(R.string.zhl_app_name) + "”" + pkResult + "口语闯关成功。我已经练了这么久，大家来挑战我吧";
        shareEntity.drawable = R.drawable.icon_launcher_big_share;
        shareEntity.image_url = "";
        // Runs after every field is set.
        ShareUrlParams.appendShareParams(shareEntity);
        return shareEntity;
    }

    public static SocializeShareEntity fillGradeVolumeShare(SocializeShareEntity shareEntity, int recordId, String content) {
        shareEntity.share_url = ShareContentUtil.buildRecordShareUrl(recordId, shareEntity.share_url);
        shareEntity.share_url = UrlBuilder.addSubjectKeepFragment(shareEntity.share_url, SubjectEnum.ENGLISH.getSubjectId());
        String appName = OauthApplicationLike.getOauthApplicationContext().getResources().getString(R.string.zhl_app_name);
        shareEntity.title = HtmlUtil.replacePlaceholder(shareEntity.title, appName, 1);
        // Text for placeholder 1: grade text, then volume text of the current English book, then
        // the given content.
        String match = GradeEnum.findGradeById(OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id).getText() + VolumeEnum.findVolumeById(OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).volume).getText() + content;
        shareEntity.content = HtmlUtil.replacePlaceholder(shareEntity.content, match, 1);
        // Placeholder 1 takes the grade/volume text and 2 the app name; fillEnglishShare uses the
        // opposite order for its content.
        shareEntity.content = HtmlUtil.replacePlaceholder(shareEntity.content, appName, 2);
        shareEntity.drawable = R.drawable.icon_launcher_big_share;
        shareEntity.image_url = "";
        ShareUrlParams.appendShareParams(shareEntity);
        return shareEntity;
    }

    public static SocializeShareEntity fillEnglishShare(SocializeShareEntity shareEntity, int recordId, String lastStatisticsText) {
        shareEntity.share_url = ShareContentUtil.buildRecordShareUrl(recordId, shareEntity.share_url);
        shareEntity.share_url = UrlBuilder.addSubjectKeepFragment(shareEntity.share_url, SubjectEnum.ENGLISH.getSubjectId());
        String appName = OauthApplicationLike.getOauthApplicationContext().getResources().getString(R.string.zhl_app_name);
        shareEntity.title = HtmlUtil.replacePlaceholder(shareEntity.title, appName, 1);
        shareEntity.content = HtmlUtil.replacePlaceholder(shareEntity.content, appName, 1);
        shareEntity.content = HtmlUtil.replacePlaceholder(shareEntity.content, lastStatisticsText, 2);
        shareEntity.drawable = R.drawable.icon_launcher_big_share;
        shareEntity.image_url = "";
        ShareUrlParams.appendShareParams(shareEntity);
        return shareEntity;
    }

    /**
     * Builds {"record_id":"<id>","sign":"<digest>"} where the digest is taken over userId + "_" +
     * recordId, e.g. user 7 and record 15 give "7_15". It URL-encodes the JSON as UTF-8 and
     * appends it after "?", then adds the English subject id.
     */
    public static String buildRecordShareUrl(int lastRecordId, String share_url) {
        StringBuffer shareRecordParam = new StringBuffer();
        try {
            shareRecordParam.append("{\"record_id\":\"").append(lastRecordId).append("\",\"sign\":\"").append(CryptoUtils.digest(OauthApplicationLike.getUserId() + "_" + lastRecordId)).append("\"}");
            String urldecoder = URLEncoder.encode(shareRecordParam.toString(), "utf-8");
            // The whole encoded JSON forms the query string, not a key=value pair.
            share_url = share_url + "?" + urldecoder;
        } catch (Exception e) {
            // On an exception before the append, share_url goes on unchanged but still gets the
            // subject id.
            e.printStackTrace();
        }
        return UrlBuilder.addSubjectKeepFragment(share_url, SubjectEnum.ENGLISH.getSubjectId());
    }

}
