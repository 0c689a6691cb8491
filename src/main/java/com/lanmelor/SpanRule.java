package com.lanmelor;

public interface SpanRule {
}
