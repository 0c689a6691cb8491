/*
 * Base type for parameters that carry visible, selectable, locked and pinned flags and whose
 * identity depends only on the string returned by the subclass's getKey. Subclasses fill
 * themselves from a JSON object through parse.
 */
package com.lanmelor;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractParam {
    public boolean visible;
    public boolean selectable;
    public boolean locked;
    public boolean pinned;

    /**
     * Leaves both locked and pinned false.
     */
    public AbstractParam(boolean visible, boolean selectable) {
        this.visible = visible;
        this.selectable = selectable;
        this.locked = false;
    }

    public AbstractParam(boolean visible, boolean selectable, boolean locked) {
        this.visible = visible;
        this.selectable = selectable;
        this.locked = locked;
    }

    public abstract String getKey();

    public abstract boolean parse(JSONObject jsonObject) throws JSONException;

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof AbstractParam)) {
            return false;
        } else {
            AbstractParam param = (AbstractParam) other;
            // Only the keys are compared, so instances of different subclasses, or with different
            // flags, are equal when their keys match. hashCode uses the same key, so the two stay
            // consistent.
            return Objects.equals(this.getKey(), param.getKey());
        }
    }

}
