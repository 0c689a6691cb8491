package com.lanmelor;

/** Written from its callers. */

public interface InitCallback {
    void onEvent(String arg0, String arg1);

    void onSchemeNotSupported(android.content.Context arg0);

}
