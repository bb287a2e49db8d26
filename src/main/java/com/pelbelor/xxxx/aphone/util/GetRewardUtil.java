/*
 * Keeps the cached user's gold in step with rewards. requestReward sends a score submission
 * through RequestSender. On a successful reply carrying an AwardResultEntity, it sets the cached
 * gold to the server's total through updateGold. When the reward itself is nonzero, it also shows
 * a toast on the UI thread and posts a GoldChangeEvent on the default EventBus. showRewardResult
 * does the same bookkeeping without a toast for an entity the caller already holds, while addGold
 * changes the cached gold locally by a delta.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.AwardResultEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.request.api.SubmitRewardResult;

import event.GoldChangeEvent;

import de.greenrobot.event.EventBus;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestSender;

public class GetRewardUtil {
    /**
     * 获取金币奖励
     */
    public static void addGold(int gold) {
        // Adds a delta to the cached user's gold and hands the changed entity back to loginUser so
        // the new value is kept; e.g. 120 cached plus 30 gives 150, and a negative argument lowers
        // it.
        UserEntity info = OwnApplicationLike.getUserInfo();
        info.memberInfo.gold += gold;
        OwnApplicationLike.loginUser(info);
    }

    /**
     * 英语 提交成绩并获取金币奖励
     */
    public static void rewardForEnglish(final RewardType type, int total_score, int score) {
        // Fixes the subject to English and is otherwise the same as requestReward.
        requestReward(type, total_score, score, SubjectEnum.ENGLISH.getSubjectId());
    }

    /**
     * 金币奖励请求
     */
    public static void requestReward(final RewardType type, int total_score, int score, int subjectId) {
        // type.type is the numeric reward code sent along with the scores; onFailure does nothing,
        // so gold changes only after a successful reply.
        RequestSender.send(
                SubmitRewardResult.submitResult(type.type, total_score, score, subjectId), new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {
                        // Work happens only when the reply reports success and carries an entity,
                        // and the server total is stored even when this particular reward is zero.
                        if (result.getR()) {
                            AwardResultEntity entity = (AwardResultEntity) result.getT();
                            if (entity != null) {
                                updateGold(entity);
                                OauthApplicationLike.getOauthApplicationContext();
                                if (entity.gold != 0) {
                                    // Only the toast goes through runOnUIThread; the
                                    // GoldChangeEvent below is posted straight from the callback,
                                    // without waiting for the toast.
                                    OwnApplicationLike.runOnUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String text = "";
                                            // Picks a prefix naming the rewarded action; types
                                            // with no case here, such as SIGN_IN or AI_SHARE,
                                            // leave it empty.
                                            switch (type) {

                                                case APP_SHARE:
                                                case PK_SHARE:
                                                case RESULT_SHARE:
                                                    text = "本次分享";
                                                    break;
                                                // 词训练
                                                case UNIT_WORD_RECITE:
                                                    text = "本次考一考";
                                                    break;
                                                case SPOKEN_LESSON:
                                                    text = "本次闯关";
                                                    break;
                                                case PAPER_TEST:
                                                    text = "本次测试";
                                                    break;
                                                case PK_WIN:
                                                    text = "今日任务:本次PK";
                                                    break;
                                                case USER_INFO_CHANGE:
                                                    text = "个人信息完善";
                                                    break;
                                                default:
                                                    break;
                                            }
                                            // 个人信息完善
                                            if (type == RewardType.USER_INFO_CHANGE) {
                                                return;
                                            }

                                            // Integer division by 100 truncates, so a gold of 250
                                            // is shown as 2 and anything under 100 as 0.
                                            CommonUtil.showToastIfNotEmpty(OauthApplicationLike
                                                            .getOauthApplicationContext(),
                                                    text + "获得了" + entity.gold / 100 + "智慧币");
                                        }
                                    });

                                    EventBus.getDefault().post(new GoldChangeEvent(entity.gold));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Request2 request, String message) {
                    }
                });
    }

    /**
     * A reward the server has already granted (e.g. for signing in): the cached gold takes its
     * total, and a nonzero reward is announced with a GoldChangeEvent. The screen shows the popup.
     */
    public static void showRewardResult(AwardResultEntity entity) {
        if (entity == null) {
            return;
        }
        updateGold(entity);
        if (entity.gold != 0) {
            EventBus.getDefault().post(new GoldChangeEvent(entity.gold));
        }
    }

    /**
     * Unlike addGold, this overwrites the cached gold with the server's total_gold instead of
     * adding to it, so repeated calls with one entity leave the same value.
     */
    public static void updateGold(AwardResultEntity entity) {
        UserEntity info = OwnApplicationLike.getUserInfo();
        info.memberInfo.gold = entity.total_gold;
        OwnApplicationLike.loginUser(info);
    }

    /**
     * Each constant carries the numeric code that requestReward sends as the reward type; no
     * constant has code 11.
     */
    public enum RewardType {
        SIGN_IN(1), APP_SHARE(2), USER_INFO_CHANGE(3), UNIT_WORD_RECITE(4), SPOKEN_LESSON(5), SPOKEN_SCENE(6),
        PAPER_TEST(7), RESULT_SHARE(8), PK_SHARE(9), PK_WIN(10), AI_SHARE(12), RECITE_SHARE(13);
        public int type;

        RewardType(int type) {
            this.type = type;
        }
    }
}
