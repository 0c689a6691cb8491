package com.lanmelor;

import android.app.Application;

/**
 * A module that joins the SDK's start, named in the manifest meta-data SDK_INIT_PROCESSOR,
 * SDK_INIT_PROCESSOR_1... WZSDK calls init on the main thread during its init (attach, then the
 * module's own init, then its navigator), and start afterwards on a background thread.
 */
public abstract class SdkInitProcessor {

    public void onAppAttach(Application application) {
    }

    public void onInit(Application application) {
    }

    /** Registers the module's navigator with QuickManager. */
    public void initQuickManager(Application application) {
    }

    public void onPostInit(Application application) {
    }

    public void init(Application application) {
        onAppAttach(application);
        onInit(application);
        initQuickManager(application);
    }

    public void start(Application application) {
        onPostInit(application);
    }
}
