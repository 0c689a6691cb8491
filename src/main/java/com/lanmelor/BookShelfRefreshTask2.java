package com.lanmelor;

import android.text.TextUtils;

import com.bumptech.glide.Glide;

public class BookShelfRefreshTask2 implements Runnable {

    /** When the welfare cover was last fetched; shared by every task. */
    public static long lastFetchTime;

    public final ShelfDataCallback shelf;
    public final WelfareInfo dataSource;

    public BookShelfRefreshTask2(ShelfDataCallback shelf, WelfareInfo configData) {
        this.shelf = shelf;
        dataSource = configData;
    }

    @Override
    public void run() {
        // Runs within 3000 ms of the last fetch are skipped and clear the shared timestamp. With
        // fetches at 0 ms, a run at 1000 ms is skipped and a run at 1500 ms fetches again.
        if (System.currentTimeMillis() - lastFetchTime < 3000L) {
            lastFetchTime = 0L;
            return;
        }
        lastFetchTime = System.currentTimeMillis();

        // The welfare cover is fetched into the image cache, so the shelf header shows it at once.
        CharSequence coverUrl = dataSource.getCoverUrl();
        if (!TextUtils.isEmpty(coverUrl)) {
            Glide.with(AppEnvironment.getContext()).downloadOnly().load(coverUrl.toString()).submit();
        }
    }

}
