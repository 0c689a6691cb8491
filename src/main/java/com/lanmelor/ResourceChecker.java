package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The reader's downloadable resource files (fonts, voice models): a file fetched from url is kept
 * under the app's files dir, named by the url and version; it is ready once it is there.
 */
public final class ResourceChecker {

    private ResourceChecker() {
    }

    public static File fileFor(String url, String version) {
        Context context = AppEnvironment.getContext();
        File dir = new File(context.getFilesDir(), "reader_res");
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + (version == null ? "" : version));
    }

    public static boolean isFileReady(String url, String version) {
        return !TextUtils.isEmpty(url) && AppEnvironment.getContext() != null && fileFor(url, version).exists();
    }

    /** Fetches the file at url unless it is already there; the listener is the reader's menu. */
    public static void checkFileReady(final String url, MenuListener listener) {
        if (TextUtils.isEmpty(url) || AppEnvironment.getContext() == null || isFileReady(url, "")) {
            return;
        }
        final File target = fileFor(url, "");
        CancelToken.CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        return;
                    }
                    File dir = target.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    File part = new File(target.getPath() + ".part");
                    try (FileOutputStream out = new FileOutputStream(part)) {
                        out.write(body.bytes());
                    }
                    part.renameTo(target);
                }
            }
        });
    }
}
