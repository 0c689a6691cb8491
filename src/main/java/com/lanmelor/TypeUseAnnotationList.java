package com.lanmelor;

public interface TypeUseAnnotationList {
}
