/*
 * Holds shape groups together with kind, scale, weight, title and id in final fields. Its hash
 * combines only kind, id and title.
 */
package com.lanmelor;

import com.bytedance.component.sdk.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SceneConfig {
    public final List<ShapeGroup> items;
    public final char kind;
    public final double scale;
    public final double weight;
    public final String title;
    public final String id;

    public SceneConfig(List<ShapeGroup> items, char kind, double scale, double weight, String title, String id) {
        this.items = items;
        this.kind = kind;
        this.scale = scale;
        this.weight = weight;
        this.title = title;
        this.id = id;
    }

    /**
     * Multiplies by 31 at each step; for example, kind 'A' contributes 65 * 31 before the id's
     * hash is added. A null id or title throws NullPointerException. It can be called without an
     * instance and matches hashCode for the same three fields.
     */
    public static int hash(char kind, String id, String title) {
        return (kind * 31 + id.hashCode()) * 31 + title.hashCode();
    }

    public double getWeight() {
        return weight;
    }

    @Override
    public int hashCode() {
        return hash(kind, id, title);
    }

    public List<ShapeGroup> getItems() {
        return items;
    }
}
