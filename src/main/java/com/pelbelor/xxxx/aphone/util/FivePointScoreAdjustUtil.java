package com.pelbelor.xxxx.aphone.util;

/**
 * Stars (0 to 5) for a spoken score, on the grading thresholds of {@link ScoreAdjustUtil} for the
 * kind of practice: great 5, good 4, pass 3; below pass 2 from 30%, 1 above 0, 0 for nothing.
 */
public class FivePointScoreAdjustUtil {

    public enum EvaluationType {
        Emigrated, PracticeSentence, PracticeWord, Recite
    }

    /** @param fraction the score as a fraction of full marks (0.8 for 80 of 100) */
    public static int calculateStars(float fraction, EvaluationType type) {
        float percent = fraction * 100f;
        int level = ScoreAdjustUtil.getLevelByType(percent, ScoreAdjustUtil.EvaluationType.valueOf(type.name()));
        switch (level) {
            case 3:
                return 5;
            case 2:
                return 4;
            case 1:
                return 3;
            default:
                if (percent >= 30f) {
                    return 2;
                }
                return percent > 0f ? 1 : 0;
        }
    }

    public static int getStarLevel(float fraction, EvaluationType type) {
        return calculateStars(fraction, type);
    }
}
