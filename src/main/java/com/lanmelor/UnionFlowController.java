package com.lanmelor;

/** Written from its callers. */

public class UnionFlowController {
    public void reportFlowParam(String arg0) {
    }

    public void endFlow() {
    }

}
