/*
 * SpanRule whose constructor accepts start, end and flags but keeps none.
 */
package com.lanmelor;

public class SpanConfig implements SpanRule {

    public SpanConfig(int start, int end, int flags) {
    }
}
