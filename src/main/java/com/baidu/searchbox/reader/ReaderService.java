package com.baidu.searchbox.reader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lanmelor.AppState;
import com.lanmelor.BooleanSetting;

import app.reader.presenter.ReaderPresenter;

/**
 * The reader's background service. ENABLE_AUTO_SWITCH stores the automatic day/night switch
 * (the "enable" extra) in the same option the reader presenter reads.
 */
public class ReaderService extends Service {
    public static final String ACTION_ENABLE_AUTO_SWITCH = "com.baidu.searchbox.reader.action.ENABLE_AUTO_SWITCH";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_ENABLE_AUTO_SWITCH.equals(intent.getAction())) {
            boolean enable = intent.getBooleanExtra("enable", false);
            // An open reader's own option is updated, so it does not keep its loaded value.
            BooleanSetting option = AppState.instance instanceof ReaderPresenter
                    ? ((ReaderPresenter) AppState.instance).autoSwitchMode
                    : new BooleanSetting("Options", "AutoSwitchMode", false);
            option.setValue(enable);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
