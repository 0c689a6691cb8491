package support.local.broadcast.content;

/**
 * Stand-in for a relocated copy of the support library's local broadcast manager (outside code
 * that no registry serves): broadcasts stay within the app, through the app's own context.
 */

public class LocalBroadcast {
    private static LocalBroadcast instance;
    private final android.content.Context context;

    private LocalBroadcast(android.content.Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LocalBroadcast getInstance(android.content.Context arg0) {
        if (instance == null) {
            instance = new LocalBroadcast(arg0);
        }
        return instance;
    }

    public static LocalBroadcast getInstance(android.app.Application arg0) {
        return getInstance((android.content.Context) arg0);
    }

    /** Sends the intent to this app's receivers only. */
    public void sendBroadcast(android.content.Intent arg0) {
        arg0.setPackage(context.getPackageName());
        context.sendBroadcast(arg0);
    }

    public void registerReceiver(app.receiver.JsBroadcastReceiver arg0, android.content.IntentFilter arg1) {
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(arg0, arg1, android.content.Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(arg0, arg1);
        }
    }

}
