/*
 * Thin helpers over the shared Downloader singleton: they build a timestamped image path under
 * external storage, start a single-threaded download and register its listener, pause or cancel
 * it, and read its status, which together with a file-existence check decides whether a download
 * counts as finished.
 */
package com.hz.wzsdk.common.utils;

import android.text.TextUtils;

import com.hz.lib.xutil.file.FileUtils;
import com.lanmelor.Downloader;
import com.lanmelor.DownloadListener5;
import com.lanmelor.StorageUtils;

import java.io.File;

public class FileDownUtils {

    private static final String APP_IMAGE_DOWN_PATH = "wz/down/image/";

    /**
     * 构建图片下载的文件路径
     */
    public static String getDownPathByName(){
        String parentPath = StorageUtils.getExternalStoragePath();
        if(TextUtils.isEmpty(parentPath)){
            return "";
        }
        File file = new File(parentPath,APP_IMAGE_DOWN_PATH);
        // Each call yields a new file name from the current millisecond count, such as
        // <storage>/wz/down/image/<millis>.png, and the folder is not created here.
        return file.getAbsolutePath() + "/" + System.currentTimeMillis() +".png";
    }

    /**
     * 下载是否完成
     */
    public static boolean isDownCompleted(String url,String path){
        // -3: completed state
        return getDownStats(url,path) == -3 || FileUtils.isFile(path);
    }

    public static void pauseDown(DownloadListener5 listener){
        Downloader.getInstance().pause(listener);
    }

    /**
     * Uses one download thread, and the listener is both passed to the builder and registered
     * again after start.
     */
    public static void startDownFile(String url,String path,DownloadListener5 listener){
        Downloader.getInstance()
                .setUrl(url)
                .setPath(path)
                .setListener(listener)
                .setThreadCount(1)
                .build()
                .start();
        Downloader.getInstance().register(listener,false);
    }

    public static  void pauseDown(int action){
        Downloader.getInstance().cancel(action);
    }
    public static int getDownStats(String url,String path){
        return Downloader.getInstance().getStatus(url,path);
    }
}
