package com.zalvifen.wzoltr;

import com.lanmelor.ProcessUtils2;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Gives the app the process name a device gives its main process (the manifest's package) before
 * the app is made, as the process is named before its Application starts. Under Robolectric the
 * reader's process lookup (ProcessUtils2) would read /proc/self/cmdline, the JVM's, and take every
 * test and run for another process. Registered for every test and the start command through
 * META-INF/services.
 */
public final class MainProcessName implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ProcessUtils2.processName = R.class.getPackage().getName();
    }
}
