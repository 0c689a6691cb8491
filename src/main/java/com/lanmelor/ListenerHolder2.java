package com.lanmelor;

/** 一个管理类，用来管理{@link Listener2}对象 */
public class ListenerHolder2 {
	/**
	 * Holds at most one listener for the whole process; setting a new one replaces the old.
	 */
	public static Listener2 listener;

	/** 获取一个{@link Listener2}对象 */
	public static Listener2 getListener() {
		return listener;
	}

	/** 检测是否有{@link Listener2} */
	public static boolean hasListener() {
		// The listener can be cleared after this check, so callers should read getListener once
		// and test that value for null.
		return getListener() != null;
	}

	/** 清除{@link Listener2}监听对象 */
	public static void clearListener() {
		listener = null;
	}

	/** 用来设置一个{@link Listener2}监听对象 */
	public static void setListener(Listener2 listener) {
		ListenerHolder2.listener = listener;
	}

	/**
	 * Download lifecycle callbacks; progress reports pass the progress listener instead of a task.
	 */
	public interface Listener2 {
		/**
		 * 下载开始后的回调
		 * 
		 * @param task
		 *            正在下载的任务
		 */
		void onDownloadStart(BaseDownloadTask task);

		/**
		 * 下载进度的回调
		 * 
		 * @param progress
		 *            下载进度
		 * @param listener
		 *            下载进度监听器
		 */
		void onDownloadProgress(int progress, boolean isT2S,
				DownloadListener5 listener);

		/**
		 * 下载成功后的回调
		 * 
		 * @param task
		 *            下载完成的任务
		 */
		void onDownloadComplete(BaseDownloadTask task);

		/**
		 * 下载取消后的回调
		 * 
		 * @param task
		 *            取消下载的任务
		 */
		void onDownloadCancel(BaseDownloadTask task);

		/**
		 * 下载暂停时的回调
		 * 
		 * @param task
		 *            暂停下载的任务
		 */
		void onDownloadPause(BaseDownloadTask task);
	}

}
