package novel.history;

import android.content.Context;

import com.lanmelor.AppUtils2;
import com.lanmelor.BookQueries;

import org.json.JSONObject;

public final class LastReadSaver implements Runnable {
    public final Context context;

    public LastReadSaver(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        JSONObject origLast = BookQueries.cachedBookJson;
        JSONObject last = BookQueries.buildBookJson(this.context);
        // The in-memory copy is replaced even with null. The broadcast goes out only when a book
        // was read.
        BookQueries.cachedBookJson = last;
        BookQueries.enabled = false;
        if (last != null) {
            AppUtils2.sendBroadcast(this.context, "com.baidu.channel.novel.lastreadbook", last.toString());
        }
    }
}
