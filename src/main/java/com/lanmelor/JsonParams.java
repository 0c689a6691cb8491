/*
 * Chain of parameter lookups in which each node asks its parent, ending at DEFAULT, which answers
 * from the crash header's JSON.
 */
package com.lanmelor;

import androidx.annotation.Nullable;

import com.apm.insight.entity.Header;

public class JsonParams {
    /**
     * DEFAULT is built while it is itself still null, so its parent is null and the chain ends
     * here; the header is loaded on the first lookup.
     */
    public static final JsonParams DEFAULT = new JsonParams() {

        public Header mHeader = null;

        @Nullable
        @Override
        public Object findParam(String key) {
            if (null == mHeader) {
                mHeader = Header.b(CrashInit.getContext());
            }
            return mHeader.g().opt(key);
        }
    };
    public JsonParams parent;

    public JsonParams() {
        this(DEFAULT);
    }

    public JsonParams(JsonParams parent) {
        this.parent = parent;
    }

    @Nullable
    public Object getParam(String key) {
        Object value = findParam(key);
        if (null != value) {
            return value;
        }
        // Example: a plain JsonParams whose own lookup finds nothing falls back to DEFAULT, which
        // returns null for a missing key.
        if (null != parent) {
            return parent.getParam(key);
        }
        return null;
    }

    @Nullable
    public Object findParam(String key) {
        if (null != parent) {
            return parent.findParam(key);
        }
        return null;
    }
}
