package com.lanmelor;

/** The reader's pay-preview setting (ReadPaymentManager.applyPreviewFlag sets it with PreviewState). */
public class PreviewSettings {
    private static PreviewSettings instance;

    public boolean previewMode;

    public static synchronized PreviewSettings getInstance() {
        if (instance == null) {
            instance = new PreviewSettings();
        }
        return instance;
    }

    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }

    public boolean isPreviewMode() {
        return previewMode;
    }
}
