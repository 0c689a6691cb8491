/*
 * Abstract EmptyMarker2 base exposing one mutable static shared callback reference.
 */
package com.lanmelor;

public abstract class BaseConfigHolder2 implements EmptyMarker2 {

    public static com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl.NoOpCallback sharedConfig;

}
