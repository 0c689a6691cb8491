/*
 * Implements EmptyMarker2; its constructor takes a reader-manager callback and a long but keeps
 * neither.
 */
package com.lanmelor;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

public class ReaderCallbackAdapter2 implements EmptyMarker2 {

    public ReaderCallbackAdapter2(NovelCoreReaderManagerCallbackImpl novelCoreReaderManagerCallbackImpl, long value) {
    }
}
