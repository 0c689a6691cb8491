package com.lanmelor;

public interface ArrayAnnotation {
}
