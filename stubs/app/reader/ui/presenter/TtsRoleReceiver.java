package app.reader.ui.presenter;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class TtsRoleReceiver extends android.content.BroadcastReceiver {
    public TtsRoleReceiver(com.lanmelor.TtsRoleConfig arg0) {
    }

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
    }

}
