package com.lanmelor;

/**
 * Posts the results of background image work back to the main thread.
 */
public final class TaskPoster {
    private TaskPoster() {
    }

    public static void postBlurResult(BlurResultTask result) {
        NovelShelfUtils.postMain(result);
    }
}
