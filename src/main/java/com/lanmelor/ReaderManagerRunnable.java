/*
 * When run, refreshes the feature switches using the application context from AppEnvironment; the
 * runnable keeps no state of its own.
 */
package com.lanmelor;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

public class ReaderManagerRunnable implements java.lang.Runnable {

	public ReaderManagerRunnable(NovelCoreReaderManagerCallbackImpl impl) {
	}

	@Override
	public void run() {
		FeatureSwitch.refreshFeature(AppEnvironment.getContext());
	}
}
