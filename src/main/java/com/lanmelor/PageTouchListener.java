/*
 * Touch listener contract for page sliding. attach receives slide, touch-state and reader-state
 * objects and returns a listener, and two callbacks report a selected page position and slide
 * progress, each with a direction flag.
 */
package com.lanmelor;

import android.view.View;

import androidx.annotation.NonNull;

public interface PageTouchListener extends View.OnTouchListener {

    PageTouchListener attach(@NonNull SlideInfo slideInfo, @NonNull PageTouchState pageTouchState, @NonNull ReaderStateListener readerStateListener);

    void onPageSelected(boolean direction, int position);

    void onSlideProgress(boolean direction, float progress);
}
