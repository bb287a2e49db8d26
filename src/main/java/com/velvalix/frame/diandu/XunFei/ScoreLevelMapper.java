/*
 * Maps a numeric score to an integer level through a chain of lower bounds checked from highest to
 * lowest, returning at the first bound the score reaches. From 100 down to 80 the levels rise from
 * 0 to 10; below 80 each ten-point band from 79 down to 20 repeats levels 6 to 10 in the same
 * pattern.
 */
package com.velvalix.frame.diandu.XunFei;

/**
 * @Description 讯飞的打分--》等级的映射关系
 */
public class ScoreLevelMapper {

    /**
     * Examples: 85 fails 86 but passes 83, giving 9; 74.5 passes 73, giving 9; 99 passes 98,
     * giving 1.
     */
    public static int scoreToLevel(float score) {
        //根据分数来进行评级
        if (score >= 100) {
            return 0;
        }
        if (score >= 98) {
            return 1;
        }
        if (score >= 97) {
            return 2;
        }
        if (score >= 96) {
            return 3;
        }
        if (score >= 93) {
            return 4;
        }
        if (score >= 90) {
            return 5;
        }
        if (score >= 89) {
            return 6;
        }
        if (score >= 88) {
            return 7;
        }
        if (score >= 86) {
            return 8;
        }
        if (score >= 83) {
            return 9;
        }
        if (score >= 80) {
            return 10;
        }
        // From here each band repeats the 6 to 10 pattern: 79 gives 6, 71 gives 10, 69 gives 6.
        if (score >= 79) {
            return 6;
        }
        if (score >= 78) {
            return 7;
        }
        if (score >= 76) {
            return 8;
        }
        if (score >= 73) {
            return 9;
        }
        if (score >= 70) {
            return 10;
        }
        if (score >= 69) {
            return 6;
        }
        if (score >= 68) {
            return 7;
        }
        if (score >= 66) {
            return 8;
        }
        if (score >= 63) {
            return 9;
        }
        if (score >= 60) {
            return 10;
        }
        if (score >= 59) {
            return 6;
        }
        if (score >= 58) {
            return 7;
        }
        if (score >= 56) {
            return 8;
        }
        if (score >= 53) {
            return 9;
        }
        if (score >= 50) {
            return 10;
        }
        if (score >= 49) {
            return 6;
        }
        if (score >= 48) {
            return 7;
        }
        if (score >= 46) {
            return 8;
        }
        if (score >= 43) {
            return 9;
        }
        if (score >= 40) {
            return 10;
        }
        if (score >= 39) {
            return 6;
        }
        if (score >= 38) {
            return 7;
        }
        if (score >= 36) {
            return 8;
        }
        if (score >= 33) {
            return 9;
        }
        if (score >= 30) {
            return 10;
        }
        if (score >= 29) {
            return 6;
        }
        if (score >= 28) {
            return 7;
        }
        if (score >= 26) {
            return 8;
        }
        if (score >= 23) {
            return 9;
        }
        if (score >= 20) {
            return 10;
        }

        // Scores below 20, negative scores and NaN, which fails every comparison, all end here
        // with 0, the same level as 100 and above.
        return 0;
    }
}
