package com.lanmelor;

/**
 * Receives the download state a download button shows and its progress.
 */
public interface ItemSelectionListener {
    void onItemSelected(ad.ad.download.core.model.ad.state.DownloadState state, int progress);
}
