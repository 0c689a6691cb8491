package com.lanmelor;

/** Written from its callers. */

public class AnimKeyPath {
    public AnimKeyPath(String arg0) {
    }

    public com.lanmelor.AnimKeyPath.AddKey addKey(Object arg0) {
        return null;
    }

    public static class AddKey {
        public static Object resolve(com.lanmelor.KeyPathContent arg0) {
            return null;
        }

    }

}
