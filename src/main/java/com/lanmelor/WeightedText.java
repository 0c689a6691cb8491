/*
 * Mutable holder of a text, a numeric weight and a boolean flag; the shorter constructors default
 * to an empty string, 0.0 and false.
 */
package com.lanmelor;

public class WeightedText {
    public boolean flag;
    public String text;
    public double weight;

    public WeightedText() {
        this("", 0.0d, false);
    }

    public WeightedText(String text2, double weight2) {
        this(text2, weight2, false);
    }

    public WeightedText(String text2, double weight2, boolean flag2) {
        this.text = text2;
        this.weight = weight2;
        this.flag = flag2;
    }
}
