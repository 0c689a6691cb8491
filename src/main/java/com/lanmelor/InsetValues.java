package com.lanmelor;

public interface InsetValues {
}
