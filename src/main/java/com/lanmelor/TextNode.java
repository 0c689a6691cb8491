/*
 * Tree node pairing a text value with its list of child nodes, both stored as passed.
 */
package com.lanmelor;

import java.util.List;

public class TextNode {
    public CharSequence text;
    public List<TextNode> children;

    public TextNode(CharSequence node, List<TextNode> container) {
        this.text = node;
        this.children = container;
    }
}
