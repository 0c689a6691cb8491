package com.lanmelor;

/**
 * A shape path of a shape layer: its name, whether it is hidden, and its animated path.
 */
public class ShapePathModel {
    public final String name;
    public final boolean hidden;
    public final AnimatableIntegerValue trimPath;

    public ShapePathModel(String name, AnimatableIntegerValue trimPath, boolean hidden) {
        this.name = name;
        this.trimPath = trimPath;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    public AnimatableIntegerValue getTrimPath() {
        return trimPath;
    }
}
