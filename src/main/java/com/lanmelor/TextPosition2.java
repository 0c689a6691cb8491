/*
 * Immutable key pairing a text model with an index. Equality needs the very same model instance
 * and an equal index, and the hash adds the index to the model's hash.
 */
package com.lanmelor;

import org.geometerplus.zlibrary.text.model.ZLTextModel;

public final class TextPosition2 {
    public final ZLTextModel model;
    public final int index;

    public TextPosition2(ZLTextModel model, int index) {
        this.model = model;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        boolean ret = false;
        if (other != null && (other instanceof TextPosition2)) {
            TextPosition2 position = (TextPosition2) other;
            // A position with a null model never equals anything, not even itself, and hashCode
            // throws NullPointerException for it.
            if (position.model == null) {
                ret = false;
            } else if (this.model == position.model && this.index == position.index) {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public int hashCode() {
        return this.model.hashCode() + this.index;
    }
}
