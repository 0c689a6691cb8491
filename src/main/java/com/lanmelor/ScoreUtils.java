/*
 * Adjusts a score by a position value: minus 10 for 0, plus 10 for 10 or 32..255, otherwise
 * unchanged, then clamps the result to 0..100.
 */
package com.lanmelor;

public abstract class ScoreUtils extends BaseFactory {
    public static int adjustScore(int position, int originalScore) {
        int adjustedScore;

        // 根据位置调整分数
        if (position == 0) {
            adjustedScore = originalScore - 10;
        } else if ((position >= 32 && position <= 255) || position == 10) {
            // 32到255的ACSII
            adjustedScore = originalScore + 10;
        } else {
            adjustedScore = originalScore;
        }

        // 限制分数范围
        if (adjustedScore < 0) {
            // For example, position 65 with score 95 gives 105, clamped to 100.
            adjustedScore = 0;
        } else if (adjustedScore > 100) {
            adjustedScore = 100;
        }

        return adjustedScore;
    }
}
