/*
 * Downloads the file at downloadInfo.url into savePath on its own thread, resuming from the stored
 * index or from the existing file length. Progress reaches a DownloadCallback on the main thread.
 * run first sends a probe GET to learn the content length. It then opens a second GET with a Range
 * header and streams 4096-byte chunks into a RandomAccessFile, passing downloadInfo and the
 * database to the helper class's static method as it goes. The finally block of run sends message
 * 292, so onComplete follows success, an early stop or a failure alike.
 */
package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLHandshakeException;

public  final class  DownloadThread extends Thread {

    /**
     * Running byte count that also includes the resume offset. Posted runnables read it later on
     * the main thread.
     */
    public int totalBytesRead = 0;
    public String savePath = "";
    public ReaderState downloadInfo;
    public SQLiteDatabase database;
    public com.alliance.ssp.ad.o.a dbHelper;
    public DownloadCallback progressCallback;
    public AdLoader listener ;

    // 获取主线程的Looper
    public Looper mainLooper = Looper.getMainLooper();
    // 创建一个主线程的Handler
    public Handler uiHandler = new Handler(mainLooper);
    // 291: 下载进度, 292: 下载结束
    public Handler progressHandler = new Handler(mainLooper){
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    if(progressCallback != null) {
                        ChapterCache2.beforeCallback();
                        progressCallback.onProgress(msg.arg1, msg.arg2);
                    }
                    break;
                case 292:
                    if(progressCallback != null) {
                        ChapterCache2.beforeCallback();
                        progressCallback.onComplete();
                    }
                    break;
            }
        }
    };

    /**
     * The writable database is obtained here so that run reuses it. downloading is set to true
     * before the thread starts.
     */
    public DownloadThread(ReaderState downloadInfo, com.alliance.ssp.ad.o.a dbHelper,
                          DownloadCallback progressCallback, String savePath,
                          AdLoader listener) {
        this.savePath = savePath;
        this.downloadInfo = downloadInfo;
        this.dbHelper = dbHelper;
        this.database = dbHelper.getWritableDatabase();
        this.progressCallback = progressCallback;
        this.listener = listener;
        downloadInfo.downloading = true;
    }
    /**
     * The trailing separator keeps a sibling such as /data/dirX from passing as inside /data/dir.
     * Canonical paths resolve ".." segments, so a title like "../x" fails the check.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String basePath = dir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }
    /**
     * For an existing file the size is what FileInputStream.available reports. A missing file is
     * created empty, together with its parent directories, and 0 is returned. The file therefore
     * exists after any call that does not throw.
     */
    public static  long getFileSize(File file) throws IOException {
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        }else{
            File dir = file.getParentFile();
            if(!dir.exists()){
                dir.mkdirs();
            }
            file.createNewFile();
            AdLog.logError("获取文件大小","文件不存在!");
        }
        return size;
    }
    @Override
    public final void run() {
        Thread.currentThread().setUncaughtExceptionHandler(NamedThreadFactory2.exceptionHandler);
        // 获取apk文件大小
        HttpURLConnection connection = null;
        // Probe request used only to read the content length. Any exception is printed and
        // swallowed, and totalSize keeps its previous value.
        try {
            URL url = new URL(downloadInfo.url);
            String protocol = url.getProtocol().toLowerCase();
            if (protocol.equals("https")) {
                HttpHelper.configureTls();
            }

            // 打开连接
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(3000);
            connection.setInstanceFollowRedirects(true);

            // 获取文件大小
            int status = connection.getResponseCode();
            // A status other than 200 stores -1. getContentLength can also yield -1 when the
            // length is unknown. Either value later selects the unknown-size branch.
            if (status == HttpURLConnection.HTTP_OK) {
                downloadInfo.totalSize = connection.getContentLength();
            } else {
                downloadInfo.totalSize = -1;
            }
            // The cache directory is created only when a positive size is known.
            if(downloadInfo.totalSize > 0) {
                File dir = new File(ChapterCache2.cacheDir);
                if(!dir.exists()){
                    dir.mkdirs();
                }
            }

        } catch (SSLHandshakeException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }  finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        HttpURLConnection urlConnection = null;
        RandomAccessFile out = null;
        try {
            // 设置下载请求的 URL
            URL url = new URL(downloadInfo.url);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(3000);
            urlConnection.setInstanceFollowRedirects(true);


            // 设置当前下载的起始位置为上次下载的进度
            int start = downloadInfo.index;

            // Quotes are stripped before the title becomes a file name, and the stripped title is
            // written back into downloadInfo.
            downloadInfo.title = downloadInfo.title.replace("\"", "");
            // 设置下载的保存路径
            File file = new File(savePath, downloadInfo.title);
            // A title that escapes savePath raises IOException. The catch below then marks the
            // download as stopped.
            if (!isInsideDir(new File(savePath, "."), file)) {
                throw new IOException("Invalid file name: " + downloadInfo.title);
            }

            // An empty file restarts from 0. A non-empty file with a stored index of 0 resumes at
            // the file length, for example 1200 bytes gives start 1200. Otherwise the stored index
            // is used.
            long nLength = getFileSize(file);
            if(nLength == 0){
                start = 0;
                downloadInfo.index =0;
            }else if(nLength > 0 && start == 0){
                downloadInfo.index = (int)nLength;
                start = (int)nLength;
            }
            // 设置下载的请求头，添加 Range 头字段，指定当前下载的起始位置
            urlConnection.setRequestProperty("Range", "bytes=" + start + "-" + (downloadInfo.totalSize > 0 ? String.valueOf(downloadInfo.totalSize) : ""));
            // 获取保存文件的 RandomAccessFile 对象
            out = new RandomAccessFile(file, "rwd");
            // Writing starts at the resume offset, so earlier bytes in the file are kept.
            out.seek(start);
            totalBytesRead = (downloadInfo.index == 0 && start > 0)?(totalBytesRead + start):(totalBytesRead + downloadInfo.index);

            InputStream inputStream = null;
            // Unknown-size path: progress is reported against fileSize, and index is updated
            // synchronously after every chunk.
            if(downloadInfo.totalSize <= 0) {// 如果无法获得大小需要重连
                AdLog.logError("ADallianceLog", "无法获知下载文件大小 ");
                inputStream = urlConnection.getInputStream();
                int responseCode = urlConnection.getResponseCode();
                // 100 * 1024 * 1024 = 104857600. It serves as the progress total unless a redirect
                // supplies a positive length.
                int fileSize = 100 * 1024 * 1024;
                if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                    // 重定向处理
                    String newUrl = urlConnection.getHeaderField("Location");
                    // 过滤到apk的问号后面的字符
                    int index = newUrl.lastIndexOf(".apk");
                    // Drops everything after the last ".apk", so ".../f.apk?t=1" becomes
                    // ".../f.apk".
                    if (index != -1) {
                        newUrl = newUrl.substring(0, index + 4);
                    }

                    if (newUrl != null) {
                        HttpURLConnection firstConnection = urlConnection;
                        urlConnection = ImageDownloader.openConnection(newUrl);
                        fileSize = urlConnection.getContentLength();
                        // The request switches to the redirect target only when it reports a
                        // positive length. That length is stored as totalSize and requested as a
                        // Range. Otherwise the original connection and stream stay in use.
                        if(fileSize > 0) {
                            downloadInfo.totalSize = fileSize;
                            inputStream.close();
                            firstConnection.disconnect();
                            urlConnection.disconnect();
                            // 对新URL重新打开连接，并读取文件内容
                            urlConnection = ImageDownloader.openConnection(newUrl);
                            urlConnection.setRequestMethod("GET");
                            urlConnection.setConnectTimeout(3000);
                            urlConnection.setInstanceFollowRedirects(true);
                            urlConnection.setRequestProperty("Range", "bytes=" + start + "-" + fileSize);
                            inputStream = urlConnection.getInputStream();
                        } else {
                            urlConnection.disconnect();
                            urlConnection = firstConnection;
                        }
                    }
                }
                byte[] buffer = new byte[4096];
                int bytesRead ;
                // Each chunk advances start, totalBytesRead and index. It then calls the helper
                // and posts a 291 message with arg1 as the total and arg2 as the index.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                    start += bytesRead;
                    totalBytesRead += bytesRead;
                    downloadInfo.index = start;
                    com.alliance.ssp.ad.o.a.wouaoząwouaozౖą(database,downloadInfo);
                    // 发送下载进度更新消息
                    Message msg = new Message();
                    msg.what = 291;
                    msg.arg1 = fileSize;
                    msg.arg2 = downloadInfo.index;
                    progressHandler.sendMessage(msg);
                    // Once downloadInfo.visible is true, the loop stops after writing the current
                    // chunk and marks the download as not running.
                    if(downloadInfo.visible){
                        downloadInfo.downloading = false;
                        com.alliance.ssp.ad.o.a.wouaoząwouaozౖą(database,downloadInfo);
                        break;
                    }
                }
                downloadInfo.downloading = false;
                com.alliance.ssp.ad.o.a.wouaoząwouaozౖą(database,downloadInfo);
            } else {
                // Known-size path: progress updates are posted to the main thread instead of being
                // set on this thread.
                InputStream inputStream2 = urlConnection.getInputStream();
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                    // 重定向处理
                    String newUrl = urlConnection.getHeaderField("Location");
                    // 过滤到apk的问号后面的字符
                    int index = newUrl.lastIndexOf(".apk");
                    if (index != -1) {
                        newUrl = newUrl.substring(0, index + 4);
                    }

                    if (newUrl != null) {
                        inputStream2.close();
                        urlConnection.disconnect();
                        urlConnection = ImageDownloader.openConnection(newUrl);
                        inputStream2 = urlConnection.getInputStream();
                    }
                }

                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream2.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                    totalBytesRead += bytesRead;
                    // The runnable reads totalBytesRead when it executes, not when it is posted,
                    // so index can reflect later chunks than the one just written.
                    uiHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            Thread.currentThread().setUncaughtExceptionHandler(NamedThreadFactory2.exceptionHandler);
                            downloadInfo.index = totalBytesRead;
                            // 发送下载进度更新消息
                            Message msg = new Message();
                            msg.what = 291;
                            msg.arg1 = downloadInfo.totalSize;
                            msg.arg2 = downloadInfo.index;
                            progressHandler.sendMessage(msg);
                        }
                    });
                    
                    if (downloadInfo.visible) {
                        downloadInfo.downloading = false;
                        com.alliance.ssp.ad.o.a.wouaoząwouaozౖą(database, downloadInfo);
                        break;
                    }
                }

                // Posted after all progress runnables on the same main queue, so it runs after
                // them and before the 292 message that finally sends.
                uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        Thread.currentThread().setUncaughtExceptionHandler(NamedThreadFactory2.exceptionHandler);
                        downloadInfo.downloading = false;
                        com.alliance.ssp.ad.o.a.wouaoząwouaozౖą(database, downloadInfo);
                    }
                });

            }

        } catch (Exception e) {
            // On any failure the download is marked as not running and handed to the helper. The
            // finally block still sends 292.
            e.printStackTrace();
            downloadInfo.downloading = false;
            com.alliance.ssp.ad.o.a.wouaoząwouaozౖą(database, downloadInfo);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Sent on every exit path, so the callback's onComplete does not by itself mean the
            // file is complete.
            Message msg = new Message();
            msg.what = 292;
            progressHandler.sendMessage(msg);
        }
    }
}
