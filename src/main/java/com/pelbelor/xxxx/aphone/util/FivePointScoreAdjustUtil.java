package com.pelbelor.xxxx.aphone.util;

/**
 * Stars (0 to 4, the five grades the medals and ScoreStarFragment show) for a spoken score out of
 * 100, on the grading thresholds of {@link ScoreAdjustUtil} for the kind of practice: great 4,
 * good 3, pass 2; below pass 1 from 30, else 0.
 */
public class FivePointScoreAdjustUtil {

    public enum EvaluationType {
        Emigrated, PracticeSentence, PracticeWord, Recite
    }

    /** @param percent the score out of 100 (a stored 8500 is passed as 85) */
    public static int calculateStars(float percent, EvaluationType type) {
        int level = ScoreAdjustUtil.getLevelByType(percent, ScoreAdjustUtil.EvaluationType.valueOf(type.name()));
        switch (level) {
            case 3:
                return 4;
            case 2:
                return 3;
            case 1:
                return 2;
            default:
                return percent >= 30f ? 1 : 0;
        }
    }

    public static int getStarLevel(float percent, EvaluationType type) {
        return calculateStars(percent, type);
    }
}
