package com.lanmelor;

/**
 * Told when the download button's colour animation starts and ends.
 */
public interface DownloadBtnCallback {
    void onAnimStart();

    void onAnimEnd();
}
