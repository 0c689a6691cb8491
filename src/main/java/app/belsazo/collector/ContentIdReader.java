package app.belsazo.collector;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the device id from a vendor's id content provider (the first column of the first row).
 */
final class ContentIdReader {
    private final Context context;

    ContentIdReader(Context context) {
        this.context = context;
    }

    String queryId() {
        Uri uri = Uri.parse((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() > 0) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
