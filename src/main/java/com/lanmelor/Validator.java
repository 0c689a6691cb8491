package com.lanmelor;

public interface Validator {
    boolean isValid(String value);
}
