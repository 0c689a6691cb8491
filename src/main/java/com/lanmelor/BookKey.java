/*
 * Value holder for a book's id, name, url and type, compared field by field so it can serve as a
 * map key or set element; the static getters read one field from a given instance.
 */
package com.lanmelor;

import java.util.Objects;

public class BookKey {
    public String id;
    public String name;
    public String url;
    public String type;

    public static String getUrl(BookKey bookKey) {
        return bookKey.url;
    }

    public static String getName(BookKey bookKey) {
        return bookKey.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            // Exact class match, not instanceof, so a subclass instance never equals a BookKey.
            if (BookKey.class == cls) {
                BookKey bookKey = (BookKey) obj;
                // Objects.equals treats two null fields as equal, which matches Objects.hash in
                // hashCode.
                if (!Objects.equals(this.id, bookKey.id) ||
                        !Objects.equals(this.name, bookKey.name) ||
                        !Objects.equals(this.url, bookKey.url) ||
                        !Objects.equals(this.type, bookKey.type)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, url, type);
    }
}
