/*
 * Appends a fixed set of query parameters to share URLs, taking the edition id, user id and user
 * period from OwnApplicationLike and UserPeriodHelper at call time. appendCommonParams returns a
 * new string and also adds grade and volume fields from the English book. appendShareParams and
 * appendShareParamsToList instead rewrite share_url in place, on one entity or on each entity of a
 * list. prepare, apply and fillParams only forward to those in-place methods. When the URL already
 * has a ?, a parameter is added only if its name does not already appear; otherwise a new query
 * starting with ? is appended.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.List;

public class ShareUrlParams {

    /**
     * 分享URL追加参数：业务ID(Int)，版本ID(Int)，学生ID(String)，用户当前学期身份 同时添加参数：类型grade_id volume volume_id
     * @param share_url 分享URL
     * @return 追加了参数之后的分享URL
     */
    public static String appendCommonParams(String share_url){
        // The user info is dereferenced here on every call, before the URL is inspected. The book
        // entity is read once and reused by every grade and volume append below.
        int edition_id = OwnApplicationLike.getEditionId();
        String user_guid = OwnApplicationLike.getUserInfo().user_id + "";
        NewUserBookInfoEntity newUserBookInfoEntity = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
        // Presence is tested by plain substring match anywhere in the URL, not by parsing
        // parameters. The volume key is tested as "volume=" so that an existing "volume_id" does
        // not count as it, while "volume_id" is still checked on its own.
        if(share_url.contains("?")){
            // business_id is the constant 5 in every method of this class, never a value read from
            // app state.
            if (!share_url.contains("business_id")) {
               share_url += "&business_id=5";
            }
            if (!share_url.contains("edition_id")) {
                share_url += "&edition_id=" + edition_id;
            }
            if (!share_url.contains("user_id")) {
                share_url += "&user_id=" + user_guid;
            }
            if (!share_url.contains("userPeriod")) {
                share_url += "&userPeriod=" + UserPeriodHelper.getUserPeriod();
            }
            if (!share_url.contains("grade_id")) {
                share_url += "&grade_id=" + newUserBookInfoEntity.grade_id;
            }
            if (!share_url.contains("volume=")) {
                share_url += "&volume=" + newUserBookInfoEntity.volume;
            }
            if (!share_url.contains("volume_id")) {
                share_url += "&volume_id=" + newUserBookInfoEntity.volume;
            }
        }else{
            // With no ? in the URL, all seven parameters are appended without any check. volume_id
            // and volume both carry newUserBookInfoEntity.volume, as in the branch above.
            share_url += "?business_id=5&edition_id=" + edition_id + "&user_id=" + user_guid + "&userPeriod=" + UserPeriodHelper.getUserPeriod() + "&grade_id=" + newUserBookInfoEntity.grade_id+"&volume_id="+newUserBookInfoEntity.volume+"&volume="+newUserBookInfoEntity.volume;
        }
        return share_url;
    }

    /**
     * 分享URL追加参数：业务ID(Int)，版本ID(Int)，学生ID(String)，用户当前学期身份
     * @param list 分享信息
     */
    public static void appendShareParams(SocializeShareEntity list){
        // Adds the same four parameters as the first part of appendCommonParams, with no grade or
        // volume. The result is written back into the entity's share_url field instead of being
        // returned.
        int edition_id = OwnApplicationLike.getEditionId();
        String user_guid = OwnApplicationLike.getUserInfo().user_id + "";
        if(list.share_url.contains("?")){
            if (!list.share_url.contains("business_id")) {
                list.share_url += "&business_id=5";
            }
            if (!list.share_url.contains("edition_id")) {
                list.share_url += "&edition_id=" + edition_id;
            }
            if (!list.share_url.contains("user_id")) {
                list.share_url += "&user_id=" + user_guid;
            }
            if (!list.share_url.contains("userPeriod")) {
                list.share_url += "&userPeriod=" + UserPeriodHelper.getUserPeriod();
            }
        }else{
            list.share_url += "?business_id=5&edition_id=" + edition_id + "&user_id=" + user_guid + "&userPeriod=" + UserPeriodHelper.getUserPeriod();
        }
    }

    /**
     * 分享URL追加参数：业务ID(Int)，版本ID(Int)，学生ID(String)，用户当前学期身份
     * @param list 分享信息列表
     */
    public static void appendShareParamsToList(List<SocializeShareEntity> list){
        // The edition id and user id are read once for the whole list, while
        // UserPeriodHelper.getUserPeriod() is called again for each URL that needs it. An empty
        // list leaves nothing changed.
        int edition_id = OwnApplicationLike.getEditionId();
        String user_guid = OwnApplicationLike.getUserInfo().user_id + "";
        for (int j = 0; j < list.size(); j++) {
            if(list.get(j).share_url.contains("?")) {
                if (!list.get(j).share_url.contains("business_id")) {
                    list.get(j).share_url += "&business_id=5";
                }
                if (!list.get(j).share_url.contains("edition_id")) {
                    list.get(j).share_url += "&edition_id=" + edition_id;
                }
                if (!list.get(j).share_url.contains("user_id")) {
                    list.get(j).share_url += "&user_id=" + user_guid;
                }
                if (!list.get(j).share_url.contains("userPeriod")) {
                    list.get(j).share_url += "&userPeriod=" + UserPeriodHelper.getUserPeriod();
                }
            }else{
                list.get(j).share_url += "?business_id=5&edition_id=" + edition_id + "&user_id=" + user_guid + "&userPeriod=" + UserPeriodHelper.getUserPeriod();
            }
        }
    }

    /**
     * prepare forwards one entity, while apply and fillParams below both forward a list. The three
     * do the same work as the methods they call.
     */
    public static void prepare(SocializeShareEntity entity) {
        appendShareParams(entity);
    }

    public static void apply(List<SocializeShareEntity> list) {
        appendShareParamsToList(list);
    }

    public static void fillParams(List<SocializeShareEntity> list) {
        appendShareParamsToList(list);
    }
}
