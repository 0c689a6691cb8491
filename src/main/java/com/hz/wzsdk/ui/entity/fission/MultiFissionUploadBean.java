package com.hz.wzsdk.ui.entity.fission;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class MultiFissionUploadBean {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
