/*
 * Queues download-directory records on a shared thread pool and passes story records straight to a
 * service from the app settings. getInstance creates one instance with double-checked locking, and
 * the constructor builds the static queue and executor that saveRecord uses. saveRecord wraps the
 * values in a NovelDownloadDirectoryRunnable and returns at once, while insertStory runs the
 * insert on the calling thread.
 */
package app.novel.download;

import android.content.ContentValues;
import android.content.Context;

import com.lanmelor.AppEnvironment;
import com.lanmelor.Marker7;
import com.lanmelor.NovelDownloadDirectoryRunnable;
import com.lanmelor.Owner;
import com.lanmelor.ServiceImpl;
import com.lanmelor.TokenRunBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * implemented to provide directory download function
 */
public final class BookDownloadManager {
	static public final String TAG = "\u141d.\u141d.\u037a.\u1d54.y";
	static public final boolean DEBUG = AppEnvironment.isDebug;

	/**
	 * Volatile so the unlocked first check in getInstance sees a fully built instance.
	 */
	static public volatile BookDownloadManager sInstance;
	static public ThreadPoolExecutor executor;
	static public BlockingQueue<Runnable> taskQueue;
	static public List<Long> pendingIds = new ArrayList<Long>();
	static public Object lock = new Object();

	static public  HashMap<Long, TokenRunBuilder> activeRuns = new HashMap<Long, TokenRunBuilder>();
	static public HashMap<Long, TokenRunBuilder> pausedRuns = new HashMap<Long, TokenRunBuilder>();

	public Context appContext;

	public BookDownloadManager(Context context) {
		// Holds the application context rather than the caller's, so the long-lived singleton does
		// not keep an Activity alive.
		this.appContext = context.getApplicationContext();
		taskQueue = new LinkedBlockingQueue<Runnable>();
		// Core size 0 with an unbounded queue means ThreadPoolExecutor never grows past one
		// worker, so tasks run one at a time in queue order and the idle worker ends after 60
		// seconds.
		executor = new ThreadPoolExecutor(0, 5, 60, TimeUnit.SECONDS,
				taskQueue);
	}

	public static boolean isDebug() {
		return DEBUG;
	}

	public static BookDownloadManager getInstance(Context context) {
		if (sInstance == null) {
			synchronized (BookDownloadManager.class) {
				if (sInstance == null) {
					sInstance = new BookDownloadManager(context);
				}
			}
		}
		return sInstance;
	}

	public void saveRecord(ContentValues info) {
		executor.execute(new NovelDownloadDirectoryRunnable(this.appContext, info));
	}

	/**
	 * Inserts a story record when a service is available.
	 */
	public void insertStory(String bookName, String chapterUrl, String author,
							ContentValues info) {
		Owner owner = AppEnvironment.createSettings();
		Context context = AppEnvironment.getContext();
		Marker7 service = owner.service;
		// With no service the record is dropped and nothing is reported.
		if (service != null) {
			((ServiceImpl) service).insert(context, info,
					bookName, "", "", chapterUrl, "text/plain-story", 0L);
		}
	}
}
