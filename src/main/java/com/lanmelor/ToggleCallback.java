/*
 * Receives a boolean toggle; the default method returns false and the static one does nothing.
 */
package com.lanmelor;

public interface ToggleCallback
{
    
    public abstract void onToggle(boolean b);
    default boolean l2jF0Ĵl2jF0ຝĴ(com.baidu.searchbox.widget.NovelCustomNovelSlidingPanelLayout arg0) {
        return false;
    }

    static void setActivityTranslucent(boolean arg0) {
    }
}
