package com.lanmelor;

/** Written from its callers. */

public class UnionFlowController {
    public void reportFlowParam(String arg0) {
    }

    public void endFlow() {
    }

    public com.lanmelor.UnionFlowController.Flow flow;
    public String buildValue(String arg0) {
        return null;
    }

    public static class Flow {
        public void setValue(java.util.HashMap<String,String> arg0) {
        }

        public void addEvent(String arg0) {
        }

        public void setValueWithDuration(String arg0) {
        }

    }

}
