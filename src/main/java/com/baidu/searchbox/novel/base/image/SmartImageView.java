/*
 * Image view that can load bitmaps in two ways. A BitmapLoader task runs on a shared static thread
 * pool; a URL load goes through ImageManager with caching turned on. A view keeps at most one
 * current loader task: starting a new one or detaching from the window cancels the previous one.
 */
package com.baidu.searchbox.novel.base.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lanmelor.BitmapLoader;
import com.lanmelor.CachedFileBitmapLoader;
import com.lanmelor.ImageCallback;
import com.lanmelor.ImageManager;
import com.lanmelor.ImageTask;
import com.lanmelor.ReaderSettingsBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SmartImageView extends ImageView {
	public ImageTask currentTask;
	/**
	 * Shared by every instance. Because the LinkedBlockingQueue is unbounded, extra tasks wait in
	 * the queue, so no more than the 3 core threads ever run.
	 */
	public static ExecutorService threadPool=new ThreadPoolExecutor(3, 5, 2000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

	public SmartImageView(Context context) {
		super(context);
	}

	public SmartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setImage(BitmapLoader loader) {
		loadImage(loader, null, null);
	}
	
	public void setImageLocalUrl(String fullLocalPath) {
		setImage(new CachedFileBitmapLoader(fullLocalPath));
	}
	
    /**
     * Hands the URL to ImageManager with useCache set. This path creates no ImageTask and does not
     * touch currentTask.
     */
    public void setImageUrl(String url){
        ReaderSettingsBuilder builder=new ReaderSettingsBuilder();
        builder.useCache=true;
        ImageManager.getInstance().load(url,this,builder.build());
        
    }

	
	/**
	 * A non-null loadingResource is shown as a placeholder at once. The callback value goes into
	 * the ImageCallback that is tied to this view.
	 */
	public void loadImage(BitmapLoader loader, Integer callback, Integer loadingResource) {
		if (loadingResource != null)
			setImageResource(loadingResource);

		// Marks the earlier task as cancelled and cancels its loader, so a slow older load cannot
		// finish and overwrite the newer image.
		if (currentTask != null) {
			currentTask.cancelled = true;
			currentTask.loader.cancel(true);
			currentTask = null;
		}

		currentTask = new ImageTask(getContext(), loader);
		currentTask.callback = new ImageCallback(this, callback);
		threadPool.execute(currentTask);
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (currentTask != null) {
			currentTask.cancelled = true;
			currentTask.loader.cancel(true);
			currentTask = null;
		}
	}
}
