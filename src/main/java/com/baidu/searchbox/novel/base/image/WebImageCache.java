/*
 * Two-level bitmap cache keyed by URL. One level is an in-memory BitmapLruCache; the other is a
 * directory of files whose names come from toCacheKey. getBitmap checks memory first, then decodes
 * the matching disk file, downsampling it if large, and promotes the result to memory. putBitmap
 * writes only to memory, while removeCache clears both levels.
 */
package com.baidu.searchbox.novel.base.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.lanmelor.AppConfig2;
import com.lanmelor.BitmapLruCache;
import com.lanmelor.CacheConfig;
import com.lanmelor.StringUtils3;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class WebImageCache {
	public boolean cacheReady = false;
	public LruCache<String, Bitmap> memoryCache;
	public String cacheDir;

	public WebImageCache(Context context) {

		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		int memClass = activityManager.getMemoryClass();

		// Capacity is the device memory class capped at 64, times 1024*1024. A memory class of 48
		// gives 50,331,648; a class of 256 is capped to 67,108,864.
		final int MAX_MEM_CACHE_SIZE = 1024*1024*Math.min(memClass, 64); 
		memoryCache = new BitmapLruCache(this, MAX_MEM_CACHE_SIZE);

		// When external storage is mounted, the directory comes from the app's cache config;
		// otherwise it falls back to webimage_cache under the internal cache directory.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// Can read and write the media
			CacheConfig cacheConfig = AppConfig2.getInstance().cacheConfig;
			cacheDir = StringUtils3.joinPath(new StringBuilder(), cacheConfig != null ? cacheConfig.getCachePath("") : null, "/webimage_cache/");
		} else {
			cacheDir = new StringBuilder().append(context.getApplicationContext().getCacheDir().getAbsolutePath()).append("/webimage_cache/").toString();
		}

		File f = new File(cacheDir);
		f.mkdirs();
		// Any disk lookup in getBitmap depends on this flag. If the directory could not be
		// created, only the memory cache is used.
		cacheReady = f.exists();

		Executors.newFixedThreadPool(5);
	}

	public Bitmap getBitmap(String url) {

		if (TextUtils.isEmpty(url)) {
			return null;
		}

		Bitmap bm = memoryCache.get(toCacheKey(url));

		if (bm == null) {
			try {
				if (!cacheReady)
					return null;

				String cachePath = getCachePath(url);

				File f = new File(cachePath);
				if (f.exists()) {
					BitmapFactory.Options bfOptions = new BitmapFactory.Options();
					// First pass reads only the image size without allocating pixels. The second
					// pass below decodes for real with the chosen sample size.
					bfOptions.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(cachePath, bfOptions);
					int zoomHeight = bfOptions.outHeight;
					int zoomWidth = bfOptions.outWidth;

					// The sample size is the larger of ceil(height/600) and ceil(width/800). For
					// example, 1600x1200 gives ceil(2.67)=3 and ceil(1.5)=2, so 3. Images within
					// 600x800 use 1.
					if (zoomHeight > 600 || zoomWidth > 800) {
						double scaled_height = Math.ceil(zoomHeight / (600.0F));
						double scaled_width = Math.ceil(zoomWidth / (800.0F));

						bfOptions.inSampleSize = (int) (scaled_height > scaled_width ? scaled_height : (scaled_width));

					} else {
						bfOptions.inSampleSize = 1;
					}
					bfOptions.inJustDecodeBounds = false;
					if (bfOptions.inSampleSize < 1) {
						bfOptions.inSampleSize = 1;
					}
					bm = BitmapFactory.decodeFile(cachePath, bfOptions);
				}
			} catch (Throwable t) {
				// Any failure while decoding, out-of-memory included, is logged with its full
				// stack trace, and the method then returns null.
				System.gc();
				StringWriter writer = new StringWriter();
				PrintWriter printWriter = new PrintWriter(writer);
				t.printStackTrace(printWriter);
				StringBuffer buffer = writer.getBuffer();
				String errorInfo = buffer.toString();

				Log.e("novel", errorInfo);

				JSONObject jsonObject = new JSONObject();

				try {
					jsonObject.put("errorMsg", errorInfo);
					jsonObject.put("url", url);

					AppConfig2 appConfig = AppConfig2.getInstance();
					jsonObject.toString();
					CacheConfig cacheConfig = appConfig.cacheConfig;
				} catch (Exception e) {
					e.printStackTrace();

				}

			}

			// Only successful decodes are put into memory, so the next call for this URL is served
			// without reading the disk.
			if (bm != null) {
				memoryCache.put(toCacheKey(url), bm);
			}
		}
		return bm;
	}

	public static String toCacheKey(String url) {
		if (url == null) {
			throw new RuntimeException("Null url passed in");
		}

		return url.replaceAll("[.:/,%?&=]", "+").replaceAll("[+]+", "+");
	}
	
	/**
	 * A null URL is ignored. Otherwise the entry is dropped from memory, and the disk file is
	 * deleted if it exists as a regular file.
	 */
	public void removeCache(String url){
		if(url != null){
			memoryCache.remove(toCacheKey(url));
			File cacheFile = new File(getCachePath(url));
			if(cacheFile.exists() && cacheFile.isFile()){
				cacheFile.delete();
			}
			
		}
	}

	/**
	 * Memory only: nothing is written to disk here, so getBitmap finds this entry on disk only if
	 * it was saved there some other way.
	 */
	public void putBitmap(String url, Bitmap bitmap) {
		memoryCache.put(toCacheKey(url), bitmap);
	}

	/**
	 * The file path is cacheDir with the sanitized key appended directly, with no separator added.
	 */
	public String getCachePath(String url) {
		return cacheDir + toCacheKey(url);
	}
}
