package com.lanmelor;

import java.util.List;

/**
 * A named piece of an animation's content that learns which contents come before and after it.
 */
public interface AnimatableContent {
    String getName();

    void setContents(List<AnimatableContent> contentsBefore, List<AnimatableContent> contentsAfter);
}
