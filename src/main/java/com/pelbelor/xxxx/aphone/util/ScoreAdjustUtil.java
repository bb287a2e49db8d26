/*
 * Keeps one global score factor and, for four kinds of practice, the score thresholds between
 * grading levels, all read from a server config list cached in preferences under KEY_SCORE_ADJUST.
 * refreshRatios downloads the list, saves it and drops the loaded map. The next static getter runs
 * loadRatios, which builds one instance per EvaluationType and fills it from the cache. Thresholds
 * are min_value divided by 100, and any threshold without a cached entry keeps 60, 75 or 85. Star
 * counts are handed to FivePointScoreAdjustUtil.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.english.poc.spoken.ScoreRatioConfigRequest;
import com.pelbelor.xxxx.aphone.entity.ScoreRatioEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestSender;
import zhl.common.utils.LogUtil;
import zhl.common.utils.PreferenceUtil;

/**
 * 测评分数调整的工具类
 */
public class ScoreAdjustUtil {
    /**
     * key_name of the entry whose min_value gives the global factor.
     */
    private static final String ORAL_TEST_RATIO_KEY = "oral_test_ratio";

    /**
     * Entries with the bad key are skipped; pass, good and great set the lower bounds of levels 1,
     * 2 and 3.
     */
    private static final String BAD_KEY = "bad";
    private static final String PASS_KEY = "pass";
    private static final String GOOD_KEY = "good";
    private static final String GREAT_KEY = "great";

    //全局的调整系数
    private static float scoreRatio = 1;

    /**
     * Null until loadRatios runs, and null again after refreshRatios saves a new list, which makes
     * the next getter rebuild the map from the cache.
     */
    private static Map<EvaluationType, ScoreAdjustUtil> utilsByType;

    /**
     * Defaults kept when the cache has no entry for this module and key.
     */
    private float passMin = 60;
    private float goodMin = 75;
    private float greatMin = 85;

    private ScoreAdjustUtil() {
    }

    /**
     * Loads lazily on first use; the value stays 1 unless a cached entry sets it.
     */
    public static float getScoreRatio() {
        loadRatios();
        return scoreRatio;
    }

    /**
     * Maps server module ids to practice types; any other id gives null, and loadRatios skips
     * those entries. It reads utilsByType, so it only works after loadRatios has put the four
     * instances.
     */
    private static ScoreAdjustUtil getUtilByModule(int module) {
        switch (module) {
            case 1: //摹刻
                return utilsByType.get(EvaluationType.Emigrated);
            case 2: //课后
                return utilsByType.get(EvaluationType.PracticeSentence);
            case 3: //背诵
                return utilsByType.get(EvaluationType.Recite);
            case 5: //识记
                return utilsByType.get(EvaluationType.PracticeWord);
        }
        return null;
    }

    /**
     * Bounds are inclusive: with the defaults 60, 75 and 85, a score of 85 is level 3, 80 is level
     * 2, 60 is level 1 and 59.9 is level 0.
     */
    private int getLevel(float score) {
        if (score >= greatMin) {
            return 3;
        } else if (score >= goodMin) {
            return 2;
        } else if (score >= passMin) {
            return 1;
        }
        return 0;
    }

    public static int getLevelByType(float score, EvaluationType type) {
        loadRatios();
        // loadRatios puts all four types, so any EvaluationType finds an instance.
        return utilsByType.get(type).getLevel(score);
    }


    /**
     * Thresholds at or above 10, or equal to 0, are replaced by 8 and 6. The replacement applies
     * to this call only, so later getLevel calls for this type keep the stored thresholds.
     */
    private int getWordLevel(float score) {
        //兼容字词评级系数与句子评级系数一样的情况，单独设定单词评级
        float wordGoodMin = goodMin;
        float wordPassMin = passMin;
        // Either bound out of range replaces both: with the defaults 75 and 60, or with pass 5 and
        // good 80, the bounds become 8 and 6, so a score of 7 gets level 1. Words never reach
        // level 3.
        if(wordGoodMin >= 10 || wordGoodMin == 0 || wordPassMin >= 10 || wordPassMin == 0) {
            wordGoodMin = 8;
            wordPassMin = 6;
        }

        if (score >= wordGoodMin) {
            return 2;
        } else if (score >= wordPassMin) {
            return 1;
        }
        return 0;
    }

    public static int getWordLevelByType(float score, EvaluationType type) {
        loadRatios();
        return utilsByType.get(type).getWordLevel(score);
    }

    private static void loadRatios() {
        if (utilsByType == null) {
            utilsByType = new HashMap<>();
            long start = System.currentTimeMillis();
            // Nothing saved yet gives null, which leaves the defaults and the factor unchanged.
            List<ScoreRatioEntity> beanDatas = (List<ScoreRatioEntity>) PreferenceUtil.getObject(OauthApplicationLike.getOauthApplicationContext()
                    , "KEY_SCORE_ADJUST");
            utilsByType.put(EvaluationType.Emigrated, new ScoreAdjustUtil());
            utilsByType.put(EvaluationType.PracticeSentence, new ScoreAdjustUtil());
            utilsByType.put(EvaluationType.Recite, new ScoreAdjustUtil());
            utilsByType.put(EvaluationType.PracticeWord, new ScoreAdjustUtil());
            if (beanDatas != null) {
                //优先设置全局的系数
                out:
                for (ScoreRatioEntity entity : beanDatas) {
                    // The first entry with this key and a nonzero min_value sets the factor, so
                    // 110 gives 1.1; zero entries are skipped. If a reloaded list has no usable
                    // entry, the factor from an earlier load remains.
                    if (ORAL_TEST_RATIO_KEY.equals(entity.key_name)) {
                        if (entity.min_value != 0) {
                            scoreRatio = entity.min_value/100f;
                            break out;
                        }
                    }
                }

                //加载各模块的评级系数
                for (ScoreRatioEntity entity : beanDatas) {
                    // Example: module 2 with key good and min_value 7500 sets the PracticeSentence
                    // good bound to 75. A later entry for the same module and key overwrites an
                    // earlier one.
                    ScoreAdjustUtil scoreAdjust = getUtilByModule(entity.module_id);
                    if(scoreAdjust == null)
                        continue;
                    else if (BAD_KEY.equals(entity.key_name)) {
                        continue;
                    } else if (PASS_KEY.equals(entity.key_name)) {
                        scoreAdjust.passMin = entity.min_value/100f;
                    } else if (GOOD_KEY.equals(entity.key_name)) {
                        scoreAdjust.goodMin = entity.min_value/100f;
                    } else if (GREAT_KEY.equals(entity.key_name)) {
                        scoreAdjust.greatMin = entity.min_value/100f;
                    }
                }
            }

            LogUtil.i("k_u", "ScoreAdjustUtil init time = " + (System.currentTimeMillis() - start));
        }
    }

    /**
     * Only a successful, non-empty reply replaces the cache; failures and empty lists keep the
     * current values.
     */
    public static void refreshRatios() {
        RequestSender.send(ScoreRatioConfigRequest.getScoreRatioConfig(), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    List<ScoreRatioEntity> beanDatas = (List<ScoreRatioEntity>) result.getT();
                    if (beanDatas != null && beanDatas.size() > 0) {
                        long start = System.currentTimeMillis();
                        PreferenceUtil.saveObject(OauthApplicationLike.getOauthApplicationContext(), "KEY_SCORE_ADJUST", beanDatas);
                        LogUtil.i("k_u", "saveObje KEY_SCORE_ADJUST time = " + (System.currentTimeMillis() - start));
                        utilsByType = null;
                    }
                }
            }

            @Override
            public void onFailure(Request2 currentGeneralRequest, String msg) {

            }
        });
    }

    /**
     * getStar maps these by name to FivePointScoreAdjustUtil.EvaluationType with valueOf, so a
     * constant renamed or added here without a match there makes getStar throw
     * IllegalArgumentException.
     */
    public enum EvaluationType {
        /**
         * 摹刻
         */
        Emigrated,
        /**
         * 课后
         */
        PracticeSentence,
        /**
         * 识记
         */
        PracticeWord,
        /**
         * 背诵
         */
        Recite
    }

    /** Loads the grading thresholds the server sets. */
    public static void init() {
        refreshRatios();
    }

    /** The global factor spoken scores are adjusted by. */
    public static float getAdjustRatio() {
        return getScoreRatio();
    }

    /**
     * Same as getScoreRatio, including the lazy load, as are getScoreAdjustLevel and getEvalParam.
     */
    public static float getScoreCoefficient() {
        return getScoreRatio();
    }

    public static float getScoreAdjustLevel() {
        return getScoreRatio();
    }

    /** Stars (0 to 4) for a score out of 100, on the thresholds of the kind of practice. */
    public static int getStar(int score, EvaluationType type) {
        // Uses only the other class's thresholds; loadRatios is not called on this path.
        return FivePointScoreAdjustUtil.calculateStars(score,
                FivePointScoreAdjustUtil.EvaluationType.valueOf(type.name()));
    }

    public static int calculateStar(int score, EvaluationType type) {
        return getStar(score, type);
    }

    public static float getEvalParam() {
        return getScoreRatio();
    }
}
