/*
 * Downloads a URL asynchronously with OkHttp and writes the body to "<key>.gif" in a video folder.
 * That folder sits under external storage or the app cache directory. Each DownloadUtil owns one
 * OkHttpClient. Results go to DownloadCallback on OkHttp's worker thread, not on the thread that
 * called download: onSuccess gets the written file and onError gets the exception.
 */
package com.lanmelor;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class DownloadUtil {

    /**
     * Created lazily by getInstance; the public constructor still allows separate instances, each
     * with its own client.
     */
    public static DownloadUtil instance;
    public final OkHttpClient client;


    public static DownloadUtil getInstance() {
        if (null == instance) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public DownloadUtil() {
        client = new OkHttpClient();
    }


    public final void download(final Context context, final String downloadUrl, final String key,
                          final DownloadCallback callback) {
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        // enqueue returns at once, and either onFailure or onResponse runs later.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                FileOutputStream fos = null;
                InputStream is = null;
                byte[] buf = new byte[1024 * 2];
                int len;
                String savePath;
                // When StorageHelper allows external storage the base is "<external root>/<package
                // name>"; otherwise it is the app cache directory.
                if (StorageHelper.canUseExternalStorage(context)) {
                    savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context
                            .getPackageName();
                } else {
                    savePath = context.getCacheDir().getAbsolutePath();
                }
                File savePathfile = new File(savePath);
                if (!savePathfile.exists()) {
                    savePathfile.mkdirs();
                }
                File videoPath = new File(savePathfile, "video");
                videoPath.delete();
                if (!videoPath.exists()) {
                    videoPath.mkdirs();
                }
                // For example, key "intro" gives "<savePath>/video/intro.gif"; FileOutputStream
                // overwrites an existing file of that name.
                String filePath = videoPath.getAbsoluteFile()
                        + File.separator
                        + key + ".gif";
                try {
                    is = response.body().byteStream();
                    // A status outside 200-299 becomes an IOException, so it reaches onError
                    // through the catch below.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected HTTP status " + response.code());
                    }
                    response.body().contentLength();
                    File file = new File(filePath);
                    fos = new FileOutputStream(file);
                    // Copies in 2 KB chunks until read returns -1 at end of stream.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // onSuccess is called inside the try, so an exception it throws is also passed
                    // to onError.
                    callback.onSuccess(file);
                } catch (Exception e) {
                    callback.onError(e);
                } finally {
                    // Each stream closes in its own try, so a failure closing the input still lets
                    // the output close; close errors are only logged.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException is_e) {
                        AdLog.logError("DownloadUtil", "is_e:" + is_e);
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException fos_e) {
                        AdLog.logError("DownloadUtil", "fos_e:" + fos_e);
                    }
                }
            }
        });
    }


    public interface DownloadCallback {
        void onSuccess(File gifFile);

        void onError(Exception ex);
    }

}
