/*
 * Loads a bitmap for one URL, using a web image cache shared by every instance. On a cache miss it
 * streams the URL into the cache's file path and then reads the bitmap back through the cache. Any
 * visibility change marks the loader cancelled. That stops a running download at its next chunk,
 * deletes the partial file, and makes every later download on this instance end at once.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.searchbox.novel.base.image.WebImageCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 网络图片加载器
 */
public class NetImageLoader implements BitmapProvider {
    // 网络图片加载地址
    public String url;
    // web image cache
    public static WebImageCache imageCache;
    // 已被取消
    public boolean cancelled = false;

    public NetImageLoader(String url) {
        this.url = url;
        // The first instance creates the shared cache; later instances reuse it.
        if (imageCache == null) {
            imageCache = new WebImageCache(AppEnvironment.getContext());
        }
        cancelled = false;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Any call sets cancelled, whatever the visible argument. Nothing resets it afterwards.
        cancelled = true;
    }

    @Override
    public Bitmap loadBitmap(Context context) {
        Bitmap retBitmap = null;
        boolean needDownload = false;
        // A null URL skips both the cache and the network, and null is returned.
        if (url != null) {
            retBitmap = imageCache.getBitmap(url);
            if (retBitmap == null || retBitmap.isRecycled()) {
                needDownload = true;
            }
        }
        if (needDownload) {
            // The stale entry is removed before downloading, so the file is rewritten from
            // scratch.
            imageCache.removeCache(url);
            String filePath = imageCache.getCachePath(url);
            boolean success = false;
            File file = null;
            InputStream in = null;
            FileOutputStream out = null;
            try {
                URL urlConn = new URL(url);
                URLConnection connection = urlConn.openConnection();
                // Connect timeout is 5 s and read timeout 10 s; a timeout throws and lands in the
                // catch below.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                byte[] buffer = new byte[1024];
                int len;
                file = new File(filePath);
                in = (InputStream) connection.getContent();
                out = new FileOutputStream(file);

                // in.read block
                while (!cancelled && (len = in.read(buffer)) > 0) {
                    // Copies 1 KB chunks until the stream ends or cancelled is seen between reads.
                    // A read already blocked is not interrupted.
                    out.write(buffer, 0, len);
                }
                in.close();
                out.close();
                // A cancelled download counts as failed, and its partial file is deleted so the
                // cache never serves a truncated image.
                success = !cancelled;
                if (cancelled && file.exists()) {
                    file.delete();
                }
            } catch (Throwable e) {
                // Any failure closes both streams quietly and deletes the partial file, leaving
                // success false.
                if (in != null) {
                    try {
                        in.close();
                    } catch (Throwable ignored) {
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (Throwable ignored) {
                    }
                }
                if (file != null && file.exists()) {
                    file.delete();
                }
            }
            // The bitmap is decoded by reading back through the cache, not from the downloaded
            // bytes directly.
            if (success) {
                retBitmap = imageCache.getBitmap(url);
            }
        }
        return retBitmap;
    }
}
