package com.lanmelor;

/** Written from its callers. */

public class AnimKeyPath {
    public AnimKeyPath(String arg0) {
    }

    public com.lanmelor.AnimKeyPath.AddKey addKey(Object arg0) {
        return null;
    }

    public boolean matches(Object arg0, int arg1) {
        return false;
    }

    public static class AddKey {
        public static Object resolve(com.lanmelor.KeyPathContent arg0) {
            return null;
        }

    }

}
