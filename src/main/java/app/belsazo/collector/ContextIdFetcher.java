package app.belsazo.collector;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the device id from a vendor's id provider by its "value" column, asking for it by key.
 */
final class ContextIdFetcher {
    private final Context context;

    ContextIdFetcher(Context context) {
        this.context = context;
    }

    String queryId() {
        Uri uri = Uri.parse((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
        String[] args = {(String) StringResolver.resolve(16777217, 0, 0, "", new byte[0])};
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex("value");
                return column >= 0 ? cursor.getString(column) : null;
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
