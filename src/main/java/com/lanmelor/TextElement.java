package com.lanmelor;

/** Written from its callers. */

public class TextElement extends com.lanmelor.UiElement {
}
