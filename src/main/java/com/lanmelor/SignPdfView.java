package com.lanmelor;

/**
 * The contract-preview screen that SignPdfPresenter reports to.
 */
public interface SignPdfView {
    void pdfPreview(String pdf);

    void pdfPreviewFail(String message);
}
