/*
 * Before the base activity's onCreate runs, applies the settings defaults whenever the settings
 * manager still reports startup work pending, so they are in place for the rest of creation.
 */
package app.ad.model2;

import android.os.Bundle;

import com.lanmelor.SettingsManager;

import app.core.ui.base.HostActivity;

public class ReaderLauncherActivity extends HostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (needsStartupWork()) {
            SettingsManager.getInstance().applyDefaults();
        }
        super.onCreate(savedInstanceState);
    }

    public boolean needsStartupWork() {
        SettingsManager settings = SettingsManager.getInstance();
        return settings.isStartupPending();
    }
}
