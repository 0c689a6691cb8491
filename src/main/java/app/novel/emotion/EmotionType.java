/*
 * Enum with exactly one constant that also implements EmptyMarker2.
 */
package app.novel.emotion;

import com.lanmelor.EmptyMarker2;

public enum EmotionType implements EmptyMarker2 {
    EMOTION_CLASSIC_TYPE;

    private EmotionType() {
    }
}
