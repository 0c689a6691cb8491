package com.lanmelor;

import android.content.SharedPreferences;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The answer of the filter-word list download (huangfan.txt, asked with If-Modified-Since): a new
 * list (200) is kept with its Last-Modified stamp, which the next download sends; 304 and
 * failures keep what is stored.
 */
public class HuangfanCallback implements Callback {
    public static final String KEY_FILTER = "key_huangfan_filter";
    public static final String KEY_LAST_MODIFIED = "key_huangfan_fiter_last_modified";

    public final SharedPreferences preferences;

    public HuangfanCallback(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            if (response.code() != 200 || body == null) {
                return;
            }
            String lastModified = response.header("Last-Modified", "");
            preferences.edit()
                    .putString(KEY_FILTER, body.string())
                    .putString(KEY_LAST_MODIFIED, lastModified)
                    .apply();
        }
    }
}
