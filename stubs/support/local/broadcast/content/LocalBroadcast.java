package support.local.broadcast.content;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class LocalBroadcast {
    public static LocalBroadcast getInstance(android.content.Context arg0) {
        return null;
    }

    public static LocalBroadcast getInstance(android.app.Application arg0) {
        return null;
    }

    public static void sendBroadcast(android.content.Intent arg0) {
    }

    public static void registerReceiver(app.receiver.JsBroadcastReceiver arg0, android.content.IntentFilter arg1) {
    }

}
