package com.lanmelor;

/** Written from its callers. */

public class JsonReader3 {
    public boolean peek() {
        return false;
    }

    public void nextNull() {
    }

    public void beginObject() {
    }

    public boolean hasNext() {
        return false;
    }

    public Object nextName() {
        return null;
    }

    public void skipValue() {
    }

    public void endObject() {
    }

}
