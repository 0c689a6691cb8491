package com.lanmelor;

/** Written from its callers. */

public class ParamProvider {
    public java.util.Map<String, String> getParams() {
        return null;
    }

}
