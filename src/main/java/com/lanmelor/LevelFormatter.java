package com.lanmelor;

/**
 * Formats the level as text.
 */
public class LevelFormatter extends TextDocumentKeyframeAnimation {

    /**
     * Outputs the level's toString form. A null level throws here.
     */
    @Override
    public String format(CallerData callerData) {
        return callerData.getLevel().toString();
    }
}
