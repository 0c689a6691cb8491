package com.lanmelor;

public interface CharRangeAnnotation {
}
