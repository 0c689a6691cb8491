/*
 * Runnable that has the reader manager, obtained for the app context, reload its page content.
 */
package com.lanmelor;

import app.ad.model2.ReaderManager;

public final class BackgroundTask2 implements Runnable {
    @Override
    public void run() {
        ReaderManager.getInstance(AppEnvironment.getContext()).reloadPageContent();
    }
}
