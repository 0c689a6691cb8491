package app.belsazo.collector;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * Asks a vendor's id provider for the device id through ContentResolver.call and hands it on.
 */
final class ProviderIdFetcher {
    private final Context context;

    ProviderIdFetcher(Context context) {
        this.context = context;
    }

    void fetch(IdProvider.Callback2 callback) {
        String id = null;
        try {
            Uri uri = Uri.parse((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
            Bundle result = context.getContentResolver().call(uri,
                    (String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]), null, null);
            if (result != null) {
                id = result.getString((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
            }
        } catch (Exception ignored) {
        }
        if (callback != null) {
            callback.onResult(id);
        }
    }
}
