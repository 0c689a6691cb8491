/*
 * Runnable that tags the reader params' data with page "tts_outreader" when data exists, the
 * account is enabled and page updates are not skipped; any exception from put is ignored.
 */
package com.lanmelor;

public class TtsOutReaderTask implements Runnable {
    public final ReaderParams params;

    public TtsOutReaderTask(ReaderParams params) {
        this.params = params;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.params.data != null && AccountManager.getInstance().isEnabled() && !this.params.skipPageUpdate) {
            try {
                this.params.data.put("page", "tts_outreader");
            } catch (Exception unused) {
            }
        }
    }
}
