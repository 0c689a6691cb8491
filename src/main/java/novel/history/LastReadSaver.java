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
        JSONObject origLast = BookQueries.lastReadBook;
        JSONObject last = BookQueries.readLastReadBook(this.context);
        // The in-memory copy is replaced even with null. Storage is updated only when a book was
        // read, so a null result leaves the previously saved string in place.
        BookQueries.lastReadBook = last;
        BookQueries.enabled = false;
        if (last != null) {
            AppUtils2.saveString(this.context, "com.baidu.channel.novel.lastreadbook", last.toString());
        }
    }
}
