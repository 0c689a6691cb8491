package com.lanmelor;

import java.util.List;

/**
 * One drawn element of a shape: named, and told which contents stand before and after it.
 */
public interface Content {
    String getName();

    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
