package com.lanmelor;

/** One of the style manager's ten text styles; its style starts as the default of that index. */

public class StyleSlot {
    public TextStyleInfo style;

    public StyleSlot(int index) {
        this.style = new TextStyleInfo("", index);
    }
}
