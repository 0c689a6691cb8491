/*
 * Wraps a ResultCallback6 for pirated-chapter extras. On success it casts the result to
 * BannerPageData, logs the end of the getPiratedChapterExtra timing, caches the result on the
 * loader and then forwards it. Errors are forwarded unchanged, and a null delegate is skipped.
 */
package com.lanmelor;

public class PiratedChapterCallback implements ResultCallback6 {

	public final PirateBookLoader loader;
	public final ResultCallback6 delegate;
	
	public PiratedChapterCallback(PirateBookLoader loader, ResultCallback6 delegate) {
		this.loader = loader;
		this.delegate = delegate;
	}
	
	@Override
	public void onSuccess(Object result) {
		// A result of any other type throws ClassCastException here, before anything is cached.
		BannerPageData book = (BannerPageData) result;
		PerformanceLogger.logEnd("getPiratedChapterExtra");
		loader.cachedExtra = book;
		if (delegate != null) {
			delegate.onSuccess(book);
		}
	}

	@Override
	public void onError(int errorCode, String msg) {
		if (delegate != null) {
			delegate.onError(errorCode, msg);
		}
	}

}
