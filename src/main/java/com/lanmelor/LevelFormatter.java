package com.lanmelor;

/**
 * Formats the level as text.
 */
public class LevelFormatter extends TextDocumentKeyframeAnimation {

    /**
     * Outputs the level's toString form. A null level throws here.
     */
    @Override
    public String convert(LoggingEvent2 callerData) {
        return callerData.getLevel().toString();
    }
}
