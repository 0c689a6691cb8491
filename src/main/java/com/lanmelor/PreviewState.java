package com.lanmelor;

/** Whether the reader shows the pay preview (set with PreviewSettings by ReadPaymentManager). */
public class PreviewState {
    public static boolean previewMode;
}
