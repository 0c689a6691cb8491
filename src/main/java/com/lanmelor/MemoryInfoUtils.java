/*
 * Reads three Debug.MemoryInfo totals through a static helper object. The default helper returns
 * -1 for each value, and the API 19 subclass overrides all three to read them from the MemoryInfo
 * itself. The shared helper is always the API 19 subclass, so each static method goes straight to
 * the MemoryInfo getter.
 */
package com.lanmelor;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Debug;

public class MemoryInfoUtils {

	/**
	 * Returned by the default helper when a value cannot be read.
	 */
	private static final int UNSUPPORTED = -1;

	public static class DefaultMemoryInfoHelper {

		public int getTotalPrivateClean(Debug.MemoryInfo info) {
			return MemoryInfoUtils.UNSUPPORTED;
		}

		public int getTotalSharedClean(Debug.MemoryInfo info) {
			return MemoryInfoUtils.UNSUPPORTED;
		}

		public int getTotalSwappablePss(Debug.MemoryInfo info) {
			return MemoryInfoUtils.UNSUPPORTED;
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static class Api19MemoryInfoHelper extends DefaultMemoryInfoHelper {

		@Override
		public int getTotalPrivateClean(Debug.MemoryInfo info) {
			return info.getTotalPrivateClean();
		}

		@Override
		public int getTotalSharedClean(Debug.MemoryInfo info) {

			return info.getTotalSharedClean();
		}

		@Override
		public int getTotalSwappablePss(Debug.MemoryInfo info) {
			return info.getTotalSwappablePss();
		}

	}

	/**
	 * Created once when the class loads, with no check of the running version.
	 */
	public static final DefaultMemoryInfoHelper helper = new MemoryInfoUtils.Api19MemoryInfoHelper();

	public static int getTotalPrivateClean(Debug.MemoryInfo info) {
		return helper.getTotalPrivateClean(info);
	}

	public static int getTotalSharedClean(Debug.MemoryInfo info) {
		return helper.getTotalSharedClean(info);
	}

	public static int getTotalSwappablePss(Debug.MemoryInfo info) {
		return helper.getTotalSwappablePss(info);
	}
}
